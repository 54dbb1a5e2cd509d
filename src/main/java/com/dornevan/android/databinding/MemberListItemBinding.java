/*
 * Declares the binding type for the R.layout.member_list_item row. It exposes six of the row's
 * views as public final fields and holds three bindable values: a GroupMembers entry, an
 * admin-features flag and a click callback. The setters are abstract and MemberListItemBindingImpl
 * fills them in; each one stores its value and schedules a rebind, and the getters read the stored
 * fields back. The static inflate and bind methods create or attach a binding for that layout, and
 * pass the default binding component when none is given.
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
import com.dornevan.android.db.model.GroupMembers;
import com.dornevan.android.ui.adapters.MemberListAdapter;

public abstract class MemberListItemBinding extends ViewDataBinding {
  /**
   * The subclass constructor supplies these from the views it finds in the inflated layout, so
   * each reference is set once per row.
   */
  @NonNull
  public final RelativeLayout deleteTask;

  @NonNull
  public final RelativeLayout editTask;

  @NonNull
  public final TextView imgDelete;

  @NonNull
  public final TextView imgEdit;

  @NonNull
  public final LinearLayout rowBG;

  @NonNull
  public final LinearLayout rowFG;

  /**
   * Stored by setContact in the subclass and read back by getContact; it is null until a member is
   * set.
   */
  @Bindable
  protected GroupMembers mContact;

  @Bindable
  protected Boolean mShowAdminFeatures;

  /**
   * The row's click handler reads this field at click time, so a new callback takes effect without
   * any view being rebound.
   */
  @Bindable
  protected MemberListAdapter.MemberClickCallback mCallback;

  protected MemberListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout deleteTask, RelativeLayout editTask,
      TextView imgDelete, TextView imgEdit, LinearLayout rowBG, LinearLayout rowFG) {
    // The subclass passes a local field count of 0, because it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteTask = deleteTask;
    this.editTask = editTask;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.rowBG = rowBG;
    this.rowFG = rowFG;
  }

  public abstract void setContact(@Nullable GroupMembers contact);

  @Nullable
  public GroupMembers getContact() {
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

  @NonNull
  public static MemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.member_list_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.member_list_item against root; when attachToRoot is false, root only
    // supplies layout parameters and the caller must add the row.
    return ViewDataBinding.inflateInternal(inflater, R.layout.member_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.member_list_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MemberListItemBinding>inflateInternal(inflater, R.layout.member_list_item, null, false, component);
  }

  public static MemberListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MemberListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of R.layout.member_list_item, and the cast assumes the
    // result is this binding type.
    return (MemberListItemBinding)bind(component, view, R.layout.member_list_item);
  }
}
