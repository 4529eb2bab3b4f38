/*
 * Keeps one list of items and a map from view type to delegate. RecyclerView asks getItemViewType
 * for each position, creates holders through the delegate under that type, and binds through the
 * same delegate using the type stored in the holder. Whole-list changes go through updateItems,
 * which notifies a full refresh. setItem, insertItem and removeItem change one position and notify
 * only that position.
 */
package com.taltaria.photoprinting.presentation.ui.home.adapters.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter whose rows are drawn by delegates registered under a view type; the first
 * delegate (by view type) that claims an item draws it.
 */
public class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final SparseArray<AdapterDelegate<List<T>>> delegates = new SparseArray<>();
    /**
     * Stored as given, not copied: changes the caller later makes to that list show up here
     * without any notification.
     */
    private List<T> items = new ArrayList<>();

    public void addDelegate(int viewType, AdapterDelegate<List<T>> delegate) {
        delegates.put(viewType, delegate);
    }

    public void setList(List<T> items) {
        // A null list becomes an empty one. setList alone notifies nothing, so the rows on screen
        // stay stale until some notify call.
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public List<T> getList() {
        return items;
    }

    public void setItems(List<T> items) {
        updateItems(items);
    }

    public void updateItems(List<T> items) {
        setList(items);
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void setItem(int position, T item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void insertItem(int position, T item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public AdapterDelegate<List<T>> getDelegateForPosition(int position) {
        return delegates.get(getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // SparseArray iterates in ascending key order, so when two delegates claim the same item,
        // the one with the lower view type wins.
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(items, position)) {
                return delegates.keyAt(i);
            }
        }
        // An item that no delegate claims fails at once instead of showing a blank row.
        throw new IllegalStateException("No delegate for item at " + position + ": " + items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Uses the type recorded in the holder instead of asking again, so creating and binding go
        // through the same delegate.
        delegates.get(holder.getItemViewType()).onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Without payloads, binding gets an empty list, never null.
        onBindViewHolder(holder, position, Collections.<Object>emptyList());
    }
}
