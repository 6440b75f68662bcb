/*
 * Builds a dialog-styled screen in code from a Dialog record passed as JSON in the launching
 * intent's "json" extra. onCreate lays out a header with a title and a close icon, then an image,
 * a content text and a button row. Each part is shown only when its field in the Dialog is
 * non-empty. Taps go through PushDialogClickListener back to the on*Click methods: close and
 * cancel finish the activity, while ok reuses the image's DialogActionListener to open the
 * dialog's URL. ImageLoadTask fetches the image asynchronously.
 */
package co.bravatra.commonlib.firebase.push;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import config.AppConstants;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.bravatra.commonlib.firebase.models.Dialog;

import com.google.gson.Gson;

import layout.LayoutHelper;

import java.util.Objects;

public class PushDialogActivity extends Activity {
    public TextView okButton;
    public ImageView closeButton;
    public ImageView imageView;
    public TextView cancelButton;
    public TextView contentView;
    public TextView titleView;
    public static final String TAG = AppConstants.tagPrefix + "pda";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is called only at the end
        // of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.i(TAG, "onCreate: ");
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout linearLayoutHeader = new LinearLayout(this);
        linearLayoutHeader.setOrientation(LinearLayout.HORIZONTAL);
        titleView = new TextView(this);
        linearLayoutHeader.addView(titleView, LayoutHelper.createLinear(MATCH_PARENT, MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL, 0, 0, 22, 0));
        // Optional parts start GONE so they take no space until the Dialog's fields fill them.
        titleView.setVisibility(View.GONE);

        closeButton = new ImageView(this);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        linearLayoutHeader.addView(closeButton, LayoutHelper.createLinear(20, 20, Gravity.END, 0, 0, 0, 0));
        linearLayout.addView(linearLayoutHeader);

        imageView = new ImageView(this);
        linearLayout.addView(imageView, LayoutHelper.createLinear(MATCH_PARENT, MATCH_PARENT, Gravity.CENTER, 0, 0, 0, 0));
        imageView.setVisibility(View.GONE);

        contentView = new TextView(this);
        linearLayout.addView(contentView, LayoutHelper.createLinear(MATCH_PARENT, MATCH_PARENT, Gravity.CENTER, 3, 3, 3, 3));
        contentView.setVisibility(View.GONE);

        LinearLayout linearLayoutBottom = new LinearLayout(this);
        linearLayoutHeader.setOrientation(LinearLayout.HORIZONTAL);

        okButton = new TextView(this);
        linearLayoutBottom.addView(okButton, LayoutHelper.createLinear(MATCH_PARENT, MATCH_PARENT, Gravity.CENTER, 3, 3, 3, 3));

        cancelButton = new TextView(this);
        linearLayoutBottom.addView(cancelButton, LayoutHelper.createLinear(MATCH_PARENT, MATCH_PARENT, Gravity.CENTER, 3, 3, 3, 3));
        cancelButton.setVisibility(View.GONE);
        // the buttons share the row
        ((LinearLayout.LayoutParams) okButton.getLayoutParams()).weight = 1;
        ((LinearLayout.LayoutParams) cancelButton.getLayoutParams()).weight = 1;

        linearLayout.addView(linearLayoutBottom);


        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        Intent intent = getIntent();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        final Window window = getWindow();
        // The width is 85 percent of the screen; for example, 1080 px gives 918 px. The height
        // follows the content.
        window.setLayout((int) (width * .85), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A tap outside the window does not finish the activity.
        setFinishOnTouchOutside(false);

        String jsonString = intent.getStringExtra("json");
        Gson gson = new Gson();
        // If the "json" extra is missing, Gson returns null, and the requireNonNull below then
        // throws inside onCreate.
        final Dialog dialog = gson.fromJson(jsonString, new DialogTypeToken().getType());

        if (!Objects.requireNonNull(dialog).getImageUrl().isEmpty()) {
            imageView.setVisibility(View.VISIBLE);
            // The image row becomes visible before the download finishes; ImageLoadTask sets the
            // bitmap later on the UI thread.
            new ImageLoadTask(imageView).execute(new String[]{dialog.getImageUrl()});
        }
        if (!dialog.getTitle().isEmpty()) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(dialog.getTitle());
        }
        closeButton.setOnClickListener(new PushDialogClickListener(this, PushDialogClickListener.CLOSE));
        // The image's listener holds the parsed dialog, so a tap opens its URL through the CLICK
        // branch.
        imageView.setOnClickListener(new DialogActionListener(DialogActionListener.CLICK, this, dialog));
        if (!dialog.getContent().isEmpty()) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(dialog.getContent());
        }
        okButton.setText(dialog.getBtnOkText());
        // The IMAGE index makes the ok button forward to onImageClick, so it opens the same URL as
        // tapping the image.
        okButton.setOnClickListener(new PushDialogClickListener(this, PushDialogClickListener.IMAGE));
        // Without cancel text, the cancel button stays GONE and gets no listener, leaving ok alone
        // in the row.
        if (!dialog.getBtnCancelText().isEmpty()) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(dialog.getBtnCancelText());
            cancelButton.setOnClickListener(new PushDialogClickListener(this, PushDialogClickListener.CANCEL));
        }

        setContentView(linearLayout);
    }

    public final void onCloseClick(View view) {
        finish();
    }

    public final void onImageClick(View view) {
        // Fires the DialogActionListener set on imageView in onCreate, so this depends on onCreate
        // having run first.
        imageView.callOnClick();
    }

    public final void onCancelClick(View view) {
        finish();
    }
}
