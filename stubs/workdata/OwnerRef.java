// Stand-in for CameraX's LiveDataObservable (owner: its LiveData).
package workdata;

public class OwnerRef {
    public Object owner;
}
