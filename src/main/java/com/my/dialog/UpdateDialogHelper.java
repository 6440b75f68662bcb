package com.my.dialog;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Builds the update dialog entirely in code. All sizes are raw pixels, not dp, so they look
 * smaller on denser screens.
 */
public class UpdateDialogHelper {
    // Where the update info is fetched from; a run or test may point it at another server.
    public static String updateInfoUrl = "https://raw.githubusercontent.com/example/dialog/refs/heads/main/update-info";

    public static void fetchUpdateInfoAndShowDialog(Context context) {
        FetchUpdateTask task = new FetchUpdateTask(context);
        task.execute(updateInfoUrl);
    }

    public static void showUpdateDialog(Context context, UpdateInfo updateInfo) {
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setPadding(0, 0, 0, 24);
        mainLayout.setGravity(Gravity.CENTER_HORIZONTAL); // Center content horizontally
        mainLayout.setBackgroundColor(Color.WHITE);

        // اضافه کردن تصویر
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        // The image fills the width at a fixed 200px height. FIT_XY stretches it, so the aspect
        // ratio is not kept.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200); // پهنای 100%
        imageView.setLayoutParams(imageParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY); // مقياس تصویر برای پر کردن فضا
        // A missing image.jpg is only logged. The dialog still shows, with an empty bordered box.
        try {
            // بارگذاری تصویر از فایل‌های assets
            try (InputStream ims = context.getAssets().open("image.jpg")) {
                Bitmap bitmap = BitmapFactory.decodeStream(ims);
                imageView.setImageBitmap(bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        GradientDrawable imageBackground = new GradientDrawable();
        imageBackground.setStroke(4, Color.BLACK);
        imageView.setBackground(imageBackground);

        mainLayout.addView(imageView);
        // Unlike the image, a missing font.ttf is not caught, so the dialog never appears.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font.ttf"); // جایگزین کردن "font.ttf" با نام فایل فونت شما
        // اضافه کردن عنوان
        TextView titleTextView = new TextView(context);
        titleTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        titleTextView.setTextSize(20); // افزایش سایز فونت
        titleTextView.setTypeface(typeface, Typeface.BOLD); // اعمال فونت و بولد
        titleTextView.setTextColor(Color.BLACK);
        titleTextView.setGravity(Gravity.CENTER); // تراز وسط
        titleTextView.setText(updateInfo.getTitle()); // اضافه کردن عنوان به ویو
        mainLayout.addView(titleTextView);
        // اضافه کردن توضیحات
        TextView descriptionTextView = new TextView(context);
        descriptionTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        descriptionTextView.setPadding(15, 15, 15, 15); // ایجاد فاصله داخلی
        descriptionTextView.setTypeface(typeface); // اعمال فونت
        descriptionTextView.setTextColor(Color.BLACK);
        descriptionTextView.setGravity(Gravity.CENTER); // تراز وسط
        descriptionTextView.setText(updateInfo.getDescription()); // اضافه کردن توضیحات به ویو

        mainLayout.addView(descriptionTextView);

        LinearLayout linearLayoutParent = new LinearLayout(context);
        linearLayoutParent.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutParent.setPadding(15, 15, 15, 15);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 40, 0, 15);
        linearLayoutParent.setLayoutParams(layoutParams);
        linearLayoutParent.setGravity(Gravity.CENTER);
        TextView updateTextView = new TextView(context);
        // Buttons are a fixed 200x100px. This 60px right margin and the exit button's 60px left
        // margin leave a 120px gap between them.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(200, 100);
        layoutParams3.setMargins(0, 0, 60, 0);
        updateTextView.setLayoutParams(layoutParams3);
        updateTextView.setTypeface(typeface); // اعمال فونت
        updateTextView.setTextColor(Color.WHITE);
        updateTextView.setGravity(Gravity.CENTER); // تراز وسط
        updateTextView.setPadding(10, 10, 10, 10);
        updateTextView.setText("پیوستن"); // اضافه کردن عنوان به ویو
        updateTextView.setMinHeight(50); // حداقل ارتفاع
        // تنظیمات تکست ویو با رنگ پس زمینه سبز و کرنر راند 50
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(Color.parseColor("#008000"));  // سبز
        backgroundDrawable.setCornerRadius(50);  // کرنر راند 50
        backgroundDrawable.setStroke(2, Color.BLACK);
        // اعمال تنظیمات به طرح‌بندی
        updateTextView.setBackground(backgroundDrawable);
        linearLayoutParent.addView(updateTextView);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(50); // تنظیم گوشه‌های گرد به شعاع 50
        mainLayout.setBackground(background);
        // setCancelable(false) blocks back presses and outside taps, so the buttons are the only
        // way to close the dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(mainLayout)
                .setCancelable(false)
                .create();

        // getWindow() is available only after create(). The window gets the same rounded drawable
        // so the corners show instead of the default frame.
        dialog.getWindow().setBackgroundDrawable(background); // تنظیم پس‌زمينه به سفید
        dialog.getWindow().setDimAmount(0.5f); // تنظیم دامنه تار برای پس‌زمينه
        // Putting the constant first means a null getButtonno() just hides the exit button.
        // Without that button, the dialog closes only through the update button.
        if (("yes").equals(updateInfo.getButtonno())) {
            TextView exitTextView = new TextView(context);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(200, 100); // تنظیم اندازه
            exitTextView.setLayoutParams(layoutParams2);
            exitTextView.setTypeface(typeface); // اعمال فونت
            exitTextView.setTextColor(Color.WHITE);
            exitTextView.setGravity(Gravity.CENTER); // تراز وسط
            exitTextView.setPadding(10, 10, 10, 10);
            // The margins still apply because layoutParams2 is the same object already set on the
            // view.
            layoutParams2.setMargins(60, 0, 0, 0);
            exitTextView.setText("بستن"); // اضافه کردن عنوان به ویو
            exitTextView.setMinHeight(50); // حداقل ارتفاع
            // تنظیمات تکست ویو با رنگ پس زمینه قرمز و کرنر راند 50
            GradientDrawable backgroundExit = new GradientDrawable();
            backgroundExit.setColor(Color.parseColor("#FF0000"));  // سرخ
            backgroundExit.setCornerRadius(50);  // کرنر راند 50
            backgroundExit.setStroke(2, Color.BLACK);

            // اعمال تنظیمات به طرح‌بندی
            exitTextView.setBackground(backgroundExit);
            linearLayoutParent.addView(exitTextView);
            // dialog must exist before these listeners are created, since they capture it.
            exitTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        // The button row is added last so it sits below the description.
        mainLayout.addView(linearLayoutParent);
        updateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no app can open the download link, the failure is logged and the dialog
                // still closes.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.getDownload()));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
