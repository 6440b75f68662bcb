/*
 * Drives the click handlers against real Material text fields and plain views under Robolectric.
 * The text-field cases install a handler on a TextInputLayout and click its end icon. The other
 * cases call ClickHandler.onClick directly, with an integer choosing the action kind, and record
 * what the wrapped callback received.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;

import app.camera.CameraAction;
import app.function.OneArgFunction;
import app.scan.ToggleCallback;
import app.textfield.ClearTextHandler;
import app.textfield.PasswordToggleHandler;

import com.belvetec.ang.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClickHandlerTest {
    /**
     * Material widgets need a themed context, so the app theme is wrapped around the Robolectric
     * application.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /**
     * The TextInputEditText is added before the text is set, because getEditText returns null
     * until the layout holds an edit text child.
     */
    private TextInputLayout field(String text) {
        TextInputLayout layout = new TextInputLayout(context);
        layout.addView(new TextInputEditText(context));
        layout.getEditText().setText(text);
        return layout;
    }

    private static void clickEndIcon(TextInputLayout layout) {
        // The end icon is found by Material's own id, so the click reaches whatever listener the
        // handler under test installed on it.
        layout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
    }

    @Test
    public void clearTextIconEmptiesTheField() {
        TextInputLayout layout = field("vpn.example.org");
        new ClearTextHandler(layout);
        clickEndIcon(layout);
        assertEquals("", layout.getEditText().getText().toString());
    }

    @Test
    public void passwordToggleSwitchesMaskingAndKeepsTheCaret() {
        TextInputLayout layout = field("secret");
        EditText editText = layout.getEditText();
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The caret sits at 3 of six characters, and the test checks that the selection end
        // survives both swaps of the transformation method.
        editText.setSelection(3);
        new PasswordToggleHandler(layout);

        clickEndIcon(layout);
        assertNull(editText.getTransformationMethod());
        assertEquals(3, editText.getSelectionEnd());

        clickEndIcon(layout);
        assertTrue(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, editText.getSelectionEnd());
    }

    @Test
    public void torchTogglesGetTheInvertedSelection() {
        List<Object> seen = new ArrayList<>();
        View torch = new View(context);
        OneArgFunction function = arg -> seen.add(arg);
        // Kind 7 with an unselected view passes true, so the callback gets the negation of the
        // view's selected state. After setSelected(true), kind 9 passes false, which gives the
        // list [true, false].
        new ClickHandler(function, 7).onClick(torch);
        torch.setSelected(true);
        ToggleCallback callback = seen::add;
        new ClickHandler(callback, 9).onClick(torch);
        assertEquals(List.of(true, false), seen);
    }

    @Test
    public void closeButtonRunsTheCloseAction() {
        int[] closed = {0};
        CameraAction close = () -> closed[0]++;
        // Kind 8 runs the action once per click. The count goes through a one-element array
        // because the lambda cannot reassign a local.
        new ClickHandler(close, 8).onClick(new View(context));
        assertEquals(1, closed[0]);
    }
}
