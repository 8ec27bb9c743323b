// Stand-in for com.amazonaws.mobile.client.results.SignInState (aws-android-sdk-mobile-client, not served).
package com.amazonaws.mobile.client.results;

public enum SignInState {
    /**
     * Only DONE exists here; the real enum also has challenge states such as
     * NEW_PASSWORD_REQUIRED.
     */
    DONE
}
