/*
 * Pairs of converters to and from storable forms: a string list as one comma-joined string, and a
 * Duration as a nanosecond count, each mapping null to null.
 */
package app.database.migrations;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class TypeConverters {

    public final String listToString(List<String> list) {
        return list != null ? CollectionsKt.joinToString(list, ",", "", "", -1, "...", null) : null;
    }

    public final List<String> stringToList(String value) {
        // Splitting is not the inverse for elements holding commas: ["a,b"] joins to "a,b" and
        // splits back to ["a", "b"]; an empty string splits to one empty element.
        return value != null ? StringsKt.split(value, new String[]{","}, false, 0) : null;
    }


    public final Long durationToNanos(Duration duration) {
        return duration != null ? duration.toNanos() : null;
    }

    public final Duration nanosToDuration(Long nanos) {
        return nanos != null ? Duration.of(nanos, ChronoUnit.NANOS) : null;
    }
}
