/*
 * Shows the help page. On a fresh start the presenter loads the page and calls back showFaq. After
 * a restart, the page saved in the bundle under "arg_faq_model" is shown directly. showFaq sets
 * the title, makes the link target inside the description clickable, flattens the categories into
 * a three-level expandable list for FaqAdapter and turns the last category into the contact
 * button. The presenter holds the loaded page, and onSaveInstanceState is the only place where it
 * is written to the bundle.
 */
package com.taltaria.photoprinting.presentation.ui.page.faq;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.model.faq.FaqCategory;
import com.taltaria.photoprinting.presentation.model.faq.FaqLink;
import com.taltaria.photoprinting.presentation.model.faq.FaqPage;
import com.taltaria.photoprinting.presentation.model.faq.FaqSection;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseWindowActivity;
import com.taltaria.photoprinting.presentation.ui.page.faq.adapter.FaqAdapter;

import java.util.ArrayList;
import java.util.List;

public class FaqActivity extends BaseWindowActivity<FaqPresenter> implements FaqView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.text_view_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.text_view_description)
    AppCompatTextView mTvDescription;
    @BindView(R.id.recycler_view_faq)
    RecyclerView mRvFaq;
    @BindView(R.id.text_view_contact_us)
    AppCompatTextView mTvContactUs;

    /**
     * Created once in setupViews and kept; each page shown replaces the adapter's data instead of
     * building a new adapter.
     */
    private FaqAdapter adapter;


    /**
     * The intent carries no extras, because the page is loaded by the presenter rather than passed
     * in.
     */
    public static Intent showAddress(BaseActivity activity) {
        return new Intent(activity, FaqActivity.class);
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
        // This must run before the branch below, because the else branch shows whatever
        // setFaqModel stored here.
        restoreModel(savedInstanceState);
        setupViews();
        // The use case runs on a fresh start or when no page was saved; otherwise the page comes
        // from the bundle.
        if (savedInstanceState == null || !savedInstanceState.containsKey("arg_faq_model")) {
            getPresenter().loadFaq();
        } else {
            showFaq(getPresenter().getFaqModel());
        }
    }

    private void restoreModel(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("arg_faq_model")) {
            getPresenter().setFaqModel(savedInstanceState.getParcelable("arg_faq_model"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getPresenter().getFaqModel() != null) {
            outState.putParcelable("arg_faq_model", getPresenter().getFaqModel());
        }
    }

    private void setupViews() {
        setupTitle();
        adapter = new FaqAdapter();
        // With isFirstOnly false, rows play the scale-in animation every time they are bound, not
        // only on first appearance.
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        adapter.isFirstOnly(false);

        mRvFaq.setNestedScrollingEnabled(false);
        mRvFaq.setAdapter(adapter);
        mRvFaq.setLayoutManager(new LinearLayoutManager(this));
    }

    public void setupTitle() {
        setTitle(translateResource(R.string.lbl_faq_title));
    }

    @Override
    public void showFaq(final FaqPage page) {
        // A null page leaves every view as it was.
        if (page == null) {
            return;
        }
        mTvTitle.setText(page.getTitle());

        final FaqLink link = page.getLink();
        String label = link.getLabel();
        // The label's last character is dropped, so the label must hold at least one character or
        // substring throws.
        mTvDescription.setText(label.substring(0, label.length() - 1));
        // The target text inside the description becomes a green, bold, underlined link whose
        // click sends mail to that same target.
        com.klinker.android.link_builder.Link brush = new com.klinker.android.link_builder.Link(link.getTarget())
                .setTextColor(getResources().getColor(R.color.green_link))
                .setUnderlined(true)
                .setBold(true)
                .setOnClickListener(text -> FaqActivity.this.onLinkClick(link, text));
        com.klinker.android.link_builder.LinkBuilder.on(mTvDescription)
                .addLink(brush)
                .build();

        // Builds the tree for the expandable adapter: each section takes its items as children and
        // each category takes its sections, so a category opens into sections and a section opens
        // into items.
        List<MultiItemEntity> list = new ArrayList<>();
        for (int i = 0; i < page.getCategories().size(); i++) {
            FaqCategory category = (FaqCategory) page.getCategories().get(i);
            List<FaqSection> sections = category.getSections();
            for (int j = 0; j < sections.size(); j++) {
                FaqSection section = sections.get(j);
                section.setSubItems(section.getItems());
            }
            category.setSubItems(sections);
            list.add(category);
        }
        // The last category is left out of the list because it becomes the contact button below.
        // With three categories, two are listed and the third's title goes on mTvContactUs. An
        // empty category list makes this remove throw.
        list.remove(list.size() - 1);// remove contact item
        adapter.setNewData(list);

        final FaqCategory contactsCategory = (FaqCategory) page.getCategories().get(page.getCategories().size() - 1);
        mTvContactUs.setVisibility(View.VISIBLE);
        mTvContactUs.setText(contactsCategory.getTitle());
        // The contact button mails the description link's target; the contact category supplies
        // only the button's text.
        mTvContactUs.setOnClickListener(view -> FaqActivity.this.onContactClick(link, view));
    }

    private void onLinkClick(FaqLink link, String text) {
        sendEmail(link.getTarget());
    }

    private void onContactClick(FaqLink link, View view) {
        sendEmail(link.getTarget());
    }

    /**
     * Opens a mail composer with only the recipient filled in; when no app handles mailto, nothing
     * happens.
     */
    private void sendEmail(String to) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + to));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes with its own exit animation in place of the default back handling.
        finish();
        overridePendingTransition(R.anim.left_to_half_right, R.anim.push_left_to_right);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_faq;
    }

    @Override
    protected int getBackgroundResId() {
        return R.drawable.bg_blue_toolbar_gradient;
    }

}
