// Stand-in for the Google User Messaging Platform (stubs/, see README): no consent form is needed here.
package com.google.android.ump;

/**
 * Why a consent step failed.
 */
public class FormError {
}
