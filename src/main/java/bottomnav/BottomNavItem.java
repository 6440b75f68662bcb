package bottomnav;

import com.belvetec.ang.R;

import navigation.BottomNavItemBase;

import android.content.Context;

/**
 * Supplies the layout and default margin resources for one item. BottomNavMenuView.createItemView
 * builds these.
 */
public final class BottomNavItem extends BottomNavItemBase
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
