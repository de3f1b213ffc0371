/*
 * Shows one numbered word list as two columns, a translation on the left and an English word on
 * the right, and lets three buttons switch between English only, translation only and both.
 * onCreate maps AppState.selectedIndex to a fixed offset and count in the parallel arrays
 * translations and englishWords, fills leftColumn and rightColumn through one of the load methods,
 * and binds them with a new WordListAdapter. Each button click repeats that fill-and-rebind. Back
 * and home on launch counts 3, 5 or 7 hand both interstitials to StoreUtils.showAdThenStart, whose
 * close and dismiss listeners return to MainActivity. The static MediaPlayer created here is
 * released by back, home, the exit menu item and onDestroy.
 */
package com.lorvinia;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.k;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.lorvinia.SplashActivity.AppState;

import java.util.ArrayList;
import java.util.Locale;

import thai.courses.offline.R;

public class Main2Activity extends AppCompatActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    static AdRequest adRequest;
    InterstitialAd fbInterstitial;
    static String sourceName;
    private LinearLayout adContainer;
    private com.facebook.ads.AdView fbBanner;

    ListView listView;
    Button firstButton;
    Button secondButton;
    Button thirdButton;
    ImageButton homeButton;
    LinearLayout rowLayout;

    Integer soundIcon;
    /**
     * Holds 13 entries, all the same drawable id stored in soundIcon.
     */
    Integer[] soundIcons;
    WordListAdapter adapter;
    /**
     * Each load method replaces both arrays with new ones of exactly count entries, so an adapter
     * built earlier keeps pointing at the old arrays.
     */
    String[] leftColumn ;
    String[] rightColumn ;
    /**
     * Parallel to englishWords: the same absolute index gives a word's translation and its English
     * form, and the six lists together read indices 6 to 128.
     */
    String[] translations;
    String[] englishWords;
    /**
     * Static, so one player is shared by every instance of this screen; releasePlayer sets it back
     * to null after releasing it.
     */
    public static MediaPlayer mediaPlayer = null;

    com.google.android.gms.ads.InterstitialAd interstitialAd;
    static AdRequest bannerRequest;
    static AdView adView;
    static Context appContext;
    /**
     * Filled with englishWords[0] to [5] in onCreate, so selectedIndex n takes its title from
     * titles.get(n - 1).
     */
    final ArrayList<String> titles = new ArrayList<String>();
    final ArrayList<String> pendingTitles = new ArrayList<String>();

    // Maps the chosen language name to its language code
    public static String getLanguageCode(){
         // Each line overwrites code only when its name matches and otherwise keeps the earlier
         // value, so the result is the code of the one matching name, or null if none matches:
         // "German" gives "de", "English" gives null. String.valueOf turns a null languageName
         // into "null", which matches no name.
         String code = null;
         code =  (String.valueOf(AppState.languageName).equals("Danish")) ? "da": code;
         code =  (String.valueOf(AppState.languageName).equals("Finnish")) ? "fi": code;
         code =  (String.valueOf(AppState.languageName).equals("Swedish")) ? "sv": code;
         code =  (String.valueOf(AppState.languageName).equals("Norwegian")) ? "nb": code;
         code =  (String.valueOf(AppState.languageName).equals("Ukrainian")) ? "uk": code;
         code =  (String.valueOf(AppState.languageName).equals("Polish")) ? "pl": code;
         code =  (String.valueOf(AppState.languageName).equals("Dutch")) ? "nl": code;
         code =  (String.valueOf(AppState.languageName).equals("German")) ? "de": code;
         code =  (String.valueOf(AppState.languageName).equals("French")) ? "fr": code;
         code =  (String.valueOf(AppState.languageName).equals("Portuguese")) ? "pt": code;
         code =  (String.valueOf(AppState.languageName).equals("Spanish")) ? "es": code;
         code =  (String.valueOf(AppState.languageName).equals("Italian")) ? "it": code;
         code =  (String.valueOf(AppState.languageName).equals("Bulgarian")) ? "bg": code;
         code =  (String.valueOf(AppState.languageName).equals("Turkish")) ? "tr": code;
         code =  (String.valueOf(AppState.languageName).equals("Russian")) ? "ru": code;
         code =  (String.valueOf(AppState.languageName).equals("Japanese")) ? "ja": code;
         code =  (String.valueOf(AppState.languageName).equals("Korean")) ? "ko": code;
         code =  (String.valueOf(AppState.languageName).equals("Malay")) ? "ms": code;
         code =  (String.valueOf(AppState.languageName).equals("Indonesian")) ? "id": code;
         code =  (String.valueOf(AppState.languageName).equals("Filipino")) ? "fil": code;
         code =  (String.valueOf(AppState.languageName).equals("Arabic")) ? "ar": code;
         code =  (String.valueOf(AppState.languageName).equals("Serbian")) ? "sr": code;
         code =  (String.valueOf(AppState.languageName).equals("Romanian")) ? "ro": code;

        return code;
    }
    /**
     * Copies count translations starting at offset into leftColumn and leaves every rightColumn
     * entry empty. With offset 19 and count 60, leftColumn[0] is translations[19] and
     * leftColumn[59] is translations[78]. A count of 0 gives two empty arrays, and offset + count
     * past the end of translations throws ArrayIndexOutOfBoundsException.
     */
    public void loadLocalWords(int offset, int count){

        Integer currentIndex = 0;
        Integer realIndex;


        leftColumn = new String[count];
        rightColumn = new String[count];

        for (realIndex = offset; realIndex < (offset + count); realIndex = realIndex + 1) {
            leftColumn[currentIndex] = translations[realIndex] ;
            rightColumn[currentIndex] = "" ;
            currentIndex = currentIndex + 1;
        }

    }

    /**
     * Mirror of loadLocalWords: leftColumn is all empty strings and rightColumn takes
     * englishWords[offset] up to englishWords[offset + count - 1].
     */
    public void loadEnglishWords(int offset, int count){
        Integer currentIndex = 0;
        Integer realIndex;

        leftColumn = new String[count];
        rightColumn = new String[count];


        for (realIndex = offset; realIndex < (offset + count); realIndex = realIndex + 1) {
            leftColumn[currentIndex] = "" ;
            rightColumn[currentIndex] = englishWords[realIndex];
            currentIndex = currentIndex + 1;
        }
    }

    /**
     * Fills both columns from the same absolute index, so row i pairs translations[offset + i]
     * with englishWords[offset + i]; this is the layout onCreate shows first.
     */
    public void loadBothWords(int offset, int count){
        Integer currentIndex = 0;
        Integer realIndex;

        leftColumn = new String[count];
        rightColumn = new String[count];

        for (realIndex = offset; realIndex < (offset + count); realIndex = realIndex + 1) {
            leftColumn[currentIndex] = translations[realIndex] ;
            rightColumn[currentIndex] = englishWords[realIndex];
        currentIndex = currentIndex + 1;
        }
    }
    /**
     * Finishing after the start takes this screen off the back stack, so back on MainActivity does
     * not come here again. Both interstitial listeners, the home button and the exit menu item end
     * here.
     */
    public void goToMainActivity(){
        Intent intent = new Intent(Main2Activity.this, MainActivity.class);
        Main2Activity.this.startActivity(intent);
        Main2Activity.this.finish();
    }
    /**
     * The share text is the store link built from MainActivity.packageName, and the subject is
     * txt7 followed by BigTitle in parentheses.
     */
    public void shareApp()
    {
        String appPackageName = MainActivity.packageName;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String appMarketLink = "https://play.google.com/store/apps/details?id="+ appPackageName;

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.txt7) + "("+ getResources().getString(R.string.BigTitle) +")");
        shareIntent.putExtra(Intent.EXTRA_TEXT, appMarketLink);
        startActivity(Intent.createChooser(shareIntent, "share to:"));
    }
    /**
     * Nulling after release makes a second call do nothing, which matters because several exit
     * paths and onDestroy can each call it for the same player.
     */
    public void releasePlayer(){
        if(mediaPlayer !=null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Runs when the Audience Network banner reports an error: the Google AdView is shown at once
     * and loaded three seconds later. The ticks do nothing; only onFinish matters.
     */
    public void showBannerAd() {
        if (adView != null)
            adView.setVisibility(View.VISIBLE);
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                bannerRequest = new AdRequest.Builder()
                        .build();
                // adView is static and onDestroy sets it to null, so the timer can fire after this
                // screen is gone and find no view.
                if (adView != null)
                    adView.loadAd(bannerRequest);
            }
        }.start();
    }

    static int currentCount = 0;

    @Override
    public void onBackPressed() {
        // Frees the shared player before either path leaves this screen.
        releasePlayer();

        // On launch counts 3, 5 and 7, leaving goes through StoreUtils.showAdThenStart with both
        // interstitials. The listeners set in onCreate call goToMainActivity from
        // onInterstitialDismissed and onAdClosed.
        if (AppState.launchCount == 3 || AppState.launchCount == 5 || AppState.launchCount == 7) {

            StoreUtils.showAdThenStart(interstitialAd, fbInterstitial, AppState.currentActivity, AppState.mainIntent);

        } else {
            // On any other launch count, return to MainActivity at once with no ad.
            Intent intent = new Intent(this, MainActivity.class);
            finish();
            startActivity(intent);
        }
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
    }
    /**
     * Tag for every interstitial log line below.
     */
    private final String logTag = k.class.getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // Restored into a new process, this screen has no AppState from the splash: start over
        // from the splash, which sets it.
        if (AppState.appContext == null) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return;
        }
        // Must come before setContentView, which fixes the window features.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar for this window in addition to the title bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main2);
        // Set before any ad code, because the StoreUtils.showAdThenStart calls in back and home
        // handling pass it on.
        AppState.currentActivity = this;
        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        // Locks portrait; the interstitial preload at the end of onCreate runs only when the
        // current configuration is already portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rowLayout = findViewById(R.id.row22);
        homeButton = findViewById(R.id.imageButton222);
        firstButton = findViewById(R.id.button1111);
        secondButton = findViewById(R.id.button1222);
        thirdButton = findViewById(R.id.button1333);

        // The first two buttons share the txt29 label with suffixes 1 and 2 and show English only
        // and translation only; the third, labelled txt30, shows both columns again.
        firstButton.setText(getResources().getString(R.string.txt29)+"1");
        secondButton.setText(getResources().getString(R.string.txt29)+"2");
        thirdButton.setText(getResources().getString(R.string.txt30));

        adContainer = findViewById(R.id.linearADS4);
        adContainer.setVisibility(View.VISIBLE);
        // Initialises the Audience Network SDK before its banner and interstitial are created
        // below.
        AudienceNetworkAds.initialize(this);
        fbBanner = new com.facebook.ads.AdView(this, getResources().getString(R.string.adsIDbanner_FB), AdSize.d);
        // The banner is added to the container here, but it only loads when ads are enabled.
        adContainer.addView(fbBanner);

        fbBanner.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onAdLoaded(Ad adFB) {

            }

            @Override
            public void onError(Ad adFB, com.facebook.ads.AdError adError) {
                // Falls back to the Google banner whenever the Audience Network banner fails; the
                // other callbacks do nothing.
                showBannerAd();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });


        // adView is a static field, so each onCreate points it at this screen's view.
        adView = findViewById(R.id.ad_view333);
        // With ads on, the Google AdView stays hidden and only the FB banner is started. Without
        // them, the whole container is hidden and fbBanner.loadAd() is not called.
        if (AppState.adsEnabled) {
            if (adView != null)
                adView.setVisibility(View.GONE);

        if(fbBanner!= null)
            fbBanner.loadAd();

        }
        else{
            adContainer.setVisibility(View.GONE);
        }


        // Created on every onCreate, for this instance alone.
        fbInterstitial = new InterstitialAd(this, getResources().getString(R.string.interistial_FB));
        // Only dismissal moves on, to MainActivity; load errors and the other events are just
        // logged.
        fbInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad adFB) {
                Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!");

            }

            @Override
            public void onError(Ad adFB, com.facebook.ads.AdError adError) {
                Log.e(logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdClicked(Ad adFB) {
                Log.d(logTag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad adFB) {
                Log.d(logTag, "Interstitial ad impression logged!");
            }

            @Override
            public void onInterstitialDisplayed(Ad adFB) {
                Log.e(logTag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad adFB) {
                Log.e(logTag, "Interstitial ad dismissed.");
                goToMainActivity();
            }
        });

        // Google interstitial, with its unit id taken from resources; StoreUtils receives it along
        // with fbInterstitial.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interistial_ad_unit_id));

        adRequest = new AdRequest.Builder()
                .build();


        // onAdClosed mirrors onInterstitialDismissed above: closing the Google interstitial also
        // returns to MainActivity.
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void a() {
            }

            @Override
            public void onAdClosed() {
                goToMainActivity();

            }
        });

        // This activity is both the completion and the prepared listener, and both callbacks are
        // empty.
        mediaPlayer = new MediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(this);
        }
        if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener(this);
        }



        appContext = getApplicationContext();
        // Clearing first means titles holds exactly the six entries added below, at indices 0 to
        // 5.
        titles.clear();
        pendingTitles.clear();

        // The app's own language name, read from resources, that getLanguageCode turns into a
        // code.
        AppState.languageName = getResources().getString(R.string.ChoixDuLangue).toString();
        // The language tag gives current codes: "id" for Indonesian, where Android's getLanguage
        // gives the legacy "in".
        AppState.deviceLanguage = Locale.getDefault().toLanguageTag().split("-")[0];

        // Uses EnglishWordsOriginal when the device language equals the app's language code or is
        // English, otherwise EnglishWords. With languageName "German" and device tag "de-DE", "de"
        // matches; on a French device the same app takes EnglishWords. A null code becomes "null"
        // and matches no real tag.
        if ((String.valueOf(getLanguageCode()).equals(AppState.deviceLanguage)) || (String.valueOf(AppState.deviceLanguage).equals("en"))) {
            englishWords = getResources().getStringArray(R.array.EnglishWordsOriginal);

        } else {
            englishWords = getResources().getStringArray(R.array.EnglishWords);
        }


        translations = getResources().getStringArray(R.array.list2);


        titles.add(englishWords[0].toString());
        titles.add(englishWords[1].toString());
        titles.add(englishWords[2].toString());
        titles.add(englishWords[3].toString());
        titles.add(englishWords[4].toString());
        titles.add(englishWords[5].toString());
        soundIcon = R.drawable.soundicon;
        soundIcons = new Integer[]{soundIcon ,soundIcon ,soundIcon ,soundIcon ,soundIcon ,soundIcon ,soundIcon ,soundIcon ,soundIcon ,soundIcon ,soundIcon ,soundIcon ,soundIcon };


        // Each index maps to a fixed range: 1 reads 19 to 78, 2 reads 79 to 104, 3 reads 6 to 18,
        // 4 reads 105 to 108, 5 reads 117 to 128 and 6 reads 109 to 116, so the six lists cover 6
        // to 128 without overlap. For any other value no block runs and both column arrays are
        // still unset when the adapter is built.
        if (AppState.selectedIndex == 1) {
            setTitle(titles.get(0).toString());
            loadBothWords(19, 60);
            // Records the start of the shown range in AppState alongside the list itself.
            AppState.listOffset = 19;
        }


        if (AppState.selectedIndex == 2) {
            setTitle(titles.get(1).toString());
            loadBothWords(79, 26);
            AppState.listOffset = 79;
        }

        if (AppState.selectedIndex == 3) {
            setTitle(titles.get(2).toString());
            loadBothWords(6, 13);
            AppState.listOffset = 6;
        }

        if (AppState.selectedIndex == 4) {
            setTitle(titles.get(3).toString());
            loadBothWords(105, 4);
            AppState.listOffset = 105;
        }


        if (AppState.selectedIndex == 5) {
            setTitle(titles.get(4).toString());
            loadBothWords(117, 12);
            AppState.listOffset = 117;
        }

        if (AppState.selectedIndex == 6) {
            setTitle(titles.get(5).toString());
            loadBothWords(109, 8);
            AppState.listOffset = 109;
        }

        listView = findViewById(R.id.list66);
        // Binds the arrays just filled; each button below builds a new adapter the same way.
        adapter = new WordListAdapter(this, leftColumn, rightColumn);
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
        listView.invalidateViews();
        listView.setVisibility(View.VISIBLE);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (AppState.selectedIndex) {
                    case 0:
                        break;

                    case 1:
                        break;
                    case 2:
                        break;

                    case 3:
                        break;
                    case 4:
                        break;

                    case 5:
                        break;
                    case 6:
                        break;

                    case 7:
                    case 8:
                        break;
                }
            }
        });

        // Frees the player inline, the same way releasePlayer does.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer !=null){
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                // Same rule as onBackPressed: launch counts 3, 5 and 7 go through
                // StoreUtils.showAdThenStart with both interstitials.
                if(AppState.launchCount == 3 || AppState.launchCount==5 || AppState.launchCount == 7) {

                    StoreUtils.showAdThenStart(interstitialAd, fbInterstitial, AppState.currentActivity, AppState.mainIntent);

                }else{
                    // On other launch counts, leave with no ad.
                    goToMainActivity();
                }
            }
        });


        // Reloads the current list with only the English column filled, using the same offset and
        // count table as onCreate.
        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (AppState.selectedIndex) {
                    case 1:
                        setTitle(titles.get(0).toString());
                        loadEnglishWords(19, 60);
                        AppState.listOffset = 19;
                        break;
                    case 2:
                        setTitle(titles.get(1).toString());
                        loadEnglishWords(79, 26);
                        AppState.listOffset = 79;
                        break;
                    case 3:
                        setTitle(titles.get(2).toString());
                        loadEnglishWords(6, 13);
                        AppState.listOffset = 6;
                        break;

                    case 4:
                        setTitle(titles.get(3).toString());
                        loadEnglishWords(105, 4);
                        AppState.listOffset = 105;
                        break;
                    case 5:
                        setTitle(titles.get(4).toString());
                        loadEnglishWords(117, 12);
                        AppState.listOffset = 117;
                        break;
                    case 6:
                        setTitle(titles.get(5).toString());
                        loadEnglishWords(109, 8);
                        AppState.listOffset = 109;
                        break;

                }

                // A new adapter is needed because loadEnglishWords replaced both arrays and the
                // previous adapter still holds the old ones.
                adapter = new WordListAdapter(Main2Activity.this, leftColumn, rightColumn);
                adapter.notifyDataSetChanged();

                listView.setAdapter(adapter);
                listView.invalidateViews();

            }
        });

        // Reloads the current list with only the translation column filled, same ranges as
        // onCreate.
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (AppState.selectedIndex) {

                    case 1:
                        setTitle(titles.get(0).toString());
                        loadLocalWords(19, 60);
                        AppState.listOffset = 19;
                        break;

                    case 2:
                        setTitle(titles.get(1).toString());
                        loadLocalWords(79, 26);
                        AppState.listOffset = 79;
                        break;
                    case 3:
                        setTitle(titles.get(2).toString());
                        loadLocalWords(6, 13);
                        AppState.listOffset = 6;
                        break;

                    case 4:
                        setTitle(titles.get(3).toString());
                        loadLocalWords(105, 4);
                        AppState.listOffset = 105;
                        break;

                    case 5:
                        setTitle(titles.get(4).toString());
                        loadLocalWords(117, 12);
                        AppState.listOffset = 117;
                        break;
                    case 6:
                        setTitle(titles.get(5).toString());
                        loadLocalWords(109, 8);
                        AppState.listOffset = 109;
                        break;
                }

                // New adapter for the same reason as in the first button: the arrays were
                // replaced.
                adapter = new WordListAdapter(Main2Activity.this, leftColumn, rightColumn);
                adapter.notifyDataSetChanged();
                listView.setAdapter(adapter);
                listView.invalidateViews();

            }
        });


        // Restores the two-column view that onCreate shows first.
        thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (AppState.selectedIndex) {

                    case 1:
                        setTitle(titles.get(0).toString());
                        loadBothWords(19, 60);
                        AppState.listOffset = 19;
                        break;
                    case 2:
                        setTitle(titles.get(1).toString());
                        loadBothWords(79, 26);
                        AppState.listOffset = 79;
                        break;
                    case 3:
                        setTitle(titles.get(2).toString());
                        loadBothWords(6, 13);
                        AppState.listOffset = 6;
                        break;

                    case 4:
                        setTitle(titles.get(3).toString());
                        loadBothWords(105, 4);
                        AppState.listOffset = 105;
                        break;
                    case 5:
                        setTitle(titles.get(4).toString());
                        loadBothWords(117, 12);
                        AppState.listOffset = 117;
                        break;
                    case 6:
                        setTitle(titles.get(5).toString());
                        loadBothWords(109, 8);
                        AppState.listOffset = 109;
                        break;

                }

                // Rebinds the replaced arrays, as the other two buttons do.
                adapter = new WordListAdapter(Main2Activity.this, leftColumn, rightColumn);
                adapter.notifyDataSetChanged();
                listView.setAdapter(adapter);
                listView.invalidateViews();
            }
        });
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            // Preloads both interstitials so the back and home paths on launch counts 3, 5 and 7
            // have ads to show.
            StoreUtils.loadInterstitialAds(interstitialAd, fbInterstitial);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        if (AppState.storeName.equals("samsung")) {
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Destroys both Audience Network ads made in this onCreate, and frees the shared player.
        if(fbBanner!= null)
            fbBanner.destroy();
        if(fbInterstitial!= null)
            fbInterstitial.destroy();
        releasePlayer();
        if(adView!=null){
            // Clears the static field so it no longer keeps this screen's view, and a pending
            // showBannerAd timer finds null.
            adView=null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // The ids differ, so at most one of these three branches runs per tap; the super result is
        // always returned.
        if (id == R.id.action_rate) {
            StoreUtils.openPlayStore(getApplicationContext(), MainActivity.packageName);

        }

        // Releases the player, then leaves the same way as the interstitial listeners do.
        if (id == R.id.action_exit) {
            releasePlayer();
            goToMainActivity();
        }

        if (id == R.id.action_share_appli) {
            shareApp();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }
}
