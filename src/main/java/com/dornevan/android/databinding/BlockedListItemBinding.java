/*
 * Typed access to one row of the blocked_list_item layout: four view fields plus three bindable
 * variables, which are a contact, an admin-features flag and a click callback. A subclass
 * implements the abstract setters, which store into the protected fields read back by the getters
 * and decide which changes trigger a rebind. The inflate and bind overloads follow the same
 * pattern as the other bindings: versions without a component forward DataBindingUtil's default
 * component to a deprecated overload that names the layout.
 */
package com.dornevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornevan.android.R;
import com.dornevan.android.db.model.Contact;
import com.dornevan.android.ui.adapters.MemberListAdapter;

@SuppressWarnings("unchecked")
public abstract class BlockedListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout editTask;

  @NonNull
  public final LinearLayout rowBG;

  @NonNull
  public final LinearLayout rowFG;

  @NonNull
  public final TextView unblock;

  /**
   * Written by setContact, directly or through setVariable; the getter returns the last stored
   * value, null included.
   */
  @Bindable
  protected com.dornevan.android.db.model.Contact mContact;

  /**
   * Boxed, so null is a possible value besides true and false.
   */
  @Bindable
  protected Boolean mShowAdminFeatures;

  @Bindable
  protected com.dornevan.android.ui.adapters.MemberListAdapter.MemberClickCallback mCallback;

  protected BlockedListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout editTask, LinearLayout rowBG, LinearLayout rowFG, TextView unblock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTask = editTask;
    this.rowBG = rowBG;
    this.rowFG = rowFG;
    this.unblock = unblock;
  }

  /**
   * Implementations store into mContact, so getContact and the binding pass see the same value.
   */
  public abstract void setContact(@Nullable Contact contact);

  @Nullable
  public Contact getContact() {
    return mContact;
  }

  public abstract void setShowAdminFeatures(@Nullable Boolean showAdminFeatures);

  @Nullable
  public Boolean getShowAdminFeatures() {
    return mShowAdminFeatures;
  }

  public abstract void setCallback(@Nullable MemberListAdapter.MemberClickCallback callback);

  @Nullable
  public MemberListAdapter.MemberClickCallback getCallback() {
    return mCallback;
  }

  /**
   * With attachToRoot false and a non-null parent, the row gets the parent's layout parameters
   * without being added to it.
   */
  @NonNull
  public static BlockedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlockedListItemBinding>inflateInternal(inflater, R.layout.blocked_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BlockedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the row is created detached and without container layout parameters.
    return ViewDataBinding.<BlockedListItemBinding>inflateInternal(inflater, R.layout.blocked_list_item, null, false, component);
  }

  public static BlockedListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlockedListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from blocked_list_item; the cast relies on that layout id
    // producing this binding type.
    return (BlockedListItemBinding)bind(component, view, R.layout.blocked_list_item);
  }
}
