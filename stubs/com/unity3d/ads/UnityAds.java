// Stand-in for Unity Ads (not served here): no network; initialize with a non-empty game id makes
// every placement asked about through isReady ready, and show completes at once.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INVALID_ARGUMENT, SHOW_ERROR }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static final Set<String> ready = new LinkedHashSet<>();
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener, boolean testMode) {
        listener = adsListener;
        Handler main = new Handler(Looper.getMainLooper());
        if (gameId == null || gameId.isEmpty()) {
            if (adsListener != null) {
                main.post(() -> adsListener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "Unity Ads game id is empty"));
            }
            return;
        }
        // Only placements already passed to isReady before this call become ready; one asked about
        // later never does, unlike the real SDK, which readies the game's configured placements.
        ready.addAll(asked);
        if (adsListener != null) {
            List<String> placements = new ArrayList<>(asked);
            main.post(() -> {
                for (String placementId : placements) {
                    adsListener.onUnityAdsReady(placementId);
                }
            });
        }
    }

    public static boolean isReady(String placementId) {
        asked.add(placementId);
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (!ready.remove(placementId)) {
            if (listener != null) {
                listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready");
            }
            return;
        }
        if (listener != null) {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
