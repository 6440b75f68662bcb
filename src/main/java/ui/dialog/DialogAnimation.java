package ui.dialog;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.google.android.gms.internal.ads.hr;
import com.fenlavel.stylishdialogs.SuccessView;

/**
 * One Animation class for two jobs, chosen by mode. Mode 0 fades the dialog window; other modes
 * drive the success checkmark.
 */
public final class DialogAnimation extends Animation
{
	public final int mode;
	public final KeyEvent.Callback target;
	
	/**
	 * Mode 0 needs a StylishDialog target and other modes need a SuccessView; any other target
	 * throws ClassCastException.
	 */
	public DialogAnimation(KeyEvent.Callback target, int i)
	{
		this.mode = i;
		this.target = target;
	}
	
	@Override
	public final void applyTransformation(float time, Transformation t) {
		switch(mode){
			case 0:
				// Fade out the dialog window
				Dialog dialog = (StylishDialog) target;
				// Alpha falls from 1 to 0 as time runs from 0 to 1, and the params must be set
				// back for the change to apply.
				WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
				params.alpha = 1 - time;
				dialog.getWindow().setAttributes(params);
				
				break;
			default:
				// Animate the strokes of the success checkmark
				super.applyTransformation(time, t);
				
				final SuccessView checkmark = (SuccessView) target;
				// Progress between 0.54 and 0.7
				if (0.54 < time && 0.7 >= time) {
					checkmark.mirrored = true;
					// 0.16 is the length of this window, so the factor runs 0 to 1. At time 0.62
					// it is 0.5.
					checkmark.shortStrokeLength = (time - 0.54f) / 0.16f * checkmark.checkX;
					if (0.65 < time) {
						// This ramp spans 0.65 to 0.84 and continues in the next branch.
						checkmark.longStrokeLength = (time - 0.65f) / 0.19f * checkmark.topOffset;
					}
					// Render checkmark
					checkmark.invalidate();
					// Progress between 0.7 and 0.84
				} else if (0.7 < time && 0.84 >= time) {
					checkmark.mirrored = false;
					// The max stops shortStrokeLength from falling below gapSize as the first factor shrinks to 0.
					checkmark.shortStrokeLength = Math.max((1 - (time - 0.7f) / 0.14f) * checkmark.checkX, checkmark.gapSize);
					checkmark.longStrokeLength = (time - 0.65f) / 0.19f * checkmark.topOffset;
					// Render checkmark
					checkmark.invalidate();
					// Progress between 0.84 and 1.0
				} else if (0.84 < time && 1.0f >= time) {
					checkmark.mirrored = false;
					float gap = checkmark.gapSize;
					float range = checkmark.offsetX - gap;
					// At time 0.92 the fraction is 0.5, so shortStrokeLength lies halfway between gapSize and offsetX.
					float fraction = (time - 0.84f) / 0.16f;
					checkmark.shortStrokeLength = range * fraction + gap;
					float offset = checkmark.offsetY;
					checkmark.longStrokeLength = hr.c(1.0f, fraction, checkmark.topOffset - offset, offset);
					
					// Render checkmark
					checkmark.invalidate();
				}
				break;
		}
	}
}
