/*
 * Ties the presenter to a snapping list of photos, a tabbed settings list with a palette bar, and
 * the action buttons. The presenter delivers the photos through showItems once the scroll view is
 * measured. currentPosition follows the photo a scroll settles on, and onCurrentPhotoChanged then
 * refreshes the quantity label and the settings selection. Choices are written straight into the
 * ProductItem objects from getEditedItems, and only the affected cells are redrawn. On back the
 * presenter's list goes to saveItems, and hideLoading closes the screen.
 */
package com.taltaria.photoprinting.presentation.ui.photo_editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.di.module.GlideRequestsProvider;
import com.taltaria.photoprinting.presentation.model.CanvasSpec;
import com.taltaria.photoprinting.presentation.model.ProductDetails;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.model.ProductSize;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseWindowActivity;
import com.taltaria.photoprinting.presentation.ui.pack_alert.PackAlertActivity;
import com.taltaria.photoprinting.presentation.ui.photo_cropper.PhotoCropperActivity;
import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.CustomLayoutManager;
import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.ImagesAdapter;
import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.PhotoEditorAdapter;
import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.SelectableItem;
import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.color.ColorItem;
import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.font.FontItem;
import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.palette.PaletteItem;
import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.pattern.PatternItem;
import com.taltaria.photoprinting.presentation.ui.photo_editor.states.PhotoEditorActivityState;
import com.taltaria.photoprinting.presentation.ui.photo_quantity.PhotoQuantityActivity;
import com.taltaria.photoprinting.presentation.ui.view.LockableScrollView;
import com.taltaria.photoprinting.presentation.ui.view.PaletteBar;
import com.taltaria.photoprinting.presentation.utils.FontAndColorPalette;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the photos of one basket entry: message text, its colour and font, the background
 * (pattern, product colour or a custom colour), rotation, crop, quantity and removal. Opened for
 * a pack, it shows the pack's prints, which share one look. Everything is saved when the screen
 * closes.
 */
