package bottomnav;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import com.belvetec.ang.R;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

import java.util.ArrayList;

public final class BottomNavMenuView extends NavigationBarMenuView
{
    public final int maxItemWidthIncrease;
    public final int itemPadding;
    public final int itemMaxWidth;
    public final int activeItemMaxWidth;
    public final ArrayList itemWidths;
    public boolean itemHorizontalTranslation;

    /**
     * Places visible children side by side at full height and skips GONE (8) ones. In
     * right-to-left direction (1) positions are mirrored from the right edge.
     */
    @Override
    public final NavigationBarItemView createNavigationBarItemView(final Context context) {
        return new BottomNavItem(context);
    }

    @Override
    public final void onLayout(final boolean b, final int n, final int n2, final int n3, final int n4) {
        final int childCount = this.getChildCount();
        final int n5 = n3 - n;
        final int n6 = n4 - n2;
        int n7 = 0;
        for (int i = 0; i < childCount; ++i) {
            final View child = this.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                if (this.getLayoutDirection() == 1) {
                    final int n8 = n5 - n7;
                    child.layout(n8 - child.getMeasuredWidth(), 0, n8, n6);
                }
                else {
                    child.layout(n7, 0, child.getMeasuredWidth() + n7, n6);
                }
                // Only laid-out children advance the offset, so GONE items take no space.
                n7 += child.getMeasuredWidth();
            }
        }
    }

    public void setItemHorizontalTranslationEnabled(final boolean itemHorizontalTranslation) {
        this.itemHorizontalTranslation = itemHorizontalTranslation;
    }

    public BottomNavMenuView(final Context context) {
        super(context);
        this.itemWidths = new ArrayList();
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        this.setLayoutParams(layoutParams);
        final Resources resources = this.getResources();
        this.maxItemWidthIncrease = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        this.itemPadding = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        this.itemMaxWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
        this.activeItemMaxWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_min_width);
    }

    /**
     * Fills itemWidths with one entry per child, 0 for GONE, then measures each visible child at
     * exactly that width. The measured width is their sum and may be less than available.
     */
    @Override
    public final void onMeasure(final int n, final int n2) {
        final MenuBuilder menu = this.getMenu();
        final int size = View.MeasureSpec.getSize(n);
        final int size2 = menu.getVisibleItems().size();
        final int childCount = this.getChildCount();
        this.itemWidths.clear();
        final int size3 = View.MeasureSpec.getSize(n2);
        // Every item gets the full available height.
        final int measureSpec = View.MeasureSpec.makeMeasureSpec(size3, View.MeasureSpec.EXACTLY);
        // Shifting with translation: the selected item gets its own width and the others share
        // what is left.
        if (this.isShifting(this.getLabelVisibilityMode(), size2) && this.itemHorizontalTranslation) {
            // The selected position must be a valid child index, or child is null.
            final View child = this.getChildAt(this.getSelectedItemPosition());
            int activeItemMaxWidth = this.activeItemMaxWidth;
            if (child.getVisibility() != View.GONE) {
                // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so this finds the item's natural width
                // up to itemMaxWidth.
                child.measure(View.MeasureSpec.makeMeasureSpec(this.itemMaxWidth, Integer.MIN_VALUE), measureSpec);
                activeItemMaxWidth = Math.max(activeItemMaxWidth, child.getMeasuredWidth());
            }
            final int n3 = size2 - ((child.getVisibility() != View.GONE) ? 1 : 0);
            // Example: size 400, 4 other items, padding 10, active max 168, item max 96 gives
            // min(360, 96) = 96 for the selected item.
            final int min = Math.min(size - this.itemPadding * n3, Math.min(activeItemMaxWidth, this.itemMaxWidth));
            // A count of 0 becomes 1 to avoid dividing by zero. Example: min((400 - 96) / 4,
            // increase) = 76 when the increase is at least 76.
            final int min2 = Math.min((size - min) / ((n3 == 0) ? 1 : n3), this.maxItemWidthIncrease);
            // Pixels left over after the base widths are spread one by one over the visible items
            int n4 = size - min - min2 * n3;
            for (int i = 0; i < childCount; ++i) {
                int n5 = 0;
                if (this.getChildAt(i).getVisibility() != View.GONE) {
                    n5 = ((i == this.getSelectedItemPosition()) ? min : min2);
                    if (n4 > 0) {
                        n4 = n4 - 1;
                        n5 = n5 + 1;
                    }
                }
                this.itemWidths.add(n5);
            }
        }
        else {
            // Equal share per menu item, capped at itemMaxWidth. The divisor counts menu items,
            // not visible children. Example: 403 over 4 gives 100 each with 3 left over.
            final int min3 = Math.min(size / ((size2 == 0) ? 1 : size2), this.itemMaxWidth);
            int n7 = size - size2 * min3;
            for (int j = 0; j < childCount; ++j) {
                int n8 = 0;
                if (this.getChildAt(j).getVisibility() != View.GONE) {
                    n8 = min3;
                    // Spare pixels go one each to the first visible items. After a cap, the
                    // remainder can exceed the item count and is then partly unused.
                    if (n7 > 0) {
                        n7 = n7 - 1;
                        n8 = min3 + 1;
                    }
                }
                this.itemWidths.add(n8);
            }
        }
        int n10 = 0;
        for (int k = 0; k < childCount; ++k) {
            final View child2 = this.getChildAt(k);
            if (child2.getVisibility() != View.GONE) {
                child2.measure(View.MeasureSpec.makeMeasureSpec((int)this.itemWidths.get(k), View.MeasureSpec.EXACTLY), measureSpec);
                // Stores the measured width in the layout params so the child keeps it.
                child2.getLayoutParams().width = child2.getMeasuredWidth();
                n10 += child2.getMeasuredWidth();
            }
        }
        // Height is always the full size from the spec.
        this.setMeasuredDimension(n10, size3);
    }
}
