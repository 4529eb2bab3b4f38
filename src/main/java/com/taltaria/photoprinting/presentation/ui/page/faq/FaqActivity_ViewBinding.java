/*
 * Binds FaqActivity's five view fields to views found by id under a source view, and sets them
 * back to null on unbind. Each lookup is required, so a missing id or a view of the wrong type
 * fails while binding.
 */
package com.taltaria.photoprinting.presentation.ui.page.faq;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;

public class FaqActivity_ViewBinding implements Unbinder {
  private FaqActivity target;

  public FaqActivity_ViewBinding(FaqActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTvTitle'", AppCompatTextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.text_view_description, "field 'mTvDescription'", AppCompatTextView.class);
    target.mRvFaq = Utils.findRequiredViewAsType(source, R.id.recycler_view_faq, "field 'mRvFaq'", RecyclerView.class);
    target.mTvContactUs = Utils.findRequiredViewAsType(source, R.id.text_view_contact_us, "field 'mTvContactUs'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FaqActivity target = this.target;
    // unbind works only once: the target is cleared first, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvDescription = null;
    target.mRvFaq = null;
    target.mTvContactUs = null;
  }
}