public class PhotoEditorActivity extends BaseWindowActivity<PhotoEditorPresenter> implements PhotoEditorView {
    /**
     * Intent keys that createIntent writes and onCreate reads.
     */
    private static final String EXTRA_IMAGE = "com.taltaria.photoprinting.photo_editor_image_extra";
    private static final String EXTRA_PRODUCT = "com.taltaria.photoprinting.photo_editor_product_extra";
    private static final String EXTRA_PRODUCT_SIZE = "com.taltaria.photoprinting.photo_editor_product_size_extra";
    private static final String EXTRA_EDIT_PACK = "com.taltaria.photoprinting.photo_editor_edit_pack_extra";
    /**
     * Request codes that keep the three child screens apart in onActivityResult.
     */
    private static final int REQUEST_CROP = 150;
    private static final int REQUEST_QUANTITY = 151;
    private static final int REQUEST_APPLY_TO_ALL = 152;
    /**
     * Font names for the font tab; the chosen one is stored on the item as it stands, and
     * showSettings matches it by exact string equality.
     */
    private static final String[] FONTS = {"Arial Unicode", "Abril Text", "FF Market", "Grafolita Script",
            "Industry Inc 3D", "Museo Sans Rounded", "OCR-A Std"};

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.settings_list)
    RecyclerView mSettingsList;
    @BindView(R.id.radio_group)
    RadioGroup mPickerRadioGroup;
    @BindView(R.id.text_color_picker_radio)
    RadioButton mTextColorPickerRadio;
    @BindView(R.id.font_picker_radio)
    RadioButton mFontPickerRadio;
    @BindView(R.id.pattern_picker_radio)
    RadioButton mPatternPickerRadio;
    @BindView(R.id.text_font_description)
    TextView mFontDescriptionText;
    @BindView(R.id.bottom_toolbar)
    RelativeLayout mBottomToolbar;
    @BindView(R.id.container_list)
    RelativeLayout mListContainer;
    @BindView(R.id.button_rotate)
    ImageButton mRotateButton;
    @BindView(R.id.button_quantity)
    AppCompatButton mButtonQuantity;
    @BindView(R.id.button_apply_to_all)
    AppCompatButton mButtonApplyToAll;
    @BindView(R.id.palette_bar)
    PaletteBar mPaletteBar;
    @BindView(R.id.blocking_container)
    RelativeLayout mBlockingContainer;
    @BindView(R.id.scroll_container)
    View mScrollContainer;
    @BindView(R.id.scroll_view)
    LockableScrollView mScrollView;
    @BindView(R.id.pager_images)
    RecyclerView mPhotosList;

    private ProductDetails product;
    private CanvasSpec productSize;
    private PhotoEditorActivityState state;
    private ImagesAdapter imagesAdapter;
    private PhotoEditorAdapter settingsAdapter;
    /**
     * A single palette tile kept across rebuilds of the background tab, so it keeps the last
     * custom colour; showSettings always appends it last.
     */
    private final PaletteItem paletteItem = new PaletteItem(null, true, true);
    /**
     * Adapter index of the photo shown; it is updated when a scroll settles, in showItems and
     * after a removal.
     */
    private int currentPosition;
    /**
     * False until the first showItems call picks the starting photo; later calls keep the current
     * index instead.
     */
    private boolean positioned;
    /**
     * Message text typed since the keyboard last closed; it goes to the presenter's history when
     * the keyboard hides.
     */
    private String typedMessage;

    /**
     * editPack opens the prints of a pack (image must have more than one page) instead of all
     * photos of the basket entry.
     */
    public static Intent createIntent(BaseActivity activity, ProductItem image, ProductDetails product,
                                      CanvasSpec productSize, boolean editPack) {
        Intent intent = new Intent(activity, PhotoEditorActivity.class);
        intent.putExtra(EXTRA_IMAGE, image);
        intent.putExtra(EXTRA_PRODUCT, product);
        intent.putExtra(EXTRA_PRODUCT_SIZE, productSize);
        intent.putExtra(EXTRA_EDIT_PACK, editPack);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_editor;
    }

    @Override
    protected void initViews() {
        getComponent().inject(this);
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(translateResource(R.string.lbl_photo_editor_title));
        }
        ProductItem image = getIntent().getParcelableExtra(EXTRA_IMAGE);
        product = getIntent().getParcelableExtra(EXTRA_PRODUCT);
        productSize = getIntent().getParcelableExtra(EXTRA_PRODUCT_SIZE);
        setupPhotos();
        // The palette bar reports its start colour as soon as setupSettings gives it a listener;
        // with no state and no photo yet, that report edits no photo (the pack keeps its look).
        setupSettings();
        // Without the extra, the screen edits the entry's photos one at a time.
        state = getIntent().getBooleanExtra(EXTRA_EDIT_PACK, false)
                ? PhotoEditorActivityState.STATE_EDIT_PACKS : PhotoEditorActivityState.STATE_EDIT_ALL;
        // The presenter's order id is taken from the item's price field and is later passed to the
        // apply-to-all screen.
        getPresenter().setOrderId(image.getPrice());
        getPresenter().setSelectedItem(image);

        mButtonApplyToAll.setText(translateResource(R.string.lbl_pack_alert_btn_apply_to_all));
        // The empty listener makes the blocking container swallow taps while it is shown during
        // saving, so nothing behind it can be edited.
        mBlockingContainer.setOnClickListener(v -> { });
        // Scrolling stays locked until the keyboard opens; see onKeyboardVisibilityChanged.
        mScrollView.setScrollingEnabled(false);
        KeyboardVisibilityEvent.setEventListener(this, this::onKeyboardVisibilityChanged);
        // The photo cells are sized from the free space, so the photos load once it is laid out.
        mScrollView.post(() -> {
            imagesAdapter.setViewSize(mScrollView.getWidth(), mScrollView.getHeight());
            getPresenter().changeState(state);
        });
    }

    private void setupPhotos() {
        imagesAdapter = new ImagesAdapter(this, GlideRequestsProvider.getGlideRequests(this), false, product, productSize,
                new ImagesAdapter.NoOpListener() {
                    @Override
                    public void onMessageChanged(String text) {
                        typedMessage = text;
                        // Typed text is written to every edited item at once, which in a pack
                        // means the pack and all of its prints.
                        for (ProductItem item : getEditedItems()) {
                            item.setBackground(text);
                        }
                    }
                }, this);
        mPhotosList.setLayoutManager(new CustomLayoutManager(this));
        // The snap helper makes each fling stop on exactly one photo.
        new PagerSnapHelper().attachToRecyclerView(mPhotosList);
        mPhotosList.setAdapter(imagesAdapter);
        mPhotosList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The current photo changes only when scrolling comes to rest on a fully visible
                // new position, so settings are not rebuilt during a scroll or for the same photo.
                int position = ((CustomLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && position != RecyclerView.NO_POSITION && position != currentPosition) {
                    currentPosition = position;
                    onCurrentPhotoChanged();
                }
            }
        });
    }

    private void setupSettings() {
        settingsAdapter = new PhotoEditorAdapter(this, this::onSettingSelected);
        mSettingsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSettingsList.setAdapter(settingsAdapter);
        mPaletteBar.setListener(this::onPaletteColorChanged);

        // The text tabs need a bottom message on the product. The background tab needs no default
        // finish and a product size, because showSettings reads shapes and keys from productSize.
        boolean text = product.hasMessageBottom();
        boolean background = product.getDefaultFinish() == null && productSize != null;
        mTextColorPickerRadio.setVisibility(text ? View.VISIBLE : View.GONE);
        mFontPickerRadio.setVisibility(text ? View.VISIBLE : View.GONE);
        mPatternPickerRadio.setVisibility(background ? View.VISIBLE : View.GONE);
        mTextColorPickerRadio.setText(translateResource(R.string.lbl_photo_editor_text_color));
        mFontPickerRadio.setText(translateResource(R.string.lbl_photo_editor_font));
        mPatternPickerRadio.setText(translateResource(R.string.lbl_photo_editor_background));
        // With neither kind of tab, the picker, list and description are hidden and no listener is
        // set, so showSettings never runs.
        if (!text && !background) {
            mPickerRadioGroup.setVisibility(View.GONE);
            mListContainer.setVisibility(View.GONE);
            mFontDescriptionText.setVisibility(View.GONE);
            return;
        }
        mPickerRadioGroup.setOnCheckedChangeListener((group, checkedId) -> showSettings());
        // check fires the listener set just above, so the first tab is built here; text colour
        // wins over background when both exist.
        mPickerRadioGroup.check(text ? R.id.text_color_picker_radio : R.id.pattern_picker_radio);
    }

    /**
     * Fills the settings list for the checked tab and marks the current photo's choice.
     */
    private void showSettings() {
        ProductItem item = getCurrentItem();
        int checked = mPickerRadioGroup.getCheckedRadioButtonId();
        List<SelectableItem> items = new ArrayList<>();
        // Stays NO_POSITION when the photo's value matches no tile, and then nothing is
        // highlighted.
        int selected = RecyclerView.NO_POSITION;
        mPaletteBar.setVisibility(View.GONE);
        if (checked == R.id.text_color_picker_radio) {
            mFontDescriptionText.setText(translateResource(R.string.lbl_photo_editor_text_color_description));
            for (String color : FontAndColorPalette.getColors()) {
                // The text colour is kept in the item's font field and compared ignoring case, so
                // #ff0000 matches #FF0000.
                if (item != null && color.equalsIgnoreCase(item.getFont())) selected = items.size();
                items.add(new ColorItem(color, false));
            }
        } else if (checked == R.id.font_picker_radio) {
            mFontDescriptionText.setText(translateResource(R.string.lbl_photo_editor_font_description));
            for (String font : FONTS) {
                // The font name is kept in the item's textColor field and must match exactly.
                if (item != null && font.equals(item.getTextColor())) selected = items.size();
                items.add(new FontItem(font));
            }
        } else {
            mFontDescriptionText.setText(translateResource(R.string.lbl_photo_editor_background_description));
            if (productSize.getShapes() != null) {
                for (ProductSize shape : productSize.getShapes()) {
                    // Patterns match on the item's cover; a product colour matches only when there
                    // is no cover and the extra colour is equal ignoring case.
                    if (item != null && shape.equals(item.getCover())) selected = items.size();
                    items.add(new PatternItem(shape));
                }
            }
            if (productSize.getKeys() != null) {
                for (String color : productSize.getKeys()) {
                    if (item != null && item.getCover() == null && color.equalsIgnoreCase(item.getExtra())) selected = items.size();
                    items.add(new ColorItem(color, false));
                }
            }
            // A background colour that matched no product colour counts as custom: the palette
            // tile takes it and is selected, at index items.size() because it is appended next.
            if (selected == RecyclerView.NO_POSITION && item != null && item.getCover() == null && item.getExtra() != null) {
                paletteItem.setColor(item.getExtra());
                paletteItem.setEmpty(false);
                selected = items.size();
            }
            items.add(paletteItem);
        }
        // Every tile is cleared first, including the reused palette tile, which may still be
        // marked from an earlier list; selectPosition then marks the one match.
        for (SelectableItem setting : items) {
            setting.setSelected(false);
        }
        settingsAdapter.setItems(items);
        if (selected != RecyclerView.NO_POSITION) {
            settingsAdapter.selectPosition(selected, false);
        }
    }

    private void onSettingSelected(int position) {
        SelectableItem setting = settingsAdapter.getItem(position);
        // The palette bar is visible only while the palette tile is chosen.
        mPaletteBar.setVisibility(setting instanceof PaletteItem ? View.VISIBLE : View.GONE);
        boolean textColor = mPickerRadioGroup.getCheckedRadioButtonId() == R.id.text_color_picker_radio;
        for (ProductItem item : getEditedItems()) {
            if (setting instanceof FontItem) {
                item.setTextColor(((FontItem) setting).getFontName());
            } else if (setting instanceof ColorItem && textColor) {
                item.setFont(((ColorItem) setting).getColor());
            } else if (setting instanceof ColorItem) {
                item.setCover(null);
                item.setExtra(((ColorItem) setting).getColor());
            } else if (setting instanceof PatternItem) {
                item.setCover(((PatternItem) setting).getProductSize());
                item.setExtra(null);
            } else if (setting instanceof PaletteItem && !paletteItem.isEmpty()) {
                item.setCover(null);
                item.setExtra(paletteItem.getColor());
            }
        }
        // On the text colour tab, and for fonts, only the message text of each cell is redrawn;
        // background choices replace the whole cell.
        refreshShownItems(setting instanceof FontItem || textColor);
    }

    private void onPaletteColorChanged(int color) {
        // The alpha byte is masked off and six hex digits are kept, so 0xFF3366CC becomes #3366CC.
        paletteItem.setColor(String.format("#%06X", 0xFFFFFF & color));
        paletteItem.setEmpty(false);
        settingsAdapter.updatePaletteItem(paletteItem);
        // A palette colour always becomes a custom background and clears any pattern on the edited
        // items.
        for (ProductItem item : getEditedItems()) {
            item.setCover(null);
            item.setExtra(paletteItem.getColor());
        }
        refreshShownItems(false);
    }

    /**
     * The photo shown, or in a pack the pack and all of its prints, which share one look.
     */
    private List<ProductItem> getEditedItems() {
        List<ProductItem> items = new ArrayList<>();
        // The presenter's selected item is listed first, followed by every row of the adapter;
        // outside a pack the list is empty when there is no current photo.
        if (state == PhotoEditorActivityState.STATE_EDIT_PACKS) {
            items.add(getPresenter().getSelectedItem());
            for (int i = 0; i < imagesAdapter.getItemCount(); i++) {
                items.add(imagesAdapter.getItem(i));
            }
        } else if (getCurrentItem() != null) {
            items.add(getCurrentItem());
        }
        return items;
    }

    private void refreshShownItems(boolean text) {
        for (int i = 0; i < imagesAdapter.getItemCount(); i++) {
            // Redraws the same items that getEditedItems returns: every cell in a pack, otherwise
            // only the current one.
            if (state == PhotoEditorActivityState.STATE_EDIT_PACKS || i == currentPosition) {
                if (text) {
                    imagesAdapter.refreshItemText(i, imagesAdapter.getItem(i));
                } else {
                    imagesAdapter.replaceItem(i, imagesAdapter.getItem(i));
                }
            }
        }
    }

    private ProductItem getCurrentItem() {
        // Returns null until setupPhotos has created the adapter.
        return imagesAdapter == null ? null : imagesAdapter.getItem(currentPosition);
    }

    /**
     * The photo the buttons act on: the one shown, or in a pack the pack itself.
     */
    private ProductItem getTargetItem() {
        return state == PhotoEditorActivityState.STATE_EDIT_PACKS ? getPresenter().getSelectedItem() : getCurrentItem();
    }

    private void onCurrentPhotoChanged() {
        ProductItem item = getTargetItem();
        if (item != null) {
            // The label is the translated quantity text, a space, then the page count.
            mButtonQuantity.setText(translateResource(R.string.lbl_photo_editor_quantity) + " " + item.getPageCount());
        }
        // Settings are rebuilt only when the picker is shown, so the highlighted tile follows the
        // new photo.
        if (mPickerRadioGroup.getVisibility() == View.VISIBLE) {
            showSettings();
        }
    }

    private void onKeyboardVisibilityChanged(boolean isOpen) {
        // The scroll view scrolls only while the keyboard is open.
        mScrollView.setScrollingEnabled(isOpen);
        ProductItem item = getCurrentItem();
        // When the keyboard closes with non-empty typed text, that text is recorded for the
        // current position and then cleared, so the same text is not recorded twice.
        if (!isOpen && item != null && typedMessage != null && typedMessage.length() > 0) {
            getPresenter().addToHistory(currentPosition, typedMessage);
            typedMessage = null;
        }
    }

    @Override
    public void showItems(List<ProductItem> items) {
        imagesAdapter.setItems(items);
        // After the first call, the old index is clamped into the new list, so index 5 with 3
        // items becomes 2 and an empty list gives 0; the first call starts at 0.
        int position = positioned ? Math.min(currentPosition, Math.max(0, imagesAdapter.getItemCount() - 1)) : 0;
        // On the first load in the edit-all state the list jumps to the photo the screen was
        // opened for, and an id that is not found (a negative index) falls back to 0.
        if (!positioned && state == PhotoEditorActivityState.STATE_EDIT_ALL) {
            position = Math.max(0, imagesAdapter.indexOfItemId(getPresenter().getSelectedItem().getItemId()));
            mPhotosList.scrollToPosition(position);
        }
        positioned = true;
        currentPosition = position;
        // Labels and settings are refreshed directly for the chosen photo, without waiting for a
        // scroll to settle.
        onCurrentPhotoChanged();
    }

    @Override
    public void showTextAdded(int position, String text) {
        // The history text goes into that item's message field, and a null item is skipped.
        ProductItem item = imagesAdapter.getItem(position);
        if (item != null) {
            item.setBackground(text);
        }
    }

    /**
     * A photo was removed: it leaves the list, and the screen closes when nothing is left.
     */
    @Override
    public void showItem(ProductItem item) {
        imagesAdapter.removeItem(item);
        // A removal in a pack, or of the last photo, ends the screen with RESULT_OK. Otherwise the
        // index is clamped, so removing the last of 4 photos while at index 3 moves to 2.
        if (state == PhotoEditorActivityState.STATE_EDIT_PACKS || imagesAdapter.getItemCount() == 0) {
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }
        currentPosition = Math.min(currentPosition, imagesAdapter.getItemCount() - 1);
        onCurrentPhotoChanged();
    }

    /**
     * Called once the edits are saved.
     */
    @Override
    public void hideLoading() {
        setProgressVisible(false);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // A null list means nothing to save, and back works as usual. Otherwise the blocking
        // container is shown and the screen later closes from hideLoading.
        List<ProductItem> items = getPresenter().getPhotoItems();
        if (items == null) {
            super.onBackPressed();
            return;
        }
        mBlockingContainer.setVisibility(View.VISIBLE);
        getPresenter().saveItems(withSelectedItem(items));
    }

    /**
     * The photo list to save: in a pack, with the pack replaced by its edited copy.
     */
    private List<ProductItem> withSelectedItem(List<ProductItem> items) {
        // Outside a pack the list is returned unchanged; inside one, every entry equivalent to the
        // pack by isEquivalentTo is swapped for the edited instance.
        if (state != PhotoEditorActivityState.STATE_EDIT_PACKS) {
            return items;
        }
        ProductItem selected = getPresenter().getSelectedItem();
        List<ProductItem> result = new ArrayList<>();
        for (ProductItem item : items) {
            result.add(item.isEquivalentTo(selected) ? selected : item);
        }
        return result;
    }

    void onRotateClicked() {
        for (ProductItem item : getEditedItems()) {
            // Rotation is kept in the dpi field in quarter turns that wrap at 360, so 270 becomes
            // 0. Scale returns to 1 and the four offsets to 0, so an earlier crop is dropped.
            item.setDpi((item.getDpi() + 90) % 360);
            item.setScale(1f);
            item.setWidthMm(0);
            item.setHeightMm(0);
            item.setBleed(0);
            item.setMargin(0);
        }
        for (int i = 0; i < imagesAdapter.getItemCount(); i++) {
            if (state == PhotoEditorActivityState.STATE_EDIT_PACKS || i == currentPosition) {
                // Only the image of each edited cell is redrawn.
                imagesAdapter.refreshItemImage(i, imagesAdapter.getItem(i));
            }
        }
    }

    void onQuantityClicked() {
        ProductItem item = getTargetItem();
        if (item != null) {
            // The chosen count comes back in the REQUEST_QUANTITY branch of onActivityResult.
            getNavigator().openScreenForResult(PhotoQuantityActivity.createIntent(this, item), REQUEST_QUANTITY);
        }
    }

    void onApplyToAllClicked() {
        getNavigator().openScreenForResult(PackAlertActivity.createIntent(this,
                state == PhotoEditorActivityState.STATE_EDIT_PACKS, getPresenter().getOrderId()), REQUEST_APPLY_TO_ALL);
    }

    void onRemoveClicked() {
        ProductItem item = getTargetItem();
        getPresenter().removeItem(item);
    }

    void onCropClicked() {
        ProductItem item = getCurrentItem();
        if (item == null) {
            return;
        }
        int contentWidth = (int) imagesAdapter.getContentWidth();
        int contentHeight = (int) imagesAdapter.getContentHeight();
        // The photo counts as turned when index plus rotation is an odd number of quarter turns;
        // for example index 0 with dpi 90 gives 1. Its copies and quantity then swap roles as
        // width and height, and a zero size falls back to the adapter's content size.
        boolean turned = ((item.getIndex() + item.getDpi()) / 90) % 2 == 1;
        int width = turned ? item.getCopies() : item.getQuantity();
        int height = turned ? item.getQuantity() : item.getCopies();
        int[] list = new int[2];
        int[] toolbar = new int[2];
        // The crop screen gets the list's top offset below the toolbar: the list's window y minus
        // the toolbar's window y minus the toolbar height. A scale of 0 is sent as 1.
        mPhotosList.getLocationInWindow(list);
        mToolbar.getLocationInWindow(toolbar);
        getNavigator().openScreenForResult(PhotoCropperActivity.createIntent(this, item.getColor(),
                width > 0 ? width : contentWidth, height > 0 ? height : contentHeight,
                contentHeight, contentWidth, mPhotosList.getHeight(), list[1] - toolbar[1] - mToolbar.getHeight(),
                item.getDpi(), item.getScale() == 0 ? 1f : item.getScale(), item.getWidthMm(), item.getHeightMm()), REQUEST_CROP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CROP && resultCode == Activity.RESULT_OK && data != null) {
            ProductItem item = getCurrentItem();
            if (item != null) {
                // The crop result goes into the item's scale and four offset fields, with missing
                // extras read as scale 1 and offsets 0; only the current cell's image is redrawn.
                item.setScale(data.getFloatExtra("com.pettersonapps.taltaria.extra_scale_factor", 1f));
                item.setWidthMm(data.getIntExtra("com.pettersonapps.taltaria.extra_translate_x", 0));
                item.setHeightMm(data.getIntExtra("com.pettersonapps.taltaria.extra_translate_y", 0));
                item.setBleed(data.getIntExtra("com.pettersonapps.taltaria.extra_translate_bottom_x", 0));
                item.setMargin(data.getIntExtra("com.pettersonapps.taltaria.extra_translate_bottom_y", 0));
                item.setGlossy(true);
                imagesAdapter.refreshItemImage(currentPosition, item);
            }
        } else if (requestCode == REQUEST_QUANTITY && resultCode == Activity.RESULT_OK && data != null) {
            // The quantity reads as 1 when the extra is absent.
            int quantity = data.getIntExtra(PhotoQuantityActivity.EXTRA_QUANTITY, 1);
            // In a pack, the pack's count is set and the presenter's list is applied with the pack
            // swapped in. Otherwise the current photo's count, its edit button and its label are
            // updated.
            if (state == PhotoEditorActivityState.STATE_EDIT_PACKS) {
                getPresenter().getSelectedItem().setPageCount(quantity);
                getPresenter().applyChanges(withSelectedItem(getPresenter().getPhotoItems()));
            } else if (getCurrentItem() != null) {
                getCurrentItem().setPageCount(quantity);
                imagesAdapter.refreshEditButton(currentPosition, getCurrentItem());
                onCurrentPhotoChanged();
            }
        } else if (requestCode == REQUEST_APPLY_TO_ALL && resultCode == 8322) {
            applyLookToAll();
        }
    }

    /**
     * Copies the shown photo's message colour, font and background to every photo of the entry.
     */
    private void applyLookToAll() {
        ProductItem source = getTargetItem();
        List<ProductItem> items = getPresenter().getPhotoItems();
        // Nothing happens when there is no source photo or the presenter has no list.
        if (source == null || items == null) {
            return;
        }
        List<ProductItem> targets = new ArrayList<>(items);
        // The edited items are added so that the adapter's rows and the pack item also get the
        // look; an item that is in both lists is simply set twice.
        targets.addAll(getEditedItems());
        for (ProductItem item : targets) {
            item.setFont(source.getFont());
            item.setTextColor(source.getTextColor());
            item.setCover(source.getCover());
            item.setExtra(source.getExtra());
        }
        imagesAdapter.notifyDataSetChanged();
        // The presenter receives its own list, with the pack swapped in when editing a pack.
        getPresenter().updateItems(withSelectedItem(items));
    }
}
