/*
 * Builds a list screen from layout echoes, with labels, link names and URL prefixes read from the
 * "dinosaurs" preferences. It may then start loading an interstitial through AdManager when stored
 * counts and flags allow. onCreate writes the stored "congestion" value into "katie", which
 * equatorial.onResume checks against its own markers when the user comes back. Tapping an entry's
 * image reads a link name from preferences at that moment and passes it to openStorePage, which
 * prefers an activity from the configured package and falls back to a web URL. The options menu
 * shares the web prefix plus this app's package name.
 */
package com.Velmero.wallpaperimage.background.wallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

/**
 * Screen from layout echoes listing eight entries. Each entry shows labels from preferences and
 * calls openStorePage with its own stored name when its image is tapped.
 */
public  class shri extends Activity {
    /**
     * The click handlers read prefs again at tap time, so link names follow the stored values when
     * tapped, not when the screen was created.
     */
    SharedPreferences prefs ;
    String congestionKey;
    String wrongfulKey;
    /**
     * Prefix joined directly to an app name in openStorePage; webUrlPrefix is used the same way
     * for the fallback and for sharing.
     */
    String marketBaseUrl;
    /**
     * MIME type for the share intent, read from "engineered".
     */
    String  shareType;
    String  impactedValue;
    String  lackingValue;
    String packageName;
    String marketUrlPrefix;
    String emptyString;
    String  webUrlPrefix;
    SharedPreferences.Editor editor;

    /**
     * Closes the screen, the same effect as the ample button's listener.
     */
    public void exits(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.echoes);
        Button buttonExit = (Button)findViewById(R.id.ample);
        buttonExit.setOnClickListener(new View.OnClickListener() {

            public void onClick (View v) {
                finish();
            }
        });

        connecting  scconfig;

        prefs = getSharedPreferences("dinosaurs", 0);

        emptyString = "";
        String initKey = "congestion";
        congestionKey = prefs.getString(initKey, emptyString);

        initKey = "wrongful";
        wrongfulKey = prefs.getString(initKey, emptyString);
        // Written as soon as the screen is created. If equatorial opened this screen, its onResume
        // finds this value on return and finishes as well, unless it equals one of its three
        // markers.
        getSharedPreferences("dinosaurs", 0).edit().putString("katie", congestionKey).apply();

        initKey = "noodles";
        marketBaseUrl = prefs.getString(initKey, emptyString);

        initKey= "linking";
        webUrlPrefix = prefs.getString(initKey, emptyString);

        initKey= "luis";
        marketUrlPrefix = prefs.getString(initKey, emptyString);

        initKey= "lacking";
        lackingValue = prefs.getString(initKey, emptyString);


        String  packageKey;
        packageKey = "namit";
        // Package whose activity openStorePage prefers for market links; if it is empty, no
        // resolved activity matches and the web fallback is used.
        packageName = prefs.getString(packageKey, emptyString);

        initKey= "engineered";
        shareType = prefs.getString(initKey, emptyString);

        initKey = "impacted";
        impactedValue = prefs.getString(initKey, emptyString);

        TextView tv = (TextView) findViewById(R.id.tanmay);
        String more_from_forte = "headsets";
        String default_key = "";
        String val = prefs.getString(more_from_forte, default_key);

        tv.setText(val);
        tv = (TextView) findViewById(R.id.protesters);
        String more_apps = "left";
        String default_value = "";
        String moreApps = prefs.getString(more_apps, default_value);

        tv.setText(moreApps);

        // From here on, each entry's image is paired with a text read from "roshan" and a tap
        // handler; the label keys differ per entry.
        ImageView pic = (ImageView) findViewById(R.id.brooks);
        tv = (TextView) findViewById(R.id.china);
        String hot_apps = "roshan";
        default_key = "";
        String hotApps = prefs.getString(hot_apps, default_key);
        tv.setText(hotApps);

        pic.setOnClickListener(new View.OnClickListener() {

            public void onClick (View v) {
                String more_apps1 = "germany";
                String default_value1 = emptyString;
                // Read with an empty default, so a missing key opens the bare market prefix, or
                // the bare web prefix on fallback.
                String moreApps1 = prefs.getString(more_apps1, default_value1);

                openStorePage(shri.this, moreApps1);
            }
        });

