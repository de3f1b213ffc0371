/*
 * Starts the app by resetting the static AppState shared with the other screens, filling the
 * splash labels, and running a countdown before moving to MainActivity. With ads enabled, it
 * starts loading a Facebook and an AdMob interstitial and waits about four seconds.
 * StoreUtils.showAdThenStart then shows whichever ad is ready or goes straight on, and closing a
 * shown ad reaches goToMain through the ad listeners. With ads disabled, it waits about two
 * seconds and calls goToMain directly.
 */
package com.lorvinia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.k;
import com.google.android.gms.ads.AdRequest;

import thai.courses.offline.R;

public class SplashActivity extends AppCompatActivity {

    /**
     * Static holder read by every screen. MainActivity treats a null appContext as a sign that the
     * splash has not run in the current process.
     */
    public static class AppState {
        static Integer listOffset;
        static Boolean adsEnabled;
        static Boolean facebookTestEnabled;
        static Boolean admobTestEnabled;

        static Activity currentActivity;
        static Activity mainActivity;
        static Activity splashActivity;
        static Intent mainIntent;
        static Intent main2Intent;

        static Context appContext;
        static Integer launchCount;
        static Integer selectedIndex;
        static Integer lastSelectedIndex;
        static String storeName;
        static String lessonTitle;
        static String lessonNumber;
        static String languageName;
        static String deviceLanguage;
    }

    TextView versionText;
    /**
     * Set in onCreate and static, so other classes can reach the splash labels.
     */
    public static TextView countdownText;
    public static TextView appTitleText;
    public static TextView lessonNumberText;

    String countdownLabel;
    /**
     * Counts countdown ticks to build the progress label and is reset to 0 in onCreate.
     */
    Integer tickCount;
    CountDownTimer countdown;
    com.google.android.gms.ads.InterstitialAd admobInterstitial;
    AdRequest admobRequest;
    private InterstitialAd fbInterstitial;
    private final String logTag = k.class.getSimpleName();

    /**
     * Finishing keeps the splash out of the back stack.
     */
    public void goToMain() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // AppState is reset on every splash start, before any timer or ad callback can read it.
        // Setting adsEnabled to true selects the ad branch below.
        AppState.launchCount = 1;
        AppState.adsEnabled = true;
        AppState.facebookTestEnabled = false;
        AppState.admobTestEnabled = false;
        tickCount = 0;
        AppState.splashActivity = this;
        // Setting appContext is what lets MainActivity pass its restart check.
        AppState.appContext = getApplicationContext();
        AppState.mainIntent = new Intent(SplashActivity.this, MainActivity.class);
        AppState.main2Intent = new Intent(SplashActivity.this, Main2Activity.class);
        countdownText = findViewById(R.id.textViewSplash);
        appTitleText = findViewById(R.id.AppTitle);
        lessonNumberText = findViewById(R.id.LessonNumber);
        versionText = findViewById(R.id.VersionApplication);
        // Must be set before MainActivity builds its menu, which calls equals on this value.
        AppState.storeName = getResources().getString(R.string.TheStore_);
        versionText.setText(getResources().getString(R.string.txt6) + " : (" + StoreUtils.getAppVersion(getApplicationContext()) + ")");
        lessonNumberText.setText(getResources().getString(R.string.txt5) + " : (2)");
        AudienceNetworkAds.initialize(this);
        fbInterstitial = new InterstitialAd(this, getResources().getString(R.string.interistial_FB));
        fbInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(logTag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(logTag, "Interstitial ad impression logged!");
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(logTag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(logTag, "Interstitial ad dismissed.");
                // Dismissing the Facebook interstitial is how its path reaches MainActivity;
                // without this call the splash would stay on screen after the ad.
                goToMain();
            }
        });
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitial.setAdUnitId(getResources().getString(R.string.interistial_ad_unit_id));
        admobRequest = new AdRequest.Builder().build();
        admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // Closing the AdMob interstitial likewise continues to MainActivity.
                goToMain();
            }

            @Override
            public void a() {
            }
        });
        if (AppState.adsEnabled) {
            // Interstitials are requested only in portrait. Otherwise both stay unloaded, and
            // showAdThenStart falls through to starting MainActivity directly.
            if ((getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)) {
                StoreUtils.loadInterstitialAds(admobInterstitial, fbInterstitial);
            }
            // after the countdown, show a loaded interstitial or go straight to the main screen
            countdown = new CountDownTimer(4000, 500) {
                public void onTick(long millisUntilFinished) {
                    tickCount++;
                    if (tickCount < 9) {
                        countdownLabel = "( " + tickCount.toString() + " / 7 )";
                        countdownText.setText(countdownLabel);
                    }
                }

                public void onFinish() {
                    // Passes the splash and the prepared MainActivity intent, so when no ad is
                    // ready showAdThenStart starts MainActivity and finishes the splash itself.
                    StoreUtils.showAdThenStart(admobInterstitial, fbInterstitial, AppState.splashActivity, AppState.mainIntent);
                }
            }.start();
        } else {
            // Ads-off path, which normally ticks at 0 and 1000 ms to show ( 1 / 2 ) and ( 2 / 2 )
            // before goToMain runs.
            countdown = new CountDownTimer(2000, 1000) {
                public void onTick(long millisUntilFinished) {
                    tickCount++;
                    if (tickCount < 10) {
                        countdownLabel = "( " + tickCount.toString() + " / 2 )";
                        countdownText.setText(countdownLabel);
                    }
                }

                public void onFinish() {
                    goToMain();
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown, releases the Facebook interstitial and drops the AdMob one so that
        // none of them keeps this activity referenced.
        if (countdown != null) countdown.cancel();
        if (fbInterstitial != null) fbInterstitial.destroy();
        if (admobInterstitial != null) {
            admobInterstitial = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
