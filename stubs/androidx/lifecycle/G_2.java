// Stand-in for AndroidX lifecycle's MutableLiveData (i: removeObserver).
package androidx.lifecycle;

public class G_2<T> extends MutableLiveData<T> {
    public void i(Object observer) {
        removeObserver((Observer<? super T>) observer);
    }
}
