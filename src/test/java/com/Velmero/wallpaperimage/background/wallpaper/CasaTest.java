package com.Velmero.wallpaperimage.background.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The ad manager casa, through its public static calls. */
@RunWith(RobolectricTestRunner.class)
public class CasaTest {
    sudhir app;

    @Before
    public void launch() {
        app = Setup.launch().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void airborneShowsAfterTheFirstCallsThenEveryIntervalBelowTheUptimeLimit() {
        StringBuilder shown = new StringBuilder();
        for (int call = 1; call <= 7; call++) {
            shown.append(casa.shouldShowAd(app, "rule", 2L, 3L, 1000L) ? 'T' : 'F');
        }
        assertEquals("FFTFFTF", shown.toString());
        assertEquals(7, Setup.prefs().getLong("saffronrule", 0));

        Setup.prefs().edit().putLong("uptimelimit", 50).commit();
        assertTrue(casa.shouldShowAd(app, "limit", 0L, 1L, 51L));
        assertFalse(casa.shouldShowAd(app, "limit", 0L, 1L, 50L));
    }

    @Test
    public void loadAndShowCountsTodayPerNetwork() {
        casa.setAdNetwork("AdMob");
        casa.loadInterstitial("unit", app, 0L, "admob-tag");
        idle();
        assertEquals(1, casa.getHollywoodCount(app, "admob-tag"));
        assertEquals(1, casa.getHollywoodCount(app, "total"));
        assertEquals("admob-tag", casa.placement);
        assertEquals("shown", Setup.prefs().getString("katie", ""));

        casa.setAdNetwork("unity");
        casa.loadInterstitial("game#load-place", app, 0L, "unity-tag");
        idle();
        assertEquals(1, casa.getPartneringCount(app, "unity-tag"));
        assertEquals(1, casa.getPartneringCount(app, "total"));

        casa.loadAdLogging("game#ready-place", app, "unity-ready");
        idle();
        casa.loadInterstitial("game#ready-place", app, 0L, "unity-tag");
        assertFalse(casa.isAdReady(app));
    }

    @Test
    public void errorsToastOnlyInDebug() {
        casa.setAdNetwork("other");
        casa.loadAdLogging("unit", app, "tag");
        assertNull(ShadowToast.getTextOfLatestToast());

        Setup.prefs().edit().putBoolean("coup", true).commit();
        casa.loadAdLogging("unit", app, "tag");
        assertEquals(Setup.prefs().getString("reds", null), ShadowToast.getTextOfLatestToast());
        casa.setAdNetwork("unity");
        casa.loadInterstitial("no-separator", app, 0L, "tag");
        assertEquals(Setup.prefs().getString("reds", null), ShadowToast.getTextOfLatestToast());
        casa.setAdNetwork("facebook");
        casa.loadInterstitial("", app, 0L, "tag");
        idle();
        assertNotEquals(Setup.prefs().getString("reds", null), ShadowToast.getTextOfLatestToast());
        assertEquals(0, casa.getHollywoodCount(app, "tag"));
    }

    @Test
    public void aPreloadedAdIsReadyForItsScreenAndShownAfterTheCountdown() {
        casa.setAdNetwork("admob");
        casa.loadAdLogging("unit", app, "preload-tag");
        assertEquals("preload-tag", casa.adTagAlt);
        assertTrue(casa.isAdReady(app));
        Activity other = Robolectric.buildActivity(shri.class).setup().get();
        assertFalse(casa.isAdReady(other));

        casa.showAd(app, 1500, "preload-tag");
        ShadowActivity.IntentForResult countdown = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(diets.class.getName(), countdown.intent.getComponent().getClassName());
        int requestCode = Integer.parseInt(Setup.prefs().getString("flat", ""));
        assertEquals(requestCode, countdown.requestCode);
        assertEquals(1, casa.getHollywoodCount(app, "preload-tag"));
        casa.onActivityResult(requestCode + 1, Activity.RESULT_OK, null);
        casa.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        assertTrue(casa.isAdReady(app));
        casa.onActivityResult(requestCode, Activity.RESULT_OK, null);
        assertFalse(casa.isAdReady(app));
        assertEquals("shown", Setup.prefs().getString("katie", ""));
    }

    @Test
    public void preloadedUnityAndFacebookAds() {
        casa.setAdNetwork("unity");
        casa.loadAdLogging("game#preload-place", app, "unity-preload");
        idle();
        assertTrue(casa.isAdReady(app));
        casa.showAd(app, 0, "unity-preload");
        assertEquals(1, casa.getPartneringCount(app, "unity-preload"));
        assertEquals(1, casa.getHollywoodCount(app, "unity-preload"));

        casa.setAdNetwork("facebook");
        casa.loadAdLogging("unit", app, "facebook-preload");
        assertTrue(casa.isAdReady(app));
        casa.destroyAds(app);
        assertFalse(casa.isAdReady(app));
    }
}
