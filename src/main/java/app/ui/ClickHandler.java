/*
 * Shared click listener that dispatches on action_id to one target stored as Object. The actions
 * are dismissing a sheet, clearing a field, toggling password visibility, or running an icon,
 * button, camera, no-arg, one-arg or toggle action. The target is cast inside onClick, so
 * action_id and the target's type must match or the click throws ClassCastException.
 */
package app.ui;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.camera.CameraAction;

import app.function.NoArgFunction;
import app.function.OneArgFunction;

import kotlin.jvm.internal.Intrinsics;
import app.jvm.LambdaBase;

import app.scan.ToggleCallback;

import app.sheets.ButtonAction;

import app.textfield.ClearTextHandler;
import app.textfield.IconClickHandler;
import app.textfield.PasswordToggleHandler;

import com.google.android.material.datepicker.l;

public final class ClickHandler implements View.OnClickListener {

    public final int action_id;
    public final Object target;

    /**
     * Wrapping a function always selects action 5, which invokes it with no argument.
     */
    public ClickHandler(NoArgFunction function) {
        this.action_id = 5;
        this.target = (LambdaBase) function;
    }

    public ClickHandler(Object target,int action_id) {
        this.action_id = action_id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action_id){
            case 0: {
                DialogFragment sheet = (DismissibleSheet) target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                return;
            }
            case 1: {
                ClearTextHandler clearTextHandler = (ClearTextHandler) target;
                EditText editText = clearTextHandler.editText;
                // A null field or null text is skipped; the icon is refreshed only when the field
                // exists.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextHandler.refreshIcon();
                }
                return;
            }
            case 2:
                ((IconClickHandler) target).handleIconClick();
                return;
            case 3: {
                PasswordToggleHandler passwordToggle = (PasswordToggleHandler) target;
                TextView textView = passwordToggle.textView;
                if (textView != null) {
                    // The cursor position is saved before the transformation is swapped and
                    // restored afterwards, so the cursor stays where it was.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentView = passwordToggle.textView;
                    // A password transformation is removed to reveal the text. Any other
                    // transformation, or none, gets the password transformation.
                    if (currentView != null && currentView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordToggle.textView.setTransformationMethod(null);
                    } else {
                        passwordToggle.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // A negative value means there was no selection, so nothing is restored.
                    if (selectionEnd >= 0) {
                        passwordToggle.textView.setSelection(selectionEnd);
                    }
                    passwordToggle.refreshIcon();
                }
                return;
            }
            case 4: {
                ((ButtonAction) target).invoke();
                return;
            }
            case 5: {
                ((NoArgFunction) (LambdaBase) target).invoke();
                return;
            }
            case 6:
                ((l) target).l();
                throw null;
            case 7: {
                // Passes the inverse of the view's selected state, so an unselected view sends
                // true. The view's own state is not changed here.
                Boolean selected = !view.isSelected();
                ((OneArgFunction) target).invoke(selected);
                return;
            }
            case 8: {
                ((CameraAction) target).invoke();
                return;
            }
            // Any other action_id, including values above 8, is treated as a toggle callback.
            default: {
                Boolean selected = !view.isSelected();
                ((ToggleCallback) target).invoke(selected);
                return;
            }
        }
    }
}
