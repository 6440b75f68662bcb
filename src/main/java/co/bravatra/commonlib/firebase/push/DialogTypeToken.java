package co.bravatra.commonlib.firebase.push;

import co.bravatra.commonlib.firebase.models.Dialog;

import reflect.TypeHolder;

class DialogTypeToken extends TypeHolder<Dialog> {
    public DialogTypeToken() {
    }
}
