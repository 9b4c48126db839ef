package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.drake.statelayout.StateLayout;
import com.telnono.androidx.widget.SuperTextView;

/**
 * Binds eleven required SuperTextView rows of fragment_setting under a StateLayout root. bind
 * fills all of them or throws, so no field is ever null.
 */
public final class FragmentSettingBinding implements ViewBinding {
    @NonNull
    private final StateLayout rootView;

    @NonNull
    public final SuperTextView stvAbout;

    @NonNull
    public final SuperTextView stvClearCache;

    @NonNull
    public final SuperTextView stvLang;

    @NonNull
    public final SuperTextView stvLogout;

    @NonNull
    public final SuperTextView stvRequest;

    @NonNull
    public final SuperTextView stvSolutionNewVoice;

    @NonNull
    public final SuperTextView stvSolutionRatio;

    @NonNull
    public final SuperTextView stvTheme;

    @NonNull
    public final SuperTextView stvUnregister;

    @NonNull
    public final SuperTextView stvUserProtocol;

    @NonNull
    public final SuperTextView stvVersion;

    private FragmentSettingBinding(@NonNull StateLayout rootView, @NonNull SuperTextView stvAbout,
            @NonNull SuperTextView stvClearCache, @NonNull SuperTextView stvLang,
            @NonNull SuperTextView stvLogout, @NonNull SuperTextView stvRequest,
            @NonNull SuperTextView stvSolutionNewVoice, @NonNull SuperTextView stvSolutionRatio,
            @NonNull SuperTextView stvTheme, @NonNull SuperTextView stvUnregister,
            @NonNull SuperTextView stvUserProtocol, @NonNull SuperTextView stvVersion) {
        this.rootView = rootView;
        this.stvAbout = stvAbout;
        this.stvClearCache = stvClearCache;
        this.stvLang = stvLang;
        this.stvLogout = stvLogout;
        this.stvRequest = stvRequest;
        this.stvSolutionNewVoice = stvSolutionNewVoice;
        this.stvSolutionRatio = stvSolutionRatio;
        this.stvTheme = stvTheme;
        this.stvUnregister = stvUnregister;
        this.stvUserProtocol = stvUserProtocol;
        this.stvVersion = stvVersion;
    }

    @Override
    @NonNull
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only gives layout params. Attaching is a separate step below.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its id when the block is left.
        int id;
        // Lookups run in field order and stop at the first absent id. For example, if stv_lang and
        // stv_theme are both absent, only stv_lang is reported.
        missingId:
        {
            id = R.id.stv_about;
            SuperTextView stvAbout = ViewBindings.findChildViewById(rootView, id);
            if (stvAbout == null) {
                break missingId;
            }

            id = R.id.stv_clear_cache;
            SuperTextView stvClearCache = ViewBindings.findChildViewById(rootView, id);
            if (stvClearCache == null) {
                break missingId;
            }

            id = R.id.stv_lang;
            SuperTextView stvLang = ViewBindings.findChildViewById(rootView, id);
            if (stvLang == null) {
                break missingId;
            }

            id = R.id.stv_logout;
            SuperTextView stvLogout = ViewBindings.findChildViewById(rootView, id);
            if (stvLogout == null) {
                break missingId;
            }

            id = R.id.stv_request;
            SuperTextView stvRequest = ViewBindings.findChildViewById(rootView, id);
            if (stvRequest == null) {
                break missingId;
            }

            id = R.id.stv_solution_new_voice;
            SuperTextView stvSolutionNewVoice = ViewBindings.findChildViewById(rootView, id);
            if (stvSolutionNewVoice == null) {
                break missingId;
            }

            id = R.id.stv_solution_ratio;
            SuperTextView stvSolutionRatio = ViewBindings.findChildViewById(rootView, id);
            if (stvSolutionRatio == null) {
                break missingId;
            }

            id = R.id.stv_theme;
            SuperTextView stvTheme = ViewBindings.findChildViewById(rootView, id);
            if (stvTheme == null) {
                break missingId;
            }

            id = R.id.stv_unregister;
            SuperTextView stvUnregister = ViewBindings.findChildViewById(rootView, id);
            if (stvUnregister == null) {
                break missingId;
            }

            id = R.id.stv_user_protocol;
            SuperTextView stvUserProtocol = ViewBindings.findChildViewById(rootView, id);
            if (stvUserProtocol == null) {
                break missingId;
            }

            id = R.id.stv_version;
            SuperTextView stvVersion = ViewBindings.findChildViewById(rootView, id);
            if (stvVersion == null) {
                break missingId;
            }

            // The StateLayout cast runs only after all eleven lookups pass. A wrong root type is
            // reported only once every child is found.
            return new FragmentSettingBinding((StateLayout) rootView, stvAbout, stvClearCache,
                    stvLang, stvLogout, stvRequest, stvSolutionNewVoice, stvSolutionRatio, stvTheme,
                    stvUnregister, stvUserProtocol, stvVersion);
        }
        // id keeps the last value assigned, which is the id of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
