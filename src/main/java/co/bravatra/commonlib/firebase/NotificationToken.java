package co.bravatra.commonlib.firebase;

import co.bravatra.commonlib.firebase.models.Notification;

import reflection.TypeHolder;

class NotificationToken extends TypeHolder<Notification> {

    public NotificationToken() { }
}
