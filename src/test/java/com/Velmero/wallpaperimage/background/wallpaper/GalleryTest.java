/*
 * Launches sudhir and checks what start-up writes to preferences, then the gallery, its preview
 * and the set, share and save buttons. Images are compared by the top-left pixel of the decoded
 * resource, so wall_red, wall_green and wall_blue must differ there. Share and save first ask for
 * WRITE_EXTERNAL_STORAGE and go on once it is granted. Set and save both end by starting
 * equatorial.
 */
package com.Velmero.wallpaperimage.background.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * Permission array passed both to grantPermissions and to onRequestPermissionsResult.
     */
    static final String[] WRITE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    sudhir app;
    SharedPreferences prefs;

    @Before
    public void launch() {
        app = Setup.launch().get();
        prefs = Setup.prefs();
    }

    /**
     * Top-left pixel of a drawable resource, the value every image assertion compares.
     */
    int colourOf(int drawable) {
        return BitmapFactory.decodeResource(app.getResources(), drawable).getPixel(0, 0);
    }

    @Test
    public void launchFillsTheConfigSeedsTheCountersAndListsTheWallpapers() {
        // Each of these keys must hold a non-empty string after launch.
        String keys = "intensive nabhas mukul flat marble cope carte tasmania sambaran branson asked neglect additions"
                + " tile miriam congestion christ devadhipa kevalkishore duly rehan expenses wrongful copy songwriter qaeda"
                + " nora venture necessary letting reform april regulate reds unit faults chapman noodles linking luis"
                + " namit snow lesbos communion mechanical styling shakira lacking engineered node tanning escapes tutors"
                + " wicker nextel brady impacted issuing magical licences many digital invoked expansion famous plug bounds"
                + " grass erection chandrodaya traps headsets left roshan gabon nayath merlin searched swear bishops"
                + " auctions germany excalibur localities jacks diaz jars header aurora";
        for (String key : keys.split(" ")) {
            assertNotEquals(key, "", prefs.getString(key, ""));
        }
        // On a first launch "puts" is 1 and "nirupam" is 0.
        assertEquals(1, prefs.getLong("puts", 0));
        assertEquals(0, prefs.getLong("nirupam", -1));
        assertTrue(prefs.getBoolean("dyutit", false));
        // The value under "uptime" plus the "copy" string lies between 1 and the "intensive"
        // number, inclusive.
        long draw = prefs.getLong("uptime" + prefs.getString("copy", ""), 0);
        assertTrue(draw >= 1 && draw <= Long.parseLong(prefs.getString("intensive", "")));
        // "lookup" holds JSON that Gson reads into connecting; its shelves equals "duly", and
        // "flickr" holds "intensive" as a long.
        connecting cached = new com.google.gson.Gson().fromJson(prefs.getString("lookup", ""), connecting.class);
        assertEquals(prefs.getString("duly", ""), cached.shelves);
        assertEquals(prefs.getString("intensive", ""), "" + prefs.getLong("flickr", 0));

        // One gallery item per jungle string, with the first item selected showing wall_red.
        Gallery gallery = app.findViewById(R.id.ekram);
        assertEquals(app.getResources().getStringArray(R.array.jungle).length, gallery.getCount());
        ImageView thumb = (ImageView) gallery.getSelectedView();
        assertEquals(colourOf(R.drawable.wall_red), ((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void selectingAnItemPreviewsThatWallpaper() {
        ((Gallery) app.findViewById(R.id.ekram)).setSelection(2);
        // The preview updates through the looper, so it is read after idling; position 2 is
        // wall_blue.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap shown = ((BitmapDrawable) ((ImageView) app.findViewById(R.id.nauru)).getDrawable()).getBitmap();
        assertEquals(colourOf(R.drawable.wall_blue), shown.getPixel(0, 0));
    }

    @Test
    public void setWallpaperCountsAndOpensTheAfterActionScreen() {
        ((Gallery) app.findViewById(R.id.ekram)).setSelection(1);
        // Position 1 is wall_green. wyndham sets it as the system wallpaper, counts "nirupam" and
        // "defend", and copies "invoked" into "dukes".
        app.findViewById(R.id.wyndham).performClick();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(colourOf(R.drawable.wall_green), wallpaper.getPixel(0, 0));
        assertEquals(1, prefs.getLong("nirupam", 0));
        assertEquals(1, prefs.getLong("defend", 0));
        assertEquals(prefs.getString("invoked", null), prefs.getString("dukes", ""));
        assertEquals(equatorial.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareAsksForStorageThenSendsThePngThroughTheFileProvider() throws Exception {
        // Without the permission, side starts the system request. The grant is simulated by
        // granting and then calling onRequestPermissionsResult directly.
        app.findViewById(R.id.side).performClick();
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        app.onRequestPermissionsResult(0, WRITE, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent is wrapped in a chooser. Its stream is a content Uri on the package's
        // authority whose bytes decode to wall_red.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.Velmero.wallpaperimage.background.wallpaper", uri.getAuthority());
        Bitmap sent = BitmapFactory.decodeStream(app.getContentResolver().openInputStream(uri));
        assertEquals(colourOf(R.drawable.wall_red), sent.getPixel(0, 0));
    }

    @Test
    public void saveCopiesIntoDownloadsAndRegistersWithMediaStore() {
        // The first click and a denied result must not write the file; only the click after
        // granting does.
        app.findViewById(R.id.muhammad).performClick();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "wallpaper_wall_red.png");
        assertFalse(file.exists());
        app.onRequestPermissionsResult(0, WRITE, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(file.exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        app.findViewById(R.id.muhammad).performClick();
        assertNotNull(BitmapFactory.decodeFile(file.getPath()));
        Cursor row = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        assertTrue(row.moveToFirst());
        // The MediaStore row's _display_name holds the absolute path, not just the file name.
        assertEquals(file.getAbsolutePath(), row.getString(row.getColumnIndex("_display_name")));
        // Saving counts "cassette" and "leveraging" and ends "dukes" with the file name.
        assertEquals(1, prefs.getLong("cassette", 0));
        assertEquals(1, prefs.getLong("leveraging", 0));
        assertTrue(prefs.getString("dukes", "").endsWith(file.getName()));
        assertEquals(equatorial.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void coursesMakesAMissingFolderAndFailsUnderAFile() throws Exception {
        // makeFolder creates missing parents and returns true for an existing folder, but false
        // when a plain file sits in the path.
        File made = new File(app.getCacheDir(), "a/b");
        assertTrue(sudhir.makeFolder(made.getPath()));
        assertTrue(made.isDirectory());
        assertTrue(sudhir.makeFolder(made.getPath()));
        File plain = new File(app.getCacheDir(), "plain");
        assertTrue(plain.createNewFile());
        assertFalse(sudhir.makeFolder(new File(plain, "c").getPath()));
    }
}
