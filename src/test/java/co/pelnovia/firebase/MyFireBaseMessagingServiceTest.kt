/*
 * Drives the push service the way the platform does and checks what each message leaves behind.
 * push() builds a fresh service for every message, with the fields as string extras on the intent,
 * and delivers one start command. The service therefore gets no state from earlier instances. What
 * does carry over within a test is the shared settings storage and CommonPrefs, and the assertions
 * read results from there, from posted notifications or from started activities. Several tests
 * first change that shared state, or the device's operator name or installed packages, to choose
 * which branch a message takes.
 */
package co.pelnovia.firebase

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import co.bravatra.commonlib.CommonPrefs
import android.telephony.TelephonyManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.settings.AppConfig
import app.settings.SettingsStore
import co.bravatra.commonlib.firebase.push.PushDialogActivity
import co.pelnovia.ui.WelcomeActivity
import com.belvetec.ang.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Push messages reach the service as the platform delivers them: a started intent's extras. */
@RunWith(RobolectricTestRunner::class)
class MyFireBaseMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the current storage instead of holding one instance from
     * construction.
     */
    private val storage get() = SettingsStore.getStorage()

    /**
     * Each pair becomes one string extra, and a repeated key keeps its last value. startCommand(0,
     * 1) passes no flags and start id 1. That call is where the service reads the extras.
     */
    private fun push(vararg data: Pair<String, String>) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT")
        data.forEach { intent.putExtra(it.first, it.second) }
        Robolectric.buildService(MyFireBaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun leftDropsMessagesWhileTheAppWasOpenedRecently() {
        // the application stored its opening time at start
        push("left" to "1", "type" to "update", "version" to "1005400")
        // While the stored opening time is recent, a message marked "left" is dropped. Moving the
        // time back three days (3 * 24 * 3600_000 = 259,200,000 ms) lets the identical message
        // through.
        assertEquals("", CommonPrefs.getString("setNewVersionInfo", ""))

        storage.encode("appOpenedTime", System.currentTimeMillis() - 3 * 24 * 3600_000L)
        push("left" to "1", "type" to "update", "version" to "1005400")
        assertTrue(CommonPrefs.getString("setNewVersionInfo", "").contains("1005400"))
    }

    @Test
    fun apiUrlSetsOrResetsTheAddressAndItsPaths() {
        // The pushed address is stored as given, and the settings path is rebuilt from it as
        // address + "api/setting".
        push("key" to "api_url", "url" to "http://127.0.0.1:9/")
        assertEquals("http://127.0.0.1:9/", storage.decodeString("apiUrl", null))
        assertEquals("http://127.0.0.1:9/api/setting", AppConfig.settingUrl)

        // A blank url stores an empty address, so the derived paths no longer start with the
        // pushed address.
        push("key" to "api_url", "url" to " ")
        assertEquals("", storage.decodeString("apiUrl", null))
        assertFalse(AppConfig.settingUrl.startsWith("http://127.0.0.1:9"))
    }

    @Test
    fun clearTokenEmptiesTheToken() {
        // The token is seeded first, so an empty result can only come from the clear_token
        // message.
        storage.encode("token", "t1")
        push("key" to "clear_token")
        assertEquals("", storage.decodeString("token", null))
    }

    @Test
    fun updateIsStoredAndTheMainScreenPromptsOnlyForANewerVersion() {
        // This version prompts nothing when MainActivity opens. A null latest dialog below means
        // the setup showed no dialog at all.
        push("type" to "update", "version" to "1005354", "text" to "same")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertNull(ShadowDialog.getLatestDialog())

        // A newer version replaces the stored update info. The next MainActivity setup shows an
        // AlertDialog whose message is this push's text.
        push("type" to "update", "version" to "1005400", "text" to "new", "url" to "https://u.example")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("new", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun remoteConfigApiIsStoredUnlessTheOperatorFilterDropsIt() {
        // The operator field is a comma-separated list checked against the device's network
        // operator name. The first list matches nothing and is dropped, the second has a matching
        // entry, and "all" is stored whatever the operator.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkOperatorName("MTN Irancell")
        push("operator" to "mci,rightel", "type" to "remote_config_api", "url" to "http://a")
        assertEquals("", CommonPrefs.getString("remoteConfigApiUrl", ""))
        push("operator" to "mci,mtn", "type" to "remote_config_api", "url" to "http://b")
        assertEquals("http://b", CommonPrefs.getString("remoteConfigApiUrl", ""))
        push("operator" to "all", "type" to "remote_config_api", "url" to "http://c")
        assertEquals("http://c", CommonPrefs.getString("remoteConfigApiUrl", ""))
    }

    @Test
    fun notPostsANotificationWhoseOkOpensTheUrlOrTheApp() {
        // The notification goes to channel "channel-id" and carries one OK action.
        // shadowOf(ok.actionIntent).savedIntents exposes the intent that the pending intent wraps:
        // here ACTION_VIEW on the pushed url.
        push("type" to "not", "title" to "Hello", "content" to "Body", "url" to "https://news.example/1")
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("channel-id", posted.channelId)
        assertEquals("Hello", shadowOf(posted).contentTitle)
        assertEquals("Body", shadowOf(posted).contentText)
        val ok = posted.actions.single()
        assertEquals("OK", ok.title)
        val opened = shadowOf(ok.actionIntent).savedIntents.single()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://news.example/1", opened.dataString)

        // without a url OK opens the app's launcher screen
        manager.cancelAll()
        // cancelAll() beforehand empties the list, so single() sees only this message's
        // notification.
        push("type" to "not", "title" to "Hi", "content" to "")
        val launch = shadowOf(shadowOf(manager).allNotifications.single().actions.single().actionIntent).savedIntents.single()
        assertEquals(WelcomeActivity::class.java.name, launch.component!!.className)
    }

    @Test
    fun dialogOpensThePushDialogWithTheMessage() {
        // The whole message reaches PushDialogActivity serialized as JSON in the "json" extra. The
        // test checks the title inside it.
        push("type" to "dialog", "url" to "https://x.example", "title" to "T")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PushDialogActivity::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("json")!!.contains("\"title\":\"T\""))

        // A dialog message without a url starts no activity, so nextStartedActivity is null.
        push("type" to "dialog", "title" to "no url")
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun linksOpenTheUrlInTheFirstInstalledPackage() {
        // Two packages are installed, and com.absent is not. The link message takes the first
        // listed package that is installed, so com.example.reader is chosen.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "org.telegram.messenger" })
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.reader" })

        push("type" to "link", "url" to "https://l.example", "packages" to "com.absent,com.example.reader")
        var opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://l.example", opened.dataString)
        assertEquals("com.example.reader", opened.`package`)

        // The telegram type needs no packages field. Its target package, installed above, is set
        // on the intent.
        push("type" to "telegram", "url" to "https://t.me/x")
        assertEquals("org.telegram.messenger", shadowOf(app).nextStartedActivity.`package`)

        // Instagram is not installed: the url opens wherever it may
        push("type" to "instagram", "url" to "https://instagram.com/x")
        opened = shadowOf(app).nextStartedActivity
        assertEquals("https://instagram.com/x", opened.dataString)
        assertNull(opened.`package`)

        // An empty url starts nothing.
        push("type" to "link", "url" to "")
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
