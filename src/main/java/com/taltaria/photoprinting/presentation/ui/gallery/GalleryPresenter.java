/*
 * Drives a photo-picking gallery for one product size, keeping per-source selection lists for
 * device, Facebook and Instagram photos and showing a running price. After initialize, chained
 * asynchronous calls load the product, the order's saved items, the device sources and the photos
 * stored under "_facebook" and "_instagram", then match the selections against them. On continue,
 * Facebook and then Instagram photos are synced, the selections are enriched off the main thread
 * and saved, the order is updated when present, and the saved items are reloaded to show preview
 * warnings. Each step starts the next from an observer callback.
 */
package com.taltaria.photoprinting.presentation.ui.gallery;

import android.util.Pair;

import com.taltaria.photoprinting.common.util.FileUtils;
import com.taltaria.photoprinting.data.local.enums.ImageSourceType;
import com.taltaria.photoprinting.usecase.base.CompletableErrorHandler;
import com.taltaria.photoprinting.usecase.base.ObserverErrorHandler;
import com.taltaria.photoprinting.usecase.impl.CompletableItemUseCase;
import com.taltaria.photoprinting.usecase.photo.AllPhotosUseCase;
import com.taltaria.photoprinting.usecase.photo.NamedPhotoUseCase;
import com.taltaria.photoprinting.usecase.photo.PagedPhotoUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoByIdUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoByKeyUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoIdsUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoKeysUseCase;
import com.taltaria.photoprinting.domain.usecase.product.LongQueryLoader;
import com.taltaria.photoprinting.presentation.enums.ProductFinish;
import com.taltaria.photoprinting.presentation.model.CanvasSpec;
import com.taltaria.photoprinting.presentation.model.GeoLocation;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.model.PhotoFile;
import com.taltaria.photoprinting.presentation.model.ProductDetails;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.model.TranslationBundle;
import com.taltaria.photoprinting.presentation.model.upload.OrderUploadBundle;
import com.taltaria.photoprinting.presentation.ui.base.presenter.ScopedPresenter;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.gallery.mapping.GalleryItemMapper;
import com.taltaria.photoprinting.presentation.ui.preview_warning.validation.ImageValidator;
import com.taltaria.photoprinting.presentation.utils.LocaleInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableOnSubscribe;

import org.apache.commons.collections4.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every asynchronous result comes back through an inner observer, and most of them check
 * isViewAttached first. When the view is detached, the callback is dropped and the chain it would
 * have continued stops there.
 */
public class GalleryPresenter extends ScopedPresenter<GalleryView> {
    /**
     * Each use case is configured through a setter and then executed. The execute result is cast
     * to Disposable and registered through addDisposable.
     */
    private final LongQueryLoader productRepository;
    private final PhotoByKeyUseCase orderLoadUseCase;
    private final PagedPhotoUseCase saveUseCase;
    private final PhotoKeysUseCase photoUseCase;
    private final NamedPhotoUseCase cacheUseCase;
    private final PhotoByIdUseCase sourceUseCase;

    private final AllPhotosUseCase sourceListUseCase;
    private final PhotoIdsUseCase validationUseCase;
    private final CompletableItemUseCase orderUseCase;

    /**
     * Holds -1 until initialize sets it. Passed as the key for the product load.
     */
    private long orderId;
    private long productSizeId;
    /**
     * May be null. With no order the album id is 0, and saving skips the order update.
     */
    private Order order;
    private ImageSourceType sourceType;
    /**
     * Created in initialize and holds the loaded product, the chosen size, the album id and the
     * finish. Most methods read it, so initialize must run before them.
     */
    private GalleryItemMapper orderBuilder;
    /**
     * True only while a FlaggedListObserver request is in flight, so onResume can show the
     * progress again.
     */
    private boolean loading;
    private boolean readGranted;
    private boolean writeGranted;
    /**
     * Set by onResume and cleared by onPause. persistSelections stops when it is false.
     */
    private boolean resumed;
    /**
     * One-shot handler for the next permission result. It is set before the view is asked and
     * cleared in onPermissionsResult.
     */
    private PermissionsListener permissionsListener;
    /**
     * Photos stored locally under "_facebook" and "_instagram", loaded by sourceUseCase after the
     * device sources. They are compared with the selections by photo name against SKU.
     */
    private List<PhotoFile> facebookProducts = new ArrayList<>();
    private List<PhotoFile> instagramProducts = new ArrayList<>();
    /**
     * Chosen items per source, plus items whose source type is LOADED_FROM_PREV_ORDER.
     * splitSelections replaces all four lists, and their combined page count drives the price.
     */
    private List<ProductItem> deviceSelections = new ArrayList<>();
    private List<ProductItem> facebookSelections = new ArrayList<>();
    private List<ProductItem> instagramSelections = new ArrayList<>();
    private List<ProductItem> previousOrderSelections = new ArrayList<>();
    /**
     * Grouped photos shown per tab. deviceSources comes from the source list load and the other
     * two from setSources. A null deviceSources means the device list has not loaded yet.
     */
    private List<TranslationBundle> deviceSources;
    private List<TranslationBundle> facebookSources;
    private List<TranslationBundle> instagramSources;
    /**
     * Item ids of device selections that no device photo matches, gathered during matching and
     * sent to photoUseCase.
     */
    private List<Long> selectedIds;
    /**
     * Local paths of stored Facebook and Instagram photos that no selection uses, gathered during
     * matching and passed to validationUseCase.
     */
    private List<String> removedPaths;

