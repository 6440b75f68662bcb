/*
 * Creates view models for the lifecycle library's factory interface, with the kind chosen at
 * construction deciding the path. c turns a Kotlin class into a Java class and calls b. b returns
 * a new SavedStateHandlesVM for kind 1 and otherwise calls a. a returns a StoreViewModel for kind
 * 0, throws for kind 1, and for any other kind calls the class's no-argument constructor.
 */
package app.viewmodel2;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a0_2;

import app.viewmodel.MutableExtras;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * One factory whose behaviour is set by kind: 0 builds a StoreViewModel, 1 builds
 * SavedStateHandlesVM through b, and any other kind creates the class by reflection.
 */
public class ViewModelFactory implements a0_2 {

    public static ViewModelFactory defaultInstance;

    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public ViewModel a(Class modelClass) {
        switch (kind) {
            case 0:
                return new StoreViewModel();
            case 1:
                // Kind 1 creates only through b, which never calls a for that kind, so a direct
                // call to a is rejected.
                throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
            default:
                try {
                    // Null parameter types select the no-argument constructor. A class without
                    // one, an abstract class or a private constructor ends in a RuntimeException
                    // that names the class.
                    Constructor declaredConstructor = modelClass.getDeclaredConstructor(null);
                    Object object = declaredConstructor.newInstance(null);
                    Intrinsics.checkNotNullExpressionValue(object, "{\n            modelClass.…).newInstance()\n        }");
                    // A class that is not a ViewModel fails this cast with a ClassCastException.
                    return (ViewModel) object;
                } catch (NoSuchMethodException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (InstantiationException e2) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e2);
                } catch (IllegalAccessException e3) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e3);
                } catch (InvocationTargetException e4) {
                    // The InvocationTargetException itself, not its cause, leaves unchecked
                    // through sneakyThrow; the throw keyword only satisfies the compiler, since
                    // sneakyThrow never returns.
                    throw sneakyThrow(e4);
                }
        }
    }

    @Override
    public ViewModel b(Class modelClass, MutableExtras extras) {
        switch (kind) {
            case 1:
                return new SavedStateHandlesVM();
            default:
                // The extras are dropped on this path; only the class reaches a.
                return a(modelClass);
        }
    }

    @Override
    public final ViewModel c(KClass modelClass, MutableExtras extras) {
        // The extras are passed on unchanged.
        return b(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at runtime and any Throwable leaves as it is,
        // even a checked one.
        throw (T) thrown;
    }
}
