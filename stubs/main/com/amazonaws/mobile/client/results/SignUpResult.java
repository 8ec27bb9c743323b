// Stand-in for com.amazonaws.mobile.client.results.SignUpResult (aws-android-sdk-mobile-client, not served).
package com.amazonaws.mobile.client.results;

/**
 * There is no getUserCodeDeliveryDetails() here, unlike the real result.
 */
public class SignUpResult {
    private final boolean confirmationState;
    private final String userSub;

    public SignUpResult(boolean confirmationState, String userSub) {
        this.confirmationState = confirmationState;
        this.userSub = userSub;
    }

    public boolean getConfirmationState() { return confirmationState; }

    public String getUserSub() { return userSub; }

    @Override
    public String toString() { return "SignUpResult{confirmed=" + confirmationState + ", sub=" + userSub + "}"; }
}
