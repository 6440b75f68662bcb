/*
 * Measures and lays out the bottom navigation menu view at a fixed height of 56 and an exact
 * width, then reads back each child's left and right edges. Menus are built through Material's
 * presenter so the children match the menu items. Hidden items stay as GONE children, and RTL
 * cases flip the layout direction after the presenter has filled the view.
 */
package bottomnav;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

import com.belvetec.ang.R;
import com.google.android.material.navigation.NavigationBarPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Dimens at mdpi: item min 56, item max 96, active min 96, active max 168. */
@RunWith(RobolectricTestRunner.class)
public class BottomNavMenuViewTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /** Builds the items the way Material's navigation bar does: menu, presenter, menu view. */
    private BottomNavMenuView menuView(int items, int hidden, boolean rtl) {
        MenuBuilder menu = new MenuBuilder(context);
        for (int i = 0; i < items; i++) {
            // Ids start at 1, and passing -1 as hidden leaves every item visible.
            menu.add(0, i + 1, i, "Item " + i).setVisible(i != hidden);
        }
        BottomNavMenuView view = new BottomNavMenuView(context);
        NavigationBarPresenter presenter = new NavigationBarPresenter();
        presenter.setMenuView(view);
        view.setPresenter(presenter);
        menu.addMenuPresenter(presenter);
        presenter.updateMenuView(true);
        if (rtl) {
            // Android resolves RTL only when the application declares RTL support, so the flag is
            // set before the direction.
            context.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        return view;
    }

    /**
     * Height is fixed at exactly 56 and width at the given value, then the view is laid out at its
     * measured size.
     */
    private static int[][] measureAndLayout(BottomNavMenuView view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        int[][] bounds = new int[view.getChildCount()][];
        for (int i = 0; i < bounds.length; i++) {
            View child = view.getChildAt(i);
            // Gone children record null so the array stays aligned with the child indices.
            bounds[i] = child.getVisibility() == View.GONE ? null : new int[]{child.getLeft(), child.getRight()};
        }
        return bounds;
    }

    @Test
    public void fixedModeSharesTheWidthAndSkipsHiddenItems() {
        // Three visible items of four: auto mode does not shift.
        BottomNavMenuView view = menuView(4, 1, false);
        // 301 over three visible items gives 100 each with one pixel spare, and it goes to the
        // first item: 101, 100, 100.
        int[][] bounds = measureAndLayout(view, 301);
        assertEquals(4, view.getChildCount());
        assertArrayEquals(new int[][]{{0, 101}, null, {101, 201}, {201, 301}}, bounds);
        // The measured width is the exact spec width.
        assertEquals(301, view.getMeasuredWidth());
        assertEquals(56, view.getMeasuredHeight());

        // Capped at the active maximum of 168; the spare pixels go one per item.
        assertArrayEquals(new int[][]{{0, 169}, null, {169, 338}, {338, 507}}, measureAndLayout(view, 600));

        BottomNavMenuView rtl = menuView(4, 1, true);
        // Item 0 keeps the spare pixel, but in RTL it is placed at the right edge.
        assertArrayEquals(new int[][]{{200, 301}, null, {100, 200}, {0, 100}}, measureAndLayout(rtl, 301));
    }

    @Test
    public void shiftingModeWidensTheSelectedItem() {
        BottomNavMenuView view = menuView(5, -1, false);
        view.setItemHorizontalTranslationEnabled(true);
        // The selected first item gets the active minimum of 96, and the other four split the
        // remaining 304 as 76 each.
        assertArrayEquals(new int[][]{{0, 96}, {96, 172}, {172, 248}, {248, 324}, {324, 400}}, measureAndLayout(view, 400));

        BottomNavMenuView rtl = menuView(5, -1, true);
        rtl.setItemHorizontalTranslationEnabled(true);
        // RTL mirrors the same widths, so the widened first item sits at the right edge.
        assertArrayEquals(new int[][]{{304, 400}, {228, 304}, {152, 228}, {76, 152}, {0, 76}}, measureAndLayout(rtl, 400));

        // Without horizontal translation the items share the width equally.
        BottomNavMenuView flat = menuView(5, -1, false);
        // 400 / 5 = 80 with no pixels left over.
        assertArrayEquals(new int[][]{{0, 80}, {80, 160}, {160, 240}, {240, 320}, {320, 400}}, measureAndLayout(flat, 400));
    }

    @Test
    public void itemViewInflatesItsLayout() {
        BottomNavItem item = new BottomNavItem(context);
        // Entry names are compared instead of ids, because the ids come from the Material
        // library's resources.
        assertEquals("design_bottom_navigation_item", context.getResources().getResourceEntryName(item.getItemLayoutResId()));
        assertEquals("design_bottom_navigation_margin", context.getResources().getResourceEntryName(item.getItemDefaultMarginResId()));
        // Finding the icon and small-label views shows that the constructor inflated the item
        // layout.
        assertNotNull(item.findViewById(com.google.android.material.R.id.navigation_bar_item_icon_view));
        assertNotNull(item.findViewById(com.google.android.material.R.id.navigation_bar_item_small_label_view));
    }
}
