/*
 * Shows PhotoFile thumbnails in a RecyclerView, with a check icon on selected photos, and signals
 * when scrolling nears the end of the list. setPhotos swaps in the list, and a tap reports
 * position and photo to OnPhotoListener. attachScrollListener installs one scroll listener that
 * compares the last visible position with the item count. That listener calls onLoadMore, then
 * blocks further calls until the owner calls setLoading(false). detachScrollListener removes it,
 * so a later attach can install a fresh one.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.di.module.GlideRequestsProvider;
import com.taltaria.photoprinting.presentation.model.PhotoFile;

import java.util.List;

/**
 *
 * Adapter for photos (RecyclerView)
 */
public class PhotoAdapter extends RecyclerView.Adapter
{
    /**
     * Used to inflate rows and to obtain Glide requests.
     */
    private Context context;
    private List<PhotoFile> photos;
    private OnPhotoListener listener;


    class PhotoViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView photoImage;
        private AppCompatImageView checkIcon;

        PhotoViewHolder(View itemView) {
            super(itemView);

            photoImage = itemView.findViewById(R.id.image_photo);

            checkIcon = itemView.findViewById(R.id.icon_check);

            itemView.findViewById(R.id.layout_root).setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View view) {
            int position = getAdapterPosition();
            // Skips taps on holders with no current position, so photos.get is never called with
            // -1.
            if (position == RecyclerView.NO_POSITION) return;
            listener.onPhotoClick(position, photos.get(position));
        }
    }

    public interface OnPhotoListener {

        void onPhotoClick(int index, PhotoFile photo);

        void onLoadMore();
    }

    public PhotoAdapter(Context context, OnPhotoListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Gate for onLoadMore: set to true right after each call, and reopened only by
     * setLoading(false).
     */
    private boolean loading;
    /**
     * With 20 items the gate opens when the last visible index reaches 18, since 20 <= 18 + 2.
     */
    private int loadThreshold = 2;
    /**
     * Both this and lastVisiblePosition are overwritten on every scroll event and only read inside
     * that event.
     */
    private int totalItemCount;
    private int lastVisiblePosition;
    private RecyclerView.OnScrollListener scrollListener;

    public void attachScrollListener(RecyclerView recyclerView) {
        // While a listener is installed, a second attach does nothing, even for another
        // RecyclerView. This stops two listeners from each calling onLoadMore.
        if (scrollListener != null) {
            return;
        }

        // The cast needs a LinearLayoutManager or a subclass such as GridLayoutManager. This
        // captured manager is the one read on every later scroll, even if the RecyclerView later
        // gets a different manager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Example: 30 items, last visible index 27. Then 30 <= 29 is false and nothing
                // happens. At index 28, 30 <= 30 is true and onLoadMore fires once.
                if (!loading && totalItemCount <= (lastVisiblePosition + loadThreshold)) {
                    listener.onLoadMore();
                    setLoading(true);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void detachScrollListener(RecyclerView recyclerView) {
        // Clearing the field lets the next attachScrollListener call install a new listener.
        recyclerView.removeOnScrollListener(scrollListener);
        scrollListener = null;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setPhotos(List<PhotoFile> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gallery_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;

        PhotoFile photo = photos.get(position);

        // A null photo returns before the views are touched.
        if (photo == null) return;

        // Both branches set visibility because holders are reused. Setting only VISIBLE would
        // leave a stale check on a recycled row.
        if (photo.isSelected()) {
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkIcon.setVisibility(View.GONE);
        }

        // The grey ColorDrawable fills the cell until the thumbnail arrives. sizeMultiplier(0.3f)
        // loads at 30% of the target size, so a 300 px cell decodes at about 90 px before
        // CenterCrop fills it.
        GlideRequestsProvider.getGlideRequests(context).
                load(photo.getThumbUrl()).
                placeholder(new ColorDrawable(Color.parseColor("#D8D8D8"))).
                sizeMultiplier(0.3f).
                transform(new CenterCrop()).
                into(viewHolder.photoImage);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setPhotos has been called.
        return photos != null ? photos.size() : 0;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder)
    {
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        super.onViewRecycled(holder);

        // Cancels the view's pending Glide load so a reused cell doesn't show the previous photo.
        Glide.with(context).clear(viewHolder.photoImage);
    }
}
