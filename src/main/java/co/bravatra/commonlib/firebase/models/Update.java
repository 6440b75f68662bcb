/*
 * Gson model of an update payload, adding a version number, text and a force flag to General.
 * Getters return fields as stored, so an absent version is 0, force is false and text is null; the
 * setters let code change them after parsing.
 */
package co.bravatra.commonlib.firebase.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Update extends General implements Serializable {

    @SerializedName("version")
    private int version;

    @SerializedName("text")
    private String text;

    @SerializedName("force")
    private boolean force;

    public String getText() {
        return text;
    }

    public int getVersion() {
        return version;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
