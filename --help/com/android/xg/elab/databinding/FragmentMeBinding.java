package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.telnono.androidx.widget.SuperTextView;

/**
 * Binding for R.layout.fragment_me. Every field is a direct view except layoutMeFans, which is a
 * nested binding for the view found under R.id.layout_me_fans.
 */
public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewStatus;

  @NonNull
  public final LayoutMeFansBinding layoutMeFans;

  @NonNull
  public final SuperTextView stvAdminSetting;

  @NonNull
  public final SuperTextView stvConsulationRecord;

  @NonNull
  public final SuperTextView stvConsulationStatus;

  @NonNull
  public final SuperTextView stvContact;

  @NonNull
  public final SuperTextView stvIntegral;

  @NonNull
  public final SuperTextView stvMails;

  @NonNull
  public final SuperTextView stvPersonal;

  @NonNull
  public final SuperTextView stvSetting;

  @NonNull
  public final SuperTextView stvStartOr;

  @NonNull
  public final SuperTextView stvVersion;

  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewStatus,
      @NonNull LayoutMeFansBinding layoutMeFans, @NonNull SuperTextView stvAdminSetting,
      @NonNull SuperTextView stvConsulationRecord, @NonNull SuperTextView stvConsulationStatus,
      @NonNull SuperTextView stvContact, @NonNull SuperTextView stvIntegral,
      @NonNull SuperTextView stvMails, @NonNull SuperTextView stvPersonal,
      @NonNull SuperTextView stvSetting, @NonNull SuperTextView stvStartOr,
      @NonNull SuperTextView stvVersion) {
    this.rootView = rootView;
    this.cardViewStatus = cardViewStatus;
    this.layoutMeFans = layoutMeFans;
    this.stvAdminSetting = stvAdminSetting;
    this.stvConsulationRecord = stvConsulationRecord;
    this.stvConsulationStatus = stvConsulationStatus;
    this.stvContact = stvContact;
    this.stvIntegral = stvIntegral;
    this.stvMails = stvMails;
    this.stvPersonal = stvPersonal;
    this.stvSetting = stvSetting;
    this.stvStartOr = stvStartOr;
    this.stvVersion = stvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind always gets its root. attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first missing id ends the block and is the one reported.
    missingId: {
      id = R.id.card_view_status;
      CardView cardViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStatus == null) {
        break missingId;
      }

      id = R.id.layout_me_fans;
      // This view is fetched as a plain View because its concrete type is checked by
      // LayoutMeFansBinding.bind, not here.
      View layoutMeFans = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeFans == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A view missing inside the included
      // layout is thrown from there with that layout's id, and the checks below never run.
      LayoutMeFansBinding binding_layoutMeFans = LayoutMeFansBinding.bind(layoutMeFans);

      id = R.id.stv_admin_setting;
      SuperTextView stvAdminSetting = ViewBindings.findChildViewById(rootView, id);
      if (stvAdminSetting == null) {
        break missingId;
      }

      id = R.id.stv_consulation_record;
      SuperTextView stvConsulationRecord = ViewBindings.findChildViewById(rootView, id);
      if (stvConsulationRecord == null) {
        break missingId;
      }

      id = R.id.stv_consulation_status;
      SuperTextView stvConsulationStatus = ViewBindings.findChildViewById(rootView, id);
      if (stvConsulationStatus == null) {
        break missingId;
      }

      id = R.id.stv_contact;
      SuperTextView stvContact = ViewBindings.findChildViewById(rootView, id);
      if (stvContact == null) {
        break missingId;
      }

      id = R.id.stv_integral;
      SuperTextView stvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (stvIntegral == null) {
        break missingId;
      }

      id = R.id.stv_mails;
      SuperTextView stvMails = ViewBindings.findChildViewById(rootView, id);
      if (stvMails == null) {
        break missingId;
      }

      id = R.id.stv_personal;
      SuperTextView stvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (stvPersonal == null) {
        break missingId;
      }

      id = R.id.stv_setting;
      SuperTextView stvSetting = ViewBindings.findChildViewById(rootView, id);
      if (stvSetting == null) {
        break missingId;
      }

      id = R.id.stv_start_or;
      SuperTextView stvStartOr = ViewBindings.findChildViewById(rootView, id);
      if (stvStartOr == null) {
        break missingId;
      }

      id = R.id.stv_version;
      SuperTextView stvVersion = ViewBindings.findChildViewById(rootView, id);
      if (stvVersion == null) {
        break missingId;
      }

      // The cast comes after all lookups. A root of another type throws ClassCastException only
      // when every id was found.
      return new FragmentMeBinding((LinearLayout) rootView, cardViewStatus, binding_layoutMeFans,
          stvAdminSetting, stvConsulationRecord, stvConsulationStatus, stvContact, stvIntegral,
          stvMails, stvPersonal, stvSetting, stvStartOr, stvVersion);
    }
    // Reached only through a break, with id still holding the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
