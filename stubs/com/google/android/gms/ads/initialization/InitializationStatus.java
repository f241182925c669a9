/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: only what MainActivity2 and
 * MainActivity3 call. It serves no ads.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
