/*
 * Reads a playlist file from popis.ghr in the Download folder and shows it as swipeable pages: a
 * favorites page first, then one page per parsed group, with a tab strip kept in step with the
 * pager. onCreate first restores saved favorites and the four name and URL pairs from shared
 * preferences, then sets up the banner and interstitial ads and the consent check. It then starts
 * a background parse and builds the pager and 40 placeholder tabs at once. When the parse ends,
 * onPostExecute stores the group count in the static lista, refreshes the adapter and calls
 * StaviNaziveTabova, which names or removes the placeholder tabs. Much of the state is static and
 * shared with the parser's static lists, so onDestroy resets it for the next launch.
 */
package com.elsaren.bracoiseka.bracoiseka;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Main2Activity extends AppCompatActivity {

    /**
     * Set to false on each onCreate and to true in onBackPressed and onDestroy, so it reads true
     * once this screen is being left.
     */
    public static boolean cancel;
    /**
     * When this is true at onResume and an interstitial is loaded, the ad is shown and the flag is
     * cleared. onCreate always starts it at false.
     */
    public static boolean player;
    /**
     * Root of shared external storage. The playlist path below is built from it, so the parsed
     * file is always Download/popis.ghr under this root.
     */
    static final File EXTERNAL_STORAGE = Environment.getExternalStorageDirectory();
    public static final File dir = new File(EXTERNAL_STORAGE.getPath() + "/Download");
    static final File filelista1 = new File(dir.getPath() + "/popis.ghr");

    /**
     * Saved favorites, filled by ucitajfavorite1 from JSON in shared preferences and reset to an
     * empty list in onDestroy. Being static, it belongs to the class and outlives any single
     * activity instance.
     */
    public static List<M3UItem> favoriti1 = new ArrayList<M3UItem>();
    /**
     * The number of parsed groups that the pager shows. It is set on the main thread once the
     * parse has ended, as the background parse fills mylist while the pager is already shown.
     */
    public static Integer lista = 0;

    /**
     * Static so the static showAd can reach it. Each onCreate replaces it with a new ad bound to
     * the new activity.
     */
    public static InterstitialAd mInterstitialAd;


    /**
     * Four name and URL pairs restored in onCreate from preference keys of the same names, with an
     * empty string for any key that was never saved.
     */
    public static String multiname1;
    public static String multiname2;
    public static String multiname3;
    public static String multiname4;
    public static String multiurl1;
    public static String multiurl2;
    public static String multiurl3;
    public static String multiurl4;
    /**
     * Reset to 1 on every onCreate, whatever value an earlier instance left in it.
     */
    public static int multistreambroj;

    /**
     * Written by ViewStateAdapter.getItemCount, which stores its latest page count here before
     * returning it.
     */
    Integer i;
    /**
     * Intent extra "Book", or 0 when the caller sent none.
     */
    public Integer result;
    /**
     * Intent extra "grupa", or 0 when absent. Being static, it keeps the value read by the latest
     * onCreate.
     */
    public static Integer grupa;

    public  ViewPager2 viewPager;
    /**
     * Stream on the playlist file, opened by the background task and handed straight to the
     * parser.
     */
    InputStream is;
    private FragmentManager fm;
    TabLayout tabLayout;
    /**
     * Preferences file named "shared preferences". It is assigned in onCreate before
     * ucitajfavorite1 runs, because that method reads from it.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    /**
     * Placeholder tabs at positions 1 to 39, one for each group page. StaviNaziveTabova gives each
     * a group name or removes it.
     */
    TabLayout.Tab tab1;
    TabLayout.Tab tab2;
    TabLayout.Tab tab3;
    TabLayout.Tab tab4;
    TabLayout.Tab tab5;
    TabLayout.Tab tab6;
    TabLayout.Tab tab7;
    TabLayout.Tab tab8;
    TabLayout.Tab tab9;
    TabLayout.Tab tab10;
    TabLayout.Tab tab11;
    TabLayout.Tab tab12;
    TabLayout.Tab tab13;
    TabLayout.Tab tab14;
    TabLayout.Tab tab15;
    TabLayout.Tab tab16;
    TabLayout.Tab tab17;
    TabLayout.Tab tab18;
    TabLayout.Tab tab19;
    TabLayout.Tab tab20;
    TabLayout.Tab tab21;
    TabLayout.Tab tab22;
    TabLayout.Tab tab23;
    TabLayout.Tab tab24;
    TabLayout.Tab tab25;
    TabLayout.Tab tab26;
    TabLayout.Tab tab27;
    TabLayout.Tab tab28;
    TabLayout.Tab tab29;
    TabLayout.Tab tab30;
    TabLayout.Tab tab31;
    TabLayout.Tab tab32;
    TabLayout.Tab tab33;
    TabLayout.Tab tab34;
    TabLayout.Tab tab35;
    TabLayout.Tab tab36;
    TabLayout.Tab tab37;
    TabLayout.Tab tab38;
    TabLayout.Tab tab39;


    /**
     * Always the first tab, at position 0, matching the MFavoriti page that createFragment makes
     * for position 0.
     */
    TabLayout.Tab tabfav;
    /**
     * Its parseFile fills static lists on M3UParserUniverzal, such as mylist. The tab names and
     * the page count are read from mylist.
     */
    final M3UParserUniverzal parseruniverzal = new M3UParserUniverzal();

    /**
     * Kept in a field because the listener must call show on this same form once it has loaded.
     */
    private ConsentForm consentForm;
    private AlertDialog mBrowser = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // Clears the flag that onBackPressed or onDestroy of an earlier instance may have left
        // true, since static fields survive from one instance to the next.
        cancel=false;
        multistreambroj = 1;


        // Must be assigned before ucitajfavorite1 runs further down, because that method reads
        // favorites from these preferences.
        sharedPreferences = getSharedPreferences("shared preferences", MODE_PRIVATE);
        multiname1 = sharedPreferences.getString("multiname1", "");
        multiname2 = sharedPreferences.getString("multiname2", "");
        multiname3 = sharedPreferences.getString("multiname3", "");
        multiname4 = sharedPreferences.getString("multiname4", "");
        multiurl1 = sharedPreferences.getString("multiurl1", "");
        multiurl2 = sharedPreferences.getString("multiurl2", "");
        multiurl3 = sharedPreferences.getString("multiurl3", "");
        multiurl4 = sharedPreferences.getString("multiurl4", "");


        MobileAds.initialize(this,
                "YOUR_ADMOB_APP_ID");
        // The banner first loads with a default request. The consent callback may load it again
        // later with a non-personalized request.
        AdView ad = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);

        player = false;//dali player stopiran

        // A new interstitial is made on each onCreate. The listener below requests a fresh ad
        // after each close, so showAd and onResume normally find one loaded.
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        AdRequest adRequest1 = new AdRequest.Builder().build();


        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest1);
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {

                // An interstitial can be shown only once, so a new ad is requested as soon as one
                // closes. This lets the next showAd or onResume find a loaded ad.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        //GOOGLE CONSENT***********************************************************************************************
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"YOUR_PUBLISHER_ID"};

        // The consent update runs asynchronously. Its result arrives in this listener later, after
        // onCreate has already gone on to start the parse and build the pager.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {

                // Taken only when the location is known to be outside the EEA and the status is
                // PERSONALIZED.
                if (!ConsentInformation.getInstance(getApplicationContext()).isRequestLocationInEeaOrUnknown() && (consentStatus == ConsentStatus.PERSONALIZED || consentStatus == ConsentStatus.PERSONALIZED)) {

                    // The banner is loaded again with a non-personalized request before the form
                    // is shown.
                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");
                    AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    ad.loadAd(request);
                    displayConsentForm();
                }

                // An unknown status, whatever the location, gets the same non-personalized banner
                // and the consent form. A status can't be both PERSONALIZED and UNKNOWN, so at
                // most one of the two branches runs per update.
                if (consentStatus == ConsentStatus.UNKNOWN) {

                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");
                    AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    ad.loadAd(request);
                    displayConsentForm();
                }

            }

            @Override
            public void onFailedToUpdateConsentInfo(String s) {
                // On failure only a log entry is written. The banner keeps its earlier request and
                // no form is shown.
                Log.e("ERROR", s);

            }
        });
        // end of google consent************************************************************************************

        Intent intent = getIntent();
        // Both extras default to 0 when the starting intent lacks them.
        result = intent.getIntExtra("Book", 0);
        grupa = intent.getIntExtra("grupa", 0);


            // Favorites load synchronously here, unlike the groups, which are parsed in the
            // background on the next step.
            ucitajfavorite1();



        // Parses the playlist off the main thread. The pager below is built at once with the
        // fallback count of 2 and grows only when onPostExecute sets lista.
        new _loadFilelista1().execute(filelista1.getPath());


        fm = getSupportFragmentManager();
        // The adapter is given the activity's fragment manager and lifecycle, and it adds and
        // removes page fragments through them.
        ViewStateAdapter adapter = new ViewStateAdapter(fm, getLifecycle());
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(adapter);
        tabLayout = findViewById(R.id.tabs);


        tabfav = tabLayout.newTab();
        tabfav.setText("FAVORITES");
        tabLayout.addTab(tabfav);


        // Tabs 1 to 39 start with no text and get their group names later in StaviNaziveTabova.
        // Together with tabfav, this gives 40 tabs. A 40th group has the 41st page, with no tab.
        tab1 = tabLayout.newTab();
        tab1.setText("");
        tabLayout.addTab(tab1);

        tab2 = tabLayout.newTab();
        tab2.setText("");
        tabLayout.addTab(tab2);

        tab3 = tabLayout.newTab();
        tab3.setText("");
        tabLayout.addTab(tab3);

        tab4 = tabLayout.newTab();
        tab4.setText("");
        tabLayout.addTab(tab4);

        tab5 = tabLayout.newTab();
        tab5.setText("");
        tabLayout.addTab(tab5);

        tab6 = tabLayout.newTab();
        tab6.setText("");
        tabLayout.addTab(tab6);

        tab7 = tabLayout.newTab();
        tab7.setText("");
        tabLayout.addTab(tab7);

        tab8 = tabLayout.newTab();
        tab8.setText("");
        tabLayout.addTab(tab8);

        tab9 = tabLayout.newTab();
        tab9.setText("");
        tabLayout.addTab(tab9);

        tab10 = tabLayout.newTab();
        tab10.setText("");
        tabLayout.addTab(tab10);

        tab11 = tabLayout.newTab();
        tab11.setText("");
        tabLayout.addTab(tab11);

        tab12 = tabLayout.newTab();
        tab12.setText("");
        tabLayout.addTab(tab12);

        tab13 = tabLayout.newTab();
        tab13.setText("");
        tabLayout.addTab(tab13);

        tab14 = tabLayout.newTab();
        tab14.setText("");
        tabLayout.addTab(tab14);

        tab15 = tabLayout.newTab();
        tab15.setText("");
        tabLayout.addTab(tab15);

        tab16 = tabLayout.newTab();
        tab16.setText("");
        tabLayout.addTab(tab16);

        tab17 = tabLayout.newTab();
        tab17.setText("");
        tabLayout.addTab(tab17);

        tab18 = tabLayout.newTab();
        tab18.setText("");
        tabLayout.addTab(tab18);

        tab19 = tabLayout.newTab();
        tab19.setText("");
        tabLayout.addTab(tab19);

        tab20 = tabLayout.newTab();
        tab20.setText("");
        tabLayout.addTab(tab20);

        tab21 = tabLayout.newTab();
        tab21.setText("");
        tabLayout.addTab(tab21);

        tab22 = tabLayout.newTab();
        tab22.setText("");
        tabLayout.addTab(tab22);

        tab23 = tabLayout.newTab();
        tab23.setText("");
        tabLayout.addTab(tab23);

        tab24 = tabLayout.newTab();
        tab24.setText("");
        tabLayout.addTab(tab24);

        tab25 = tabLayout.newTab();
        tab25.setText("");
        tabLayout.addTab(tab25);

        tab26 = tabLayout.newTab();
        tab26.setText("");
        tabLayout.addTab(tab26);

        tab27 = tabLayout.newTab();
        tab27.setText("");
        tabLayout.addTab(tab27);

        tab28 = tabLayout.newTab();
        tab28.setText("");
        tabLayout.addTab(tab28);

        tab29 = tabLayout.newTab();
        tab29.setText("");
        tabLayout.addTab(tab29);

        tab30 = tabLayout.newTab();
        tab30.setText("");
        tabLayout.addTab(tab30);

        tab31 = tabLayout.newTab();
        tab31.setText("");
        tabLayout.addTab(tab31);

        tab32 = tabLayout.newTab();
        tab32.setText("");
        tabLayout.addTab(tab32);

        tab33 = tabLayout.newTab();
        tab33.setText("");
        tabLayout.addTab(tab33);

        tab34 = tabLayout.newTab();
        tab34.setText("");
        tabLayout.addTab(tab34);

        tab35 = tabLayout.newTab();
        tab35.setText("");
        tabLayout.addTab(tab35);

        tab36 = tabLayout.newTab();
        tab36.setText("");
        tabLayout.addTab(tab36);

        tab37 = tabLayout.newTab();
        tab37.setText("");
        tabLayout.addTab(tab37);

        tab38 = tabLayout.newTab();
        tab38.setText("");
        tabLayout.addTab(tab38);

        tab39 = tabLayout.newTab();
        tab39.setText("");
        tabLayout.addTab(tab39);


        // Tab clicks move the pager, and page swipes select the tab in the callback below, keeping
        // both at the same position. The two don't call each other in a loop: selecting a tab that
        // is already selected goes to the empty onTabReselected, and moving to the current page
        // changes nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position n maps to page n: 0 is favorites and n from 1 up is group n-1.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                // getTabAt gives null for a position with no tab, such as page 40 when 40 or more
                // groups exist, since only 40 tabs are ever added.
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });

        // Opens on the first group page rather than on favorites, with no animation. Position 1
        // always exists because getItemCount never reports fewer than 2 pages, and the callback
        // above then selects tab1.
        viewPager.setCurrentItem(1, false);

    }


    private void displayConsentForm() {
        consentForm = new ConsentForm.Builder(this, getAppsPrivacyPolicy())
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // The form can be shown only after it has loaded, so show is called from
                        // here and not right after load.
                        consentForm.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // The chosen status is only logged. The banner isn't reloaded after the
                        // form closes.
                        Log.d("Consent","Status : " + consentStatus);

                    }

                    @Override
                    public void onConsentFormError(String s) {
                        Log.e("Error", s);
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        // Loading is asynchronous. onConsentFormLoaded above shows the form once it is ready.
        consentForm.load();


    }

       /**
        * Returns null if the URL literal is malformed, after printing the stack trace. The form
        * builder then receives null as its privacy URL.
        */
       private URL getAppsPrivacyPolicy() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("http://www.app-privacy.example/privacy-policy/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return privacyUrl;
    }








    /**
     * Replaces favoriti1 with the list decoded from the JSON stored under key "favoriti1". A
     * missing or empty value gives a new empty list. Otherwise Gson decodes through a TypeToken,
     * because a plain List.class would lose the M3UItem element type to erasure.
     */
    public void ucitajfavorite1(){

        Gson gson = new Gson();//učitaj favorite
        String json = sharedPreferences.getString("favoriti1", "");
        if (json.isEmpty()) {
            favoriti1 = new ArrayList<M3UItem>();
        } else {

            java.lang.reflect.Type type = new TypeToken<List<M3UItem>>() {
            }.getType();
            favoriti1 = gson.fromJson(json, type);
        }

    }



    /**
     * Static so it can be called without an instance, and it uses the ad made by the latest
     * onCreate. When no ad is loaded it only logs and requests nothing. The onAdClosed listener is
     * what requests new ads.
     */
    public static void showAd(){//PRIKAŽI ADD********************************

        // check if the interstitial is loaded or not
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            // show the interstitial
            mInterstitialAd.show();
        } else {

            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

    }


    /**
     * Names the group tabs once the background parse has filled M3UParserUniverzal.mylist. It is
     * called when the parse ends.
     */
    public void StaviNaziveTabova(){
        // group names are parsed in the background; name or drop the tabs after a short delay
        final Handler handler = new Handler();
        // The runnable runs on the main thread after 1000 ms, with the parse already ended.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // If the parse yielded no groups, no tab is touched: all 39 blank tabs stay, while
                // the pager has only 2 pages because lista is 0.
                if(!M3UParserUniverzal.mylist.isEmpty()){

                    // Each block names tab n from mylist entry n-1 when the list is long enough
                    // and that entry isn't empty, and removes the tab otherwise. For example, with
                    // 3 groups, tabs 1 to 3 get names and tabs 4 to 39 are removed, leaving 4 tabs
                    // for the 4 pages that getItemCount reports.
                    if (M3UParserUniverzal.mylist.size() >= 1 && !M3UParserUniverzal.mylist.get(0).isEmpty()) {
                        tab1.setText(M3UParserUniverzal.mylist.get(0));
                    } else {
                        // Removing a tab shifts the positions of the tabs after it. The positions
                        // stay in step with the pager because removals happen only at the end of
                        // the list: the parser makes no group of an empty title.
                        tabLayout.removeTab(tab1);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 2 && !M3UParserUniverzal.mylist.get(1).isEmpty()) {
                        tab2.setText(M3UParserUniverzal.mylist.get(1));
                    } else {
                        tabLayout.removeTab(tab2);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 3 && !M3UParserUniverzal.mylist.get(2).isEmpty()) {
                        tab3.setText(M3UParserUniverzal.mylist.get(2));
                    } else {
                        tabLayout.removeTab(tab3);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 4 && !M3UParserUniverzal.mylist.get(3).isEmpty()) {
                        tab4.setText(M3UParserUniverzal.mylist.get(3));
                    } else {
                        tabLayout.removeTab(tab4);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 5 && !M3UParserUniverzal.mylist.get(4).isEmpty()) {
                        tab5.setText(M3UParserUniverzal.mylist.get(4));
                    } else {
                        tabLayout.removeTab(tab5);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 6 && !M3UParserUniverzal.mylist.get(5).isEmpty()) {
                        tab6.setText(M3UParserUniverzal.mylist.get(5));
                    } else {
                        tabLayout.removeTab(tab6);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 7 && !M3UParserUniverzal.mylist.get(6).isEmpty()) {
                        tab7.setText(M3UParserUniverzal.mylist.get(6));
                    } else {
                        tabLayout.removeTab(tab7);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 8 && !M3UParserUniverzal.mylist.get(7).isEmpty()) {
                        tab8.setText(M3UParserUniverzal.mylist.get(7));
                    } else {
                        tabLayout.removeTab(tab8);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 9 && !M3UParserUniverzal.mylist.get(8).isEmpty()) {
                        tab9.setText(M3UParserUniverzal.mylist.get(8));
                    } else {
                        tabLayout.removeTab(tab9);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 10 && !M3UParserUniverzal.mylist.get(9).isEmpty()) {
                        tab10.setText(M3UParserUniverzal.mylist.get(9));
                    } else {
                        tabLayout.removeTab(tab10);
                    }

                    // For this tab and the next, the entry is checked for null instead of for
                    // emptiness. An empty 11th or 12th name therefore leaves a blank tab in place
                    // instead of removing it.
                    if (M3UParserUniverzal.mylist.size() >= 11 && M3UParserUniverzal.mylist.get(10) != null) {
                        tab11.setText(M3UParserUniverzal.mylist.get(10));
                    } else {
                        tabLayout.removeTab(tab11);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 12 && M3UParserUniverzal.mylist.get(11) != null) {
                        tab12.setText(M3UParserUniverzal.mylist.get(11));
                    } else {
                        tabLayout.removeTab(tab12);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 13 && !M3UParserUniverzal.mylist.get(12).isEmpty()) {
                        tab13.setText(M3UParserUniverzal.mylist.get(12));
                    } else {
                        tabLayout.removeTab(tab13);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 14 && !M3UParserUniverzal.mylist.get(13).isEmpty()) {
                        tab14.setText(M3UParserUniverzal.mylist.get(13));
                    } else {
                        tabLayout.removeTab(tab14);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 15 && !M3UParserUniverzal.mylist.get(14).isEmpty()) {
                        tab15.setText(M3UParserUniverzal.mylist.get(14));
                    } else {
                        tabLayout.removeTab(tab15);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 16 && !M3UParserUniverzal.mylist.get(15).isEmpty()) {
                        tab16.setText(M3UParserUniverzal.mylist.get(15));
                    } else {
                        tabLayout.removeTab(tab16);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 17 && !M3UParserUniverzal.mylist.get(16).isEmpty()) {
                        tab17.setText(M3UParserUniverzal.mylist.get(16));
                    } else {
                        tabLayout.removeTab(tab17);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 18 && !M3UParserUniverzal.mylist.get(17).isEmpty()) {
                        tab18.setText(M3UParserUniverzal.mylist.get(17));
                    } else {
                        tabLayout.removeTab(tab18);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 19 && !M3UParserUniverzal.mylist.get(18).isEmpty()) {
                        tab19.setText(M3UParserUniverzal.mylist.get(18));
                    } else {
                        tabLayout.removeTab(tab19);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 20 && !M3UParserUniverzal.mylist.get(19).isEmpty()) {
                        tab20.setText(M3UParserUniverzal.mylist.get(19));
                    } else {
                        tabLayout.removeTab(tab20);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 21 && !M3UParserUniverzal.mylist.get(20).isEmpty()) {
                        tab21.setText(M3UParserUniverzal.mylist.get(20));
                    } else {
                        tabLayout.removeTab(tab21);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 22 && !M3UParserUniverzal.mylist.get(21).isEmpty()) {
                        tab22.setText(M3UParserUniverzal.mylist.get(21));
                    } else {
                        tabLayout.removeTab(tab22);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 23 && !M3UParserUniverzal.mylist.get(22).isEmpty()) {
                        tab23.setText(M3UParserUniverzal.mylist.get(22));
                    } else {
                        tabLayout.removeTab(tab23);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 24 && !M3UParserUniverzal.mylist.get(23).isEmpty()) {
                        tab24.setText(M3UParserUniverzal.mylist.get(23));
                    } else {
                        tabLayout.removeTab(tab24);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 25 && !M3UParserUniverzal.mylist.get(24).isEmpty()) {
                        tab25.setText(M3UParserUniverzal.mylist.get(24));
                    } else {
                        tabLayout.removeTab(tab25);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 26 && !M3UParserUniverzal.mylist.get(25).isEmpty()) {
                        tab26.setText(M3UParserUniverzal.mylist.get(25));
                    } else {
                        tabLayout.removeTab(tab26);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 27 && !M3UParserUniverzal.mylist.get(26).isEmpty()) {
                        tab27.setText(M3UParserUniverzal.mylist.get(26));
                    } else {
                        tabLayout.removeTab(tab27);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 28 && !M3UParserUniverzal.mylist.get(27).isEmpty()) {
                        tab28.setText(M3UParserUniverzal.mylist.get(27));
                    } else {
                        tabLayout.removeTab(tab28);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 29 && !M3UParserUniverzal.mylist.get(28).isEmpty()) {
                        tab29.setText(M3UParserUniverzal.mylist.get(28));
                    } else {
                        tabLayout.removeTab(tab29);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 30 && !M3UParserUniverzal.mylist.get(29).isEmpty()) {
                        tab30.setText(M3UParserUniverzal.mylist.get(29));
                    } else {
                        tabLayout.removeTab(tab30);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 31 && !M3UParserUniverzal.mylist.get(30).isEmpty()) {
                        tab31.setText(M3UParserUniverzal.mylist.get(30));
                    } else {
                        tabLayout.removeTab(tab31);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 32 && !M3UParserUniverzal.mylist.get(31).isEmpty()) {
                        tab32.setText(M3UParserUniverzal.mylist.get(31));
                    } else {
                        tabLayout.removeTab(tab32);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 33 && !M3UParserUniverzal.mylist.get(32).isEmpty()) {
                        tab33.setText(M3UParserUniverzal.mylist.get(32));
                    } else {
                        tabLayout.removeTab(tab33);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 34 && !M3UParserUniverzal.mylist.get(33).isEmpty()) {
                        tab34.setText(M3UParserUniverzal.mylist.get(33));
                    } else {
                        tabLayout.removeTab(tab34);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 35 && !M3UParserUniverzal.mylist.get(34).isEmpty()) {
                        tab35.setText(M3UParserUniverzal.mylist.get(34));
                    } else {
                        tabLayout.removeTab(tab35);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 36 && !M3UParserUniverzal.mylist.get(35).isEmpty()) {
                        tab36.setText(M3UParserUniverzal.mylist.get(35));
                    } else {
                        tabLayout.removeTab(tab36);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 37 && !M3UParserUniverzal.mylist.get(36).isEmpty()) {
                        tab37.setText(M3UParserUniverzal.mylist.get(36));
                    } else {
                        tabLayout.removeTab(tab37);
                    }

                    if (M3UParserUniverzal.mylist.size() >= 38 && !M3UParserUniverzal.mylist.get(37).isEmpty()) {
                        tab38.setText(M3UParserUniverzal.mylist.get(37));
                    } else {
                        tabLayout.removeTab(tab38);
                    }

                    // With 39 or more groups every placeholder tab is kept and named. Groups
                    // beyond the 39th have no tab, though the 40th still gets a page.
                    if (M3UParserUniverzal.mylist.size() >= 39 && !M3UParserUniverzal.mylist.get(38).isEmpty()) {
                        tab39.setText(M3UParserUniverzal.mylist.get(38));
                    } else {
                        tabLayout.removeTab(tab39);
                    }

                }
            }
        }, 1000);

    }





    @Override
    public void onBackPressed() {
        // Set before super, so the flag already reads true while the activity finishes.
        cancel = true;
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // These lists and flags are static, so they outlive this instance. Resetting them here
        // means a new Main2Activity starts with no old groups, favorites or page count.
        favoriti1 = new ArrayList<M3UItem>();
        M3UParserUniverzal.mylist = new ArrayList<>();
        M3UParserUniverzal.listagrupa = new ArrayList<>();
        M3UParserUniverzal.sviplaylist = new M3UPlaylist();
        // Cleared together with the lists, so the parser state starts afresh for the next parse.
        M3UParserUniverzal.kraj = false;
        cancel = true;
        // Restores the fallback of 2 pages for the pager of the next instance until its own parse
        // ends.
        lista = 0;
        super.onDestroy();
    }



    void loader(String file) {

    }


    @Override
    public void onResume() {
        super.onResume();
        if (player) {//ako je izašao iz playera prikazi add-a kod povratka u main

            Log.e("Google", "resume: ");
            // If no ad is loaded yet, player stays true, so a later onResume tries again.
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                player = false;

            }
        }
    }



    /**
     * Reads and parses the file named by its single argument on a background thread, then reports
     * back on the main thread in onPostExecute.
     */
    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Boolean doInBackground(String... strings) {
            // Any exception, such as a missing or unreadable file, is logged and makes the task
            // return false.
            try {
                is = new FileInputStream(new File(strings[0]));
                parseruniverzal.parseFile(is);
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return false;
        }


        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // The pager and the tabs learn of the groups only now, on the main thread, however
            // long the parse took. The tabs are all added by then, and the delayed runnable
            // renames or removes them.
            lista = M3UParserUniverzal.mylist.size();
            // notifyDataSetChanged makes the pager call getItemCount again, now with lista set to
            // the parsed group count.
            viewPager.getAdapter().notifyDataSetChanged();
            // Runs whatever doInBackground returned. When mylist is empty, the delayed runnable
            // leaves every tab unchanged.
            StaviNaziveTabova();
        }
    }




    /**
     * Maps pager positions to fragments: position 0 is favorites, and position p from 1 to 40 is
     * group p-1. The page count comes from the static lista.
     */
    private class ViewStateAdapter extends FragmentStateAdapter {


        public ViewStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        public  ViewStateAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            // Position p from 1 to 40 passes group index p-1 to MX.newInstance. For example,
            // position 5 gives index 4.
            switch (position){
                case 0:
                    return new MFavoriti();

                case 1:
                    return MX.newInstance(0);

                case 2:
                    return MX.newInstance(1);

                case 3:
                    return MX.newInstance(2);

                case 4:
                    return MX.newInstance(3);

                case 5:
                    return MX.newInstance(4);

                case 6:
                    return MX.newInstance(5);

                case 7:
                    return MX.newInstance(6);


                case 8:
                    return MX.newInstance(7);

                case 9:
                    return MX.newInstance(8);

                case 10:
                    return MX.newInstance(9);

                case 11:
                    return MX.newInstance(10);

                case 12:
                    return MX.newInstance(11);

                case 13:
                    return MX.newInstance(12);

                case 14:
                    return MX.newInstance(13);

                case 15:
                    return MX.newInstance(14);

                case 16:
                    return MX.newInstance(15);

                case 17:
                    return MX.newInstance(16);

                case 18:
                    return MX.newInstance(17);

                case 19:
                    return MX.newInstance(18);

                case 20:
                    return MX.newInstance(19);

                case 21:
                    return MX.newInstance(20);

                case 22:
                    return MX.newInstance(21);

                case 23:
                    return MX.newInstance(22);

                case 24:
                    return MX.newInstance(23);

                case 25:
                    return MX.newInstance(24);

                case 26:
                    return MX.newInstance(25);

                case 27:
                    return MX.newInstance(26);

                case 28:
                    return MX.newInstance(27);

                case 29:
                    return MX.newInstance(28);

                case 30:
                    return MX.newInstance(29);

                case 31:
                    return MX.newInstance(30);

                case 32:
                    return MX.newInstance(31);

                case 33:
                    return MX.newInstance(32);

                case 34:
                    return MX.newInstance(33);

                case 35:
                    return MX.newInstance(34);

                case 36:
                    return MX.newInstance(35);

                case 37:
                    return MX.newInstance(36);

                case 38:
                    return MX.newInstance(37);

                case 39:
                    return MX.newInstance(38);

                case 40:
                    return MX.newInstance(39);


            }
            // Reached only for positions above 40, which getItemCount never allows since its
            // maximum is 41 pages.
            return null;
        }

        /**
         * Page count is the number of groups plus one for the favorites page, and never less than
         * 2 or more than the 41 pages that createFragment makes. For example, 5 parsed groups give
         * 6 pages (favorites plus 5 groups), while an empty list still gives 2 pages so the page
         * at position 1 exists.
         */
        @Override
        public int getItemCount() {
            // Until the parse has ended, lista is 0 and the fallback of 2 applies. Once lista is
            // set, the inner check is always true, because a non-zero count is at least one.
            if(lista != 0){
            if (lista>=1){
                // For example, lista 45 gives min(45, 40)+1 = 41 pages, the last one at position
                // 40. lista 3 gives 4 pages.
                i = Math.min(lista, 40)+1;
            }else {
                i=2;
            }}else {
                i=2;
            }
            // The same value is also kept in the activity field i.
            return i;
        }
    }
}
