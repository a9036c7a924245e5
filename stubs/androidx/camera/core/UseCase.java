// Stand-in for CameraX's use case base class (camera-core), part of the CameraX stand-in: there is
// no camera device here. A use case is bound to the stand-in camera (StandInCamera) by
// ProcessCameraProvider.bindToLifecycle and unbound by unbindAll or when its lifecycle ends.
package androidx.camera.core;

public abstract class UseCase {

    /** The camera this use case is bound to, or null. */
    volatile StandInCamera camera;
}
