/*
 * Runs an exit-style screen built from layout jade, with its texts, store prefixes, marker strings
 * and ad thresholds read from the "dinosaurs" preferences and a JSON config stored under "lookup".
 * onCreate picks between a rating prompt and a plain message, using stored counters and counts
 * from AdManager, and may start loading ads through AdManager. The "katie" preference works as a
 * marker of where the user went. onResume compares it with stored marker values to either refresh
 * the second ad or finish the screen, then resets it to lastKey. The three button listeners open a
 * store page, show a loaded ad, or close the screen.
 */
package com.Velmero.wallpaperimage.background.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

public  class equatorial extends Activity  {
    SharedPreferences.Editor editor;
    private InterstitialAd interstitialAd;

    SharedPreferences prefs ;
    String adKey;
    String marketBaseUrl;
    String regulateValue;
    /**
     * Counter snapshots read once in onCreate. gandhiCount and clickCount are also raised in
     * memory whenever their stored "gandhi" and "birch" values are, so later checks on this screen
     * see the new value.
     */
    long nirupamCount;
    long cassetteCount;
    long gandhiCount;
    String mechanicalWant;
    String  alternateWant;
    long defendCount;
    long leveragingCount;
    Button primaryButton;
    Button secondaryButton;
    /**
     * Mirror of stored "birch". The rating path is only offered while this is below 5.
     */
    long clickCount;
    long putsCount;
    String packageName;
    String emptyString;
    String tutorsValue;

    String adSecondKey;
    String primaryPlacement;
    String wickerValue;
    String slipperyValue;
    String escapesValue;
    connecting placeholderConfig;
    String nextelValue;
    String issuingValue;
    String  lacking;
    String carte;
    String  shakira;
    /**
     * Flags added to the market intent in ButtonListener, parsed in onCreate from stored "cope",
     * falling back to "carte".
     */
    int intentFlags;
    String   additionsValue;
    String   secondaryState;
    String   savedKey;
    /**
     * Resting marker that onCreate, onResume and onDestroy write into "katie"; savedKey is the
     * marker written just before the market intent starts.
     */
    String   lastKey;
    String  marketUrlPrefix;
    /**
     * Counts onResume calls on this instance. The first call follows onCreate, so only values
     * above 1 mean the user came back to the screen.
     */
    long resumeCount;
    String webUrlPrefix;

    @Override
        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;

        placeholderConfig = new connecting();

        connecting config;

        prefs = getSharedPreferences("dinosaurs", 0);

        String neglectKey = "neglect";
        lastKey = prefs.getString(neglectKey, "");

        String primaryKey = "rehan";
        primaryPlacement = prefs.getString(primaryKey, "");

        String expensesKey = "expenses";
        adSecondKey = prefs.getString(expensesKey, "");

        String peerKey = "additions";
        additionsValue = prefs.getString(peerKey, "");

        String peerKey_int = "tile";
        secondaryState = prefs.getString(peerKey_int, "");

        String peerKey_imp = "miriam";
        savedKey = prefs.getString(peerKey_imp, "");

        String necessaryKey = "necessary";
        adKey = prefs.getString(necessaryKey, "");

        String sourceKey = "mechanical";
        mechanicalWant = prefs.getString(sourceKey, "");
        String hintKey = "styling";
        alternateWant = prefs.getString(hintKey, "");
        String gnuKey = "namit";
        packageName = prefs.getString(gnuKey, "");

        emptyString = "";
        String initXKey = "regulate";
        regulateValue = prefs.getString(initXKey, emptyString);

        String initBKey = "tutors";
        tutorsValue = prefs.getString(initBKey, "");

        String NNKey = "wicker";
        wickerValue = prefs.getString(NNKey, "");

        String AKey = "slippery";
        slipperyValue = prefs.getString(AKey, "");

        String escapedKey = "escapes";
        escapesValue = prefs.getString(escapedKey, "");

        String xRatedKey = "nextel";
        nextelValue = prefs.getString(xRatedKey, "");

        String injectedKey = "issuing";
        issuingValue = prefs.getString(injectedKey, "");

        String baseMarketKey = "noodles";
        marketBaseUrl = prefs.getString(baseMarketKey, "");

        String baseMarketUrlKey = "linking";
        webUrlPrefix = prefs.getString(baseMarketUrlKey, "");

        String operatorKey = "luis";
        marketUrlPrefix = prefs.getString(operatorKey, "");

