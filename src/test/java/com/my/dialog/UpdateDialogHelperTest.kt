/*
 * Runs UpdateDialogHelper.fetchUpdateInfoAndShowDialog against a local JDK HttpServer, which
 * serves whatever JSON the test last put in body. updateInfoUrl is a writable setting on
 * UpdateDialogHelper. Each fetch points it at the local server, and tearDown restores the value
 * captured at construction. The dialog's shown, non-empty TextViews are collected from its window,
 * so buttons are found by their labels.
 */
package com.my.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class UpdateDialogHelperTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The handler reads body at request time, so setting it before a fetch changes that response.
     */
    private var body = ""
    /**
     * Port 0 picks a free port, and a backlog of 0 leaves the queue length to the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/update-info") { exchange ->
            val bytes = body.toByteArray()
            // The length sent is the byte count, which differs from the character count for
            // non-ASCII text.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val defaultUrl = UpdateDialogHelper.updateInfoUrl

    @After
    fun tearDown() {
        server.stop(0)
        UpdateDialogHelper.updateInfoUrl = defaultUrl
    }

    /** Fetches from the local server and waits on the main looper for the dialog. */
    private fun fetch(buttonno: String): AlertDialog {
        body = """{"title":"New version","description":"Faster servers","buttonno":"$buttonno","download":"https://example.org/app.apk"}"""
        UpdateDialogHelper.updateInfoUrl = "http://127.0.0.1:${server.address.port}/update-info"
        // Resetting clears the latest dialog, so the loop waits for the new one instead of
        // returning the previous fetch's dialog.
        ShadowAlertDialog.reset()
        UpdateDialogHelper.fetchUpdateInfoAndShowDialog(activity)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds, idling the main looper so work posted to it, including
        // showing the dialog, can run.
        while (ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return ShadowAlertDialog.getLatestAlertDialog().also { assertNotNull(it) }
    }

    /**
     * Depth-first in child order, so the list follows the layout order; buttons are TextViews and
     * appear as well.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun button(dialog: AlertDialog, label: String) =
        texts(dialog.window!!.decorView).singleOrNull { it.text == label }

    @Test
    fun updateDialogShowsTheFetchedInfoAndItsButtonsWork() {
        val dialog = fetch("yes")
        val shown = texts(dialog.window!!.decorView).map { it.text.toString() }
        // Title, description, then the two button labels; buttonno "yes" shows both buttons.
        assertEquals(listOf("New version", "Faster servers", "پیوستن", "بستن"), shown)
        // Not cancelable, so only a button closes it.
        assertFalse(shadowOf(dialog).isCancelable)

        button(dialog, "بستن")!!.performClick()
        assertFalse(dialog.isShowing)

        val second = fetch("no")
        // With buttonno "no" the second label is absent, leaving a single button.
        assertEquals(null, button(second, "بستن"))
        button(second, "پیوستن")!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // That remaining button opens the download link with ACTION_VIEW and then dismisses the
        // dialog.
        assertEquals("https://example.org/app.apk", opened.dataString)
        assertFalse(second.isShowing)

        // with no app for the link the tap still closes the dialog
        shadowOf(activity.application).checkActivities(true)
        val third = fetch("no")
        button(third, "پیوستن")!!.performClick()
        assertFalse(third.isShowing)
    }
}
