// Stand-in for MediaPipe's task error listener (MediaPipe isn't served).
package com.google.mediapipe.tasks.core;

public interface ErrorListener {
    void onError(RuntimeException e);
}
