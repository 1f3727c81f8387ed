/*
 * Shows a fixed list of song titles in a list view, with an adaptive banner ad in a container and
 * an interstitial ad loaded in the background. onCreate builds the titles, copies them into the
 * static setNames array, attaches and loads the banner, starts ad initialization and the first
 * interstitial load, then wires the list. A tap saves the title and position in fields; if an
 * interstitial is ready it is shown, and the player activity is started from that ad's dismiss or
 * show-failure callback, otherwise the player starts at once. Those callbacks clear the used ad
 * and request another, and the banner follows the activity lifecycle.
 */
package com.example.myapplication;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Replaced by a new list on every setSongs call; holds the titles in display order, so index 0
     * is the title prefixed "1-".
     */
    ArrayList<String> songs;
    /**
     * Array copy of the titles made in onCreate; being static it is reached through the class
     * rather than an instance, and each onCreate replaces it.
     */
    static String[] setNames;
    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * Null until a load succeeds, and set back to null after the ad is dismissed, fails to show or
     * fails to load; the click handler uses null to choose between showing the ad and opening the
     * player directly.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Used only by InterstitialAd.load; the banner takes its unit ID from a string resource
     * instead.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Saved by the click handler so the ad callbacks, which run later, can rebuild the same player
     * extras.
     */
    private String selectedItem;
    private int selectedPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Log.v(MainActivity.class.getSimpleName(),"HERE IAM");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSongs();
        // toArray fills a presized array of exactly the right length and returns that same array;
        // with 110 titles it holds 110 entries.
        setNames = new String[this.songs.size()];
        setNames = this.songs.toArray(setNames);
        adContainerView = findViewById(R.id.ad_view_container);
        // The banner view is created in code, so it needs its unit ID set and must be added to the
        // container before it can load and be seen.
        adView=new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainerView.addView(adView);
        // Must follow the lines above, because loadBanner sizes and loads the adView created
        // there.
        loadBanner();
        // The listener does nothing, and neither the banner load before it nor the interstitial
        // load after it waits for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Starts the first interstitial fetch so one may be ready by the first tap.
        loadAd();
        ListView listView=findViewById(R.id.list_item);
        // The adapter gets the list from a second setSongs call, which also replaces the songs
        // field; the contents are the same, so row positions still match setNames.
        CustomListView adapter = new CustomListView(this,this.setSongs());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                selectedItem = (String) adapterView.getItemAtPosition(position);

                getApplicationContext();

                // Kept with selectedItem because the ad callbacks in loadAd rebuild the intent
                // from these two fields.
                selectedPosition = position;
                final Intent myintent=new Intent(MainActivity.this,MusicPlayer.class);
                // These extra keys must stay the same as the ones set in the callbacks in loadAd,
                // since either path may start the player.
                myintent.putExtra("songKeyName",selectedItem);
                myintent.putExtra("keyPosition",position);

                // Show the interstitial first; the player is opened once it is dismissed.
                if (mInterstitialAd != null) {
                    // show returns at once; the player is started by the callback set in loadAd,
                    // so it is not started here as well.
                    mInterstitialAd.show(MainActivity.this);
                } else {
                    startActivity(myintent);
                }
            }

        });
    }

    /**
     * Builds a default request, applies the width-based size from getAdSize, then loads; the size
     * has to be set before loadAd is called on the view.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder().build();

        // Get the ad size.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    @Override
    protected void onPause() {
        // The banner is paused before the superclass call and resumed after it, so the ad pauses
        // and resumes together with the activity.
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity is torn down.
        adView.destroy();
        super.onDestroy();
    }


    /**
     * Takes a View so it can be bound as a click handler from a layout; opens the developer page
     * through an ACTION_VIEW intent.
     */
    public void moreapps(View view) {

        Intent moreapp = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=Sample Studio"));
        startActivity(moreapp);
    }

    public void rateapps(View view) {


        Intent rateapp = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
        startActivity(rateapp);

    }

    /**
     * On success the ad is stored and given callbacks that, when it closes or cannot show, clear
     * the field, open the player with the saved selection and request the next ad. On load failure
     * the field stays null, so taps go straight to the player, and no later request is made by
     * this class except from onCreate.
     */
    public void loadAd(){

        AdRequest adRequest=new AdRequest.Builder().build();

        InterstitialAd.load(this,AD_UNIT_ID,adRequest,new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd=interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // A shown interstitial cannot be shown again.
                        mInterstitialAd=null;

                        // The intent is rebuilt from selectedItem and selectedPosition because the
                        // one built in the click handler is not reachable here.
                        Intent myintent=new Intent(MainActivity.this,MusicPlayer.class);
                        myintent.putExtra("songKeyName",selectedItem);
                        myintent.putExtra("keyPosition",selectedPosition);
                        startActivity(myintent);
                        loadAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd=null;

                        Intent myintent=new Intent(MainActivity.this,MusicPlayer.class);
                        myintent.putExtra("songKeyName",selectedItem);
                        myintent.putExtra("keyPosition",selectedPosition);
                        startActivity(myintent);
                        loadAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Leaving the field null makes the next tap start the player directly.
                mInterstitialAd=null;
            }
        });

    }
    /**
     * Converts the screen width from pixels to density-independent pixels and asks for an anchored
     * adaptive banner of that width in the current orientation; for example 1080 px at density
     * 2.75 gives 392.7, truncated to 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The int cast truncates rather than rounds, so the banner is never wider than the screen.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Detaches the adapter, so the list shows no rows until one is set again.
     */
    @Override
    public void onClick(View view) {

        ListView listView=findViewById(R.id.list_item);
        listView.setAdapter(null);

    }
    /**
     * Each call allocates a new list, assigns it to songs and returns that same object. The number
     * prefixes start at 1 while list positions start at 0, so tapping "1-..." gives position 0.
     */
    public ArrayList<String> setSongs(){
        songs=new ArrayList<>();
        songs.add("1-Burak Bulut & Kurtuluş Kuş - 2L");
        songs.add("2-Mabel Matiz - Aferin");
        songs.add("3-İrem Derici - Affeder mi Aşk Bizi  ");
        songs.add("4-KÖFN - Al Aramızdan");
        songs.add("5-Semicenk & Funda Arar - Al Sevgilim");
        songs.add("6-Burak Bulut & Kurtuluş Kuş & İrem Derici - Alev Alev");
        songs.add("7-Emir Can İğrek - Ali Cabbar");
        songs.add("8-Mert Demir feat. Mabel Matiz - Antidepresan");
        songs.add("9-İrem Derici - Ara Sıra  ");
        songs.add("10-Sefo - ARABA  ");
        songs.add("11-Kurtuluş Kuş - Aslan Gibi");
        songs.add("12-Burak Bulut & Kurtuluş Kuş - Aşk Bana Yaramıyor");
        songs.add("13-Sezer Sarıgöz - Bakma Bana Öyle");
        songs.add("14-Bilal Hancı & Zehra - Bal");
        songs.add("15-Aleyna Tilki - Başıma Belasın");
        songs.add("16-Dedublüman - Belki - Akustik  ");
        songs.add("17-Sefo - beni beni");
        songs.add("18-KÖFN - Bi' Tek Ben Anlarım -");
        songs.add("19-KÖFN x Yıldız Tilbe - Bi' Tek Ben Anlarım  ");
        songs.add("20-Burak Bulut & Kurtuluş Kuş - Bipolar");
        songs.add("21-Ebru Gündeş - Bir Sebebi Var  ");
        songs.add("22-İrem Derici - Bitter");
        songs.add("23-Ebru Gündeş - Bodrum  ");
        songs.add("24-Sefo, Reynmen - Bonita  ");
        songs.add("25-Uzi - Caney");
        songs.add("26-Sakiler - Canıma Minnet");
        songs.add("27-Semicenk & Rast - Canın Sağ Olsun");
        songs.add("28-Kerim Araz - Cesaretim Yok");
        songs.add("29-Simge & - Çapkınca");
        songs.add("30-Semicenk & Mustafa Ceceli - Dayan");
        songs.add("31-Kerim Araz & Sevgim Yılmaz - Dayanamıyorum");
        songs.add("32-Kurtuluş Kuş & Burak Bulut - Denedim Deme");
        songs.add("33-Madrigal - Dip");
        songs.add("34-Melike Şahin - Diva Yorgun");
        songs.add("35-Bilal SONSES - Dön Diyemem  ");
        songs.add("36-Ersay Üner - Duysun");
        songs.add("37-Mabel Matiz - Düldül  ");
        songs.add("38-Sinan Akçıl & İrem Derici & Mustafa Ceceli - Efkar Gecesi");
        songs.add("39-Kurtuluş Kuş & Burak Bulut - Es Deli Deli");
        songs.add("40-Mabel Matiz - Fan");
        songs.add("41-Hadise - Feryat");
        songs.add("42-Burak Bulut - Gecelere Sor");
        songs.add("43-Mustafa Ceceli - Gelme Üstüme");
        songs.add("44-Semicenk - Geri Dönemedim");
        songs.add("45-Demet Akalın - Gidecek Bir Gün");
        songs.add("46-Mahşer   - Gökhan Türkmen  ");
        songs.add("47-Cem Adrian & Ezgi Kosa - Gönül  ");
        songs.add("48-Kurtuluş Kuş & Burak Bulut - Gönül Meyhanesi");
        songs.add("49-Ata Alabaş & Alaaddin Ergün - Gör Bak");
        songs.add("50-Velet - Gözlerimi Kapattım");
        songs.add("51-Bilal Hancı & Nigar Muharrem - Güç Bela  ");
        songs.add("52-Mustafa Yılmaz - Gülü Soldurmam");
        songs.add("53-Derya Uluğ - Hadi Çal");
        songs.add("54-Semicenk - Hangi Yüzüne Konuşacağım");
        songs.add("55-Burak Bulut & Kurtuluş Kuş - Herkes Duydu");
        songs.add("56-Burak Bulut & Ebru Yaşar & Kurtuluş Kuş - İçime Ata Ata");
        songs.add("57-Alaaddin Ergün & Olcay Testici & Doğanay Karadeniz - İlle De Sen");
        songs.add("58-Murda & Hadise - Imdat ");
        songs.add("59-Sefo - IMPARATOR  ");
        songs.add("60-Sefo, Capo - ISABELLE");
        songs.add("61-Merve Özbey & Emrah Karaduman - Kaptan");
        songs.add("62-Kurtuluş Kuş & Feryal Sepin & Burak Bulut - Karalaya Karalaya");
        songs.add("63-Serdar Ortaç - Kim Bulmuş Aşkı");
        songs.add("64-Fundyy - Koyu Kahverengi");
        songs.add("65-Sefo, @Jakomuzik - kördüğüm  ");
        songs.add("66-Burak Bulut & Kurtuluş Kuş - Manolya");
        songs.add("67-Semicenk - Masal Gibi");
        songs.add("68-İdo Tatlıses - Mavişim");
        songs.add("69-Murda – Fıstık  ");
        songs.add("70-Mustafa Ceceli & Nigar Muharrem- Salıncak");
        songs.add("71-Sezer Sarıgöz - Ne Ay Geceden");
        songs.add("72-Ezhel - Nerdesin");
        songs.add("73-Mabel Matiz - Numaracı");
        songs.add("74-Gazapizm & Melike Şahin - Olur Mu_");
        songs.add("75-Çağla - Öpünce");
        songs.add("76-Eda Sakız & İrem Derici - Papatya");
        songs.add("77-Reynmen - Pare");
        songs.add("78-Semicenk   Pişman Değilim");
        songs.add("79-Burak Bulut & Kurtuluş Kuş  İrem Derici - Rastgele");
        songs.add("80-Kurtuluş Kuş & Burak Bulut   Sargı");
        songs.add("81-Burak Bulut & Kurtuluş Kuş - Sebepsiz Gidenlere");
        songs.add("82-semicenk-reynmen-yana-yana");
        songs.add("83-Murda ft. Hadise - Sen Dönene Kadar  ");
        songs.add("84-Hande Ünsal - Sen Yokken");
        songs.add("85-Kubilay Karça - Seni Kırmışlar");
        songs.add("86-UZI - SENIN UGRUNA FT MAVI");
        songs.add("87-Soner Sarıkabadayı - Seviyo Muyuz");
        songs.add("88-Hande Ünsal - Son Perde");
        songs.add("89-Ebru Gündeş & Murat Boz - Sonsuza Dek  ");
        songs.add("90-Burak Bulut - Tabut");
        songs.add("91-Semicenk - Tanrım Reva Mı");
        songs.add("92-TARKAN – Son Durak");
        songs.add("93-Sefo - Tutsak  ");
        songs.add("94-Elsen Pro  Tuttur Dur  ");
        songs.add("95-Mabel Matiz - Uçkun  ");
        songs.add("96-Semicenk - Unutmak Öyle Kolay Mı Sandın");
        songs.add("97-Kubilay Karça - Yaban Gülüm");
        songs.add("98-Edis - Yalancı");
        songs.add("99-Sakiler - Yalanı Bırak");
        songs.add("100-Sinan Akçıl & Mili B & KERRO - Yalanlarla Kandır");
        songs.add("101-Semicenk & Reynmen - Yana Yana");
        songs.add("102-Emre Altuğ - Yanabilir Her Şey");
        songs.add("103-Tarkan - Yap Bi Güzellik");
        songs.add("104-İrem Derici - Yaz Gülü");
        songs.add("105-Melek Mosso - Yıllar Affetmez  ");
        songs.add("106-Mustafa Ceceli & Ekin Uzunlar - Yolları Aşamadım");
        songs.add("107-ZAKKUM  - Seni Rastgele Sevmedim  ");
        songs.add("108-Mustafa Ceceli & Bengü - Zaman");
        songs.add("109-Zeynep Bastık  - Ara  ");
        songs.add("110-Savaştım Harbiden  ");

        // Returned so onCreate can pass the list straight to the adapter.
        return songs;
    }
}
