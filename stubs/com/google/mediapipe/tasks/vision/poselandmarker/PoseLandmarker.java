// Stand-in for MediaPipe's pose landmarker (the model and MediaPipe can't be had here). It finds
// no body in a frame by itself: each frame passed to detectAsync is answered with the next pose
// of a landmark sequence, taken from poses a test feeds (feed) or else from the file that the
// system property "zing.pose.landmarks" names. The file holds one pose a line: 33 landmarks as
// "x,y,presence" separated by spaces, in image fractions. With neither, a frame gets a result
// with no pose in it.
package com.google.mediapipe.tasks.vision.poselandmarker;

import android.content.Context;
import com.google.mediapipe.framework.image.MPImage;
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark;
import com.google.mediapipe.tasks.core.ErrorListener;
import com.google.mediapipe.tasks.core.OutputHandler;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Optional;

public class PoseLandmarker implements AutoCloseable {

    public static final String SEQUENCE_PROPERTY = "zing.pose.landmarks";

    private static final Deque<List<NormalizedLandmark>> FED = new ArrayDeque<>();

    private final PoseLandmarkerOptions options;
    private final Deque<List<NormalizedLandmark>> sequence = new ArrayDeque<>();
    private boolean closed;

    private PoseLandmarker(PoseLandmarkerOptions options) {
        this.options = options;
        String path = System.getProperty(SEQUENCE_PROPERTY);
        if (path != null) {
            try {
                for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
                    List<NormalizedLandmark> pose = parse(line);
                    if (!pose.isEmpty()) sequence.add(pose);
                }
            } catch (IOException e) {
                throw new IllegalStateException("Unable to read the landmark sequence " + path, e);
            }
        }
    }

    public static PoseLandmarker createFromOptions(Context context, PoseLandmarkerOptions options) {
        return new PoseLandmarker(options);
    }

    /** Queues poses that the next frames are answered with (a test's input). */
    public static synchronized void feed(List<List<NormalizedLandmark>> poses) {
        FED.addAll(poses);
    }

    public void detectAsync(MPImage image, long timestampMs) {
        if (closed) {
            if (options.errorListener != null) options.errorListener.onError(new IllegalStateException("Pose landmarker is closed"));
            return;
        }
        List<NormalizedLandmark> pose;
        synchronized (PoseLandmarker.class) {
            pose = FED.poll();
        }
        if (pose == null) pose = sequence.poll();
        List<List<NormalizedLandmark>> poses = pose == null ? Collections.emptyList() : Collections.singletonList(pose);
        if (options.resultListener != null) {
            options.resultListener.run(PoseLandmarkerResult.create(poses, timestampMs), image);
        }
    }

    @Override
    public void close() {
        closed = true;
    }

    private static List<NormalizedLandmark> parse(String line) {
        List<NormalizedLandmark> pose = new ArrayList<>();
        for (String point : line.trim().split("\\s+")) {
            if (point.isEmpty()) continue;
            String[] v = point.split(",");
            pose.add(NormalizedLandmark.create(Float.parseFloat(v[0]), Float.parseFloat(v[1]), 0f,
                    Optional.empty(), Optional.of(Float.parseFloat(v[2]))));
        }
        return pose;
    }

    public static final class PoseLandmarkerOptions {
        final OutputHandler.ResultListener<PoseLandmarkerResult, MPImage> resultListener;
        final ErrorListener errorListener;

        private PoseLandmarkerOptions(Builder builder) {
            this.resultListener = builder.resultListener;
            this.errorListener = builder.errorListener;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private OutputHandler.ResultListener<PoseLandmarkerResult, MPImage> resultListener;
            private ErrorListener errorListener;

            public Builder setResultListener(OutputHandler.ResultListener<PoseLandmarkerResult, MPImage> listener) {
                this.resultListener = listener;
                return this;
            }

            public Builder setErrorListener(ErrorListener listener) {
                this.errorListener = listener;
                return this;
            }

            public PoseLandmarkerOptions build() {
                return new PoseLandmarkerOptions(this);
            }
        }
    }
}
