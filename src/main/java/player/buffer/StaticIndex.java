package player.buffer;

import P3.k_2;

import java.util.Collections;
import java.util.List;

/**
 * Index with a single entry at time 0. Every position from 0 upward sees all segments, and
 * negative positions see none.
 */
final class StaticIndex implements k_2 {
    private final List segments;

    public StaticIndex(List segments) {
        this.segments = segments;
    }

    @Override
    public List c(long positionUs) {
        return positionUs >= 0L ? this.segments : Collections.emptyList();
    }

    @Override
    public int a(long timeUs) {
        // A negative time maps to index 0. Any other time gives -1.
        return timeUs < 0L ? 0 : -1;
    }

    @Override
    public int d() {
        return 1;
    }
    @Override
    public long b(int sequence) {
        Y2.a_2.a(sequence == 0);
        return 0L;
    }
}
