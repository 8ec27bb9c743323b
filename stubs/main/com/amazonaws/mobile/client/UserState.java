// Stand-in for com.amazonaws.mobile.client.UserState (aws-android-sdk-mobile-client, not served).
package com.amazonaws.mobile.client;

public enum UserState {
    /**
     * There is no GUEST or UNKNOWN here, unlike the real enum.
     */
    SIGNED_IN, SIGNED_OUT, SIGNED_OUT_FEDERATED_TOKENS_INVALID, SIGNED_OUT_USER_POOLS_TOKENS_INVALID
}
