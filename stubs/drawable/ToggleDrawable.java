// Stands in for a library drawable with an on/off state.
package drawable;

import android.graphics.drawable.Drawable;

public abstract class ToggleDrawable extends Drawable {
    public abstract void update(boolean on);
}
