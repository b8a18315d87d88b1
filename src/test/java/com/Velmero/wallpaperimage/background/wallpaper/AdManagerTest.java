/*
 * Exercises AdManager's static calls with a sudhir activity from Setup.launch(). The tests cover
 * the per-rule show decision, loading and showing for each ad network value, error toasts, and
 * preloading with a countdown. Results are read back from Setup.prefs() and from the
 * getHollywoodCount and getPartneringCount counters. A call that posts work to the main looper is
 * followed by idle() before its results are asserted.
 */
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

/** The ad manager AdManager, through its public static calls. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Activity from Setup.launch(); every AdManager call here gets it as the context.
     */
    sudhir app;

    @Before
    public void launch() {
        app = Setup.launch().get();
    }

    /**
     * Drains the paused main looper so that posted load callbacks have finished before any count
     * is read.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void airborneShowsAfterTheFirstCallsThenEveryIntervalBelowTheUptimeLimit() {
        // One letter per call, T when shown. With 2, 3 and 1000 the expected FFTFFTF means calls 3
        // and 6 show: the first two pass, then one show in every three.
        StringBuilder shown = new StringBuilder();
        for (int call = 1; call <= 7; call++) {
            shown.append(AdManager.shouldShowAd(app, "rule", 2L, 3L, 1000L) ? 'T' : 'F');
        }
        assertEquals("FFTFFTF", shown.toString());
        // Seven calls leave 7 stored under "saffron" joined with the rule name.
        assertEquals(7, Setup.prefs().getLong("saffronrule", 0));

        // With "uptimelimit" at 50, the last argument decides: 51 shows and 50 does not.
        Setup.prefs().edit().putLong("uptimelimit", 50).commit();
        assertTrue(AdManager.shouldShowAd(app, "limit", 0L, 1L, 51L));
        assertFalse(AdManager.shouldShowAd(app, "limit", 0L, 1L, 50L));
    }

    @Test
    public void loadAndShowCountsTodayPerNetwork() {
        // The mixed-case "AdMob" still takes the path counted by getHollywoodCount.
        AdManager.setAdNetwork("AdMob");
        AdManager.loadInterstitial("unit", app, 0L, "admob-tag");
        idle();
        assertEquals(1, AdManager.getHollywoodCount(app, "admob-tag"));
        // Each show adds to the "total" count as well as to the tag's own count.
        assertEquals(1, AdManager.getHollywoodCount(app, "total"));
        assertEquals("admob-tag", AdManager.placement);
        assertEquals("shown", Setup.prefs().getString("katie", ""));

        AdManager.setAdNetwork("unity");
        // A unity unit is written with a '#' separator, and it is counted by getPartneringCount.
        AdManager.loadInterstitial("game#load-place", app, 0L, "unity-tag");
        idle();
        assertEquals(1, AdManager.getPartneringCount(app, "unity-tag"));
        assertEquals(1, AdManager.getPartneringCount(app, "total"));

        // After a preload and then a direct load into the same unit, isAdReady reports false.
        AdManager.loadAdLogging("game#ready-place", app, "unity-ready");
        idle();
        AdManager.loadInterstitial("game#ready-place", app, 0L, "unity-tag");
        assertFalse(AdManager.isAdReady(app));
    }

    @Test
    public void errorsToastOnlyInDebug() {
        // An unknown network fails, but with "coup" unset no toast appears.
        AdManager.setAdNetwork("other");
        AdManager.loadAdLogging("unit", app, "tag");
        assertNull(ShadowToast.getTextOfLatestToast());

        // With "coup" true, a failure toasts the "reds" string. A unity unit without '#' gets the
        // same toast.
        Setup.prefs().edit().putBoolean("coup", true).commit();
        AdManager.loadAdLogging("unit", app, "tag");
        assertEquals(Setup.prefs().getString("reds", null), ShadowToast.getTextOfLatestToast());
        AdManager.setAdNetwork("unity");
        AdManager.loadInterstitial("no-separator", app, 0L, "tag");
        assertEquals(Setup.prefs().getString("reds", null), ShadowToast.getTextOfLatestToast());
        AdManager.setAdNetwork("facebook");
        // An empty facebook unit toasts something else and shows nothing, so the tag's count stays
        // 0.
        AdManager.loadInterstitial("", app, 0L, "tag");
        idle();
        assertNotEquals(Setup.prefs().getString("reds", null), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AdManager.getHollywoodCount(app, "tag"));
    }

    @Test
    public void aPreloadedAdIsReadyForItsScreenAndShownAfterTheCountdown() {
        // A preload stores its tag in adTagAlt and is ready only for the activity that made it, so
        // a freshly built shri sees none.
        AdManager.setAdNetwork("admob");
        AdManager.loadAdLogging("unit", app, "preload-tag");
        assertEquals("preload-tag", AdManager.adTagAlt);
        assertTrue(AdManager.isAdReady(app));
        Activity other = Robolectric.buildActivity(shri.class).setup().get();
        assertFalse(AdManager.isAdReady(other));

        // A duration of 1500 starts diets for a result instead of showing at once. The request
        // code is the "flat" string parsed as an int, and the tag is already counted once.
        AdManager.showAd(app, 1500, "preload-tag");
        ShadowActivity.IntentForResult countdown = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(diets.class.getName(), countdown.intent.getComponent().getClassName());
        int requestCode = Integer.parseInt(Setup.prefs().getString("flat", ""));
        assertEquals(requestCode, countdown.requestCode);
        assertEquals(1, AdManager.getHollywoodCount(app, "preload-tag"));
        // A wrong request code and a cancelled result both leave the ad ready. Only RESULT_OK with
        // the matching code uses it and marks "shown".
        AdManager.onActivityResult(requestCode + 1, Activity.RESULT_OK, null);
        AdManager.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        assertTrue(AdManager.isAdReady(app));
        AdManager.onActivityResult(requestCode, Activity.RESULT_OK, null);
        assertFalse(AdManager.isAdReady(app));
        assertEquals("shown", Setup.prefs().getString("katie", ""));
    }

    @Test
    public void preloadedUnityAndFacebookAds() {
        // A unity preload completes on the looper, and its show is counted by both counters.
        AdManager.setAdNetwork("unity");
        AdManager.loadAdLogging("game#preload-place", app, "unity-preload");
        idle();
        assertTrue(AdManager.isAdReady(app));
        AdManager.showAd(app, 0, "unity-preload");
        assertEquals(1, AdManager.getPartneringCount(app, "unity-preload"));
        assertEquals(1, AdManager.getHollywoodCount(app, "unity-preload"));

        AdManager.setAdNetwork("facebook");
        AdManager.loadAdLogging("unit", app, "facebook-preload");
        assertTrue(AdManager.isAdReady(app));
        // destroyAds drops the facebook preload, so nothing is ready afterwards.
        AdManager.destroyAds(app);
        assertFalse(AdManager.isAdReady(app));
    }
}
