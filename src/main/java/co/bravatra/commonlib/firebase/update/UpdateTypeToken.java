/*
 * Captures the Update type so UpdateChecker can parse the stored record with Gson.
 */
package co.bravatra.commonlib.firebase.update;

import co.bravatra.commonlib.firebase.models.Update;

import com.google.gson.reflect.TypeToken;

class UpdateTypeToken extends TypeToken<Update> {
    public UpdateTypeToken() {
    }
}
