// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): its server holds
// values in a JSON object ({"key": "value", ...}) in the app's files directory (remote-config-server.json).
// fetchAndActivate reads them on the main thread's next turn and activates them; reads take the activated
// value, else the in-app default given to setDefaultsAsync (a res/xml <defaultsMap> file). Tasks are the
// served play-services-tasks ones.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> values = new ConcurrentHashMap<>();
    private volatile Map<String, String> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() { return INSTANCE; }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null); // every fetch reads the server values
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> defaults = new HashMap<>();
        try (XmlResourceParser p = application().getResources().getXml(resourceId)) {
            String tag = null, key = null;
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e == XmlPullParser.START_TAG) tag = p.getName();
                else if (e == XmlPullParser.END_TAG) tag = null;
                else if (e == XmlPullParser.TEXT && "key".equals(tag)) key = p.getText().trim();
                else if (e == XmlPullParser.TEXT && "value".equals(tag) && key != null) defaults.put(key, p.getText().trim());
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        values.clear();
        values.putAll(defaults);
        return Tasks.forResult(null);
    }

    /** Completes with true when the fetched values differ from those active before, and activates them. */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<String, String> fetched = new HashMap<>();
            try {
                File file = new File(application().getFilesDir(), "remote-config-server.json");
                if (file.exists()) {
                    try (Reader r = new FileReader(file)) {
                        fetched = new Gson().fromJson(r, new TypeToken<Map<String, String>>() {}.getType());
                    }
                }
            } catch (Exception e) {
                result.setException(e);
                return;
            }
            boolean changed = !fetched.equals(active);
            active = fetched;
            result.setResult(changed);
        });
        return result.getTask();
    }

    public String getString(String key) {
        String v = active.getOrDefault(key, values.get(key));
        return v == null ? "" : v;
    }

    public long getLong(String key) {
        try {
            // An active value that is not a number gives 0 here; Remote Config would try the
            // in-app default before falling back to 0.
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        // Any text outside this list gives false at once; Remote Config returns false only for its
        // false words and otherwise falls back to the in-app default.
        return getString(key).toLowerCase(Locale.ROOT).matches("1|true|t|yes|y|on");
    }

    private static Context application() throws Exception {
        return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }
}
