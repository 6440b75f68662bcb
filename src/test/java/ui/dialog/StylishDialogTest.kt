/*
 * Robolectric tests for StylishDialog, each built on a fresh Activity through shown, which applies
 * the setup before show and then idles the main looper so animations finish before any check. The
 * prompt helper builds a non-cancelable confirm/cancel prompt and counts dismiss and cancel
 * callbacks in the shared dismissed and cancelled fields. Other tests check which frame and button
 * bar each type shows, the error frame's rotation about its centre, and KeyframeInterpolator's
 * piecewise-linear curve.
 */
package ui.dialog

import android.app.Activity
import android.graphics.Camera
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.Transformation
import com.belvetec.ang.R
import com.fenlavel.stylishdialogs.RotatingAnimation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.interp.KeyframeInterpolator
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StylishDialogTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Lets the main looper run the dialog's animations (and the posted close) to their end. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * The setup callback runs before show. Then settle idles the looper for two seconds, so the
     * asserts see the dialog once its entry animations have ended.
     */
    private fun shown(type: Int, setUp: (StylishDialog) -> Unit = {}): StylishDialog =
        StylishDialog(activity, type).also { setUp(it); it.show(); settle() }

    private var dismissed = 0
    private var cancelled = 0

    /** A prompt as WelcomeActivity builds it: type 4, image, title, message, not cancelable. */
    private fun prompt(confirm: () -> Unit, cancel: () -> Unit) = shown(4) { g ->
        g.setCustomImage(ColorDrawable(Color.BLUE))
        g.setTitleText("Allow notifications")
        // The message holds HTML: the test expects the bold tags to be rendered away, leaving "We
        // never spam" as the text.
        g.setMessageText("We <b>never</b> spam")
        g.setCancelable(false)
        g.setConfirmText("Yes Sure")
        g.setConfirmListener { confirm(); it.dismissWithAnimation(false) }
        g.setCancelText("No")
        g.setCancelListener { cancel(); it.dismissWithAnimation(false) }
        g.setOnDismissListener { dismissed++ }
        g.setOnCancelListener { cancelled++ }
    }

    @Test
    fun customImagePromptRunsEachListenerOnceAndCloses() {
        var confirms = 0
        var cancels = 0
        val g = prompt({ confirms++ }, { cancels++ })
        assertEquals(View.VISIBLE, g.customImage.visibility)
        assertEquals(Color.BLUE, (g.customImage.drawable as ColorDrawable).color)
        assertEquals("Allow notifications", g.titleView.text.toString())
        assertEquals("We never spam", g.messageView.text.toString())
        assertEquals("No", g.cancelButton.text.toString())
        assertEquals(View.VISIBLE, g.cancelButton.visibility)
        assertEquals(View.GONE, g.neutralButton.visibility)

        // Clicking twice before settling checks that the confirm listener runs only once even
        // though the close is animated. The dismiss listener then fires once, and a button close
        // never counts as a cancel.
        g.confirmButton.performClick()
        g.confirmButton.performClick()
        settle()
        assertEquals(1, confirms)
        assertFalse(g.isShowing)
        assertEquals(1, dismissed)
        assertEquals(0, cancelled)

        // The second prompt shares the counters: two clicks on its cancel button must add one
        // cancel and leave confirms at 1.
        val h = prompt({ confirms++ }, { cancels++ })
        h.cancelButton.performClick()
        h.cancelButton.performClick()
        settle()
        assertEquals(1, cancels)
        assertEquals(1, confirms)
        assertFalse(h.isShowing)
        assertEquals(0, cancelled)
    }

    @Test
    fun backPressCancelsOnlyACancelableDialog() {
        val fixed = prompt({}, {})
        // With setCancelable(false), back press is ignored, so the dialog is still showing after
        // settling.
        fixed.onBackPressed()
        settle()
        assertTrue(fixed.isShowing)

        // as the ping-failure prompt: cancelable, its cancel listener runs on back press only
        var retries = 0
        val free = shown(4) { g ->
            g.setConfirmButton(android.R.string.ok) { retries++; it.dismissWithAnimation(false) }
            g.setOnCancelListener { cancelled++ }
        }
        assertEquals(activity.getString(android.R.string.ok), free.confirmButton.text.toString())
        free.onBackPressed()
        settle()
        assertFalse(free.isShowing)
        assertEquals(1, cancelled)
        assertEquals(0, retries)

        // a touch outside closes a cancelable dialog only where the caller allows it
        assertFalse(shadowOf(shown(4) { it.setCanceledOnTouchOutside(false) }).isCancelableOnTouchOutside)
    }

    @Test
    fun eachTypeShowsItsFrame() {
        val frames = { g: StylishDialog -> listOf(g.spinnerLayout, g.successLayout, g.warningLayout, g.errorLayout) }
        // Each pair is a type and the index in frames of the one layout it must show: 1 the
        // spinner, 2 the success, 3 the warning and 5 the error layout. Every other frame must be
        // GONE.
        for ((type, index) in listOf(1 to 0, 2 to 1, 3 to 2, 5 to 3)) {
            val g = shown(type)
            frames(g).forEachIndexed { i, frame ->
                assertEquals("type $type frame $i", if (i == index) View.VISIBLE else View.GONE, frame.visibility)
            }
            // the progress dialog has no button, so its bar hides; the others keep the confirm button
            val buttons = if (type == 5) View.GONE else View.VISIBLE
            assertEquals(buttons, g.confirmButton.visibility)
            assertEquals(buttons, g.buttonBar.visibility)
            when (type) {
                1 -> assertTrue(g.spinnerInAnim.hasStarted() && g.spinnerIconAnim.hasStarted())
                2 -> {
                    // the tick has been drawn through to its full strokes
                    assertEquals(g.successView.offsetX, g.successView.shortStrokeLength, 0.01f)
                    assertEquals(g.successView.offsetY, g.successView.longStrokeLength, 0.01f)
                    assertFalse(g.successView.mirrored)
                }
                5 -> {
                    val wheel = g.progressState.wheel
                    assertTrue(wheel.isSpinning)
                    assertEquals(activity.getColor(R.color.success_stroke_color), wheel.barColor)
                    assertEquals(activity.resources.getDimensionPixelOffset(R.dimen.progress_circle_radius), wheel.circleRadius)
                }
            }
            g.dismiss()
        }
    }

    @Test
    fun errorFrameAnimationTurnsTheViewAboutItsCentre() {
        // The entry animation must hold exactly one RotatingAnimation, since single throws
        // otherwise. It turns about axis 1 from 100 down to 0 degrees.
        val set = DialogUtils.loadAnimation(activity, R.anim.error_frame_in) as AnimationSet
        val rotation = set.animations.filterIsInstance<RotatingAnimation>().single()
        assertEquals(1, rotation.rotationAxis)
        assertEquals(100f, rotation.fromDegrees, 0f)
        assertEquals(0f, rotation.toDegrees, 0f)

        // Initializing with a 100x60 view in a 300x300 parent must resolve the pivot to the view's
        // centre, 50 by 30.
        rotation.initialize(100, 60, 300, 300)
        assertEquals(50f, rotation.resolvedPivotX, 0f)
        assertEquals(30f, rotation.resolvedPivotY, 0f)
        val t = Transformation()
        // Robolectric's Camera is inert: this one turns in the plane, by the degrees it is given
        var axis = -1
        // rotateY records axis 1, so the check below shows that rotationAxis 1 selects the Y
        // rotation.
        rotation.camera = object : Camera() {
            var degrees = 0f
            override fun rotateY(deg: Float) { axis = 1; degrees = deg }
            override fun getMatrix(matrix: Matrix) { matrix.setRotate(degrees) }
        }
        rotation.applyTransformation(0.5f, t)
        assertEquals(1, axis)
        // The pivot (50, 30) must map to itself, which shows the turn is about the centre and not
        // the origin. (0, 30) is the left edge's midpoint, 50 from the centre.
        val pivot = floatArrayOf(50f, 30f, 0f, 30f)
        t.matrix.mapPoints(pivot)
        assertEquals(50f, pivot[0], 0.01f)
        assertEquals(30f, pivot[1], 0.01f)
        // halfway from 100 to 0 degrees: the left edge's midpoint turned 50 degrees about the centre
        assertEquals(50f - 50f * Math.cos(Math.toRadians(50.0)).toFloat(), pivot[2], 0.01f)
        assertEquals(30f - 50f * Math.sin(Math.toRadians(50.0)).toFloat(), pivot[3], 0.01f)

        // At time 1 the angle reaches 0 degrees, so the matrix must be the identity.
        rotation.applyTransformation(1f, t)
        assertTrue(t.matrix.isIdentity)
    }

    @Test
    fun keyframeInterpolatorIsPiecewiseLinear() {
        // Four keyframe values split 0..1 into three equal spans of 1/3, and the output runs
        // linearly within each span. For example, 0.5 is midway in the middle span, giving 0.2 +
        // (0.9 − 0.2) × 0.5 = 0.55.
        val curve = object : KeyframeInterpolator(floatArrayOf(0f, 0.2f, 0.9f, 1f)) {}
        assertEquals(0.1f, curve.getInterpolation(1f / 6), 1e-5f)
        assertEquals(0.2f, curve.getInterpolation(1f / 3), 1e-5f)
        assertEquals(0.55f, curve.getInterpolation(0.5f), 1e-5f)
        assertEquals(0.95f, curve.getInterpolation(5f / 6), 1e-5f)
        // Inputs outside 0..1 clamp to the first and last values, 0 and 1.
        assertEquals(0f, curve.getInterpolation(-0.5f), 0f)
        assertEquals(1f, curve.getInterpolation(1.5f), 0f)
        assertNotEquals(curve.getInterpolation(0.4f), curve.getInterpolation(0.6f))
    }
}
