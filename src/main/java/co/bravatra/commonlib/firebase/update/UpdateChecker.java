/*
 * Reads the update record that RemoteConfigApplier stores under setNewVersionInfo from the
 * app_update key, then parses it with Gson. It shows MainActivity's update dialog only when the
 * record's version exceeds 1005354. Debug builds use a fixed record instead.
 */
package co.bravatra.commonlib.firebase.update;

import co.bravatra.commonlib.CommonPrefs;

import co.bravatra.commonlib.CommonConfig;
import co.bravatra.commonlib.firebase.models.Update;

import com.google.gson.Gson;
import com.belvetec.ang.ui.MainActivity;
import com.belvetec.ang.ui.MainActivityListener;

import java.lang.reflect.Type;

public abstract class UpdateChecker {
    public static void showUpdateIfNeeded(MainActivityListener mainActivityListener) {
        String devJson = "{\"text\":\"\",\"force\":\"\",\"version\":\"1003091\",\"url\":\"\"}";
        String json = CommonConfig.debug ? devJson : CommonPrefs.getString("setNewVersionInfo", "");
        // With nothing stored, no update check is made and no dialog appears.
        if (json.isEmpty()) {
            return;
        }
        json = CommonConfig.debug ? devJson : CommonPrefs.getString("setNewVersionInfo", "");

        Type type = new UpdateTypeToken().getType();
        Gson gson = new Gson();
        Update data = gson.fromJson(json, type);

        // The debug record's version, 1003091, does not exceed this value, so debug builds show no
        // dialog.
        if (data.getVersion() > 1005354) {
            MainActivity.showUpdateDialog(mainActivityListener.activity, data);
        }
    }
}
