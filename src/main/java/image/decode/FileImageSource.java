/*
 * Image source backed by a file: getSource opens a buffered source on its first call and returns
 * that same source afterwards, under the instance lock. close marks the instance closed and closes
 * that source and the optional extra Closeable; any later getSource throws IllegalStateException.
 */
package image.decode;

import java.io.Closeable;

import okio.Path;
import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;

public final class FileImageSource extends ImageSource {
    private final Path fileSystem;
    private final FileSystem path;
    private final String key;
    private final Closeable closeable;
    private final ImageOrigin origin;
    private boolean closed;
    private BufferedSource cachedSource;

    public FileImageSource(Path fileSystem, FileSystem path, String key, Closeable closeable, ImageOrigin origin) {
        super(null);
        this.fileSystem = fileSystem;
        this.path = path;
        this.key = key;
        this.closeable = closeable;
        this.origin = origin;
    }

    private final void checkNotClosed() {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public ImageOrigin getOrigin() {
        return this.origin;
    }

    public final String getKey() {
        return this.key;
    }

    public FileSystem getPath() {
        return this.path;
    }

    @Override
    public synchronized BufferedSource getSource() {
        this.checkNotClosed();
        BufferedSource source = this.cachedSource;
        if (source != null) {
            return source;
        } else {
            // Every caller shares this one cached stream, so bytes one reader consumes are gone
            // for the next.
            this.cachedSource = Okio.buffer(this.getPath().source(this.fileSystem));
            return this.cachedSource;
        }
    }

    @Override
    public synchronized void close() {
        // The flag is set before closing, and both methods hold the same lock, so a getSource
        // racing with close either finishes first or fails.
        this.closed = true;
        BufferedSource source = this.cachedSource;
        if (source != null) {
            le.j_2.d(source);
        }

        if (this.closeable != null) {
            le.j_2.d(this.closeable);
        }

    }
}
