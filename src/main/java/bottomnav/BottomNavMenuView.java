/*
 * Sizes and places the items of a bottom navigation menu in a row. onMeasure works out one width
 * per child into itemWidths, using either a wide selected item with narrower others (shifting mode
 * with horizontal translation on) or equal widths. It then measures each visible child to exactly
 * that width. onLayout reads those measured widths back to place the children left to right, or
 * right to left in RTL. The view's own width is the sum of the item widths, so it can be narrower
 * than the space offered.
 */
package bottomnav;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import com.belvetec.ang.R;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

import java.util.ArrayList;

public final class BottomNavMenuView extends NavigationBarMenuView
{
    /**
     * Cap on each non-selected item's width in shifting mode, read from the item max width
     * dimension.
     */
    public final int maxItemWidthIncrease;
    /**
     * Width reserved for each non-selected item when bounding the selected item's width in
     * shifting mode.
     */
    public final int itemPadding;
    /**
     * Upper bound on the selected item's width in shifting mode, and on every item's width in
     * equal mode.
     */
    public final int itemMaxWidth;
    /**
     * Floor for the selected item's width in shifting mode, raised if the item measures wider.
     */
    public final int activeItemMaxWidth;
    /**
     * One entry per child, by child index, including zero for GONE children; rebuilt on every
     * onMeasure.
     */
    public final ArrayList itemWidths;
    /**
     * Shifting layout is used only when this is true and isShifting also agrees.
     */
    public boolean itemHorizontalTranslation;

    /**
     * Places visible children side by side at full height and skips GONE ones. In
     * right-to-left direction positions are mirrored from the right edge.
     */
    @Override
    public final NavigationBarItemView createNavigationBarItemView(final Context context) {
        // Each item view supplies its own layout and default margin resources.
        return new BottomNavItem(context);
    }

    /**
     * Relies on onMeasure having run, since positions come from getMeasuredWidth; GONE children
     * take no space.
     */
    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        final int childCount = this.getChildCount();
        final int width = right - left;
        final int height = bottom - top;
        int used = 0;
        for (int i = 0; i < childCount; ++i) {
            final View child = this.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                if (this.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    final int childRight = width - used;
                    child.layout(childRight - child.getMeasuredWidth(), 0, childRight, height);
                }
                else {
                    child.layout(used, 0, child.getMeasuredWidth() + used, height);
                }
                used += child.getMeasuredWidth();
            }
        }
    }

    /**
     * Only stores the flag; it affects the next onMeasure and does not request a layout itself.
     */
    public void setItemHorizontalTranslationEnabled(final boolean itemHorizontalTranslation) {
        this.itemHorizontalTranslation = itemHorizontalTranslation;
    }

    /**
     * Wrap-content width with center gravity keeps the row centered when the summed item widths
     * are less than the parent's width.
     */
    public BottomNavMenuView(final Context context) {
        super(context);
        this.itemWidths = new ArrayList();
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        this.setLayoutParams(layoutParams);
        final Resources resources = this.getResources();
        this.maxItemWidthIncrease = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        this.itemPadding = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        this.itemMaxWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
        this.activeItemMaxWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_min_width);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final MenuBuilder menu = this.getMenu();
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        final int itemCount = menu.getVisibleItems().size();
        final int childCount = this.getChildCount();
        this.itemWidths.clear();
        final int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Every item gets the full available height.
        final int measureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        // Shifting branch: the selected item is sized first, then the rest share what remains.
        if (this.isShifting(this.getLabelVisibilityMode(), itemCount) && this.itemHorizontalTranslation) {
            final View child = this.getChildAt(this.getSelectedItemPosition());
            int activeItemMaxWidth = this.activeItemMaxWidth;
            if (child.getVisibility() != View.GONE) {
                // AT_MOST finds the item's natural width up to itemMaxWidth.
                child.measure(View.MeasureSpec.makeMeasureSpec(this.itemMaxWidth, View.MeasureSpec.AT_MOST), measureSpec);
                activeItemMaxWidth = Math.max(activeItemMaxWidth, child.getMeasuredWidth());
            }
            // If the selected child is GONE, every visible menu item counts as an other item.
            final int otherCount = itemCount - ((child.getVisibility() != View.GONE) ? 1 : 0);
            // Example: width 400, 4 other items, padding 10, active max 168, item max 96 gives
            // min(360, 96) = 96 for the selected item.
            final int activeWidth = Math.min(width - this.itemPadding * otherCount, Math.min(activeItemMaxWidth, this.itemMaxWidth));
            // Divides by one when there are no other items, to avoid dividing by zero. Continuing
            // the example with maxItemWidthIncrease 96: (400 - 96) / 4 = 76, below 96, so each
            // other item is 76.
            final int otherWidth = Math.min((width - activeWidth) / ((otherCount == 0) ? 1 : otherCount), this.maxItemWidthIncrease);
            // Pixels left over after the base widths are spread one by one over the visible items
            int extra = width - activeWidth - otherWidth * otherCount;
            // Each visible child gets at most one extra pixel, in child order, so when the caps
            // bite, extra stays positive and the row ends up narrower than width.
            for (int i = 0; i < childCount; ++i) {
                int itemWidth = 0;
                if (this.getChildAt(i).getVisibility() != View.GONE) {
                    itemWidth = ((i == this.getSelectedItemPosition()) ? activeWidth : otherWidth);
                    if (extra > 0) {
                        extra = extra - 1;
                        itemWidth = itemWidth + 1;
                    }
                }
                this.itemWidths.add(itemWidth);
            }
        }
        else {
            // Equal branch. Example: width 400, 3 items, itemMaxWidth 168 gives min(133, 168) =
            // 133 each, extra 400 - 399 = 1, so the first visible child gets 134.
            final int equalWidth = Math.min(width / ((itemCount == 0) ? 1 : itemCount), this.itemMaxWidth);
            int extra = width - itemCount * equalWidth;
            for (int j = 0; j < childCount; ++j) {
                int itemWidth = 0;
                if (this.getChildAt(j).getVisibility() != View.GONE) {
                    itemWidth = equalWidth;
                    if (extra > 0) {
                        extra = extra - 1;
                        itemWidth = equalWidth + 1;
                    }
                }
                this.itemWidths.add(itemWidth);
            }
        }
        // Measures each visible child to its exact width and writes it into its layout params, so
        // onLayout and later passes see the same width.
        int totalWidth = 0;
        for (int k = 0; k < childCount; ++k) {
            final View child = this.getChildAt(k);
            if (child.getVisibility() != View.GONE) {
                child.measure(View.MeasureSpec.makeMeasureSpec((int)this.itemWidths.get(k), View.MeasureSpec.EXACTLY), measureSpec);
                child.getLayoutParams().width = child.getMeasuredWidth();
                totalWidth += child.getMeasuredWidth();
            }
        }
        this.setMeasuredDimension(totalWidth, height);
    }
}
