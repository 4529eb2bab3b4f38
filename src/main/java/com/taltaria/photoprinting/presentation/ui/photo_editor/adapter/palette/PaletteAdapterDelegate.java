/*
 * Draws the PaletteItem entries of the photo editor's mixed SelectableItem list as round colour
 * swatches. isForViewType claims the positions holding a PaletteItem, onCreateViewHolder inflates
 * item_settings_pattern, and onBindViewHolder fills the row from the item. A tap sends the
 * holder's adapter position, not the item, to the shared OnItemSelectedListener, so the listener
 * has to look the item up in the same list. updatePalette repaints only the colour of an existing
 * holder and leaves its checked state and click handler as they were.
 */
package com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.palette;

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

public class PaletteAdapterDelegate extends AdapterDelegate<List<SelectableItem>> {

    private final Activity activity;

    private final PhotoEditorAdapter.OnItemSelectedListener listener;

    /**
     * Taken from the activity once and reused for every row this delegate creates.
     */
    private LayoutInflater inflater;

    public PaletteAdapterDelegate(Activity activity, PhotoEditorAdapter.OnItemSelectedListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    protected boolean isForViewType(List<SelectableItem> items, int position) {
        return items.get(position) instanceof PaletteItem;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout's params be resolved against it.
        return new PatternViewHolder(inflater.inflate(R.layout.item_settings_pattern, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<SelectableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        PatternViewHolder viewHolder = (PatternViewHolder) holder;
        // The cast relies on isForViewType having matched a PaletteItem at this position. payloads
        // are ignored, so every partial update rebinds the whole row.
        viewHolder.bind((PaletteItem) items.get(position));
    }

    public void updatePalette(RecyclerView.ViewHolder holder, SelectableItem item) {
        // Holders of other delegates are skipped. item is cast without a check, so passing a
        // non-PaletteItem throws ClassCastException.
        if (holder instanceof PatternViewHolder) {
            ((PatternViewHolder) holder).bindColor((PaletteItem) item);
        }
    }

    class PatternViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_color)
        CircleImageView mColorImage;

        public PatternViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(PaletteItem item) {
            mColorImage.setChecked(item.isSelected());
            // The click handler reads the position only when tapped, so a recycled holder reports
            // its current row. During removal that value can be RecyclerView.NO_POSITION (-1).
            mColorImage.setOnClickListener(v -> {
                onClick(v);
            });
            bindColor(item);
        }

        private void onClick(View v) {
            listener.onItemSelected(getAdapterPosition());
        }

        public void bindColor(PaletteItem item) {
            // An empty item shows the img_oval_4 drawable instead of a colour. Otherwise color
            // must be a string Color.parseColor accepts, such as "#FF0000" or "red", or it throws
            // IllegalArgumentException.
            if (item.isEmpty()) {
                mColorImage.setImageResource(R.drawable.img_oval_4);
            } else {
                mColorImage.setImageDrawable(new ColorDrawable(Color.parseColor(item.getColor())));
            }

        }
    }
}
