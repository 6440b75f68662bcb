/*
 * Holds one named counter entry, read from JSON through Gson keys or built directly, with a count,
 * a limit, a repeat gap and serve and last flags.
 */
package co.bravatra.commonlib.admob.models;

import com.google.gson.annotations.SerializedName;

public class CountItem {


    @SerializedName("name")
    private final String name;
    @SerializedName("count")
    private final int count;
    /**
     * No constructor sets this, so it stays 0 unless Gson fills it from a "limit" key.
     */
    @SerializedName("limit")
    private int limit;
    @SerializedName("repeat")
    private final int repeat;
    @SerializedName("serve")
    private final boolean serve;
    @SerializedName("last")
    private final boolean last;


    /**
     * Defaults to a repeat gap of 0 with serve and last both true.
     */
    public CountItem(int count, String name) {
        this(count, name, 0, true, true);
    }

    public CountItem(int count, String name, int repeat, boolean serve) {
        this(count, name, repeat, serve, true);
    }

    public CountItem(int count, String name, int repeat, boolean serve, boolean last) {
        this.name = name;
        this.count = count;
        this.repeat = repeat;
        this.serve = serve;
        this.last = last;
    }


    public int getCount() {
        return count;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * A null name, as when the JSON has no "name" key, reads as an empty string.
     */
    public String getName() {
        return name != null ? name : "";
    }

    public int getRepeatGap() {
        return repeat;
    }

    public boolean isLast() {
        return last;
    }

    public boolean isServeAble() {
        return serve;
    }
}
