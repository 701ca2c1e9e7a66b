/*
 * Linear history with a cursor: pushing drops any entries ahead of the cursor. An index of -1
 * means empty.
 */
package app.ui.navigation;

import java.util.ArrayList;
import java.util.List;

public final class NavigationStack<E> {

    public final List<E> items = new ArrayList<>();
    public int index = -1;

    /**
     * Example: items [A, B, C] at index 0; pushing D removes C, then B, leaving [A, D] at index 1.
     */
    public final void push(E item) {
        // drop everything after the current position
        for (int i = items.size() - 1; i >= index + 1; i--) {
            items.remove(i);
        }
        items.add(item);
        index = items.size() - 1;
    }

    public final boolean canGoBack() {
        return index > 0;
    }

    public final boolean canGoForward() {
        return index + 1 < items.size();
    }
}
