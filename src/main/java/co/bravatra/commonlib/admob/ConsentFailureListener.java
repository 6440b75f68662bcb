package co.bravatra.commonlib.admob;

/**
 * R8-merged lambda; kind 10 is the consent update's failure listener (b = the controller, c = the
 * InitTask). The consent SDK's stand-in always answers an update with success, so nothing calls it.
 */
public final class ConsentFailureListener {
    public final int kind;
    public final Object b;
    public final Object c;

    public ConsentFailureListener(int kind, Object b, Object c) {
        this.kind = kind;
        this.b = b;
        this.c = c;
    }
}
