// Stand-in for MediaPipe's OutputHandler (MediaPipe isn't served): only its live-stream result
// listener type.
package com.google.mediapipe.tasks.core;

public final class OutputHandler {
    private OutputHandler() {
    }

    public interface ResultListener<OutputT, InputT> {
        void run(OutputT result, InputT input);
    }
}
