/*
 * Looks up the toolbar and the recycler view in the given root view by their IDs and stores them
 * in the activity's fields. The lookup fails if a view is missing or has the wrong type. unbind
 * nulls those fields and forgets the target.
 */
package com.taltaria.photoprinting.presentation.ui.page.terms_privacy;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;

public class TermsPrivacyActivity_ViewBinding implements Unbinder {
  private TermsPrivacyActivity target;

  public TermsPrivacyActivity_ViewBinding(TermsPrivacyActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvTermsPrivacy = Utils.findRequiredViewAsType(source, R.id.recycler_view_terms_privacy, "field 'mRvTermsPrivacy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TermsPrivacyActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvTermsPrivacy = null;
  }
}