    /**
     * Parameter names do not match the fields they fill, so follow the assignments below for the
     * actual wiring. For example, storedDataDelete becomes sourceListUseCase, which loads the
     * device sources.
     */
    public GalleryPresenter(
            LongQueryLoader entryLoader,
            PhotoByKeyUseCase photoListByName,
            PagedPhotoUseCase photoListSave,
            PhotoKeysUseCase photoByIdLoader,
            NamedPhotoUseCase photoListLoader,
            PhotoByIdUseCase namedPhotoLoader,
            AllPhotosUseCase storedDataDelete,
            CompletableItemUseCase entryUpdate,
            PhotoIdsUseCase nameExist) {
        orderId = -1;
        productRepository = entryLoader;
        orderLoadUseCase = photoListByName;
        saveUseCase = photoListSave;
        photoUseCase = photoByIdLoader;
        cacheUseCase = photoListLoader;
        sourceUseCase = namedPhotoLoader;
        sourceListUseCase = storedDataDelete;
        validationUseCase = nameExist;
        orderUseCase = entryUpdate;
    }

    /**
     * Null until the product load finishes, and onResume and onProductLoaded test that null. Needs
     * initialize first, because orderBuilder is created there.
     */
    public ProductDetails getProduct() {
        return orderBuilder.getSource();
    }

    /**
     * The canvas whose record id equals productSizeId, chosen in onProductLoaded.
     */
    public CanvasSpec getProductSize() {
        return orderBuilder.getAlbum();
    }

    public Order getOrder() {
        return order;
    }

    /**
     * Returns the stored bundle list for the tab. It is null for a tab that has not loaded yet and
     * for any other source type.
     */
    public List<TranslationBundle> getSources(ImageSourceType sourceType) {
        List<TranslationBundle> sources = null;

        switch(sourceType) {
            case DEVICE:
                sources = deviceSources;
                break;
            case FACEBOOK:
                sources = facebookSources;
                break;
            case INSTAGRAM:
                sources = instagramSources;
                break;
            default:
                break;
        }

        return sources;
    }

    /**
     * Stores the permissions, ids and order on every call. If device sources are already loaded,
     * only the device tab is shown again. Otherwise a fresh mapper is built and the product load
     * starts, which leads through the rest of the load chain.
     */
    public void initialize(boolean readGranted, boolean writeGranted, long orderId, long productSizeId, ProductFinish extra, Order order) {
        this.readGranted = readGranted;
        this.writeGranted = writeGranted;
        this.orderId = orderId;
        this.productSizeId = productSizeId;
        this.order = order;
        if (deviceSources != null) {
            switchSource(ImageSourceType.DEVICE);
        } else {
            orderBuilder = new GalleryItemMapper();
            // With no order the album id is 0. This id later keys the order item load and both
            // saves.
            orderBuilder.setAlbumId((order != null) ?
                    order.getOrderId() : 0
            );
            orderBuilder.setFinish(extra);

            // The product is loaded keyed by orderId, and ProductLoadObserver handles the result.
            productRepository.setKey(this.orderId);
            addDisposable((Disposable) productRepository.execute(new ProductLoadObserver()));
        }
    }

    /**
     * A request still in flight shows the progress again. Otherwise the device sources are loaded
     * only when they are missing, read access is granted and the product has already loaded.
     */
    public void onResume() {
        resumed = true;

        if (loading) {
            getView().setProgressVisible(true);
        }
        else if (deviceSources == null && readGranted && getProduct() != null) {
            addDisposable((Disposable) sourceListUseCase.execute(new SourceListObserver()));
        }
    }

    public void onPause() {
        resumed = false;
    }

    /**
     * Asks only when either permission is missing. The listener set here starts the device source
     * load once both are granted, and onPermissionsResult runs it.
     */
    public void requestStoragePermission() {
        if (!readGranted || !writeGranted) {
            permissionsListener = (readGranted, writeGranted) -> {
                onStoragePermissionsGranted(readGranted, writeGranted);
            };

            // The view receives the write flag first and the read flag second.
            getView().requestPermissions(writeGranted, readGranted);
        }
    }

    /**
     * Needs both grants; with only one, nothing loads.
     */
    private void onStoragePermissionsGranted(boolean readGranted, boolean writeGranted) {
        if (readGranted && writeGranted) {
            addDisposable((Disposable) sourceListUseCase.execute(new SourceListObserver()));
        }
    }

    /**
     * Re-selecting the current tab does nothing. A different tab is shown and the price refreshed
     * through switchSource; the Facebook and Instagram selectors below work the same way.
     */
    public void selectDevice() {
        if (sourceType != ImageSourceType.DEVICE) {
            switchSource(ImageSourceType.DEVICE);
        }
    }

    public void selectFacebook() {
        if (sourceType != ImageSourceType.FACEBOOK) {
            switchSource(ImageSourceType.FACEBOOK);
        }
    }

    public void selectInstagram() {
        if (sourceType != ImageSourceType.INSTAGRAM) {
            switchSource(ImageSourceType.INSTAGRAM);
        }
    }

    /**
     * Stores Facebook or Instagram bundles and re-marks each photo's selected flag from that
     * source's selections. Only those two source types are stored here.
     */
    public void setSources(List<TranslationBundle> sources, ImageSourceType sourceType) {
        List<ProductItem> selections = null;

        switch(sourceType) {
            case FACEBOOK:
                facebookSources = sources;
                selections = facebookSelections;
                break;
            case INSTAGRAM:
                instagramSources = sources;
                selections = instagramSelections;
                break;
            default:
                break;
        }

        // selectedIds is reset on every call, before the empty-source check, so an empty source
        // still clears it.
        selectedIds = new ArrayList<>();
        List<PhotoFile> items = getSourceProducts(sourceType);

        if (items == null || items.size() == 0) {
            return;
        }

        if (selections.size() > 0) {
            markMatched(items, selections);
        }
    }

