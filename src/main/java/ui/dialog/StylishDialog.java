package ui.dialog;

import com.belvetec.ang.R;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlavel.stylishdialogs.SuccessView;
import com.pnikosis.materialishprogress.ProgressWheel;

import listeners.AnimationEndListener;

/**
 * A dialog with several types (error, success, warning, custom image, progress) and animated showing and dismissing.
 */
public final class StylishDialog extends Dialog implements View.OnClickListener {
    /*
     * Selects the dark dialog theme for dialogs created afterwards
     */
    public static boolean darkTheme;

    public final WheelState progressState;
    public final boolean animateEnabled;
    public boolean canceledOnTouchOutside;
    public final float baseStrokeWidth;
    public boolean cancelable;
    public String titleText;
    public String messageText;
    public TextView customView;
    public String confirmText;
    public String cancelText;
    public OnDialogActionListener confirmListener;
    public OnDialogActionListener cancelListener;
    public Drawable customDrawable;
    public final float strokeWidth;
    public int dialogType;
    /*
     *  A set of preloaded animations
     */
	public final Animation spinnerInAnim;
    public final AnimationSet spinnerIconAnim;
    public final AnimationSet enterAnim;
    public final Animation successTickAnim;
    public final AnimationSet successTicksAnim;
	public final DialogAnimation fadeOutAnim;
    public final AnimationSet exitAnim;
    /*
     * The views of the dialog, bound in onCreate
     */
    public View contentView;
    public TextView titleView;
    public TextView messageView;
    public FrameLayout customViewContainer;
    public FrameLayout spinnerLayout;
    public ImageView spinnerIcon;
    public FrameLayout successLayout;
    public FrameLayout errorLayout;
    public SuccessView successView;
    public View tickLeft;
    public View tickRight;
    public FrameLayout warningLayout;
    public ImageView customImage;
    public Button confirmButton;
    public Button cancelButton;
    public Button neutralButton;
    public LinearLayout buttonBar;
    public boolean isCancelling;
	
	public StylishDialog(Context context, int type)
	{
		super(context, StylishDialog.darkTheme ? R.style.alert_dialog_dark : R.style.alert_dialog_light);
		cancelable = true;
		animateEnabled = true;
		canceledOnTouchOutside = true;
		/*
		 * Set up resources of this dialog below
    	 */
		Resources resources = getContext().getResources();
		baseStrokeWidth = resources.getDimension(R.dimen.buttons_stroke_width);
		strokeWidth = baseStrokeWidth;
		progressState = new WheelState();
		progressState.barWidth = context.getResources().getDimensionPixelSize(R.dimen.common_circle_width) + 1;
		progressState.barColor = context.getResources().getColor(R.color.success_stroke_color);
		progressState.progress = -1.0f;
		progressState.circleRadius = context.getResources().getDimensionPixelOffset(R.dimen.progress_circle_radius);
		{
			this.dialogType = type;
			/*
			 * Preload various animations that would be applied to this dialog
			 */
			this.spinnerInAnim = DialogUtils.loadAnimation(getContext(), R.anim.error_frame_in);
			this.spinnerIconAnim = (AnimationSet) DialogUtils.loadAnimation(getContext(), R.anim.error_x_in);
			this.successTickAnim = DialogUtils.loadAnimation(getContext(), R.anim.success_bow_rotate);
			this.successTicksAnim = (AnimationSet) DialogUtils.loadAnimation(getContext(), R.anim.success_mask_layout);
			/*
			 * Set up enter and exit animation
			 */
			this.enterAnim = (AnimationSet) DialogUtils.loadAnimation(getContext(), R.anim.modal_in);
			this.exitAnim = (AnimationSet) DialogUtils.loadAnimation(getContext(), R.anim.modal_out);
			// The listener is given this dialog, so it can act on it when the exit animation ends.
			this.exitAnim.setAnimationListener(new AnimationEndListener(this, 2));
			this.fadeOutAnim = new DialogAnimation(this, 0);
			// A 120 ms window fade that runs alongside exitAnim in dismissWithAnimation.
			this.fadeOutAnim.setDuration(120);
		}
	}
	
	/**
	 * Cancels the dialog at once, without the exit animation.
	 */
	public static void cancelImmediately(StylishDialog dialog)
	{
		// Goes straight to Dialog.cancel, because this class's cancel only starts the exit
		// animation.
		dialog.superCancel();
	}
	
