/*
 * Builds the activity named by the launch intent, drains the main looper, and draws the decor view
 * into an ARGB_8888 bitmap written as PNG. It then walks the visible view tree, printing gallery
 * sizes and non-empty texts.
 */
package com.Velmero.wallpaperimage.background.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here: launches the launcher activity named by the
 * manifest, saves its screen as target/app-start.png and prints what it shows. Not a test: the
 * README's start command names it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Runs AsyncTask bodies at once on the calling thread, so background work the activity
        // starts is done before the screenshot.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // Requires the manifest to declare a launcher activity, since getLaunchIntentForPackage
        // returns null otherwise.
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view; createBitmap throws if either side
        // is zero.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // A relative path, resolved against the working directory. The target folder must exist or
        // the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launch.getComponent().flattenToShortString()
                + "; screen saved as target/app-start.png");
        print(root);
    }

    /**
     * Depth-first over visible views only: a hidden branch is skipped whole. The Gallery check
     * comes before the ViewGroup branch so that it prints a count instead of its children. A
     * TextView, buttons included, prints only when it has text.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Gallery) {
            System.out.println("gallery: " + ((Gallery) view).getCount() + " wallpapers");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
