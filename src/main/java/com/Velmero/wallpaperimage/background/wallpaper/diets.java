/*
 * Shows a full-screen, untitled screen with one centred white 20sp text taken from the launching
 * intent's "cousins" extra. onCreate also copies the stored "additions" value into the shared
 * "katie" preference. When the "priced" extra is above zero, a countdown of that many milliseconds
 * closes the screen with RESULT_OK. onDestroy cancels that countdown if it is still pending.
 */
package com.Velmero.wallpaperimage.background.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class diets extends Activity {
    /**
     * Milliseconds before the screen closes itself; 0 or below means no countdown is created.
     */
    long durationMs;
    String message;
    String extraKey;
    SharedPreferences prefs;
    Bundle extras;
    CountDownTimer notificationTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no extras, the duration is 0 and the text is empty, so the screen stays open until
        // the user leaves it.
        extras = getIntent().getExtras();
        if (extras == null) {
            durationMs = 0;
            message = "";
        } else {
            durationMs = extras.getLong("priced");
            message = extras.getString("cousins");
        }

        prefs = getSharedPreferences("dinosaurs", 0);
        String peerKey = "chapman";
        // Key under which onFinish puts an empty string in the result intent; it is empty when
        // "chapman" is not stored.
        extraKey = prefs.getString(peerKey, "");

        String lastKey = "additions";
        // equatorial.onResume compares "katie" with its own stored "additions" value, so that
        // screen sees this marker as state 1 when the user returns to it.
        prefs.edit().putString("katie", prefs.getString(lastKey, "")).apply();

        // requestWindowFeature has to run before setContentView, which is why the window is set up
        // here, ahead of building the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window w = getWindow();
        w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout rl = new RelativeLayout(this);
        TextView tv = new TextView(this);
        rl.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        tv.setText(message);
        int textSize = 20;
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        int textColor = Color.WHITE;
        tv.setTextColor(textColor);
        RelativeLayout.LayoutParams tvrlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT with a WRAP_CONTENT size keeps the text centred both ways on the
        // full-screen layout.
        tvrlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rl.addView(tv, tvrlp);

        setContentView(rl);

        // durationMs == 0 means do not auto-close
        if (durationMs > 0) {

            // close this activity with a result when the duration is over
            notificationTimer = new CountDownTimer(durationMs, durationMs) {
                // Interval and duration are the same, so onTick does nothing and only onFinish
                // acts. For example, priced = 3000 closes the screen about three seconds after
                // onCreate.
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(extraKey, "");
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            };
            notificationTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        // A screen closed early stops its countdown, so it sets no result once it is gone.
        if (notificationTimer != null) {
            notificationTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
