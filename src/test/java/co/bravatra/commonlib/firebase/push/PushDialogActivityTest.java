/*
 * Robolectric tests of the push dialog screen, which is built from a JSON string passed in the
 * "json" extra. They check that each optional field shows its view only when present, and that OK
 * and the image both start a view intent for the url, while close and cancel finish the screen.
 */
package co.bravatra.commonlib.firebase.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushDialogActivityTest {
    /**
     * Builds the activity and runs it up to resumed, so its views are bound and laid out before
     * they are asserted.
     */
    private static PushDialogActivity open(String json) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushDialogActivity.class).putExtra("json", json);
        return Robolectric.buildActivity(PushDialogActivity.class, intent).setup().get();
    }

    /**
     * Reads the most recent started activity recorded by Robolectric, so each call checks the
     * intent fired by the click just before it.
     */
    private static void assertOpensTheUrl(PushDialogActivity activity) {
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://offer.example", opened.getDataString());
    }

    @Test
    public void showsTheMessageAndOkOrTheImageOpensTheUrl() {
        PushDialogActivity activity = open("{\"type\":\"dialog\",\"url\":\"https://offer.example\",\"title\":\"Offer\","
                + "\"content\":\"Half price\",\"btn_ok_text\":\"Open\",\"btn_cancel_text\":\"Later\",\"image_url\":\"http://127.0.0.1:9/a.png\"}");
        assertEquals(View.VISIBLE, activity.titleView.getVisibility());
        assertEquals("Offer", activity.titleView.getText().toString());
        assertEquals("Half price", activity.contentView.getText().toString());
        assertEquals("Open", activity.okButton.getText().toString());
        assertEquals(View.VISIBLE, activity.cancelButton.getVisibility());
        assertEquals("Later", activity.cancelButton.getText().toString());
        // A positive width shows both buttons were laid out and not collapsed.
        assertTrue(activity.okButton.getWidth() > 0 && activity.cancelButton.getWidth() > 0);
        assertEquals(View.VISIBLE, activity.imageView.getVisibility());

        activity.okButton.performClick();
        assertOpensTheUrl(activity);
        activity.imageView.performClick();
        assertOpensTheUrl(activity);
        // Opening the url leaves the dialog open; only close and cancel finish it.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void closeAndCancelFinishAndEmptyFieldsStayHidden() {
        // Title, content, image and cancel stay GONE when their keys are missing.
        PushDialogActivity activity = open("{\"type\":\"dialog\",\"url\":\"https://offer.example\"}");
        assertEquals(View.GONE, activity.titleView.getVisibility());
        assertEquals(View.GONE, activity.contentView.getVisibility());
        assertEquals(View.GONE, activity.imageView.getVisibility());
        assertEquals(View.GONE, activity.cancelButton.getVisibility());
        activity.closeButton.performClick();
        assertTrue(activity.isFinishing());

        activity = open("{\"type\":\"dialog\",\"url\":\"https://offer.example\",\"btn_cancel_text\":\"No\"}");
        activity.cancelButton.performClick();
        assertTrue(activity.isFinishing());

        // without a link, which no app opens, OK leaves the dialog up
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity = open("{\"type\":\"dialog\",\"btn_ok_text\":\"OK\"}");
        activity.okButton.performClick();
        assertFalse(activity.isFinishing());
    }
}
