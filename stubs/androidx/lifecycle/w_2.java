// Stands in for the AndroidX lifecycle owner.
package androidx.lifecycle;

public interface w_2 {
}
