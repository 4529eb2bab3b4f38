/*
 * Binds PhotoEditorActivity's widget fields to views found under a root view and wires five
 * buttons to the activity's click handlers. The constructor looks up each required view by id,
 * checks its class, and stores it on the activity; views that have handlers are also kept here so
 * that unbind can detach them. unbind reverses all of this once: it clears the activity's fields
 * and the listeners and forgets the activity, so a second call throws.
 */
package com.taltaria.photoprinting.presentation.ui.photo_editor;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.view.LockableScrollView;
import com.taltaria.photoprinting.presentation.ui.view.PaletteBar;

public class PhotoEditorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses its null state to detect a
   * repeat call.
   */
  private PhotoEditorActivity target;

  /**
   * This field and the four below are kept only so that unbind can remove their listeners. Rotate,
   * quantity and apply-to-all are also stored on the activity; remove and crop are not.
   */
  private View viewRotate;

  private View viewQuantity;

  private View viewApplyToAll;

  private View viewRemove;

  private View viewCrop;

  /**
   * Any id missing from source, or a view of an unexpected class, makes the lookup throw with the
   * quoted field or method description in its message. The layout must therefore contain every id
   * used here.
   */
  public PhotoEditorActivity_ViewBinding(final PhotoEditorActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSettingsList = Utils.findRequiredViewAsType(source, R.id.settings_list, "field 'mSettingsList'", RecyclerView.class);
    target.mPickerRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mPickerRadioGroup'", RadioGroup.class);
    target.mTextColorPickerRadio = Utils.findRequiredViewAsType(source, R.id.text_color_picker_radio, "field 'mTextColorPickerRadio'", RadioButton.class);
    target.mFontPickerRadio = Utils.findRequiredViewAsType(source, R.id.font_picker_radio, "field 'mFontPickerRadio'", RadioButton.class);
    target.mPatternPickerRadio = Utils.findRequiredViewAsType(source, R.id.pattern_picker_radio, "field 'mPatternPickerRadio'", RadioButton.class);
    target.mFontDescriptionText = Utils.findRequiredViewAsType(source, R.id.text_font_description, "field 'mFontDescriptionText'", TextView.class);
    target.mBottomToolbar = Utils.findRequiredViewAsType(source, R.id.bottom_toolbar, "field 'mBottomToolbar'", RelativeLayout.class);
    target.mListContainer = Utils.findRequiredViewAsType(source, R.id.container_list, "field 'mListContainer'", RelativeLayout.class);
    // The view is found once and then cast because it serves both as a field and as a click
    // source, so the description names both.
    view = Utils.findRequiredView(source, R.id.button_rotate, "field 'mRotateButton' and method 'onRotateClicked'");
    target.mRotateButton = Utils.castView(view, R.id.button_rotate, "field 'mRotateButton'", ImageButton.class);
    viewRotate = view;
    // Clicks are debounced so that rapid repeats are dropped. The anonymous listener holds target,
    // which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRotateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_quantity, "field 'mButtonQuantity' and method 'onQuantityClicked'");
    target.mButtonQuantity = Utils.castView(view, R.id.button_quantity, "field 'mButtonQuantity'", AppCompatButton.class);
    viewQuantity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuantityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_apply_to_all, "field 'mButtonApplyToAll' and method 'onApplyToAllClicked'");
    target.mButtonApplyToAll = Utils.castView(view, R.id.button_apply_to_all, "field 'mButtonApplyToAll'", AppCompatButton.class);
    viewApplyToAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyToAllClicked();
      }
    });
    target.mPaletteBar = Utils.findRequiredViewAsType(source, R.id.palette_bar, "field 'mPaletteBar'", PaletteBar.class);
    target.mBlockingContainer = Utils.findRequiredViewAsType(source, R.id.blocking_container, "field 'mBlockingContainer'", RelativeLayout.class);
    // Taken as a plain View, so no class check is made for this one.
    target.mScrollContainer = Utils.findRequiredView(source, R.id.scroll_container, "field 'mScrollContainer'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", LockableScrollView.class);
    target.mPhotosList = Utils.findRequiredViewAsType(source, R.id.pager_images, "field 'mPhotosList'", RecyclerView.class);
    // Remove and crop have no field on the activity; only their click handlers are bound.
    view = Utils.findRequiredView(source, R.id.button_remove, "method 'onRemoveClicked'");
    viewRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_crop, "method 'onCropClicked'");
    viewCrop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCropClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a second unbind throws IllegalStateException
    // instead of working on cleared fields.
    PhotoEditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from keeping views alive after unbinding.
    target.mToolbar = null;
    target.mSettingsList = null;
    target.mPickerRadioGroup = null;
    target.mTextColorPickerRadio = null;
    target.mFontPickerRadio = null;
    target.mPatternPickerRadio = null;
    target.mFontDescriptionText = null;
    target.mBottomToolbar = null;
    target.mListContainer = null;
    target.mRotateButton = null;
    target.mButtonQuantity = null;
    target.mButtonApplyToAll = null;
    target.mPaletteBar = null;
    target.mBlockingContainer = null;
    target.mScrollContainer = null;
    target.mScrollView = null;
    target.mPhotosList = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // activity and would keep it reachable from its view.
    viewRotate.setOnClickListener(null);
    viewRotate = null;
    viewQuantity.setOnClickListener(null);
    viewQuantity = null;
    viewApplyToAll.setOnClickListener(null);
    viewApplyToAll = null;
    viewRemove.setOnClickListener(null);
    viewRemove = null;
    viewCrop.setOnClickListener(null);
    viewCrop = null;
  }
}
