package co.bravatra.commonlib.firebase.models;

import java.io.Serializable;

import serialization.JsonKey;

public class General implements Serializable {

    @JsonKey("type")
    private String type;
    @JsonKey("url")
    private String url;
    @JsonKey("operator")
    private String operator;

    @JsonKey("packages")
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
