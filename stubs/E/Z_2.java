// Stand-in for CameraX's MetadataImageReader (a_3: lock, c: unacquired count, f: imageIncoming).
package E;

import java.util.ArrayList;
import java.util.List;

public class Z_2 {
    public final Object a_3 = new Object();
    public int c;
    public final List<AutoCloseable> images = new ArrayList<>();

    public void f(G.U_2 reader) {
        AutoCloseable image = reader.n();
        if (image != null) {
            images.add(image);
        }
    }
}
