/*
 * Drives the screen that lists an order's photos that failed validation. It keeps two parallel
 * lists, the items and their warning types, and for each user action (retry, replace, delete) it
 * records the affected index, starts one use case, and lets an inner observer update the lists and
 * the view when the result arrives. A retry runs in two stages, a lookup and then a save, after
 * which ImageValidator decides whether the row disappears or only changes its warning. Once the
 * last row is gone, checkWarnings fetches the order's bundle to choose between the list and the
 * empty state. initialize must run before any action, because every action reads photos and the
 * order specs.
 */
package com.taltaria.photoprinting.presentation.ui.preview_warning;

import android.util.Pair;

import com.taltaria.photoprinting.presentation.model.CanvasSpec;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.model.ProductDetails;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.model.upload.OrderUploadBundle;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;
import com.taltaria.photoprinting.presentation.ui.preview_warning.constants.WarningType;
import com.taltaria.photoprinting.presentation.ui.preview_warning.validation.ImageValidator;
import com.taltaria.photoprinting.usecase.photo.NamedPhotoUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoByKeyUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoKeysUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoSaveUseCase;
import com.taltaria.photoprinting.data.local.enums.ImageSourceType;

import java.util.ArrayList;
import java.util.List;

public class PreviewWarningPresenter extends BasePresenter<PreviewWarningView> {

    private final PhotoKeysUseCase loadUseCase;
    private final NamedPhotoUseCase uploadUseCase;
    private final PhotoSaveUseCase deleteUseCase;
    private final PhotoByKeyUseCase fetchUseCase;

    /**
     * Index in photos of the item being retried or replaced, or -1 when none is pending;
     * LookupSubscriber, ReplaceSubscriber and RemoveSubscriber all read and reset it.
     */
    private int pendingPosition = -1;
    /**
     * Index of the item being deleted, or -1. Only DeleteSubscriber reads it, so a delete and a
     * retry in flight each keep their own index.
     */
    private int pendingRemovePosition = -1;

    public Order getSizeSpec() {
        return sizeSpec;
    }

    public ProductDetails getOrderSpec() {
        return orderSpec;
    }

    public CanvasSpec getPriceSpec() {
        return priceSpec;
    }

    /**
     * Returns the live list rather than a copy, so holders of it see the removals and replacements
     * the observers make.
     */
    public ArrayList<ProductItem> getPhotos() {
        return photos;
    }

    public ArrayList<WarningType> getWarningTypes() {
        return warningTypes;
    }

    private ProductDetails orderSpec;
    private CanvasSpec priceSpec;
    /**
     * photos and warningTypes are parallel: index i of one belongs to index i of the other, and
     * every removal or replacement below touches both lists at the same index.
     */
    private ArrayList<ProductItem> photos;
    private ArrayList<WarningType> warningTypes;
    private Order sizeSpec;

    public PreviewWarningPresenter(PhotoKeysUseCase loadUseCase, NamedPhotoUseCase uploadUseCase, PhotoSaveUseCase deleteUseCase, PhotoByKeyUseCase fetchUseCase) {
        this.loadUseCase = loadUseCase;
        this.uploadUseCase = uploadUseCase;
        this.deleteUseCase = deleteUseCase;
        this.fetchUseCase = fetchUseCase;
    }

    /**
     * Warning types arrive as ordinals and are mapped through WarningType.values(); for example, 1
     * becomes the second declared constant, while a value outside 0 to values().length-1 throws
     * ArrayIndexOutOfBoundsException. photos is stored as given, so it must match warningTypes in
     * length and order.
     */
    public void initialize(ProductDetails orderSpec, CanvasSpec priceSpecId, ArrayList<ProductItem> photos, ArrayList<Integer> warningTypes, Order sizeSpec) {
        this.orderSpec = orderSpec;
        this.priceSpec = priceSpecId;
        this.photos = photos;
        this.warningTypes = new ArrayList<>();
        for (int type : warningTypes) {
            this.warningTypes.add(WarningType.values()[type]);
        }
        this.sizeSpec = sizeSpec;
    }

