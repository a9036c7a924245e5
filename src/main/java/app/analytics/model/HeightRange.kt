/*
 * Height buckets paired with Long codes 0 to 10; nothing here maps a height value to a bucket.
 */
package app.analytics.model

enum class HeightRange(val code: Long) {
    UNDEFINED(0),
    HEIGHT_0_129(1),
    HEIGHT_130_144(2),
    HEIGHT_140_154(3),
    HEIGHT_150_164(4),
    HEIGHT_160_174(5),
    HEIGHT_170_184(6),
    HEIGHT_180_194(7),
    HEIGHT_190_204(8),
    HEIGHT_205_214(9),
    HEIGHT_215_PLUS(10),
    ;

    companion object
}
