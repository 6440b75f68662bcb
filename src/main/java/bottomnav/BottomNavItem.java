package bottomnav;

import android.content.Context;

import com.belvetec.ang.R;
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
        return R.layout.design_bottom_navigation_item;
    }

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }
}
