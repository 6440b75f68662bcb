/*
 * Handles incoming push messages by turning their data map into a JSONObject and routing each one.
 * A message is dropped first if its "left" field shows the app was opened recently. A "key" of
 * "api_url" then replaces or resets the stored API URL and refreshes AppConfig, and "clear_token"
 * blanks the stored token. Any other message goes to CloudMessagingController. State is shared
 * through SettingsStore storage, and all exceptions are caught and logged, never rethrown.
 */
package co.pelnovia.firebase

import android.util.Log
import co.bravatra.commonlib.CommonConfig
import co.bravatra.commonlib.firebase.CloudMessagingController
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject
import app.settings.AppConfig
import app.settings.SettingsStore
import strings.StringContainsUtils

class MyFireBaseMessagingService : FirebaseMessagingService() {
    private val logTag = "v2rayvpnfbm"

    override fun onNewToken(token: String) {
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        var debug = co.bravatra.commonlib.CommonConfig.debug

        try {
            if (debug) Log.i(logTag, "GcmListenerService > onMessageReceived: " + Gson().toJson(remoteMessage))

            val jsonObject = if (remoteMessage.data != null) JSONObject(
                remoteMessage.data!!
            ) else return

            // ignore the message if the app was opened within the last "left" days
            if (jsonObject.has("left")) {
                // "left" counts days: left=3 moves the calendar back 72 hours, and a stored open
                // time later than that drops the message; zero or negative keeps it.
                val hoursBefore = jsonObject.getInt("left")
                if (hoursBefore > 0) {
                    val calendar = Calendar.getInstance()
                    calendar.add( Calendar.HOUR, -(hoursBefore * 24) )
                    if (SettingsStore.getStorage().decodeLong("appOpenedTime") > calendar.timeInMillis)
                    return
                }
            }

            if (jsonObject.has("key") && jsonObject.getString("key") == "api_url") {
                try {
                    val newUrl = jsonObject.getString("url")
                    val changeUrlTo = StringContainsUtils.isBlank(newUrl)
                    // a blank url resets the stored api url and the paths made from it
                    if (changeUrlTo) {
                        val apiUrl = ""
                        SettingsStore.getStorage().encode( "apiUrl", apiUrl )
                        AppConfig.refresh()
                        return
                    }

                    val oldUrl = SettingsStore.getApiUrl()
                    val newUrlUpdated = SettingsStore.resolveUrl(newUrl)
                    // The resolved new URL is compared with the current one ignoring case; if they
                    // match, nothing is written or refreshed.
                    if (oldUrl.lowercase(Locale.ROOT) == newUrlUpdated.lowercase(Locale.ROOT)) return

                    SettingsStore.getStorage().encode( "apiUrl", newUrl )
                    if (debug) Log.i(logTag, "change domain , new is : ${SettingsStore.getApiUrl()} , old is : $oldUrl")

                    // AppConfig is refreshed only after the new URL has been written.
                    AppConfig.refresh()
                }catch (e: Exception) {
                    // Failures here are logged even when debug is off and do not reach the outer
                    // catch.
                    Log.e(logTag," exception", e)
                }
            }else if (jsonObject.has("key") && jsonObject.getString("key") == "clear_token") {
                SettingsStore.getStorage().encode("token", "");
            }else {
                // Any message without a recognised "key" is handed on with the application
                // context.
                val controller = CloudMessagingController()
                controller.handleMessage(applicationContext , jsonObject)
            }
        }catch (e: Exception) {
            Log.e(logTag, "onMessageReceived: ", e)
        }
    }
}
