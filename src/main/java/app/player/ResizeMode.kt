package app.player

/**
 * How a video is sized into its box (see Modifier.resize): keep its ratio inside the box (Fit),
 * stretch to the box (Fill), cover the box and crop (Zoom), or match the box's width or height
 * and let the other side follow the ratio (FixedWidth, FixedHeight).
 */
enum class ResizeMode {
    Fit,
    Fill,
    Zoom,
    FixedWidth,
    FixedHeight,
}
