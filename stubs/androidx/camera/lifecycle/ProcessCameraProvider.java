// Stand-in for CameraX's ProcessCameraProvider (camera-lifecycle): there is no camera device here,
// and the real provider, left unconfigured, fails ("CameraX is not configured properly"); configured
// with Camera2 under Robolectric it finds no camera, and with a shadow camera it never finishes
// starting. This provider is ready at once and binds use cases to a stand-in camera
// (androidx.camera.core.StandInCamera) that follows the lifecycle owner: analysis frames while
// started, pictures on request. Front and back cameras alike; the selector is not consulted.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.StandInCamera;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<StandInCamera> cameras = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public void unbindAll() {
        for (StandInCamera camera : cameras) camera.unbind();
        cameras.clear();
    }

    public void unbind(UseCase... useCases) {
        for (StandInCamera camera : cameras) {
            for (UseCase useCase : useCases) camera.unbind(useCase);
        }
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        cameras.add(StandInCamera.bind(lifecycleOwner, useCases));
    }
}
