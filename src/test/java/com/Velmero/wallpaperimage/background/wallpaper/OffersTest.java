/*
 * Caches a config with chosen avenue21 and avenue22 lines and relaunches sudhir to check the
 * gallery offers. avenue21 is counted under gallery1, and a non-zero countdown goes through diets.
 * Other tests check the gates that suppress an offer and avenue22 preloaded under gallery2.
 * Results are read from the tag counts and the "katie" marker.
 */
package com.Velmero.wallpaperimage.background.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The gallery's offers: avenue21 loads and shows, avenue22 preloads and shows later. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {
    SharedPreferences prefs = Setup.prefs();

    /**
     * The config must be cached before launch, since the offers run while sudhir starts; null
     * leaves that avenue unset.
     */
    sudhir launchWith(String avenue21, String avenue22) {
        connecting config = Setup.config();
        config.avenue21 = avenue21;
        config.avenue22 = avenue22;
        Setup.cache(config, 100);
        return Setup.launch().get();
    }

    @Test
    public void avenue21LoadsAndShowsAtOnce() {
        sudhir app = launchWith("1,1,0,0,1,1000,admob,unit-a", null);
        assertEquals(1, AdManager.getHollywoodCount(app, "gallery1"));
        assertEquals(1, AdManager.getHollywoodCount(app, "total"));
        assertEquals("gallery1", AdManager.placement);
        assertEquals("shown", prefs.getString("katie", ""));
    }

    @Test
    public void avenue21WithADurationShowsAfterTheCountdown() {
        sudhir app = launchWith("2,3,1500,0,1,1000,AdMob,unit-a", null);
        // 1500 in the third field sends the show through diets, with "priced" 1500 and "cousins"
        // from "faults".
        ShadowActivity.IntentForResult countdown = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(diets.class.getName(), countdown.intent.getComponent().getClassName());
        assertEquals(1500, countdown.intent.getLongExtra("priced", 0));
        assertEquals(prefs.getString("faults", ""), countdown.intent.getStringExtra("cousins"));
        assertEquals("countdown", prefs.getString("katie", ""));

        // A cancelled return keeps "countdown"; only RESULT_OK moves "katie" to "shown".
        shadowOf(app).receiveResult(countdown.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals("countdown", prefs.getString("katie", ""));
        shadowOf(app).receiveResult(countdown.intent, Activity.RESULT_OK, new Intent());
        assertEquals("shown", prefs.getString("katie", ""));
    }

    @Test
    public void offersRespectTheirGates() {
        // A last field of 1 blocks the show that 1000 allows, and "gandhi" at 1 blocks it as well.
        sudhir app = launchWith("1,1,0,0,1,1,admob,unit-a", null);
        assertEquals(0, AdManager.getHollywoodCount(app, "gallery1"));

        prefs.edit().putLong("gandhi", 1).commit();
        app = launchWith("1,1,0,0,1,1000,admob,unit-a", null);
        assertEquals(0, AdManager.getHollywoodCount(app, "gallery1"));

        prefs.edit().putLong("gandhi", 0).commit();
        connecting config = Setup.config();
        // township 0 turns "dyutit" off and nothing shows. township 100 with shelves "debug" sets
        // "coup", and still nothing shows.
        config.township = 0;
        config.avenue21 = "1,1,0,0,1,1000,admob,unit-a";
        Setup.cache(config, 100);
        app = Setup.launch().get();
        assertFalse(prefs.getBoolean("dyutit", true));
        assertEquals(0, AdManager.getHollywoodCount(app, "gallery1"));

        config.township = 100;
        config.shelves = "debug";
        Setup.cache(config, 100);
        app = Setup.launch().get();
        assertTrue(prefs.getBoolean("coup", false));
        assertEquals(0, AdManager.getHollywoodCount(app, "gallery1"));
    }

    @Test
    public void avenue22IsPreloadedShownAfterEnoughGalleryBindingsAndPreloadedOnReturn() {
        connecting config = Setup.config();
        // With term -6 and this line, the avenue22 preload is shown during launch. Pause and
        // resume preload it again without showing, so the count stays 1.
        config.term = -6;
        config.avenue22 = "2,2,0,0,1,1000,admob,unit-b";
        Setup.cache(config, 100);
        ActivityController<sudhir> app = Setup.launch();
        assertEquals("gallery2", AdManager.adTagAlt);
        assertEquals(1, AdManager.getHollywoodCount(app.get(), "gallery2"));
        assertEquals("shown", prefs.getString("katie", ""));
        assertFalse(AdManager.isAdReady(app.get()));

        app.pause().resume();
        assertTrue(AdManager.isAdReady(app.get()));
        assertEquals(1, AdManager.getHollywoodCount(app.get(), "gallery2"));
    }
}
