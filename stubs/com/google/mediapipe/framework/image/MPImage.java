// Stand-in for MediaPipe's MPImage (MediaPipe isn't served): a frame of known size.
package com.google.mediapipe.framework.image;

public class MPImage {
    private final int width;
    private final int height;

    MPImage(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