	/**
	 * The flag is stored before the animations start, so code run at their end can read it. This
	 * needs onCreate to have bound contentView.
	 */
	public void dismissWithAnimation(boolean isCancelling)
	{
		this.isCancelling = isCancelling;
		((ViewGroup) contentView).getChildAt(0).startAnimation(fadeOutAnim);
		contentView.startAnimation(exitAnim);
	}
	
	@Override
	public void cancel()
	{
		// Back presses and touches outside also reach Dialog through cancel(), so they animate out
		// as well.
		dismissWithAnimation(true);
	}
	
	/**
	 * Sets the fill of the button background to the given tint and its stroke to a darker shade of it.
	 *
	 * @param tint The new color of the button; nothing changes when it is null.
	 */
	public void tintButton(Button buttonView, Integer tint)
	{
		if (buttonView != null && tint != null) {
			// The background must be a StateListDrawable whose second child is a GradientDrawable.
			// Any other background throws ClassCastException.
			StateListDrawable drawable = (StateListDrawable) buttonView.getBackground();
			DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) drawable.getConstantState();
			Drawable[] children;
			if (drawableContainerState != null) {
				children = drawableContainerState.getChildren();
			} else {
				children = null;
			}
			if (children != null) {
				GradientDrawable gradientDrawable = (GradientDrawable) children[1];
				gradientDrawable.setColor(tint.intValue());
				// The stroke width is cut to whole pixels, so 2.7 becomes 2.
				int strokeWidth = (int) this.strokeWidth;
				int pressed = tint;
				float[] hsv = new float[3];
				Color.colorToHSV(pressed, hsv);
				// Only brightness changes, so V 1.0 becomes 0.7 while hue and saturation stay the
				// same.
				hsv[2] *= 0.7f; // Darken the color for the stroke
				gradientDrawable.setStroke(strokeWidth, Color.HSVToColor(hsv));
			}
		}
	}
	
	public void setCancelText(String text)
	{
		cancelText = text;
		if (cancelButton != null && cancelText != null) { // Show the cancel button once its text is set
			cancelButton.setVisibility(View.VISIBLE);
			cancelButton.setText(cancelText);
		}
	}
	
	public void setConfirmButton(int resId, OnDialogActionListener callback)
	{
		// The string is resolved now. If the button is not bound yet, onCreate applies it later.
		setConfirmText(getContext().getResources().getString(resId));
		confirmListener = callback;
	}
	
	public void setConfirmText(String text)
	{
		confirmText = text;
		// Before onCreate the button is null, so only the text is stored and onCreate applies it.
		if (confirmButton != null && confirmText != null) {
			confirmButton.setText(confirmText);
		}
	}
	
	public void setConfirmListener(OnDialogActionListener listener)
	{
		confirmListener = listener;
	}
	
	public void setCancelListener(OnDialogActionListener listener)
	{
		cancelListener = listener;
	}
	
	@Override
	public void setCancelable(boolean flag)
	{
		// Stored as well, so onCreate applies it instead of the default
		cancelable = flag;
		super.setCancelable(flag);
	}
	
	@Override
	public void setCanceledOnTouchOutside(boolean cancel)
	{
		// Stored as well, so onCreate applies it instead of the default
		canceledOnTouchOutside = cancel;
		super.setCanceledOnTouchOutside(cancel);
	}
	
	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.cancel_button) {
			if (cancelListener != null) {
				cancelListener.onAction(this);
			} else {
				StylishDialog.this.dismissWithAnimation(false);
			}
		} else if (v.getId() == R.id.confirm_button) {
			// With a listener set, the dialog stays open unless the listener dismisses it.
			if (confirmListener != null) { // Check if the listener is set and trigger it if it is
				confirmListener.onAction(StylishDialog.this);
			} else {
				StylishDialog.this.dismissWithAnimation(false); // Just exit the dialog if no listener is set
			}
		} else if (v.getId() == R.id.neutral_button) {
			StylishDialog.this.dismissWithAnimation(false);
		}
		// Each button reacts to a single click only
		v.setOnClickListener(null);
	}
	
	/**
	 * Builds the dialog for initial rendering by binding the views and listeners
	 *
	 * @param savedInstanceState the saved state, passed on to the superclass
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		/*
		 * Initialize the views
		 */
		setContentView(R.layout.stylish_dialog);
		
		// This is the platform content frame. Its first child is the inflated layout, and the fade
		// and exit animations target the two.
		contentView = getWindow().getDecorView().findViewById(android.R.id.content);
		titleView = (TextView) findViewById(R.id.title_text);
		messageView = (TextView) findViewById(R.id.content_text);
		customViewContainer = (FrameLayout) findViewById(R.id.custom_view_container);
		spinnerLayout = (FrameLayout) findViewById(R.id.error_frame);
		spinnerIcon = (ImageView) spinnerLayout.findViewById(R.id.error_x);
		
		successLayout = (FrameLayout) findViewById(R.id.success_frame);
		errorLayout = (FrameLayout) findViewById(R.id.progress_dialog);
		successView = (SuccessView) successLayout.findViewById(R.id.success_tick);
		tickLeft = successLayout.findViewById(R.id.mask_left);
		tickRight = successLayout.findViewById(R.id.mask_right);
		
		customImage = (ImageView) findViewById(R.id.custom_image);
		warningLayout = (FrameLayout) findViewById(R.id.warning_frame);
		buttonBar = (LinearLayout) findViewById(R.id.buttons_container);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(this);
		confirmButton.setOnTouchListener(DialogUtils.buttonTouchListener);
		cancelButton = (Button) findViewById(R.id.cancel_button);
		cancelButton.setOnClickListener(this);
		cancelButton.setOnTouchListener(DialogUtils.buttonTouchListener);
		neutralButton = (Button) findViewById(R.id.neutral_button);
		neutralButton.setOnClickListener(this);
		neutralButton.setOnTouchListener(DialogUtils.buttonTouchListener);
		WheelState wheelState = progressState;
		wheelState.wheel = (ProgressWheel) findViewById(R.id.progressWheel);
		/*
		 * If a progress wheel is in the layout, start it spinning and
		 * apply the configured look to it.
		 */
		int barWidth;
		if (wheelState.wheel != null) {
			if (!wheelState.wheel.isSpinning()) {
				wheelState.wheel.spin();
			}
			// Each setter below is called only when its value differs from the wheel's current
			// one.
			float spinSpeed = 0.75f;
			if (spinSpeed != wheelState.wheel.getSpinSpeed()) {
				wheelState.wheel.setSpinSpeed(spinSpeed);
			}
			barWidth = wheelState.barWidth;
			if (barWidth != wheelState.wheel.getBarWidth()) {
				wheelState.wheel.setBarWidth(barWidth);
			}
            
			// The local barWidth is reused here for the color and below for the radius.
			barWidth = wheelState.barColor;
			if (barWidth != wheelState.wheel.getBarColor()) {
				wheelState.wheel.setBarColor(barWidth);
			}
			
			// The rim width and color are forced to 0, whatever the wheel had before.
			if (wheelState.wheel.getRimWidth() != 0) {
				wheelState.wheel.setRimWidth(0);
			}
			if (wheelState.wheel.getRimColor() != 0) {
				wheelState.wheel.setRimColor(0);
			}
			
			float progress = wheelState.wheel.getProgress();
			float progress2 = wheelState.progress;
			if (progress2 != progress) {
				wheelState.wheel.setProgress(progress2);
			}
			
			barWidth = wheelState.wheel.getCircleRadius();
			if (wheelState.circleRadius != barWidth) {
				wheelState.wheel.setCircleRadius(wheelState.circleRadius);
			}
		}
		/*
		 * Make sure that strings have been copied to the currently showing
		 * dialog
		 */
		setTitleText(titleText);
		// Order matters here. The message setter hides the custom container and setCustomView then
		// hides the message, so a custom view wins.
		setMessageText(messageText);
		setCustomView(customView);
		setCancelText(cancelText);
		setConfirmText(confirmText);
		/*
		 * Modify button tints if the stroke width differs from the default one
    	 */
		if (Float.compare(baseStrokeWidth, strokeWidth) != 0) {
			Resources resources = getContext().getResources();
			tintButton(confirmButton, resources.getColor(R.color.main_green_color));
			tintButton(neutralButton, resources.getColor(R.color.main_disabled_color));
			tintButton(cancelButton, resources.getColor(R.color.red_btn_bg_color));
		}
		tintButton(confirmButton, null);
		tintButton(cancelButton, null);
		tintButton(neutralButton, null);
		/*
		 * Initialize the appropriate views
		 */
		int dialogType = this.dialogType;
		if (this.contentView != null) { // Make sure that the view has loaded before
			// modifying its components
			confirmButton.setVisibility(View.VISIBLE);
			
			switch (dialogType)
			{
				case 1: // error
					spinnerLayout.setVisibility(View.VISIBLE);
					break;
				case 2: // success
					successLayout.setVisibility(View.VISIBLE);
					tickLeft.startAnimation(successTicksAnim.getAnimations().get(0));
					tickRight.startAnimation(successTicksAnim.getAnimations().get(1));
					break;
				case 5: // progress
					errorLayout.setVisibility(View.VISIBLE);
					confirmButton.setVisibility(View.GONE);
					break;
				// Shows the drawable only if setCustomImage stored one; with null, nothing is
				// shown.
				case 4: // Set the custom drawable
					setCustomImage(customDrawable);
					break;
				case 3: // warning
					warningLayout.setVisibility(View.VISIBLE);
					break;
				default:
					break;
			}
			// Hide the button-holding layout if no button is visible
			boolean hideButtons = true;
			// Only direct Button children count, and any other view in the bar is ignored.
			for (int i = 0; i < buttonBar.getChildCount(); i++) {
				View view = buttonBar.getChildAt(i);
				if (view instanceof Button) {
					if (view.getVisibility() == View.VISIBLE) {
						hideButtons = false;
						break;
					}
				}
			}
			buttonBar.setVisibility(hideButtons ? View.GONE : View.VISIBLE);
		}
		// Calls Dialog's own setCancelable with the stored flag.
		super.setCancelable(cancelable);
		if (cancelable) { // Set the canceled on touch outside state of this dialog if it is cancelable
			this.setCanceledOnTouchOutside(canceledOnTouchOutside);
		}
	}
	
	/**
	 * Starts the enter animation and the animations of the dialog type.
	 */
	@Override
	public void onStart()
	{
		// This runs on every show, so the enter and type animations restart each time.
		contentView.startAnimation(enterAnim);
		/*
		 * Perform animation according to the type of the dialog
    	 */
		switch (dialogType)
		{
			case 1: // error
				spinnerLayout.startAnimation(spinnerInAnim);
				spinnerIcon.startAnimation(spinnerIconAnim);
				break;
			case 2: // success
				// Zeroed on every show, so the 100 ms start offset begins from this state and not
				// from the last frame of a previous show.
				SuccessView checkmark = successView; // Reset the stroke lengths
				checkmark.shortStrokeLength = 0f;
				checkmark.longStrokeLength = 0f;
				checkmark.invalidate();
				Animation animation = new DialogAnimation(checkmark, 1);
				// The run lasts 750 ms, and the first stroke phase starts at 0.54 of it, about 405
				// ms in.
				animation.setDuration(750);
				animation.setStartOffset(100);
				checkmark.startAnimation(animation);
				tickRight.startAnimation(successTickAnim);
				break;
		}
	}
	
	public void setMessageText(String text)
	{
		messageText = text;
		if (messageView != null && messageText != null) {
			messageView.setVisibility(View.VISIBLE);
			// The text is parsed as HTML, so literal < and & must be escaped.
			messageView.setText(Html.fromHtml(messageText));
			
			messageView.setVisibility(View.VISIBLE);
			customViewContainer.setVisibility(View.GONE);
		}
	}
	
	public void setCustomImage(Drawable bitmap)
	{
		customDrawable = bitmap;
		if (customImage != null && customDrawable != null) {
			customImage.setVisibility(View.VISIBLE);
			customImage.setImageDrawable(customDrawable);
		}
	}
	
	/**
	 * addView throws if the view already has a parent, so the same view cannot be set twice.
	 */
	public void setCustomView(TextView view)
	{
		customView = view;
		if (customView != null && customViewContainer != null) {
			customViewContainer.addView(view);
			customViewContainer.setVisibility(View.VISIBLE); // Show the custom view if one has been set
			messageView.setVisibility(View.GONE); // Set the message text to be gone
		}
	}
	
	@Override
	public void setTitle(CharSequence title)
	{
		// A null title throws here, while setTitleText itself accepts null.
		setTitleText(title.toString());
	}
	
	/**
	 * Set the title of the dialog
	 *
	 * @param text The string to use as the title
	 */
	public void setTitleText(String text)
	{
		// A null text leaves the view as it is, and an empty one hides it.
		titleText = text;
		if (titleView != null && titleText != null) {
			if (titleText.isEmpty()) { // Hide the title text view if the text is empty
				titleView.setVisibility(View.GONE);
			} else {
				titleView.setVisibility(View.VISIBLE);
				titleView.setText(Html.fromHtml(titleText));
			}
		}
	}
	
	@Override
	public void setTitle(int resId)
	{
		setTitleText(getContext().getResources().getString(resId));
	}
	
	/**
	 * Needed because cancel() is overridden; cancelImmediately uses this to reach Dialog.cancel.
	 */
	private void superCancel()
	{
		super.cancel();
	}
}
