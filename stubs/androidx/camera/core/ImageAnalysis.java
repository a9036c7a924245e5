// Stand-in for CameraX's ImageAnalysis use case (camera-core), part of the CameraX stand-in. While
// bound to the stand-in camera and its lifecycle is started, the analyzer gets a frame every 33 ms
// on its executor (StandInCamera): a plain black RGBA picture of the size the resolution strategy
// bounds (640x480 without one). As with STRATEGY_KEEP_ONLY_LATEST, no new frame is sent while the
// analyzer still holds one (until it closes it). What the frame shows is up to the pose landmarker
// stand-in, which answers each frame with the next pose of its landmark sequence.
package androidx.camera.core;

import android.util.Size;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {

    final Size frameSize;
    volatile Executor executor;
    volatile Analyzer analyzer;

    private ImageAnalysis(Builder builder) {
        Size bound = builder.resolutionSelector != null && builder.resolutionSelector.getResolutionStrategy() != null
                ? builder.resolutionSelector.getResolutionStrategy().getBoundSize() : null;
        frameSize = bound != null ? bound : new Size(640, 480);
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        private ResolutionSelector resolutionSelector;

        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public Builder setResolutionSelector(ResolutionSelector resolutionSelector) {
            this.resolutionSelector = resolutionSelector;
            return this;
        }

        public Builder setOutputImageFormat(int format) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(this);
        }
    }
}
