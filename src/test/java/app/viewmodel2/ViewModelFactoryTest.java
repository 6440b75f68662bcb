package app.viewmodel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.V_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.w_2;

import app.viewmodel.MutableExtras;

import collection.SparseList;

import org.junit.Test;

import reflection.KotlinClass;

public class ViewModelFactoryTest {
    public static class Plain extends ViewModel {
    }

    public abstract static class Unmakeable extends ViewModel {
    }

    static final class Owner implements w_2, ViewModelStoreOwner {
        final ViewModelStore store = new ViewModelStore();

        @Override
        public ViewModelStore getViewModelStore() {
            return store;
        }
    }

    @Test
    public void eachKindCreatesItsModel() {
        MutableExtras extras = new MutableExtras(0);
        assertTrue(StoreViewModel.FACTORY.a(Plain.class) instanceof StoreViewModel);
        assertTrue(StoreViewModel.FACTORY.b(Plain.class, extras) instanceof StoreViewModel);
        ViewModelFactory savedState = new ViewModelFactory(1);
        assertThrows(UnsupportedOperationException.class, () -> savedState.a(Plain.class));
        assertTrue(savedState.c(new KotlinClass(Plain.class), extras) instanceof V_2);
        ViewModelFactory reflective = new ViewModelFactory(2);
        assertTrue(reflective.c(new KotlinClass(Plain.class), extras) instanceof Plain);
        RuntimeException error = assertThrows(RuntimeException.class, () -> reflective.a(Unmakeable.class));
        assertEquals("Cannot create an instance of " + Unmakeable.class, error.getMessage());
    }

    @Test
    public void loaderModelLivesInTheOwnersStoreAndClearsWithIt() {
        Owner owner = new Owner();
        ViewModelStoreManager manager = ViewModelProviders.create(owner);
        assertSame(manager.viewModel, ViewModelProviders.create(owner).viewModel);
        SparseList loaders = manager.viewModel.store;
        loaders.dirty = true;
        owner.store.clear();
        assertFalse(loaders.dirty);
        assertEquals(0, loaders.count);
    }
}
