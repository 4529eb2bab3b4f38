/*
 * Shows the print sizes of one product in a RecyclerView as selectable cards. Each card has a
 * name, two prices, dimensions in cm or inches, and a scaled preview of imageUrl laid over a
 * colour and a background image. updateSizes supplies the sizes, product, image and thumbnail flag
 * that binding reads, and setSizeUnit changes the units and redraws. A card click marks its
 * CanvasSpec selected, then handleItemSelected deselects the others and passes the choice on to
 * the SizeSelectionListener. Preview dimensions are scaled against the last CanvasSpec in the
 * list, and a holder's Glide requests are cleared when it is recycled.
 */
package com.taltaria.photoprinting.presentation.ui.product_details.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.di.module.GlideRequestsProvider;
import com.taltaria.photoprinting.presentation.enums.SizeUnit;
import com.taltaria.photoprinting.presentation.model.CanvasSpec;
import com.taltaria.photoprinting.presentation.model.GeoLocation;
import com.taltaria.photoprinting.presentation.model.ProductDetails;
import com.taltaria.photoprinting.presentation.model.ProductSize;
import com.taltaria.photoprinting.presentation.ui.base.Translator;
import com.taltaria.photoprinting.presentation.ui.view.CheckableLinearLayout;
import com.taltaria.photoprinting.presentation.ui.view.CustomTypefaceSpan;
import com.taltaria.photoprinting.presentation.ui.view.transformation.CustomCropTransformation;
import com.taltaria.photoprinting.presentation.utils.LocaleInfo;
import com.taltaria.photoprinting.presentation.utils.ViewUtils;

