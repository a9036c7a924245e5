// Stand-in for MediaPipe's NormalizedLandmark (MediaPipe isn't served): one body point in image
// fractions, with its presence score.
package com.google.mediapipe.tasks.components.containers;

import java.util.Optional;

public final class NormalizedLandmark {
    private final float x;
    private final float y;
    private final float z;
    private final Optional<Float> presence;

    private NormalizedLandmark(float x, float y, float z, Optional<Float> presence) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.presence = presence;
    }

    public static NormalizedLandmark create(float x, float y, float z, Optional<Float> visibility, Optional<Float> presence) {
        return new NormalizedLandmark(x, y, z, presence);
    }

    public float x() { return x; }

    public float y() { return y; }

    public float z() { return z; }

    public Optional<Float> presence() { return presence; }
}
