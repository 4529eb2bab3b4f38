/*
 * Drives the home screen: it loads product groups, then discounts, and shows them together only
 * when both have arrived. It also tracks whether the basket has items and turns taps into
 * navigation calls on HomeView. ProductGroupsSubscriber stores the groups and only then starts the
 * discount load, so productGroups is set before CategoriesSubscriber uses it. Every subscriber
 * callback that touches the view checks isViewAttached first. hasBasketItems, updated from the
 * basket subscription, gates openBasketIfAvailable.
 */
package com.taltaria.photoprinting.presentation.ui.home;

import com.taltaria.photoprinting.domain.usecase.group.FeaturedGroupsLoader;
import com.taltaria.photoprinting.domain.usecase.group.ProductGroupsLoader;
import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.domain.model.Discount;
import com.taltaria.photoprinting.domain.model.Product;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;
import com.taltaria.photoprinting.usecase.impl.CompletableFlagUseCase;
import com.taltaria.photoprinting.usecase.impl.MaybeAllUseCase;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeView>
{
    private final ProductGroupsLoader productGroupsUseCase;
    private final FeaturedGroupsLoader categoriesUseCase;
    private final MaybeAllUseCase basketItemsUseCase;
    private final CompletableFlagUseCase preferencesUseCase;

    /**
     * Set by the product-group load and read when discounts arrive; null until then.
     */
    private List<List<Product>> productGroups;
    private List<Discount> categories;

    /**
     * True when the latest attached basket emission was non-empty; false before any emission.
     */
    private boolean hasBasketItems;

    public HomePresenter(MaybeAllUseCase basketItemsUseCase, ProductGroupsLoader productGroupsUseCase, FeaturedGroupsLoader categoriesUseCase, CompletableFlagUseCase preferencesUseCase)
    {
        this.basketItemsUseCase = basketItemsUseCase;
        this.productGroupsUseCase = productGroupsUseCase;
        this.categoriesUseCase = categoriesUseCase;
        this.preferencesUseCase = preferencesUseCase;
    }

    public void loadProductGroups()
    {
        addDisposable((io.reactivex.disposables.Disposable) productGroupsUseCase.execute(new ProductGroupsSubscriber()));
    }

    public void observeBasketCount()
    {
        addDisposable((io.reactivex.disposables.Disposable) basketItemsUseCase.execute(new BasketCountSubscriber()));
    }

    private void loadCategories()
    {
        addDisposable((io.reactivex.disposables.Disposable) categoriesUseCase.execute(new CategoriesSubscriber()));
    }

    /**
     * hideLoading on the view opens the side menu.
     */
    public void openSideMenu()
    {
        getView().hideLoading();
    }

    /**
     * Uses the last known basket state, so a tap before any emission is ignored.
     */
    public void openBasketIfAvailable()
    {
        if (hasBasketItems)
        {
            getView().showEmpty();
        }
    }

    /**
     * Copies the discount code through showMessage2, then confirms it with the toast from
     * showLoading.
     */
    public void onCategoryClicked(Discount discount)
    {
        getView().showMessage2(discount.getCode());
        getView().showLoading();
    }

    /**
     * Only PRODUCT and GIFTCARD are handled; any other type, including null, throws
     * RuntimeException.
     */
    public void onProductClicked(Product product)
    {
        if(product.getType() == ProductType.PRODUCT)
        {
            getView().showProduct(product);
        }

        else if(product.getType() == ProductType.GIFTCARD)
        {
            getView().showSelectedProduct(product);
        }

        else
        {
            throw new RuntimeException("Unknown product type");
        }
    }

    public void setSmileEnabled(boolean enabled)
    {
        // setFlag must come before execute so the run stores the new value; completion and errors
        // are both ignored.
        preferencesUseCase.setFlag(enabled);

        addDisposable((io.reactivex.disposables.Disposable) preferencesUseCase.execute(new io.reactivex.observers.DisposableCompletableObserver()
        {
            @Override
            public void onComplete()
            {

            }

            @Override
            public void onError(Throwable e)
            {

            }
        }));
    }

    private class ProductGroupsSubscriber extends io.reactivex.observers.DisposableObserver
    {
        @Override
        public void onNext(Object value)
        {
            // Unchecked cast: the value must be the list of product lists.
            onProductGroupsLoaded((List<List<Product>>) value);
        }

        @Override
        public void onError(Throwable e)
        {
            // On failure the discount load never starts, so showProducts is not called for this
            // attempt.
            e.printStackTrace();

            if (!isViewAttached())
            {
                return;
            }

            getView().setProgressVisible(false);
        }

        @Override
        public void onComplete()
        {

        }

        /**
         * Runs when the subscription begins, before any item, to show progress.
         */
        @Override
        protected void onStart()
        {
            if (!isViewAttached())
            {
                return;
            }

            getView().setProgressVisible(true);
        }

        public void onProductGroupsLoaded(List<List<Product>> productGroups)
        {
            if(!isViewAttached())
            {
                return;
            }

            // Progress is hidden here and shown again by CategoriesSubscriber.onStart for the
            // second load.
            getView().setProgressVisible(false);

            HomePresenter.this.productGroups = productGroups;

            // Starting the discount load only after storing the groups guarantees productGroups is
            // non-null when showProducts runs.
            loadCategories();
        }
    }

    private class CategoriesSubscriber extends io.reactivex.observers.DisposableObserver
    {
        @Override
        public void onNext(Object value)
        {
            onCategoriesLoaded((List<Discount>) value);
        }

        @Override
        public void onError(Throwable e)
        {
            e.printStackTrace();

            if (!isViewAttached())
            {
                return;
            }

            getView().setProgressVisible(false);
        }

        @Override
        public void onComplete()
        {

        }

        @Override
        protected void onStart()
        {
            if (!isViewAttached())
            {
                return;
            }

            getView().setProgressVisible(true);
        }

        public void onCategoriesLoaded(List<Discount> categories)
        {
            if(!isViewAttached())
            {
                return;
            }

            getView().setProgressVisible(false);

            HomePresenter.this.categories = categories;

            getView().showProducts(HomePresenter.this.categories, HomePresenter.this.productGroups);
        }
    }

    private class BasketCountSubscriber extends io.reactivex.observers.DisposableObserver
    {
        @Override
        public void onNext(Object value)
        {
            onBasketLoaded((List<Order>) value);
        }

        @Override
        public void onError(Throwable e)
        {
            e.printStackTrace();
        }

        @Override
        public void onComplete()
        {

        }

        /**
         * The badge gets items.size(), and the flag is true exactly when the size is above 0: two
         * orders set it true and an empty list sets it false. When the view is detached the
         * emission is dropped entirely, so hasBasketItems keeps its previous value.
         */
        public void onBasketLoaded(List<Order> items)
        {
            if (!isViewAttached())
            {
                return;
            }

            getView().showError(items.size());

            if (items.size() > 0)
            {
                hasBasketItems = true;
            }

            else
            {
                hasBasketItems = false;
            }
        }
    }
}