import org.apache.commons.collections4.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ProductSizeAdapter extends RecyclerView.Adapter<ProductSizeAdapter.ProductSizeAdapterViewHolder> {
    /**
     * Inches per millimetre, used by bind whenever sizeUnit is not CM.
     */
    private final double mmToInches = 0.0393701;
    /**
     * Colour passed to Color.parseColor when a size's getKeys list is empty.
     */
    private final String defaultColor = "#FFFFFF";

    private final Translator resourceProvider;

    private List<CanvasSpec> sizes;
    /**
     * CM shows centimetres; any other SizeUnit shows inches.
     */
    private SizeUnit sizeUnit = SizeUnit.CM;
    private final Context context;
    private SizeSelectionListener listener;

    /**
     * When true, bind skips the background colour and background image but still loads the
     * thumbnail.
     */
    private boolean thumbnailsDisabled;
    private ProductDetails product;

    /**
     * When null, bind skips the whole preview block, so the container and thumbnail keep the
     * layout params they already had.
     */
    private String imageUrl;

    public ProductSizeAdapter(Translator resourceProvider, Context context, SizeSelectionListener listener) {
        this.resourceProvider = resourceProvider;
        this.context = context;
        this.sizes = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public ProductSizeAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_size, parent, false);
        // Clicks from every holder go through handleItemSelected instead of straight to the
        // outside listener, so only one size stays selected.
        return new ProductSizeAdapterViewHolder(view, (position, size, region) -> handleItemSelected(position, size, region));
    }

    /**
     * Runs after onRootClicked has already set the clicked CanvasSpec selected. Every other
     * selected entry is cleared, and the entry equal to selected forwards the choice to the
     * outside listener. If selected is not flagged, nothing is forwarded. A full refresh then
     * redraws the checked state of every card.
     */
    private void handleItemSelected(int position, CanvasSpec selected, GeoLocation region) {
        for (CanvasSpec size : sizes) {
            if (!size.equals(selected) && size.isSelected()) {
                size.setSelected(false);
            } else if (size.equals(selected) && selected.isSelected()) {
                size.setSelected(true);
                listener.onItemSelected(position, selected, region);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ProductSizeAdapterViewHolder holder, int position) {
        // bind reads the adapter's current sizes, product, imageUrl and sizeUnit, so changes made
        // through updateSizes or setSizeUnit appear on the next bind.
        holder.bind(sizes.get(position));
    }

    @Override
    public void onViewRecycled(ProductSizeAdapterViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels this holder's pending image loads so that a reused holder doesn't get the
        // previous item's images.
        holder.clearImages();
    }

    @Override
    public int getItemCount() {
        return sizes.size();
    }

    /**
     * Returns a new list of the flagged entries in adapter order; it is empty when nothing is
     * selected.
     */
    public List<CanvasSpec> getSelectedSizes() {
        List<CanvasSpec> selectedSizes = new ArrayList<>();

        for (CanvasSpec size : sizes) {
            if (size.isSelected()) {
                selectedSizes.add(size);
            }
        }

        return selectedSizes;
    }

    /**
     * Stores the caller's list reference. product must be non-null whenever imageUrl is non-null,
     * because bind calls product.isVisible() in that branch.
     */
    public void updateSizes(List<CanvasSpec> sizes, ProductDetails product, String imageUrl, boolean isThumbnailsDisabled) {
        this.sizes = sizes;
        this.product = product;
        this.imageUrl = imageUrl;
        this.thumbnailsDisabled = isThumbnailsDisabled;
        notifyDataSetChanged();
    }

    public void setSizeUnit(SizeUnit sizeUnit) {
        this.sizeUnit = sizeUnit;
        notifyDataSetChanged();
    }

    public void selectSize(int position) {
        // Positions at or past the end are ignored. Previously selected entries are cleared first,
        // and each changed row is notified on its own instead of refreshing the whole list.
        if (sizes != null && sizes.size() > position) {
            List<CanvasSpec> selectedSizes = getSelectedSizes();
            for (int j = 0; j < selectedSizes.size(); j++) {
                selectedSizes.get(j).setSelected(false);
                // indexOf finds the first entry equal to the cleared one, and that row is redrawn.
                notifyItemChanged(sizes.indexOf(selectedSizes.get(j)));
            }

            sizes.get(position).setSelected(true);
            notifyItemChanged(position);
        }
    }

    /**
     * Picks the region whose getAddress equals the code from LocaleInfo.getCurrencyCode2, and
     * otherwise one matching the default code. For example, with regions "GBP" and "USD", current
     * code "EUR" and default "USD", the first selection is empty, the second adds the "USD"
     * region, and that region is returned.
     */
    public GeoLocation findDefaultRegion(List<GeoLocation> regions) {
        String currencyCode = LocaleInfo.getCurrencyCode2(context);
        String defaultCurrencyCode = LocaleInfo.getDefaultCurrencyCode();
        // Regions matching the current currency come first, followed by those matching the default currency
        Collection<GeoLocation> matchingRegions = CollectionUtils.select(regions, region -> matchesCurrency(currencyCode, region));
        // Appends after the first matches, so index 0 is a current-code match whenever one exists.
        CollectionUtils.addAll(matchingRegions, CollectionUtils.select(regions, region -> matchesDefaultCurrency(defaultCurrencyCode, region)));
        List<GeoLocation> candidates = new ArrayList<>(matchingRegions);

        // The list is empty when neither code matches any region. The caller then gets null, and
        // bind blanks the price and size texts.
        if (candidates.size() > 0) {
            return candidates.get(0);
        }

        return null;
    }

    private static boolean matchesCurrency(String currencyCode, GeoLocation region) {
        return region.getAddress().equals(currencyCode);
    }

    private static boolean matchesDefaultCurrency(String defaultCurrencyCode, GeoLocation region) {
        return region.getAddress().equals(defaultCurrencyCode);
    }

    /**
     * Receives the adapter position, the chosen CanvasSpec and the region that bind found for it,
     * which may be null.
     */
    public interface SizeSelectionListener {
        void onItemSelected(int position, CanvasSpec size, GeoLocation region);
    }

    public class ProductSizeAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_container)
        CheckableLinearLayout mRootContainer;

        @BindView(R.id.text_size_name)
        TextView mSizeNameText;

        @BindView(R.id.text_print_price)
        TextView mPrintPriceText;

        @BindView(R.id.text_extra_print_price)
        TextView mExtraPrintPriceText;

        @BindView(R.id.text_size)
        TextView mSizeText;

        @BindView(R.id.thumbnail)
        ImageView mThumbnailImage;

        @BindView(R.id.image_container)
        CardView mImageContainer;

        /**
         * The CanvasSpec last passed to bind, read again by onRootClicked and the preview scaling.
         */
        CanvasSpec size;
        SizeSelectionListener listener;
        /**
         * Pixel size of the preview container for the current bind, from scaleToPixels.
         */
        private float width;
        private float height;
        /**
         * Pixel length given to the larger side of the reference size; it shrinks when the scaled
         * height doesn't fit the box.
         */
        private float maxWidth;
        private float rightMargin;
        private float leftMargin;
        private float topMargin;
        private float bottomMargin;
        private float innerWidth;
        private float innerHeight;
        /**
         * Region chosen in bind from the size's getLayers and passed along on click.
         */
        private GeoLocation defaultRegion;
        private int availableWidth;
        private int availableHeight;
        private SimpleTarget<Bitmap> thumbnailTarget;
        private SimpleTarget<Drawable> backgroundTarget;

        public ProductSizeAdapterViewHolder(View v, SizeSelectionListener listener) {
            super(v);

            this.listener = listener;
            ButterKnife.bind(this, v);
        }

        /**
         * Fills the card from size. Prices and dimensions are shown only when a default region
         * exists. The preview is built only when imageUrl is also set. The card's layout params
         * and checked state are set in every case.
         */
        public void bind(CanvasSpec size) {
            this.size = size;
            defaultRegion = findDefaultRegion(size.getLayers());
            mSizeNameText.setText(size.getLabel());

            if (defaultRegion != null) {
                Typeface semiBold = ResourcesCompat.getFont(mRootContainer.getContext(), R.font.azosans_bold);

                // getCity's text is put before getLatitude formatted to two decimals in the
                // default locale. For example, "X" and 12.5 give "X12.50".
                String printPrice = String.format("%s%.2f", defaultRegion.getCity(), defaultRegion.getLatitude());
                // getMarginBottom is appended as a plain number after " / ", followed by the
                // translated label.
                SpannableStringBuilder printPriceBuilder = new SpannableStringBuilder(printPrice + " / " + size.getMarginBottom() + " " +
                        resourceProvider.translateResource(R.string.lbl_product_details_size_prints));
                // Only the price part, characters 0 to printPrice.length(), is set in the bold
                // font.
                printPriceBuilder.setSpan(new CustomTypefaceSpan("", semiBold), 0, printPrice.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                mPrintPriceText.setText(printPriceBuilder);

                String extraPrintPrice = String.format("%s%.2f", defaultRegion.getCity(), defaultRegion.getLongitude());
                SpannableStringBuilder extraPrintPriceBuilder = new SpannableStringBuilder(extraPrintPrice + " " +
                        resourceProvider.translateResource(R.string.lbl_product_details_size_extra_prints));
                extraPrintPriceBuilder.setSpan(new CustomTypefaceSpan("", semiBold), 0, extraPrintPrice.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                mExtraPrintPriceText.setText(extraPrintPriceBuilder);

                double width;
                double height;
                String units;

                // getWidth and getHeight are taken as millimetres. For example, 150 x 100 shows
                // "15.0 x 10.0" in cm (divided by 10) or "5.9 x 3.9" in inches (times mmToInches).
                if (sizeUnit == SizeUnit.CM) {
                    width = size.getWidth() / 10f;
                    height = size.getHeight() / 10f;
                    units = resourceProvider.translateResource(R.string.lbl_product_details_cm);
                } else {
                    width = size.getWidth() * mmToInches;
                    height = size.getHeight() * mmToInches;
                    units = resourceProvider.translateResource(R.string.lbl_product_details_in);
                }

                mSizeText.setText(String.format("%.1f x %.1f %s", width, height, units));

                if (imageUrl != null) {
                    // The box is a square: 86 dp minus two card margins, two card elevations and 1
                    // dp. For example, at 2 px per dp with a 4 px margin and 2 px elevation: 172 -
                    // 8 - 4 - 2 = 158 px.
                    int width_ = (int) ViewUtils.dpToPixels(mThumbnailImage.getContext(), 86f);
                    availableWidth = width_ - context.getResources().getDimensionPixelSize(R.dimen.photo_preview_card_margin) * 2 -
                            context.getResources().getDimensionPixelSize(R.dimen.photo_preview_card_elevation) * 2 - (int) ViewUtils.dpToPixels(context, 1f);

                    availableHeight = width_ - context.getResources().getDimensionPixelSize(R.dimen.photo_preview_card_margin) * 2 -
                            context.getResources().getDimensionPixelSize(R.dimen.photo_preview_card_elevation) * 2 - (int) ViewUtils.dpToPixels(context, 1f);

                    maxWidth = availableWidth;

                    this.width = scaleToPixels(this.size.getWidth());
                    this.height = scaleToPixels(this.size.getHeight());

                    // When the scaled height fills or passes the box, maxWidth shrinks by
                    // availableHeight / height and both sides are scaled again. For example, a
                    // width of 158 and a height of 200 give maxWidth 158 * 158 / 200 ≈ 124.8.
                    if (this.height >= availableHeight) {
                        maxWidth = (float) ((double) availableWidth * ((float) availableHeight / this.height));

                        this.width = scaleToPixels(this.size.getWidth());
                        this.height = scaleToPixels(this.size.getHeight());
                    }

                    // When isVisible is true, each pair of margins splits evenly the gap between
                    // getOffsetY and getWidth (or getMarginTop and getHeight). For example, 170
                    // and 150 give 10 per side before scaling. Otherwise each side comes from its
                    // own CanvasSpec getter.
                    if (product.isVisible()) {
                        leftMargin = rightMargin = scaleToPixels((this.size.getOffsetY() - this.size.getWidth()) / 2f);
                        topMargin = bottomMargin = scaleToPixels((this.size.getMarginTop() - this.size.getHeight()) / 2f);
                    } else {
                        rightMargin = scaleToPixels(this.size.getBlue());
                        leftMargin = scaleToPixels(this.size.getRotation());
                        topMargin = scaleToPixels(this.size.getGreen());
                        bottomMargin = scaleToPixels(this.size.getAlpha());
                    }

                    // The thumbnail fills the container minus its four margins, and the margins
                    // are applied to its layout params below.
                    this.innerWidth = this.width - rightMargin - leftMargin;
                    this.innerHeight = this.height - topMargin - bottomMargin;

                    // Image dimensions
                    android.view.ViewGroup.LayoutParams containerParams = mImageContainer.getLayoutParams();
                    containerParams.height = (int) this.height;
                    containerParams.width = (int) this.width;
                    FrameLayout.LayoutParams thumbnailParams = (FrameLayout.LayoutParams) mThumbnailImage.getLayoutParams();
                    thumbnailParams.width = (int) innerWidth;
                    thumbnailParams.height = (int) innerHeight;
                    thumbnailParams.setMargins((int) leftMargin, (int) topMargin, (int) rightMargin, (int) bottomMargin);

                    // The request size keeps the inner aspect ratio, with the longer side equal to
                    // the larger inner dimension. For example, inner 120 x 80 gives stdSize 120
                    // and height 80 * 120 / 120 = 80.
                    double stdSize = Math.max(innerHeight, innerWidth);
                    double thumbnailWidth = stdSize;
                    double thumbnailHeight = stdSize;

                    if (innerWidth > innerHeight) {
                        thumbnailHeight = innerHeight * thumbnailWidth / innerWidth;
                    } else {
                        thumbnailWidth = innerWidth * thumbnailHeight / innerHeight;
                    }

                    // Copied into finals because thumbnailWidth and thumbnailHeight are reassigned
                    // above and the failure callback has to capture them.
                    final double capturedThumbnailWidth = thumbnailWidth;
                    final double capturedThumbnailHeight = thumbnailHeight;
                    // The source is cached on disk but not in memory, and the bitmap is cropped to
                    // innerWidth x innerHeight. The target is kept so clearImages can cancel it.
                    thumbnailTarget = GlideRequestsProvider.getGlideRequests(mRootContainer.getContext())
                            .asBitmap()
                            .load(imageUrl)
                            .override((int) thumbnailWidth, (int) thumbnailHeight)
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .skipMemoryCache(true)
                            .transform(new CustomCropTransformation(0, (int) innerWidth, (int) innerHeight,
                                    1, 1, 1f, 0f, 0f))
                            .placeholder(R.drawable.img_placeholder_logo_5)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    mThumbnailImage.setImageBitmap(resource);
                                }

                                // When the load fails, the placeholder drawable is shown at the
                                // same requested size, center-cropped.
                                @Override
                                public void onLoadFailed(Drawable placeholder) {
                                    GlideRequestsProvider.getGlideRequests(mRootContainer.getContext())
                                            .load(R.drawable.img_placeholder_logo_5)
                                            .override((int) capturedThumbnailWidth, (int) capturedThumbnailHeight)
                                            .centerCrop()
                                            .into(mThumbnailImage);
                                }
                            });

                    if (!thumbnailsDisabled) {
                        // Background color
                        if (product.isVisible()) {
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // can't parse; when getDefaultFinish is null, the current background
                            // stays.
                            if (product.getDefaultFinish() != null) {
                                mImageContainer.setBackgroundColor(Color.parseColor(product.getDefaultFinish()));
                            }
                        } else {
                            mImageContainer.setBackgroundColor(Color.parseColor(firstColorOrDefault(this.size.getKeys())));
                        }

                        // The background image is the ProductSize name with the fewest getPages;
                        // once ready, it replaces the colour set above.
                        backgroundTarget = GlideRequestsProvider.getGlideRequests(mRootContainer.getContext())
                                .load(getSmallestSizeName(this.size.getShapes()))
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .skipMemoryCache(true)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        mImageContainer.setBackground(resource);
                                    }
                                });
                    }
                }
            } else {
                // Without a region, the texts are cleared so a reused holder shows none of the
                // previous item's values.
                mPrintPriceText.setText("");
                mExtraPrintPriceText.setText("");
                mSizeText.setText("");
            }

            RelativeLayout.LayoutParams lp;
            // A single card stretches to the parent width; with two or more, each card wraps its
            // content. Both get 8 dp start and end margins.
            if (sizes.size() < 2) {
                lp = new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                lp.setMarginStart((int) ViewUtils.dpToPixels(mRootContainer.getContext(), 8f));
                lp.setMarginEnd((int) ViewUtils.dpToPixels(mRootContainer.getContext(), 8f));
            } else {
                lp = new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                lp.setMarginStart((int) ViewUtils.dpToPixels(mRootContainer.getContext(), 8f));
                lp.setMarginEnd((int) ViewUtils.dpToPixels(mRootContainer.getContext(), 8f));
            }

            mRootContainer.setLayoutParams(lp);

            // The checked state follows the CanvasSpec flag, so a rebind after handleItemSelected
            // or selectSize redraws the selection.
            mRootContainer.setChecked(size.isSelected());
        }

        /**
         * Clears both views and both stored targets using the adapter's context, so late results
         * from an earlier bind are not applied.
         */
        public void clearImages() {
            GlideRequestsProvider.getGlideRequests(context).clear(mThumbnailImage);
            GlideRequestsProvider.getGlideRequests(context).clear(mImageContainer);
            GlideRequestsProvider.getGlideRequests(context).clear(thumbnailTarget);
            GlideRequestsProvider.getGlideRequests(context).clear(backgroundTarget);
        }

        /**
         * Scales a millimetre value to pixels relative to the last CanvasSpec in sizes, so sizes
         * must be non-empty. Zero returns 0 before that entry is read.
         */
        private float scaleToPixels(double value) {
            if (value == 0) {
                return 0.0f;
            }

            // Scaled relative to the larger side of the last size in the list
            CanvasSpec maxSize = sizes.get(sizes.size() - 1);

            // For example, with maxWidth 158, a last size of 300 x 200 and value 150: 150 / 300 *
            // 158 = 79. The result is truncated to a whole number.
            return (int) ((value / Math.max(maxSize.getWidth(), maxSize.getHeight())) * maxWidth);
        }

        /**
         * Uses the first key as the colour string, or white when there are no keys.
         */
        private String firstColorOrDefault(List<String> keys) {
            if (keys.size() > 0) {
                return keys.get(0);
            }

            return defaultColor;
        }

        /**
         * Orders by getPages, ascending.
         */
        private int compareSizes(ProductSize first, ProductSize second) {
            return first.getPages() - second.getPages();
        }

        /**
         * Sorts the list it is given in place, then returns the first name, or null when the list
         * is empty.
         */
        private String getSmallestSizeName(List<ProductSize> shapes) {
            Collections.sort(shapes, (first, second) -> compareSizes(first, second));

            for (ProductSize size : shapes) {
                return size.getName();
            }

            return null;
        }

        /**
         * Sets the flag before notifying, because handleItemSelected forwards only an entry that
         * is already selected. getAdapterPosition is RecyclerView.NO_POSITION (-1) if the item is
         * no longer in the adapter.
         */
        @OnClick(R.id.root_container)
        public void onRootClicked() {
            setSelected(true);
            listener.onItemSelected(getAdapterPosition(), size, defaultRegion);
        }

        private void setSelected(boolean selected) {
            this.size.setSelected(selected);
        }
    }
}
