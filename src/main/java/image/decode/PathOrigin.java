/*
 * Image origin holding a path string, stored privately with no accessor.
 */
package image.decode;

public final class PathOrigin extends ImageSource.ImageOrigin {
    private final String path;

    public PathOrigin(String path) {
        this.path = path;
    }

}
