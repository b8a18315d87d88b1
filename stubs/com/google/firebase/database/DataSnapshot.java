// Stand-in for Firebase's DataSnapshot (not served here): a copy of the JSON stored at a path,
// converted with Gson on request.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private static final Gson GSON = new Gson();
    private final JsonElement json;

    DataSnapshot(JsonElement json) {
        this.json = json;
    }

    public <T> T getValue(Class<T> valueType) {
        return json == null ? null : GSON.fromJson(json, valueType);
    }
}
