// Stands in for Cloud Firestore (com.google.firebase:firebase-firestore, not served): documents are
// kept on the device, one JSON object per document in the "firestore" SharedPreferences file under
// "collection/id"; FieldValue.serverTimestamp() becomes the write time; writes complete at once.
package com.google.firebase.firestore;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.Map;
import java.util.UUID;
import org.json.JSONObject;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private final SharedPreferences store;

    private FirebaseFirestore(Context context) { store = context.getSharedPreferences("firestore", Context.MODE_PRIVATE); }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore(FirebaseApp.getInstance().getApplicationContext());
        return instance;
    }

    public CollectionReference collection(String path) { return new CollectionReference(this, path); }

    Task<Void> write(String path, Map<String, ?> data) {
        try {
            JSONObject json = new JSONObject();
            // A serverTimestamp marker becomes device epoch milliseconds stored as a plain number,
            // where Firestore stores a server-set Timestamp.
            for (Map.Entry<String, ?> e : data.entrySet())
                json.put(e.getKey(), e.getValue() instanceof FieldValue ? System.currentTimeMillis() : JSONObject.wrap(e.getValue()));
            store.edit().putString(path, json.toString()).apply();
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public static class CollectionReference {
        private final FirebaseFirestore db;
        private final String path;
        CollectionReference(FirebaseFirestore db, String path) { this.db = db; this.path = path; }
        /**
         * Auto IDs are 20 lowercase hex digits from a random UUID, whereas Firestore draws 20
         * characters from letters and digits.
         */
        public DocumentReference document() { return document(UUID.randomUUID().toString().replace("-", "").substring(0, 20)); }
        public DocumentReference document(String id) { return new DocumentReference(db, path + "/" + id); }
    }

    public static class DocumentReference {
        private final FirebaseFirestore db;
        private final String path;
        DocumentReference(FirebaseFirestore db, String path) { this.db = db; this.path = path; }
        public String getId() { return path.substring(path.lastIndexOf('/') + 1); }
        public String getPath() { return path; }
        public Task<Void> set(Map<String, ?> data) { return db.write(path, data); }
    }
}
