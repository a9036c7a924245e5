// Stand-in for CameraX's Preview use case (camera-core), part of the CameraX stand-in: the stand-in
// camera draws nothing, so the surface provider (the real PreviewView's) is kept but never asked
// for a surface and the preview stays blank.
package androidx.camera.core;

public final class Preview extends UseCase {

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