    /**
     * groupIndex picks the bundle and position picks the photo inside it. Selecting appends the
     * mapped item, and deselecting removes every selection whose SKU equals the photo name. The
     * photo flag, the view cell and the price text are updated afterwards.
     */
    public void toggleSelection(ImageSourceType sourceType, int groupIndex, int position, boolean selected) {
        TranslationBundle entry = getSources(sourceType).get(groupIndex);
        PhotoFile item = entry.getEntries().get(position);
        List<ProductItem> selections = null;

        switch(sourceType) {
            case DEVICE:
                selections = deviceSelections;
                break;
            case FACEBOOK:
                selections = facebookSelections;
                break;
            case INSTAGRAM:
                selections = instagramSelections;
                break;
            default:
                break;
        }

        if (selected) {
            selections.add(orderBuilder.map(item, sourceType));
        } else {
            // Stepping i back after a removal re-checks the element that shifted into that index.
            // For example, with matches at 2 and 3, removing 2 moves the old 3 to index 2, which
            // is then checked again.
            for (int i = 0; i < selections.size(); i++) {
                ProductItem selected_item = selections.get(i);

                if (selected_item.getSku().equals(item.getName())) {
                    selections.remove(i);
                    i--;
                }
            }
        }

        item.setSelected(selected);

        getView().setItemSelected(selected, groupIndex, position);
        updatePriceText();
    }

    /**
     * Records the new grants, then runs and clears the pending listener. Returns true only when a
     * listener was waiting.
     */
    public boolean onPermissionsResult(boolean readGranted, boolean writeGranted) {
        this.readGranted = readGranted;
        this.writeGranted = writeGranted;

        if (permissionsListener != null) {
            permissionsListener.onPermissionsRequestFinish(
                    readGranted, writeGranted
            );

            permissionsListener = null;
            return true;
        }

        return false;
    }

    /**
     * With a permission missing, asks for it and continues from the listener. With both granted,
     * saving starts at once. Either way, saving needs at least one selection across all four
     * lists.
     */
    public void requestPermissionToContinue() {
        if (!readGranted || !writeGranted) {
            permissionsListener = (readGranted, writeGranted) -> {
                onPermissionsContinued(readGranted, writeGranted);
            };

            getView().requestPermissions(writeGranted, readGranted);
        } else if (getAllSelections().size() > 0) {
            startSaving();
        }
    }

    private void onPermissionsContinued(boolean readGranted, boolean writeGranted) {
        if (readGranted && writeGranted && getAllSelections().size() > 0) {
            startSaving();
        }
    }

    /**
     * Records the tab before telling the view, so later calls see it. A null sourceType means no
     * tab has been shown yet, and the matching steps use that to show the device tab first.
     */
    private void switchSource(ImageSourceType sourceType) {
        this.sourceType = sourceType;

        switch(this.sourceType) {
            case DEVICE:
                getView().showDeviceSource();
                break;
            case FACEBOOK:
                getView().showFacebookSource();
                break;
            case INSTAGRAM:
                getView().showInstagramSource();
                break;
            default:
                break;
        }

        updatePriceText();
    }

    /**
     * Needs the view to be a BaseActivity, since it is cast to one to get the locale currency.
     * Only the first matching price entry is used, so a locale-currency entry wins over a
     * default-currency one. With neither, no text is shown.
     */
    private void updatePriceText() {
        CanvasSpec album = orderBuilder.getAlbum();
        // Returns early when the size has no price entries.
        if (album.getLayers() == null || album.getLayers().size() == 0) {
            return;
        }
        String localeCurrency = LocaleInfo.getCurrencyCode2(((BaseActivity) getView()));
        String defaultCurrency = LocaleInfo.getDefaultCurrencyCode();
        // Prices in the locale's currency come first, then those in the default currency
        List<GeoLocation> localePrices = new ArrayList<>(CollectionUtils.select(album.getLayers(), p -> p.getAddress().equals(localeCurrency)));
        CollectionUtils.addAll(localePrices, CollectionUtils.select(album.getLayers(), p -> p.getAddress().equals(defaultCurrency)));

        if (localePrices.size() > 0) {
            int pages_selected = 0;

            for (ProductItem item : deviceSelections) {
                pages_selected += item.getPageCount();
            }

            for (ProductItem item : facebookSelections) {
                pages_selected += item.getPageCount();
            }

            for (ProductItem item : instagramSelections) {
                pages_selected += item.getPageCount();
            }

            for (ProductItem item : previousOrderSelections) {
                pages_selected += item.getPageCount();
            }

            // getMarginBottom serves as the number of pages included in the base price.
            int min_pages = album.getMarginBottom();
            // Worked example: 12 pages selected with a minimum of 10 gives 2 extra pages. A base
            // of 20.00 and a per-page price of 1.50 give 23.00, shown as "12/10 " followed by the
            // getCity prefix and 23.00. Below the minimum the count clamps to 0, so only the base
            // is charged.
            double pages_to_pay_for = pages_selected - min_pages;

            if (pages_to_pay_for < 0) {
                pages_to_pay_for = 0;
            }

            // Base price plus a per-page price for every page above the minimum
            double price = localePrices.get(0).getLatitude() + pages_to_pay_for * localePrices.get(0).getLongitude();
            String priceText = String.format("%s%.2f", localePrices.get(0).getCity(), price);

            getView().showPriceText(pages_selected + "/" + min_pages + " " + priceText);
        }
    }

    /**
     * Resets both accumulators and starts the save chain: Facebook sync, then Instagram sync, then
     * persistSelections.
     */
    private void startSaving() {
        selectedIds = new ArrayList<>();
        removedPaths = new ArrayList<>();

        syncFacebook(false);
    }

