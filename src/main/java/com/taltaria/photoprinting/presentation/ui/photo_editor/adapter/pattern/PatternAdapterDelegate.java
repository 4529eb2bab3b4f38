/*
 * Draws the PatternItem entries of the editor's SelectableItem list as round images that Glide
 * loads from each item's ProductSize. It reuses the item_settings_pattern layout and its
 * image_color view, so these rows share the palette swatch's shape but show a picture instead of a
 * flat colour. Each bind stores the ProductSize, sets the checked state, wires the tap to report
 * the adapter position to the shared listener, and starts the image load.
 */
package com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.pattern;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.di.module.GlideRequestsProvider;
import com.taltaria.photoprinting.presentation.model.ProductSize;
import com.taltaria.photoprinting.presentation.ui.home.adapters.base.AdapterDelegate;
import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.PhotoEditorAdapter;
import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.SelectableItem;
import com.taltaria.photoprinting.presentation.ui.view.CircleImageView;

import java.util.List;

public class PatternAdapterDelegate extends AdapterDelegate<List<SelectableItem>> {

    private final Activity activity;

    private final PhotoEditorAdapter.OnItemSelectedListener listener;

    private LayoutInflater inflater;

    /**
     * activity is kept because every bind hands it to GlideRequestsProvider to obtain the request
     * builder.
     */
    public PatternAdapterDelegate(Activity activity, PhotoEditorAdapter.OnItemSelectedListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    protected boolean isForViewType(List<SelectableItem> items, int position) {
        return items.get(position) instanceof PatternItem;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new PatternViewHolder(inflater.inflate(R.layout.item_settings_pattern, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<SelectableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        PatternViewHolder viewHolder = (PatternViewHolder) holder;
        // The cast relies on isForViewType having matched a PatternItem here. payloads are
        // ignored, so every update reloads the image.
        viewHolder.bind((PatternItem) items.get(position));
    }

    class PatternViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_color)
        CircleImageView mColorImage;

        /**
         * Replaced on every bind, so it always belongs to the item last bound to this holder.
         */
        private ProductSize productSize;

        public PatternViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(PatternItem item) {
            this.productSize = item.getProductSize();

            mColorImage.setChecked(item.isSelected());

            mColorImage.setOnClickListener(v -> {
                onClick(v);
            });

            // The ProductSize description string is the load source, and a null ProductSize throws
            // NullPointerException here. DiskCacheStrategy.ALL keeps both the fetched data and the
            // circle-cropped result on disk, so rebinding a recycled row can be served from the
            // disk cache.
            GlideRequestsProvider.getGlideRequests(activity).load(productSize.getDescription())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .circleCrop()
                    .into(mColorImage);
        }

        private void onClick(View v) {
            // The position is read at tap time and can be RecyclerView.NO_POSITION (-1) while the
            // row is being removed. That value is passed to the listener unchanged.
            listener.onItemSelected(getAdapterPosition());
        }
    }

}
