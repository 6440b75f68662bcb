/*
 * Captures the Dialog type so PushDialogActivity can parse its JSON extra with Gson.
 */
package co.bravatra.commonlib.firebase.push;

import co.bravatra.commonlib.firebase.models.Dialog;

import com.google.gson.reflect.TypeToken;

class DialogTypeToken extends TypeToken<Dialog> {
    public DialogTypeToken() {
    }
}
