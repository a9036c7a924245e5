package player.buffer;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.decoder.DecoderOutputBuffer;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleDecoder;
import androidx.media3.extractor.text.SubtitleInputBuffer;
import androidx.media3.extractor.text.SubtitleOutputBuffer;

import java.util.ArrayDeque;

/**
 * Buffers that pass through in timeUs order: dequeueInputBuffer() lends one input buffer at a time,
 * commitInputBuffer queues it, and dequeueOutputBuffer() hands out an output buffer once an input's timeUs has been
 * reached. Both pools are fixed in size.
 */
abstract class SampleQueue implements SubtitleDecoder {
    private final ArrayDeque freeInputBuffers;
    private final ArrayDeque freeOutputBuffers;
    private final ArrayDeque pendingBuffers;
    private SampleBuffer currentInputBuffer;
    private long positionUs;
    private long startTimeUs;
    private long nextSequence;

    protected abstract Subtitle createSeekMap();
    protected abstract void decodeBuffer(SubtitleInputBuffer inputBuffer);
    protected abstract boolean isOutputReady();

    public SampleQueue() {
        freeInputBuffers = new ArrayDeque<SampleBuffer>();
        // There are ten input buffers and two output buffers. When a pool is empty, dequeueInputBuffer() or dequeueOutputBuffer()
        // returns null instead of allocating.
        for (int i = 0; i < 10; i++) {
            freeInputBuffers.add(new SampleBuffer());
        }
        freeOutputBuffers = new ArrayDeque();
        for (int j = 0; j < 2; j++) {
            freeOutputBuffers.add(new DecodeTask(buffer -> releaseOutputBuffer((SubtitleOutputBuffer) buffer)));
        }
        pendingBuffers = new ArrayDeque();
        // no start time set yet
        startTimeUs = -9223372036854775807L;
    }

    @Override
    public SubtitleInputBuffer dequeueInputBuffer() {
        // Only one input buffer may be out at a time. It must be committed before another is
        // requested.
        Assertions.checkState(currentInputBuffer == null);
        if (freeInputBuffers.isEmpty()) {
            return null;
        }
        currentInputBuffer = (SampleBuffer) freeInputBuffers.pollFirst();
        return currentInputBuffer;
    }

    public void commitInputBuffer(SubtitleInputBuffer inputBuffer) {
        Assertions.checkArgument(inputBuffer == currentInputBuffer); // buffer must match
        SampleBuffer sampleBuffer = (SampleBuffer) inputBuffer;
        // A buffer whose timeUs is below startTimeUs goes straight back to the pool. A timeUs of
        // Long.MIN_VALUE is always kept, and so is every buffer while no start time is set.
        if (sampleBuffer.timeUs != Long.MIN_VALUE && (startTimeUs != -9223372036854775807L && sampleBuffer.timeUs < startTimeUs)) {
            releaseInputBuffer((SampleBuffer) inputBuffer);
        } else {
            // The sequence breaks ties in compareBuffers when two buffers have equal timeUs.
            sampleBuffer.sequence = nextSequence++;
            insertPending(sampleBuffer);
        }
        currentInputBuffer = null;
    }

    @Override
    public final void setOutputStartTimeUs(long startTimeUs) {
        this.startTimeUs = startTimeUs;
    }

    @Override
    public void queueInputBuffer(SubtitleInputBuffer inputBuffer) {
        commitInputBuffer((SubtitleInputBuffer) inputBuffer);
    }

