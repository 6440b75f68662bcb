package co.bravatra.commonlib.remoteConfig;

import co.bravatra.commonlib.admob.models.CountItem;

import java.util.ArrayList;

import reflect.TypeHolder;

class CountItemListTypeToken extends TypeHolder<ArrayList<CountItem>> {
    public CountItemListTypeToken() {

    }
}
