/*
 * Gson model of a dialog payload, adding a title, button labels, content and an image url to
 * General's shared keys. Each getter replaces a null field with an empty string and stores it, so
 * getters never return null, though a setter can still put null back until the next get. It is
 * Serializable, like its base.
 */
package co.bravatra.commonlib.firebase.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Dialog extends General implements Serializable {

    @SerializedName("title")
    private String title;
    /**
     * JSON keys are snake_case, such as btn_ok_text and image_url.
     */
    @SerializedName("btn_ok_text")
    private String btnOkText;
    @SerializedName("btn_cancel_text")
    private String btnCancelText;
    @SerializedName("content")
    private String content;
    @SerializedName("image_url")
    private String imageUrl;

    public String getBtnCancelText() {
        if (btnCancelText == null) btnCancelText = "";
        return btnCancelText;
    }

    public String getBtnOkText() {
        if (btnOkText == null) btnOkText = "";
        return btnOkText;
    }

    public String getContent() {
        if (content == null) content = "";
        return content;
    }

    public String getImageUrl() {
        if (imageUrl == null) imageUrl = "";
        return imageUrl;
    }

    public String getTitle() {
        if (title == null) title = "";
        return title;
    }

    public void setBtnCancelText(String btnCancelText) {
        this.btnCancelText = btnCancelText;
    }

    public void setBtnOkText(String btnOkText) {
        this.btnOkText = btnOkText;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
