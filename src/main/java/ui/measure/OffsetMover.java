/*
 * Moves a layout anchor by x and y offsets, with a static helper that fills in zero for offsets
 * the caller left out.
 */
package ui.measure;

import ui.unit.Dimension;

public interface OffsetMover {
    void offset(LayoutAnchors.OffsetAnchor anchor, float x, float y);

    abstract class DefaultImpls {
        // Substitutes a zero margin for every argument flagged in the mask
        public static void offset$default(OffsetMover mover, LayoutAnchors.OffsetAnchor anchor, float x, float y, int mask, Object marker) {
            // A non-null marker stands for a super call, which this helper rejects.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: linkTo-VpY3zN4");
            }
            // Bit 2 of the mask replaces x and bit 4 replaces y: mask 6 sends Dimension.of(0) for
            // both, while mask 2 keeps y. Bit 1 is never read, so the anchor always passes through
            // unchanged.
            mover.offset(anchor, (mask & 2) != 0 ? Dimension.of(0) : x, (mask & 4) != 0 ? Dimension.of(0) : y);
        }
    }
}
