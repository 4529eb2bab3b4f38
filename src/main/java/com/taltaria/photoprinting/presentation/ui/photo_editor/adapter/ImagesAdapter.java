/*
 * Feeds a RecyclerView of photo-editor pages, each sized to the host view and showing a cropped,
 * rotated photo over a colour or image background, plus an optional bottom message field.
 * setViewSize must run before binding: it derives one scale from the view and the CanvasSpec, and
 * every cell size and padding is that scale times a project value. Each bind writes contentWidth
 * and contentHeight back into the adapter, and bindImage, bindMessage and the getters then read
 * them. The refresh and replace methods update the list and only the holder currently laid out at
 * that index, without notifying the adapter. User actions go out through ImageListener.
 */
package com.taltaria.photoprinting.presentation.ui.photo_editor.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.di.module.GlideRequests;
import com.taltaria.photoprinting.presentation.model.CanvasSpec;
import com.taltaria.photoprinting.presentation.model.ProductDetails;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.model.ProductSize;
import com.taltaria.photoprinting.presentation.ui.base.Translator;
import com.taltaria.photoprinting.presentation.ui.view.CustomStackView;
import com.taltaria.photoprinting.presentation.ui.view.PhotoEditorMessageText;
import com.taltaria.photoprinting.presentation.ui.view.transformation.CustomCropTransformation;
import com.taltaria.photoprinting.presentation.ui.view.transformation.RotateTransformation;
import com.taltaria.photoprinting.presentation.utils.FontAndColorPalette;
import com.taltaria.photoprinting.presentation.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ImagesAdapter";
    /**
     * When true, holders use a smaller edit button, smaller message text and paddings, and keep
     * the message field non-editable.
     */
    private final boolean isSmallLayout;

    private final Activity activity;
    private final GlideRequests imageLoader;
    private final Translator resourceProvider;
    private final ImageListener listener;
    private final ProductDetails editorState;
    private final CanvasSpec editorProject;

    /**
     * Set in onAttachedToRecyclerView; replaceItem, the refresh methods and the holders' scroll
     * locking dereference it, so the adapter must be attached first.
     */
    private RecyclerView recyclerView;

    private int viewWidth;
    private int viewHeight;

    /**
     * View pixels per project unit, computed in updateLayoutSizes; it stays 0 until setViewSize
     * runs, so every scaled size is 0 before then.
     */
    private float scale;

    private float cellHeight;
    private float cellWidth;

    private float paddingLeft;
    private float paddingTop;
    private float paddingRight;
    private float paddingBottom;

    /**
     * Written by each ImageViewHolder.bindItem rather than by the adapter, so these hold the
     * content size of the most recently bound holder.
     */
    private float contentHeight;
    private float contentWidth;

    private List<ProductItem> items = new ArrayList<>();

    public ImagesAdapter(Activity activity,
                         GlideRequests imageLoader,
                         boolean isSmallLayout,
                         ProductDetails state,
                         CanvasSpec project,
                         ImageListener listener,
                         Translator resourceProvider) {

        this.activity = activity;
        this.imageLoader = imageLoader;
        this.isSmallLayout = isSmallLayout;
        this.editorState = state;
        this.editorProject = project;
        this.listener = listener;
        this.resourceProvider = resourceProvider;
    }

    private void updateLayoutSizes() {
        // A 5 dp margin is reserved on each axis before fitting. For example, if 5 dp is 10 px, a
        // 1000 x 800 view leaves 990 x 790; a 20 x 30 project gives min(49.5, 26.33), so scale is
        // about 26.33 and the cell is about 527 x 790, limited by height.
        float blameWidth = (float) viewWidth - ViewUtils.dpToPixels(activity, 5);
        float blameHeight = (float) viewHeight - ViewUtils.dpToPixels(activity, 5);

        scale = Math.min(blameWidth / editorProject.getWidth(), blameHeight / editorProject.getHeight());

        cellWidth = scaleToView(editorProject.getWidth());
        cellHeight = scaleToView(editorProject.getHeight());

        // With isVisible the paddings are symmetric: half the difference between getOffsetY and
        // the width horizontally, and between getMarginTop and the height vertically. Otherwise
        // each side takes its own project value.
        if (editorState.isVisible()) {
            paddingLeft = paddingRight = scaleToView((editorProject.getOffsetY() - editorProject.getWidth()) / 2.0F);
            paddingTop = paddingBottom = scaleToView((editorProject.getMarginTop() - editorProject.getHeight()) / 2.0F);
        } else {
            paddingLeft = scaleToView(editorProject.getBlue());
            paddingRight = scaleToView(editorProject.getRotation());
            paddingTop = scaleToView(editorProject.getGreen());
            paddingBottom = scaleToView(editorProject.getAlpha());
        }
    }

    /**
     * Zero is returned directly so a zero input stays 0 even when scale is infinite, where 0 times
     * it would give NaN.
     */
    public float scaleToView(float value) {
        return value == 0 ? 0 : value * scale;
    }

    /**
     * The zero check keeps unscaleFromView(0) at 0 while scale is still 0, where 0/0 would give
     * NaN.
     */
    public float unscaleFromView(float value) {
        return value == 0 ? 0 : value / scale;
    }

    public float getContentHeight() {
        return contentHeight;
    }

    public float getContentWidth() {
        return contentWidth;
    }

    public float getPaddingTopScaled() {
        return this.paddingTop;
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getItemId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_editor, parent, false);
        // Each holder gets its own MessageTextWatcher, whose position bindItem updates.
        return new ImageViewHolder(activity, view, new MessageTextWatcher());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        imageHolder.bindItem(items.get(position));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Clearing the photo and background requests on recycle keeps a late Glide result from
        // landing in a holder that now shows another item.
        super.onViewRecycled(holder);
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        imageHolder.releaseImage();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Stored for the lookups in replaceItem, the refresh methods and the holders' scroll
        // locking.
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Items are added to the end; the full notify rebinds every visible holder.
     */
    public void appendItems(List<ProductItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItems(List<ProductItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The new sizes reach existing holders only when they are bound again, so this belongs before
     * setItems or appendItems.
     */
    public void setViewSize(int w, int h) {
        this.viewWidth = w;
        this.viewHeight = h;
        updateLayoutSizes();
    }

    /**
     * Returns null for an empty list or an index at or past the end.
     */
    public ProductItem getItem(int index) {
        if (items.size() > 0 && index < items.size()) {
            return items.get(index);
        } else {
            return null;
        }
    }

    /**
     * The list entry is replaced without notifying the adapter. Only the holder laid out at index,
     * if any, reloads its background; other holders pick the item up when next bound.
     * findViewHolderForAdapterPosition returns null for an index that is not laid out, which the
     * instanceof check also rejects.
     */
    public void replaceItem(int index, ProductItem item) {
        items.set(index, item);
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(index);
        if (viewHolder instanceof ImageViewHolder) {
            ((ImageViewHolder) viewHolder).refreshItemBackground(item);
        }
    }

    /**
     * Same pattern as replaceItem, but only the font and text colour of the visible holder change.
     */
    public void refreshItemText(int index, ProductItem item) {
        items.set(index, item);
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(index);
        if (viewHolder instanceof ImageViewHolder) {
            ((ImageViewHolder) viewHolder).refreshTextStyle(item);
        }
    }

    /**
     * Same pattern, reloading only the visible holder's photo.
     */
    public void refreshItemImage(int index, ProductItem item) {
        items.set(index, item);
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(index);
        if (viewHolder instanceof ImageViewHolder) {
            ((ImageViewHolder) viewHolder).refreshImage(item);
        }
    }

    public void refreshEditButton(int index, ProductItem item) {
        items.set(index, item);
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(index);
        if (viewHolder instanceof ImageViewHolder) {
            ((ImageViewHolder) viewHolder).refreshEditButton(item);
        }
    }

    /**
     * Matches by equals, so it returns the first equal item's position, or -1.
     */
    public int indexOfItem(ProductItem item) {
        return items.indexOf(item);
    }

    /**
     * Linear scan returning the first position with that id, or -1 if none matches.
     */
    public int indexOfItemId(long itemId) {
        for (int i = 0; i < items.size(); i++) {
            if (itemId == items.get(i).getItemId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unknown items are ignored; a found one is removed with a single-item notification, so only
     * that row animates out.
     */
    public void removeItem(ProductItem item) {
        int position = items.indexOf(item);

        if (position > -1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Binds one page and loads its photo and background through Glide. It also reacts to the soft
     * keyboard so that the message field can lock and unlock scrolling of the list.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder implements net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener {

        private final Activity activity;
        private final net.yslibrary.android.keyboardvisibilityevent.Unregistrar helper;
        private final Unbinder unbinder;
        private final MessageTextWatcher textWatcher;

        @BindView(R.id.root_container)
        RelativeLayout mRootView;
        @BindView(R.id.image_photo)
        ImageView mPhotoImage;
        @BindView(R.id.image_container)
        CustomStackView mImageContainer;
        @BindView(R.id.message_container)
        RelativeLayout mMessageContainer;
        @BindView(R.id.edit_message)
        PhotoEditorMessageText mMessageEdit;
        @BindView(R.id.button_edit)
        AppCompatImageView mButtonEdit;

        private ProductItem currentItem;
        /**
         * Kept so releaseImage can cancel the background load; null until loadPhotoImage runs.
         */
        private SimpleTarget<Drawable> backgroundTarget;

        /**
         * Routes IME actions from the message field to onEditorAction.
         */
        TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> onEditorAction(v, actionId, event);

        public ImageViewHolder(Activity activity, View view, MessageTextWatcher watcher) {
            super(view);

            this.activity = activity;
            this.textWatcher = watcher;

            unbinder = ButterKnife.bind(this, view);
            // Each holder registers its own keyboard listener with the activity in the
            // constructor, so each holder created receives keyboard open and close events.
            helper = net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.registerEventListener(this.activity, this);
        }

        public void bindItem(ProductItem item) {
            this.textWatcher.setPosition(getAdapterPosition());
            // Disabled first; bindMessage enables it only when the product has a bottom message.
            this.mMessageEdit.setEnabled(false);
            this.currentItem = item;

            // Setup root container
            ViewGroup.LayoutParams layoutParams = mRootView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Every page is as tall as the host view, so the list shows one page per view height.
            layoutParams.height = viewHeight;

            // Setup image container

            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) mImageContainer.getLayoutParams();
            relativeParams.height = (int) cellHeight;
            relativeParams.width = (int) cellWidth;
            relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

            float layerPadding = ViewUtils.dpToPixels(activity, isSmallLayout ? 2 : 5);
            float shadowElevation = ViewUtils.dpToPixels(activity, isSmallLayout ? 1 : 2);

            mImageContainer.setLayerPaddings(layerPadding);
            mImageContainer.setShadowElevation(shadowElevation);
            mImageContainer.setContentPadding(
                    (int) paddingRight, (int) paddingTop,
                    (int) paddingLeft, (int) paddingBottom
            );

            // Content size is the cell minus the padding the container actually applied. It must
            // be written before bindImage and bindMessage, which both read it.
            contentWidth = cellWidth - mImageContainer.getContentPaddingLeft() - mImageContainer.getContentPaddingRight();
            contentHeight = cellHeight - mImageContainer.getContentPaddingBottom() - mImageContainer.getContentPaddingTop();

            // Setup edit button
            bindEditButton();
            // Setup photo
            bindImage();
            // Setup text
            bindMessage();

            // Background priority: the state's default finish colour overrides everything, then
            // the item's cover image, then the item's extra colour string.
            if (editorState.getDefaultFinish() != null) {
                applyBackgroundColor(editorState.getDefaultFinish());
            } else if (item.getCover() != null) {
                loadPhotoImage(item.getCover());
            } else {
                applyBackgroundColor(item.getExtra());
            }
        }

        private void bindEditButton() {
            // Only multi-page items resize the edit button; the negative margins are raw pixels,
            // not converted from dp, that push it past the container's top right corner.
            if (currentItem.getPageCount() > 1) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mButtonEdit.getLayoutParams();
                if (isSmallLayout) {
                    layoutParams.width = (int) ViewUtils.dpToPixels(activity, 30);
                    layoutParams.height = (int) ViewUtils.dpToPixels(activity, 30);
                    layoutParams.rightMargin = -7;
                    layoutParams.topMargin = -7;
                } else {
                    layoutParams.width = (int) ViewUtils.dpToPixels(activity, 52);
                    layoutParams.height = (int) ViewUtils.dpToPixels(activity, 52);
                    layoutParams.rightMargin = -15;
                    layoutParams.topMargin = -15;
                }
            }

            // Visibility and the stacked look follow the same page-count test, so single-page
            // items show neither.
            mButtonEdit.setVisibility(currentItem.getPageCount() > 1 ? View.VISIBLE : View.GONE);
            mImageContainer.setPack(currentItem.getPageCount() > 1);
        }

        private void bindImage() {
            // Glide is asked for a square of the larger content side, so the crop has enough
            // pixels in both directions.
            float target = Math.max(contentHeight, contentWidth);
            // For example, getIndex 90 with getDpi 180 gives 270, so width and height swap below;
            // 90 with 270 gives 0 and they stay.
            int angle = (currentItem.getIndex() + currentItem.getDpi()) % 360;
            // getQuantity is the photo's width and getCopies its height, as the cropper takes them;
            // they swap for photos turned by a quarter turn (their own rotation and the user's)
            int width = angle == 90 || angle == 270 ? currentItem.getCopies() : currentItem.getQuantity();
            int height = angle == 90 || angle == 270 ? currentItem.getQuantity() : currentItem.getCopies();
            String url = currentItem.getColor();

            // The bitmap is rotated by getDpi first and then cropped to the content size. DATA
            // caching keeps only the source on disk and skipMemoryCache bypasses memory, so the
            // transforms run again on each load.
            imageLoader
                    .load(url)
                    .override((int) target)
                    .format(DecodeFormat.DEFAULT)
                    .transform(new MultiTransformation<Bitmap>(
                                    new RotateTransformation(currentItem.getDpi()),
                                    new CustomCropTransformation(
                                            currentItem.getDpi(),
                                            contentWidth,
                                            contentHeight,
                                            width,
                                            height,
                                            currentItem.getScale(),
                                            currentItem.getWidthMm(),
                                            currentItem.getHeightMm()
                                    )
                            )
                    )
                    .placeholder(R.drawable.img_placeholder_logo_5)
                    .thumbnail(0.3f)
                    .error(R.drawable.img_placeholder_logo_5)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(true)
                    .into(mPhotoImage);
        }

        private void bindMessage() {
            // Focus goes to the container so the message field does not start focused when a page
            // is bound.
            mMessageContainer.requestFocus();

            if (editorState.hasMessageBottom()) {
                mMessageEdit.setOnEditorActionListener(editorActionListener);
                mMessageContainer.setVisibility(View.VISIBLE);
                mMessageEdit.setVisibility(View.VISIBLE);
                mMessageEdit.setEnabled(true);
                mMessageEdit.setBackgroundResource(isSmallLayout ? R.drawable.bg_editor_text_small : R.drawable.bg_editor_text);

                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mMessageContainer.getLayoutParams();
                // The field fills the bottom padding band: its height is the scaled bottom padding
                // and its width is the content width.
                layoutParams.height = (int) paddingBottom;
                layoutParams.width = (int) contentWidth;
                layoutParams.bottomMargin = (int) mImageContainer.getContentMargin();

                // The font name is read from getTextColor and the colour code from getFont, each
                // with its own default.
                applyFont(currentItem.getTextColor() != null ? currentItem.getTextColor() : "Arial Unicode");
                applyTextColor(currentItem.getFont() != null ? currentItem.getFont() : "#87919b");

                mMessageEdit.reset();

                mMessageEdit.setText(currentItem.getBackground());
                // Non-empty text marks the field selected and reports the text. Clearing it only
                // unselects, so the listener never receives an empty message from this watcher.
                mMessageEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // empty
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // empty
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.toString().length() > 0) {
                            mMessageEdit.setSelected(true);
                            if (listener != null) {
                                listener.onMessageChanged(s.toString());
                            }
                        } else {
                            mMessageEdit.setSelected(false);
                        }
                    }
                });

                // Small layouts show the message but keep it non-editable.
                mMessageEdit.setEnabled(!isSmallLayout);
                mMessageEdit.setSelected(currentItem.getBackground() != null && currentItem.getBackground().length() > 0);
                mMessageEdit.setHint(resourceProvider.translateResource(R.string.lbl_photo_editor_message_bottom_hint));

                if (isSmallLayout) {
                    mMessageEdit.setTextSize(6);
                    mMessageContainer.setPadding(0, (int) ViewUtils.dpToPixels(activity, 2), 0, (int) ViewUtils.dpToPixels(activity, 2));
                } else {
                    mMessageEdit.setTextSize(16);
                    mMessageContainer.setPadding(0, (int) ViewUtils.dpToPixels(activity, 9), 0, (int) ViewUtils.dpToPixels(activity, 9));
                }
            } else {
                // Without a bottom message the field is hidden and disabled, so it cannot take
                // focus.
                mMessageContainer.setVisibility(View.GONE);
                mMessageEdit.setVisibility(View.GONE);
                mMessageEdit.setEnabled(false);
            }
        }

        private void applyBackgroundColor(String color) {
            // White unless a colour is given. With no colour and a non-featured state, the getKeys
            // palette is cycled by position: position 5 with 3 keys uses key 2.
            int bgColor = Color.parseColor("#FFFFFF");

            if (color != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                bgColor = Color.parseColor(color);
            } else if (!editorState.getFeatured() && editorProject.getKeys().size() > 0) {
                int position = getAdapterPosition() % editorProject.getKeys().size();
                bgColor = Color.parseColor(editorProject.getKeys().get(position));
            }

            mImageContainer.setDrawable(new ColorDrawable(bgColor));
        }

        private void loadPhotoImage(ProductSize productSize) {
            String imageUrl = null;

            // Same choice as applyBackgroundColor: the given size's name, otherwise a shape cycled
            // by position; if neither applies, the URL stays null.
            if (productSize != null) {
                imageUrl = productSize.getName();
            } else if (!editorState.getFeatured() && editorProject.getShapes().size() > 0) {
                int position = getAdapterPosition() % editorProject.getShapes().size();
                imageUrl = editorProject.getShapes().get(position).getName();
            }

            // The drawable reaches the container when loading completes; the target is kept so
            // releaseImage can clear it.
            backgroundTarget = imageLoader
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .format(DecodeFormat.DEFAULT)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            mImageContainer.setDrawable(resource);
                        }
                    });
        }

        public void applyFont(String fontName) {
            // Falls back to the "Arial Unicode" font resource when the name is null.
            int id = FontAndColorPalette.fontResourceFor("Arial Unicode");

            if (fontName != null) {
                id = FontAndColorPalette.fontResourceFor(fontName);
            }

            Typeface typeface = ResourcesCompat.getFont(activity, id);
            mMessageEdit.setTypeface(typeface);
        }

        public void applyTextColor(String colorCode) {
            int textColor = Color.parseColor("#87919b");

            if (colorCode != null) {
                textColor = Color.parseColor(colorCode);
            }

            mMessageEdit.setTextColor(textColor);
            mMessageEdit.setHintTextColor(textColor);
        }

        /**
         * Reports this page's adapter position for editing.
         */
        @OnClick(R.id.button_edit)
        void onEditClick() {
            listener.onEditClicked(getAdapterPosition());
        }

        @OnClick(R.id.image_photo)
        public void onImageClicked() {
            if (listener != null) {
                listener.onImageClicked2(getAdapterPosition());
            }
        }

        @OnClick(R.id.root_container)
        public void onRootClicked() {
            if (listener != null) {
                listener.onRootClicked2(getAdapterPosition());
            }
        }

        @OnFocusChange(R.id.edit_message)
        public void onMessageFocusChanged(boolean hasFocus) {
            // Focusing the field in a large layout under CustomLayoutManager locks list scrolling
            // while typing. Losing focus, or any other case, moves focus to the photo view
            // instead.
            if (hasFocus && !isSmallLayout && recyclerView.getLayoutManager() instanceof CustomLayoutManager) {
                ((CustomLayoutManager) recyclerView.getLayoutManager()).setScrollEnabled(false);
            } else {
                this.mPhotoImage.requestFocus();
            }
        }

        @Override
        public void onVisibilityChanged(boolean isOpen) {
            // Closing the keyboard clears the field's focus, which calls onMessageFocusChanged;
            // scrolling is re-enabled in a posted task so that it runs after that focus handling.
            if (!isOpen) {
                this.mMessageEdit.clearFocus();
                new Handler().post(ImageViewHolder.this::enableRecyclerScroll);
            }
        }

        private void enableRecyclerScroll() {
            if (recyclerView != null && recyclerView.getLayoutManager() instanceof CustomLayoutManager) {
                ((CustomLayoutManager) recyclerView.getLayoutManager()).setScrollEnabled(true);
            }
        }

        /**
         * Cancels the photo and background loads and empties the container's bitmap; called from
         * onViewRecycled.
         */
        public void releaseImage() {
            imageLoader.clear(this.mPhotoImage);
            imageLoader.clear(backgroundTarget);
            mImageContainer.setBitmap(null);
        }

        /**
         * Unlike bindItem, the state's default finish is not consulted here: the cover image comes
         * first, otherwise the extra colour.
         */
        public void refreshItemBackground(ProductItem item) {
            this.currentItem = item;
            if (item.getCover() != null) {
                loadPhotoImage(item.getCover());
            } else {
                applyBackgroundColor(item.getExtra());
            }
        }

        /**
         * Same font and colour lookups as bindMessage, without rebinding the text.
         */
        public void refreshTextStyle(ProductItem item) {
            this.currentItem = item;
            applyFont(this.currentItem.getTextColor() != null ? this.currentItem.getTextColor() : "Arial Unicode");
            applyTextColor(this.currentItem.getFont() != null ? this.currentItem.getFont() : "#87919b");
        }

        /**
         * Reloads only the photo, using the contentWidth and contentHeight currently stored on the
         * adapter.
         */
        public void refreshImage(ProductItem item) {
            this.currentItem = item;
            bindImage();
        }

        public void refreshEditButton(ProductItem item) {
            this.currentItem = item;
            bindEditButton();
        }

        private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Done saves the text on the current item, reports it, hides the keyboard and drops
            // focus. Returning true consumes the action; other actions return false so that the
            // field's default handling runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                currentItem.setBackground(v.getText().toString());
                if (listener != null) {
                    listener.onMessageChanged(v.getText().toString());
                }

                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mMessageEdit.getApplicationWindowToken(), 0);
                }

                mMessageEdit.clearFocus();

                return true;
            }

            return false;
        }
    }

    /**
     * Receives the text from MessageTextWatcher after each change.
     */
    interface TextCallback {
        void onTextReady(String text);
    }

    /**
     * Stores the bound position and, after each change, forwards the text to its callback when one
     * is set; beforeTextChanged and onTextChanged do nothing.
     */
    public class MessageTextWatcher implements TextWatcher {

        private int position;
        private TextCallback callback;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (callback != null) {
                callback.onTextReady(s.toString());
            }
        }
    }

    /**
     * Events from a page; positions are the holder's adapter position at the moment of the event.
     */
    public interface ImageListener {
        void onMessageChanged(String text);

        void onImageClicked2(int position);

        void onRootClicked2(int position);

        void onEditClicked(int position);
    }

    /**
     * Listener whose four methods all do nothing, for screens that need no callbacks.
     */
    public static class NoOpListener implements ImageListener {

        @Override
        public void onMessageChanged(String text) {
        }

        @Override
        public void onImageClicked2(int position) {
        }

        @Override
        public void onRootClicked2(int position) {
        }

        @Override
        public void onEditClicked(int position) {
        }
    }
}
