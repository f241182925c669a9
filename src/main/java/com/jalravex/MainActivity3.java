/*
 * Shows one of six image sets, chosen by the "catag" code that MainActivity2 sends: a main image
 * plus up to five smaller images. For the "pb" and "se" sets, which have four images, the fifth
 * image and its card are hidden. A banner and an interstitial are loaded on every start and
 * resume, in the same way as MainActivity2. When an interstitial is ready, the back button shows
 * it and leaves through onBackPressed() in the ad's dismissal or failure callback; otherwise it
 * leaves at once. Before showing the ad, it writes its own id under the same preferences key that
 * MainActivity2 uses for the tapped card.
 */
package com.jalravex;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MainActivity3 extends AppCompatActivity {

    /**
     * Null until a load succeeds and again after the ad closes or fails; the back button tests it
     * to decide whether leaving waits for an ad.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before the views below can be found.
        setContentView(R.layout.activity_main3);

        mAdView = findViewById(R.id.adView);
        ImageView mainImageView = findViewById(R.id.mainImage);
        ImageView imageView1 = findViewById(R.id.image1);
        ImageView imageView2 = findViewById(R.id.image2);
        ImageView imageView3 = findViewById(R.id.image3);
        ImageView imageView4 = findViewById(R.id.image4);
        ImageView imageView5 = findViewById(R.id.image5);
        // This card holds the fifth image; it is hidden along with the image for the sets that
        // have only four pictures.
        CardView cardView5 = findViewById(R.id.cardView5);
        FloatingActionButton fabBack = findViewById(R.id.fabBack);

        fabBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an ad ready, leaving waits until the ad is dismissed or fails to show, where
                // onBackPressed() runs; otherwise it goes back at once.
                if (mInterstitialAd != null) {
                    // Writes to key "mID" in "SAVING", the key MainActivity2 also uses;
                    // MainActivity2 reads it only after one of its own taps has stored a card id
                    // there.
                    saveID(fabBack.getId());
                    mInterstitialAd.show(MainActivity3.this);
                } else {
                   // With no override shown here, the default back handling closes this screen.
                   onBackPressed();
                }
            }
        });

            // The codes must match those sent by MainActivity2. A code that matches no case leaves
            // every view as the layout defines it. Example: "pb" sets the main image and four
            // thumbnails, then hides the fifth.
            switch (getIntent().getStringExtra("catag")) {
                case "kw":
                    mainImageView.setImageResource( R.drawable.kawaii_witch);
                    imageView1.setImageResource( R.drawable.kw_1);
                    imageView2.setImageResource( R.drawable.kw_2);
                    imageView3.setImageResource( R.drawable.kw_3);
                    imageView4.setImageResource( R.drawable.kw_4);
                    imageView5.setImageResource( R.drawable.kw_5);
                    break;
                case "pw":
                    mainImageView.setImageResource( R.drawable.postion_witch);
                    imageView1.setImageResource( R.drawable.pw_1);
                    imageView2.setImageResource( R.drawable.pw_2);
                    imageView3.setImageResource( R.drawable.pw_3);
                    imageView4.setImageResource( R.drawable.pw_4);
                    imageView5.setImageResource( R.drawable.pw_5);
                    break;
                case "pb":
                    mainImageView.setImageResource( R.drawable.pumpkin_blonde);
                    imageView1.setImageResource( R.drawable.pb_1);
                    imageView2.setImageResource( R.drawable.pb_2);
                    imageView3.setImageResource( R.drawable.pb_3);
                    imageView4.setImageResource( R.drawable.pb_4);
                    // GONE rather than INVISIBLE, so the empty slot takes no space in the layout.
                    imageView5.setVisibility(View.GONE);
                    cardView5.setVisibility(View.GONE);
                    break;
                case "pbo":
                    mainImageView.setImageResource( R.drawable.pumpkin_boy);
                    imageView1.setImageResource( R.drawable.pbo_1);
                    imageView2.setImageResource( R.drawable.pbo_2);
                    imageView3.setImageResource( R.drawable.pbo_3);
                    imageView4.setImageResource( R.drawable.pbo_4);
                    imageView5.setImageResource( R.drawable.pbo_5);
                    break;
                case "se":
                    mainImageView.setImageResource( R.drawable.spooky_elf);
                    imageView1.setImageResource( R.drawable.se_1);
                    imageView2.setImageResource( R.drawable.se_2);
                    imageView3.setImageResource( R.drawable.se_3);
                    imageView4.setImageResource( R.drawable.se_4);
                    // "se", like "pb", has four thumbnails, so the same two views are hidden.
                    imageView5.setVisibility(View.GONE);
                    cardView5.setVisibility(View.GONE);
                    break;
                case "sj":
                    mainImageView.setImageResource(R.drawable.stylish_jack);
                    imageView1.setImageResource( R.drawable.sj_1);
                    imageView2.setImageResource( R.drawable.sj_2);
                    imageView3.setImageResource( R.drawable.sj_3);
                    imageView4.setImageResource( R.drawable.sj_4);
                    imageView5.setImageResource( R.drawable.sj_5);
                    break;
            }

    }

    /**
     * Stores the id in the same preferences file and key as MainActivity2's saveID; apply()
     * updates the in-memory value immediately.
     */
    private void saveID(int fabId) {
        SharedPreferences sharedPreferences = getSharedPreferences("SAVING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putInt("mID", fabId);
        editor.apply();

    }

    /**
     * Reads "mID" from "SAVING", or 0 when no value has been stored.
     */
    private int loadId() {
        SharedPreferences sharedPreferences = getSharedPreferences("SAVING", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("mID", 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("TAG", "St");
        // Also called from onResume, so a new ad is requested whenever this screen comes back to
        // the foreground.
        loadAd();
    }

    public void loadAd() {
        // Both requests wait for SDK initialization, so nothing is requested before the SDK is
        // ready.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
                InterstitialAd.load(MainActivity3.this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd ad) {
                                mInterstitialAd = ad;
                                Log.i("TAG", "onAdLoaded");
                                // The callback goes on each newly loaded ad, before the back
                                // button can show it.
                                mInterstitialAd.setFullScreenContentCallback(
                                        new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                // The field is cleared before leaving, so a later
                                                // back tap on this instance cannot reuse the closed
                                                // ad.
                                                mInterstitialAd = null;
                                                Log.d("TAG", "The ad was dismissed.");
                                                // The back button's exit is deferred until the ad
                                                // closes or fails to show.
                                                onBackPressed();
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                // The back button's exit happens here too.
                                                mInterstitialAd = null;
                                                Log.d("TAG", "The ad failed to show.");
                                                onBackPressed();
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                Log.d("TAG", "The ad was shown.");
                                            }
                                        });
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.i("TAG", loadAdError.getMessage());
                                // With no ad loaded, the back button leaves at once until a later
                                // start or resume brings a successful load.
                                mInterstitialAd = null;

                            }
                        });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("TAG", "Re");
        // Runs after onStart, which also calls loadAd; the last load to succeed sets
        // mInterstitialAd.
        loadAd();
    }
}
