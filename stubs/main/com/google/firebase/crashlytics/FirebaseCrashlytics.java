// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): what the app reports is written
// to the log under the tag "FirebaseCrashlytics".
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public void log(String message) { Log.i(TAG, message); }

    public void setCustomKey(String key, String value) { Log.d(TAG, "key " + key + " = " + value); }

    public void setUserId(String identifier) { Log.d(TAG, "user id " + identifier); }

    /**
     * Only logs here; the real Crashlytics queues a non-fatal report for upload.
     */
    public void recordException(Throwable throwable) { Log.w(TAG, "non-fatal exception", throwable); }
}