    @Override public void flush() {
        // startTimeUs is left as it is. Every pending buffer and any lent-out buffer go back to
        // the pool.
        nextSequence = 0;
        positionUs = 0;
        while (!pendingBuffers.isEmpty()) {
            releaseInputBuffer((SampleBuffer) Util.castNonNull((SampleBuffer) pendingBuffers.poll()));
        }
        if (currentInputBuffer != null) {
            releaseInputBuffer(currentInputBuffer);
            currentInputBuffer = null;
        }
    }

    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() {
        // With no output buffer free, pending inputs are left untouched until one is returned.
        if (freeOutputBuffers.isEmpty()) {
            return null;
        }
        // pendingBuffers is kept sorted by compareBuffers, so the head has the smallest timeUs.
        while (!pendingBuffers.isEmpty() && ((SampleBuffer) Util.castNonNull((SampleBuffer) pendingBuffers.peek())).timeUs <= positionUs) {
            SampleBuffer pendingBuffer = (SampleBuffer) Util.castNonNull((SampleBuffer) pendingBuffers.poll());
            // A buffer with isEndOfStream() set produces an output flagged 4 without being decoded.
            if (pendingBuffer.isEndOfStream()) {
                SubtitleOutputBuffer outputBuffer = (SubtitleOutputBuffer) Util.castNonNull((SubtitleOutputBuffer) freeOutputBuffers.pollFirst());
                outputBuffer.addFlag(4);
                releaseInputBuffer(pendingBuffer);
                return outputBuffer;
            }
            decodeBuffer((SubtitleInputBuffer) pendingBuffer);
            if (isOutputReady()) {
                Subtitle seekMap = createSeekMap();
                SubtitleOutputBuffer outputBuffer2 = (SubtitleOutputBuffer) Util.castNonNull((SubtitleOutputBuffer) freeOutputBuffers.pollFirst());
                outputBuffer2.setContent(pendingBuffer.timeUs, seekMap, Long.MAX_VALUE);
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
     * DecodeTask.release() reaches this method through its handler, which returns the buffer to the free
     * pool.
     */
    protected void releaseOutputBuffer(SubtitleOutputBuffer outputBuffer) {
        outputBuffer.clear();
        freeOutputBuffers.add(outputBuffer);
    }

    protected final SubtitleOutputBuffer takeFreeOutputBuffer() {
        return (SubtitleOutputBuffer) freeOutputBuffers.pollFirst();
    }

    private void insertPending(SampleBuffer buffer) {
        ArrayDeque<SampleBuffer> later = new ArrayDeque<SampleBuffer>();
        while (!pendingBuffers.isEmpty() && ((SampleBuffer) pendingBuffers.peekLast()).compareBuffers(buffer) > 0) {
            later.addFirst((SampleBuffer) pendingBuffers.pollLast());
        }
        pendingBuffers.addLast(buffer);
        pendingBuffers.addAll(later);
    }

    private void releaseInputBuffer(SampleBuffer inputBuffer) {
        inputBuffer.clear();
        freeInputBuffers.add(inputBuffer);
    }

    protected final long getPositionUs() {
        return this.positionUs;
    }

    @Override
    public void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
    }

    private static final class SampleBuffer extends SubtitleInputBuffer implements Comparable {
        private long sequence;

        @Override
        public int compareTo(Object other) {
            return compareBuffers((SampleBuffer) other);
        }

        /**
         * Order: buffers with isEndOfStream() set sort last, then by timeUs, then by commit sequence. Only -1, 0 or
         * 1 is returned.
         */
        public int compareBuffers(SampleBuffer other) {
            if (isEndOfStream() != other.isEndOfStream()) {
                return isEndOfStream() ? 1 : -1;
            }
            long timeDelta = this.timeUs - other.timeUs;
            if (timeDelta == 0) {
                timeDelta = sequence - other.sequence;
                if (timeDelta == 0) {
                    return 0;
                }
            }
            return timeDelta > 0 ? 1 : -1;
        }
    }

    private static final class DecodeTask extends SubtitleOutputBuffer {
        private DecoderOutputBuffer.Owner handler; // takes the buffer back once it is released

        public DecodeTask(DecoderOutputBuffer.Owner handler) {
            this.handler = handler;
        }
        @Override
        public final void release() {
            handler.releaseOutputBuffer(this);
        }
    }


}
