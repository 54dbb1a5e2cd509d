/*
 * Gives typed access to the views of the activity_my_profile layout and creates that binding,
 * either by inflating the layout or by wrapping a view that was already inflated. A subclass fills
 * the ten public view fields once, in the constructor, after picking the views out of the inflated
 * hierarchy, and callers reach the views through these fields after any inflate or bind call.
 * Every inflate and bind overload without a component argument passes DataBindingUtil's default
 * component to its deprecated twin, so the layout id appears only in the three calls that do the
 * work.
 */
package com.dornevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputEditText;
import com.dornevan.android.R;

@SuppressWarnings("unchecked")
public abstract class ActivityMyProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatAutoCompleteTextView inputCountry;

  @NonNull
  public final TextView inputDOB;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final AppCompatMultiAutoCompleteTextView inputInterests;

  @NonNull
  public final TextView inputMobile;

  @NonNull
  public final AppCompatTextView personName;

  @NonNull
  public final RelativeLayout profile;

  @NonNull
  public final SimpleDraweeView profileImage;

  @NonNull
  public final AppCompatTextView settings;

  /**
   * The subclass passes in views it has already found and cast, in this parameter order; the
   * superclass uses _localFieldCount to size its storage for observed fields.
   */
  protected ActivityMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, AppCompatAutoCompleteTextView inputCountry, TextView inputDOB,
      TextInputEditText inputEmail, AppCompatMultiAutoCompleteTextView inputInterests,
      TextView inputMobile, AppCompatTextView personName, RelativeLayout profile,
      SimpleDraweeView profileImage, AppCompatTextView settings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.inputCountry = inputCountry;
    this.inputDOB = inputDOB;
    this.inputEmail = inputEmail;
    this.inputInterests = inputInterests;
    this.inputMobile = inputMobile;
    this.personName = personName;
    this.profile = profile;
    this.profileImage = profileImage;
    this.settings = settings;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated layout is added to root,
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or at the parentless overload below, and the returned binding's
    // fields are already filled.
    return ViewDataBinding.<ActivityMyProfileBinding>inflateInternal(inflater, R.layout.activity_my_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container and stays
    // detached.
    return ViewDataBinding.<ActivityMyProfileBinding>inflateInternal(inflater, R.layout.activity_my_profile, null, false, component);
  }

  public static ActivityMyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already holds this layout's hierarchy instead of inflating a new one; the
    // cast relies on the binding made for this layout id being this type.
    return (ActivityMyProfileBinding)bind(component, view, R.layout.activity_my_profile);
  }
}
