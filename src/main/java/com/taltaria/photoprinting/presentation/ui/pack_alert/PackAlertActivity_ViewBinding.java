/*
 * Connects PackAlertActivity's annotated fields and click handlers to the views in its layout
 * using ButterKnife, and undoes that on unbind. The constructor looks up each required view by id
 * and casts it to the field's type. For the five buttons it also attaches a debouncing click
 * listener that calls the matching handler on the activity. The button views are kept in this
 * object's own fields so unbind can remove their listeners later. unbind may be called only once;
 * it clears both the activity's fields and the stored views.
 */
package com.taltaria.photoprinting.presentation.ui.pack_alert;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;

public class PackAlertActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which also marks that the bindings are gone.
   */
  private PackAlertActivity target;

  private View viewApplyToThePack;

  private View viewApplyToAllPack;

  private View viewCancelPack;

  private View viewApplyToAllPhotos;

  private View viewCancelPhotos;

  /**
   * A view that is missing from the layout, or has the wrong type, makes the lookup throw with the
   * quoted field text in the message, so the layout must contain all eleven ids.
   */
  public PackAlertActivity_ViewBinding(final PackAlertActivity target, View source) {
    this.target = target;

    // This variable is reused for each button: the view is found as a plain View, cast for the
    // field, kept for unbind, and then given its listener.
    View view;
    target.mCardPack = Utils.findRequiredViewAsType(source, R.id.card_pack, "field 'mCardPack'", CardView.class);
    target.mCardPhotos = Utils.findRequiredViewAsType(source, R.id.card_photos, "field 'mCardPhotos'", CardView.class);
    target.mTextTitlePack = Utils.findRequiredViewAsType(source, R.id.text_title_pack, "field 'mTextTitlePack'", AppCompatTextView.class);
    target.mTextTitlePhotos = Utils.findRequiredViewAsType(source, R.id.text_title_photos, "field 'mTextTitlePhotos'", AppCompatTextView.class);
    target.mTextOverrideChangesPack = Utils.findRequiredViewAsType(source, R.id.text_override_changes_pack, "field 'mTextOverrideChangesPack'", AppCompatTextView.class);
    target.mTextOverrideChangesPhotos = Utils.findRequiredViewAsType(source, R.id.text_override_changes_photos, "field 'mTextOverrideChangesPhotos'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.button_apply_to_the_pack, "field 'mButtonApplyToThePack' and method 'onApplyToThePackClick'");
    target.mButtonApplyToThePack = Utils.castView(view, R.id.button_apply_to_the_pack, "field 'mButtonApplyToThePack'", AppCompatButton.class);
    viewApplyToThePack = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // cannot call the handler, and with it setResult and finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyToThePackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_apply_to_all_pack, "field 'mButtonApplyToAllPack' and method 'onApplyToAllPackClick'");
    target.mButtonApplyToAllPack = Utils.castView(view, R.id.button_apply_to_all_pack, "field 'mButtonApplyToAllPack'", AppCompatButton.class);
    viewApplyToAllPack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyToAllPackClick();
      }
    });
    // Both cancel buttons route to the same onCancelClick handler.
    view = Utils.findRequiredView(source, R.id.button_cancel_pack, "field 'mButtonCancelPack' and method 'onCancelClick'");
    target.mButtonCancelPack = Utils.castView(view, R.id.button_cancel_pack, "field 'mButtonCancelPack'", AppCompatButton.class);
    viewCancelPack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_apply_to_all_photos, "field 'mButtonApplyToAllPhotos' and method 'onApplyToAllPhotosClick'");
    target.mButtonApplyToAllPhotos = Utils.castView(view, R.id.button_apply_to_all_photos, "field 'mButtonApplyToAllPhotos'", AppCompatButton.class);
    viewApplyToAllPhotos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyToAllPhotosClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel_photos, "field 'mButtonCancelPhotos' and method 'onCancelClick'");
    target.mButtonCancelPhotos = Utils.castView(view, R.id.button_cancel_photos, "field 'mButtonCancelPhotos'", AppCompatButton.class);
    viewCancelPhotos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind hits the
    // guard and throws IllegalStateException instead of clearing twice.
    PackAlertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardPack = null;
    target.mCardPhotos = null;
    target.mTextTitlePack = null;
    target.mTextTitlePhotos = null;
    target.mTextOverrideChangesPack = null;
    target.mTextOverrideChangesPhotos = null;
    target.mButtonApplyToThePack = null;
    target.mButtonApplyToAllPack = null;
    target.mButtonCancelPack = null;
    target.mButtonApplyToAllPhotos = null;
    target.mButtonCancelPhotos = null;

    // The listeners are removed from the stored views so those views no longer reach the activity
    // through their anonymous listener classes.
    viewApplyToThePack.setOnClickListener(null);
    viewApplyToThePack = null;
    viewApplyToAllPack.setOnClickListener(null);
    viewApplyToAllPack = null;
    viewCancelPack.setOnClickListener(null);
    viewCancelPack = null;
    viewApplyToAllPhotos.setOnClickListener(null);
    viewApplyToAllPhotos = null;
    viewCancelPhotos.setOnClickListener(null);
    viewCancelPhotos = null;
  }
}
