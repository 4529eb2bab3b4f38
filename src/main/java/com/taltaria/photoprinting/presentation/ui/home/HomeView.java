/*
 * Declares what a home screen must do so its presenter can drive it: show and hide loading, show
 * an empty state, show an error given as an int, show discounts together with product lists, show
 * a text message, and show a product in two ways.
 */
package com.taltaria.photoprinting.presentation.ui.home;

import com.taltaria.photoprinting.domain.model.Discount;
import com.taltaria.photoprinting.domain.model.Product;
import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

import java.util.List;

public interface HomeView extends RetryableView<HomePresenter> {

    public void showLoading();

    public void hideLoading();

    public void showEmpty();

    public void showError(int message);

    public void showProducts(List<Discount> discounts, List<List<Product>> productLists);

    public void showMessage2(String message);

    public void showSelectedProduct(Product product);

    public void showProduct(Product product);
}
