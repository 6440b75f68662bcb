/*
 * Holds a sparse list for the lifetime of a view model and empties it when the view model is
 * cleared; FACTORY, of kind 0, creates new instances.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;

import collection.SparseList;

public class StoreViewModel extends ViewModel {

    public static final ViewModelFactory FACTORY = new ViewModelFactory(0);
    public final SparseList store = new SparseList();

    @Override
    public final void onCleared() {
        SparseList list = this.store;
        // No entry is expected to remain; a leftover one fails the cast
        if (list.size() > 0) {
            list.valueAt(0);
            throw new ClassCastException();
        }
        // Nulls each slot below count so the backing array drops its references, then resets count
        // and dirty so the list reads as empty.
        int count = list.count;
        Object[] values = list.values;
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        list.count = 0;
        list.dirty = false;
    }
}
