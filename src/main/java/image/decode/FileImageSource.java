package image.decode;

import java.io.Closeable;

import ql.A_2;
import ql.g_2;
import ql.k_2;
import ql.v;

public final class FileImageSource extends ImageSource {
    private final A_2 fileSystem;
    private final k_2 path;
    private final String key;
    private final Closeable closeable;
    private final ImageOrigin origin;
    private boolean closed;
    private g_2 cachedSource;

    public FileImageSource(A_2 fileSystem, k_2 path, String key, Closeable closeable, ImageOrigin origin) {
        super(null);
        this.fileSystem = fileSystem;
        this.path = path;
        this.key = key;
        this.closeable = closeable;
        this.origin = origin;
    }

    /**
     * Every source access after close throws IllegalStateException.
     */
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

    public k_2 getPath() {
        return this.path;
    }

    @Override
    public synchronized g_2 getSource() {
        this.checkNotClosed();
        g_2 source = this.cachedSource;
        if (source != null) {
            return source;
        } else {
            this.cachedSource = v.c(this.getPath().s(this.fileSystem));
            return this.cachedSource;
        }
    }

    @Override
    public synchronized void close() {
        // Setting the flag first makes any getSource call from now on throw, even while resources
        // are still being closed.
        this.closed = true;
        g_2 source = this.cachedSource;
        if (source != null) {
            le.j_2.d(source);
        }

        // A null closeable is allowed and simply skipped.
        if (this.closeable != null) {
            le.j_2.d(this.closeable);
        }

    }
}
