/*
 * Holds one check result (id, ping, operator) and converts itself to a JSONObject through Gson.
 */
package co.pelnovia.models

import android.util.Log
import com.google.gson.Gson
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

class CheckerResult : Serializable {
    var Id: Int = 0
    var Ping: Int = 0
    var Operator: String = ""

    @Throws(JSONException::class)
    fun getJson(): JSONObject {
        val string = Gson().toJson(this)
        android.util.Log.i("v2rayvpnpu", "getJson: $string")
        return JSONObject(string)
    }
}
