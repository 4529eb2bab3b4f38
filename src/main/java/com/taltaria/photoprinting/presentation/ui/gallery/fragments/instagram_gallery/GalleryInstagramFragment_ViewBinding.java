/*
 * Binds the fragment's view fields to views in its inflated layout and connects the login button's
 * click to onLoginButtonClick. unbind reverses both steps and clears the fields.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.fragments.instagram_gallery;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;

public class GalleryInstagramFragment_ViewBinding implements Unbinder {
  private GalleryInstagramFragment mTarget;

  private View mLoginButtonView;

  public GalleryInstagramFragment_ViewBinding(GalleryInstagramFragment target, View source) {
    mTarget = target;

    // Each lookup is required. A missing id or the wrong view type throws while binding, and the
    // quoted field name appears in the message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_gallery, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutPlaceholder = Utils.findRequiredViewAsType(source, R.id.layout_placeholder, "field 'mLayoutPlaceholder'", LinearLayout.class);
    target.mTextAccessDescription = Utils.findRequiredViewAsType(source, R.id.text_access_description, "field 'mTextAccessDescription'", AppCompatTextView.class);
    target.mTextButtonLogin = Utils.findRequiredViewAsType(source, R.id.text_button_login, "field 'mTextButtonLogin'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_login, "method 'onLoginButtonClick'");
    mLoginButtonView = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive before it is
    // re-enabled, so a fast double tap calls onLoginButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    GalleryInstagramFragment target = mTarget;
    // mTarget doubles as the bound flag, so a second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.mWebView = null;
    target.mRecyclerView = null;
    target.mLayoutPlaceholder = null;
    target.mTextAccessDescription = null;
    target.mTextButtonLogin = null;

    // The click listener is removed so the button no longer references the fragment.
    mLoginButtonView.setOnClickListener(null);
    mLoginButtonView = null;
  }
}
