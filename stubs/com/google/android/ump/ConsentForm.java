// Stand-in for the Google User Messaging Platform (stubs/, see README): no consent form is needed here.
package com.google.android.ump;

import android.app.Activity;

/**
 * A consent form; the stand-in never has one to give.
 */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    void show(Activity activity, OnConsentFormDismissedListener onDismissed);
}