        lacking = "lacking";
        lacking = prefs.getString(lacking, "");

        String carteKey = "carte";
        carte = prefs.getString(carteKey, "");
        String suspendedKey = "shakira";
        shakira = prefs.getString(suspendedKey, "");

        // "cope" falls back to the stored "carte" value
        intentFlags = Integer.parseInt(prefs.getString("cope", carte));

        // Sets "katie" to lastKey, so a resume that no other screen has touched matches the
        // lastKey branch in onResume.
        prefs = getSharedPreferences("dinosaurs", 0);
        prefs.edit().putString("katie", lastKey).apply();

        String timeIntKey = "lookup";
        String timeLongVal = prefs.getString(timeIntKey, "");

        Gson gsonInst = new Gson();
        // Needs a JSON object stored under "lookup". Gson returns null for empty input, and the
        // avenue31 access below would then throw.
        config = gsonInst.fromJson(timeLongVal, connecting.class);

        nirupamCount = prefs.getLong("nirupam", 0);
        cassetteCount = prefs.getLong("cassette", 0);
        defendCount = prefs.getLong("defend", 0);
        leveragingCount = prefs.getLong("leveraging", 0);
        putsCount = prefs.getLong("puts", 0);
        gandhiCount = prefs.getLong("gandhi", 0);
        clickCount = prefs.getLong("birch", 0);

        setContentView(R.layout.jade);

        primaryButton = findViewById(R.id.gauges);
        String key = "bounds";
        String default_key = "";
        String val = prefs.getString(key, default_key);
        primaryButton.setText(val);

        secondaryButton = findViewById(R.id.stripping);
        key = "grass";
        default_key = "";
        val = prefs.getString(key, default_key);
        secondaryButton.setText(val);

        // ButtonListener parses "lookup" in its constructor, so the config it checks is fixed when
        // the screen is created.
        primaryButton.setOnClickListener(new ButtonListener(this));
        secondaryButton.setOnClickListener(new ContinueListener(this));

        Button finishButton = (Button) findViewById(R.id.estimation);
        RatingBar rb = (RatingBar) findViewById(R.id.statesman);
        // The rating bar starts hidden and is only made visible on the rating branch below.
        rb.setVisibility(View.GONE);
        finishButton.setOnClickListener(new FinishListener(this));

        // Only a null avenue31 is replaced; the thresholds used below (maxShows, maxClicks,
        // frequency and so on) are read from the collects object built from this string.
        if (config.avenue31 == null) {
            config.avenue31 = "";
        }

        // AdManager.initialize runs before any AdManager count, check or load call on this screen.
        AdManager.initialize(this);
        collects levels = new collects(config.avenue31);

        // All five parts must hold: two AdManager counts below the levels thresholds, stored "gandhi"
        // still 0, "dyutit" true, and AdManager.shouldShowAd passing. && stops at the first false, so
        // shouldShowAd runs only when the rest hold.
        boolean primaryClicked =
                ((AdManager.getHollywoodCount(this, primaryPlacement) < levels.maxShows) &&
                        (AdManager.getPartneringCount(this, primaryPlacement) < levels.maxClicks) &&
                 (prefs.getLong("gandhi", 0) < 1 ) &&
                        prefs.getBoolean("dyutit", false) &&
                        AdManager.shouldShowAd(this, primaryPlacement, levels.frequency, levels.divisor, levels.limit));

        // True only when AdManager.getHollywoodCount reports 0 for adKey, the primary path is not taken, "gandhi"
        // is below 1 and "birch" is below 5.
        boolean alreadyClicked =
                (AdManager.getHollywoodCount(this, adKey) == 0) &&
                        (!primaryClicked) &&
                        (gandhiCount < 1) &&
                        (clickCount < 5);

