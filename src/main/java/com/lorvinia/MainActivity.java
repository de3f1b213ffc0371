/*
 * Runs the home screen reached from the splash. It shows a title bar with an options menu that
 * depends on the store, six image buttons that each record a choice in SplashActivity.AppState and
 * open Main2Activity, and a banner area. The banner first tries a Facebook Audience Network ad in
 * the row7 container. Only when that ad reports an error does showAdMobBanner reveal the AdMob
 * view and, after a short delay, load it. State shared with other screens lives in static fields
 * here and in AppState, so onCreate must run before those fields are read, and onDestroy releases
 * both ad views.
 */
package com.lorvinia;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import thai.courses.offline.R;

public class MainActivity extends AppCompatActivity {

    ImageButton firstButton;
    ImageButton secondButton;
    ImageButton thirdButton;
    ImageButton fourthButton;
    ImageButton fifthButton;
    ImageButton sixthButton;
    /**
     * Facebook banner built in onCreate, added to adContainer, and destroyed in onDestroy.
     */
    private com.facebook.ads.AdView fbBannerAd;
    private LinearLayout adContainer;
    /**
     * Static so that WordListAdapter and the store and share actions can read it. It stays null
     * until this activity's onCreate has run.
     */
    static String packageName;
    /**
     * AdMob banner taken from the layout. Because the field is static, onDestroy sets it to null
     * so it does not keep the destroyed screen's view alive.
     */
    static AdView adView;
    /**
     * Built only when the fallback timer in showAdMobBanner finishes.
     */
    static AdRequest adRequest;

