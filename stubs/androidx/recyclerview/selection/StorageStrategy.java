// Stand-in for androidx recyclerview-selection's StorageStrategy: the key type of a selection
// (saving a selection in instance state is not called here).
package androidx.recyclerview.selection;

public class StorageStrategy<K> {
    private StorageStrategy() {
    }

    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<>();
    }
}
