package review;

import android.content.Context;

import co.bravatra.commonlib.admob.AdmobController;

import com.google.android.play.core.review.ReviewInfo;

/**
 * The app's in-app review request: the review info it got, and the controller whose current
 * screen is told whether a review can be shown.
 */
public class InAppReview {
    public Context context;
    public ReviewInfo reviewInfo;
    public AdmobController owner;
}
