/*
 * Shows a gallery of bundled images with a large preview, and lets the user set the selected image
 * as wallpaper, save it to the Downloads folder or share it through a FileProvider content URI.
 * onCreate first decrypts a bundled raw resource into SharedPreferences keys and copies them into
 * fields, resets per-launch counters and random thresholds, then checks a cached JSON config
 * ("lookup", version in "flickr") against a version number held in Firebase Realtime Database,
 * seeding or refetching the node when they differ. applyConfig reads the cached config to decide
 * whether AdManager offers are loaded. ImageAdapter parses the cached config each time it binds a
 * thumbnail and calls showGalleryOffer after a counted number of bindings, and onResume reloads
 * the secondary offer on later resumes. Every preferences write is an apply followed by fetching
 * the SharedPreferences object again, and loadBundledConfig must run before any of the reads that
 * depend on its keys.
 */
package com.Velmero.wallpaperimage.background.wallpaper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Serves both as the gallery's selection listener, starting a preview decode, and as the click
 * handler for the three buttons wired in setUpViews.
 */
public class sudhir extends Activity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Index i here is the thumbnail and in resourceIds the full image for gallery position i. Both
     * come from parallel name arrays in addImageIds and line up only when the same positions
     * resolve in both.
     */
    private ArrayList<Integer> thumbIds;
    private ArrayList<Integer> resourceIds;
    private Gallery gallery;
    private ImageView preview;

    /**
     * Number of thumbnail bindings since the last gallery offer. ImageAdapter increments it and
     * resets it to 0 after each offer, and setUpViews resets it too.
     */
    int viewCount = 0;

    /**
     * These strings are filled in onCreate from preference keys that loadBundledConfig writes, and
     * each falls back to zamir when its key is absent.
     */
    String additionsValue ;
    String debugShelves ;
    String affirmed ;
    String chandranath;
    String shareFolder;
    String gamble;
    String leasing;
    String wallpaperName;
    String medford;
    String nextel;
    String primaryPlacement;
    String launchMarker;
    String plains;
    String namely;
    String objectives;
    String secondaryPlacement;
    String romanian;
    String chooserTitle;
    String resourceType;
    String brilliant;
    String genius;

    String vedavrata;
    String vedmohan;
    String abheek;
    String transplant;
    String devadhipaValue;
    String soap;
    String divine;

    String fragment;
    String jwalia;
    String keyword;
    String databasePath;

    /**
     * comprise and protector are parsed in onCreate, and protector is the version stamped on the
     * default config and the minimum cached version at which the offline and error paths still
     * apply the config.
     */
    long    comprise;
    long    protector;
    /**
     * Upper bound for the random thresholds in onCreate. nextInt needs it positive, so the
     * "intensive" key must hold a positive number.
     */
    int     confront;
    String sail;

    String bash;
    String defaultShelves;
    /**
     * Drawn from 1..confront each launch and compared with config.township in applyConfig. With
     * confront 100 and township 30, a pick of 45 turns offers off for the launch.
     */
    long    randomPick;

    String actuarial;
    /**
     * Counts onResume calls since onCreate. The first call comes straight after creation, so only
     * values above 1 mean the user came back.
     */
    long resumeCount;
    /**
     * Number of gallery offers triggered so far this launch. At 0 ImageAdapter uses config.term as
     * its threshold, and afterwards config.origin.
     */
    long initials;
    /**
     * Set true once the Firebase version read reports back, whether it succeeded or was cancelled.
     */
    boolean  rhythms;

    String zamir;


    /**
     * After each editor.apply the code fetches preferences again, and editor is recreated in
     * several methods, so neither should be cached elsewhere.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Both counters start over with each creation of the activity, not with each resume.
        resumeCount = 0;
        this.initials = 0;
        preferences = this.getSharedPreferences(sudhir.callama, 0);
        editor = preferences.edit();
        // Must come first: every getString below reads keys that loadBundledConfig has just
        // written from the bundled resource.
        this.loadBundledConfig();
        this.zamir = "";
        // abheek also serves as the fallback for the numeric keys parsed further down.
        this.abheek = preferences.getString("mukul", this.zamir);

        this.transplant = preferences.getString("carte", this.zamir);
        this.devadhipaValue = preferences.getString("devadhipa", zamir);
        this.brilliant = preferences.getString("qaeda", zamir);
        this.genius = preferences.getString("nora", zamir);
        this.launchMarker = preferences.getString("christ", zamir);
        this.primaryPlacement = preferences.getString("copy", zamir);
        this.secondaryPlacement = preferences.getString("songwriter", zamir);
        this.keyword = preferences.getString("neglect", zamir);
        this.plains = preferences.getString("rehan", zamir);
        this.namely = preferences.getString("expenses", zamir);
        this.objectives = preferences.getString("congestion", zamir);
        this.romanian = preferences.getString("wrongful", zamir);
        this.fragment = preferences.getString("venture", zamir);
        this.databasePath = preferences.getString("famous", zamir);
        this.affirmed = preferences.getString("tile", zamir);
        this.additionsValue = preferences.getString("additions", zamir);
        this.debugShelves = preferences.getString("kevalkishore", zamir);
        this.defaultShelves = preferences.getString("duly", zamir);
        this.leasing = preferences.getString("regulate", zamir);
        this.jwalia = preferences.getString("tutors", zamir);
        this.shareFolder = preferences.getString("tanning", zamir);
        this.gamble = preferences.getString("wicker", zamir);
        this.medford = preferences.getString("impacted", zamir);
        this.chandranath = preferences.getString("slippery", zamir);
        this.sail = preferences.getString("escapes", zamir);
        this.nextel = preferences.getString("nextel", zamir);
        this.vedmohan = preferences.getString("issuing", zamir);
        this.soap = preferences.getString("magical", zamir);
        this.divine = preferences.getString("many", zamir);
        this.vedavrata = preferences.getString("licences", zamir);
        this.transplant = preferences.getString("carte", zamir);
        this.actuarial = preferences.getString("shakira", zamir);
        this.resourceType = preferences.getString("node", zamir);
        this.chooserTitle = preferences.getString("expansion", zamir);
        // protector and confront are both parsed from "intensive", so confront holds the same
        // number. With a value of 100, the random draws below range over 1..100.
        this.protector = Long.parseLong(preferences.getString("intensive", this.abheek));
        this.comprise = Long.parseLong(preferences.getString("nabhas", this.abheek));
        this.confront = Integer.parseInt(preferences.getString("intensive", this.abheek));
        this.confront = Integer.parseInt(preferences.getString("intensive", this.abheek));



        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        this.viewCount = 0;

        // AdManager is initialized before any path that can reach applyConfig, showGalleryOffer or
        // the onResume offer.
        AdManager.initialize(this);
        // nextInt(n) returns 0..n-1, so adding 1 gives 1..confront, e.g. 1..100 for confront 100.
        randomPick = new Random().nextInt(this.confront) + 1;

        // "puts" counts launches across runs, while "nirupam" and "cassette" are reset so they
        // count this launch's wallpaper sets and saves, which onWallpaperSet and onImageSaved
        // increment.
        editor = preferences.edit();
        editor.putString("katie", this.launchMarker);
        long temp1 = preferences.getLong("puts", 0);
        temp1 = temp1 + 1;
        editor.putLong("puts", temp1);
        editor.putLong("nirupam", 0);
        editor.putLong("cassette", 0);
        editor.putLong("birch", 0);


        // Each placement string gets its own random value under the key "uptime" followed by that
        // string, drawn independently from 1..confront.
        int random1 = new Random().nextInt(this.confront) + 1;
        editor.putLong("uptime" + this.brilliant, random1);
        int random2 = new Random().nextInt(this.confront) + 1;
        editor.putLong("uptime" + this.genius, random2);

        int random3 = new Random().nextInt(this.confront) + 1;
        editor.putLong("uptime" + this.primaryPlacement, random3);
        int random4 = new Random().nextInt(this.confront) + 1;
        editor.putLong("uptime" + this.secondaryPlacement, random4);
        int random5 = new Random().nextInt(this.confront) + 1;
        editor.putLong("uptime" + this.plains, random5);
        int random6 = new Random().nextInt(this.confront) + 1;
        editor.putLong("uptime" + this.namely, random6);
        int random7 = new Random().nextInt(this.confront) + 1;
        editor.putLong("uptime" + this.romanian, random7);
        int random8 = new Random().nextInt(this.confront) + 1;
        editor.putLong("uptime" + this.fragment, random8);
        // "dyutit" is switched on at each launch. applyConfig may switch it off, and every offer
        // path in this class requires it.
        editor.putBoolean("dyutit", true);

        // Clearing "coup" keeps the error toasts silent until applyConfig finds shelves equal to
        // debugShelves.
        editor.putBoolean("coup", false);
        editor.putString("cousins", preferences.getString("faults",this.zamir));
        editor.apply();
        // The views are set up before any config has been loaded, so ImageAdapter may bind
        // thumbnails first; it skips its offer logic when the parsed config is null.
        preferences = this.getSharedPreferences(sudhir.callama, 0);

        this.setUpViews();

        Gson gson = new Gson();
        // The cached node is split in two: the "lookup" JSON becomes admiral.honeymoon and its
        // version "flickr" becomes lookups. Without a cache, lookups stays 0.
        String json = preferences.getString("lookup", this.zamir);
        this.admiral = new jalendra();
        this.lookups = 0L;
        if (!json.equals(this.zamir)) {
            this.admiral.honeymoon = gson.fromJson(json, connecting.class);
            this.lookups = preferences.getLong("flickr", 0);

            this.admiral.moti = this.lookups;
        }


        // A zero here means no cached "lookup" was found. saveDefaultConfig writes a default config from the
        // bundled values, stamped with protector, so the cache always exists before applyConfig can
        // run.
        if (this.lookups == 0) {
            this.saveDefaultConfig();
            this.lookups = this.protector;
        }

        // With no network, the cached config is applied only when its version has reached
        // protector.
        boolean onlineStatus = this.isOnline();

        if (onlineStatus) {

            try {

                // Firebase is used only when Play services report SUCCESS; otherwise the else
                // branch falls back to the cache rule.
                if (isPlayServicesAvailable(this)) {
                    this.validated = null;

                    this.coding = FirebaseDatabase.getInstance();
                    // The node path is databasePath joined with the "plug" value; its "moti" child
                    // holds the version number and is compared with lookups.
                    this.aliens = this.coding.getReference(this.databasePath + preferences.getString("plug", this.zamir)).child("moti");
                    this.rhythms = false;

                    // A single-value listener reads the version once and then detaches, so later
                    // remote changes do not call back into this activity.
                    this.coding.getReference(this.databasePath + preferences.getString("plug", this.zamir)).child("moti")
                            .addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {

                                    sudhir.this.rhythms = true;
                                    sudhir.this.validated = dataSnapshot.getValue(Long.class);

                                    // The node has no "moti" child yet. seedRemoteConfig seeds it with the
                                    // default config at version protector, and the comparison
                                    // below then runs against that value.
                                    if (sudhir.this.validated == null) {
                                        sudhir.this.seedRemoteConfig();
                                        sudhir.this.validated = new Long(sudhir.this.protector);
                                    }


                                    // Equal versions mean the cache matches the remote node, so it
                                    // is applied without downloading the whole node.
                                    if (sudhir.this.validated.longValue() == sudhir.this.lookups.longValue()) {
                                        sudhir.this.applyConfig();

                                    } else {
                                        // A remote value of 999 keeps the cached config only when
                                        // the local version has reached protector. Any other
                                        // mismatch fetches the whole node again through fetchRemoteConfig.
                                        if ((sudhir.this.validated == 999l) && (sudhir.this.lookups >= sudhir.this.protector)) {
                                            sudhir.this.applyConfig();
                                        } else {
                                            sudhir.this.fetchRemoteConfig();
                                        }
                                    }

                                }


                                @Override
                                public void onCancelled(DatabaseError error) {
                                    sudhir.this.rhythms = true;
                                    // Error toasts appear only when "coup" is true. onCreate
                                    // clears it on every launch, and only applyConfig sets it again.
                                    boolean track = sudhir.this.getSharedPreferences(sudhir.callama, 0).getBoolean("coup", false);
                                    if (track) {
                                        Toast.makeText(sudhir.this, error.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                    // The cache counts only at version protector or above. With
                                    // protector 5 and cached version 3, no offer is loaded on this
                                    // launch.
                                    if (sudhir.this.lookups >= sudhir.this.protector) {
                                        sudhir.this.applyConfig();
                                    }
                                }
                            });

                } else {

                    // Same fallback as onCancelled, used when Play services are unavailable.
                    boolean track = sudhir.this.getSharedPreferences(sudhir.callama, 0).getBoolean("coup", false);
                    if (track) {
                        Toast.makeText(sudhir.this, "chevy", Toast.LENGTH_LONG).show();
                    }
                    if (this.lookups >= this.protector) {
                        this.applyConfig();
                    }

                }
            } catch (Exception e) {

                // Any exception while setting up the database read ends up here and follows the
                // same cache rule.
                boolean track = sudhir.this.getSharedPreferences(sudhir.callama, 0).getBoolean("coup", false);
                if (track) {
                    Toast.makeText(sudhir.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }

                if (this.lookups >= this.protector) {
                    this.applyConfig();
                }
            }

        } else {
            if (this.lookups >= this.protector) {
                this.applyConfig();
            }
        }


    }

    /**
     * Firebase state for the version check: validated is the remote version, lookups the cached
     * one, probate the downloaded node and admiral the cached node.
     */
    Long validated;
    FirebaseDatabase coding;
    DatabaseReference aliens;
    connecting localConfig;
    Long lookups;
    jalendra probate,sebastian,admiral;
    connecting mLocalConfig;
    /**
     * config is replaced by the parsed "lookup" in applyConfig, showGalleryOffer and each
     * ImageAdapter binding, and onResume reads whichever of these set it last.
     */
    connecting config;

    /**
     * The request code is not checked in onRequestPermissionsResult. onClick sets permissionAction
     * before calling this, and that field alone decides whether a save or a share follows a grant.
     */
    private void requestStoragePermission() {
        int requestCode = 0;
        String[] permissions = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        ActivityCompat.requestPermissions(this, permissions,
                requestCode);
    }

    /**
     * Builds the same default config as saveDefaultConfig, but writes it to the database node with moti =
     * protector instead of to the local cache.
     */
    private void seedRemoteConfig() {
        this.localConfig = new connecting();
        // The numeric keys are parsed, so "tasmania", "sambaran", "branson" and "asked" must hold
        // numeric strings or seeding throws.
        this.localConfig.township = Long.parseLong(preferences.getString("tasmania", this.zamir));
        this.localConfig.microsoft = 0;
        this.localConfig.term = Long.parseLong(preferences.getString("sambaran", this.zamir));
        this.localConfig.origin = Long.parseLong(preferences.getString("branson", this.zamir));

        this.localConfig.purnendu = Long.parseLong(preferences.getString("asked", this.zamir));
        this.localConfig.construct = preferences.getString("lesbos", this.zamir);
        this.localConfig.want = preferences.getString("communion", this.zamir);
        this.localConfig.trendy = preferences.getString("snow", this.zamir);

        this.localConfig.shelves = this.defaultShelves;
        this.localConfig.avenue11 = this.zamir;
        this.localConfig.avenue12 = this.zamir;
        this.localConfig.avenue21 = this.zamir;
        this.localConfig.avenue22 = this.zamir;
        this.localConfig.avenue31 = this.zamir;
        this.localConfig.avenue32 = this.zamir;
        this.localConfig.avenue41 = this.zamir;
        this.localConfig.avenue42 = this.zamir;

        jalendra emergency = new jalendra();
        emergency.moti = this.protector;
        emergency.honeymoon = this.localConfig;
        // setValue replaces everything at the node, so the "moti" version and the "honeymoon"
        // config are written together.
        this.coding.getReference(this.databasePath + preferences.getString("plug", this.zamir)).setValue(emergency);
    }

    /**
     * Builds the same default config as seedRemoteConfig and caches it as JSON in "lookup" instead
     * of sending it to the database.
     */
    private void saveDefaultConfig() {
        this.localConfig = new connecting();
        this.localConfig.township = Long.parseLong(preferences.getString("tasmania", this.zamir));
        this.localConfig.microsoft = 0;
        this.localConfig.term = Long.parseLong(preferences.getString("sambaran", this.zamir));
        this.localConfig.origin = Long.parseLong(preferences.getString("branson", this.zamir));

        this.localConfig.purnendu = Long.parseLong(preferences.getString("asked", this.zamir));
        this.localConfig.construct = preferences.getString("lesbos", this.zamir);
        this.localConfig.want = preferences.getString("communion", this.zamir);
        this.localConfig.trendy = preferences.getString("snow", this.zamir);

        // All eight offer slots are stored empty, so applyConfig builds its offers from empty
        // strings until a downloaded node supplies them.
        this.localConfig.shelves = this.defaultShelves;
        this.localConfig.avenue11 = this.zamir;
        this.localConfig.avenue12 = this.zamir;
        this.localConfig.avenue21 = this.zamir;
        this.localConfig.avenue22 = this.zamir;
        this.localConfig.avenue31 = this.zamir;
        this.localConfig.avenue32 = this.zamir;
        this.localConfig.avenue41 = this.zamir;
        this.localConfig.avenue42 = this.zamir;

        Gson gsonLocal = new Gson();
        String jsonLocal = gsonLocal.toJson(this.localConfig);
        // Stamping the cache with protector makes lookups >= protector true, so the offline and
        // error paths apply this default.
        this.editor.putLong("flickr", this.protector);
        this.editor.putString("lookup", jsonLocal);
        this.editor.apply();
        this.preferences = this.getSharedPreferences(sudhir.callama, 0);
    }

    /**
     * Downloads the whole node as a jalendra and replaces the cache with it: honeymoon becomes the
     * "lookup" JSON and moti becomes "flickr".
     */
    private void fetchRemoteConfig() {

        this.coding.getReference(this.databasePath + preferences.getString("plug", this.zamir)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                sudhir.this.probate = null;
                sudhir.this.probate = dataSnapshot.getValue(jalendra.class);
                // A missing node leaves the cache untouched and applyConfig is not called, so no offer
                // runs on this launch.
                if (sudhir.this.probate != null) {

                    sudhir.this.editor = sudhir.this.preferences.edit();
                    Gson gson = new Gson();
                    String lookups = gson.toJson(sudhir.this.probate.honeymoon);
                    sudhir.this.editor.putString("lookup", lookups);
                    sudhir.this.editor.putLong("flickr", sudhir.this.probate.moti);
                    sudhir.this.editor.apply();
                    sudhir.this.preferences = sudhir.this.getSharedPreferences(sudhir.callama, 0);
                    sudhir. this.applyConfig();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // This toast is shown whether or not "coup" is set, and no config is applied after
                // it.
                Toast.makeText(sudhir.this, "bronze", Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Re-reads "lookup" from preferences, so it acts on whatever was cached last, whether a
     * default, a seed or a download.
     */
    private void applyConfig() {
        String json = preferences.getString("lookup", this.zamir);
        this.config = new Gson().fromJson(json, connecting.class);
        // For example, township 30 with randomPick 45 sets "dyutit" to false, and both offers
        // below then fail their "dyutit" check. A township at or above confront never switches it
        // off.
        if (this.randomPick > this.config.township) {
            editor.putBoolean("dyutit", false);
            editor.apply();
            preferences = this.getSharedPreferences(sudhir.callama, 0);

        }

        // config.shelves must not be null. The cached "lookup" always holds it, because both
        // saveDefaultConfig and seedRemoteConfig set it from defaultShelves.
        if (this.config.shelves.equals(debugShelves)) {
            // A debug match enables the error toasts by setting "coup" and skips both offers for
            // this launch.
            editor.putBoolean("coup", true);
            editor.apply();
            preferences = this.getSharedPreferences(sudhir.callama, 0);

        } else {

            // A null slot is replaced by an empty string so collects always gets a string to
            // parse.
            if(this.config.avenue21 == null){
                this.config.avenue21 = "";
            }
            collects offer01 = new collects(this.config.avenue21);
            // All conditions must hold, and && evaluates them in order, so shouldShowAd is only called
            // after the cheaper checks pass.
            if ((AdManager.getHollywoodCount(this, this.primaryPlacement) < offer01.maxShows)
                    && (AdManager.getPartneringCount(this, this.primaryPlacement) < offer01.maxClicks)
                    && (preferences.getLong("gandhi", 0) < 1)
                    && preferences.getBoolean("dyutit", false)
                    && AdManager.shouldShowAd(this, this.primaryPlacement, offer01.frequency, offer01.divisor, offer01.limit)) {
                // Each load is preceded by setAdNetwork with that offer's network.
                AdManager.setAdNetwork(offer01.network);
                AdManager.loadInterstitial(offer01.adUnitId, this, offer01.countdownMs, this.primaryPlacement);
            }

            if(this.config.avenue22 == null){
                this.config.avenue22 = "";
            }
            collects offer02 = new collects(this.config.avenue22);
            // The secondary offer is only loaded here, with no shouldShowAd check.
            // showGalleryOffer and onResume later check isAdReady for this placement.
            if ((AdManager.getHollywoodCount(this, this.secondaryPlacement) < offer02.maxShows)
                    && (AdManager.getPartneringCount(this, this.secondaryPlacement) < offer02.maxClicks)
                    && (preferences.getLong("gandhi", 0) < 1)
                    && preferences.getBoolean("dyutit", false)) {
                AdManager.setAdNetwork(offer02.network);
                AdManager.loadAdLogging(offer02.adUnitId, this, this.secondaryPlacement);
            }

        }
    }

    /**
     * which is a gallery position and indexes resourceIds. try-with-resources closes the raw
     * stream whether setWallpaper succeeds or throws.
     */
    private void applyWallpaper(int which) {
        try (InputStream wallpaper = getResources().openRawResource(resourceIds.get(which))) {
            // On an IOException the result is not set and onWallpaperSet is skipped, so no counters
            // change.
            setWallpaper(wallpaper);
            setResult(RESULT_OK);
            onWallpaperSet();
        } catch (IOException e) {
            Log.e("staring", e.getMessage());
        }
    }

    /**
     * Unlike onResume, this path only shows an ad that is already loaded: it adds the shouldShowAd
     * and isAdReady checks and never loads one.
     */
    private void showGalleryOffer() {
        String json = preferences.getString("lookup", this.zamir);
        this.config = new Gson().fromJson(json, connecting.class);

        if(this.config.avenue22 == null){
            this.config.avenue22 = "";
        }
        collects offer01 = new collects(this.config.avenue22);
        if ((AdManager.getHollywoodCount(this, this.secondaryPlacement) < offer01.maxShows)
                && (AdManager.getPartneringCount(this, this.secondaryPlacement) < offer01.maxClicks)
                && (preferences.getLong("gandhi", 0) < 1)
                && preferences.getBoolean("dyutit", false)
                && AdManager.shouldShowAd(this, this.secondaryPlacement, offer01.frequency, offer01.divisor, offer01.limit)
                && AdManager.isAdReady(this)) {
            AdManager.showAd(this, offer01.countdownMs, this.secondaryPlacement);
        }

    }


    /**
     * Names are resolved as resources of type resourceType in package name. Any name that resolves
     * to 0 is dropped, so a list can end up shorter than its array.
     */
    private void addImageIds(Resources r, String name, int iconArray, int thumbArray) {
        String[] array = r.getStringArray(iconArray);
        for (String resName : array) {
            int resId = r.getIdentifier(resName, this.resourceType, name);
            if (resId != 0) {
                this.resourceIds.add(resId);
            }
        }
        array = r.getStringArray(thumbArray);
        for (String resName : array) {
            int resId = r.getIdentifier(resName, this.resourceType, name);
            if (resId != 0) {
                this.thumbIds.add(resId);
            }
        }
    }

    private void loadImageIds() {

        // Both lists are replaced on each call. 24 is only an initial capacity and does not cap
        // the count.
        this.thumbIds = new ArrayList<Integer>(24);
        this.resourceIds = new ArrayList<Integer>(24);

        Resources r = getResources();
        String name = getApplication().getPackageName();

        // "jungle" names the full images and "kidding" the thumbnails, in matching order.
        this.addImageIds(r, name, R.array.jungle, R.array.kidding);
    }

    private static boolean waiting = false;



    /**
     * The bitmap currently shown in preview, kept so it can be recycled when the next decode
     * replaces it.
     */
    private Bitmap previewBitmap;

    /**
     * The most recent preview decode. It is cleared when a decode is shown or when the activity is
     * destroyed.
     */
    private ImageLoadTask loadTask;

    /**
     * Copies "invoked" into "dukes" and bumps "nirupam" (reset each launch) and "defend"
     * (cumulative). After two wallpaper sets in one launch, "nirupam" is 2. Then it starts
     * equatorial.
     */
    public void onWallpaperSet() {

        this.editor = preferences.edit();
        String temp01 = preferences.getString("invoked", this.zamir);
        this.editor.putString("dukes", temp01);
        long temp1 = preferences.getLong("nirupam", 0);
        temp1 = temp1 + 1;
        this.editor.putLong("nirupam", temp1);
        temp1 = preferences.getLong("defend", 0);
        temp1 = temp1 + 1;
        this.editor.putLong("defend", temp1);
        this.editor.apply();
        this.preferences = this.getSharedPreferences(sudhir.callama, 0);
        Intent intent = new Intent(this, equatorial.class);
        startActivity(intent);
    }

    /**
     * Same pattern as onWallpaperSet: "cassette" is reset each launch, and "leveraging" accumulates.
     */
    public void onImageSaved() {

        this.editor = preferences.edit();
        String temp01 = this.preferences.getString("digital", this.zamir);
        String temp02 = this.preferences.getString("brady", this.zamir);
        // "dukes" shares its tail with the saved file's path: saveImage builds the path from
        // "brady", medford, wallpaperName, gamble and vedmohan too, so wallpaperName must already
        // be set by saveImage.
        temp01 = temp01 + temp02 + this.medford + this.wallpaperName + this.gamble + this.vedmohan;
        this.editor.putString("dukes", temp01);
        long temp1 = preferences.getLong("cassette", 0);
        temp1 = temp1 + 1;
        editor.putLong("cassette", temp1);
        temp1 = preferences.getLong("leveraging", 0);
        temp1 = temp1 + 1;
        editor.putLong("leveraging", temp1);
        this.editor.apply();
        this.preferences = this.getSharedPreferences(sudhir.callama, 0);
        Intent intent = new Intent(this, equatorial.class);
        startActivity(intent);
    }

    /**
     * wyndham sets the wallpaper, side shares and muhammad saves, each on the gallery's selected
     * position. From API 23, storage access is a runtime permission, so share and save first check
     * it and, when it is missing, record in permissionAction (2 share, 1 save) what to resume
     * after the request.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.wyndham:
                applyWallpaper(gallery.getSelectedItemPosition());
                break;
            case R.id.side:

                if (Build.VERSION.SDK_INT >= 23) {

                    boolean dim = this.hasStoragePermission();

                    if (dim) {

                        this.shareImage(gallery.getSelectedItemPosition());


                    } else {
                        this.permissionAction = 2;
                        requestStoragePermission();
                    }
                } else {
                    shareImage(gallery.getSelectedItemPosition());
                }
                break;
            case R.id.muhammad:
                if (Build.VERSION.SDK_INT >= 23) {
                    boolean dim = this.hasStoragePermission();
                    if (dim) {
                        if (saveImage(gallery.getSelectedItemPosition())) {
                            this.onImageSaved();
                        }
                    } else {
                        this.permissionAction = 1;
                        requestStoragePermission();
                    }
                } else {
                    if (saveImage(gallery.getSelectedItemPosition())) {
                        this.onImageSaved();
                    }
                }
                break;
        }
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked, and it matches the first permission
     * requestStoragePermission asks for.
     */
    public boolean hasStoragePermission() {

        boolean hasPermission = (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);
        return hasPermission;
    }

    /**
     * Decodes the full image, writes it as PNG under the cache subdirectory shareFolder, then
     * shares it through a FileProvider URI. The authority string must match a provider declared in
     * the manifest, or getUriForFile throws.
     */
    private void shareImage(int which) {

        InputStream image = getResources().openRawResource(resourceIds.get(which));
        Bitmap thumb = BitmapFactory.decodeStream(image);

        try {
            image.close();
            File file = new File(sudhir.this.getCacheDir(), this.shareFolder);

            if (!file.exists()) {
                file.mkdirs();
            }

            // Create a file to save the image

            file = new File(file + this.sail + this.jwalia + this.gamble + this.nextel);
            FileOutputStream out = null;
            out = new FileOutputStream(file);
            thumb.compress(Bitmap.CompressFormat.PNG, this.confront, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Without the cached image there is nothing to share.
            return;
        }


        File dirs = new File(sudhir.this.getCacheDir(), this.shareFolder);
        // getUriForFile maps this path to a content URI, so it must lie under a directory the
        // provider configuration exposes.
        File imagePath = new File(dirs, this.jwalia + this.gamble + this.nextel);

        Uri finalUri = FileProvider.getUriForFile(
                this, "com.Velmero.wallpaperimage.background.wallpaper", imagePath);


        if (finalUri != null) {

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The grant flag lets the receiving app read the content URI without any storage
            // permission of its own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // FileProvider derives the MIME type from the file's extension.
            shareIntent.setDataAndType(finalUri, getContentResolver().getType(finalUri));

            shareIntent.putExtra(Intent.EXTRA_STREAM, finalUri);

            this.startActivity(Intent.createChooser(shareIntent, this.chooserTitle));
        }
    }

    /**
     * The ads are torn down first, then any unfinished preview decode is cancelled so it cannot
     * touch the destroyed views.
     */
    @Override
    protected void onDestroy() {
        AdManager.destroyAds(this);
        super.onDestroy();
        if ((loadTask != null) && (loadTask.getStatus() != AsyncTask.Status.FINISHED)) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // Cancelling the previous decode means only the latest selection reaches the preview, and
        // cancelDecode also asks BitmapFactory to stop the decode itself.
        if ((loadTask != null) && (loadTask.getStatus() != AsyncTask.Status.FINISHED)) {
            loadTask.cancelDecode();
        }
        if (!waiting) {
            // Scheduling a new task
            loadTask = new ImageLoadTask(this);
            loadTask.execute(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    /**
     * The first resume follows onCreate. From the second on, which means the user came back from
     * an activity started here such as equatorial or the share chooser, the secondary offer is
     * reconsidered.
     */
    @Override
    protected void onResume() {
        super.onResume();
        preferences = this.getSharedPreferences(sudhir.callama, 0);

        resumeCount = resumeCount + 1;
        preferences.getString("katie", this.zamir).equals(this.devadhipaValue);


        if (resumeCount > 1) {

            boolean doit = false;
            if (resumeCount == 2) {
                boolean temp01 = preferences.getString("katie", this.zamir).equals(this.additionsValue);
                if (!temp01) {
                    preferences.getString("katie", this.zamir).equals(this.additionsValue);
                }
                doit = true;

            } else if (resumeCount > 2) {

                doit = true;
            }

            if (doit) {

                if(this.config.avenue22 == null){
                    this.config.avenue22 = "";
                }
                collects offer01 = new collects(this.config.avenue22);
                if ((AdManager.getHollywoodCount(this, this.secondaryPlacement) < offer01.maxShows)
                        && (AdManager.getPartneringCount(this, this.secondaryPlacement) < offer01.maxClicks)
                        && (preferences.getLong("gandhi", 0) < 1)
                        && preferences.getBoolean("dyutit", false)) {
                    // When an ad is ready for another placement, it is destroyed before this
                    // placement's ad loads. When none is ready, the ad loads directly.
                    boolean track = AdManager.isAdReady(this);
                    if (track) {
                        // An isAdReady result of true skips the offer when AdManager.adTagAlt already equals
                        // secondaryPlacement.
                        if (!AdManager.adTagAlt.equals(this.secondaryPlacement)) {
                            AdManager.destroyAds(this);
                            AdManager.setAdNetwork(offer01.network);
                            AdManager.loadAdLogging(offer01.adUnitId, sudhir.this, this.secondaryPlacement);
                        }
                    } else {
                        AdManager.setAdNetwork(offer01.network);
                        AdManager.loadAdLogging(offer01.adUnitId, sudhir.this, this.secondaryPlacement);
                    }


                }

            }

            if (!doit) {
                finish();
           }
        }
    }

    /**
     * A denial does nothing, and permissionAction keeps its value until the next button press
     * overwrites it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked. That is WRITE_EXTERNAL_STORAGE, the same permission
        // hasStoragePermission tests.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (this.permissionAction == 1) {
                if (saveImage(gallery.getSelectedItemPosition())) {
                    this.onImageSaved();
                }
            }
            if (this.permissionAction == 2) {
                shareImage(gallery.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to AdManager only. The request codes of this activity's own calls
        // are not handled here.
        AdManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Saves the selected image's raw bytes to Downloads unchanged. The target path is the
     * Downloads directory followed by sail, "brady", medford, wallpaperName, gamble and vedmohan.
     * Returns true only when copyToFile completes.
     */
    private boolean saveImage(int which) {
        InputStream image = getResources().openRawResource(resourceIds.get(which));
        BitmapFactory.decodeStream(image);
        // This indexes the raw "jungle" name array, so it matches resourceIds only if every name
        // in it resolved in addImageIds.
        this.wallpaperName = getResources().getStringArray(R.array.jungle)[which];
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + this.sail + preferences.getString("brady", this.zamir)
                + this.medford + this.wallpaperName + this.gamble + this.vedmohan;
        File file = new File(path);
        // The stream to copy is looked up again by name, so the saved bytes come from the resource
        // that the "jungle" entry names.
        InputStream inputStream = getResources()
                .openRawResource(getResources().getIdentifier(this.wallpaperName, this.resourceType, getPackageName()));
        try {
            image.close();
            copyToFile(inputStream, file);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns 0 or less. A 2500-byte image reads 1024, 1024
     * and 452 bytes, then -1, and the file is then closed and registered with addToMediaStore.
     */
    public void copyToFile(InputStream inputStream, File file) throws IOException {
        file.getParentFile().mkdirs();
        file.createNewFile();
        // The false flag truncates any existing file, so saving the same image twice overwrites it
        // instead of appending.
        FileOutputStream out = new FileOutputStream(file, false);
        byte[] buffer = new byte[1024];
        try {
            while (true) {
                int read = inputStream.read(buffer);
                if (read <= 0) {
                    inputStream.close();
                    out.close();
                    addToMediaStore(file);
                    return;
                }
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A failed copy closes both streams and leaves no partial file behind.
            inputStream.close();
            out.close();
            file.delete();
            throw e;
        }
    }

    // Registers the saved file with the media store
    private void addToMediaStore(File file) {
        ContentValues values = new ContentValues();
        values.put(this.medford + this.soap, file.getAbsolutePath());
        values.put(this.vedavrata, this.jwalia + "/*");
        values.put(this.divine, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Decodes the full-size image for the preview off the UI thread, using options that
     * cancelDecode can abort midway.
     */
    class ImageLoadTask extends         AsyncTask<Integer, Void, Bitmap> {

        BitmapFactory.Options options;
        sudhir owner;
        ImageLoadTask(sudhir owner) {

            this.owner = owner;
            options = new BitmapFactory.Options();
            options.inDither = false;
            // ARGB_8888 keeps full colour precision, and dithering is left to the drawable in
            // onPostExecute.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode asks a decode in progress to stop early and sets options.mCancel,
         * and cancel(true) marks the task cancelled and interrupts it.
         */
        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }
            try {
                // params[0] is the gallery position, and it indexes resourceIds like
                // applyWallpaper does.
                return BitmapFactory.decodeResource(owner.getResources(),
                        owner.resourceIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }
            // A result that arrives after cancellation is recycled instead of shown. mCancel is
            // set by requestCancelDecode in cancelDecode.
            if ((!isCancelled()) && (!options.mCancel)) {
                // The previous preview bitmap is recycled to release its pixel memory, and
                // previewBitmap then tracks the one just set.
                if (owner.previewBitmap != null) {
                    owner.previewBitmap.recycle();
                }

                owner.preview.setImageBitmap(bitmap);
                owner.previewBitmap = bitmap;
                Drawable drawable = owner.preview.getDrawable();
                // Filtering and dithering smooth the full-size bitmap when the ImageView scales it
                // down.
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                owner.preview.postInvalidate();

                owner.loadTask = null;
            } else {
                bitmap.recycle();
            }
        }
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, which counts as offline.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }

    // Hex-decodes s and XORs each byte with the repeated key
    private static String sane(String s, String keys) {
        StringBuilder bufCrypt = new StringBuilder();
        String key = keys;
        while (key.length() < s.length() / 2)
        {
            key = key + key;
        }
        int index = 0;

        while (index < s.length()) {

            String toDecrypt = s.substring(index, index + 2);
            int toDecryptInt = Integer.parseInt(toDecrypt, 16);
            int keyInt = key.charAt(index / 2);
            String intstring = Character.toString((char) (toDecryptInt ^ keyInt));
            bufCrypt.append(intstring);
            index = index + 2;
        }
        return bufCrypt.toString();
    }

    // XORs s with the repeated key and hex-encodes the result
    private static String ministry(String s, String keys) {

        int index = 0;
        String temp = "";
        String key = keys;
        while (key.length() < s.length())
        {
            key = key + key;
        }
        while (index < s.length()) {
            Integer a = (int) s.charAt(index);
            Integer b = (int) key.charAt(index);
            int c = a ^ b;
            String enc = Integer.toHexString(c);
            if (enc.length() < 2) {
                enc = "0" + enc;
            }
            if (index == 0) {
                temp = enc;
            } else {
                temp = temp + enc;
            }
            index = index + 1;
        }
        return temp;
    }

    /**
     * Binds thumbnails for the gallery and also runs the offer counter, so each thumbnail the
     * gallery draws counts as one view.
     */
    private class ImageAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        sudhir owner;
        ImageAdapter(sudhir owner) {
            this.owner = owner;
            this.inflater = owner.getLayoutInflater();
        }

        public View getView(int position, View convertView, ViewGroup parent)
        {
            ImageView image;

            sudhir.this.viewCount = sudhir.this.viewCount + 1;
            String res = sudhir.this.preferences.getString("lookup", sudhir.this.zamir);
            // When nothing parseable is cached, config is null and the binding only shows the
            // thumbnail without counting toward an offer.
            sudhir.this.config = new Gson().fromJson(res, connecting.class);
            if (sudhir.this.config != null) {
                if (sudhir.this.initials == 0) {
                    // First trigger: with term 10, showGalleryOffer runs on the 16th binding (16 - 5 > 10).
                    // Each later trigger needs more than origin bindings, e.g. 21 when origin is
                    // 20.
                    if ((sudhir.this.viewCount - 5) >  sudhir.this.config.term) {
                        sudhir.this.showGalleryOffer();
                        sudhir.this.viewCount = 0;
                        sudhir.this.initials = sudhir.this.initials + 1;
                    }
                } else {
                    if (sudhir.this.viewCount > sudhir.this.config.origin) {
                        sudhir.this.showGalleryOffer();
                        sudhir.this.viewCount = 0;
                        sudhir.this.initials = sudhir.this.initials + 1;
                    }
                }
            }

            // A recycled view is reused, and only a new one is inflated from the jojo layout.
            if (convertView == null) {
                image = (ImageView) this.inflater.inflate(R.layout.jojo, parent, false);
            } else {
                image = (ImageView) convertView;
            }

            // position indexes thumbIds, whose size getCount reports, so the gallery never asks
            // for a position past the list.
            int thumbRes = thumbIds.get(position);
            image.setImageResource(thumbRes);
            Drawable thumbDrawable = image.getDrawable();
            if (thumbDrawable != null) {
                thumbDrawable.setDither(true);
            } else {
                Log.e("balvindrabalvinder", String.format(
                        "slender", thumbRes, position));
            }
            return image;
        }

        public final int getCount() {
            return thumbIds.size();
        }

        /**
         * Positions serve as both item and id, since the adapter holds no other per-item data.
         */
        public final Object getItem(int position) {
            return position;
        }

        public final long getItemId(int position) {
            return position;
        }
    }

    /**
     * Returns true when the directory already exists or mkdirs creates it, and false only when
     * creation fails.
     */
    public static boolean makeFolder(String path) {

        File file = new File(path);
        boolean track = true;
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.e("peoria :: ", "athletics");
                track = false;
            }
        }
        return track;
    }

    public boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        // Any result other than SUCCESS, such as a missing or outdated Play services, counts as
        // unavailable.
        int result = googleApiAvailability.isGooglePlayServicesAvailable(context);
        if (result != ConnectionResult.SUCCESS)
            return false;
        return true;
    }

    // Decrypts the bundled config resource and stores its key/value pairs in the preferences
    private String loadBundledConfig() {
        BufferedReader simple = null;
        try {

            // The whole resource is read into one buffer sized by available(), and its text is hex
            // pairs that sane turns back into plain text.
            InputStream inputStream = this.getResources().openRawResource(R.raw.dense);
            simple = new BufferedReader(new InputStreamReader(inputStream));
            char[] buffer = new char[inputStream.available()];
            simple.read(buffer);
            simple.close();
            String temp8 = new String(buffer);
            // The decryption key is produced at runtime by ministry from two fixed strings and
            // must match the one used to encode the resource.
            String temp7 = sudhir.ministry("com.Velmero.wallpaperimage.background.wallpapergoogle", "repapllaw.dnuorgkcab.egamirepapllaw.rewolF.moc");
            String temp6 = sudhir.sane(temp8, temp7);


            this.editor = preferences.edit();
            // Each line is split on double quotes and the second and fourth pieces become key and
            // value. For the line "a":"b" the pieces are empty, a, colon and b, storing "b" under
            // "a". Lines with fewer than four pieces are skipped.
            String[] strArray= temp6.split("\n");
            for (int i = 0; i < strArray.length; i++) {
                String temp3 = strArray[i];
                String[] temp4 = temp3.split("\"");
                if(temp4.length > 3) {
                    String temp1 = temp4[1];
                    String temp2 = temp4[3];
                    this.editor.putString(temp1, temp2);
                }
            }
            this.editor.apply();
            // Fetched again so the reads in onCreate see the keys just applied.
            this.preferences = this.getSharedPreferences(sudhir.callama, 0);


        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        }finally {
            if (simple != null) {
                try {
                    simple.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        return "";
    }

    private void setUpViews() {
        this.viewCount = 0;
        this.setContentView(R.layout.indirectly);
        // loadImageIds must run before setAdapter, since getCount and getView read thumbIds.
        this.loadImageIds();

        this.setContentView(R.layout.indirectly);
        this.gallery = (Gallery) this.findViewById(R.id.ekram);
        this.gallery.setAdapter(new ImageAdapter(this));
        this.gallery.setOnItemSelectedListener(this);
        // Selection callbacks wait until a fling settles, so a decode is not started for every
        // thumbnail flung past.
        this.gallery.setCallbackDuringFling(false);



        this.findViewById(R.id.wyndham).setOnClickListener(this);
        this.findViewById(R.id.muhammad).setOnClickListener(this);
        this.findViewById(R.id.side).setOnClickListener(this);
        // preview is the ImageView that ImageLoadTask fills with the decoded full image.
        this.preview = (ImageView) this.findViewById(R.id.nauru);
    }


    /**
     * 1 means save and 2 means share after a permission grant; it starts at 0, which resumes
     * nothing.
     */
    private int permissionAction;

    /**
     * Name of the SharedPreferences file that every read and write in this class uses.
     */
    static final String callama = "dinosaurs";


}
