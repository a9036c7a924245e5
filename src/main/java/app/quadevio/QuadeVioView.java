package app.quadevio;

/**
 * Declaration order FRONT then SIDE is the order of values() and of entries.
 */
public enum QuadeVioView {
    FRONT,
    SIDE;

    private static final cj.a_2 entries = cj.b_2.a(values());
}
