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
            shown.append(casa.airborne(app, "rule", 2L, 3L, 1000L) ? 'T' : 'F');
        }
        assertEquals("FFTFFTF", shown.toString());
        assertEquals(7, Setup.prefs().getLong("saffronrule", 0));

        Setup.prefs().edit().putLong("uptimelimit", 50).commit();
        assertTrue(casa.airborne(app, "limit", 0L, 1L, 51L));
        assertFalse(casa.airborne(app, "limit", 0L, 1L, 50L));
    }

    @Test
    public void loadAndShowCountsTodayPerNetwork() {
        casa.billiard("AdMob");
        casa.diabetic("unit", app, 0L, "admob-tag");
        idle();
        assertEquals(1, casa.risky(app, "admob-tag"));
        assertEquals(1, casa.risky(app, "total"));
        assertEquals("admob-tag", casa.xemacs);
        assertEquals("shown", Setup.prefs().getString("katie", ""));

        casa.billiard("unity");
        casa.diabetic("game#load-place", app, 0L, "unity-tag");
        idle();
        assertEquals(1, casa.acre(app, "unity-tag"));
        assertEquals(1, casa.acre(app, "total"));

        casa.dunno("game#ready-place", app, "unity-ready");
        idle();
        casa.diabetic("game#ready-place", app, 0L, "unity-tag");
        assertFalse(casa.desk(app));
    }

    @Test
    public void errorsToastOnlyInDebug() {
        casa.billiard("other");
        casa.dunno("unit", app, "tag");
        assertNull(ShadowToast.getTextOfLatestToast());

        Setup.prefs().edit().putBoolean("coup", true).commit();
        casa.dunno("unit", app, "tag");
        assertEquals(Setup.prefs().getString("reds", null), ShadowToast.getTextOfLatestToast());
        casa.billiard("unity");
        casa.diabetic("no-separator", app, 0L, "tag");
        assertEquals(Setup.prefs().getString("reds", null), ShadowToast.getTextOfLatestToast());
        casa.billiard("facebook");
        casa.diabetic("", app, 0L, "tag");
        idle();
        assertNotEquals(Setup.prefs().getString("reds", null), ShadowToast.getTextOfLatestToast());
        assertEquals(0, casa.risky(app, "tag"));
    }

    @Test
    public void aPreloadedAdIsReadyForItsScreenAndShownAfterTheCountdown() {
        casa.billiard("admob");
        casa.dunno("unit", app, "preload-tag");
        assertEquals("preload-tag", casa.briggs);
        assertTrue(casa.desk(app));
        Activity other = Robolectric.buildActivity(shri.class).setup().get();
        assertFalse(casa.desk(other));

        casa.nishok(app, 1500, "preload-tag");
        ShadowActivity.IntentForResult countdown = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(diets.class.getName(), countdown.intent.getComponent().getClassName());
        int requestCode = Integer.parseInt(Setup.prefs().getString("flat", ""));
        assertEquals(requestCode, countdown.requestCode);
        assertEquals(1, casa.risky(app, "preload-tag"));
        casa.janeiro(requestCode + 1, Activity.RESULT_OK, null);
        casa.janeiro(requestCode, Activity.RESULT_CANCELED, null);
        assertTrue(casa.desk(app));
        casa.janeiro(requestCode, Activity.RESULT_OK, null);
        assertFalse(casa.desk(app));
        assertEquals("shown", Setup.prefs().getString("katie", ""));
    }

    @Test
    public void preloadedUnityAndFacebookAds() {
        casa.billiard("unity");
        casa.dunno("game#preload-place", app, "unity-preload");
        idle();
        assertTrue(casa.desk(app));
        casa.nishok(app, 0, "unity-preload");
        assertEquals(1, casa.acre(app, "unity-preload"));
        assertEquals(1, casa.risky(app, "unity-preload"));

        casa.billiard("facebook");
        casa.dunno("unit", app, "facebook-preload");
        assertTrue(casa.desk(app));
        casa.harish(app);
        assertFalse(casa.desk(app));
    }
}
