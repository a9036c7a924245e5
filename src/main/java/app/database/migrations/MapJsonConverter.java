package app.database.migrations;

import java.lang.reflect.ParameterizedType;
import java.util.Map;

import wi.s_2;
import wi.w_2;

public final class MapJsonConverter {

    public MapJsonConverter() {}

    private final s_2 moshi = new s_2.a_2().d();

    private final ParameterizedType mapType = w_2.j(Map.class, String.class, Object.class);

    /**
     * The adapter is built once per converter and reused for every conversion.
     */
    private final wi.h_2 adapter = moshi.d(mapType);

    /**
     * A null string gives a null map, and no parse is attempted.
     */
    public final Map fromJson(String json) {
        return json != null ? (Map<String, Object>) adapter.b(json) : null;
    }

    public final String toJson(Map map) {
        return adapter.h(map);
    }
}
