// Stand-in for the Google Mobile Ads SDK (stubs/, see README): no ad service is reached here.
package com.google.android.gms.ads;

/**
 * Why an ad failed.
 */
public class AdError {
}
