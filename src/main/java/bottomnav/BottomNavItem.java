package bottomnav;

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
        return 2131558458;
    }

    @Override
    public int getItemDefaultMarginResId() {
        return 2131165300;
    }
}
