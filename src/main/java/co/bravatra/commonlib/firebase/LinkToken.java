package co.bravatra.commonlib.firebase;

import co.bravatra.commonlib.firebase.models.Link;

import reflection.TypeHolder;

class LinkToken extends TypeHolder<Link> {

    public LinkToken() { }
}
