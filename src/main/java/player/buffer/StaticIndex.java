/*
 * Serves one fixed cue list with a single event at time 0: positions before 0 get no cues, and
 * every later position gets the same list.
 */
package player.buffer;

import androidx.media3.extractor.text.Subtitle;
import androidx.media3.common.util.Assertions;

import java.util.Collections;
import java.util.List;

final class StaticIndex implements Subtitle {
    private final List segments;

    public StaticIndex(List segments) {
        this.segments = segments;
    }

    @Override
    public List getCues(long positionUs) {
        return positionUs >= 0L ? this.segments : Collections.emptyList();
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // For timeUs -5 the next event is index 0; at 0 or later there is none, so -1.
        return timeUs < 0L ? 0 : -1;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }
    @Override
    public long getEventTime(int sequence) {
        // Only index 0 exists, matching getEventTimeCount().
        Assertions.checkArgument(sequence == 0);
        return 0L;
    }
}
