// Stand-in for the Google User Messaging Platform (stubs/, see README): no consent form is needed here.
package com.google.android.ump;

import android.app.Activity;

/**
 * The user's consent state. The stand-in's update always succeeds, consent is not required and
 * no form is available.
 */
public interface ConsentInformation {

    /**
     * What getConsentStatus answers.
     */
    interface ConsentStatus {
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onSuccess,
                                  OnConsentInfoUpdateFailureListener onFailure);

    boolean isConsentFormAvailable();

    int getConsentStatus();
}
