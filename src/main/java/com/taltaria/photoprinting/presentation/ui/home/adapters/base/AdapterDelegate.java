package com.taltaria.photoprinting.presentation.ui.home.adapters.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * One kind of row in a {@link BaseAdapter}. Subclasses override either createViewHolder/bindViewHolder
 * or onCreateViewHolder/onBindViewHolder; the adapter calls the on* pair, which by default forwards to
 * the other.
 */
public abstract class AdapterDelegate<T> {

    /**
     * items is the whole list and position indexes into it.
     */
    protected abstract boolean isForViewType(T items, int position);

    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // A delegate that overrides neither create method fails with this exception on its first
        // row.
        throw new UnsupportedOperationException(getClass().getName() + " creates no view holder");
    }

    protected void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        bindViewHolder(items, position, holder, payloads);
    }

    /**
     * The default bind does nothing, so delegates with a static row need not override it.
     */
    protected void bindViewHolder(T items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    }
}
