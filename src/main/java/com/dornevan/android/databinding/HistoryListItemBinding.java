/*
 * Base binding for history_list_item. It holds the bindable CallHistories record and
 * HistoryClickCallback that the subclass reads when binding and when a view is tapped, and it
 * exposes getters for both. The setters are abstract so the subclass can set a dirty bit and
 * schedule a rebind while it stores each value. Static inflate and bind factories hand off to
 * ViewDataBinding with R.layout.history_list_item.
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
import com.dornevan.android.db.model.CallHistories;
import com.dornevan.android.ui.adapters.HistoryClickCallback;

public abstract class HistoryListItemBinding extends ViewDataBinding {
  /**
   * Written only through the subclass setter, and read by executeBindings and by every click
   * branch.
   */
  @Bindable
  protected CallHistories mHistory;

  @Bindable
  protected HistoryClickCallback mCallback;

  protected HistoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value, set a dirty bit and request a rebind.
   */
  public abstract void setHistory(@Nullable CallHistories History);

  @Nullable
  public CallHistories getHistory() {
    return mHistory;
  }

  public abstract void setCallback(@Nullable HistoryClickCallback Callback);

  @Nullable
  public HistoryClickCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryListItemBinding>inflateInternal(inflater, R.layout.history_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<HistoryListItemBinding>inflateInternal(inflater, R.layout.history_list_item, null, false, component);
  }

  public static HistoryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from history_list_item.
    return (HistoryListItemBinding)bind(component, view, R.layout.history_list_item);
  }
}
