/*
 * Provides the fixed footer row of the home list. It claims any position holding a
 * ShippingFooterItem and inflates the footer layout with the activity's inflater. On each bind it
 * fills three text views with shipping lines, fetched through the Translator by string resource
 * id. No item data is read, so every footer shows the same text.
 */
package com.taltaria.photoprinting.presentation.ui.home.adapters.footer;

import android.app.Activity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.base.Translator;
import com.taltaria.photoprinting.presentation.ui.home.adapters.base.AdapterDelegate;

import java.util.List;

public class ShippingFooterDelegate extends AdapterDelegate<List<Object>> {

    private Translator translator;
    private LayoutInflater inflater;

    public ShippingFooterDelegate(Activity activity, Translator translator) {
        // The inflater is taken from the activity once, here, and reused for every holder this
        // delegate creates.
        this.inflater = activity.getLayoutInflater();
        this.translator = translator;
    }

    @Override
    protected boolean isForViewType(List<Object> items, int position) {
        return items.get(position) instanceof ShippingFooterItem;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the layout's params are resolved against it.
        return new ShippingFooterViewHolder(inflater.inflate(R.layout.item_home_footer,
                parent, false));
    }

    @Override
    protected void bindViewHolder(List<Object> items,
                                  int position,
                                  RecyclerView.ViewHolder holder,
                                  List<Object> payloads) {
        // This cast relies on the holder having come from this delegate's createViewHolder.
        ShippingFooterViewHolder footerViewHolder = (ShippingFooterViewHolder) holder;

        // The texts are looked up on every bind rather than stored in the holder, so each rebind
        // shows whatever the translator returns at that moment.
        footerViewHolder.freeShippingText.setText(
                translator.translateResource(R.string.lbl_home_free_uk_shipping));

        footerViewHolder.usShippingText.setText(
                translator.translateResource(R.string.lbl_home_express_shipping_for_the_us));

        footerViewHolder.internationalShippingText.setText(
                translator.translateResource(R.string.lbl_home_international_shipping_for_the_rest_of_the_world));
    }

    /**
     * A static nested class, since it needs nothing from the delegate; it only keeps the three
     * text views it finds once, when the row is inflated.
     */
    static class ShippingFooterViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView freeShippingText;
        private AppCompatTextView usShippingText;
        private AppCompatTextView internationalShippingText;

        public ShippingFooterViewHolder(View itemView) {
            super(itemView);

            freeShippingText = itemView.findViewById(R.id.txt_uk_shipping);
            usShippingText = itemView.findViewById(R.id.txt_us_shipping);
            internationalShippingText = itemView.findViewById(R.id.txt_international_shipping);
        }
    }
}
