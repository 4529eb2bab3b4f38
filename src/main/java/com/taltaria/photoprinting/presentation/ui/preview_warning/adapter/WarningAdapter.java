/*
 * Shows one card per problem photo in a RecyclerView. The card layout comes from the parallel
 * warningTypes list, and each card is bound from the ProductItem at the same position. Buttons
 * report the clicked item through Callback, looked up by the holder's current adapter position so
 * that rows shifted by earlier removals still map correctly. After its first layout pass, each
 * card shrinks its square preview so that its scroll content fits within bottomOffset; every card
 * type except the missing-photo one then loads a preview image with Glide. items and warningTypes
 * are held by reference, so their owner must change both together and notify the adapter.
 */
package com.taltaria.photoprinting.presentation.ui.preview_warning.adapter;

import android.app.Activity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.ScrollView;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.di.module.GlideRequestsProvider;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.ui.base.Translator;
import com.taltaria.photoprinting.presentation.ui.preview_warning.constants.WarningType;
import com.taltaria.photoprinting.presentation.ui.view.SquareLayout;

import java.util.List;

public class WarningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Which methods fire depends on the card: MissedViewHolder calls onRetry and onRemove,
     * LowResViewHolder calls onKeep and onRemove, and TooLargeViewHolder and
     * InvalidFormatViewHolder call only onRemove.
     */
    public interface Callback {
        void onRetry(ProductItem item);

        void onKeep(ProductItem item);

        void onRemove(ProductItem item);
    }

    /**
     * Used only to translate string resources into card texts.
     */
    private final Translator presenter;
    private final Callback callback;
    private final Activity activity;
    private final List<ProductItem> items;
    private final List<WarningType> warningTypes;
    /**
     * Height budget, in the same pixel units as measured heights, for a card's scroll content;
     * taller content makes the square preview shrink by the excess.
     */
    private final int bottomOffset;

    /**
     * The lists are stored as passed, not copied, and must stay the same length and order for
     * positions to line up.
     */
    public WarningAdapter(Activity activity, List<ProductItem> photos, List<WarningType> warningTypes, int bottomOffset, Translator presenter, Callback callback) {
        this.activity = activity;
        this.items = photos;
        this.warningTypes = warningTypes;
        this.bottomOffset = bottomOffset;
        this.presenter = presenter;
        this.callback = callback;
    }

    /**
     * The view type is the warning's ordinal, so only rows with the same warning reuse each
     * other's holders.
     */
    @Override
    public int getItemViewType(int position) {
        return warningTypes.get(position).ordinal();
    }

    /**
     * Each branch inflates the layout for one warning kind and wraps it in the matching holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == WarningType.LOW_RESOLUTION.ordinal()) {
            View product = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_preview_warning_low_res, parent, false);
            holder = new LowResViewHolder(product);
        } else if (viewType == WarningType.MISSED.ordinal()) {
            View product = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_preview_warning_missed, parent, false);
            holder = new MissedViewHolder(product);
        } else if (viewType == WarningType.TO_LARGE.ordinal()) {
            View product = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_preview_warning_too_large, parent, false);
            holder = new TooLargeViewHolder(product);
        } else if (viewType == WarningType.INVALID_FORMAT.ordinal()) {
            View product = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_preview_warning_invalid_format, parent, false);
            holder = new InvalidFormatViewHolder(product);
        } else if (viewType == WarningType.SIZE_0X0.ordinal()) {
            View product = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_preview_warning_missed, parent, false);
            holder = new MissedViewHolder(product);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder type was chosen from warningTypes at this same position, so each holder built
        // by onCreateViewHolder is a WarningViewHolder and the cast holds.
        ProductItem bundle = items.get(position);

        ((WarningViewHolder) holder).bind(bundle);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return items != null ? items.size() : 0;
    }

    /**
     * Base for every card holder; bind runs on each binding with that row's item, so anything set
     * there is refreshed when a holder is reused.
     */
    public abstract class WarningViewHolder extends RecyclerView.ViewHolder {

        public WarningViewHolder(View itemView) {
            super(itemView);
        }

        abstract void bind(ProductItem item);
    }

    /**
     * Card for MISSED and SIZE_0X0 rows. Its texts are set once at creation, and binding plays the
     * failure animation instead of loading a preview image.
     */
    public class MissedViewHolder extends WarningViewHolder {
        private View rootView;
        private ScrollView scrollRoot;
        private SquareLayout squareLayout;
        private AppCompatImageView imagePreview;
        private AppCompatImageView imagePreviewFail;
        private AppCompatTextView titleText;
        private AppCompatTextView descriptionText;
        private AppCompatButton retryButton;
        private AppCompatButton removeButton;

        MissedViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;
            scrollRoot = itemView.findViewById(R.id.layout_root);
            squareLayout = itemView.findViewById(R.id.layout_square);
            imagePreview = itemView.findViewById(R.id.image_preview);
            imagePreviewFail = itemView.findViewById(R.id.image_preview_fail);
            titleText = itemView.findViewById(R.id.text_title);
            descriptionText = itemView.findViewById(R.id.text_description);
            // In this layout, the button with id button_keep serves as the retry button.
            retryButton = itemView.findViewById(R.id.button_keep);
            removeButton = itemView.findViewById(R.id.button_remove);

            // These texts depend only on the card type, so they are set once at creation, not on
            // every bind.
            titleText.setText(presenter.translateResource(R.string.lbl_preview_warning_no_photo));
            descriptionText.setText(presenter.translateResource(R.string.lbl_preview_warning_no_photo_desc));
            retryButton.setText(presenter.translateResource(R.string.lbl_preview_warning_btn_retry));
            removeButton.setText(presenter.translateResource(R.string.lbl_preview_warning_btn_remove));

            retryButton.setOnClickListener(this::onRetryClick);
            removeButton.setOnClickListener(this::onRemoveClick);
        }

        private void onRetryClick(View view) {
            // getAdapterPosition returns a negative value when the holder has no current position,
            // such as while its row is being removed; clicks at those moments are ignored instead
            // of indexing the list with -1.
            if (getAdapterPosition() >= 0) {
                callback.onRetry(items.get(getAdapterPosition()));
            }
        }

        private void onRemoveClick(View view) {
            if (getAdapterPosition() >= 0) {
                callback.onRemove(items.get(getAdapterPosition()));
            }
        }

        public void playNoPhotoAnimation() {
            // Runs on every bind, so a reused holder replays the animation.
            imagePreviewFail.startAnimation(AnimationUtils.loadAnimation(rootView.getContext(), R.anim.no_photo_shaking_face));
        }

        @Override
        void bind(ProductItem item) {
            playNoPhotoAnimation();

            // Measured sizes exist only after layout, so the resize waits for the next global
            // layout. Removing the listener first makes it run once per bind, even though layout
            // happens again.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Shrink the square preview so the whole card fits into the available height
                    int realHeight = scrollRoot.getChildAt(0).getMeasuredHeight();
                    // Example: content 900 px tall with bottomOffset 700 gives a diff of 200, so a
                    // square measured at 500 px gets 300 by 300 layout params; content that
                    // already fits keeps its size.
                    if (realHeight > bottomOffset) {
                        int diff = realHeight - bottomOffset;
                        squareLayout.getLayoutParams().height = squareLayout.getMeasuredHeight() - diff;
                        // Width is also derived from the measured height, so the preview stays
                        // square.
                        squareLayout.getLayoutParams().width = squareLayout.getMeasuredHeight() - diff;
                        rootView.invalidate();
                    }
                }
            });
        }
    }

    /**
     * Card for LOW_RESOLUTION rows, with keep and remove buttons; its texts are fixed at creation,
     * and the preview is loaded on each bind.
     */
    public class LowResViewHolder extends WarningViewHolder {
        private View rootView;
        private ScrollView scrollRoot;
        private SquareLayout squareLayout;
        private AppCompatImageView imagePreview;
        private AppCompatTextView titleText;
        private AppCompatTextView descriptionText;
        private AppCompatButton keepButton;
        private AppCompatButton removeButton;

        LowResViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;
            scrollRoot = itemView.findViewById(R.id.layout_root);
            squareLayout = itemView.findViewById(R.id.layout_square);
            imagePreview = itemView.findViewById(R.id.image_preview);
            titleText = itemView.findViewById(R.id.text_title);
            descriptionText = itemView.findViewById(R.id.text_description);
            keepButton = itemView.findViewById(R.id.button_keep);
            removeButton = itemView.findViewById(R.id.button_remove);

            titleText.setText(presenter.translateResource(R.string.lbl_preview_warning_low_res_photo));
            descriptionText.setText(presenter.translateResource(R.string.lbl_preview_warning_desc));
            keepButton.setText(presenter.translateResource(R.string.lbl_preview_warning_btn_keep));
            removeButton.setText(presenter.translateResource(R.string.lbl_preview_warning_btn_remove));

            keepButton.setOnClickListener(this::onKeepClick);
            removeButton.setOnClickListener(this::onRemoveClick);
        }

        private void onKeepClick(View view) {
            if (getAdapterPosition() >= 0) {
                // Keeping is left entirely to the callback; the adapter neither removes nor
                // changes the row itself.
                callback.onKeep(items.get(getAdapterPosition()));
            }
        }

        private void onRemoveClick(View view) {
            if (getAdapterPosition() >= 0) {
                callback.onRemove(items.get(getAdapterPosition()));
            }
        }

        @Override
        void bind(ProductItem item) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Shrink the square preview so the whole card fits into the available height
                    int realHeight = scrollRoot.getChildAt(0).getMeasuredHeight();
                    if (realHeight > bottomOffset) {
                        int diff = realHeight - bottomOffset;
                        squareLayout.getLayoutParams().height = squareLayout.getMeasuredHeight() - diff;
                        squareLayout.getLayoutParams().width = squareLayout.getMeasuredHeight() - diff;
                        rootView.invalidate();
                    }

                    // The image loads only after the preview has been resized, and centerCrop
                    // fills the square. The source is item.getColor(), not the image URL that the
                    // other cards use.
                    GlideRequestsProvider.getGlideRequests((Activity) activity).load(item.getColor()).centerCrop().into(imagePreview);
                }
            });
        }
    }

    /**
     * Card for TO_LARGE rows with only a remove button. Unlike the two cards above, it sets its
     * texts on every bind.
     */
    class TooLargeViewHolder extends WarningViewHolder {
        private View rootView;
        private ScrollView scrollRoot;
        private SquareLayout squareLayout;
        private AppCompatImageView imagePreview;
        private AppCompatTextView titleText;
        private AppCompatTextView descriptionText;
        private AppCompatButton removeButton;

        TooLargeViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;
            scrollRoot = itemView.findViewById(R.id.layout_root);
            squareLayout = itemView.findViewById(R.id.layout_square);
            imagePreview = itemView.findViewById(R.id.image_preview);
            titleText = itemView.findViewById(R.id.text_title);
            descriptionText = itemView.findViewById(R.id.text_description);
            removeButton = itemView.findViewById(R.id.button_remove);

            removeButton.setOnClickListener(this::onRemoveClick);
        }

        private void onRemoveClick(View view) {
            if (getAdapterPosition() >= 0) {
                callback.onRemove(items.get(getAdapterPosition()));
            }
        }

        @Override
        void bind(ProductItem item) {
            // The title and description here are the large-capacity strings.
            titleText.setText(presenter.translateResource(R.string.lbl_preview_warning_large_capacity));
            descriptionText.setText(presenter.translateResource(R.string.lbl_preview_warning_large_capacity_desc));
            removeButton.setText(presenter.translateResource(R.string.lbl_preview_warning_btn_remove));

            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Shrink the square preview so the whole card fits into the available height
                    int realHeight = scrollRoot.getChildAt(0).getMeasuredHeight();
                    // Same shrink rule as the other cards; only a card whose content exceeds
                    // bottomOffset loses preview size.
                    if (realHeight > bottomOffset) {
                        int diff = realHeight - bottomOffset;
                        squareLayout.getLayoutParams().height = squareLayout.getMeasuredHeight() - diff;
                        squareLayout.getLayoutParams().width = squareLayout.getMeasuredHeight() - diff;
                        rootView.invalidate();
                    }

                    // This card's preview comes from the item's image URL.
                    GlideRequestsProvider.getGlideRequests((Activity) activity).load(item.getImageUrl()).centerCrop().into(imagePreview);
                }
            });
        }
    }

    /**
     * Card for INVALID_FORMAT rows. It follows the same steps as TooLargeViewHolder: remove only,
     * texts set on each bind, then resize and load the URL preview.
     */
    class InvalidFormatViewHolder extends WarningViewHolder {
        private View rootView;
        private ScrollView scrollRoot;
        private SquareLayout squareLayout;
        private AppCompatImageView imagePreview;
        private AppCompatTextView titleText;
        private AppCompatTextView descriptionText;
        private AppCompatButton removeButton;

        InvalidFormatViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;
            scrollRoot = itemView.findViewById(R.id.layout_root);
            squareLayout = itemView.findViewById(R.id.layout_square);
            imagePreview = itemView.findViewById(R.id.image_preview);
            titleText = itemView.findViewById(R.id.text_title);
            descriptionText = itemView.findViewById(R.id.text_description);
            removeButton = itemView.findViewById(R.id.button_remove);

            removeButton.setOnClickListener(this::onRemoveClick);
        }

        private void onRemoveClick(View view) {
            if (getAdapterPosition() >= 0) {
                callback.onRemove(items.get(getAdapterPosition()));
            }
        }

        @Override
        void bind(ProductItem item) {
            // The invalid-format strings are chosen here; the rest of bind is the same as in
            // TooLargeViewHolder.
            titleText.setText(presenter.translateResource(R.string.lbl_preview_warning_invalid_format));
            descriptionText.setText(presenter.translateResource(R.string.lbl_preview_warning_invalid_format_desc));
            removeButton.setText(presenter.translateResource(R.string.lbl_preview_warning_btn_remove));

            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Shrink the square preview so the whole card fits into the available height
                    int realHeight = scrollRoot.getChildAt(0).getMeasuredHeight();
                    if (realHeight > bottomOffset) {
                        int diff = realHeight - bottomOffset;
                        squareLayout.getLayoutParams().height = squareLayout.getMeasuredHeight() - diff;
                        squareLayout.getLayoutParams().width = squareLayout.getMeasuredHeight() - diff;
                        rootView.invalidate();
                    }

                    // Loaded inside the one-shot listener, after the resize, so the crop matches
                    // the final square size.
                    GlideRequestsProvider.getGlideRequests((Activity) activity).load(item.getImageUrl()).centerCrop().into(imagePreview);
                }
            });
        }
    }
}
