/*
 * Contract pairing accepts, which tests an item list, with apply, which acts on a LayoutState.
 */
package ui.measure;

import java.util.List;

public interface ItemFilter {
    void apply(LayoutState state, List items);

    boolean accepts(List items);
}
