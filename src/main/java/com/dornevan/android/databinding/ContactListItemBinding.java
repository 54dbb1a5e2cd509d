/*
 * Declares the binding for the contact_list_item layout. It exposes the invite text view directly
 * and holds a Contact and a ContactClickCallback behind abstract setters. Static helpers inflate
 * the layout, or bind an existing view, through the default binding component unless one is passed
 * in.
 */
package com.dornevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornevan.android.R;
import com.dornevan.android.db.model.Contact;
import com.dornevan.android.ui.adapters.ContactClickCallback;

public abstract class ContactListItemBinding extends ViewDataBinding {
  // field name definitions
  @NonNull
  public final TextView invite;

  // variable name definitions
  @Bindable
  protected Contact mContact;
  @Bindable
  protected ContactClickCallback mCallback;

  /**
   * The invite view is supplied by the concrete binding after view mapping and stored in a final
   * public field.
   */
  protected ContactListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView invite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invite = invite;
  }

  public abstract void setContact(@Nullable Contact Contact);
  @Nullable
  public Contact getContact() {
    return mContact;
  }

  /**
   * Implemented by the concrete binding; getCallback returns whatever value was last stored.
   */
  public abstract void setCallback(@Nullable ContactClickCallback Callback);
  @Nullable
  public ContactClickCallback getCallback() {
    return mCallback;
  }

  @Nullable
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Nullable
  @Deprecated
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal building the binding that belongs to contact_list_item.
    return (ContactListItemBinding)ViewDataBinding.<ContactListItemBinding>inflateInternal(inflater, R.layout.contact_list_item, root, attachToRoot, component);
  }
  @Nullable
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Nullable
  @Deprecated
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view to a
    // container.
    return (ContactListItemBinding)ViewDataBinding.<ContactListItemBinding>inflateInternal(inflater, R.layout.contact_list_item, null, false, component);
  }
  @Nullable
  public static ContactListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Nullable
  @Deprecated
  public static ContactListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from contact_list_item, instead of inflating a new
    // one.
    return (ContactListItemBinding)bind(component, view, R.layout.contact_list_item);
  }
}
