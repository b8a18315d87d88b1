/*
 * Checks how launching the sudhir activity under Robolectric settles the config cached in the
 * "dinosaurs" preferences (JSON under "lookup", version under "flickr") against the jalendra node
 * at wallpapers/config in the database stub. Each test seeds the cache and the node, launches,
 * then reads "coup", which is set when a debug config is applied, and cachedWant, which shows
 * whose tag is cached. The stub database and its read-denial flag are static, so @Before resets
 * both before each test.
 */
package com.Velmero.wallpaperimage.background.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The version comparison of sudhir against the database node famous + plug. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    static final String NODE = "wallpapers/config";
    SharedPreferences prefs = Setup.prefs();

    @Before
    public void playServicesAndAnEmptyDatabase() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        // With this package installed the GoogleApiAvailability stub reports SUCCESS; the offline
        // test removes it to cover the missing case.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        FirebaseDatabase.getInstance().getReference("").setValue(null);
        FirebaseDatabase.setReadDenied(null);
    }

    static void store(long version, connecting config) {
        jalendra node = new jalendra();
        node.moti = version;
        node.honeymoon = config;
        FirebaseDatabase.getInstance().getReference(NODE).setValue(node);
    }

    static jalendra read() {
        // A one-element array carries the result out of the anonymous listener; it stays null if
        // the read is cancelled.
        jalendra[] got = new jalendra[1];
        FirebaseDatabase.getInstance().getReference(NODE).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                got[0] = snapshot.getValue(jalendra.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        // The stub posts the callback to the main looper, so got[0] is still empty until the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return got[0];
    }

    /** A config that turns debug on: applying it sets "coup". */
    static connecting debug(String tag) {
        connecting c = Setup.config();
        c.shelves = "debug";
        c.want = tag;
        return c;
    }

    String cachedWant() {
        return new com.google.gson.Gson().fromJson(prefs.getString("lookup", ""), connecting.class).want;
    }

    @Test
    public void aMissingNodeIsSeededWithTheDefaultConfig() {
        Setup.launch();
        jalendra node = read();
        // The seeded node must match the version and config values that the launch also wrote to
        // "intensive", "duly" and "communion".
        assertEquals(Long.parseLong(prefs.getString("intensive", "")), node.moti);
        assertEquals(prefs.getString("duly", ""), node.honeymoon.shelves);
        assertEquals(prefs.getString("communion", ""), node.honeymoon.want);
    }

    @Test
    public void anEqualVersionAppliesTheCache() {
        Setup.cache(debug("cached"), 100);
        // Both sides are at version 100, so the remote config is not fetched, yet the cached debug
        // config still sets "coup".
        store(100, debug("remote"));
        Setup.launch();
        assertTrue(prefs.getBoolean("coup", false));
        assertEquals("cached", cachedWant());
    }

    @Test
    public void anotherVersionIsFetchedCachedAndApplied() {
        Setup.cache(Setup.config(), 100);
        // A remote version lower than the cached one (7 against 100) still counts as different and
        // replaces the cache.
        store(7, debug("remote"));
        Setup.launch();
        assertEquals("remote", cachedWant());
        assertEquals(7, prefs.getLong("flickr", 0));
        assertTrue(prefs.getBoolean("coup", false));
    }

    @Test
    public void version999KeepsACurrentCacheAndFetchesOverAnOldOne() {
        Setup.cache(debug("cached"), 100);
        // Version 999 keeps a cache at version 100 but replaces one at version 5, so it is not
        // compared like other versions.
        store(999, Setup.config());
        Setup.launch();
        assertEquals("cached", cachedWant());
        assertTrue(prefs.getBoolean("coup", false));

        Setup.cache(Setup.config(), 5);
        store(999, debug("remote"));
        Setup.launch();
        assertEquals("remote", cachedWant());
        assertEquals(999, prefs.getLong("flickr", 0));
    }

    @Test
    public void offlineOrWithoutPlayServicesOnlyACurrentCacheApplies() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        Setup.cache(debug("old"), 5);
        store(7, Setup.config());
        Setup.launch();
        // Offline, a cache at version 5 is not applied, even though it is the only config at hand.
        assertFalse(prefs.getBoolean("coup", false));

        Setup.cache(debug("current"), 100);
        Setup.launch();
        assertTrue(prefs.getBoolean("coup", false));
        assertEquals("current", cachedWant());

        // Back online but without Play services, the node's version 7 is still never fetched.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.google.android.gms");
        shadowOf(network).setActiveNetworkInfo(online);
        Setup.launch();
        assertEquals("current", cachedWant());
        assertTrue(prefs.getBoolean("coup", false));
    }

    @Test
    public void aFailedReadAppliesOnlyACurrentCache() {
        // Every read now reports onCancelled; a cache at version 5 is not applied, while one at
        // version 100 is.
        FirebaseDatabase.setReadDenied("Permission denied");
        Setup.cache(debug("old"), 5);
        Setup.launch();
        assertFalse(prefs.getBoolean("coup", false));

        Setup.cache(debug("current"), 100);
        Setup.launch();
        assertTrue(prefs.getBoolean("coup", false));
    }
}
