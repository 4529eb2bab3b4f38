/*
 * Supplies color swatch rows for the editor list. It claims positions that hold a ColorItem and
 * inflates item_settings_pattern for them. Each row is bound as a circular image filled with the
 * item's color, and the image is checked when the item is selected. Taps send the holder's current
 * adapter position to the listener given at construction; in PhotoEditorAdapter that is its
 * internal click handler.
 */
package com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.color;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.home.adapters.base.AdapterDelegate;
import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.PhotoEditorAdapter;
import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.SelectableItem;
import com.taltaria.photoprinting.presentation.ui.view.CircleImageView;

import java.util.List;

public class ColorAdapterDelegate extends AdapterDelegate<List<SelectableItem>> {
    private LayoutInflater inflater;
    private final Activity activity;
    private final PhotoEditorAdapter.OnItemSelectedListener itemSelectedListener;

    public ColorAdapterDelegate(Activity activity,
                                PhotoEditorAdapter.OnItemSelectedListener itemSelectedListener) {
        this.activity = activity;
        this.itemSelectedListener = itemSelectedListener;
        inflater = activity.getLayoutInflater();
    }

    @Override
    protected boolean isForViewType(List<SelectableItem> items, int position) {
        // The cast in onBindViewHolder relies on this check being what sends a position to this
        // delegate.
        return items.get(position) instanceof ColorItem;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false so the RecyclerView does the attaching, while the parent still
        // supplies layout params.
        return new PatternViewHolder(inflater.inflate(R.layout.item_settings_pattern, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<SelectableItem> items, int position,
                                    RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        PatternViewHolder holder = (PatternViewHolder) viewHolder;
        ColorItem item = (ColorItem) items.get(position);
        holder.bind(item);
    }

    class PatternViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_color) CircleImageView mColorImage;

        public PatternViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ColorItem item) {
            mColorImage.setChecked(item.isSelected());
            // Set on every bind because holders are recycled between rows.
            mColorImage.setOnClickListener(this::onColorClicked);
            mColorImage.setImageDrawable(
                    new ColorDrawable(Color.parseColor(item.getColor())));
        }

        private void onColorClicked(View view) {
            // Read at tap time rather than at bind time, so later inserts and removals still give
            // the current index; it is -1 during a pending layout, which selectPosition treats as
            // clearing the selection.
            itemSelectedListener.onItemSelected(getAdapterPosition());
        }
    }
}
