// Stand-in for the activity that owns a back dispatcher (only its type is used).
package androidx.fragment.app;

public class H_2 {
}
