/*
 * Collects one stream's packet bytes in a growable array that starts with a three-byte start code
 * prefix. startIfMatch opens collection only for a matching stream id, append copies bytes only
 * while open, and trimTail closes it, drops trailing bytes and marks it complete; reset clears
 * both flags so the next packet can start.
 */
package media.ps;

import androidx.media3.common.util.Assertions;

import java.util.Arrays;

public final class PesBuffer {

    private final int streamId;
    public byte[] buffer;
    public int length;
    private boolean started;
    private boolean complete;

    public PesBuffer(int streamId, int baseLength) {
        this.streamId = streamId;
        // Bytes 0 and 1 stay zero and byte 2 becomes 1, so the array starts with 00 00 01.
        this.buffer = new byte[baseLength + 3];
        this.buffer[2] = 1;
    }

    public void append(byte[] sourceBuffer, int offset, int endOffset) {
        if (!started) {
            return;
        }

        int sourceDataLength = endOffset - offset;
        if (buffer.length < length + sourceDataLength) {
            // Grows to twice the needed size, e.g. capacity 10 holding 8 bytes plus 5 new bytes
            // becomes 26.
            buffer = Arrays.copyOf(buffer, 2 * (length + sourceDataLength));
        }

        System.arraycopy(sourceBuffer, offset, buffer, length, sourceDataLength);
        length += sourceDataLength;
    }

    public boolean trimTail(int trim) {
        if (!started) {
            return false;
        }

        length -= trim;
        started = false;
        complete = true;
        return true;
    }

    public boolean isComplete() {
        return complete;
    }

    public void reset() {
        started = false;
        complete = false;
    }

    public void startIfMatch(int streamId) {
        Assertions.checkState(!started);
        started = streamId == this.streamId;
        if (started) {
            // Room for the three-byte start code prefix written in the constructor.
            length = 3;
            complete = false;
        }
    }
}