    /**
     * Sends plain text through a chooser. The subject joins two string resources, and the body is
     * a Play Store details link ending in packageName, which onCreate sets before the menu can be
     * used.
     */
    public void shareApp() {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        final String appMarketLink = "https://play.google.com/store/apps/details?id=" + packageName;
        share.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.txt7) + "(" + getResources().getString(R.string.BigTitle) + ")");
        share.putExtra(android.content.Intent.EXTRA_TEXT, appMarketLink);
        startActivity(Intent.createChooser(share, "share to:"));
    }

    /**
     * Finishing here removes this home screen from the back stack once Main2Activity opens.
     */
    public void openMain2Activity() {
        Intent intent = new Intent(MainActivity.this, Main2Activity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Fallback path called from the Facebook banner's onError. The view becomes visible at once,
     * but the ad request is made only when the 3000 ms timer ends; the 1000 ms ticks do nothing.
     */
    public void showAdMobBanner() {
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
        }
        new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                adRequest = new AdRequest.Builder().build();
                // Checked again because onDestroy may clear adView during the three-second wait,
                // and the timer is not cancelled there.
                if (adView != null) {
                    adView.loadAd(adRequest);
                }
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored into a new process, this screen has no AppState from the splash: start over
        // from the splash, which sets it.
        if (SplashActivity.AppState.appContext == null) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return;
        }
        // The window feature and fullscreen flags are set before setContentView, since
        // requestWindowFeature must come before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        android.support.v7.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        SplashActivity.AppState.mainActivity = this;
        firstButton = findViewById(R.id.imageButton1);
        secondButton = findViewById(R.id.imageButton2);
        thirdButton = findViewById(R.id.imageButton3);
        fourthButton = findViewById(R.id.imageButton4);
        fifthButton = findViewById(R.id.imageButton5);
        sixthButton = findViewById(R.id.imageButton6);
        setTitle(getResources().getString(R.string.BigTitle));
        // Filled only after the restart check above, so shareApp, the rate action and other
        // readers see the real package id once this screen is running.
        packageName = getApplicationContext().getPackageName();
        adContainer = findViewById(R.id.row7);
        adContainer.setVisibility(View.VISIBLE);
        // Audience Network is initialised before the banner below is built and loaded.
        AudienceNetworkAds.initialize(this);
        fbBannerAd = new com.facebook.ads.AdView(this, getResources().getString(R.string.adsIDbanner_FB), AdSize.d);
        adContainer.addView(fbBannerAd);
        // Only onError does anything. A failed Facebook load switches to the AdMob banner, while a
        // successful load leaves the AdMob view hidden.
        fbBannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // fall back to the AdMob banner when the Facebook banner fails
                showAdMobBanner();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // With ads on, the AdMob view starts hidden and only the Facebook banner is requested.
        // With ads off, the row7 container holding the Facebook banner is hidden and no banner is
        // loaded here.
        adView = findViewById(R.id.ad_view111);
        if (SplashActivity.AppState.adsEnabled) {
            if (adView != null) {
                adView.setVisibility(View.GONE);
            }
            if (fbBannerAd != null) fbBannerAd.loadAd();
        } else {
            adContainer.setVisibility(View.GONE);
        }
        // Each of the six buttons writes its position, 1 to 6, into both selectedIndex and
        // lastSelectedIndex, and does so before opening Main2Activity. The values are therefore in
        // AppState before that screen is created; for example, the third button stores 3 in both.
        firstButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SplashActivity.AppState.lastSelectedIndex = 1;
                SplashActivity.AppState.selectedIndex = 1;
                openMain2Activity();
            }
        });
        secondButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SplashActivity.AppState.lastSelectedIndex = 2;
                SplashActivity.AppState.selectedIndex = 2;
                openMain2Activity();
            }
        });
        thirdButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SplashActivity.AppState.lastSelectedIndex = 3;
                SplashActivity.AppState.selectedIndex = 3;
                openMain2Activity();
            }
        });
        fourthButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SplashActivity.AppState.lastSelectedIndex = 4;
                SplashActivity.AppState.selectedIndex = 4;
                openMain2Activity();
            }
        });
        fifthButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SplashActivity.AppState.lastSelectedIndex = 5;
                SplashActivity.AppState.selectedIndex = 5;
                openMain2Activity();
            }
        });
        sixthButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SplashActivity.AppState.lastSelectedIndex = 6;
                SplashActivity.AppState.selectedIndex = 6;
                openMain2Activity();
            }
        });
        // SplashActivity resets launchCount to 1, so the first arrival here makes it 2.
        SplashActivity.AppState.launchCount = SplashActivity.AppState.launchCount + 1;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Samsung builds hide the third and fourth download items. storeName comes from the
        // TheStore_ resource that SplashActivity reads, and calling equals on it here relies on
        // the splash having set it.
        if (SplashActivity.AppState.storeName.equals("samsung")) {
            if (menu.findItem(R.id.action_download_third) != null) {
                menu.findItem(R.id.action_download_third).setVisible(false);
            }
            if (menu.findItem(R.id.action_download_fourth) != null) {
                menu.findItem(R.id.action_download_fourth).setVisible(false);
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        if (fbBannerAd != null) fbBannerAd.destroy();
        if (adView != null) {
            adView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Store actions are routed by storeName. "samsung" opens Samsung store pages and "google"
        // opens Play Store pages, each trying the store app first and then a web page; any other
        // name leaves the rate and download items doing nothing. Rate passes this app's own
        // package id, and the download items pass the URL1, URL3 and URL4 string resources as the
        // target id.
        int id = item.getItemId();
        if (SplashActivity.AppState.storeName.equals("samsung")) {
            //noinspection SimplifiableIfStatement
            if (id == R.id.action_rate) {
                StoreUtils.openSamsungStore(getApplicationContext(), packageName);
            }
            if (id == R.id.action_download_first) {
                StoreUtils.openSamsungStore(getApplicationContext(), getResources().getString(R.string.URL1));
            }
            if (id == R.id.action_download_third) {
                StoreUtils.openSamsungStore(getApplicationContext(), getResources().getString(R.string.URL3));
            }
            if (id == R.id.action_download_fourth) {
                StoreUtils.openSamsungStore(getApplicationContext(), getResources().getString(R.string.URL4));
            }
        }
        if (SplashActivity.AppState.storeName.equals("google")) {
            //noinspection SimplifiableIfStatement
            if (id == R.id.action_rate) {
                StoreUtils.openPlayStore(getApplicationContext(), packageName);
            }
            if (id == R.id.action_download_first) {
                StoreUtils.openPlayStore(getApplicationContext(), getResources().getString(R.string.URL1));
            }
            if (id == R.id.action_download_third) {
                StoreUtils.openPlayStore(getApplicationContext(), getResources().getString(R.string.URL3));
            }
            if (id == R.id.action_download_fourth) {
                StoreUtils.openPlayStore(getApplicationContext(), getResources().getString(R.string.URL4));
            }
        }
        // Exit and share behave the same whatever the store name.
        if (id == R.id.action_exit) {
            finish();
        }
        if (id == R.id.action_share_appli) {
            shareApp();
        }
        return super.onOptionsItemSelected(item);
    }
}
