package co.bravatra.commonlib.firebase.update;

import co.bravatra.commonlib.firebase.models.Update;

import reflect.TypeHolder;

class UpdateTypeToken extends TypeHolder<Update> {
    public UpdateTypeToken() {
    }
}
