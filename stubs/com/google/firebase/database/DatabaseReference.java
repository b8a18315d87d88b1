// Stand-in for Firebase's DatabaseReference (not served here): reads and writes one in-memory JSON
// tree shared by the process; the root path ("") means the whole tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private static final Gson GSON = new Gson();
    private static JsonObject tree = new JsonObject();
    private final String path;
    private final List<String> segments = new ArrayList<>();

    DatabaseReference(String path) {
        this.path = path == null ? "" : path;
        for (String segment : this.path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(path + "/" + child);
    }

    // Null (or a value Gson turns into JSON null) removes the node and any parents left empty.
    public void setValue(Object value) {
        JsonElement json = value == null ? null : GSON.toJsonTree(value);
        if (json != null && json.isJsonNull()) {
            json = null;
        }
        if (segments.isEmpty()) {
            tree = json instanceof JsonObject ? (JsonObject) json : new JsonObject();
            return;
        }
        int last = segments.size() - 1;
        JsonObject[] parents = new JsonObject[segments.size()];
        JsonObject node = tree;
        for (int i = 0; i < last; i++) {
            parents[i] = node;
            JsonElement next = node.get(segments.get(i));
            if (!(next instanceof JsonObject)) {
                if (json == null) {
                    return;
                }
                next = new JsonObject();
                node.add(segments.get(i), next);
            }
            node = (JsonObject) next;
        }
        if (json != null) {
            node.add(segments.get(last), json);
            return;
        }
        node.remove(segments.get(last));
        for (int i = last - 1; i >= 0 && node.size() == 0; i--) {
            parents[i].remove(segments.get(i));
            node = parents[i];
        }
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        final String denied = FirebaseDatabase.readDenied;
        JsonElement node = tree;
        for (String segment : segments) {
            node = node instanceof JsonObject ? ((JsonObject) node).get(segment) : null;
        }
        final DataSnapshot snapshot = new DataSnapshot(node == null ? null : node.deepCopy());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (denied != null) {
                listener.onCancelled(new DatabaseError(denied));
            } else {
                listener.onDataChange(snapshot);
            }
        });
    }
}
