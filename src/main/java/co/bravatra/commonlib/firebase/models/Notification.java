package co.bravatra.commonlib.firebase.models;

import java.io.Serializable;

import serialization.JsonKey;

public class Notification extends General implements Serializable {

    @JsonKey("title")
    private String title;
    @JsonKey("content")
    private String content;
    @JsonKey("auto_cancel")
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
