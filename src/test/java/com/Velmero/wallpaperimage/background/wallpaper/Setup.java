package com.Velmero.wallpaperimage.background.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** What the tests share: the preferences, a cached config, and a launch of the app. */
class Setup {
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("dinosaurs", 0);
    }

    /** A config like the bundled default: offers allowed by chance, no threshold lines. */
    static connecting config() {
        connecting c = new connecting();
        c.township = 100;
        c.term = 10;
        c.origin = 20;
        c.purnendu = 3;
        c.construct = "rate";
        c.want = "none";
        c.shelves = "live";
        return c;
    }

    static void cache(connecting config, long version) {
        prefs().edit().putString("lookup", new Gson().toJson(config)).putLong("flickr", version).commit();
    }

    static ActivityController<sudhir> launch() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<sudhir> app = Robolectric.buildActivity(sudhir.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }
}
