// Stand-in for AndroidX MutableLiveData under its obfuscated name (k = set the value, from another thread it is posted; i = removeObserver).
package androidx.lifecycle;

import android.os.Looper;

public class G_2<T> extends MutableLiveData<T> {
    public void k(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    public void i(Object observer) {
        removeObserver((Observer<? super T>) observer);
    }
}
