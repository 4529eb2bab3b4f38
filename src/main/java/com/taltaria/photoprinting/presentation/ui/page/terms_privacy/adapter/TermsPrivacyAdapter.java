/*
 * Turns LegalItem entries into list rows using one of three layouts chosen by item type: 0 is a
 * header showing only the title, 1 is plain text and 2 is checked text. For types 1 and 2,
 * bindText shows the title. When the item has a body, that body text within the title becomes a
 * green, bold, underlined link. Tapping the link opens an email composer addressed to the body.
 * Every entry must be a LegalItem, because convert casts each one.
 */
package com.taltaria.photoprinting.presentation.ui.page.terms_privacy.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;

import com.klinker.android.link_builder.LinkBuilder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.model.legal.LegalItem;

import java.util.ArrayList;

public class TermsPrivacyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public TermsPrivacyAdapter() {
        // The adapter starts empty. The activity supplies the rows later through setNewData.
        super(new ArrayList<>());
        addItemType(0, R.layout.item_terms_privacy_header);
        addItemType(1, R.layout.item_terms_privacy_simple);
        addItemType(2, R.layout.item_terms_privacy_checked);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity multiItem) {
        LegalItem item = (LegalItem) multiItem;
        // The row type comes from each item's item type. A value other than 0, 1 or 2 binds
        // nothing.
        switch (holder.getItemViewType()) {
            case 0:
                holder.setText(R.id.text_view_header, item.getTitle());
                break;
            case 1:
                bindText(item, holder, R.id.text_view_simple_text);
                break;
            case 2:
                bindText(item, holder, R.id.text_view_checked_text);
                break;
        }
    }

    private void bindText(LegalItem item, BaseViewHolder holder, int id) {
        // The TextView itself is fetched because LinkBuilder needs it to attach the link.
        AppCompatTextView textView = holder.itemView.findViewById(id);
        textView.setText(item.getTitle());
        // A null or empty body leaves the row as plain title text with no link.
        if (item.getBody() == null || item.getBody().isEmpty()) {
            return;
        }

        // Drops the last character when the text does not end with the linked part
        if (!item.getTitle().endsWith(item.getBody())) {
            // For example, with the title "Write to X." and the body "X", the title does not end
            // with "X", so "Write to X" is shown and the link still matches "X".
            textView.setText(item.getTitle().substring(0, item.getTitle().length() - 1));
        }

        // The link is defined by its text, so it attaches where the body appears in the text
        // shown.
        com.klinker.android.link_builder.Link builder = new com.klinker.android.link_builder.Link(item.getBody())
                .setTextColor(mContext.getResources().getColor(R.color.green_link))
                .setUnderlined(true)
                .setBold(true)
                .setOnClickListener(s -> onLinkClicked(item, s));
        // Has to run after the text is set, because the link is applied to the text currently in
        // the view.
        LinkBuilder.on(textView)
                .addLink(builder)
                .build();
    }

    /**
     * The email address is the item's body, not the clicked text passed in.
     */
    private void onLinkClicked(LegalItem item, String text) {
        sendEmail(item.getBody());
    }

    private void sendEmail(String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + email));
        // Starts the email app only when one can handle mailto. Otherwise the tap does nothing
        // instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            mContext.startActivity(intent);
        }
    }
}
