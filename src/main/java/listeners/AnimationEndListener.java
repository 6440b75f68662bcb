package listeners;

import android.view.animation.Animation;

import ui.dialog.StylishDialog;

/**
 * Ends a StylishDialog once its exit animation is over. Kind 2, the only one used, closes the
 * dialog for real: cancelled when dismissWithAnimation was asked to cancel, else dismissed.
 */
public final class AnimationEndListener implements Animation.AnimationListener
{
	public final StylishDialog dialog;
	
	public AnimationEndListener(StylishDialog dialog, int kind)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onAnimationStart(Animation animation)
	{
	}
	
	@Override
	public void onAnimationEnd(Animation animation)
	{
		// Posted, so the window is not removed while the animation is still being drawn
		dialog.contentView.post(() -> {
			if (dialog.isCancelling) {
				StylishDialog.cancelImmediately(dialog);
			} else {
				dialog.dismiss();
			}
		});
	}
	
	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}
}
