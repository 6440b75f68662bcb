// Stand-in for the navigation menu under its obfuscated name: an appcompat MenuBuilder.
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

import java.util.List;

public class NavMenu extends MenuBuilder {

    public NavMenu(Context context) {
        super(context);
    }

    /** The visible items, as the bottom navigation counts them. */
    public List getItems() {
        return getVisibleItems();
    }
}
