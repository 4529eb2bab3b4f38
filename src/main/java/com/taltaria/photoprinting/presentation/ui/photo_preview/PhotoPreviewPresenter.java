/*
 * Holds the state of one preview session and turns it into view calls: the product, its size, the
 * order properties, an optional existing basket item and the loaded photos. loadProduct loads the
 * photos through a keyed use case. onBasketItemLoaded stores them, and updateView prices them and
 * pushes the summary and grid to the view. Adding to the cart either updates the existing basket
 * item or inserts new order properties; after an insert, the returned id is stamped on each photo
 * before the view closes. printCount is shared mutable state, recounted from the photos' page
 * counts by calculatePrice and updatePrintCount.
 */
package com.taltaria.photoprinting.presentation.ui.photo_preview;

import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.domain.model.OrderItem;
import com.taltaria.photoprinting.usecase.base.CompletableErrorHandler;
import com.taltaria.photoprinting.usecase.impl.CompletableItemUseCase;
import com.taltaria.photoprinting.usecase.impl.MaybeRequestUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoByKeyUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoListDeleteUseCase;
import com.taltaria.photoprinting.presentation.enums.ProductFinish;
import com.taltaria.photoprinting.presentation.model.CanvasSpec;
import com.taltaria.photoprinting.presentation.model.GeoLocation;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.model.ProductDetails;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.model.upload.OrderUploadBundle;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.utils.PreferredItemFinder;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewPresenter extends BasePresenter<PhotoPreviewView> {
    private final PhotoByKeyUseCase loadBasketItemUseCase;
    private final MaybeRequestUseCase addToBasketUseCase;
    private final CompletableItemUseCase updateBasketItemUseCase;
    private final PhotoListDeleteUseCase updateImagesUseCase;
    private ProductDetails product;
    private CanvasSpec productSize;
    /**
     * Created by setBasketItem or passed in through setProperties; setFinish and onAddToCartClick
     * need it to be set first.
     */
    private OrderItem properties;
    private Order basketItem;
    /**
     * Null until the first load finishes or fails; the error path sets an empty list so the
     * counting loops have something to iterate.
     */
    private List<ProductItem> images;
    /**
     * Seeded from the basket item's quantity, recounted from page counts while pricing, and
     * written back as quantity or copies when saving.
     */
    private int printCount = 0;
    public PhotoPreviewPresenter(PhotoByKeyUseCase loadBasketItemUseCase, MaybeRequestUseCase addToBasketUseCase, CompletableItemUseCase updateBasketItemUseCase, PhotoListDeleteUseCase updateImagesUseCase) {
        this.loadBasketItemUseCase = loadBasketItemUseCase;
        this.addToBasketUseCase = addToBasketUseCase;
        this.updateBasketItemUseCase = updateBasketItemUseCase;
        this.updateImagesUseCase = updateImagesUseCase;
    }

    public ProductDetails getProduct() {
        return product;
    }

    public CanvasSpec getProductSize() {
        return productSize;
    }

    public void loadProduct(ProductDetails product, CanvasSpec productSize) {
        this.product = product;
        this.productSize = productSize;
        // With no basket item, the key is 0; the observer handles progress and stores whatever
        // list comes back.
        long basketItemId = basketItem != null ? basketItem.getOrderId() : 0;
        loadBasketItemUseCase.setKey(basketItemId);
        addDisposable(loadBasketItemUseCase.execute(new BasketItemLoadObserver()));
    }

    public Order getBasketItem() {
        return basketItem;
    }

    public void setBasketItem(Order basketItem) {
        this.basketItem = basketItem;
        // A fresh OrderItem is built from the basket item's fields, so setFinish and the analytics
        // call have properties to read on this path too.
        properties = new OrderItem();
        properties.setPageCount(basketItem.getCopies());
        properties.setSizeUnit(basketItem.getSizeUnit());
        properties.setFinish(basketItem.getFinish());
        properties.setVariantId(basketItem.getAddressId());
        properties.setWidthMm(basketItem.getLayout().getRecordId());
        this.printCount = (basketItem.getQuantity());
    }

    public void setProperties(OrderItem properties) {
        this.properties = properties;
    }

    public void setFinish(ProductFinish finish) {
        // Always updates properties. For an existing basket item, it also saves the finish and the
        // current printCount at once, ignoring the outcome.
        properties.setFinish(finish);
        if (basketItem != null) {
            basketItem.setFinish(finish);
            basketItem.setQuantity(printCount);
            updateBasketItemUseCase.setItem(basketItem);
            addDisposable(updateBasketItemUseCase.execute(new NoOpCompletableObserver()));
        }
    }

    private void updateImageIds(long basketItemId) {
        // Writes the new basket item id into each photo through setPrice, then persists the whole
        // list; completion closes the screen.
        for (ProductItem image : images) {
            image.setPrice(basketItemId);
        }
        updateImagesUseCase.setPhotos(images);
        addDisposable(updateImagesUseCase.execute(new ImageIdsUpdateObserver()));
    }

    public void onPhotoEditRequested(List<ProductItem> images, ProductItem item, ProductDetails product, CanvasSpec productSize) {
        // Routing through the view lets the activity refuse a second editor launch.
        if (!isViewAttached()) {
            return;
        }
        getView().showPreview(images, item, product, productSize);
    }

    private void updateView() {
        // Without price layers nothing is shown, including the photo grid.
        if (productSize.getLayers() == null || productSize.getLayers().size() == 0) {
            return;
        }
        GeoLocation priceLevel = PreferredItemFinder.findPreferredItem((BaseActivity) getView(), productSize.getLayers());
        // Must run before the summary is built: calculatePrice recounts printCount, which the text
        // reads next.
        double price = calculatePrice(priceLevel);

        int minPrintsCount = productSize.getMarginBottom();
        // Example: 13 prints, minimum 10, prefix X and price 6.5 give "13/10 X6.50".
        getView().showError(printCount + "/" + minPrintsCount + " " + String.format("%s%.2f", priceLevel.getCity(), price));
        getView().showPhotos(images);
    }

    public void onAddPhotosClick() {
        getView().showProperties(properties);
    }

    public void onAddToCartClick() {
        // An existing entry is updated, and the view closes on completion. Otherwise, new
        // properties are filled from the product and size and inserted, and closing waits for the
        // image ids to be saved.
        if (basketItem != null) {
            basketItem.setQuantity(printCount);
            updateBasketItemUseCase.setItem(basketItem);
            addDisposable(updateBasketItemUseCase.execute(new BasketItemUpdateObserver()));
        } else {
            properties.setVariantId(product.getProductId());
            properties.setWidthMm(productSize.getRecordId());
            properties.setProductType(ProductType.PRODUCT);
            properties.setPageCount(1);
            // Uses printCount as last recounted by calculatePrice during updateView.
            properties.setCopies(printCount);
            addToBasketUseCase.setRequest(properties);
            addDisposable(addToBasketUseCase.execute(new BasketItemIdObserver()));
        }
        // The basket save is already under way; only the analytics event depends on an attached
        // view.
        if (!isViewAttached()) {
            return;
        }
        GeoLocation geoLocation = PreferredItemFinder.findPreferredItem((BaseActivity) getView(), productSize.getLayers());
        // Arguments evaluate left to right, so updatePrintCount() refreshes printCount before it
        // is passed as the images count, and getTotalPrice then recounts again.
        getView().showPhotoInfo(product.getProductId(), product.getTitle(), product.getPricing() != null ? product.getPricing().getName() : "", properties.getPageCount(), geoLocation.getLatitude(), geoLocation.getAddress(), productSize.getLabel(), properties.getFinish() == null ? "" : properties.getFinish().name().toLowerCase(), updatePrintCount(), printCount, getTotalPrice());

    }
    private double getTotalPrice(){
        // Looks up the price level again instead of reusing the one from updateView.
        GeoLocation geoLocation =  PreferredItemFinder.findPreferredItem((BaseActivity) getView(), productSize.getLayers());
        return calculatePrice(geoLocation);
    }
    // Sets printCount to the page counts of all images; only prints above the size's minimum cost extra.
    private double calculatePrice(GeoLocation priceLevel) {
        double price = 0;
        // A null price level returns 0 and leaves printCount unchanged.
        if (priceLevel != null) {
            printCount = 0;
            for (ProductItem image : images) {
                printCount += image.getPageCount();
            }

            // Example: latitude 5.0, longitude 0.5, minimum 10 and 13 pages give qty 3 and price
            // 5.0 + 0.5 * 3 = 6.5; with 8 pages, qty is 0 and the price is 5.0.
            int margin = productSize.getMarginBottom();
            int diff = printCount - margin;
            int qty = diff < 0 ? 0 : diff;

            price = priceLevel.getLatitude() + priceLevel.getLongitude() * qty;
        }
        return price;
    }

    private int updatePrintCount() {
        printCount = 0;
        for (ProductItem image : images) {
            printCount += image.getPageCount();
        }

        return printCount;

    }

    private void onBasketItemLoaded(OrderUploadBundle order) {
        if (!isViewAttached()) {
            return;
        }
        // Reset before updateView, which recounts from the new list.
        printCount = 0;
        images = order.getItems();
        updateView();
    }

    private class BasketItemLoadObserver extends DisposableObserver<OrderUploadBundle> {
        @Override
        protected void onStart() {
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(true);
        }

        @Override
        public void onNext(OrderUploadBundle order) {
            onBasketItemLoaded(order);
        }

        @Override
        public void onError(Throwable e) {
            // A failed load keeps any existing photos, or an empty list if there were none, and
            // does not refresh the view.
            if (images == null) {
                images = new ArrayList<>();
            }
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);
        }

        @Override
        public void onComplete() {
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);
        }
    }

    /**
     * A failed insert shows its message and leaves the screen as it was.
     */
    private class BasketItemIdObserver extends DisposableObserver<Long> {
        @Override
        public void onNext(Long basketItemId) {
            onBasketItemIdReceived(basketItemId);
        }

        @Override
        public void onError(Throwable e) {
            if (!isViewAttached()) {
                return;
            }
            getView().showMessage(e.getMessage());
        }

        @Override
        public void onComplete() {

        }

        private void onBasketItemIdReceived(long basketItemId) {
            updateImageIds(basketItemId);
        }
    }

    private class BasketItemUpdateObserver extends CompletableErrorHandler {
        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onComplete() {
            if (!isViewAttached()) {
                return;
            }
            // Editing an existing item ends here, and close sends the user to the basket.
            getView().close();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    /**
     * Used for finish changes; both success and failure are ignored.
     */
    private class NoOpCompletableObserver extends DisposableCompletableObserver {
        @Override
        public void onComplete() {

        }

        @Override
        public void onError(Throwable e) {

        }
    }

    private class ImageIdsUpdateObserver extends CompletableErrorHandler {
        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onComplete() {
            if (!isViewAttached()) {
                return;
            }
            // New orders close only after the image ids are saved; a failed insert never reaches
            // this point.
            getView().close();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }
}
