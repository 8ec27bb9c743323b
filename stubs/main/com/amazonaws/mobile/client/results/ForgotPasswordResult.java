// Stand-in for com.amazonaws.mobile.client.results.ForgotPasswordResult (aws-android-sdk-mobile-client, not served).
package com.amazonaws.mobile.client.results;

public class ForgotPasswordResult {
    private final ForgotPasswordState state;

    /**
     * Only the state is kept here; the real result also has getParameters().
     */
    public ForgotPasswordResult(ForgotPasswordState state) { this.state = state; }

    public ForgotPasswordState getState() { return state; }

    @Override
    public String toString() { return "ForgotPasswordResult{" + state + "}"; }
}
