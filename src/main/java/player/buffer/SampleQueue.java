package player.buffer;

import P3.k_2;
import P3.l_2;
import P3.o_2;
import P3.p_2;

import Y2.J_2;

import java.util.ArrayDeque;

/**
 * Buffers that pass through in commit order: d() lends one input buffer at a time,
 * commitInputBuffer queues it, and a() hands out an output buffer once an input's g has been
 * reached. Both pools are fixed in size.
 */
abstract class SampleQueue implements l_2 {
    private final ArrayDeque freeInputBuffers;
    private final ArrayDeque freeOutputBuffers;
    private final ArrayDeque pendingBuffers;
    private SampleBuffer currentInputBuffer;
    private long positionUs;
    private long startTimeUs;
    private long nextSequence;

    protected abstract k_2 createSeekMap();
    protected abstract void decodeBuffer(o_2 inputBuffer);
    protected abstract boolean isOutputReady();

    public SampleQueue() {
        freeInputBuffers = new ArrayDeque<SampleBuffer>();
        // There are ten input buffers and two output buffers. When a pool is empty, d() or a()
        // returns null instead of allocating.
        for (int i = 0; i < 10; i++) {
            freeInputBuffers.add(new SampleBuffer());
        }
        freeOutputBuffers = new ArrayDeque();
        for (int j = 0; j < 2; j++) {
            freeOutputBuffers.add(new DecodeTask(buffer -> releaseOutputBuffer((p_2) buffer)));
        }
        pendingBuffers = new ArrayDeque();
        // no start time set yet
        startTimeUs = -9223372036854775807L;
    }

    @Override
    public o_2 d() {
        // Only one input buffer may be out at a time. It must be committed before another is
        // requested.
        Y2.a_2.g(currentInputBuffer == null);
        if (freeInputBuffers.isEmpty()) {
            return null;
        }
        currentInputBuffer = (SampleBuffer) freeInputBuffers.pollFirst();
        return currentInputBuffer;
    }

    public void commitInputBuffer(o_2 inputBuffer) {
        Y2.a_2.a(inputBuffer == currentInputBuffer); // buffer must match
        SampleBuffer sampleBuffer = (SampleBuffer) inputBuffer;
        // A buffer whose g is below startTimeUs goes straight back to the pool. A g of
        // Long.MIN_VALUE is always kept, and so is every buffer while no start time is set.
        if (sampleBuffer.g != Long.MIN_VALUE && (startTimeUs != -9223372036854775807L && sampleBuffer.g < startTimeUs)) {
            releaseInputBuffer((SampleBuffer) inputBuffer);
        } else {
            // The sequence breaks ties in compareBuffers when two buffers have equal g.
            sampleBuffer.sequence = nextSequence++;
            pendingBuffers.add(sampleBuffer);
        }
        currentInputBuffer = null;
    }

    @Override
    public final void b(long startTimeUs) {
        this.startTimeUs = startTimeUs;
    }

    @Override
    public void f(Object inputBuffer) {
        commitInputBuffer((o_2) inputBuffer);
    }

    @Override public void flush() {
        // startTimeUs is left as it is. Every pending buffer and any lent-out buffer go back to
        // the pool.
        nextSequence = 0;
        positionUs = 0;
        while (!pendingBuffers.isEmpty()) {
            releaseInputBuffer((SampleBuffer) J_2.i((SampleBuffer) pendingBuffers.poll()));
        }
        if (currentInputBuffer != null) {
            releaseInputBuffer(currentInputBuffer);
            currentInputBuffer = null;
        }
    }

    @Override
    public p_2 a() {
        // With no output buffer free, pending inputs are left untouched until one is returned.
        if (freeOutputBuffers.isEmpty()) {
            return null;
        }
        // pendingBuffers is FIFO, so a later buffer with a smaller g waits behind the head of the
        // queue.
        while (!pendingBuffers.isEmpty() && ((SampleBuffer) J_2.i((SampleBuffer) pendingBuffers.peek())).g <= positionUs) {
            SampleBuffer pendingBuffer = (SampleBuffer) J_2.i((SampleBuffer) pendingBuffers.poll());
            // A buffer with j() set produces an output flagged 4 without being decoded.
            if (pendingBuffer.j()) {
                p_2 outputBuffer = (p_2) J_2.i((p_2) freeOutputBuffers.pollFirst());
                outputBuffer.f(4);
                releaseInputBuffer(pendingBuffer);
                return outputBuffer;
            }
            decodeBuffer((o_2) pendingBuffer);
            if (isOutputReady()) {
                k_2 seekMap = createSeekMap();
                p_2 outputBuffer2 = (p_2) J_2.i((p_2) freeOutputBuffers.pollFirst());
                outputBuffer2.q(pendingBuffer.g, seekMap, Long.MAX_VALUE);
                releaseInputBuffer(pendingBuffer);
                return outputBuffer2;
            }
            // Inputs that produce no output are still returned, and the loop moves on to the next
            // one.
            releaseInputBuffer(pendingBuffer);
        }
        return null;
    }

    @Override
    public void release() { }


    /**
     * DecodeTask.p() reaches this method through its handler, which returns the buffer to the free
     * pool.
     */
    protected void releaseOutputBuffer(p_2 outputBuffer) {
        outputBuffer.g();
        freeOutputBuffers.add(outputBuffer);
    }

    protected final p_2 takeFreeOutputBuffer() {
        return (p_2) freeOutputBuffers.pollFirst();
    }

    private void releaseInputBuffer(SampleBuffer inputBuffer) {
        inputBuffer.g();
        freeInputBuffers.add(inputBuffer);
    }

    protected final long getPositionUs() {
        return this.positionUs;
    }

    @Override
    public void c(long positionUs) {
        this.positionUs = positionUs;
    }

    private static final class SampleBuffer extends o_2 implements Comparable {
        private long sequence;

        @Override
        public int compareTo(Object other) {
            return compareBuffers((SampleBuffer) other);
        }

        /**
         * Order: buffers with j() set sort last, then by g, then by commit sequence. Only -1, 0 or
         * 1 is returned.
         */
        public int compareBuffers(SampleBuffer other) {
            if (j() != other.j()) {
                return j() ? 1 : -1;
            }
            long timeDelta = this.g - other.g;
            if (timeDelta == 0) {
                timeDelta = sequence - other.sequence;
                if (timeDelta == 0) {
                    return 0;
                }
            }
            return timeDelta > 0 ? 1 : -1;
        }
    }

    private static final class DecodeTask extends p_2 {
        private d3.e_2.a_2 handler; // takes the buffer back once it is released

        public DecodeTask(d3.e_2.a_2 handler) {
            this.handler = handler;
        }
        @Override
        public final void p() {
            handler.a(this);
        }
    }


}
