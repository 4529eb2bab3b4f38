/*
 * Binds a list of TranslationBundle albums into RecyclerView rows, each showing a title, the
 * bundle's item count and the thumbnail of its first entry, loaded through Glide. The owner calls
 * setAlbums to swap in a list and redraw it. A tap on a card is turned back into the holder's
 * current adapter position and passed, with that bundle, to the OnAlbumClickListener. Titles for
 * the marker entry come from the Translator, and recycled rows have their Glide request cleared.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.di.module.GlideRequestsProvider;
import com.taltaria.photoprinting.presentation.model.PhotoFile;
import com.taltaria.photoprinting.presentation.model.TranslationBundle;
import com.taltaria.photoprinting.presentation.ui.base.Translator;

import java.util.List;

/**
 * Adapter for album (RecyclerView)
 */
public class AlbumAdapter extends RecyclerView.Adapter
{
    /**
     * Used both to inflate rows and to obtain Glide requests, so it must stay valid while the
     * adapter is bound.
     */
    private Context context;
    private Translator presenter;
    private List<TranslationBundle> albums;
    private OnAlbumClickListener clickListener;


    class AlbumViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView albumName;
        private AppCompatTextView albumCount;
        private AppCompatImageView albumImage;

        AlbumViewHolder(View itemView) {
            super(itemView);

            albumName = itemView.findViewById(R.id.text_album_name);
            albumCount = itemView.findViewById(R.id.text_album_count);
            albumImage = itemView.findViewById(R.id.image_album);

            // Only the card view takes clicks, not the whole item view.
            itemView.findViewById(R.id.card_album).setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION comes back while the holder is being removed or the data has changed
            // before layout catches up. Returning early keeps a -1 index out of albums.get.
            if (position == RecyclerView.NO_POSITION) return;
            clickListener.onAlbumClick(position, albums.get(position));
        }
    }

    public interface OnAlbumClickListener {

        void onAlbumClick(int index, TranslationBundle album);
    }

    public AlbumAdapter(Context context, Translator presenter, OnAlbumClickListener listener) {
        this.context = context;
        this.presenter = presenter;
        this.clickListener = listener;
    }

    /**
     * The list is kept by reference. notifyDataSetChanged rebinds every visible row against it.
     */
    public void setAlbums(List<TranslationBundle> albums) {
        this.albums = albums;
        this.notifyDataSetChanged();
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gallery_album, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        AlbumViewHolder viewHolder = (AlbumViewHolder) holder;

        TranslationBundle album = albums.get(position);

        String title;
        // A null bundle returns before any view is touched.
        if (album == null) return;

        String id = album.getLocale();

        // Only a bundle whose locale equals this fixed marker gets a translated title. Every other
        // bundle shows its locale string as the title. getLocale must not return null here,
        // because equals is called on it.
        if (id.equals("all_photos_RkaSyO9H4gOoqmqw")) {
            title = presenter.translateResource(R.string.lbl_gallery_all_photos);
        } else {
            title = id;
        }

        viewHolder.albumName.setText(title);
        // Appending "" turns the count into a String, so setText shows it as text.
        viewHolder.albumCount.setText(album.getItemCount() + "");

        // For an album with no entries imageUrl stays null, and null is what Glide is asked to
        // load.
        String imageUrl = null;

        if (album.getEntries().size() > 0) {
            PhotoFile photoFile = album.getEntries().get(0);
            imageUrl = photoFile.getThumbUrl();
        }

        GlideRequestsProvider.getGlideRequests(context).
                load(imageUrl).
                transform(new CenterCrop()).
                into(viewHolder.albumImage);
    }

    @Override
    public int getItemCount() {
        // Until setAlbums is called the adapter reports zero rows, so onBindViewHolder never reads
        // the null list.
        return albums != null ? albums.size() : 0;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder)
    {
        AlbumViewHolder viewHolder = (AlbumViewHolder) holder;
        super.onViewRecycled(holder);

        // Clearing the view's request cancels any pending load, so a late result cannot land in
        // the reused row.
        Glide.with(context).clear(viewHolder.albumImage);
    }
}
