/*
 * Sets a layout anchor's width and height, with a static helper that fills in zero for sizes the
 * caller left out.
 */
package ui.measure;

import ui.unit.Dimension;

public interface SizeSetter {
    void size(LayoutAnchors.SizeAnchor anchor, float width, float height);

    abstract class DefaultImpls {
        // Substitutes a zero margin for every argument flagged in the mask
        public static void size$default(SizeSetter setter, LayoutAnchors.SizeAnchor anchor, float width, float height, int mask, Object marker) {
            // A non-null marker stands for a super call, which this helper rejects.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: linkTo-VpY3zN4");
            }
            // Bit 2 of the mask replaces width and bit 4 replaces height: mask 6 sends
            // Dimension.of(0) for both, while mask 4 keeps width. The anchor always passes through
            // as given.
            setter.size(anchor, (mask & 2) != 0 ? Dimension.of(0) : width, (mask & 4) != 0 ? Dimension.of(0) : height);
        }
    }
}
