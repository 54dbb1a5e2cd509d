/*
 * Declares the binding for the contact_chooser_list_item layout. It holds a Contact and a
 * ContactClickCallback, which the concrete binding's setters fill in. It also offers static
 * helpers that inflate the layout or attach a binding to an existing view. All of these helpers go
 * through the default binding component unless one is passed in.
 */
package com.dornevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornevan.android.R;
import com.dornevan.android.db.model.Contact;
import com.dornevan.android.ui.adapters.ContactsChooserAdapter;

public abstract class ContactChooserListItemBinding extends ViewDataBinding {
  // variable name definitions
  @Bindable
  protected Contact mContact;
  /**
   * Stored through the abstract setter and read back by getCallback; a null value is allowed.
   */
  @Bindable
  protected ContactsChooserAdapter.ContactClickCallback mCallback;

  /**
   * The view, component and local field count are handed straight to ViewDataBinding.
   */
  protected ContactChooserListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete binding, which also marks the row for a rebind.
   */
  public abstract void setContact(@Nullable Contact Contact);
  @Nullable
  public Contact getContact() {
    return mContact;
  }

  public abstract void setCallback(
      @Nullable ContactsChooserAdapter.ContactClickCallback Callback);
  @Nullable
  public ContactsChooserAdapter.ContactClickCallback getCallback() {
    return mCallback;
  }

  @Nullable
  public static ContactChooserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, so callers need no component of their
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Nullable
  @Deprecated
  public static ContactChooserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal building the binding that belongs to
    // contact_chooser_list_item.
    return (ContactChooserListItemBinding)ViewDataBinding.<ContactChooserListItemBinding>inflateInternal(inflater, R.layout.contact_chooser_list_item, root, attachToRoot, component);
  }
  @Nullable
  public static ContactChooserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Nullable
  @Deprecated
  public static ContactChooserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // container itself.
    return (ContactChooserListItemBinding)ViewDataBinding.<ContactChooserListItemBinding>inflateInternal(inflater, R.layout.contact_chooser_list_item, null, false, component);
  }
  @Nullable
  public static ContactChooserListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Nullable
  @Deprecated
  public static ContactChooserListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (ContactChooserListItemBinding)bind(component, view, R.layout.contact_chooser_list_item);
  }
}
