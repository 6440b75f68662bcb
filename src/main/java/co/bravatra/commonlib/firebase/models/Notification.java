/*
 * Gson model of a notification payload, adding title, content and auto_cancel to General; title
 * and content are null when their keys are absent, and autoCancel then defaults to false.
 */
package co.bravatra.commonlib.firebase.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Notification extends General implements Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("auto_cancel")
    private boolean autoCancel;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAutoCancel() {
        return autoCancel;
    }
}
