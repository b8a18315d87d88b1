/*
 * Checks the equatorial screen: its labels against preference strings, the first button choosing
 * between rating, a store hint and shri, and the closing after the second button or an ad return.
 * The branches depend on counters written to Setup.prefs() before each open(), such as "gandhi",
 * "nirupam" and "cassette", and on the want and avenue fields of the config. Every test launches
 * the app first, then builds a new screen after each change so that it sees the new values.
 */
package com.Velmero.wallpaperimage.background.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The after-action screen equatorial. */
@RunWith(RobolectricTestRunner.class)
public class AfterActionTest {
    /**
     * The app's package, expected at the end of the rate links.
     */
    static final String PACKAGE = "com.Velmero.wallpaperimage.background.wallpaper";
    /**
     * Both are taken when the test object is built, before launchTheApp runs. The tests change
     * config and cache it again in open().
     */
    SharedPreferences prefs = Setup.prefs();
    connecting config = Setup.config();

    @Before
    public void launchTheApp() {
        Setup.launch();
    }

    /**
     * Caches the config before building the screen, so each new screen sees its current fields. It
     * then idles the looper so that offers posted during setup finish.
     */
    ActivityController<equatorial> open() {
        Setup.cache(config, 100);
        ActivityController<equatorial> screen = Robolectric.buildActivity(equatorial.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    static String text(equatorial screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Registers a store activity that answers VIEW intents with the market scheme, so store links
     * resolve to it. Without it, the tests expect the web link.
     */
    static void installStoreApp() {
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(store, filter);
    }

    @Test
    public void labelsAndTheRatingOrUsualBranch() throws Exception {
        // "dukes" carries the message that the bedroom label shows.
        prefs.edit().putString("dukes", "Wallpaper set").commit();
        equatorial screen = open().get();
        assertEquals(prefs.getString("bounds", null), text(screen, R.id.gauges));
        assertEquals(prefs.getString("grass", null), text(screen, R.id.stripping));
        assertEquals(prefs.getString("traps", null), text(screen, R.id.panties));
        assertEquals("Wallpaper set", text(screen, R.id.bedroom));
        assertEquals(prefs.getString("erection", null), text(screen, R.id.vasant));
        // With "gandhi" unset, statesman is visible and "katie" becomes "after".
        assertEquals(View.VISIBLE, screen.findViewById(R.id.statesman).getVisibility());
        assertEquals("after", prefs.getString("katie", ""));

        // Once "gandhi" is 1, vasant shows the "chandrodaya" string and statesman is gone.
        prefs.edit().putLong("gandhi", 1).commit();
        screen = open().get();
        assertEquals(prefs.getString("chandrodaya", null), text(screen, R.id.vasant));
        assertEquals(View.GONE, screen.findViewById(R.id.statesman).getVisibility());

        // With this combination of counters, stripping is hidden, gauges drops ALIGN_PARENT_RIGHT
        // for CENTER_IN_PARENT, and "birch" is counted once.
        prefs.edit().putLong("gandhi", 0).putLong("defend", 10).putLong("leveraging", 6)
                .putLong("nirupam", 1).putLong("cassette", 1).commit();
        screen = open().get();
        assertEquals(View.GONE, screen.findViewById(R.id.stripping).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) screen.findViewById(R.id.gauges).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, prefs.getLong("birch", 0));
    }

    @Test
    public void firstButtonRatesThisAppInTheStore() {
        equatorial screen = open().get();
        // With no store app the click opens the "linking" prefix plus the package and sets
        // "gandhi" to 1. That is why "gandhi" is reset to 0 before the store case.
        screen.findViewById(R.id.gauges).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(prefs.getString("linking", null) + PACKAGE, web.getDataString());
        assertEquals(1, prefs.getLong("gandhi", 0));

        // Once a store is installed, the same click targets com.android.vending with the "noodles"
        // prefix.
        installStoreApp();
        prefs.edit().putLong("gandhi", 0).commit();
        screen = open().get();
        screen.findViewById(R.id.gauges).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.android.vending", store.getComponent().getPackageName());
        assertEquals(prefs.getString("noodles", null) + PACKAGE, store.getDataString());
    }

    @Test
    public void firstButtonOtherwiseOpensTheStoreHintOrMoreApps() {
        // With "gandhi" at 1 the rate branch is skipped. want "HINT" opens "luis" plus "snow" with
        // flags parsed from "cope" and marks "hint".
        prefs.edit().putLong("gandhi", 1).commit();
        config.want = "HINT";
        equatorial screen = open().get();
        screen.findViewById(R.id.gauges).performClick();
        Intent hint = shadowOf(screen).getNextStartedActivity();
        assertEquals(prefs.getString("luis", null) + prefs.getString("snow", null), hint.getDataString());
        assertEquals(Integer.parseInt(prefs.getString("cope", null)), hint.getFlags());
        assertEquals("hint", prefs.getString("katie", ""));

        // Any other want leads to shri while only "nirupam" is set. Adding "cassette" switches
        // back to the hint link.
        config.want = "even";
        prefs.edit().putLong("nirupam", 1).commit();
        screen = open().get();
        screen.findViewById(R.id.gauges).performClick();
        assertEquals(shri.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        prefs.edit().putLong("cassette", 1).commit();
        screen = open().get();
        screen.findViewById(R.id.gauges).performClick();
        assertEquals(prefs.getString("luis", null) + prefs.getString("snow", null),
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void secondButtonShowsThePreloadedAdAndTheReturnClosesTheScreen() {
        // With no avenue lines configured, the second button closes the screen at once.
        equatorial screen = open().get();
        screen.findViewById(R.id.stripping).performClick();
        assertTrue(screen.isFinishing());

        // avenue31 is shown on open under after1 and avenue32 is preloaded under after2. The
        // button shows it, and the screen finishes only when it resumes after the ad.
        config.avenue31 = "1,1,0,0,1,1000,admob,unit-e";
        config.avenue32 = "1,1,0,0,1,1000,admob,unit-d";
        ActivityController<equatorial> offer = open();
        assertEquals(1, AdManager.getHollywoodCount(offer.get(), "after1"));
        assertEquals("after2", AdManager.adTagAlt);
        offer.get().findViewById(R.id.stripping).performClick();
        assertEquals(1, AdManager.getHollywoodCount(offer.get(), "after2"));
        assertEquals("shown", prefs.getString("katie", ""));
        offer.pause().resume();
        assertTrue(offer.get().isFinishing());
    }

    @Test
    public void onReturnTheMarkerDecidesWhetherTheScreenStays() {
        ActivityController<equatorial> screen = open();
        // Each of these markers keeps the screen open on resume. placement is set again before
        // each pass, and only "more" closes the screen.
        for (String marker : new String[]{"countdown", "shown", "after"}) {
            prefs.edit().putString("katie", marker).commit();
            AdManager.placement = "after1";
            screen.pause().resume();
            assertFalse(marker, screen.get().isFinishing());
        }
        prefs.edit().putString("katie", "more").commit();
        screen.pause().resume();
        assertTrue(screen.get().isFinishing());

        screen = open();
        // estimation closes the screen directly.
        screen.get().findViewById(R.id.estimation).performClick();
        assertTrue(screen.get().isFinishing());
    }
}