        // Rating branch: shows the "erection" text and the rating bar; the else branch shows the
        // "chandrodaya" text instead.
        if (alreadyClicked) {
            TextView tv = findViewById(R.id.vasant);
            key = "erection";
            default_key = "";
            val = prefs.getString(key, default_key);

            tv.setText(val);
            rb.setVisibility(View.VISIBLE);

            Gson gson = new Gson();
            String json = prefs.getString("lookup", "");
            // Re-parses "lookup", replacing the object that got the avenue31 default; the code
            // after this branch uses the new object.
            config = gson.fromJson(json, connecting.class);

            if (config.avenue32 == null) {
                config.avenue32 = "";
            }
            collects levels2 = new collects(config.avenue32);

            // && binds tighter than ||, so this reads as (A && B && C) || (D && E). A is "dyutit"
            // false or a zero count for adKey, B is nirupam+cassette above config.purnendu, C is
            // construct equal to shakira, D is defend+leveraging above 15, and E is
            // nirupam+cassette above 1. For example, defend 10, leveraging 6, nirupam 1 and
            // cassette 1 give 16 > 15 and 2 > 1, so the condition holds whatever A, B and C are.
            if ((!prefs.getBoolean("dyutit", false) ||
                    (AdManager.getHollywoodCount(this, adKey) == 0)) &&
                    (nirupamCount + cassetteCount > config.purnendu) &&
                    config.construct.equals(shakira) ||
                    (defendCount + leveragingCount > 15) &&
                            (nirupamCount + cassetteCount > 1)) {
                // Hides the secondary button and re-centres the primary one, so the primary and
                // finish buttons are the choices left on screen.
                Button sb = findViewById(R.id.stripping);
                sb.setVisibility(View.GONE);

                Button fin = (Button) findViewById(R.id.gauges);
                RelativeLayout.LayoutParams finlp = (RelativeLayout.LayoutParams) fin.getLayoutParams();
                // Passing 0 to addRule clears ALIGN_PARENT_RIGHT, so CENTER_IN_PARENT can take
                // effect.
                finlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                finlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                fin.setLayoutParams(finlp);

                editor = prefs.edit();
                // Raises "birch" by one each time this layout change happens. For example, a
                // stored 4 becomes 5, clickCount follows to 5, and the rating branch is not
                // entered on later creates.
                editor.putLong("birch", prefs.getLong("birch", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("dinosaurs", 0);
                clickCount += 1;
            }

        } else {
            TextView tv = findViewById(R.id.vasant);
            key = "chandrodaya";
            default_key = "";
            val = prefs.getString(key, default_key);

            tv.setText(val);
        }

        key = "traps";
        default_key = "";
        val = prefs.getString(key, default_key);
        ((TextView) findViewById(R.id.panties)).setText(val);

        key = "dukes";
        default_key = "";
        val = prefs.getString(key, default_key);
        ((TextView) findViewById(R.id.bedroom)).setText(val);

        // Uses the avenue31 thresholds and the primaryPlacement key; setAdNetwork has to come
        // before the load so the load uses that network.
        if (primaryClicked) {
            AdManager.setAdNetwork(levels.network);
            AdManager.loadInterstitial(levels.adUnitId, this, levels.countdownMs, primaryPlacement);
        }

        // config is the re-parsed object if the rating branch ran and the first one otherwise, so
        // the null default is applied again here.
        if (config.avenue32 == null) {
            config.avenue32 = "";
        }
        // This second block runs whichever branch was taken above. It uses avenue32 and
        // adSecondKey and has no shouldShowAd test.
        collects levels2 = new collects(config.avenue32);
        if ((AdManager.getHollywoodCount(this, adSecondKey) < levels2.maxShows) &&
                (AdManager.getPartneringCount(this, adSecondKey) < levels2.maxClicks) &&
                (prefs.getLong("gandhi", 0) < 1) &&
                prefs.getBoolean("dyutit", false)) {
            AdManager.setAdNetwork(levels2.network);
            // Loaded with no countdown; ContinueListener later shows it, passing
            // levels2.countdownMs.
            AdManager.loadAdLogging(levels2.adUnitId, this, adSecondKey);
        }

    }

    @Override
    protected void onDestroy() {

        // Resets "katie" to lastKey as the screen goes away, the same resting value that onCreate
        // and onResume write.
        prefs = getSharedPreferences("dinosaurs", 0);
        prefs.edit().putString("katie", lastKey).apply();

        super.onDestroy();
    }

        @Override
    protected void  onResume() {
        super.onResume();

        // Only this instance's count; a recreated activity starts again at 0 in onCreate.
        resumeCount += 1;
        long count = resumeCount;

        int state = 0;

        // Only react when coming back to this screen, not on the first resume
        if (resumeCount > 1) {
            if (resumeCount > 1) {
                // The branches are tried in order, so if two stored markers hold the same string,
                // the earlier branch decides. diets writes the "additions" value here, so
                // returning from it gives state 1.
                if (getSharedPreferences("dinosaurs", 0).getString("katie", "").equals(additionsValue)) {
                    state = 1;
                } else if (getSharedPreferences("dinosaurs", 0).getString("katie", "").equals(secondaryState)) {
                    // For the "tile" marker the state depends on which key AdManager.placement equals. If
                    // it equals neither, state stays 0 and the screen closes.
                    if (AdManager.placement.equals(primaryPlacement)) {
                        state = 1;
                    } else if (AdManager.placement.equals(adSecondKey)) {
                        state = 0;
                    }
                } else if (getSharedPreferences("dinosaurs", 0).getString("katie", "").equals(lastKey)) {
                    // Any other marker leaves state 0 and closes this screen: for example the
                    // "congestion" value shri writes, or savedKey written before the market
                    // intent, unless those strings equal one of the three markers.
                    state = 1;
                }
            }

            if (state != 0) {

                // Parses "lookup" again on each qualifying resume, so the thresholds reflect the
                // config stored at that moment.
                Gson gson = new Gson();
                String json = prefs.getString("lookup", "");
                connecting  scconfig = gson.fromJson(json, connecting.class);

                if (scconfig.avenue32 == null) {
                    scconfig.avenue32 = "";
                }
                collects levels = new collects(scconfig.avenue32);
                // Same counts, "gandhi" and "dyutit" test as the second load in onCreate, with no
                // shouldShowAd call.
                if ((AdManager.getHollywoodCount(this, adSecondKey) < levels.maxShows) &&
                        (AdManager.getPartneringCount(this, adSecondKey) < levels.maxClicks) &&
                        (prefs.getLong("gandhi", 0) < 1) &&
                        prefs.getBoolean("dyutit", false)) {
                    if (AdManager.isAdReady(this)) {
                        // When AdManager.isAdReady is true, the calls are skipped if AdManager.adTagAlt already
                        // equals adSecondKey.
                        if (!AdManager.adTagAlt.equals(adSecondKey)) {
                            // A ready ad held under a different key is destroyed and replaced by
                            // one loaded for adSecondKey.
                            AdManager.destroyAds(this);
                            AdManager.setAdNetwork(levels.network);
                            AdManager.loadAdLogging(levels.adUnitId, this, adSecondKey);
                        }
                    } else {
                        // With nothing ready, loads for adSecondKey directly, without destroying
                        // anything first.
                        AdManager.setAdNetwork(levels.network);
                        AdManager.loadAdLogging(levels.adUnitId, this, adSecondKey);
                    }
                }

            }

            // Both outcomes put "katie" back to lastKey; state 0 also closes the screen after that
            // write.
            if (state == 0) {
                prefs = getSharedPreferences("dinosaurs", 0);
                prefs.edit().putString("katie", lastKey).apply();

                finish();
            } else {
                prefs = getSharedPreferences("dinosaurs", 0);
                prefs.edit().putString("katie", lastKey).apply();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands every result to AdManager.onActivityResult and does not call super.
        AdManager.onActivityResult(requestCode, resultCode, data);
    }

    // Opens the link in the configured store app if present, otherwise via the web prefix
    public void openStorePage(Context context, final String appName) {
        // The URI is marketBaseUrl followed directly by appName, with no separator, so appName "x"
        // with prefix "p" gives "px".
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketBaseUrl + appName));
        String YOUR_PACKAGE_NAME = packageName;
        PackageManager pm = context.getPackageManager();
        boolean marketFound = false;
        // Checks every activity that can handle the VIEW intent, but starts only the first one
        // whose package equals the stored "namit" value.
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            if (!info.activityInfo.applicationInfo.packageName.equals(YOUR_PACKAGE_NAME)) {
                continue;
            }
            marketFound = true;

            final ActivityInfo a = info.activityInfo;
            final ComponentName name = new ComponentName(a.applicationInfo.packageName, a.name);
            // NEW_TASK lets startActivity work when the context passed in is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // setComponent fixes the intent to that one activity, so no chooser is shown.
            intent.setComponent(name);

            context.startActivity(intent);
            break;
        }

        if (marketFound) {
            return;
        }
        // Reached when no handler belongs to that package, including when the list is empty.
        // startActivity throws ActivityNotFoundException if nothing handles the web URI either.
        final Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrlPrefix + appName));
        context.startActivity(webIntent);
    }

    /**
     * Primary button handler with three paths: this app's own store page, a market link to the
     * stored "snow" value, or the shri screen.
     */
    class ButtonListener implements View.OnClickListener {
        final private equatorial ma;
        connecting ConfigObj;

        ButtonListener(equatorial inputma) {
            ma = inputma;
            Gson gson = new Gson();
            String json = prefs.getString("lookup", "");
            // Needs "lookup" to hold JSON; want is read from this object on each click.
            ConfigObj = gson.fromJson(json, connecting.class);
        }

        public void onClick(View view) {
            // Open the play store, or appwall as a backup

            boolean alreadyClicked =
                    (AdManager.getHollywoodCount(ma, adKey) == 0) &&
                    (gandhiCount < 1) &&
                    (clickCount < 5);

            // Reads the in-memory gandhiCount and clickCount, so after one click here raises
            // gandhiCount to 1, the next click takes another path.
            if (alreadyClicked) {
                try {
                    // "gandhi" is raised only if openStorePage returns without throwing. Once it
                    // reaches 1, every ad check on this screen that requires "gandhi" below 1
                    // fails.
                    openStorePage(ma, ma.getPackageName());
                    ma.editor = ma.prefs.edit();
                    ma.editor.putLong("gandhi", 1 + ma.prefs.getLong("gandhi", 0));
                    ma.editor.apply();
                    prefs = getSharedPreferences("dinosaurs", 0);
                    ma.gandhiCount += 1;
                } catch (android.content.ActivityNotFoundException anfe) {
                    // Thrown when no app and no browser handles the link; the screen closes and
                    // "gandhi" is left unchanged.
                    ma.finish();
                }
            } else if (
                    (((nirupamCount + cassetteCount) % 2 == 0) &&
                            (ConfigObj.want.toLowerCase().equals(mechanicalWant))) ||
                    (ConfigObj.want.toLowerCase().equals(alternateWant))) {
                // Reached when want, lower-cased, equals alternateWant, or equals mechanicalWant
                // while nirupam+cassette is even. For example, counts 1 and 3 sum to 4, so
                // mechanicalWant qualifies; with 1 and 2 only alternateWant does. Only want is
                // lower-cased, so the stored values must already be lower case to match.
                final String appPackageName = prefs.getString("snow", "");

                Intent marketHintIntent =
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse(marketUrlPrefix +
                                        appPackageName));

                // The int comes from the "cope"/"carte" value parsed in onCreate.
                marketHintIntent.addFlags(intentFlags);
                try {
                    prefs = getSharedPreferences("dinosaurs", 0);
                    // "katie" becomes savedKey before leaving, so onResume on return compares
                    // against that marker.
                    prefs.edit().putString("katie", savedKey).apply();

                    startActivity(marketHintIntent);

                } catch (android.content.ActivityNotFoundException e) {
                    ma.finish();
                }
            } else {
                // Neither store path applied, so the shri list screen opens on top of this one.
                Intent intent = new Intent(ma, shri.class);
                ma.startActivity(intent);
            }
        }
    }

    class ContinueListener implements View.OnClickListener {
        final equatorial ma;

        ContinueListener(equatorial inputma) {
            ma = inputma;
        }

        public void onClick(View view) {
            Gson gson = new Gson();
            String json = equatorial.this.prefs.getString("lookup", "");
            connecting config = gson.fromJson(json, connecting.class);

            if (config.avenue32 == null) {
                config.avenue32 = "";
            }
            collects levels2 = new collects(config.avenue32);
            // Same gate as the primary check, but on adSecondKey with avenue32 thresholds. Any
            // failed condition, or AdManager.isAdReady returning false, closes the screen.
            if ((AdManager.getHollywoodCount(ma, adSecondKey) < levels2.maxShows) &&
                    (AdManager.getPartneringCount(ma, adSecondKey) < levels2.maxClicks) &&
                  (equatorial.this.prefs.getLong("gandhi", 0) < 1 ) &&
                    equatorial.this.prefs.getBoolean("dyutit", false) &&
                    (AdManager.shouldShowAd(ma, adSecondKey, levels2.frequency, levels2.divisor, levels2.limit))) {
                if (AdManager.isAdReady(ma)) {
                    // On this path the screen stays open and showAd gets the avenue32 countdown
                    // and the adSecondKey.
                    AdManager.showAd(ma, levels2.countdownMs, adSecondKey);
                } else {
                    ma.finish();
                }
            } else {
                ma.finish();
            }
        }
    }

    class FinishListener implements View.OnClickListener {
        final equatorial ma;

        FinishListener(equatorial inputma) {
            ma = inputma;
        }

        public void onClick(View view) {
            // Closes the screen with no preference writes; onDestroy still resets "katie".
            ma.finish();
        }
    }

}
