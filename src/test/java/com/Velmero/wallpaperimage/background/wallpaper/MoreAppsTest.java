/*
 * Opens shri with avenue41 configured and checks its labels and that the offer is counted under
 * more1. It also checks that each entry opens a store page in the store app when installed or on
 * the web otherwise, plus the share item and exit.
 */
package com.Velmero.wallpaperimage.background.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The more-apps screen shri. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    SharedPreferences prefs = Setup.prefs();
    shri screen;

    @Before
    public void open() {
        Setup.launch();
        connecting config = Setup.config();
        // A countdown of 0, so the offer is shown and counted as soon as the screen opens.
        config.avenue41 = "1,1,0,0,1,1000,admob,unit-f";
        Setup.cache(config, 100);
        // The config is cached before the build, and the looper is idled afterwards so that the
        // offer finishes.
        screen = Robolectric.buildActivity(shri.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void labelsMarkerAndItsOwnOffer() {
        assertEquals(prefs.getString("headsets", null), text(R.id.tanmay));
        assertEquals(prefs.getString("left", null), text(R.id.protesters));
        assertEquals(prefs.getString("roshan", null), text(R.id.alameda));
        assertEquals(prefs.getString("gabon", null), text(R.id.maternity));
        assertEquals(prefs.getString("auctions", null), text(R.id.correlated));
        assertEquals(1, AdManager.getHollywoodCount(screen, "more1"));
    }

    @Test
    public void anEntryOpensItsStorePageInTheStoreAppElseOnTheWeb() {
        // With no store app, series opens the "linking" prefix plus the "aurora" id.
        screen.findViewById(R.id.series).performClick();
        assertEquals(prefs.getString("linking", null) + prefs.getString("aurora", null),
                shadowOf(screen).getNextStartedActivity().getDataString());

        // After installing the store, brooks goes to com.android.vending with the "noodles" prefix
        // and the "germany" id.
        AfterActionTest.installStoreApp();
        screen.findViewById(R.id.brooks).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.android.vending", store.getComponent().getPackageName());
        assertEquals(prefs.getString("noodles", null) + prefs.getString("germany", null), store.getDataString());
    }

    @Test
    public void shareItemSharesThisAppsLinkAndExitCloses() {
        // Sends the web link to this package as text, with the type read from "engineered". ample
        // closes the screen.
        shadowOf(screen).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(prefs.getString("linking", null) + screen.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(prefs.getString("engineered", null), share.getType());

        screen.findViewById(R.id.ample).performClick();
        assertTrue(screen.isFinishing());
    }
}
