/*
 * Captures the generic ArrayList<CountItem> type, which a plain class literal cannot express, so
 * Gson can parse the ad target lists.
 */
package co.bravatra.commonlib.remoteConfig;

import co.bravatra.commonlib.admob.models.CountItem;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class CountItemListTypeToken extends TypeToken<ArrayList<CountItem>> {
    public CountItemListTypeToken() {

    }
}
