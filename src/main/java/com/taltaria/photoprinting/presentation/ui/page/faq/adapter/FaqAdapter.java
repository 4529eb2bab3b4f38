/*
 * Renders the FAQ as a three-level expandable list with its own layout per level: categories at
 * view type 0, sections at 1 and items at 2. convert picks the binder by the holder's view type
 * and casts the entity to match, so each entity must report the type that fits its class. Tapping
 * a category or section expands or collapses its children through the base adapter, then rebinds
 * the tapped row so its look follows the new state.
 */
package com.taltaria.photoprinting.presentation.ui.page.faq.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.model.faq.FaqCategory;
import com.taltaria.photoprinting.presentation.model.faq.FaqItem;
import com.taltaria.photoprinting.presentation.model.faq.FaqSection;

import java.util.ArrayList;

public class FaqAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public FaqAdapter() {
        super(new ArrayList<>());

        // These numbers act as keys: changing one means changing the matching case in convert and
        // the type the entity reports.
        addItemType(0, R.layout.item_faq_section);
        addItemType(1, R.layout.item_faq_content);
        addItemType(2, R.layout.item_faq_inner_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                bindSection(helper, (FaqCategory) item);
                break;

            case 1:
                bindSubSection(helper, (FaqSection) item);
                break;

            case 2:
                bindContent(helper, (FaqItem) item);
                break;
        }
    }

    private void bindSection(BaseViewHolder helper, final FaqCategory item) {
        // Expanded categories get the top background, the down arrow and the green title;
        // collapsed ones get the full background, the right arrow and the grey title.
        helper.setBackgroundRes(R.id.linear_layout_section, item.isExpanded() ? R.drawable.bg_faq_top : R.drawable.bg_faq_full);
        helper.setImageResource(R.id.image_view_section_arrow, item.isExpanded() ? R.drawable.ic_arr_down : R.drawable.ic_arr_right);
        helper.setText(R.id.text_view_section_title, item.getTitle());
        helper.setTextColor(R.id.text_view_section_title, item.isExpanded() ?
                mContext.getResources().getColor(R.color.green_text_expanded) :
                mContext.getResources().getColor(R.color.dark_grey_text_collapsed));

        // The listener is replaced on each bind and reads the position only when clicked, because
        // expanding other groups shifts rows after binding.
        helper.itemView.setOnClickListener(view -> onSectionClick(helper, item, view));
    }

    private void onSectionClick(BaseViewHolder helper, FaqCategory section, View view) {
        // Expanding or collapsing inserts or removes rows only below this one, so the same
        // position is rebound afterwards to show the new state.
        int position = helper.getAdapterPosition();
        if (section.isExpanded()) {
            collapse(position);
            notifyItemChanged(helper.getAdapterPosition());
        } else {
            expand(position);
            notifyItemChanged(helper.getAdapterPosition());
        }
    }

    private void bindSubSection(BaseViewHolder helper, final FaqSection item) {
        // The divider shows for sections that aren't pinned and hides for pinned ones.
        helper.setGone(R.id.divider, !item.isPinned());
        // Only a highlighted section that is collapsed gets the bottom background; every other
        // section gets the sides background.
        helper.setBackgroundRes(R.id.linear_layout_content, (!item.isHighlighted() || item.isExpanded()) ? R.drawable.bg_faq_sides : R.drawable.bg_faq_bottom);
        helper.setText(R.id.text_view_content_title, item.getTitle());
        helper.setTextColor(R.id.text_view_content_title, item.isExpanded() ?
                mContext.getResources().getColor(R.color.green_text_expanded) :
                mContext.getResources().getColor(R.color.dark_grey_text_collapsed));

        helper.itemView.setOnClickListener(view -> onContentClick(helper, item, view));
    }

    private void onContentClick(BaseViewHolder helper, FaqSection section, View view) {
        int position = helper.getAdapterPosition();
        if (section.isExpanded()) {
            collapse(position);
            notifyItemChanged(helper.getAdapterPosition());
        } else {
            expand(position);
            notifyItemChanged(helper.getAdapterPosition());
        }
    }

    private void bindContent(BaseViewHolder helper, final FaqItem item) {
        helper.setBackgroundRes(R.id.linear_layout_inner_content, item.isRead() ? R.drawable.bg_faq_bottom : R.drawable.bg_faq_sides);
        // SIMPLE hides both the number and the check, NUMBERED shows only the number as the
        // position plus a dot (position 3 shows "3."), and CHECKED shows only the check. Any other
        // type leaves both views as a recycled holder last set them.
        switch (item.getType()) {
            case SIMPLE:
                helper.setGone(R.id.text_view_inner_content_number, false);
                helper.setGone(R.id.image_view_inner_content_check, false);
                break;
            case NUMBERED:
                helper.setGone(R.id.text_view_inner_content_number, true);
                helper.setText(R.id.text_view_inner_content_number, String.valueOf(item.getPosition()) + ".");
                helper.setGone(R.id.image_view_inner_content_check, false);
                break;
            case CHECKED:
                helper.setGone(R.id.text_view_inner_content_number, false);
                helper.setGone(R.id.image_view_inner_content_check, true);
                break;
            default:
                break;
        }
        helper.setText(R.id.text_view_inner_content_text, item.getText());
    }

}