    /**
     * Compares the stored Facebook photos with the Facebook selections, by name against SKU. If
     * there are more photos than selections, the unmatched photo paths are sent to
     * validationUseCase. If the counts differ, or are equal but not all selections
     * matched, the unmatched selections are cached under "_facebook". When neither applies, it
     * moves on to Instagram. Matching also copies width, height and local path into the matched
     * selections.
     */
    private void syncFacebook(boolean syncFacebookSelected) {
        List<String> facebookGallerySynced = new ArrayList<>();
        List<ProductItem> facebookSelectedSynced = new ArrayList<>();
        int facebookSelectedMatchedTotal = markMatchedAndCopy(facebookProducts, facebookSelections);

        if (facebookProducts.size() > facebookSelections.size()) {
            facebookGallerySynced = findUnmatchedNames(facebookProducts, facebookSelections);
        }
        if (facebookProducts.size() != facebookSelections.size() ||
                (facebookProducts.size() == facebookSelections.size() &&
                        facebookSelectedMatchedTotal < facebookSelections.size())) {
            facebookSelectedSynced = findUnmatchedSelections(facebookProducts, facebookSelections);
        }

        // The flag is true on the second pass, after validationUseCase answers. That pass skips
        // straight to the cache step or to Instagram, so validation runs at most once per save.
        if (facebookGallerySynced.size() > 0 && !syncFacebookSelected) {
            validationUseCase.setPhotoIds(facebookGallerySynced);
            addDisposable(
                    (Disposable) validationUseCase.execute(
                            new BooleanCallbackObserver(this::onFacebookSyncDone, this::onFacebookSyncFailed)
                    )
            );
        }
        else if (facebookSelectedSynced.size() > 0) {
            cacheUseCase.setPhotos(facebookSelectedSynced, "_facebook");
            addDisposable(
                    (Disposable) cacheUseCase.execute(
                            new FlaggedListObserver(this::onFacebookUploaded, this::onFacebookUploadFailed)
                    )
            );
        }
        else {
            syncInstagram(false);
        }
    }

    /**
     * Success and failure both make the second pass, so a failed validation does not stop the
     * save.
     */
    private void onFacebookSyncDone(Boolean result) {
        syncFacebook(true);
    }

    private void onFacebookSyncFailed(Throwable error) {
        syncFacebook(true);
    }

    /**
     * Success and failure of the cache request both move on to Instagram.
     */
    private void onFacebookUploaded(List<ProductItem> items) {
        syncInstagram(false);
    }

    private void onFacebookUploadFailed(Throwable error) {
        syncInstagram(false);
    }

    /**
     * Same steps as syncFacebook, applied to the Instagram lists under "_instagram". The flag is
     * true on the pass after validation, and the last step is persistSelections.
     */
    private void syncInstagram(boolean syncInstagramSelection) {
        List<String> instagramGallerySynced = new ArrayList<>();
        List<ProductItem> instagramSelectedSynced = new ArrayList<>();
        int instagramSelectedMatchedTotal = markMatchedAndCopy(instagramProducts, instagramSelections);

        if (instagramProducts.size() > instagramSelections.size()) {
            instagramGallerySynced = findUnmatchedNames(instagramProducts, instagramSelections);
        }
        if (instagramProducts.size() != instagramSelections.size() ||
                (instagramProducts.size() == instagramSelections.size() &&
                        instagramSelectedMatchedTotal < instagramSelections.size())) {
            instagramSelectedSynced = findUnmatchedSelections(instagramProducts, instagramSelections);
        }

        if (instagramGallerySynced.size() > 0 && !syncInstagramSelection) {
            validationUseCase.setPhotoIds(instagramGallerySynced);
            addDisposable(
                    (Disposable) validationUseCase.execute(
                            new BooleanCallbackObserver(this::onInstagramSyncDone, this::onInstagramSyncFailed)
                    )
            );
        }
        else if (instagramSelectedSynced.size() > 0) {
            cacheUseCase.setPhotos(instagramSelectedSynced, "_instagram");
            addDisposable(
                    (Disposable) cacheUseCase.execute(
                            new FlaggedListObserver(this::onInstagramUploaded, this::onInstagramUploadFailed)
                    )
            );
        }
        else {
            persistSelections();
        }
    }

    /**
     * Both outcomes of validation and caching below keep the chain going toward persistSelections.
     */
    private void onInstagramSyncDone(Boolean result) {
        syncInstagram(true);
    }

    private void onInstagramSyncFailed(Throwable error) {
        syncInstagram(true);
    }

    private void onInstagramUploaded(List<ProductItem> items) {
        persistSelections();
    }

    private void onInstagramUploadFailed(Throwable error) {
        persistSelections();
    }

