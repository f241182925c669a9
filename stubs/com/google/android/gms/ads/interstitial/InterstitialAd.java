/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: only what MainActivity2 and
 * MainActivity3 call. It serves no ads.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {

    /** How long a load takes, as one over the network would. */
    private static final long LOAD_DELAY_MS = 1000;

    private FullScreenContentCallback callback;

    /** Hands a new ad to the callback on the main looper once the load delay has passed. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        // Always succeeds and ignores the unit ID and request, unlike the SDK, whose load can
        // report onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        }, LOAD_DELAY_MS);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows nothing: reports the ad as shown, then as closed by the user at once. */
    public void show(Activity activity) {
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }
}
