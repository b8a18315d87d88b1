/*
 * Loads, shows and counts interstitial ads from AdMob, Facebook or Unity Ads. The network is
 * picked by comparing adNetwork with network names read from the "dinosaurs" preferences. All
 * state is static, so initialize must run first to load those names, the date separator and the
 * request code. loadInterstitial fills a first slot that is shown as soon as it loads.
 * loadAdLogging preloads a second slot that isAdReady checks and showAd later shows. Every show
 * goes through showPendingAd, either at once or after the diets screen returns through
 * onActivityResult, and adLoaded decides which slot it uses. Daily show counts ("hollywood") and
 * click counts ("partnering") are kept per tag and as a total in the same preferences.
 */
package com.Velmero.wallpaperimage.background.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class AdManager
{
  /**
   * Second AdMob slot, filled by loadAdLogging and read by isAdReady and by showPendingAd when
   * adLoaded is false.
   */
  public static com.google.android.gms.ads.InterstitialAd adMobAdAlt;
  /**
   * First AdMob slot, filled by loadInterstitial and shown by showPendingAd when adLoaded is true.
   */
  private static com.google.android.gms.ads.InterstitialAd adMobAd;
  /**
   * Activity of the latest load call. isAdReady and showAd compare its local class name with the
   * caller's. It is null until a load runs and again after destroyAds releases it.
   */
  private static Activity currentActivity;
  private static Activity resultActivity;
  private static Context activityContext;
  private static Context applicationContext;
  /**
   * Selects the slot showPendingAd uses: showLoadedAd sets it true (the loadInterstitial slot) and
   * showAd sets it false (the loadAdLogging slot).
   */
  private static boolean adLoaded;
  private static String emptyDefault;
  private static String dateSeparator;
  private static String adNetwork;
  private static String adState;
  /**
   * Incremented by each load call and never reset in this class; isAdReady reports false while it
   * is 0.
   */
  private static int requestCount;
  private static InterstitialAd facebookAdAlt;
  private static InterstitialAd facebookAd;
  private static String errorSuffix;
  private static String facebookNetwork;
  private static String adMobNetwork;
  private static String unityNetwork;
  private static String flatDefault;
  public static String unityGameIdAlt;
  public static String unityPlacementIdAlt;
  public static String unityGameId;
  public static String unityPlacementId;
  public static String adTag;
  public static String adTagAlt;
  public static String currentAdTag;
  public static String placement;
  private static AdRequest adRequest;
  private static SharedPreferences prefs;
  /**
   * Request code for the diets screen, parsed in initialize and matched again in onActivityResult.
   */
  private static int requestCode;

  static {
	  // The Unity ids start as empty strings, so showPendingAd and isAdReady pass a non-null id
	  // even before any Unity load has set them.
	  unityGameIdAlt = "";
	  unityPlacementIdAlt = "";
	  unityGameId = "";
	  unityPlacementId = "";
  }
  /**
   * Nothing to set up: every member is static, so instances carry no state of their own.
   */
  public AdManager(){
	  
  }
  
  public static void setAdNetwork(String paramString)
  {
    // The load, show and destroy methods compare this value with equals against the stored network
    // names, so it must be set before them; a null argument throws here.
    adNetwork = paramString.toLowerCase();
  }

  public static void initialize (Activity paramActivity)
  {
    // The body runs only while facebookNetwork is still null, so later calls keep the values read
    // on the first call.
    if (facebookNetwork == null)
    {
      // Mode 0 is Context.MODE_PRIVATE; every method in this class opens this same "dinosaurs"
      // file.
      prefs = paramActivity.getSharedPreferences("dinosaurs", 0);
      emptyDefault = "";
      requestCount = 0;
      errorSuffix = prefs.getString("regulate", emptyDefault);
      flatDefault = prefs.getString("marble", emptyDefault);
      facebookNetwork = prefs.getString("letting", emptyDefault);
      adMobNetwork = prefs.getString("reform", emptyDefault);
      unityNetwork = prefs.getString("april", emptyDefault);
      // "flat" must hold an integer string, or "marble" must when "flat" is absent; otherwise
      // Integer.parseInt throws NumberFormatException out of initialize.
      requestCode = Integer.parseInt(prefs.getString("flat", flatDefault));
      // Until this is set, every counter key built with replace(dateSeparator, ...) throws, which
      // is why initialize must come first.
      dateSeparator = "-";
    }
  }

  // today's counter for the given tag
  public static long getHollywoodCount(final Activity paramActivity, String paramString1){
	    // java.sql.Date.toString gives yyyy-mm-dd, so after removing the separators the key holds
	    // yyyymmdd and the count starts again at 0 each new day. The result is 0 when nothing has
	    // been counted today.
	    Date localDate = new Date(System.currentTimeMillis());
	    String localString1 = "hollywood";
	    String localString2 = localDate.toString();
	    String localString3 = dateSeparator;
	    String localString4 = emptyDefault;
	    String localString5 = localString1 + localString2.replace(localString3, localString4) + 
	      paramString1;
	    // Reopens the preferences from the given activity and replaces the shared prefs field that
	    // the other methods also use.
	    prefs = paramActivity.getSharedPreferences("dinosaurs", 0);
	    return Long.valueOf(prefs.getLong(localString5, 0L)).longValue();
  }

  // today's counter for the given tag
  public static long getPartneringCount(final Activity paramActivity, final String paramString1){
    // Same key layout as getHollywoodCount, but with the "partnering" prefix that the click and
    // finish handlers of both load methods increment.
    String localString1 = "partnering";
    String localString2 = new Date(System.currentTimeMillis()).toString();
    String localString3 = dateSeparator;
    String localString4 = emptyDefault;
    String localString5 = localString1 + localString2.replace(localString3, localString4) + 
      paramString1;
    prefs = paramActivity.getSharedPreferences("dinosaurs", 0);
    return Long.valueOf(prefs.getLong(localString5, 0L)).longValue();
  }

  // counts the calls for the tag; true after the first calls, then on every interval while the uptime is below the limit
  public static Boolean shouldShowAd(final Activity paramActivity, final String paramString1, Long frequency, Long stopTime, Long uptimeMinutes)
  {
    // The per-tag counter "saffron"+tag is incremented and saved before the check, so every call
    // counts, including calls that return false.
    long l2 = 0L;
    Boolean localObject = false;
    prefs = paramActivity.getSharedPreferences("dinosaurs", 0);
    SharedPreferences.Editor localEditor = prefs.edit();
    String localString1 = "saffron";
    String localString2 = paramString1;
    String localString3 = localString1 + localString2;
    long l1 = Long.valueOf(prefs.getLong(localString3, l2)).longValue() + 1;
    localEditor.putLong(localString3, l1);
    localEditor.apply();
    prefs = paramActivity.getSharedPreferences("dinosaurs", 0);
    // Read from "uptime"+tag, 0 when absent. True is returned only while this value stays below
    // uptimeMinutes.
    long uptime = prefs.getLong("uptime" + paramString1, l2);
    // With frequency 3 and stopTime 2, calls 1 to 3 give false, call 4 gives i = 0 and true, call
    // 5 gives i = 1 and false, and call 6 is true again. stopTime must not be 0, since long % 0
    // throws ArithmeticException.
    long i = l1 - frequency - 1;
	if ((l1 > frequency) && i % stopTime == l2) {
	  if (uptime < uptimeMinutes) {
		localObject = true;
	  }
	}
    return localObject;
  }

  /**
   * paramString is the ad unit id, or for Unity "gameId#placementId". paramLong and paramString2
   * are passed on to showLoadedAd once an AdMob ad has loaded.
   */
  public static void loadInterstitial(final String paramString, final Activity paramActivity, final Long paramLong, final String paramString2)
  {
    prefs = paramActivity.getSharedPreferences("dinosaurs", 0);

    try
    {
    	// The listeners and show methods read these statics later, so a second load before the
    	// first load's callbacks changes the activity and tag those callbacks use.
    	AdManager.currentActivity = paramActivity;
    	activityContext = paramActivity;
    	AdManager.adTag = paramString2;
    	currentAdTag = paramString2;
    	AdManager.adState = adState;
    	requestCount += 1;
      // Networks are tested in the order AdMob, Facebook, Unity. If two stored names are equal the
      // first match wins, and a name that matches none does nothing in this method.
      if (adNetwork.equals(adMobNetwork))
      {
    	AdManager.adMobAd = new com.google.android.gms.ads.InterstitialAd(paramActivity);
    	adMobAd.setAdUnitId(paramString);
    	adRequest = new AdRequest.Builder().build();
        adMobAd.setAdListener(new AdListener()
        {
          public void onAdClosed()
          {
          }

          public void onAdFailedToLoad(int paramAnonymousInt)
          {
            // Prints the error code followed by errorSuffix. The toast appears only when the
            // "coup" preference is true, the same gate every toast in this class uses.
            System.out.println(paramAnonymousInt + errorSuffix);
            boolean bool = prefs.getBoolean("coup", false);
            if (bool)
            {
              Toast.makeText(activityContext, paramAnonymousInt + errorSuffix, Toast.LENGTH_LONG).show();
            }
          }

          // Counts a click in two keys within one apply: today's "partnering" key for adTag, and a
          // total key whose suffix is the "necessary" preference. adTag is read when the event
          // fires, so it is the tag of the latest loadInterstitial call.
          public void onAdLeftApplication()
          {
            SharedPreferences.Editor localEditor1 = prefs.edit();
            String localString1 = new Date(System.currentTimeMillis()).toString();
            String localString2 = "partnering" + localString1.replace(dateSeparator, emptyDefault) + adTag;
            long count = prefs.getLong(localString2, 0L);
            localEditor1.putLong(localString2, count + 1L);
            String localString3 = "partnering" + localString1.replace(dateSeparator, emptyDefault) + prefs.getString("necessary", emptyDefault);
            long totalCount = prefs.getLong(localString3, 0L);
            localEditor1.putLong(localString3, totalCount + 1L);
            localEditor1.apply();
            prefs = currentActivity.getSharedPreferences("dinosaurs", 0);
          }

          public void onAdLoaded()
          {
            // The AdMob slot is shown through showLoadedAd, which counts the show and may first
            // open the diets screen.
            if (adMobAd != null){
              showLoadedAd(currentActivity, paramLong, paramString2);
            }
          }

          public void onAdOpened()
          {
          }
        });
        adMobAd.loadAd(adRequest);
      }
      else
      {
        if (adNetwork.equals(facebookNetwork))
        {
        	// For Facebook, paramString is used as the placement id as it is, with no splitting.
        	facebookAd = new InterstitialAd(paramActivity, paramString);
          facebookAd.setAdListener(new InterstitialAdListener()
          {
            public void onAdClicked(Ad paramAnonymousAd)
            {
              SharedPreferences.Editor localEditor1 = prefs.edit();
              String localString1 = new Date(System.currentTimeMillis()).toString();
              String localString2 = "partnering" + localString1.replace(dateSeparator, emptyDefault) + adTag;
              long count = prefs.getLong(localString2, 0L);
              localEditor1.putLong(localString2, count + 1L);
              String localString3 = "partnering" + localString1.replace(dateSeparator, emptyDefault) + prefs.getString("necessary", emptyDefault);
              long totalCount = prefs.getLong(localString3, 0L);
              localEditor1.putLong(localString3, totalCount + 1L);
              localEditor1.apply();
              prefs = currentActivity.getSharedPreferences("dinosaurs", 0);
            }

            public void onAdLoaded(Ad paramAnonymousAd)
            {
              // Unlike AdMob, the Facebook slot is shown here directly, so no "hollywood" show is
              // counted and the diets screen is not opened.
              if (facebookAd != null)
              {
                facebookAd.show();
              }
            }

			public void onError(Ad paramAnonymousAd,
					AdError paramAnonymousAdError) {
			
				  System.out.println(paramAnonymousAdError.getErrorMessage());
	              boolean bool = prefs.getBoolean("coup", false);
	              if (bool)
	              {
	                Toast.makeText(activityContext, paramAnonymousAdError.getErrorMessage(), Toast.LENGTH_LONG).show();
	              }
			}

			@Override
			public void onInterstitialDisplayed(Ad ad) {
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}
          });
          facebookAd.loadAd();
          return;
        }
        if (adNetwork.equals(unityNetwork))
        {
          // Example: "game#video" gives game id "game" and placement "video". "game" or "a#b#c"
          // does not split into two parts and only leads to the "reds" toast below.
          String[] parts = paramString.split("#");
          unityGameId = "";
          unityPlacementId = "";
          if (parts.length == 2)
          {
            unityGameId = parts[0];
            unityPlacementId = parts[1];
            // A placement that is already ready is shown at once, without a new initialize.
            if (!UnityAds.isReady(unityPlacementId))
            {
              // Besides gating toasts, the "coup" preference is also passed as the last argument
              // of initialize.
              UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener()
              {
                @Override
                public void onUnityAdsReady(String placementId)
                {
                  // Readiness is reported per placement, and only the placement requested by this
                  // load is shown.
                  if (placementId.equals(unityPlacementId))
                  {
                    UnityAds.show(currentActivity, unityPlacementId);
                  }
                }

                @Override
                public void onUnityAdsFinish(String placementId, UnityAds.FinishState state)
                {
                  // A completed or errored finish is counted in the "partnering" keys the same way
                  // as a click; a skipped finish is not counted.
                  if (state == UnityAds.FinishState.COMPLETED)
                  {
                    SharedPreferences.Editor localEditor1 = prefs.edit();
                    String localString1 = new Date(System.currentTimeMillis()).toString();
                    String localString2 = "partnering" + localString1.replace(dateSeparator, emptyDefault) + adTag;
                    localEditor1.putLong(localString2, prefs.getLong(localString2, 0L) + 1L);
                    String localString3 = "partnering" + localString1.replace(dateSeparator, emptyDefault) + prefs.getString("necessary", emptyDefault);
                    localEditor1.putLong(localString3, prefs.getLong(localString3, 0L) + 1L);
                    localEditor1.apply();
                    prefs = currentActivity.getSharedPreferences("dinosaurs", 0);
                  }
                  else if (state != UnityAds.FinishState.SKIPPED && state == UnityAds.FinishState.ERROR)
                  {
                    SharedPreferences.Editor localEditor1 = prefs.edit();
                    String localString1 = new Date(System.currentTimeMillis()).toString();
                    String localString2 = "partnering" + localString1.replace(dateSeparator, emptyDefault) + adTag;
                    localEditor1.putLong(localString2, prefs.getLong(localString2, 0L) + 1L);
                    String localString3 = "partnering" + localString1.replace(dateSeparator, emptyDefault) + prefs.getString("necessary", emptyDefault);
                    localEditor1.putLong(localString3, prefs.getLong(localString3, 0L) + 1L);
                    localEditor1.apply();
                    prefs = currentActivity.getSharedPreferences("dinosaurs", 0);
                  }
                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError error, String message)
                {
                  System.out.println(message);
                  if (prefs.getBoolean("coup", false))
                  {
                    Toast.makeText(activityContext, message, Toast.LENGTH_LONG).show();
                  }
                }

                @Override
                public void onUnityAdsStart(String placementId)
                {
                }
              }, prefs.getBoolean("coup", false));
            }
            else
            {
              UnityAds.show(currentActivity, unityPlacementId);
            }
          }
          else
          {
        	  boolean bool = prefs.getBoolean("coup", false);
              if (bool)
              {
                Toast.makeText(activityContext, prefs.getString("reds", emptyDefault), Toast.LENGTH_LONG).show();
              }
          }
        }
      }
    }
    catch (Exception localObject1)
    {
    	// Any exception from the branches above lands here and is only printed and, under "coup",
    	// shown as a toast. A null adNetwork before setAdNetwork is one such case.
    	System.out.println(localObject1.getMessage());
        boolean bool = prefs.getBoolean("coup", false);
        if (bool)
        {
          Toast.makeText(activityContext, localObject1.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
  }

  /**
   * Preloads the second slot (adMobAdAlt, facebookAdAlt or the Alt Unity ids) without showing it,
   * since every onAdLoaded here is empty. showAd shows it later, once isAdReady reports it loaded.
   * Clicks are counted under adTagAlt instead of adTag.
   */
  public static void loadAdLogging(final String paramString, final Activity paramActivity, final String paramString2)
  {
    prefs = paramActivity.getSharedPreferences("dinosaurs", 0);
    try
    {
      AdManager.currentActivity = paramActivity;
      activityContext = paramActivity;
      AdManager.adState = adState;
      AdManager.adTagAlt = paramString2;
      currentAdTag = paramString2;
      requestCount += 1;
      if (adNetwork.equals(adMobNetwork))
      {
        adMobAdAlt = new com.google.android.gms.ads.InterstitialAd(paramActivity);
        adMobAdAlt.setAdUnitId(paramString);
    	adRequest = new AdRequest.Builder().build();
        adMobAdAlt.setAdListener(new AdListener()
        {
          public void onAdClosed()
          {
          }

          public void onAdFailedToLoad(int paramAnonymousInt)
          {
            Log.e("watched", paramAnonymousInt + errorSuffix);
            boolean bool = prefs.getBoolean("coup", false);
            if (bool)
            {
              Toast.makeText(activityContext, paramAnonymousInt + errorSuffix, Toast.LENGTH_LONG).show();
            }
          }

          public void onAdLeftApplication()
          {
            SharedPreferences.Editor localEditor1 = prefs.edit();
            String localString1 = new Date(System.currentTimeMillis()).toString();
            // Same two-key click count as in loadInterstitial, but for the tag of the latest
            // loadAdLogging call.
            String localString2 = "partnering" + localString1.replace(dateSeparator, emptyDefault) + adTagAlt;
            long count = prefs.getLong(localString2, 0L);
            localEditor1.putLong(localString2, count + 1L);
            String localString3 = "partnering" + localString1.replace(dateSeparator, emptyDefault) + prefs.getString("necessary", emptyDefault);
            long totalCount = prefs.getLong(localString3, 0L);
            localEditor1.putLong(localString3, totalCount + 1L);
            localEditor1.apply();
            prefs = currentActivity.getSharedPreferences("dinosaurs", 0);
          }

          public void onAdLoaded()
          {
          }

          public void onAdOpened()
          {
          }
        });
        adMobAdAlt.loadAd(adRequest);
        return;
      }
      if (adNetwork.equals(facebookNetwork))
      {
        facebookAdAlt = new InterstitialAd(paramActivity, paramString);
        facebookAdAlt.setAdListener(new InterstitialAdListener()
        {
          public void onAdClicked(Ad paramAnonymousAd)
          {
            SharedPreferences.Editor localEditor1 = prefs.edit();
            String localString1 = new Date(System.currentTimeMillis()).toString();
            String localString2 = "partnering" + localString1.replace(dateSeparator, emptyDefault) + adTagAlt;
            long count = prefs.getLong(localString2, 0L);
            localEditor1.putLong(localString2, count + 1L);
            String localString3 = "partnering" + localString1.replace(dateSeparator, emptyDefault) + prefs.getString("necessary", emptyDefault);
            long totalCount = prefs.getLong(localString3, 0L);
            localEditor1.putLong(localString3, totalCount + 1L);
            localEditor1.apply();
            prefs = currentActivity.getSharedPreferences("dinosaurs", 0);
          }

          public void onAdLoaded(Ad paramAnonymousAd)
          {
          }            

			public void onError(Ad paramAnonymousAd,
					AdError paramAnonymousAdError) {
	              Log.e("watched", paramAnonymousAdError.getErrorMessage() + errorSuffix);
	              boolean bool = prefs.getBoolean("coup", false);
	              if (bool)
	              {
	                Toast.makeText(activityContext, paramAnonymousAdError.getErrorMessage(), Toast.LENGTH_LONG).show();
	              }
			}

			@Override
			public void onInterstitialDisplayed(Ad ad) {
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}
          
        });
        facebookAdAlt.loadAd();
        return;
      }
      if (adNetwork.equals(unityNetwork))
      {
        String categories[] = paramString.split("#");
        unityGameIdAlt = "";
        unityPlacementIdAlt = "";
        if (categories.length == 2)
        {
          unityGameIdAlt = categories[0];
          unityPlacementIdAlt = categories[1];
          // If the Alt placement is already ready, nothing is called and the method returns. A
          // value that does not split into two "#" parts also returns without a toast here, unlike
          // loadInterstitial.
          if (!UnityAds.isReady(unityPlacementIdAlt))
          {
            UnityAds.initialize(currentActivity, unityGameIdAlt, new IUnityAdsListener()
            {
              // Same counting rule as in loadInterstitial, under adTagAlt. onUnityAdsReady below
              // is empty, so nothing is shown from here.
              @Override
              public void onUnityAdsFinish(String placementId, UnityAds.FinishState state)
              {
                if (state == UnityAds.FinishState.COMPLETED)
                {
                  SharedPreferences.Editor localEditor1 = prefs.edit();
                  String localString1 = new Date(System.currentTimeMillis()).toString();
                  String localString2 = "partnering" + localString1.replace(dateSeparator, emptyDefault) + adTagAlt;
                  localEditor1.putLong(localString2, prefs.getLong(localString2, 0L) + 1L);
                  String localString3 = "partnering" + localString1.replace(dateSeparator, emptyDefault) + prefs.getString("necessary", emptyDefault);
                  localEditor1.putLong(localString3, prefs.getLong(localString3, 0L) + 1L);
                  localEditor1.apply();
                  prefs = currentActivity.getSharedPreferences("dinosaurs", 0);
                }
                else if (state != UnityAds.FinishState.SKIPPED && state == UnityAds.FinishState.ERROR)
                {
                  SharedPreferences.Editor localEditor1 = prefs.edit();
                  String localString1 = new Date(System.currentTimeMillis()).toString();
                  String localString2 = "partnering" + localString1.replace(dateSeparator, emptyDefault) + adTagAlt;
                  localEditor1.putLong(localString2, prefs.getLong(localString2, 0L) + 1L);
                  String localString3 = "partnering" + localString1.replace(dateSeparator, emptyDefault) + prefs.getString("necessary", emptyDefault);
                  localEditor1.putLong(localString3, prefs.getLong(localString3, 0L) + 1L);
                  localEditor1.apply();
                  prefs = currentActivity.getSharedPreferences("dinosaurs", 0);
                }
              }

              @Override
              public void onUnityAdsError(UnityAds.UnityAdsError error, String message)
              {
                System.out.println(message);
                if (prefs.getBoolean("coup", false))
                {
                  Toast.makeText(activityContext, message, Toast.LENGTH_LONG).show();
                }
              }

              @Override
              public void onUnityAdsReady(String placementId)
              {
              }

              @Override
              public void onUnityAdsStart(String placementId)
              {
              }
            }, prefs.getBoolean("coup", false));
          }
        }
        return;
      }
           
      	// Reached only when adNetwork matches none of the three names; the toast text is the
      	// "reds" preference.
      	boolean bool = prefs.getBoolean("coup", false);
        if (bool)
        {
       	  Toast.makeText(activityContext, activityContext.getSharedPreferences("dinosaurs", 0).getString("reds", emptyDefault), Toast.LENGTH_LONG).show();
        }
    }
    catch (Exception v)
    {
      System.out.println(v.getMessage());
      Log.e("watched", v.getMessage()+ errorSuffix);
      boolean bool1 = prefs.getBoolean("coup", false);
      if (bool1)
      {
        Toast.makeText(activityContext, v.getMessage(), Toast.LENGTH_LONG).show();
	}
    }
  }

  /**
   * Reports whether the second slot can be shown to this activity. It returns false when no load
   * has run, when the argument is null, when the caller's local class name differs from that of
   * the latest load's activity, when requestCount is 0, or when the network matches none.
   */
  public static boolean isAdReady(Activity paramActivity) {
	    
	  if (currentActivity == null)
	  {
	      return false;
	  }
	  if (paramActivity == null)
	  {
	      return false;
	  }
	    prefs = paramActivity.getSharedPreferences("dinosaurs", 0);
	    String localString7 = currentActivity.getLocalClassName();
	    String localString8 = paramActivity.getLocalClassName();
	    if (!localString7.equals(localString8))
	      return false;
	  
	 
	  try
	    {
	      if (requestCount == 0)
	        return false;
	      if (adNetwork.equals(adMobNetwork)){
	    	// Only the loadAdLogging slot is checked; the loadInterstitial slot is never reported
	    	// here.
	    	if (adMobAdAlt == null)
	          return false;
	        boolean bool3 = adMobAdAlt.isLoaded();
	        
	        return bool3;
	        }
	        if (adNetwork.equals(facebookNetwork)){
	        	if (facebookAdAlt == null)
	              return false;
	            boolean bool1 = facebookAdAlt.isAdLoaded();
	            
	            return bool1;
	          }
	        if (adNetwork.equals(unityNetwork)){
	        	unityGameId = "";
	            unityPlacementId = "";
	    	    // Readiness is asked for the Alt placement id; with no Unity load yet, this is the
	    	    // empty string set by the static block.
	    	    boolean bool2 = UnityAds.isReady(unityPlacementIdAlt);
	    	    
		        return bool2;
		      }
	        if (prefs.getBoolean("coup", false))
	        {
	          Toast.makeText(paramActivity, prefs.getString("reds", emptyDefault), Toast.LENGTH_LONG).show();
	        }
	        return false;
	    }
	    catch (Exception v)
	    {
	   	    Log.e("watched", v.getMessage()+ errorSuffix);
	        boolean bool6 = prefs.getBoolean("coup", false);
	        if (bool6)
	        {
	          Toast.makeText(paramActivity, v.getMessage(), Toast.LENGTH_LONG).show();
	  	}	    	
	     return false;
	    }
	}

  /**
   * adLoaded is set false so that showPendingAd picks the loadAdLogging slot. The show is counted
   * only when the caller has the same class as the latest load's activity; otherwise only the
   * "unit" toast can appear and nothing is counted or shown.
   */
  public static void showAd(final Activity paramActivity, long paramLong, final String paramString)
  {
    prefs = paramActivity.getSharedPreferences("dinosaurs", 0);
	adLoaded = false;
	
    try
    {
      resultActivity = paramActivity;
      applicationContext = paramActivity.getApplicationContext();
      // The local name shadows the field, hence the AdManager. prefix. If no load has run yet, the
      // field is null and the catch block handles the exception.
      String currentActivity = AdManager.currentActivity.getLocalClassName();
      String anActivity = resultActivity.getLocalClassName();
      if (currentActivity.equals(anActivity)){
      placement = paramString;
      SharedPreferences.Editor localEditor1 = prefs.edit();
      String localString1 = new Date(System.currentTimeMillis()).toString();
      // Counts the show under today's "hollywood" key for this placement and under the total key
      // named by the "necessary" preference, before any ad is actually displayed.
      String localString2 = "hollywood" + localString1.replace(dateSeparator, emptyDefault) + paramString;
      long count = prefs.getLong(localString2, 0L);
      localEditor1.putLong(localString2, count + 1L);
      String localString3 = "hollywood" + localString1.replace(dateSeparator, emptyDefault) + prefs.getString("necessary", emptyDefault);
      long totalCount = prefs.getLong(localString3, 0L);
      localEditor1.putLong(localString3, totalCount + 1L);
      localEditor1.apply();
      prefs = paramActivity.getSharedPreferences("dinosaurs", 0);
      // A nonzero paramLong, for example 5000, opens the diets screen first with that value as
      // "priced" and defers the show. A value of 0 shows at once.
      if (paramLong != 0L)
      {
        Intent localIntent1 = new Intent(applicationContext, diets.class);
        localIntent1.putExtra("priced", paramLong);
        localIntent1.putExtra("cousins", prefs.getString("cousins", emptyDefault));
        Activity localActivity = resultActivity;
        int i = requestCode;
        // The result comes back to resultActivity, and showPendingAd runs only if that activity
        // passes it on to AdManager.onActivityResult with this requestCode.
        localActivity.startActivityForResult(localIntent1, i);
      }
      else{
    	  showPendingAd();
      }
      }
      else if (prefs.getBoolean("coup", false))
      {
        Toast.makeText(applicationContext, prefs.getString("unit", emptyDefault), Toast.LENGTH_LONG).show();
      }
    }
    catch (Exception localObject1)
    {
      Log.e("watched", localObject1.getMessage()+ errorSuffix);
      boolean bool = prefs.getBoolean("coup", false);
      if (bool)
      {
        Toast.makeText(applicationContext, localObject1.getMessage(), Toast.LENGTH_LONG).show();
      }
    }
  }

  /**
   * Called from the AdMob onAdLoaded in loadInterstitial; it sets adLoaded true so showPendingAd
   * uses the first slot. The show is counted like in showAd but without the activity check, and
   * diets is started from currentActivity rather than from paramActivity.
   */
  public static void showLoadedAd(Activity paramActivity, long paramLong, String paramString)
  {
    prefs = paramActivity.getSharedPreferences("dinosaurs", 0);
    adLoaded = true;
    try
    {
      placement = paramString;
      SharedPreferences.Editor localEditor1 = prefs.edit();
      String localString1 = new Date(System.currentTimeMillis()).toString();
      String localString2 = "hollywood" + localString1.replace(dateSeparator, emptyDefault) + paramString;
      long count = prefs.getLong(localString2, 0L);
      localEditor1.putLong(localString2, count + 1L);
      String localString3 = "hollywood" + localString1.replace(dateSeparator, emptyDefault) + prefs.getString("necessary", emptyDefault);
      long totalCount = prefs.getLong(localString3, 0L);
      localEditor1.putLong(localString3, totalCount + 1L);
      localEditor1.apply();
      prefs = paramActivity.getSharedPreferences("dinosaurs", 0);
      if (paramLong != 0L)
      {
        SharedPreferences.Editor localEditor2 = prefs.edit();
        // "katie" takes "additions" now; showPendingAd later overwrites it with "tile".
        localEditor2.putString("katie", prefs.getString("additions", emptyDefault)).apply();
        Intent localIntent1 = new Intent(activityContext, diets.class);
        localIntent1.putExtra("priced", paramLong);
        localIntent1.putExtra("cousins", prefs.getString("cousins", emptyDefault));
        Activity localActivity = currentActivity;
        int i = requestCode;
        localActivity.startActivityForResult(localIntent1, i);
        return;
      }
      showPendingAd();
      return;
    }
    catch (Exception localException1)
    {
      // Unlike the other catch blocks, nothing is logged here; the message only appears as a toast
      // under "coup".
      boolean bool = prefs.getBoolean("coup", false);
      if (bool)
      {
          Toast.makeText(activityContext, localException1.getMessage(), Toast.LENGTH_LONG).show();
      }
    }
  }

  /**
   * AdMob references are only cleared, and Unity has nothing released here. Facebook objects are
   * destroyed, but their fields keep the references. The given screen is let go.
   */
  public static void destroyAds(Activity paramActivity)
  {
    // Only references to this exact activity are dropped, so releasing another screen keeps the
    // latest load's activity in place.
    if (currentActivity == paramActivity)
    {
      currentActivity = null;
      activityContext = null;
    }
    if (resultActivity == paramActivity)
      resultActivity = null;
    try
    {
      // A null adNetwork skips all network cleanup. A name that matches none of the three gives
      // the "reds" toast, while the Unity name passes silently.
      if (adNetwork != null)
      {
        if (adNetwork.equals(adMobNetwork))
        {
          if (adMobAdAlt != null)
            adMobAdAlt = null;
          if (adMobAd != null)
            adMobAd = null;
        }
        else if (adNetwork.equals(facebookNetwork))
        {
          if (facebookAdAlt != null)
            facebookAdAlt.destroy();
          if (facebookAd != null)
            facebookAd.destroy();
        }
        else if (!adNetwork.equals(unityNetwork) && prefs.getBoolean("coup", false))
        {
          Toast.makeText(paramActivity, prefs.getString("reds", emptyDefault), Toast.LENGTH_LONG).show();
        }
      }
    }
    catch (Exception v)
    {
      Log.e("watched", v.getMessage());
      boolean bool = prefs.getBoolean("coup", false);
      if (bool)
      {
        Toast.makeText(paramActivity, v.getMessage(), Toast.LENGTH_LONG).show();
      }
    }
  }

  // shows the pending ad once the diets screen returns with RESULT_OK
  static void onActivityResult(int actionCode, int resultCode, Intent intent) {
	    // Other request codes and any result other than RESULT_OK are ignored, and the pending
	    // slot then stays unshown.
	    if (actionCode == requestCode) {
	      if (resultCode == Activity.RESULT_OK) {
	        showPendingAd();
	      }
	    }
	  }
  
  /**
   * Copies "tile" into "katie" right before each show. When the chosen slot is null, nothing is
   * shown and "katie" stays unchanged.
   */
  static void showPendingAd(){
    try{
    // Read once before the branching, so every branch writes the same value.
    String picked = prefs.getString("tile", emptyDefault);
    
    if (adNetwork.equals(adMobNetwork)){
      // The slot follows the last show call: after showLoadedAd it uses adMobAd, after showAd it
      // uses adMobAdAlt.
      if (adLoaded){
        if (adMobAd != null){
          prefs.edit().putString("katie", picked).apply();
          adMobAd.show();
        }
      }
      else if (adMobAdAlt != null){
        prefs.edit().putString("katie", picked).apply();
        adMobAdAlt.show();
      }
    }
    else if (adNetwork.equals(facebookNetwork))
    {
      if (adLoaded){
        if (facebookAd != null){
          prefs.edit().putString("katie", picked).apply();
          facebookAd.show();
        }
      }
      else if (facebookAdAlt != null)
      {
        prefs.edit().putString("katie", picked).apply();
        facebookAdAlt.show();
      }
    }
    else if (adNetwork.equals(unityNetwork)){
      // The Unity branch has no readiness check: it writes "katie" and calls show for the chosen
      // placement id, even when that id is still empty.
      if (adLoaded){
        prefs.edit().putString("katie", picked).apply();
        UnityAds.show(currentActivity, unityPlacementId);
      }
      else{
        prefs.edit().putString("katie", picked).apply();
        UnityAds.show(currentActivity, unityPlacementIdAlt);
      }
    }
    else if (prefs.getBoolean("coup", false)){
      Toast.makeText(applicationContext, prefs.getString("reds", emptyDefault), Toast.LENGTH_LONG).show();
    }
    }catch (Exception localException1)
    {
      Log.e("watched", localException1.getMessage());
      boolean bool = prefs.getBoolean("coup", false);
      if (bool)
      {
        Toast.makeText(applicationContext, localException1.getMessage(), Toast.LENGTH_LONG).show();
      }
    }
  }
  
}
