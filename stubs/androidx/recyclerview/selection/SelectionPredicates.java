// Stand-in for androidx recyclerview-selection's SelectionPredicates.
package androidx.recyclerview.selection;

import androidx.recyclerview.selection.SelectionTracker.SelectionPredicate;

public final class SelectionPredicates {
    private SelectionPredicates() {
    }

    /**
     * The library's version also allows any position and multiple selection.
     */
    public static <K> SelectionPredicate<K> createSelectAnything() {
        return new SelectionPredicate<K>() {
            @Override
            public boolean canSetStateForKey(K key, boolean nextState) {
                return true;
            }
        };
    }
}