        tv = (TextView) findViewById(R.id.maternity);
        more_from_forte = "gabon";
        default_key = "";
        val = prefs.getString(more_from_forte, default_key);
        tv.setText(val);

        pic = (ImageView) findViewById(R.id.invoke);
        tv = (TextView) findViewById(R.id.export);
        hot_apps = "roshan";
        default_key = "";
        hotApps = prefs.getString(hot_apps, default_key);
        tv.setText(hotApps);

        pic.setOnClickListener(new View.OnClickListener() {

            public void onClick (View v) {
                String moreApps1 = "excalibur";
                String default_value1 = emptyString;
                // Same lookup as the first entry, but under its own "excalibur" key.
                String moreApps1a = prefs.getString(moreApps1, default_value1);

                openStorePage(shri.this, moreApps1a);
            }
        });

        tv = (TextView) findViewById(R.id.assets);
        more_from_forte = "nayath";
        default_key = "";
        val = prefs.getString(more_from_forte, default_key);
        tv.setText(val);

        pic = (ImageView) findViewById(R.id.yaalchelvan);
        tv = (TextView) findViewById(R.id.tourists);
        hot_apps = "roshan";
        default_key = "";
        hotApps = prefs.getString(hot_apps, default_key);
        tv.setText(hotApps);

        pic.setOnClickListener(new View.OnClickListener() {

            public void onClick (View v) {
                String moreApps1 = "localities";
                String default_value1 = emptyString;
                String moreApps1a = prefs.getString(moreApps1, default_value1);

                openStorePage(shri.this, moreApps1a);
            }
        });

        tv = (TextView) findViewById(R.id.familiar);
        more_from_forte = "merlin";
        default_key = "";
        val = prefs.getString(more_from_forte, default_key);
        tv.setText(val);

        pic = (ImageView) findViewById(R.id.durban);
        tv = (TextView) findViewById(R.id.listening);
        hot_apps = "roshan";
        default_key = "";
        hotApps = prefs.getString(hot_apps, default_key);
        tv.setText(hotApps);

        pic.setOnClickListener(new View.OnClickListener() {

            public void onClick (View v) {
                String moreApps1 = "jacks";
                String default_value1 = emptyString;
                String moreApps1a = prefs.getString(moreApps1, default_value1);

                openStorePage(shri.this, moreApps1a);
            }
        });

        tv = (TextView) findViewById(R.id.mummy);
        more_from_forte = "searched";
        default_key = "";
        val = prefs.getString(more_from_forte, default_key);
        tv.setText(val);

        pic = (ImageView) findViewById(R.id.preston);
        tv = (TextView) findViewById(R.id.deductible);
        hot_apps = "roshan";
        default_key = "";
        hotApps = prefs.getString(hot_apps, default_key);
        tv.setText(hotApps);

        pic.setOnClickListener(new View.OnClickListener() {

            public void onClick (View v) {
                String moreApps1 = "diaz";
                String default_value1 = emptyString;
                String moreApps1a = prefs.getString(moreApps1, default_value1);

                openStorePage(shri.this, moreApps1a);
            }
        });

        tv = (TextView) findViewById(R.id.prot);
        more_from_forte = "swear";
        default_key = "";
        val = prefs.getString(more_from_forte, default_key);
        tv.setText(val);

        pic = (ImageView) findViewById(R.id.vols);
        tv = (TextView) findViewById(R.id.soundtrack);
        hot_apps = "roshan";
        default_key = "";
        hotApps = prefs.getString(hot_apps, default_key);
        tv.setText(hotApps);

        pic.setOnClickListener(new View.OnClickListener() {

            public void onClick (View v) {
                String moreApps1 = "jars";
                String default_value1 = emptyString;
                String moreApps1a = prefs.getString(moreApps1, default_value1);

                openStorePage(shri.this, moreApps1a);
            }
        });

        tv = (TextView) findViewById(R.id.vdata);
        more_from_forte = "bishops";
        default_key = "";
        val = prefs.getString(more_from_forte, default_key);
        tv.setText(val);

        pic = (ImageView) findViewById(R.id.literacy);
        tv = (TextView) findViewById(R.id.includes);
        hot_apps = "roshan";
        default_key = "";
        hotApps = prefs.getString(hot_apps, default_key);
        tv.setText(hotApps);

