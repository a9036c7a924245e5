/*
 * Image origin that records an Android Uri in a private field only.
 */
package image.decode;

import android.net.Uri;

public final class UriOrigin extends ImageSource.ImageOrigin {
    private final Uri uri;

    public UriOrigin(Uri uri) {
        this.uri = uri;
    }
}
