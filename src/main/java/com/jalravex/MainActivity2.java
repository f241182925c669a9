/*
 * Lists six cards, each opening MainActivity3 with a short code in the "catag" extra, and an
 * interstitial ad can sit between a tap and that navigation. loadAd runs on every start and
 * resume. Once the Mobile Ads SDK is initialized, it loads a banner and an interstitial. A tap
 * with an ad ready writes the card's view id to private preferences and shows the ad. The ad's
 * dismissal callback then reads that id back and sends the same code the tap would have sent
 * directly. mInterstitialAd is the only signal that an ad is ready, and it is reset to null
 * whenever an ad closes, fails to show or fails to load.
 */
package com.jalravex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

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

public class MainActivity2 extends AppCompatActivity {

    private CardView cardViewKawaii_witch;
    private CardView cardViewPostion_witch;
    private CardView cardViewPumpkin_blonde;
    private CardView cardViewPumpkin_boy;
    private CardView cardViewSpooky_elf;
    private CardView cardViewStylish_jack;
    private AdView mAdView;
    /**
     * Null until a load succeeds; each click handler tests it to choose between showing the ad and
     * navigating at once, and the ad callbacks reset it so one ad object is never shown twice.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated first, or the findViewById calls below find nothing.
        setContentView(R.layout.activity_main2);
        cardViewKawaii_witch = findViewById(R.id.cardViewKawaii_witch);
        cardViewPostion_witch = findViewById(R.id.cardViewPostion_witch);
        cardViewPumpkin_blonde = findViewById(R.id.cardViewPumpkin_blonde);
        cardViewPumpkin_boy = findViewById(R.id.cardViewPumpkin_boy);
        cardViewSpooky_elf = findViewById(R.id.cardViewSpooky_elf);
        cardViewStylish_jack = findViewById(R.id.cardViewStylish_jack);
        // The banner view is only found here; it receives its request in loadAd, after SDK
        // initialization finishes.
        mAdView = findViewById(R.id.adView);

        // All six handlers follow the same rule. With an ad ready, the card id is stored, the ad
        // is shown, and navigation waits until the ad is dismissed or fails to show. With no ad,
        // MainActivity3 opens at once.
        cardViewKawaii_witch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd != null) {
                    // The id is stored before the ad shows because navigation happens later in the
                    // ad's dismissal callback, which cannot otherwise know which card was tapped.
                    // Example: a tap here saves R.id.cardViewKawaii_witch, and on dismissal the
                    // switch in loadAd matches it and sends "kw".
                    saveID(cardViewKawaii_witch.getId());
                    mInterstitialAd.show(MainActivity2.this);
                } else {
                    // Each code appears three times: here, in the matching case of the dismissal
                    // switch, and in the switch of MainActivity3; a new card needs all three.
                    startActivity(new Intent(MainActivity2.this, MainActivity3.class).putExtra("catag", "kw"));
                }
            }
        });
        cardViewPostion_witch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd != null) {
                    saveID(cardViewPostion_witch.getId());
                    mInterstitialAd.show(MainActivity2.this);
                } else {
                    startActivity(new Intent(MainActivity2.this, MainActivity3.class).putExtra("catag", "pw"));
                }
            }
        });
        cardViewPumpkin_blonde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd != null) {
                    saveID(cardViewPumpkin_blonde.getId());
                    mInterstitialAd.show(MainActivity2.this);
                } else {
                    startActivity(new Intent(MainActivity2.this, MainActivity3.class).putExtra("catag", "pb"));
                }
            }
        });
        cardViewPumpkin_boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd != null) {
                    saveID(cardViewPumpkin_boy.getId());
                    mInterstitialAd.show(MainActivity2.this);
                } else {
                    // "pbo" differs from the "pb" used for the blonde card, so MainActivity3 can
                    // tell the two pumpkin sets apart.
                    startActivity(new Intent(MainActivity2.this, MainActivity3.class).putExtra("catag", "pbo"));
                }
            }
        });
        cardViewSpooky_elf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd != null) {
                    saveID(cardViewSpooky_elf.getId());
                    mInterstitialAd.show(MainActivity2.this);
                } else {
                    startActivity(new Intent(MainActivity2.this, MainActivity3.class).putExtra("catag", "se"));
                }
            }
        });
        cardViewStylish_jack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd != null) {
                    saveID(cardViewStylish_jack.getId());
                    mInterstitialAd.show(MainActivity2.this);
                } else {
                    startActivity(new Intent(MainActivity2.this, MainActivity3.class).putExtra("catag", "sj"));
                }
            }
        });
    }

    /**
     * Writes the id under key "mID" in the "SAVING" preferences; apply() updates the in-memory
     * copy at once, so a loadId call in the same process sees the new value before the disk write
     * completes. MainActivity3 writes its own button id under the same key.
     */
    private void saveID(int cardId) {
        SharedPreferences sharedPreferences = getSharedPreferences("SAVING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putInt("mID", cardId);
        editor.apply();

    }

    /**
     * Returns 0 when nothing has been saved; 0 matches no case in the dismissal switch, so no
     * screen would open.
     */
    private int loadId() {
        SharedPreferences sharedPreferences = getSharedPreferences("SAVING", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("mID", 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("TAG", "St");
        // loadAd also runs from onResume, so returning from MainActivity3 requests a fresh ad;
        // whichever load finishes last leaves its ad in mInterstitialAd.
        loadAd();
    }

    public void loadAd() {
        // Both ad requests are made inside the completion listener so that nothing is requested
        // before the SDK is ready.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The same request object serves both the banner and the interstitial load.
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
                InterstitialAd.load(MainActivity2.this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd ad) {
                                mInterstitialAd = ad;
                                Log.i("TAG", "onAdLoaded");
                                // Each load delivers a new ad object, so the callback has to be
                                // attached here, before any show() call can happen.
                                mInterstitialAd.setFullScreenContentCallback(
                                        new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                // Called when fullscreen content is dismissed.
                                                // Make sure to set your reference to null so you don't
                                                // show it a second time.
                                                mInterstitialAd = null;
                                                Log.d("TAG", "The ad was dismissed.");
                                                // Maps the saved card id back to its category code;
                                                // the ids are the same ones the click handlers pass
                                                // to saveID.
                                                switch (loadId()) {
                                                    case R.id.cardViewKawaii_witch:
                                                        startActivity(new Intent(MainActivity2.this, MainActivity3.class).putExtra("catag", "kw"));
                                                        break;
                                                    case R.id.cardViewPostion_witch:
                                                        startActivity(new Intent(MainActivity2.this, MainActivity3.class).putExtra("catag", "pw"));
                                                        break;
                                                    case R.id.cardViewPumpkin_blonde:
                                                        startActivity(new Intent(MainActivity2.this, MainActivity3.class).putExtra("catag", "pb"));
                                                        break;
                                                    case R.id.cardViewPumpkin_boy:
                                                        startActivity(new Intent(MainActivity2.this, MainActivity3.class).putExtra("catag", "pbo"));
                                                        break;
                                                    case R.id.cardViewSpooky_elf:
                                                        startActivity(new Intent(MainActivity2.this, MainActivity3.class).putExtra("catag", "se"));
                                                        break;
                                                    case R.id.cardViewStylish_jack:
                                                        startActivity(new Intent(MainActivity2.this, MainActivity3.class).putExtra("catag", "sj"));
                                                        break;
                                                }
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                // Called when fullscreen content failed to show.
                                                // Make sure to set your reference to null so you don't
                                                // show it a second time.
                                                mInterstitialAd = null;
                                                Log.d("TAG", "The ad failed to show.");
                                                // The saved card's screen opens as on dismissal.
                                                onAdDismissedFullScreenContent();
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                // Called when fullscreen content is shown.
                                                Log.d("TAG", "The ad was shown.");
                                            }
                                        });
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // With the field null, taps navigate directly until the next
                                // onStart or onResume manages a successful load.
                                Log.i("TAG", loadAdError.getMessage());
                                mInterstitialAd = null;

                            }
                        });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Together with onStart, every return to this screen starts a new ad load.
        Log.d("TAG", "Re");
        loadAd();
    }
}
