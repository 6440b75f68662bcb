/*
 * Exercises the dismissible bottom sheet under Robolectric. Each case shows a sheet in a real
 * activity, drains the main looper, then inspects the dialog's BottomSheetBehavior or drives state
 * changes and actions. Showing goes through an asynchronous fragment transaction, so every check
 * on added or removed state comes after idle().
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.base.VoidResult;
import app.bottomsheet.SheetDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SheetTest {

    /**
     * Gives the sheet a content view with a minimum height of 300, so there is a laid-out view
     * under the dialog's behavior.
     */
    public static class ContentSheet extends DismissibleSheet {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout content = new FrameLayout(inflater.getContext());
            content.setMinimumHeight(300);
            return content;
        }
    }

    private final AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);

    /**
     * The method is generic so callers keep the concrete sheet type. It asserts that the sheet was
     * added before returning it.
     */
    private <T extends DismissibleSheet> T show(T sheet) {
        sheet.show(activity.getSupportFragmentManager(), "sheet");
        idle();
        assertTrue(sheet.isAdded());
        return sheet;
    }

    private static void idle() {
        // Two seconds of looper time lets pending fragment transactions and posted state changes
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void laidOutSheetGetsItsBehaviorAndCollapseDismissesIt() {
        ContentSheet sheet = new ContentSheet();
        // Peek height and skip-collapsed are set as fields before show. The assertions below
        // expect them copied onto the behavior, and they expect the behavior to stay non-hideable.
        sheet.peekHeight = 120;
        sheet.skipCollapsed = true;
        show(sheet);
        BottomSheetBehavior behavior = ((SheetDialog) sheet.getDialog()).behavior;
        assertNotNull(behavior);
        assertEquals(120, behavior.getPeekHeight());
        assertTrue(behavior.getSkipCollapsed());
        assertFalse(behavior.isHideable());

        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        idle();
        assertTrue(sheet.isAdded());
        // Expanded keeps the sheet, while moving to collapsed dismisses it and removes the
        // fragment.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        idle();
        assertFalse(sheet.isAdded());
    }

    @Test
    public void hidingTheSheetCancelsTheDialog() {
        SheetDialog dialog = (SheetDialog) show(new DismissibleSheet()).getDialog();
        boolean[] cancelled = {false};
        dialog.setOnCancelListener(d -> cancelled[0] = true);
        // The callback is built with kind 1 around the dialog. A collapsed state leaves the dialog
        // alone, and only the hidden state cancels it, which the cancel listener records.
        SheetDragCallback callback = new SheetDragCallback(dialog, 1);
        callback.onStateChanged(dialog.getWindow().getDecorView(), BottomSheetBehavior.STATE_COLLAPSED);
        idle();
        assertFalse(cancelled[0]);
        callback.onStateChanged(dialog.getWindow().getDecorView(), BottomSheetBehavior.STATE_HIDDEN);
        idle();
        assertTrue(cancelled[0]);
    }

    @Test
    public void dismissActionsCloseTheSheet() {
        DismissibleSheet negative = show(new DismissibleSheet());
        // invoke returns the shared void result, and the dismissal only lands after the looper
        // runs.
        assertSame(VoidResult.INSTANCE, new DismissAction(negative, 0).invoke());
        idle();
        assertFalse(negative.isAdded());

        // A sheet button runs its action through the click handler.
        DismissibleSheet positive = show(new DismissibleSheet());
        new ClickHandler(new DismissAction(positive, 1)).onClick(null);
        idle();
        assertFalse(positive.isAdded());

        // The close icon dismisses its sheet directly.
        DismissibleSheet closed = show(new DismissibleSheet());
        // Passing the sheet itself with kind 0 makes the handler dismiss it, and the null view
        // passed to onClick is not needed for this kind or the action kind above.
        new ClickHandler(closed, 0).onClick(null);
        idle();
        assertFalse(closed.isAdded());
    }
}