    /**
     * First stage of a retry: uploadUseCase runs on a one-item list, and LookupSubscriber handles
     * the items it emits.
     */
    public void retryUpload(ProductItem item) {
        // Loading stays on across the whole chain and is switched off only by whichever observer
        // ends it.
        getView().setLoading(true);
        // indexOf compares with equals and returns -1 for an item not in the list; the observers
        // then take their no-index branches.
        pendingPosition = photos.indexOf(item);
        List<ProductItem> photoList = new ArrayList<>();
        photoList.add(item);
        // Photos from social networks are looked up with a source-specific suffix
        String signature = null;
        // For any other source the signature stays null.
        if (item.getSourceType() == ImageSourceType.FACEBOOK) {
            signature = "_facebook";
        } else if (item.getSourceType() == ImageSourceType.INSTAGRAM) {
            signature = "_instagram";
        }
        // The use case must be configured before execute. Because only one item is sent,
        // LookupSubscriber treats any result count other than one as a failure.
        uploadUseCase.setPhotos(photoList, signature);
        addDisposable(uploadUseCase.execute(new LookupSubscriber()));
    }

    public void replacePhoto(ProductItem item) {
        getView().setLoading(true);
        pendingPosition = photos.indexOf(item);
        // Before saving, the label is overwritten with a value that ImageValidator.combineIds
        // derives from the order and price specs.
        item.setLabel(ImageValidator.combineIds(orderSpec, priceSpec));
        deleteUseCase.setPhoto(item);
        // On success, RemoveSubscriber drops the row at pendingPosition without revalidating the
        // saved item, unlike the retry path.
        addDisposable(deleteUseCase.execute(new RemoveSubscriber()));
    }

    public void deletePhoto(ProductItem itemToRemove) {
        getView().setLoading(true);
        pendingRemovePosition = photos.indexOf(itemToRemove);
        List<Long> keys = new ArrayList<>();
        keys.add(itemToRemove.getItemId());
        // With no sizeSpec, 0 is sent as the order id; checkWarnings follows the same rule.
        loadUseCase.setKeys(keys, sizeSpec != null ? sizeSpec.getOrderId() : 0);
        addDisposable(loadUseCase.execute(new DeleteSubscriber()));
    }

    /**
     * Called only when a removal has emptied photos; CheckSubscriber uses the result to pick the
     * screen state.
     */
    private void checkWarnings() {
        fetchUseCase.setKey(sizeSpec != null ? sizeSpec.getOrderId() : 0);
        addDisposable(fetchUseCase.execute(new CheckSubscriber()));
    }

    /**
     * Receives the items found by the first stage of a retry and, when exactly one came back,
     * chains the save through ReplaceSubscriber.
     */
    private class LookupSubscriber extends io.reactivex.observers.DisposableObserver<List<ProductItem>> {

        @Override
        protected void onStart() {
            getView().setProgressVisible(true);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(List<ProductItem> orderUploadBundle) {
            onLookup(orderUploadBundle);
        }

        @Override
        public void onError(Throwable e) {
            // Results can arrive after the view has detached, so each handler checks
            // isViewAttached before touching the view.
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);
            getView().setLoading(false);

            if (pendingPosition >= 0) {
                getView().showItemError(pendingPosition);
            }
            pendingPosition = -1;
        }

        public void onLookup(List<ProductItem> bundles) {
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);

