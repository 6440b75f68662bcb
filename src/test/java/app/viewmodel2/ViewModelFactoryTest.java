/*
 * Covers the view-model factories and their use through ViewModelProvider on a Robolectric
 * activity. ViewModelFactory takes its behaviour from the integer it is built with: kind 1 makes
 * SavedStateHandlesVM and refuses the call without extras, while kind 2 builds the requested class
 * reflectively. The second test ties the store view model to the activity's lifecycle.
 */
package app.viewmodel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.MutableExtras;

import collection.SparseList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import kotlin.jvm.JvmClassMappingKt;

@RunWith(RobolectricTestRunner.class)
public class ViewModelFactoryTest {
    public static class Plain extends ViewModel {
    }

    /**
     * It is abstract, so reflective construction cannot succeed.
     */
    public abstract static class Unmakeable extends ViewModel {
    }

    @Test
    public void eachKindCreatesItsModel() {
        MutableExtras extras = new MutableExtras(0);
        // FACTORY yields a StoreViewModel whatever class is asked for, with or without extras.
        assertTrue(StoreViewModel.FACTORY.a(Plain.class) instanceof StoreViewModel);
        assertTrue(StoreViewModel.FACTORY.b(Plain.class, extras) instanceof StoreViewModel);
        ViewModelFactory savedState = new ViewModelFactory(1);
        assertThrows(UnsupportedOperationException.class, () -> savedState.a(Plain.class));
        assertTrue(savedState.c(JvmClassMappingKt.getKotlinClass(Plain.class), extras) instanceof SavedStateHandlesVM);
        ViewModelFactory reflective = new ViewModelFactory(2);
        assertTrue(reflective.c(JvmClassMappingKt.getKotlinClass(Plain.class), extras) instanceof Plain);
        // The message uses Class.toString, so it reads "class " followed by the class name.
        RuntimeException error = assertThrows(RuntimeException.class, () -> reflective.a(Unmakeable.class));
        assertEquals("Cannot create an instance of " + Unmakeable.class, error.getMessage());
    }

    @Test
    public void loaderModelLivesInTheActivitysStoreAndClearsWithIt() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).create();
        ViewModelStoreManager manager = ViewModelProviders.create(screen.get());
        // The provider returns the instance the manager already created, because the activity's
        // store keeps one StoreViewModel per class.
        assertSame(manager.viewModel, new ViewModelProvider(screen.get(), new ViewModelFactory(2)).get(StoreViewModel.class));
        assertSame(SavedStateHandlesVM.class, new ViewModelProvider(screen.get(), new ViewModelFactory(1)).get(SavedStateHandlesVM.class).getClass());
        SparseList loaders = manager.viewModel.store;
        // Destroying the activity clears its store, which resets the loader list: the dirty flag
        // drops and the count goes to zero.
        loaders.dirty = true;
        screen.destroy();
        assertFalse(loaders.dirty);
        assertEquals(0, loaders.count);
    }
}
