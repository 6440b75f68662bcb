/*
 * Base Gson model for the keys that push payloads share: type, url, operator and packages. getUrl
 * and getPackages turn a missing value into a stored empty string, while getType and getOperator
 * can return null.
 */
package co.bravatra.commonlib.firebase.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class General implements Serializable {

    @SerializedName("type")
    private String type;
    @SerializedName("url")
    private String url;
    @SerializedName("operator")
    private String operator;

    @SerializedName("packages")
    protected String packages;

    public String getOperator() {
        return operator;
    }

    public String getPackages() {
        if (packages == null) packages = "";
        return packages;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        if (url == null) url = "";
        return url;
    }
}
