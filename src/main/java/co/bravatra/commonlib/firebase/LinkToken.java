/*
 * Gson type token carrying the Link type, used by parseLink.
 */
package co.bravatra.commonlib.firebase;

import co.bravatra.commonlib.firebase.models.Link;

import com.google.gson.reflect.TypeToken;

class LinkToken extends TypeToken<Link> {

    public LinkToken() { }
}
