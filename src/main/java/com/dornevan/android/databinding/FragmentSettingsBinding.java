/*
 * Base binding for the fragment_settings layout. It holds eight view references taken from the
 * inflated layout and offers static inflate and bind factories, each of which hands the work to
 * ViewDataBinding with R.layout.fragment_settings. The concrete subclass looks the views up and
 * passes them to the protected constructor in a fixed parameter order. Callers then reach the
 * views through the public final fields. The class exposes no data variables, so apart from the
 * views it has no setters or getters.
 */
package com.dornevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornevan.android.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnChangeLanguage;

  @NonNull
  public final AppCompatTextView changePassword;

  @NonNull
  public final AppCompatTextView profile;

  @NonNull
  public final AppCompatTextView settingsAbout;

  @NonNull
  public final AppCompatTextView settingsRating;

  @NonNull
  public final SwitchCompat switchBackup;

  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final AppCompatTextView textLanguage;

  /**
   * Each field is assigned exactly once from the argument in the same position. The subclass
   * supplies them from its bindings array in this parameter order.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnChangeLanguage, AppCompatTextView changePassword,
      AppCompatTextView profile, AppCompatTextView settingsAbout, AppCompatTextView settingsRating,
      SwitchCompat switchBackup, SwitchCompat switchNotification,
      AppCompatTextView textLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeLanguage = btnChangeLanguage;
    this.changePassword = changePassword;
    this.profile = profile;
    this.settingsAbout = settingsAbout;
    this.settingsRating = settingsRating;
    this.switchBackup = switchBackup;
    this.switchNotification = switchNotification;
    this.textLanguage = textLanguage;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the inflated view is detached and gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null with false, which inflates the layout without a parent.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    // Wraps an already-inflated view by using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_settings.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
