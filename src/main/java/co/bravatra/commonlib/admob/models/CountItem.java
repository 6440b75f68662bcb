package co.bravatra.commonlib.admob.models;

import serialization.JsonKey;

public class CountItem {


    @JsonKey("name")
    private final String name;
    @JsonKey("count")
    private final int count;
    @JsonKey("limit")
    private int limit;
    @JsonKey("repeat")
    private final int repeat;
    @JsonKey("serve")
    private final boolean serve;
    @JsonKey("last")
    private final boolean last;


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
