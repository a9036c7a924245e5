/*
 * Wraps an InputStream, forwarding reads, skip and close, and reports a fixed large available()
 * count until any read returns -1, after which it reports 0. Readers that use available() to
 * detect the end therefore keep reading until the wrapped stream is really exhausted.
 */
package image.decode;

import java.io.IOException;
import java.io.InputStream;

final class EofAwareInputStream extends InputStream {
    private final InputStream wrapped;
    private int remaining;

    public EofAwareInputStream(InputStream wrapped) {
        super();
        this.wrapped = wrapped;
        // Reports a large number of available bytes until the end of the stream is reached.
        remaining = 1073741824;
    }

    @Override
    public int available() {
        return remaining;
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public long skip(long n) throws IOException {
        return wrapped.skip(n);
    }

    @Override
    public int read() throws IOException {
        final int read = wrapped.read();
        return updateRemaining$forEofAware(read);
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        final int read = wrapped.read(buffer);
        return updateRemaining$forEofAware(read);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        final int read = wrapped.read(buffer, offset, length);
        return updateRemaining$forEofAware(read);
    }

    private final int updateRemaining$forEofAware(int it) {
        // Only a -1 read result marks the end; a skip that reaches the end leaves the count
        // unchanged.
        if (it == -1) remaining = 0;
        return it;
    }
}
