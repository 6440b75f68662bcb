// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (no server): an install token kept in the app's preferences and the topics joined (h.l = a topic task, a = blockingGetToken, l = a shared holder).
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import app.tasks.TopicTask;

import co.bravatra.commonlib.AppContextProvider;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    public static holders.Holder l;
    public final Topics h = new Topics();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public Task<String> getToken() {
        SharedPreferences prefs = AppContextProvider.getContext().getSharedPreferences("fcm_stand_in", 0);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return new Task<>(token, null);
    }

    public String a() {
        return getToken().getResult();
    }

    public void subscribeToTopic(String topic) {
        h.l(new TopicTask(topic, 0));
    }

    /** The topics this install has joined. */
    public static final class Topics {
        public final Set<String> joined = Collections.synchronizedSet(new LinkedHashSet<>());

        /** Kind 0 joins the task's topic, kind 1 leaves it. */
        public void l(TopicTask task) {
            if (task.kind == 1) joined.remove(task.topic);
            else joined.add(task.topic);
        }
    }
}
