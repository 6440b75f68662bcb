// Stand-in for Material's NavigationBarMenuView under its obfuscated name: the real view builds the items.
package navigation;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.google.android.material.navigation.NavigationBarView;

import menu.NavMenu;

public abstract class BottomNavMenuBase extends NavigationBarMenuView {

    public BottomNavMenuBase(Context context) {
        super(context);
    }

    public abstract BottomNavItemBase createItemView(Context context);

    @Override
    protected NavigationBarItemView createNavigationBarItemView(Context context) {
        return createItemView(context);
    }

    @Override
    public NavMenu getMenu() {
        return (NavMenu) super.getMenu();
    }

    /** Auto mode shifts with more than three items; "selected" mode always shifts. */
    public static boolean isShiftingMode(int labelVisibilityMode, int childCount) {
        return labelVisibilityMode == NavigationBarView.LABEL_VISIBILITY_AUTO
                ? childCount > 3
                : labelVisibilityMode == NavigationBarView.LABEL_VISIBILITY_SELECTED;
    }
}
