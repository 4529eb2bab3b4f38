/*
 * Renders each ProductRow in the home list as a titled section holding its own nested
 * ProductAdapter. Each holder builds one horizontal ParallaxRecyclerView and adapter when it is
 * created. Binding swaps in the row's products and row index, notifies the nested adapter, then
 * restores scroll. The section title comes from the first product: its category for ordinary
 * products, and its own name and description for gift cards. A scroll listener records the first
 * fully visible card so rebinding returns near that card.
 */
package com.taltaria.photoprinting.presentation.ui.home.adapters.product;

import android.app.Activity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.domain.model.Product;
import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.presentation.ui.base.Translator;
import com.taltaria.photoprinting.presentation.ui.home.adapters.base.AdapterDelegate;
import com.taltaria.photoprinting.presentation.ui.home.adapters.base.parallax_recycler_view.ParallaxRecyclerView;

import java.util.List;

public class ProductSectionAdapter extends AdapterDelegate<List<Object>> {

  private Activity activity;
  private Translator baseView;
  private ProductAdapter.OnProductSelectedListener listener;

  public ProductSectionAdapter(Activity activity, Translator baseView, ProductAdapter.OnProductSelectedListener listener) {
    this.activity = activity;
    this.baseView = baseView;
    this.listener = listener;
  }

  @Override
  protected boolean isForViewType(List<Object> items, int position) {
    // Only ProductRow items are claimed, so other item types in the same list go to other
    // delegates.
    return items.get(position) instanceof ProductRow;
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    View v = LayoutInflater.from(activity).inflate(R.layout.item_home_products_list, parent, false);
    return new ProductListViewHolder(v);
  }

  @Override
  protected void onBindViewHolder(List<Object> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    ProductListViewHolder viewHolder = (ProductListViewHolder) holder;
    ProductRow productRow = (ProductRow) items.get(position);
    // Set before notifying, so clicks on the rebound cards report this row's index.
    viewHolder.productAdapter.setListPosition(position);
    viewHolder.productAdapter.setProducts(productRow.getProducts());
    viewHolder.productAdapter.notifyDataSetChanged();
    // totalRows is the size of the outer list, not the number of products in this row.
    viewHolder.restoreScrollPosition(items.size());

    // Rows must be non-empty: get(0) on an empty product list throws IndexOutOfBoundsException.
    Product product = productRow.getProducts().get(0);
    if (product.getType() == ProductType.PRODUCT) {
      if (product.getCategory() != null) {
        viewHolder.titleView.setText(product.getCategory().getName());
        viewHolder.descriptionView.setText(product.getCategory().getCode());
      }
    } else if (product.getType() == ProductType.GIFTCARD) {
      viewHolder.titleView.setText(product.getName());
      viewHolder.descriptionView.setText(product.getDescription());
    }
  }

  public class ProductListViewHolder extends RecyclerView.ViewHolder {

    private AppCompatTextView titleView;
    private AppCompatTextView descriptionView;
    private ParallaxRecyclerView productsList;
    private ProductAdapter productAdapter;
    /**
     * Updated on every scroll and kept by the holder, not by the row it is bound to.
     */
    private int scrollPosition;

    ProductListViewHolder(View v) {
      super(v);
      productsList = v.findViewById(R.id.products_list);
      titleView = v.findViewById(R.id.txt_products_list_name);
      descriptionView = v.findViewById(R.id.txt_products_list_description);

      // Created with null products, which getItemCount treats as empty until the first bind sets
      // the row's list.
      productAdapter = new ProductAdapter(activity, null, baseView, listener);
      productsList.setHasFixedSize(true);
      productsList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
      productsList.setAdapter(productAdapter);
      productsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          super.onScrolled(recyclerView, dx, dy);
          // findFirstCompletelyVisibleItemPosition returns NO_POSITION (-1) when no card is fully
          // visible, and restoreScrollPosition treats that like 0.
          scrollPosition = ((LinearLayoutManager) productsList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }
      });
    }

    /**
     * With a single outer row it always returns to the start; otherwise it scrolls one card before
     * the recorded one, e.g. 3 goes to 2, while 0 or -1 go to 0.
     */
    void restoreScrollPosition(int totalRows) {
      if (totalRows == 1) {
        productsList.scrollToPosition(0);
      } else {
        productsList.scrollToPosition(scrollPosition > 0 ? scrollPosition - 1 : 0);
      }
    }
  }
}
