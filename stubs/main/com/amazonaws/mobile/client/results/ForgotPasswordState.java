// Stand-in for com.amazonaws.mobile.client.results.ForgotPasswordState (aws-android-sdk-mobile-client, not served).
package com.amazonaws.mobile.client.results;

public enum ForgotPasswordState {
    /**
     * There is no UNKNOWN here, unlike the real enum.
     */
    CONFIRMATION_CODE, DONE
}
