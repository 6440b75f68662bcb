package bottomnav;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;

/**
 * Supplies the layout and default margin resources for one item.
 * BottomNavMenuView.createNavigationBarItemView builds these.
 */
public final class BottomNavItem extends NavigationBarItemView
{

    public BottomNavItem(final Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutResId() {
        return 2131558458;
    }

    @Override
    public int getItemDefaultMarginResId() {
        return 2131165300;
    }
}
