/*
 * Binds the activity_server_wireguard layout to six EditText fields under a ScrollView root.
 * inflate creates the tree and hands the root to bind. bind either returns a binding with all six
 * fields set or throws a NullPointerException naming the first id it does not find.
 */
package com.belvetec.ang.databinding;

import co.bravatra.commonlib.CommonPrefs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.belvetec.ang.AppResources;

/**
 * ViewBinding class for the {@code activity_server_wireguard} layout.
 *
 * <p>Next to direct child views, this also exposes {@link #getRoot()}.</p>
 */
public final class ActivityServerWireguardBinding implements ViewBinding {
    /**
     * The root is stored after a cast to ScrollView, so a layout with any other root type fails in
     * bind.
     */
    private final ScrollView rootView;

    public final EditText etId;

    public final EditText etLocalAddress;

    public final EditText etLocalMtu;

    public final EditText etPresharedKey;

    public final EditText etPublicKey;

    public final EditText etReserved1;

    /**
     * All six parameters have the same type, so their order here and in the call in bind must
     * match. The compiler cannot catch a swapped pair.
     */
    private ActivityServerWireguardBinding(ScrollView rootView,
            EditText etId, EditText etLocalAddress,
            EditText etLocalMtu, EditText etPresharedKey,
            EditText etPublicKey, EditText etReserved1) {
        this.rootView = rootView;
        this.etId = etId;
        this.etLocalAddress = etLocalAddress;
        this.etLocalMtu = etLocalMtu;
        this.etPresharedKey = etPresharedKey;
        this.etPublicKey = etPublicKey;
        this.etReserved1 = etReserved1;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ActivityServerWireguardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityServerWireguardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach the view, so adding it to parent is left to the addView call
        // that follows, which requires parent to be non-null.
        View root = inflater.inflate(AppResources.layout.activity_server_wireguard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityServerWireguardBinding bind(View rootView) {
        int id;
        missingId: {
            // The lookup for et_id comes first, so a layout without it fails before any other view
            // is checked.
            id = AppResources.id.et_id;
            EditText etId = (EditText) CommonPrefs.findChildViewById(rootView, id);
            if (etId == null) {
                break missingId;
            }

            id = AppResources.id.et_local_address;
            EditText etLocalAddress = (EditText) CommonPrefs.findChildViewById(rootView, id);
            if (etLocalAddress == null) {
                break missingId;
            }

            id = AppResources.id.et_local_mtu;
            EditText etLocalMtu = (EditText) CommonPrefs.findChildViewById(rootView, id);
            if (etLocalMtu == null) {
                break missingId;
            }

            id = AppResources.id.et_preshared_key;
            EditText etPresharedKey = (EditText) CommonPrefs.findChildViewById(rootView, id);
            if (etPresharedKey == null) {
                break missingId;
            }

            id = AppResources.id.et_public_key;
            EditText etPublicKey = (EditText) CommonPrefs.findChildViewById(rootView, id);
            if (etPublicKey == null) {
                break missingId;
            }

            // This lookup for et_reserved1 is the last check. If it fails, no binding is built
            // even though the other five views were found.
            id = AppResources.id.et_reserved1;
            EditText etReserved1 = (EditText) CommonPrefs.findChildViewById(rootView, id);
            if (etReserved1 == null) {
                break missingId;
            }

            // This constructor call is reached only after all six lookups returned non-null.
            return new ActivityServerWireguardBinding((ScrollView) rootView, etId, etLocalAddress,
                    etLocalMtu, etPresharedKey, etPublicKey, etReserved1);
        }
        // The id still holds the constant from the failed step. For example, a missing
        // et_public_key gives a name ending in id/et_public_key.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
