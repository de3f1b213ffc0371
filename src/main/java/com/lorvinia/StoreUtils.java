/*
 * Static helpers used by the activities. They read the app version, open a store page for a
 * package id in the store app with a web fallback, and load and show the two interstitials. The
 * interstitial helpers read the test flags and appContext from SplashActivity.AppState, so the
 * splash must have run first.
 */
package com.lorvinia;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

public class StoreUtils {

    /**
     * Returns the installed versionName, or the default "6" when the package lookup throws
     * NameNotFoundException.
     */
    public static String getAppVersion(Context context) {
        String version = "6";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    // opens the store app link, falling back to the web page when no app handles it
    public static void openUrlWithFallback(String primaryPrefix, String fallbackUrl,
                                   Context context, String targetPackage) {
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(primaryPrefix + targetPackage));
            marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(marketIntent);
        } catch (ActivityNotFoundException anfe) {
            // Reached only when no app handles the store scheme. An exception from this second
            // start is not caught.
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(fallbackUrl + targetPackage));
            webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(webIntent);
        }
    }

    public static void openPlayStore(Context context, String targetPackage) {
        openUrlWithFallback("market://details?id=",
                "http://play.google.com/store/apps/details?id=", context, targetPackage);
    }

    public static void openSamsungStore(Context context, String targetPackage) {
        openUrlWithFallback("samsungapps://ProductDetail/",
                "http://www.samsungapps.com/appquery/appDetail.as?appId=", context, targetPackage);
    }

    /**
     * The AdMob test flag is checked last, so when both flags are on, its test device string is
     * the one used. Neither ad is requested unless both interstitials are non-null, and the
     * Facebook ad loads without the AdMob request.
     */
    static void loadInterstitialAds(com.google.android.gms.ads.InterstitialAd interstitial, InterstitialAd interstitialFB) {
        AdRequest.Builder builder;
        String Hash = "";
        if (SplashActivity.AppState.facebookTestEnabled) {
            Hash = "4B607B434EB040C3B75B254520D8AF7D";
        }
        if (SplashActivity.AppState.admobTestEnabled) {
            Hash = "BAFD4A839EADF5D05FCC3E64DD1B07F6";
        }
        if (interstitial != null && interstitialFB != null) {
            if (SplashActivity.AppState.facebookTestEnabled || SplashActivity.AppState.admobTestEnabled) {
                builder = new AdRequest.Builder().addTestDevice(Hash);
            } else {
                builder = new AdRequest.Builder();
            }
            interstitial.loadAd(builder.build());
            interstitialFB.loadAd();
        }
    }

    public static void showAdThenStart(com.google.android.gms.ads.InterstitialAd interstitial, InterstitialAd interstitialFB,
                                final Activity currentActivity, final Intent nextIntent) {
        // If any guard fails, including a null Facebook interstitial, nothing happens: no ad is
        // shown and nextIntent is not started. Otherwise a loaded Facebook ad wins over the AdMob
        // one, and after either is shown, moving on depends on the caller's ad listeners.
        if (SplashActivity.AppState.appContext != null && currentActivity != null && nextIntent != null && interstitialFB != null) {
            if (interstitialFB.isAdLoaded()) {
                interstitialFB.show();
            } else {
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    // This path is reached when neither ad is ready, a null AdMob interstitial
                    // included.
                    currentActivity.startActivity(nextIntent);
                    currentActivity.finish();
                }
            }
        }
    }
}