    /**
     * Stops silently when the screen is paused, leaving the selections unsaved. Otherwise numbers
     * every selection from 1 in getAllSelections order: device, Facebook, Instagram, then previous
     * order.
     */
    private void persistSelections() {
        if (!resumed) {
            return;
        }

        List<ProductItem> all_selections = getAllSelections();

        for (int i = 0; i < all_selections.size(); i++) {
            all_selections.get(i).setProductId(i + 1);
        }

        SaveOrderObserver observer = new SaveOrderObserver();
        // The observer is registered before subscribing and receives the enriched list on the main
        // thread.
        addDisposable(observer);

        // Fills in each selection's file data and default extras before saving
        io.reactivex.Observable.create((ObservableOnSubscribe<ArrayList<ProductItem>>) emitter -> {
                    // getAllSelections returns a fresh ArrayList, so the cast when emitting holds.
                    try {
                        for (int i = 0; i < all_selections.size(); i++) {
                            ProductItem item = all_selections.get(i);

                            if (item.getImageUrl() != null) {
                                item.setCurrency(FileUtils.encode(new File(item.getImageUrl())));
                            }

                            ProductDetails product = getProduct();
                            CanvasSpec size = getProductSize();

                            // A product default finish applies to every item. Without one, and
                            // when the product is not featured, shapes are dealt round-robin as
                            // covers, or keys as extras when there are no shapes. For example,
                            // with 3 shapes, items 0 to 4 get shapes 0, 1, 2, 0, 1.
                            if (product.getDefaultFinish() != null) {
                                item.setExtra(product.getDefaultFinish());
                            } else if (!product.getFeatured()) {
                                if (size.getShapes().size() > 0) {
                                    int cur_shape = i % size.getShapes().size();

                                    item.setCover(size.getShapes().get(cur_shape));
                                } else if (size.getKeys().size() > 0) {
                                    int cur_extra = i % size.getKeys().size();

                                    item.setExtra(size.getKeys().get(cur_extra));
                                }
                            }
                        }

                        emitter.onNext((ArrayList<ProductItem>) all_selections);
                        emitter.onComplete();
                    } catch (Exception ex) {
                        // Any exception, such as one from encoding a file, goes to the observer's
                        // onError, which only hides the progress.
                        emitter.onError(ex);
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Does nothing before initialize. Loads the order items by album id; OrderLoadObserver splits
     * them into the selection lists and continues to the source load.
     */
    public void loadOrder() {
        if (orderBuilder == null) {
            return;
        }

        orderLoadUseCase.setKey(orderBuilder.getAlbumId());
        addDisposable((Disposable) orderLoadUseCase.execute(new OrderLoadObserver()));
    }

    /**
     * Loads the photos stored under "_facebook". On success Instagram's photos load next; on
     * failure the chain stops and an error is shown.
     */
    private void syncFacebookPhotos() {
        sourceUseCase.setPhotoId("_facebook");
        addDisposable(
                (Disposable) sourceUseCase.execute(
                        new ProductListObserver(this::onFacebookPhotos, this::onFacebookPhotosFailed)
                )
        );
    }

    private void onFacebookPhotos(List<PhotoFile> photos) {
        facebookProducts = photos;
        syncInstagramPhotos();
    }

    private void onFacebookPhotosFailed(Throwable error) {
        getView().showFacebookPhotosError();
    }

    /**
     * Loads the photos stored under "_instagram". Success moves on to matching; failure shows an
     * error and stops.
     */
    private void syncInstagramPhotos() {
        sourceUseCase.setPhotoId("_instagram");
        addDisposable(
                (Disposable) sourceUseCase.execute(
                        new ProductListObserver(this::onInstagramPhotos, this::onInstagramPhotosFailed)
                )
        );
    }

    /**
     * Both stored lists are now in place, so matching can begin.
     */
    private void onInstagramPhotos(List<PhotoFile> photos) {
        instagramProducts = photos;
        resetSelectionMatching();
    }

    private void onInstagramPhotosFailed(Throwable error) {
        getView().showInstagramPhotosError();
    }

    /**
     * Clears both accumulators and runs device, Facebook and Instagram matching in that order,
     * each step calling the next.
     */
    private void resetSelectionMatching() {
        selectedIds = new ArrayList<>();
        removedPaths = new ArrayList<>();

        matchDeviceSelections();
    }

    /**
     * With no device photos, every device selection id is queued. Otherwise only selections whose
     * SKU matches no device photo name are queued, and each device photo's selected flag is
     * refreshed along the way.
     */
    private void matchDeviceSelections() {
        List<PhotoFile> galleryProducts = getSourceProducts(ImageSourceType.DEVICE);

        if (galleryProducts == null || galleryProducts.size() == 0) {
            if (deviceSelections.size() > 0) {
                for (ProductItem item : deviceSelections) {
                    selectedIds.add(item.getItemId());
                }
            }
        }
        else {
            if (deviceSelections.size() > 0) {
                int deviceSelectedMatchedTotal = markMatched(galleryProducts, deviceSelections);

                if (deviceSelectedMatchedTotal < deviceSelections.size()) {
                    List<Long> unmatchedIds = findUnmatchedIds(galleryProducts, deviceSelections);

                    selectedIds.addAll(unmatchedIds);
                }
            }
        }

        matchFacebookSelections();
    }

    /**
     * Queues local paths of stored Facebook photos that no selection uses, but only when there are
     * more stored photos than selections.
     */
    private void matchFacebookSelections() {
        if (facebookProducts.size() > facebookSelections.size()) {
            removedPaths.addAll(findUnmatchedNames(facebookProducts, facebookSelections));
        }

        matchInstagramSelections();
    }

    /**
     * Final matching step. Queued ids go to photoUseCase with the album id, and the results
     * continue in onUploadedPhotos. With none queued, the Facebook and Instagram flags are
     * refreshed. Then either the view is updated or, when there are paths to drop and write
     * access, saveNewItems runs.
     */
    private void matchInstagramSelections() {
        if (instagramProducts.size() > instagramSelections.size()) {
            removedPaths.addAll(findUnmatchedNames(instagramProducts, instagramSelections));
        }

        if (selectedIds.size() != 0) {
            photoUseCase.setKeys(selectedIds, orderBuilder.getAlbumId());
            addDisposable((Disposable) photoUseCase.execute(
                    new ListCallbackObserver(this::onUploadedPhotos, this::onUploadFailed)
            ));
        }
        else {
            markMatched(
                    getSourceProducts(ImageSourceType.FACEBOOK), facebookSelections
            );

            markMatched(
                    getSourceProducts(ImageSourceType.INSTAGRAM), instagramSelections
            );

            // Without write access the queued paths are left alone and the view is only refreshed.
            // The first refresh shows the device tab.
            if (removedPaths.size() == 0 || !writeGranted) {
                if (isViewAttached()) {
                    if (sourceType == null) {
                        switchSource(ImageSourceType.DEVICE);
                    }
                    else {
                        getView().showSelectionChanged();
                        updatePriceText();
                    }
                }
            }
            else {
                saveNewItems();
            }
        }
    }

    /**
     * The returned items replace all four selection lists. Then the same tail as
     * matchInstagramSelections runs.
     */
    private void onUploadedPhotos(List<ProductItem> results) {
        splitSelections(results);

        markMatched(
                getSourceProducts(ImageSourceType.FACEBOOK), facebookSelections
        );

        markMatched(
                getSourceProducts(ImageSourceType.INSTAGRAM), instagramSelections
        );

        if (removedPaths.size() == 0 || !writeGranted) {
            if (isViewAttached()) {
                if (sourceType == null) {
                    switchSource(ImageSourceType.DEVICE);
                }
                else {
                    getView().showSelectionChanged();
                    updatePriceText();
                }
            }
        }
        else {
            saveNewItems();
        }
    }

    private void onUploadFailed(Throwable error) {
        getView().showUploadError();
    }

    /**
     * Hands removedPaths to validationUseCase. Its boolean result decides between refreshing the
     * view and showing a save error.
     */
    private void saveNewItems() {
        validationUseCase.setPhotoIds(removedPaths);
        addDisposable((Disposable) validationUseCase.execute(
                new BooleanCallbackObserver(this::onSaveFinished, this::onSaveFailed)
        ));
    }

    /**
     * Both stored lists are emptied before the result is checked, so a false result also leaves
     * them empty.
     */
    private void onSaveFinished(Boolean result) {
        facebookProducts.clear();
        instagramProducts.clear();

        if (result) {
            if (isViewAttached()) {
                if (sourceType == null) {
                    switchSource(ImageSourceType.DEVICE);
                }
                else {
                    getView().showSelectionChanged();
                    updatePriceText();
                }
            }
        }
        else {
            getView().showSaveError();
        }
    }

    private void onSaveFailed(Throwable error) {
        getView().showSaveError();
    }

    /**
     * Validates all selections against the product and size. An empty first list lets the view
     * continue; otherwise both lists of the pair go to the view.
     */
    private void showPreviewWarning() {
        ArrayList<ProductItem> selections = getAllSelections();
        Pair errorsAndStrings = ImageValidator.validateAll(
                getProduct(), getProductSize(), selections);

        if(((ArrayList) errorsAndStrings.first).size() == 0) {
            getView().proceedWithoutWarnings();
        } else {
            getView().showWarnings((ArrayList) errorsAndStrings.first, (ArrayList) errorsAndStrings.second);
        }
    }

    /**
     * Device and Instagram use only the first bundle. Facebook flattens every bundle into a new
     * list that holds the same PhotoFile objects, so flags set through it show in the bundles.
     * Returns null when the source has no bundles.
     */
    private List<PhotoFile> getSourceProducts(ImageSourceType sourceType) {
        List<PhotoFile> sourceProducts = null;

        switch(sourceType) {
            case DEVICE:
                if (deviceSources != null && deviceSources.size() > 0) {
                    sourceProducts = deviceSources.get(0).getEntries();
                }

                break;
            case FACEBOOK:
                if (facebookSources != null && facebookSources.size() > 0) {
                    sourceProducts = new ArrayList<>();

                    for (int i = 0; i < facebookSources.size(); i++) {
                        sourceProducts.addAll(
                                facebookSources.get(i).getEntries()
                        );
                    }
                }

                break;
            case INSTAGRAM:
                if (instagramSources != null && instagramSources.size() > 0) {
                    sourceProducts = instagramSources.get(0).getEntries();
                }

                break;
            default:
                break;
        }

        return sourceProducts;
    }

    /**
     * Builds a new list on each call in the fixed order device, Facebook, Instagram, previous
     * order. persistSelections numbers items in this order.
     */
    public ArrayList<ProductItem> getAllSelections() {
        ArrayList<ProductItem> selections = new ArrayList<>();
        selections.addAll(deviceSelections);
        selections.addAll(facebookSelections);
        selections.addAll(instagramSelections);
        selections.addAll(previousOrderSelections);

        return selections;
    }

    /**
     * Returns the local paths of photos whose name equals no selection's SKU. For example, photos
     * a, b and c against SKUs a and c give b's path.
     */
    private List<String> findUnmatchedNames(List<PhotoFile> products, List<ProductItem> selections) {
        List<String> result = new ArrayList<>();

        for (int i = 0; i < products.size(); i++) {
            PhotoFile item = products.get(i);
            boolean is_found = false;
            int j = 0;

            while (j < selections.size() && !is_found) {
                ProductItem selected_item = selections.get(j);

                if (selected_item.getSku().equals(item.getName())) {
                    is_found = true;
                }

                j++;
            }

            if (!is_found) {
                result.add(item.getLocalPath());
            }
        }

        return result;
    }

    /**
     * Works the other way round: returns the selections whose SKU equals no photo name, as the
     * items themselves.
     */
    private List<ProductItem> findUnmatchedSelections(List<PhotoFile> products, List<ProductItem> selections) {
        List<ProductItem> result = new ArrayList<>();

        for (int i = 0; i < selections.size(); i++) {
            ProductItem item = selections.get(i);
            boolean is_found = false;
            int j = 0;

            while (j < products.size() && !is_found) {
                PhotoFile selected_item = products.get(j);

                if (item.getSku().equals(selected_item.getName())) {
                    is_found = true;
                }

                j++;
            }

            if (!is_found) {
                result.add(item);
            }
        }

        return result;
    }

    /**
     * Uses the same test as findUnmatchedSelections but returns the item ids.
     */
    private List<Long> findUnmatchedIds(List<PhotoFile> products, List<ProductItem> selections) {
        List<Long> result = new ArrayList<>();

        for (int i = 0; i < selections.size(); i++) {
            ProductItem item = selections.get(i);
            boolean is_found = false;
            int j = 0;

            while (j < products.size() && !is_found) {
                PhotoFile selected_item = products.get(j);

                if (item.getSku().equals(selected_item.getName())) {
                    is_found = true;
                }

                j++;
            }

            if (!is_found) {
                result.add(item.getItemId());
            }
        }

        return result;
    }

    /**
     * Replaces the four lists with fresh ones, so items not in the input are dropped. An item of
     * any other source type ends up in none of them.
     */
    private void splitSelections(List<ProductItem> selections) {
        deviceSelections = new ArrayList<>();
        facebookSelections = new ArrayList<>();
        instagramSelections = new ArrayList<>();
        previousOrderSelections = new ArrayList<>();

        for (ProductItem item : selections) {
            switch (item.getSourceType()) {
                case DEVICE:
                    deviceSelections.add(item);
                    break;
                case FACEBOOK:
                    facebookSelections.add(item);
                    break;
                case INSTAGRAM:
                    instagramSelections.add(item);
                    break;
                case LOADED_FROM_PREV_ORDER:
                    previousOrderSelections.add(item);
                    break;
            }
        }
    }

    /**
     * Clears each photo's flag, then sets it when any selection's SKU equals the photo name. The
     * count is of matched photos, not selections, so two photos with the same name count twice.
     * Returns 0 for a null list.
     */
    private int markMatched(List<PhotoFile> products, List<ProductItem> selections) {
        int count = 0;

        if (products == null) {
            return count;
        }

        for (PhotoFile item : products) {
            item.setSelected(false);

            for (ProductItem selected_item : selections) {
                if (selected_item.getSku().equals(item.getName())) {
                    count += 1;
                    item.setSelected(true);

                    break;
                }
            }
        }

        return count;
    }

    /**
     * Works like markMatched, but also updates the matching selection. Only the first selection
     * with that SKU is updated for each photo, because the inner loop breaks after it.
     */
    private int markMatchedAndCopy(List<PhotoFile> products, List<ProductItem> selections) {
        int count = 0;

        if (products == null) {
            return count;
        }

        for (PhotoFile item : products) {
            item.setSelected(false);

            for (ProductItem selected_item : selections) {
                if (selected_item.getSku().equals(item.getName())) {
                    count += 1;
                    item.setSelected(true);
                    selected_item.setQuantity(item.getWidth());
                    selected_item.setCopies(item.getHeight());
                    selected_item.setImageUrl(item.getLocalPath());

                    break;
                }
            }
        }

        return count;
    }

    /**
     * Handles the product load. Unlike the other observers, it also calls the base error handler
     * before hiding the progress.
     */
    private class ProductLoadObserver extends ObserverErrorHandler {
        public ProductLoadObserver() {
            super();
        }

        @Override
        protected void onStart() {
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(true);
        }

        @Override
        public void onNext(Object item) {
            onProductLoaded((ProductDetails) item);
        }

        @Override
        public void onError(Throwable error) {
            super.onError(error);

            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);
            getView().showProductLoadError();
        }

        @Override
        public void onComplete() {
        }

        /**
         * Keeps only the first product loaded. A size id found in no canvas throws
         * IllegalStateException from this callback. On success, the order items load next.
         */
        public void onProductLoaded(ProductDetails item) {
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);

            if (getProduct() != null) {
                return;
            }

            orderBuilder.setSource(item);

            for (CanvasSpec album : item.getCanvases()) {
                if (album.getRecordId() == productSizeId) {
                    orderBuilder.setAlbum(album);
                    break;
                }
            }

            if (orderBuilder.getAlbum() == null) {
                throw new IllegalStateException("Could not find product size with id \"" + productSizeId + "\"");
            }

            loadOrder();
        }
    }

    private class OrderLoadObserver extends io.reactivex.observers.DisposableObserver {
        @Override
        protected void onStart() {
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(true);
        }

        @Override
        public void onError(Throwable error) {
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);
            getView().showOrderLoadError();
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onNext(Object item) {
            onOrderLoaded((OrderUploadBundle) item);
        }

        /**
         * Without read access, the device tab is shown directly and neither the source list nor
         * the stored photos are loaded.
         */
        public void onOrderLoaded(OrderUploadBundle info) {
            List<ProductItem> items = info.getItems();

            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);
            splitSelections(items);

            if (readGranted) {
                addDisposable((Disposable) sourceListUseCase.execute(new SourceListObserver()));
            }
            else {
                switchSource(ImageSourceType.DEVICE);
            }
        }
    }

    private class SourceListObserver extends io.reactivex.observers.DisposableObserver {
        @Override
        protected void onStart() {
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(true);
        }

        @Override
        public void onError(Throwable error) {
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);
            getView().showSourceListError();
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onNext(Object item) {
            onSourcesLoaded((List<TranslationBundle>) item);
        }

        /**
         * Setting deviceSources here is what later makes initialize skip the reload.
         */
        public void onSourcesLoaded(List<TranslationBundle> sources) {
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);
            deviceSources = sources;

            syncFacebookPhotos();
        }
    }

