package quadevio.report.composables;

import cj.a_2;
import cj.b_2;

public enum ItemSize {
    Small(8),
    Medium(16),
    Large(24),
    ExtraLarge(32);

    private static final a_2 entries;
    /**
     * Sizes in dp: 8, 16, 24, 32, each one 8 more than the last.
     */
    private final int sizeDp;
    static {
        // Built once from values(), so entries keep declaration order.
        entries = b_2.a(ItemSize.values());
    }

    public static a_2 getEntries() {
        return ItemSize.entries;
    }

    private ItemSize(int sizeDp) {
        this.sizeDp = sizeDp;
    }

    public final int getSizeDp() {
        return this.sizeDp;
    }
}