            // Example: retrying the item at index 2 with one match saves that match and keeps
            // pendingPosition at 2 for ReplaceSubscriber; zero or two matches end the retry here
            // with an item error.
            if (pendingPosition >= 0 && bundles.size() == 1) {
                deleteUseCase.setPhoto(bundles.get(0));
                addDisposable(deleteUseCase.execute(new ReplaceSubscriber()));
            } else {
                getView().setLoading(false);
                getView().showItemError(pendingPosition);
                pendingPosition = -1;
            }
        }
    }

    /**
     * Second stage of a retry: revalidates the saved item, then either removes its row or updates
     * its warning.
     */
    private class ReplaceSubscriber extends io.reactivex.observers.DisposableObserver<ProductItem> {

        @Override
        protected void onStart() {
            getView().setProgressVisible(true);
        }

        @Override
        public void onNext(ProductItem productItem) {
            onReplaced(productItem);
        }

        @Override
        public void onError(Throwable e) {
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);
            getView().setLoading(false);

            pendingPosition = -1;
        }

        @Override
        public void onComplete() {

        }

        public void onReplaced(ProductItem item) {
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);
            getView().setLoading(false);

            if (pendingPosition >= 0) {
                // validation.first holds the remaining problems and validation.second their
                // warning ordinals; the Pair is raw, so both have to be cast.
                Pair validation = ImageValidator.validateItem(orderSpec, priceSpec, item);
                // A photo without remaining problems leaves the warning list
                if (((ArrayList) validation.first).size() == 0) {
                    // remove(int) removes by position because pendingPosition is a primitive int.
                    photos.remove(pendingPosition);
                    warningTypes.remove(pendingPosition);
                    getView().showItemRemoved(pendingPosition);
                    if (photos.size() == 0) {
                        checkWarnings();
                    }
                } else {
                    photos.set(pendingPosition, item);
                    // Only the first remaining warning is kept; for example, if validation.second
                    // holds [2, 0], the row switches to WarningType.values()[2].
                    warningTypes.set(pendingPosition, WarningType.values()[(Integer) ((ArrayList) validation.second).get(0)]);
                    getView().showItemChanged(pendingPosition);
                }
                pendingPosition = -1;
            }
        }
    }

    /**
     * Ends a replace; on a successful save the row at pendingPosition is removed whatever the
     * saved item contains.
     */
    private class RemoveSubscriber extends io.reactivex.observers.DisposableObserver<ProductItem> {

        @Override
        protected void onStart() {
            getView().setProgressVisible(true);
        }

        @Override
        public void onNext(ProductItem productItem) {
            onRemoved(productItem);
        }

        @Override
        public void onError(Throwable e) {
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);
            getView().setLoading(false);

            pendingPosition = -1;
        }

        @Override
        public void onComplete() {

        }

        public void onRemoved(ProductItem bundle) {
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);
            getView().setLoading(false);

            if (pendingPosition >= 0) {
                photos.remove(pendingPosition);
                warningTypes.remove(pendingPosition);
                getView().showItemRemoved(pendingPosition);
                if (photos.size() == 0) {
                    checkWarnings();
                }
            }
        }
    }

    /**
     * Ends a delete, using pendingRemovePosition; the content of the emitted list is not
     * inspected.
     */
    private class DeleteSubscriber extends io.reactivex.observers.DisposableObserver<List<ProductItem>> {

        @Override
        protected void onStart() {
            getView().setProgressVisible(true);
        }

        @Override
        public void onNext(List<ProductItem> orderUploadBundle) {
            onDeleted(orderUploadBundle);
        }

        @Override
        public void onError(Throwable e) {
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);
            getView().setLoading(false);

            pendingRemovePosition = -1;
        }

        @Override
        public void onComplete() {

        }

        public void onDeleted(List<ProductItem> bundles) {
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);
            getView().setLoading(false);

            if (pendingRemovePosition >= 0) {
                photos.remove(pendingRemovePosition);
                warningTypes.remove(pendingRemovePosition);
                getView().showItemRemoved(pendingRemovePosition);
                if (photos.size() == 0) {
                    checkWarnings();
                }
            }
            // Reset runs whether or not a row was removed.
            pendingRemovePosition = -1;
        }
    }

    /**
     * Chooses the screen state once the list has emptied: a bundle with items shows the list, and
     * an empty bundle shows the empty state.
     */
    private class CheckSubscriber extends io.reactivex.observers.DisposableObserver<OrderUploadBundle> {

        @Override
        protected void onStart() {
            getView().setProgressVisible(true);
        }

        @Override
        public void onNext(OrderUploadBundle bundle) {
            onCheckResult(bundle);
        }

        @Override
        public void onError(Throwable e) {
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);
            // A failed check is treated the same as an empty order.
            getView().showEmpty();
        }

        @Override
        public void onComplete() {

        }

        public void onCheckResult(OrderUploadBundle bundle) {
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);
            if (bundle.getItems().size() > 0) {
                getView().showList();
            } else {
                getView().showEmpty();
            }
        }
    }
}
