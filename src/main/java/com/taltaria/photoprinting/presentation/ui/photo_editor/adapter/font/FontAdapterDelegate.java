/*
 * Supplies font rows for the editor list. It claims positions that hold a FontItem and inflates
 * item_settings_font for them. Each row shows the font's name drawn in that font. Selected rows
 * get white text and the others get editor_font_color. Taps send the holder's current adapter
 * position to the listener given at construction.
 */
package com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.font;

import android.app.Activity;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.home.adapters.base.AdapterDelegate;
import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.PhotoEditorAdapter;
import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.SelectableItem;
import com.taltaria.photoprinting.presentation.utils.FontAndColorPalette;

import java.util.List;

public class FontAdapterDelegate extends AdapterDelegate<List<SelectableItem>> {
    private LayoutInflater inflater;
    private final Activity activity;
    private final PhotoEditorAdapter.OnItemSelectedListener itemSelectedListener;

    public FontAdapterDelegate(Activity activity,
                               PhotoEditorAdapter.OnItemSelectedListener itemSelectedListener) {
        this.activity = activity;
        this.itemSelectedListener = itemSelectedListener;
        inflater = activity.getLayoutInflater();
    }

    @Override
    protected boolean isForViewType(List<SelectableItem> items, int position) {
        // The cast in onBindViewHolder relies on this check being what sends a position to this
        // delegate.
        return items.get(position) instanceof FontItem;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false so the RecyclerView does the attaching.
        return new PatternViewHolder(inflater.inflate(R.layout.item_settings_font, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<SelectableItem> items, int position,
                                    RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        PatternViewHolder holder = (PatternViewHolder) viewHolder;
        FontItem item = (FontItem) items.get(position);
        holder.bind(item);
    }

    class PatternViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_font)
        TextView mFontText;

        /**
         * Set on each bind from the item, so after recycling it always holds the name of the row
         * now shown.
         */
        private String fontName;

        public PatternViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(FontItem item) {
            fontName = item.getFontName();
            // Both branches set a color, so a recycled holder never keeps the previous row's
            // selected color.
            if (item.isSelected()) {
                mFontText.setTextColor(activity.getResources().getColor(R.color.white));
            } else {
                mFontText.setTextColor(activity.getResources().getColor(R.color.editor_font_color));
            }

            // Set on every bind because holders are recycled between rows.
            mFontText.setOnClickListener(this::onFontClicked);
            mFontText.setText(fontName);
            // The name is mapped to a font resource id by FontAndColorPalette, and
            // ResourcesCompat.getFont then loads that font on each bind.
            int resId = FontAndColorPalette.fontResourceFor(fontName);
            mFontText.setTypeface(ResourcesCompat.getFont(activity, resId));
        }

        private void onFontClicked(View view) {
            // Read at tap time so the index is current; it is -1 during a pending layout, which
            // selectPosition treats as clearing the selection.
            itemSelectedListener.onItemSelected(getAdapterPosition());
        }
    }
}