        pic.setOnClickListener(new View.OnClickListener() {

            public void onClick (View v) {
                String moreApps1 = "header";
                String default_value1 = emptyString;
                String moreApps1a = prefs.getString(moreApps1, default_value1);

                openStorePage(shri.this, moreApps1a);
            }
        });

        tv = (TextView) findViewById(R.id.correlated);
        more_from_forte = "auctions";
        default_key = "";
        val = prefs.getString(more_from_forte, default_key);
        tv.setText(val);

        pic = (ImageView) findViewById(R.id.series);
        tv = (TextView) findViewById(R.id.alameda);
        hot_apps = "roshan";
        default_key = "";
        hotApps = prefs.getString(hot_apps, default_key);
        tv.setText(hotApps);

        pic.setOnClickListener(new View.OnClickListener() {

            public void onClick (View v) {
                String moreApps1 = "aurora";
                String default_value1 = emptyString;
                String moreApps1a = prefs.getString(moreApps1, default_value1);

                openStorePage(shri.this, moreApps1a);
            }
        });

        RelativeLayout mainLL = findViewById(R.id.mainLL);
        // Sets a black background on the root layout in code, whatever colour the layout file
        // gives it.
        mainLL.setBackgroundColor(Color.rgb(0, 0, 0));

        Gson gson = new Gson();
        String more_apps_key = "lookup";
        default_key = "";
        String more_apps_json = prefs.getString(more_apps_key, default_key);
        // Needs a JSON object under "lookup": Gson returns null for empty input, and the avenue41
        // check would then throw.
        scconfig = gson.fromJson(more_apps_json, connecting.class);

        if (scconfig.avenue41 == null) {
            scconfig.avenue41 = "";
        }

        // AdManager.initialize has to come before the count and shouldShowAd calls in the check
        // below.
        AdManager.initialize(this);
        collects levels = new collects(scconfig.avenue41);
        // Same five-part gate as the primary check in equatorial, applied to the "wrongful" key
        // with avenue41 thresholds. setAdNetwork runs before loadInterstitial.
        if ((AdManager.getHollywoodCount(this, wrongfulKey) < levels.maxShows) &&
                (AdManager.getPartneringCount(this, wrongfulKey) < levels.maxClicks) &&
                (prefs.getLong("gandhi", 0) < 1) &&
                prefs.getBoolean("dyutit", false) &&
                (AdManager.shouldShowAd(this, wrongfulKey, levels.frequency, levels.divisor, levels.limit))) {
            AdManager.setAdNetwork(levels.network);
            // Loaded under wrongfulKey, so its counts are kept apart from the two keys equatorial
            // uses.
            AdManager.loadInterstitial(levels.adUnitId, this, levels.countdownMs, wrongfulKey);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mains, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The shared text is the web prefix plus this app's own package name, not the name of any
        // entry.
        if (id == R.id.action_share) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, webUrlPrefix + getPackageName());
            share.setType(shareType);
            // startActivity throws ActivityNotFoundException if no app handles ACTION_SEND with
            // the stored type, for example when "engineered" is empty.
            startActivity(share);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void  onResume() {
        super.onResume();
    }

    // Opens the link in the configured store app if present, otherwise via the web prefix
    public void openStorePage(Context context, final String appName) {
        // Same logic as equatorial.openStorePage, but it reads this screen's own copies of the
        // prefixes and package name.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketBaseUrl+appName));
        String YOUR_PACKAGE_NAME = packageName;
        PackageManager pm = context.getPackageManager();
        boolean marketFound = false;
        // Only the first resolved activity from the "namit" package is started; the others are
        // skipped.
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            if ( !info.activityInfo.applicationInfo.packageName.equals(YOUR_PACKAGE_NAME)) {
                continue;
            }
            marketFound = true;

            final ActivityInfo a = info.activityInfo;
            final ComponentName name = new ComponentName(a.applicationInfo.packageName, a.name);
            // NEW_TASK lets startActivity work when the context passed in is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setComponent(name);

            context.startActivity(intent);
            break;
        }

        if (marketFound) {
            return;
        }
        // Used when no resolved activity belongs to the configured package, including an empty
        // result list.
        final Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrlPrefix+appName));
        context.startActivity(webIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands every result to AdManager.onActivityResult and does not call super.
        AdManager.onActivityResult(requestCode, resultCode, data);
    }

}
