/*
 * Gson type token carrying the Notification type for parsing notification payloads.
 */
package co.bravatra.commonlib.firebase;

import co.bravatra.commonlib.firebase.models.Notification;

import com.google.gson.reflect.TypeToken;

class NotificationToken extends TypeToken<Notification> {

    public NotificationToken() { }
}
