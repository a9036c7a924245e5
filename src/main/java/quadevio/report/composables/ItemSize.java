/*
 * Lists four item sizes, each holding a dp value that grows by 8, from Small at 8 to ExtraLarge at
 * 32.
 */
package quadevio.report.composables;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ItemSize {
    Small(8),
    Medium(16),
    Large(24),
    ExtraLarge(32);

    private static final EnumEntries entries;
    private final int sizeDp;
    static {
        // entries is built once from values() when the enum loads.
        entries = EnumEntriesKt.enumEntries(ItemSize.values());
    }

    public static EnumEntries getEntries() {
        return ItemSize.entries;
    }

    private ItemSize(int sizeDp) {
        this.sizeDp = sizeDp;
    }

    public final int getSizeDp() {
        return this.sizeDp;
    }
}
