/*
 * Shows either the terms-and-conditions page or the privacy-policy page as a scrolling list. The
 * page type comes from the launching intent built by newIntent, and a value saved across
 * recreation overrides it. The presenter holds both the page type and the last loaded content.
 * onCreate copies restored values into the presenter, sets the title and the list adapter, then
 * either starts a load or shows the content it kept. Results come back through
 * showTermsConditions, and onSaveInstanceState writes both presenter values out again so the next
 * onCreate can find them.
 */
package com.taltaria.photoprinting.presentation.ui.page.terms_privacy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.enums.PageType;
import com.taltaria.photoprinting.presentation.model.legal.LegalContent;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseWindowActivity;
import com.taltaria.photoprinting.presentation.ui.page.terms_privacy.adapter.TermsPrivacyAdapter;

import java.util.ArrayList;
import java.util.List;

public class TermsPrivacyActivity extends BaseWindowActivity<TermsPrivacyPresenter> implements TermsPrivacyView {

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.recycler_view_terms_privacy) RecyclerView mRvTermsPrivacy;

    private TermsPrivacyAdapter adapter;

    /**
     * The page type travels as a Serializable extra under the same key that restoreState reads. A
     * renamed key on either side leaves the presenter without a page type.
     */
    public static Intent newIntent(BaseActivity context, PageType pageType) {
        Intent intent = new Intent(context, TermsPrivacyActivity.class);
        intent.putExtra("com.example.taltaria.address_extra", pageType);
        return intent;
    }

    @Override
    protected void initViews() {
        // Wires this activity's dependencies through the component, including the presenter that
        // getPresenter returns.
        getComponent().inject(this);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected int getBackgroundResId() {
        return R.drawable.bg_blue_toolbar_gradient;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setupViews, because updateTitle reads the page type from the presenter.
        // In the other order the title would not be set.
        restoreState(savedInstanceState);
        setupViews();
        // A fresh launch fetches the content; after recreation the terms restored into the
        // presenter are shown instead, so no reload happens. If none were saved, the content is
        // fetched again.
        if (savedInstanceState == null || getPresenter().getTerms() == null) {
            getPresenter().loadTerms();
        } else {
            showTermsConditions(getPresenter().getTerms());
        }
    }

    /**
     * The intent extra is applied first and the saved bundle second, so a saved page type wins
     * over the launch value.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (getIntent() != null && getIntent().hasExtra("com.example.taltaria.address_extra")) {
            getPresenter().setPageType((PageType) getIntent().getSerializableExtra("com.example.taltaria.address_extra"));
        }
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("arg_page_type")) {
                getPresenter().setPageType((PageType) savedInstanceState.getSerializable("arg_page_type"));
            }
            if (savedInstanceState.containsKey("arg_terms_conditions_model")) {
                getPresenter().setTerms(savedInstanceState.getParcelable("arg_terms_conditions_model"));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getPresenter().getPageType() != null) {
            outState.putSerializable("arg_page_type", getPresenter().getPageType());
        }
        // Only content that has already loaded is saved. A recreation before the load finishes
        // therefore goes through loadTerms again.
        if (getPresenter().getTerms() != null) {
            outState.putParcelable("arg_terms_conditions_model", getPresenter().getTerms());
        }
    }

    private void setupViews() {
        updateTitle();
        adapter = new TermsPrivacyAdapter();
        mRvTermsPrivacy.setAdapter(adapter);
        mRvTermsPrivacy.setLayoutManager(new LinearLayoutManager(this));
    }

    private void updateTitle() {
        // A null or unlisted page type matches neither branch and leaves the title unchanged.
        if (getPresenter().getPageType() == PageType.TERMS_CONDITIONS) {
            setTitle(translateResource(R.string.lbl_terms_conditions_title));
        } else if (getPresenter().getPageType() == PageType.PRIVACY_POLICY) {
            setTitle(translateResource(R.string.lbl_privacy_policy_title));
        }
    }

    @Override
    public void showTermsConditions(LegalContent terms) {
        // A null result is ignored, so whatever the list already shows stays in place.
        if (terms == null) {
            return;
        }

        // The items are copied into a new list typed for the adapter. The adapter casts each entry
        // back to LegalItem when it binds a row.
        List<MultiItemEntity> items = new ArrayList<MultiItemEntity>();
        items.addAll(terms.getItems());
        adapter.setNewData(items);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the custom exit animation replaces the default one.
        overridePendingTransition(R.anim.left_to_half_right, R.anim.push_left_to_right);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_terms_privacy;
    }
}
