/*
 * Converts between JSON text and string-keyed maps through one Moshi adapter for Map<String,
 * Object>, built once per instance; fromJson passes a null string through as null.
 */
package app.database.migrations;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.Map;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;

public final class MapJsonConverter {

    public MapJsonConverter() {}

    private final Moshi moshi = new Moshi.Builder().build();

    private final ParameterizedType mapType = Types.newParameterizedType(Map.class, String.class, Object.class);

    private final JsonAdapter adapter = moshi.adapter(mapType);

    public final Map fromJson(String json) throws IOException {
        // A null string returns null without calling the adapter; malformed text surfaces as the
        // adapter's IOException.
        return json != null ? (Map<String, Object>) adapter.fromJson(json) : null;
    }

    public final String toJson(Map map) {
        return adapter.toJson(map);
    }
}
