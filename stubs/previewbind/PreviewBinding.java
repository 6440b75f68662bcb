// Stand-in for PreviewView's SurfaceProvider (view: its PreviewView).
package previewbind;

public class PreviewBinding {
    public Object view;
}
