/*
 * Feeds a RecyclerView with ShareListItem rows. setContacts swaps in a caller's list and redraws
 * every row. onCreateViewHolder inflates share_list_item through data binding, and
 * onBindViewHolder gives each row its item and the one click callback. The adapter keeps the
 * caller's list itself, so getSelectedContacts reads the items' isSelected flags as they stand
 * when it is called; no code in this class changes those flags.
 */
package com.dornevan.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevan.android.R;
import com.dornevan.android.databinding.ShareListItemBinding;
import com.dornevan.android.db.model.ShareListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Share and forward target picker, the ShareListItem counterpart of ContactsChooserAdapter.
 * Selection lives in each item's isSelected. Java, so that callers can use both
 * getSelectedContacts() and selectedContacts.
 */
public class ShareListAdapter extends RecyclerView.Adapter<ShareListAdapter.ContactViewHolder> {

    /**
     * One callback shared by every row, handed to the binding in onBindViewHolder, so the layout
     * decides which click calls it.
     */
    private final ContactClickCallback contactClickCallback;

    /**
     * Null until setContacts runs; the caller's list is held as is, so its later edits only appear
     * after another notify.
     */
    private List<ShareListItem> items;

    public ShareListAdapter(Context context, ContactClickCallback contactClickCallback) {
        this.contactClickCallback = contactClickCallback;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can lay out before any contacts arrive.
        return items == null ? 0 : items.size();
    }

    public void setContacts(List<ShareListItem> contacts) {
        items = contacts;
        // Full refresh with no diffing: every visible row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Null for a null or empty list, otherwise the selected items (possibly none).
     */
    public List<ShareListItem> getSelectedContacts() {
        if (items == null || items.isEmpty()) return null;
        // Keeps the list's order.
        List<ShareListItem> selected = new ArrayList<>();
        for (ShareListItem item : items) {
            if (item.isSelected()) selected.add(item);
        }
        return selected;
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so items is non-null here.
        holder.binding.setContact(items.get(position));
        holder.binding.setCallback(contactClickCallback);
        // Applies the new variables now, so a recycled row never shows its previous item for a
        // frame.
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        ShareListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.share_list_item, parent, false);
        return new ContactViewHolder(binding);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder can set variables without looking up views.
         */
        final ShareListItemBinding binding;

        ContactViewHolder(ShareListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ContactClickCallback {
        void onClick(ShareListItem product);
    }
}
