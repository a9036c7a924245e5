// Stand-in for MediaPipe's PoseLandmarkerResult (MediaPipe isn't served): the landmarks of each
// pose found in one frame.
package com.google.mediapipe.tasks.vision.poselandmarker;

import com.google.mediapipe.tasks.components.containers.NormalizedLandmark;
import java.util.List;

/**
 * Unlike MediaPipe's result, this stub holds no world landmarks or segmentation masks.
 */
public final class PoseLandmarkerResult {
    private final List<List<NormalizedLandmark>> landmarks;
    private final long timestampMs;

    private PoseLandmarkerResult(List<List<NormalizedLandmark>> landmarks, long timestampMs) {
        this.landmarks = landmarks;
        this.timestampMs = timestampMs;
    }

    public static PoseLandmarkerResult create(List<List<NormalizedLandmark>> landmarks, long timestampMs) {
        return new PoseLandmarkerResult(landmarks, timestampMs);
    }

    public List<List<NormalizedLandmark>> landmarks() { return landmarks; }

    public long timestampMs() { return timestampMs; }
}
