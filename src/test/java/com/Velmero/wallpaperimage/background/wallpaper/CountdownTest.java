/*
 * Starts diets with "priced" and "cousins" extras and advances the main looper's clock to find
 * when it finishes. It shows the text, marks "katie" as "countdown", and then returns RESULT_OK
 * with a "done" extra.
 */
package com.Velmero.wallpaperimage.background.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The countdown screen diets. */
@RunWith(RobolectricTestRunner.class)
public class CountdownTest {

    @Test
    public void showsTheTextAndReturnsOkAfterTheDuration() {
        Setup.launch();
        Intent start = new Intent().putExtra("priced", 1500L).putExtra("cousins", "Wait");
        diets screen = Robolectric.buildActivity(diets.class, start).setup().get();
        ViewGroup root = (ViewGroup) screen.findViewById(android.R.id.content);
        assertEquals("Wait", ((TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("countdown", Setup.prefs().getString("katie", ""));

        // After 1000 of 1500 ms it is still open. Another 600 ms, 1600 in all, passes the duration
        // and it finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().hasExtra("done"));
    }

    @Test
    public void withoutADurationItStays() {
        // Without a "priced" extra, even 60 s of idle time never finishes it.
        diets screen = Robolectric.buildActivity(diets.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(screen.isFinishing());
    }
}
