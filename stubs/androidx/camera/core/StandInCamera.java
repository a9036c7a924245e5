// Part of the CameraX stand-in (no camera device here): the camera that ProcessCameraProvider binds
// use cases to. Not a CameraX class. While its lifecycle owner is started it sends each bound
// ImageAnalysis a frame every 33 ms of the main looper's clock (so frames stop when the lifecycle
// stops, and a test's looper clock paces them); a bound ImageCapture can take pictures. The
// lifecycle's end unbinds everything.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StandInCamera {

    static final long FRAME_INTERVAL_MS = 33;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final LifecycleOwner owner;
    private final List<UseCase> useCases = new ArrayList<>();
    private final LifecycleEventObserver observer = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) start();
        else if (event == Lifecycle.Event.ON_STOP) stop();
        else if (event == Lifecycle.Event.ON_DESTROY) unbind();
    };
    private boolean running;

    /** Binds [useCases] to a new camera that follows [owner]'s lifecycle. Call on the main thread. */
    public static StandInCamera bind(LifecycleOwner owner, UseCase... useCases) {
        StandInCamera camera = new StandInCamera(owner);
        for (UseCase useCase : useCases) {
            if (useCase.camera != null) useCase.camera.unbind(useCase);
            useCase.camera = camera;
            camera.useCases.add(useCase);
        }
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            camera.unbind();
        } else {
            owner.getLifecycle().addObserver(camera.observer);
        }
        return camera;
    }

    private StandInCamera(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** Unbinds every use case. */
    public void unbind() {
        for (UseCase useCase : new ArrayList<>(useCases)) unbind(useCase);
    }

    /** Unbinds [useCase] alone, if this camera holds it. */
    public void unbind(UseCase useCase) {
        if (!useCases.remove(useCase)) return;
        if (useCase.camera == this) useCase.camera = null;
        if (useCases.isEmpty()) {
            stop();
            owner.getLifecycle().removeObserver(observer);
        }
    }

    private void start() {
        if (running) return;
        running = true;
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) frames((ImageAnalysis) useCase);
        }
    }

    private void stop() {
        running = false;
        main.removeCallbacksAndMessages(null);
    }

    private void frames(ImageAnalysis analysis) {
        Bitmap picture = Bitmap.createBitmap(analysis.frameSize.getWidth(), analysis.frameSize.getHeight(), Bitmap.Config.ARGB_8888);
        AtomicBoolean held = new AtomicBoolean();
        Runnable next = new Runnable() {
            @Override
            public void run() {
                if (!running || analysis.camera != StandInCamera.this) return;
                ImageAnalysis.Analyzer analyzer = analysis.analyzer;
                if (analyzer != null && analysis.executor != null && held.compareAndSet(false, true)) {
                    Frame frame = new Frame(picture, held);
                    try {
                        analysis.executor.execute(() -> analyzer.analyze(frame));
                    } catch (RejectedExecutionException e) {
                        held.set(false);
                    }
                }
                main.postDelayed(this, FRAME_INTERVAL_MS);
            }
        };
        main.postDelayed(next, FRAME_INTERVAL_MS);
    }

    /** One analysis frame: the picture, upright (no rotation), released by close(). */
    private static final class Frame implements ImageProxy, ImageInfo {
        private final Bitmap picture;
        private final AtomicBoolean held;
        private final long timestamp = SystemClock.elapsedRealtimeNanos();
        private Rect cropRect;

        Frame(Bitmap picture, AtomicBoolean held) {
            this.picture = picture;
            this.held = held;
            this.cropRect = new Rect(0, 0, picture.getWidth(), picture.getHeight());
        }

        @Override public void close() { held.set(false); }
        @Override public Rect getCropRect() { return cropRect; }
        @Override public void setCropRect(Rect rect) { cropRect = rect; }
        @Override public int getFormat() { return PixelFormat.RGBA_8888; }
        @Override public int getHeight() { return picture.getHeight(); }
        @Override public int getWidth() { return picture.getWidth(); }
        @Override public PlaneProxy[] getPlanes() { return new PlaneProxy[0]; }
        @Override public ImageInfo getImageInfo() { return this; }
        @Override public Image getImage() { return null; }
        @Override public Bitmap toBitmap() { return picture; }
        @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getRotationDegrees() { return 0; }
        @Override public void populateExifData(ExifData.Builder exifBuilder) { }
    }
}
