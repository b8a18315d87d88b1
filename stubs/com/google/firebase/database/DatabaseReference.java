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

    // Null stores nothing there; at the root it empties the whole tree.
    public void setValue(Object value) {
        // Gson writes every non-transient field, private ones included; Firebase's own mapper
        // writes only public fields and getters, so a class can store differently here.
        JsonElement json = GSON.toJsonTree(value);
        if (segments.isEmpty()) {
            tree = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            return;
        }
        JsonObject node = tree;
        for (String segment : segments.subList(0, segments.size() - 1)) {
            if (!(node.get(segment) instanceof JsonObject)) {
                node.add(segment, new JsonObject());
            }
            node = node.getAsJsonObject(segment);
        }
        node.add(segments.get(segments.size() - 1), json);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        final String denied = FirebaseDatabase.readDenied;
        JsonElement node = tree;
        for (String segment : segments) {
            node = node instanceof JsonObject ? ((JsonObject) node).get(segment) : null;
        }
        final DataSnapshot snapshot = new DataSnapshot(node == null || node.isJsonNull() ? null : node.deepCopy());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (denied != null) {
                listener.onCancelled(new DatabaseError(denied));
            } else {
                listener.onDataChange(snapshot);
            }
        });
    }
}
