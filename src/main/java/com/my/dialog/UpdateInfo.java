package com.my.dialog;

/**
 * The update info: {"title", "description", "buttonno" ("yes" shows the close button), "download"}.
 */
public class UpdateInfo {
    private String title;
    private String description;
    private String buttonno;
    private String download;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonno() {
        return buttonno;
    }

    public String getDownload() {
        return download;
    }
}