    /**
     * This and the generic observers below pass results to a method reference. When the view is
     * detached, both success and error are dropped.
     */
    private class ProductListObserver extends io.reactivex.observers.DisposableObserver {
        private final ErrorCallback errorCallback;
        private final ValueCallback<List<PhotoFile>> successCallback;

        ProductListObserver(ValueCallback<List<PhotoFile>> successCallback, ErrorCallback errorCallback) {
            this.successCallback = successCallback;
            this.errorCallback = errorCallback;
        }

        @Override
        protected void onStart() {
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(true);
        }

        @Override
        public void onError(Throwable error) {
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);
            errorCallback.onError(error);
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onNext(Object item) {
            onProductsLoaded((List<PhotoFile>) item);
        }

        public void onProductsLoaded(List<PhotoFile> products) {
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);
            successCallback.onNext(products);
        }
    }

    /**
     * Carries the items returned by photoUseCase for the queued ids.
     */
    private class ListCallbackObserver extends io.reactivex.observers.DisposableObserver {
        private final ErrorCallback errorCallback;
        private final ValueCallback<List<ProductItem>> successCallback;

        ListCallbackObserver(ValueCallback<List<ProductItem>> successCallback, ErrorCallback errorCallback) {
            this.successCallback = successCallback;
            this.errorCallback = errorCallback;
        }

        @Override
        protected void onStart() {
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(true);
        }

        @Override
        public void onError(Throwable error) {
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);
            errorCallback.onError(error);
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onNext(Object item) {
            onListLoaded((List<ProductItem>) item);
        }

        public void onListLoaded(List<ProductItem> items) {
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);
            successCallback.onNext(items);
        }
    }

    /**
     * Carries the boolean answer of validationUseCase.
     */
    private class BooleanCallbackObserver extends io.reactivex.observers.DisposableObserver {
        private final ErrorCallback errorCallback;
        private final ValueCallback<Boolean> successCallback;

        public BooleanCallbackObserver(ValueCallback<Boolean> successCallback, ErrorCallback errorCallback) {
            this.successCallback = successCallback;
            this.errorCallback = errorCallback;
        }

        @Override
        protected void onStart() {
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(true);
        }

        @Override
        public void onError(Throwable error) {
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);
            errorCallback.onError(error);
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onNext(Object item) {
            onBooleanResult((Boolean) item);
        }

        public void onBooleanResult(Boolean result) {
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);
            successCallback.onNext(result);
        }
    }

    /**
     * Also keeps the loading flag: set on start, and cleared on result or error even when the view
     * is detached, so onResume knows whether to show the progress.
     */
    private class FlaggedListObserver extends io.reactivex.observers.DisposableObserver {
        private final ValueCallback<List<ProductItem>> successCallback;
        private final ErrorCallback errorCallback;

        FlaggedListObserver(ValueCallback<List<ProductItem>> successCallback, ErrorCallback errorCallback) {
            this.successCallback = successCallback;
            this.errorCallback = errorCallback;
        }

        @Override
        protected void onStart() {
            loading = true;

            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(true);
        }

        @Override
        public void onError(Throwable error) {
            loading = false;

            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);
            errorCallback.onError(error);
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onNext(Object item) {
            onListResult((List<ProductItem>) item);
        }

        public void onListResult(List<ProductItem> items) {
            loading = false;

            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);
            successCallback.onNext(items);
        }
    }

    /**
     * Receives the items after saveUseCase stores them. A failure reloads the order items instead.
     */
    private class LoadSelectionsObserver extends io.reactivex.observers.DisposableObserver {
        @Override
        protected void onStart() {
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(true);
        }

        @Override
        public void onError(Throwable error) {
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);
            loadOrder();
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onNext(Object item) {
            onSelectionsLoaded((List<ProductItem>) item);
        }

        /**
         * Preview validation runs only when at least one of the four lists is non-empty.
         */
        public void onSelectionsLoaded(List<ProductItem> items) {
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);
            splitSelections(items);

            if (deviceSelections.size() != 0 || facebookSelections.size() != 0 ||
                    instagramSelections.size() != 0 || previousOrderSelections.size() != 0) {
                showPreviewWarning();
            }
        }
    }

    private class SaveOrderObserver extends io.reactivex.observers.DisposableObserver {
        @Override
        protected void onStart() {
            getView().setProgressVisible(true);
        }

        @Override
        public void onError(Throwable error) {
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onNext(Object o) {
            onSaveResult((List<ProductItem>) o);
        }

        /**
         * With an order, its quantity is set to the item count and the order is updated before the
         * items are saved. Without one, the items are saved directly. Both paths end in
         * LoadSelectionsObserver.
         */
        public void onSaveResult(List<ProductItem> items) {
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);

            if (order != null) {
                order.setQuantity(items.size());

                orderUseCase.setItem(order);
                addDisposable(
                        (Disposable) orderUseCase.execute(new SaveProductsTask(items))
                );
            }
            else {
                saveUseCase.setPhotos(items, orderBuilder.getAlbumId());
                addDisposable((Disposable) saveUseCase.execute(new LoadSelectionsObserver()));
            }
        }
    }

    /**
     * Holds the items until the order update completes, then saves them under the album id. An
     * error goes only to the base handler, so in that case the items are not saved.
     */
    private class SaveProductsTask extends CompletableErrorHandler {
        private List<ProductItem> products;

        public SaveProductsTask(List<ProductItem> products) {
            this.products = products;
        }

        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onComplete() {
            saveUseCase.setPhotos(products, orderBuilder.getAlbumId());
            addDisposable((Disposable) saveUseCase.execute(new LoadSelectionsObserver()));
        }

        @Override
        public void onError(Throwable error) {
            super.onError(error);
        }
    }

    /**
     * Small callbacks that let the reusable observers forward to presenter methods by reference.
     */
    private interface ValueCallback<T> {
        void onNext(T value);
    }

    private interface ErrorCallback {
        void onError(Throwable throwable);
    }

    /**
     * Receives the outcome of a permission request; the presenter keeps at most one pending at a
     * time.
     */
    public interface PermissionsListener {
        void onPermissionsRequestFinish(boolean readGranted, boolean writeGranted);
    }
}
