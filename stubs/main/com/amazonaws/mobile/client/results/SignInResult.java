// Stand-in for com.amazonaws.mobile.client.results.SignInResult (aws-android-sdk-mobile-client, not served).
package com.amazonaws.mobile.client.results;

public class SignInResult {
    private final SignInState signInState;

    /**
     * Only the state is kept here; the real result also carries challenge parameters and code
     * details.
     */
    public SignInResult(SignInState signInState) { this.signInState = signInState; }

    public SignInState getSignInState() { return signInState; }

    @Override
    public String toString() { return "SignInResult{" + signInState + "}"; }
}
