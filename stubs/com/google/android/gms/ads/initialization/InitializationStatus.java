/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the state after initialization.
 */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
