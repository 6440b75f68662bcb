// Stand-in for Play services' OnFailureListener under its obfuscated name (e = onFailure).
package o4;

public interface d_2 extends com.google.android.gms.tasks.OnFailureListener {
    void e(Exception error);

    @Override
    default void onFailure(Exception error) {
        e(error);
    }
}
