/*
 * Binds the activity_routing_edit layout, whose root is a ScrollView, to one switch, six text
 * fields and one spinner. inflate builds the tree and passes the root to bind. bind looks up the
 * views in the order they are declared and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. A binding is returned only when all eight views are found.
 */
package com.belvetec.ang.databinding;

import co.bravatra.commonlib.CommonPrefs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.belvetec.ang.AppResources;

/**
 * ViewBinding class for the {@code activity_routing_edit} layout.
 *
 * <p>Next to direct child views, this also exposes {@link #getRoot()}.</p>
 */
public final class ActivityRoutingEditBinding implements ViewBinding {
    /**
     * The root is a ScrollView, not a ConstraintLayout, so getRoot here returns ScrollView.
     */
    private final ScrollView rootView;

    /**
     * The view found under chk_locked must be an androidx SwitchCompat, or the cast in bind throws
     * ClassCastException.
     */
    public final SwitchCompat chkLocked;

    public final EditText etDomain;

    public final EditText etIp;

    public final EditText etNetwork;

    public final EditText etPort;

    public final EditText etProtocol;

    public final EditText etRemarks;

    public final Spinner spOutboundTag;

    /**
     * The private constructor takes its arguments in the order bind passes them, so adding a view
     * means changing the fields, this signature and the call in bind together.
     */
    private ActivityRoutingEditBinding(ScrollView rootView,
            SwitchCompat chkLocked, EditText etDomain,
            EditText etIp, EditText etNetwork, EditText etPort,
            EditText etProtocol, EditText etRemarks,
            Spinner spOutboundTag) {
        this.rootView = rootView;
        this.chkLocked = chkLocked;
        this.etDomain = etDomain;
        this.etIp = etIp;
        this.etNetwork = etNetwork;
        this.etPort = etPort;
        this.etProtocol = etProtocol;
        this.etRemarks = etRemarks;
        this.spOutboundTag = spOutboundTag;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ActivityRoutingEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRoutingEditBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout resource and the parent's layout params are read here. Attaching is left to
        // the addView call that follows.
        View root = inflater.inflate(AppResources.layout.activity_routing_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind also accepts a root that is already inflated, for example a view from setContentView,
     * and binds it without inflating again.
     */
    public static ActivityRoutingEditBinding bind(View rootView) {
        int id;
        missingId: {
            // Resource ids use snake_case, such as chk_locked, while fields use camelCase, such as
            // chkLocked.
            id = AppResources.id.chk_locked;
            SwitchCompat chkLocked = (SwitchCompat) CommonPrefs.findChildViewById(rootView, id);
            if (chkLocked == null) {
                break missingId;
            }

            id = AppResources.id.et_domain;
            EditText etDomain = (EditText) CommonPrefs.findChildViewById(rootView, id);
            if (etDomain == null) {
                break missingId;
            }

            id = AppResources.id.et_ip;
            EditText etIp = (EditText) CommonPrefs.findChildViewById(rootView, id);
            if (etIp == null) {
                break missingId;
            }

            id = AppResources.id.et_network;
            EditText etNetwork = (EditText) CommonPrefs.findChildViewById(rootView, id);
            if (etNetwork == null) {
                break missingId;
            }

            id = AppResources.id.et_port;
            EditText etPort = (EditText) CommonPrefs.findChildViewById(rootView, id);
            if (etPort == null) {
                break missingId;
            }

            id = AppResources.id.et_protocol;
            EditText etProtocol = (EditText) CommonPrefs.findChildViewById(rootView, id);
            if (etProtocol == null) {
                break missingId;
            }

            id = AppResources.id.et_remarks;
            EditText etRemarks = (EditText) CommonPrefs.findChildViewById(rootView, id);
            if (etRemarks == null) {
                break missingId;
            }

            // This is the last of the eight checks. A missing spinner fails only after the seven
            // views before it have been found.
            id = AppResources.id.sp_outbound_tag;
            Spinner spOutboundTag = (Spinner) CommonPrefs.findChildViewById(rootView, id);
            if (spOutboundTag == null) {
                break missingId;
            }

            // The root is cast to ScrollView here, after all eight lookups have succeeded.
            return new ActivityRoutingEditBinding((ScrollView) rootView, chkLocked, etDomain, etIp,
                    etNetwork, etPort, etProtocol, etRemarks, spOutboundTag);
        }
        // This code runs only when a lookup breaks out of the block. If et_port is missing, for
        // example, the text ends in id/et_port.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
