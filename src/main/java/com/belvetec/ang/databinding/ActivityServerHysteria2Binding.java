/*
 * Binds the activity_server_hysteria2 layout to six EditText fields held in a ScrollView root.
 * inflate builds the tree, adds it to a parent if asked, and then calls bind. bind fills the
 * fields in declaration order and throws a NullPointerException naming the first id it does not
 * find. The returned binding holds only view references and no input values.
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
 * ViewBinding class for the {@code activity_server_hysteria2} layout.
 *
 * <p>Next to direct child views, this also exposes {@link #getRoot()}.</p>
 */
public final class ActivityServerHysteria2Binding implements ViewBinding {
    /**
     * bind casts the view it receives to ScrollView before storing it here.
     */
    private final ScrollView rootView;

    public final EditText etBandwidthDown;

    public final EditText etBandwidthUp;

    public final EditText etId;

    public final EditText etObfsPassword;

    public final EditText etPortHop;

    public final EditText etPortHopInterval;

    /**
     * The arguments must come in the same order as the fields, because all six share the type
     * EditText, so a swapped pair would still compile.
     */
    private ActivityServerHysteria2Binding(ScrollView rootView,
            EditText etBandwidthDown, EditText etBandwidthUp,
            EditText etId, EditText etObfsPassword,
            EditText etPortHop, EditText etPortHopInterval) {
        this.rootView = rootView;
        this.etBandwidthDown = etBandwidthDown;
        this.etBandwidthUp = etBandwidthUp;
        this.etId = etId;
        this.etObfsPassword = etObfsPassword;
        this.etPortHop = etPortHop;
        this.etPortHopInterval = etPortHopInterval;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ActivityServerHysteria2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityServerHysteria2Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, with attaching done only in the addView call that
        // follows.
        View root = inflater.inflate(AppResources.layout.activity_server_hysteria2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityServerHysteria2Binding bind(View rootView) {
        int id;
        // The six lookups run in a fixed order. If two views are missing, only the first one,
        // et_bandwidth_down if absent, is named in the exception.
        missingId: {
            id = AppResources.id.et_bandwidth_down;
            EditText etBandwidthDown = (EditText) CommonPrefs.findChildViewById(rootView, id);
            if (etBandwidthDown == null) {
                break missingId;
            }

            id = AppResources.id.et_bandwidth_up;
            EditText etBandwidthUp = (EditText) CommonPrefs.findChildViewById(rootView, id);
            if (etBandwidthUp == null) {
                break missingId;
            }

            // The id constant et_id is also used by the WireGuard binding. Each binding resolves
            // it within its own root.
            id = AppResources.id.et_id;
            EditText etId = (EditText) CommonPrefs.findChildViewById(rootView, id);
            if (etId == null) {
                break missingId;
            }

            id = AppResources.id.et_obfs_password;
            EditText etObfsPassword = (EditText) CommonPrefs.findChildViewById(rootView, id);
            if (etObfsPassword == null) {
                break missingId;
            }

            id = AppResources.id.et_port_hop;
            EditText etPortHop = (EditText) CommonPrefs.findChildViewById(rootView, id);
            if (etPortHop == null) {
                break missingId;
            }

            id = AppResources.id.et_port_hop_interval;
            EditText etPortHopInterval = (EditText) CommonPrefs.findChildViewById(rootView, id);
            if (etPortHopInterval == null) {
                break missingId;
            }

            // All six EditText values are non-null here. The root is cast to ScrollView only at
            // this step.
            return new ActivityServerHysteria2Binding((ScrollView) rootView, etBandwidthDown,
                    etBandwidthUp, etId, etObfsPassword, etPortHop, etPortHopInterval);
        }
        // Reached only through a break. If et_port_hop_interval is missing, for example, the
        // message ends in id/et_port_hop_interval.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
