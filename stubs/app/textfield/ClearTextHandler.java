// Stand-in for Material's ClearTextEndIconDelegate (package-private): the clear-text end icon of a TextInputLayout.
package app.textfield;

import android.widget.EditText;

import app.ui.ClickHandler;

import com.google.android.material.textfield.TextInputLayout;

public class ClearTextHandler {
    public final TextInputLayout layout;
    public EditText editText;

    public ClearTextHandler(TextInputLayout layout) {
        this.layout = layout;
        this.editText = layout.getEditText();
        layout.setEndIconOnClickListener(new ClickHandler(this, 1));
    }

    public void refreshIcon() {
        layout.refreshEndIconDrawableState();
    }
}
