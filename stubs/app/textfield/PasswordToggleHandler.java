// Stand-in for Material's PasswordToggleEndIconDelegate (package-private): the show/hide password end icon.
package app.textfield;

import android.widget.EditText;

import app.ui.ClickHandler;

import com.google.android.material.textfield.TextInputLayout;

public class PasswordToggleHandler {
    public final TextInputLayout layout;
    public EditText textView;

    public PasswordToggleHandler(TextInputLayout layout) {
        this.layout = layout;
        this.textView = layout.getEditText();
        layout.setEndIconOnClickListener(new ClickHandler(this, 3));
    }

    public void refreshIcon() {
        layout.refreshEndIconDrawableState();
    }
}
