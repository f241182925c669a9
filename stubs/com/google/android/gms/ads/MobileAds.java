/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: only what MainActivity2 and
 * MainActivity3 call. It serves no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /** Nothing to set up: reports completion at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The listener runs inside this call, whereas the SDK calls it asynchronously once setup
        // ends.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
