/*
 * Keeps basket orders in a local store and sends their photos to the print service. The read
 * methods load rows through the upload-item DAO and map them with the order mapper. For each order
 * they then look up cost keys by layout record id, load sizes for those keys and the delivery
 * value, and attach the resulting list to the order. Uploading runs in two stages: getItemCounts
 * sends one batch request describing every photo the server does not yet list, then getUploadData
 * sends each still-missing binary in turn. Both stages treat a photo as already on the server when
 * getMediaUrls contains remoteUrl + "_" + photoId, which is the custom id fillUploadRequest sends.
 */
package com.taltaria.photoprinting.data.repository;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.support.v4.util.Pair;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.dao.uploaditem.UploadItemDao;
import com.taltaria.photoprinting.data.local.enums.Quantity;
import com.taltaria.photoprinting.data.local.enums.UploadStatus;
import com.taltaria.photoprinting.data.local.mapper.LayoutMapper;
import com.taltaria.photoprinting.data.network.api.ImageUploadApi;
import com.taltaria.photoprinting.data.network.api.OrderApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.enumclass.Kind;
import com.taltaria.photoprinting.data.network.exception.RetrofitException;
import com.taltaria.photoprinting.data.network.model.mapper.OrderMapper2;
import com.taltaria.photoprinting.data.network.model.mapper.ShippingCostMapper;
import com.taltaria.photoprinting.data.network.model.request.UploadRequest;
import com.taltaria.photoprinting.data.network.model.response.OrderMediaResponse;
import com.taltaria.photoprinting.data.network.model.response.UploadResponse;
import com.taltaria.photoprinting.data.repository.exception.UploadImageException;
import com.taltaria.photoprinting.data.repository.session.SessionRetryObservable;
import com.taltaria.photoprinting.data.sync.images.model.UploadDataModel;

import com.taltaria.photoprinting.domain.model.Finish;
import com.taltaria.photoprinting.domain.model.OrderItem;
import com.taltaria.photoprinting.domain.model.OrderPhoto;
import com.taltaria.photoprinting.domain.repository.ItemRepository;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.ui.preview_warning.validation.ImageValidator;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.internal.http2.StreamResetException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only injected collaborators and a logger, so there is no per-call state. The one stateful
 * helper, RetryOnHttpError, is created fresh for each photo upload.
 */
public class BasketRepositoryImpl implements ItemRepository {

    /**
     * Chooses which checksum fillUploadRequest appends. WRONG and DELETED add fixed placeholder
     * checksums. UNAVAILABLE, which every normal photo path passes, adds the photo's remote URL.
     */
    private enum ImageStatus {
        UNAVAILABLE,
        DELETED,
        WRONG
    }

    private static String TAG = "BasketRepositoryImpl";

    private final Context context;
    private final UploadItemDao localSource;
    /**
     * Supplies the toOrder, toOrderModel, toOrderModelList and toModelList transformers that every
     * read and write here composes before or after the DAO call.
     */
    private final OrderMapper2 schedulers;
    private final OrderApi apiService;
    private final ImageUploadApi uploadService;
    private final SessionApi networkConfig;
    /**
     * Passed with networkConfig into every SessionRetryObservable built in this class.
     */
    private final OrderUploadRepository errorHandler;
    /**
     * Its listTransformer is always composed after uiScheduler's layoutListTransformer on the
     * sizes loaded from the shipping DAO.
     */
    private final ShippingCostMapper workerScheduler;
    /**
     * Source of the size-cost join DAO and the shipping DAO used to fill each order's item list.
     */
    private final AppDatabase database;
    private final LayoutMapper uiScheduler;
    private final Logger logger = LoggerFactory.getLogger(BasketRepositoryImpl.class);

    public BasketRepositoryImpl(Context context,
                                UploadItemDao localSource,
                                OrderMapper2 schedulers,
                                OrderApi apiService,
                                ImageUploadApi uploadService,
                                SessionApi networkConfig,
                                OrderUploadRepository errorHandler,
                                ShippingCostMapper workerScheduler,
                                AppDatabase db, LayoutMapper uiScheduler) {
        this.context = context;
        this.localSource = localSource;
        this.schedulers = schedulers;
        this.apiService = apiService;
        this.uploadService = uploadService;
        this.networkConfig = networkConfig;
        this.errorHandler = errorHandler;
        this.workerScheduler = workerScheduler;
        this.database = db;
        this.uiScheduler = uiScheduler;
    }


    @Override
    public Observable<Long> insertItemRecord(OrderItem item) {
        // Passes the domain item straight to the DAO and emits whatever id insertRef emits.
        return localSource.insertRef(item);
    }

    @Override
    public Observable<Long> saveItem(Order item) {
        // Wraps the single order so the mapper transformer can convert it before insert. The
        // emitted Long comes from insert.
        return Observable.just(item).compose(schedulers.toOrder())
                .flatMap(localSource::insert);
    }

    @Override
    public Observable<List<Order>> getAllItems() {
        // Each emission of getAll is mapped to presentation orders and then enriched, so the
        // result re-emits whenever the DAO source emits again.
        return localSource.getAll()
                .compose(schedulers.toOrderModelList())
                .flatMap(this::fetchAllItems);

    }

    /**
     * Enriches every order and collects them with toList, which emits once after all inner sources
     * complete. flatMap merges results as they arrive, so list order can differ from input order.
     * An empty input yields an empty list.
     */
    private ObservableSource<List<Order>> fetchAllItems(List<Order> items) {
        return Observable.fromIterable(items)
                .flatMap(this::fetchBasketItems)
                .toList()
                .toObservable();
    }

    private ObservableSource<Order> fetchBasketItems(Order order) {
        // Two dependent lookups: cost keys for the order's layout record id, then the sizes for
        // those keys. The loaded list is finally stored on the order.
        return database.getSizeCostJoinDao()
                .findCostKeysBySizeId(order.getLayout().getRecordId())
                .toObservable()
                .flatMap(pages -> fetchOrderItems(order, pages))
                .flatMap(items -> attachItems(order, items));
    }

    private ObservableSource<List> fetchOrderItems(Order order, List pages) {
        // The two transformers run in this order because listTransformer consumes what
        // layoutListTransformer produces. The raw List types carry no element type through this
        // chain.
        return database.getShippingCoastDao()
                .loadSizes(pages, order.getDeliveredAt())
                .toObservable()
                .compose(uiScheduler.layoutListTransformer())
                .compose(workerScheduler.listTransformer());
    }

    /**
     * Mutates the given order in place and re-emits the same instance rather than a copy.
     */
    private static ObservableSource<Order> attachItems(Order order, List items) {
        order.setItems(items);
        return Observable.just(order);
    }

    @Override
    public Observable<List<Order>> getItemsByOrder(long shippedAt) {
        // Same enrichment as getAllItems, but only for rows whose order matches shippedAt.
        return localSource.getByOrder(shippedAt)
                .compose(schedulers.toOrderModelList())
                .flatMap(this::syncAllItems);
    }

    private ObservableSource<List<Order>> syncAllItems(List<Order> items) {
        // Collects enriched orders with toList. Result order follows completion order of the inner
        // sources, not input order.
        return Observable.fromIterable(items)
                .flatMap(this::syncBasketItems)
                .toList()
                .toObservable();
    }

    private ObservableSource<Order> syncBasketItems(Order order) {
        // Cost keys for the layout record id feed the size lookup, whose result replaces the
        // order's items.
        return database.getSizeCostJoinDao()
                .findCostKeysBySizeId(order.getLayout().getRecordId())
                .toObservable()
                .flatMap(pages -> syncOrderItems(order, pages))
                .flatMap(items -> applySyncedItems(order, items));
    }

    private ObservableSource<List> syncOrderItems(Order order, List pages) {
        // Same query and transformer order as fetchOrderItems: layout transformer first, then list
        // transformer.
        return database.getShippingCoastDao()
                .loadSizes(pages, order.getDeliveredAt())
                .toObservable()
                .compose(uiScheduler.layoutListTransformer())
                .compose(workerScheduler.listTransformer());
    }

    /**
     * Sets the items on the passed order and re-emits that same instance.
     */
    private static ObservableSource<Order> applySyncedItems(Order order, List items) {
        order.setItems(items);
        return Observable.just(order);
    }

    @Override
    public Observable<Order> getItem(long itemId) {
        // Loads one row by id, maps it, and attaches its item list using the same two-step lookup
        // as the list readers.
        return localSource.getById(itemId)
                .compose(schedulers.toOrderModel())
                .flatMap(this::loadBasketItems);
    }

    private ObservableSource<Order> loadBasketItems(Order order) {
        // Cost keys for the order's layout record id, then sizes, then the list is set on this
        // order.
        return database.getSizeCostJoinDao()
                .findCostKeysBySizeId(order.getLayout().getRecordId())
                .toObservable()
                .flatMap(pages -> fetchBasketOrderItems(order, pages))
                .flatMap(items -> applyBasketItems(order, items));
    }

    private ObservableSource<List> fetchBasketOrderItems(Order order, List pages) {
        // Same loadSizes call and transformer order as the other item loaders.
        return database.getShippingCoastDao()
                .loadSizes(pages, order.getDeliveredAt())
                .toObservable()
                .compose(uiScheduler.layoutListTransformer())
                .compose(workerScheduler.listTransformer());
    }

    /**
     * Stores the list on the order and emits that order.
     */
    private static ObservableSource<Order> applyBasketItems(Order order, List items) {
        order.setItems(items);
        return Observable.just(order);
    }

    @Override
    public Completable removeItemsForOrder(long shippedAt) {
        // Completes once countByOrder emits. The count value is discarded by emptyCompletable.
        return localSource.countByOrder(shippedAt)
                .flatMapCompletable(BasketRepositoryImpl::emptyCompletable);
    }

    /**
     * Ignores its argument and always returns an already-completed Completable.
     */
    private static CompletableSource emptyCompletable(Integer integer) {
        return Completable.complete();
    }

    @Override
    public Completable updateQuantity(long itemId, Quantity quantity) {
        // Delegates directly. The Completable comes from the DAO.
        return localSource.adjustQuantity(itemId, quantity);
    }

    @Override
    public Completable deleteItem(Order item) {
        // Maps the presentation order to its stored form, then lets the DAO delete it.
        return Observable.just(item).compose(schedulers.toOrder())
                .flatMapCompletable(localSource::deleteItem);
    }

    @Override
    public Completable saveItems(List<Order> items) {
        // The whole list is mapped in one emission and then inserted with a single insertAll call.
        return Observable.just(items)
                .compose(schedulers.toModelList())
                .flatMapCompletable(localSource::insertAll);
    }

    @Override
    public Observable<Pair<Integer, Integer>> getItemCounts() {
        // Emits a pair of (photos already on the server, total photos considered). For example, 5
        // photos with 2 listed, and a server reply of 2 successes and 1 failure, gives (2, 5).
        // doOnError only logs; the error still reaches the subscriber.
        return localSource.getPendingUploads()
                .flatMap(this::requestOrderMedia)
                .doOnError(BasketRepositoryImpl::logError);
    }

    private ObservableSource<Pair<Integer, Integer>> requestOrderMedia(List<com.taltaria.photoprinting.domain.model.Order> orders) {
        // Fetches the server's media list once per emission of pending uploads. Only this call is
        // wrapped by the session retry.
        return apiService.getOrderMedia()
                .retryWhen(new SessionRetryObservable(networkConfig, errorHandler))
                .flatMap(response -> prepareUploadRequest(orders, response));
    }

    /**
     * Builds one UploadRequest holding an entry for each photo whose custom id the server does not
     * list. It skips the network call when there are none. retryWhen sits after the upload
     * flatMap, so a session retry resubscribes Observable.just and sends the same request object
     * again.
     */
    private ObservableSource<Pair<Integer, Integer>> prepareUploadRequest(List<com.taltaria.photoprinting.domain.model.Order> orders, OrderMediaResponse response) {
        List<String> uploadedImages = response.getMediaUrls();
        String uploadedImageStr = uploadedImages.size() + " already added images";
        Log.d(TAG, uploadedImageStr);
        logger.info(uploadedImages.size() + " images already added during this order");
        List<String> addedImages = new ArrayList<>();
        List<String> allImages = new ArrayList<>();
        final UploadRequest uploadRequest = new UploadRequest();
        for (com.taltaria.photoprinting.domain.model.Order item : orders) {
            for (OrderPhoto image : item.getPhotos()) {
                allImages.add(image.getRemoteUrl());
                // The key must match addCustomId in fillUploadRequest, or every photo would be
                // sent again on each run.
                if (!uploadedImages.contains(image.getRemoteUrl() + "_" + image.getPhotoId())) {
                    fillUploadRequest(uploadRequest, item, image, ImageStatus.UNAVAILABLE);
                } else {
                    addedImages.add(image.getRemoteUrl());
                    logger.debug(image.getPreviewUrl() + " already added");
                }
            }
        }
        String addCount = "Try to add " + uploadRequest.getChecksums().size() + " item (s)";
        Log.d(TAG, addCount);
        logger.info(addCount);
        // Nothing to send: every photo is already listed, so e.g. 4 photos all listed yields (4,
        // 4) with no upload call.
        if (uploadRequest.getChecksums().size() == 0) {
            Pair<Integer, Integer> pair = new Pair<>(addedImages.size(), allImages.size());
            return Observable.just(pair);
        }
        return Observable.just(uploadRequest)
                .flatMap(apiService::uploadImage)
                .retryWhen(new SessionRetryObservable(networkConfig, errorHandler))
                .flatMap(uploadResponse -> buildUploadStatuses(addedImages, uploadResponse));
    }

    /**
     * Splits the batch reply by isSuccess into uploaded and pending URLs, records them with ADDED,
     * UPLOADED and PENDING keys through countByStatus, and only then builds the progress pair.
     */
    private ObservableSource<Pair<Integer, Integer>> buildUploadStatuses(List<String> addedImages, UploadResponse uploadResponse) {
        Log.d(TAG, "Get upload details:");
        final List<String> uploadedImages = new ArrayList<>();
        final List<String> notUploadedImages = new ArrayList<>();
        for (UploadResponse.Data image : uploadResponse.getUploadedFiles()) {
            if (image.isSuccess()) {
                String uploaded = image.getOriginalUrl() + " already added";
                Log.d(TAG, uploaded);
                logger.info(uploaded);
                uploadedImages.add(image.getOriginalUrl());
            } else {
                String notUploaded = image.getOriginalUrl() + " not added";
                Log.d(TAG, notUploaded);
                logger.info(notUploaded);
                notUploadedImages.add(image.getOriginalUrl());
            }
        }
        // ADDED holds the remote URLs matched earlier, while UPLOADED and PENDING hold
        // getOriginalUrl values from the response.
        final HashMap<UploadStatus, List<String>> statusMap = new HashMap<>();
        statusMap.put(UploadStatus.ADDED, addedImages);
        statusMap.put(UploadStatus.UPLOADED, uploadedImages);
        statusMap.put(UploadStatus.PENDING, notUploadedImages);
        String pending = statusMap.get(UploadStatus.PENDING).size() + " pending images";
        Log.d(TAG, pending);
        logger.info("Prepare " + statusMap.get(UploadStatus.PENDING).size() + " images for uploading");
        // countByStatus's result is ignored. Chaining on it only makes the pair wait until that
        // call emits; if it emits nothing, no pair is produced.
        return Observable.just(statusMap)
                .flatMap(localSource::countByStatus)
                .flatMap(count -> createProgress(addedImages, uploadedImages, notUploadedImages, count));
    }

    private static ObservableSource<Pair<Integer, Integer>> createProgress(List<String> addedImages,
                                                                           List<String> uploadedImages,
                                                                           List<String> notUploadedImages,
                                                                           Integer ignored) {
        // The second value counts every photo seen. For example, 2 already added, 2 uploaded and 1
        // not uploaded gives (2, 5).
        Pair<Integer, Integer> pair = new Pair<>(addedImages.size(), uploadedImages.size() + notUploadedImages.size() + addedImages.size());
        return Observable.just(pair);
    }

    private static void logError(Throwable throwable) {
        // String.valueOf keeps a null message from failing the log call; it logs "null" instead.
        Log.e("ERROR", String.valueOf(throwable.getLocalizedMessage()));
    }

    /**
     * Appends one entry to each parallel list inside uploadRequest. Calling it once per photo
     * keeps index i in every list describing the same photo. Crop top-left comes from ceil of
     * scaleX and scaleY. Bottom-right starts as ceil of the offsets and is recomputed from the
     * finish when item is non-null.
     */
    private void fillUploadRequest(UploadRequest uploadRequest, com.taltaria.photoprinting.domain.model.Order item, OrderPhoto image, ImageStatus status) {
        // The zoom factor is sent as the digits after "1." of its one-decimal form
        int zoom = image.getZoom() == 0 ? 0 : Integer.parseInt(String.format(Locale.ENGLISH, "%(.1f", image.getZoom()).replace("1.", ""));
        int cropTopLeftPointX = (int) Math.ceil(image.getScaleX());
        int cropTopLeftPointY = (int) Math.ceil(image.getScaleY());
        int cropBottomRightPointX = (int) Math.ceil(image.getOffsetX());
        int cropBottomRightPointY = (int) Math.ceil(image.getOffsetY());

        int degree = image.getRotation();
        // Width and height swap when rotation plus quantity equals 90 or 270. For example,
        // rotation 90 with quantity 0 turns a 4000 by 3000 photo into width 3000 and height 4000.
        int width = (degree + image.getQuantity()) == 90 || (degree + image.getQuantity()) == 270 ? image.getHeight() : image.getWidth();
        int height = (degree + image.getQuantity()) == 90 || (degree + image.getQuantity()) == 270 ? image.getWidth() : image.getHeight();

        if (item != null) {
            Finish formatFinish = item.getTemplate();
            // The canvas is the finish size less the frame and mount amounts subtracted here on
            // each axis.
            float canvasWidth = formatFinish.getWidth() - formatFinish.getFrameHeight() - formatFinish.getFrameDepth();
            float canvasHeight = formatFinish.getHeight() - formatFinish.getMountHeight() - formatFinish.getFrameWidth();
            float scaleFactor;

            // A portrait canvas with a landscape photo divides both photo sides by the longer
            // canvas side. Example: canvas 10 by 15 and photo 3000 by 2000 gives min(200, 133.3),
            // so 133.3. Other shapes use per-axis ratios.
            if (canvasWidth < canvasHeight && width > height) {
                scaleFactor = Math.min(width / Math.max(canvasWidth, canvasHeight), height / Math.max(canvasWidth, canvasHeight));
            } else {
                scaleFactor = Math.min(width / canvasWidth, height / canvasHeight);
            }

            // A zero zoom is treated as 1 so the division keeps the unzoomed canvas size.
            float temp = image.getZoom() == 0 ? 1 : image.getZoom();
            // Continuing the example with top-left 0,0 and zoom 0: the bottom-right corner becomes
            // round(10 × 133.3) = 1333 and round(15 × 133.3) = 2000.
            cropBottomRightPointX = Math.round(cropTopLeftPointX + (canvasWidth / temp) * scaleFactor);
            cropBottomRightPointY = Math.round(cropTopLeftPointY + (canvasHeight / temp) * scaleFactor);
        }

        logger.info("****************************");
        logger.info("Image Size: " + width + " / " + height);
        logger.info("cropTopLeftX: " + cropTopLeftPointX);
        logger.info("cropTopLeftY: " + cropTopLeftPointY);
        logger.info("cropBottomRightX: " + cropBottomRightPointX);
        logger.info("cropBottomRightY: " + cropBottomRightPointY);
        logger.info("zoomFactor: " + zoom);
        logger.info("rotationDegrees: " + degree);

        if (status == ImageStatus.WRONG) {
            uploadRequest.addChecksum("2c7e085b9baa00555fb6d8314a2573f1"); // Wrong picture
        } else if (status == ImageStatus.DELETED) {
            uploadRequest.addChecksum("7d605eb0be3565ddf1c4e14cd7aea7ce"); // Deleted picture
        } else {
            uploadRequest.addChecksum(image.getRemoteUrl());
        }
        // Marked as cropped when either top-left coordinate is positive or the zoom digits are
        // positive. Otherwise it is 0.
        uploadRequest.addCroppedManually(cropTopLeftPointX > 0 || cropTopLeftPointY > 0 || zoom > 0 ? 1 : 0);
        // The photo getters feed these request fields exactly as paired here. For example, border
        // colour takes getExifDate and media quantity takes getSortOrder, so the server receives
        // those values under those names.
        uploadRequest.addBorderColour(image.getExifDate());
        uploadRequest.addRotationDegree(image.getRotation());
        uploadRequest.addZoomFactor(zoom);
        uploadRequest.addCropTopLeftX(cropTopLeftPointX);
        uploadRequest.addCropTopLeftY(cropTopLeftPointY);
        uploadRequest.addCropBottomRightX(cropBottomRightPointX);
        uploadRequest.addCropBottomRightY(cropBottomRightPointY);
        uploadRequest.addMessageBottomColour(image.getFontName());
        uploadRequest.addMessageBottomFont(image.getColorProfile());
        uploadRequest.addMessageBottom(image.getStickerPath());
        uploadRequest.addOrderProductId(item.getShippedAt());
        // Same remoteUrl + "_" + photoId key that prepareUploadRequest and buildPendingUploads
        // look for in getMediaUrls.
        uploadRequest.addCustomId(image.getRemoteUrl() + "_" + image.getPhotoId());
        // A photo without a layout sends a null border pattern id. buildMultipartParams turns that
        // null into "<null>".
        uploadRequest.addBorderPatternId(image.getLayout() == null ? null : image.getLayout().getId());
        uploadRequest.addMediaQuantity(image.getSortOrder());
    }

    /**
     * Any exception, such as from a null path, counts as a missing file. The caller then takes the
     * deleted-image branch.
     */
    private boolean fileExists(String path) {
        try {
            return new File(path).exists();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public Observable<UploadDataModel> getUploadData() {
        Log.d(TAG, "Starting upload binaries");
        logger.info("Starting upload binaries");
        return localSource.getPendingUploads()
                .flatMap(this::requestUploadResponse);
    }

    private ObservableSource<UploadDataModel> requestUploadResponse(List<com.taltaria.photoprinting.domain.model.Order> items) {
        // One media-list fetch per emission of pending uploads, retried through the session
        // handler, then turned into per-photo uploads.
        return apiService.getOrderMedia()
                .retryWhen(new SessionRetryObservable(networkConfig, errorHandler))
                .flatMap(response -> buildPendingUploads(items, response));
    }

    /**
     * Numbers missing photos from 1 with ++count and counts listed photos separately. concatMap
     * then handles each model only after the previous one finishes, so binaries go up one at a
     * time. Example: 5 photos with 2 listed gives 3 models and alreadyAdded 2.
     */
    private ObservableSource<UploadDataModel> buildPendingUploads(List<com.taltaria.photoprinting.domain.model.Order> basketSummaries, OrderMediaResponse mediaResponse) {
        List<String> addedImages = mediaResponse.getMediaUrls();
        List<UploadDataModel> models = new ArrayList<>();
        int count = 0;
        int uploadCount = 0;
        for (com.taltaria.photoprinting.domain.model.Order item : basketSummaries) {
            for (OrderPhoto image : item.getPhotos()) {
                if (!addedImages.contains(image.getRemoteUrl() + "_" + image.getPhotoId())) {
                    models.add(new UploadDataModel(++count, item, image));
                } else {
                    uploadCount++;
                }
            }
        }
        Log.d(TAG, models.size() + " pending items");
        // Copied into an effectively final local so the lambda can capture it.
        int alreadyAdded = uploadCount;
        return Observable.fromIterable(models)
                .concatMap((UploadDataModel model) -> processModel(alreadyAdded, models, model));
    }

    /**
     * Only PENDING photos are uploaded. UPLOADED and any other status are emitted at once with
     * progress set. Total is models plus already added, and the current value is shifted by the
     * already-added count. For example, a current value of 1 with 2 already added becomes 3 of 5.
     */
    private ObservableSource<UploadDataModel> processModel(int uploadCount, List<UploadDataModel> models, UploadDataModel uploadable) {
        OrderPhoto imageTransformation = uploadable.getImageTransformation();
        logger.info("Status " + uploadCount + "/" + (models.size() + uploadCount));
        if (imageTransformation.getUploadStatus() == UploadStatus.PENDING) {
            Log.d(TAG, "Uploading " + imageTransformation.getPreviewUrl());
            logger.info("Uploading " + imageTransformation.getPreviewUrl());
            // The existence check result decides between a real multipart upload and the deleted
            // placeholder.
            return Observable.just(fileExists(imageTransformation.getPreviewUrl()))
                    .flatMap(hasFile -> uploadOrSkipImage(imageTransformation, uploadable, models, uploadCount, hasFile));
        } else if (imageTransformation.getUploadStatus() == UploadStatus.UPLOADED) {
            logger.info("Skip " + (imageTransformation.getPreviewUrl() != null ? imageTransformation.getPreviewUrl() : imageTransformation.getChecksum()));
            uploadable.setTotalCount(models.size() + uploadCount);
            uploadable.setCurrentImage(uploadable.getCurrentImage() + uploadCount);
            return Observable.just(uploadable);
        } else {
            uploadable.setTotalCount(models.size() + uploadCount);
            uploadable.setCurrentImage(uploadable.getCurrentImage() + uploadCount);
            return Observable.just(uploadable);
        }
    }

    /**
     * The session retry wraps the upload first, then RetryOnHttpError, and onErrorResumeNext only
     * sees errors that outlast both. The response check sits before the retries, so its errors
     * also pass through them. A new RetryOnHttpError per call gives each photo its own retry
     * budget.
     */
    private ObservableSource<UploadDataModel> uploadOrSkipImage(OrderPhoto imageTransformation,
                                                                UploadDataModel uploadDataModel,
                                                                List<UploadDataModel> models,
                                                                int count,
                                                                Boolean hasFile) {
        if (hasFile) {
            return uploadService.uploadImageMultipart(buildImagePart(imageTransformation.getPreviewUrl(), "file"), buildMultipartParams(uploadDataModel
                    .getBasketItem(), imageTransformation))
                    .flatMap(response -> handleUploadResponse(imageTransformation, uploadDataModel, models, count, response))
                    .retryWhen(new SessionRetryObservable(networkConfig, errorHandler))
                    .retryWhen(new RetryOnHttpError())
                    .onErrorResumeNext((Throwable t) -> handleUploadError(uploadDataModel, imageTransformation, models, count, t));
        } else {
            Log.d(TAG, "Image deleted");
            logger.info("Image deleted");
            // Missing file: a placeholder with the DELETED checksum is sent in place of the
            // binary, wrapped in the session retry.
            return Observable.just(uploadDataModel)
                    .flatMap(item -> sendDefaultDeletedImage(imageTransformation, uploadDataModel, models, count, item))
                    .retryWhen(new SessionRetryObservable(networkConfig, errorHandler));
        }
    }

    /**
     * Only the first uploaded-file entry is examined. A failed entry becomes an
     * UploadImageException carrying the server message, and a null or empty list becomes a bare
     * RuntimeException. Success sets the progress counts on the same model and re-emits it.
     */
    private ObservableSource<UploadDataModel> handleUploadResponse(OrderPhoto imageTransformation, UploadDataModel uploadDataModel, List<UploadDataModel> models, int count, UploadResponse response) {
        if (response.getUploadedFiles() != null && response.getUploadedFiles().size() > 0) {
            UploadResponse.Data image = response.getUploadedFiles().get(0);
            if (!image.isSuccess()) {
                Log.d(TAG, "Image upload error: " + image.getStatusMessage());
                return Observable.error(new UploadImageException(image.getStatusMessage()));
            }
            Log.d(TAG, "Image uploaded");
            logger.info("Upload " + imageTransformation.getPreviewUrl() + " success");
            uploadDataModel.setTotalCount(models.size() + count);
            uploadDataModel.setCurrentImage(uploadDataModel.getCurrentImage() + count);
            return Observable.just(uploadDataModel);
        } else {
            Log.e(TAG, "Image upload error");
            return Observable.error(new RuntimeException());
        }
    }

    /**
     * Network-kind RetrofitExceptions and causes of InterruptedIOException or StreamResetException
     * are rethrown, which ends the concatMap stream. Any other error sends the WRONG placeholder,
     * so the remaining photos still upload.
     */
    private ObservableSource<UploadDataModel> handleUploadError(UploadDataModel uploadDataModel, OrderPhoto imageTransformation, List<UploadDataModel> models, int count, Throwable throwable) {
        if (throwable instanceof RetrofitException && ((RetrofitException) throwable).getKind() == Kind.NETWORK
                || throwable.getCause() instanceof InterruptedIOException
                || throwable.getCause() instanceof StreamResetException) {
            return Observable.error(throwable);
        }

        Log.e(TAG, "Upload image error: " + throwable.getLocalizedMessage());
        logger.info("Upload image error: " + throwable.getLocalizedMessage());

        return Observable.just(uploadDataModel)
                .flatMap(model -> sendDefaultWrongImage(imageTransformation, uploadDataModel, models, count, model));
    }

    /**
     * Builds a one-photo request with the WRONG checksum and sends it through the batch endpoint.
     * The reply content is ignored and only its arrival advances progress.
     */
    private ObservableSource<UploadDataModel> sendDefaultWrongImage(OrderPhoto imageTransformation, UploadDataModel uploadDataModel, List<UploadDataModel> models, int count, UploadDataModel item) {
        UploadRequest defaultImage = new UploadRequest();
        fillUploadRequest(defaultImage, item.getBasketItem(), imageTransformation, ImageStatus.WRONG);
        Log.d(TAG, "Sent default image");
        logger.info("Sent default image");
        return apiService.uploadImage(defaultImage)
                .flatMap(response -> finishWrongImage(uploadDataModel, models, count, response));
    }

    /**
     * Sets total and current from the same arithmetic as a successful upload, so progress advances
     * even though the binary was replaced.
     */
    private static ObservableSource<UploadDataModel> finishWrongImage(UploadDataModel uploadDataModel, List<UploadDataModel> models, int count, UploadResponse ignored) {
        uploadDataModel.setTotalCount(models.size() + count);
        uploadDataModel.setCurrentImage(uploadDataModel.getCurrentImage() + count);
        return Observable.just(uploadDataModel);
    }

    /**
     * Same as sendDefaultWrongImage but with the DELETED checksum. Its session retry is applied by
     * the caller around this whole step.
     */
    private ObservableSource<UploadDataModel> sendDefaultDeletedImage(OrderPhoto imageTransformation, UploadDataModel uploadDataModel, List<UploadDataModel> models, int count, UploadDataModel item) {
        UploadRequest defaultImage = new UploadRequest();
        fillUploadRequest(defaultImage, item.getBasketItem(), imageTransformation, ImageStatus.DELETED);
        Log.d(TAG, "Sent default image");
        logger.info("Sent default image");
        return apiService.uploadImage(defaultImage)
                .flatMap(response -> finishDeletedImage(uploadDataModel, models, count, response));
    }

    /**
     * Applies the same progress arithmetic as finishWrongImage and re-emits the model.
     */
    private static ObservableSource<UploadDataModel> finishDeletedImage(UploadDataModel uploadDataModel, List<UploadDataModel> models, int count, UploadResponse ignored) {
        uploadDataModel.setTotalCount(models.size() + count);
        uploadDataModel.setCurrentImage(uploadDataModel.getCurrentImage() + count);
        return Observable.just(uploadDataModel);
    }

    /**
     * Reuses fillUploadRequest for a single photo, then copies index 0 of each list into a form
     * field with a "[]" suffix. A null entry is sent as the text "<null>", and an empty list
     * leaves its field out. For normal photos the checksum field is the remote URL.
     */
    private Map<String, RequestBody> buildMultipartParams(com.taltaria.photoprinting.domain.model.Order item, OrderPhoto imageTransformation) {
        final HashMap<String, RequestBody> map = new HashMap<>();
        final UploadRequest uploadRequest = new UploadRequest();
        fillUploadRequest(uploadRequest, item, imageTransformation, ImageStatus.UNAVAILABLE);
        final RequestBody defaultValue = stringToBody("<null>");

        if (uploadRequest.getChecksums().size() > 0) {
            map.put("checksum[]", uploadRequest.getChecksums().get(0) != null ? stringToBody(uploadRequest.getChecksums().get(0)) : defaultValue);
        }
        if (uploadRequest.getOrderProductIds().size() > 0) {
            map.put("order_product_id[]", uploadRequest.getOrderProductIds().get(0) != null ? longToBody(uploadRequest.getOrderProductIds().get(0)) : defaultValue);
        }
        if (uploadRequest.getRotationDegrees().size() > 0) {
            map.put("rotation_degrees[]", uploadRequest.getRotationDegrees().get(0) != null ? intToBody(uploadRequest.getRotationDegrees().get(0)) : defaultValue);
        }
        if (uploadRequest.getZoomFactors().size() > 0) {
            map.put("zoom_factor[]", uploadRequest.getZoomFactors().get(0) != null ? intToBody(uploadRequest.getZoomFactors().get(0)) : defaultValue);
        }
        if (uploadRequest.getCropTopLeftXs().size() > 0) {
            map.put("crop_top_left_x[]", uploadRequest.getCropTopLeftXs().get(0) != null ? intToBody(uploadRequest.getCropTopLeftXs().get(0)) : defaultValue);
        }
        if (uploadRequest.getCropTopLeftYs().size() > 0) {
            map.put("crop_top_left_y[]", uploadRequest.getCropTopLeftYs().get(0) != null ? intToBody(uploadRequest.getCropTopLeftYs().get(0)) : defaultValue);
        }
        if (uploadRequest.getCropBottomRightXs().size() > 0) {
            map.put("crop_bottom_right_x[]", uploadRequest.getCropBottomRightXs().get(0) != null ? intToBody(uploadRequest.getCropBottomRightXs().get(0)) : defaultValue);
        }
        if (uploadRequest.getCropBottomRightYs().size() > 0) {
            map.put("crop_bottom_right_y[]", uploadRequest.getCropBottomRightYs().get(0) != null ? intToBody(uploadRequest.getCropBottomRightYs().get(0)) : defaultValue);
        }
        if (uploadRequest.getMediaQuantities().size() > 0) {
            map.put("media_quantity[]", uploadRequest.getMediaQuantities().get(0) != null ? intToBody(uploadRequest.getMediaQuantities().get(0)) : defaultValue);
        }
        if (uploadRequest.getMessageBottoms().size() > 0) {
            map.put("message_bottom[]", uploadRequest.getMessageBottoms().get(0) != null ? stringToBody(uploadRequest.getMessageBottoms().get(0)) : defaultValue);
        }
        if (uploadRequest.getMessageBottomColours().size() > 0) {
            map.put("message_bottom_colour[]", uploadRequest.getMessageBottomColours().get(0) != null ? stringToBody(uploadRequest.getMessageBottomColours().get(0)) : defaultValue);
        }
        if (uploadRequest.getMessageBottomFonts().size() > 0) {
            map.put("message_bottom_font[]", uploadRequest.getMessageBottomFonts().get(0) != null ? stringToBody(uploadRequest.getMessageBottomFonts().get(0)) : defaultValue);
        }
        if (uploadRequest.getBorderColours().size() > 0) {
            map.put("border_colour[]", uploadRequest.getBorderColours().get(0) != null ? stringToBody(uploadRequest.getBorderColours().get(0)) : defaultValue);
        }
        if (uploadRequest.getBorderPatternIds().size() > 0) {
            map.put("border_pattern_id[]", uploadRequest.getBorderPatternIds().get(0) != null ? longToBody(uploadRequest.getBorderPatternIds().get(0)) : defaultValue);
        }
        if (uploadRequest.getCroppedManually().size() > 0) {
            map.put("cropped_manually[]", uploadRequest.getCroppedManually().get(0) != null ? intToBody(uploadRequest.getCroppedManually().get(0)) : defaultValue);
        }
        if (uploadRequest.getCustomIds().size() > 0) {
            map.put("custom_id[]", uploadRequest.getCustomIds().get(0) != null ? stringToBody(uploadRequest.getCustomIds().get(0)) : defaultValue);
        }
        return map;
    }

    private RequestBody stringToBody(String str) {
        // Null input returns null. The map builder checks for null first, so it never reaches this
        // case.
        return str != null ? RequestBody.create(MediaType.parse("multipart/form-data"), str) : null;
    }

    private RequestBody longToBody(Long value) {
        // Converts through String.valueOf, so 42L becomes the text "42". Null returns null.
        return value != null ? RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(value)) : null;
    }

    private RequestBody intToBody(Integer value) {
        // Sends the decimal text of the value, for example 90 becomes "90". Null returns null.
        return value != null ? RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(value)) : null;
    }

    /**
     * Returns null when the path is null or no type can be found, leaving the part absent. JPEG
     * and PNG are recognised through ImageValidator. Any other file passes the string from
     * getFileExtension to MediaType.parse.
     */
    private MultipartBody.Part buildImagePart(String path, String name) {
        if (path == null) {
            return null;
        }

        File file = new File(path);
        String imageType;

        if (ImageValidator.isJpeg(path, 0L)) {
            imageType = "image/jpeg";
        } else if (ImageValidator.isPng(path)) {
            imageType = "image/png";
        } else {
            Uri uri = Uri.fromFile(file);
            imageType = getFileExtension(uri);
        }

        if (imageType != null) {
            RequestBody requestFile = RequestBody.create(MediaType.parse(imageType), file);
            return MultipartBody.Part.createFormData(name, file.getName(), requestFile);
        } else {
            logger.info("Cannot get image type.");
            return null;
        }
    }

    /**
     * For content URIs the resolver's MIME type is mapped back to an extension. Otherwise the
     * extension comes from the file URL. Only if that lookup returns null is it cut after the last
     * dot and lowercased, so "/x/IMG.Webp" gives "webp". A path without a dot yields the whole
     * path, because lastIndexOf returns -1.
     */
    public String getFileExtension(Uri uri) {
        if (uri == null) {
            return null;
        }
        String ext;
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String type = context.getContentResolver().getType(uri);
            ext = mime.getExtensionFromMimeType(type);
        } else {
            ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
            if (ext == null) {
                ext = uri.getPath().substring(uri.getPath().lastIndexOf(".") + 1);
                ext = ext.toLowerCase();
            }
        }
        return ext;
    }

    /**
     * Retries HTTP failures up to {@code maxRetries} times; other errors are passed on.
     */
    private class RetryOnHttpError implements Function<Observable<? extends Throwable>, Observable<?>> {
        /**
         * Retry limit per instance. Since each photo upload builds a new instance, each photo gets
         * at most 3 HTTP retries.
         */
        private final int maxRetries = 3;
        /**
         * Used only as the item emitted to trigger a retry; retryOrError does not read it
         * otherwise.
         */
        private final int retryDelayMillis = 500;
        /**
         * Counts across every resubscription of this instance and is never reset.
         */
        private int retryCount = 0;

        @Override
        public Observable<?> apply(Observable<? extends Throwable> attempts) {
            // Each upstream error is mapped to either a trigger emission, which resubscribes, or
            // an error, which ends the retry chain.
            return attempts.flatMap(this::retryOrError);
        }

        /**
         * Example: HTTP errors one to three each return a trigger, and the fourth is rethrown. Any
         * non-HTTP error, including network kind, is rethrown immediately.
         */
        private Observable retryOrError(Throwable throwable) {
            if (throwable instanceof RetrofitException && ((RetrofitException) throwable).getKind() == Kind.HTTP) {
                if (++this.retryCount <= this.maxRetries) {
                    Log.e("RETRY", String.valueOf(retryCount));
                    // Emitting any item triggers the retry
                    return Observable.just(retryDelayMillis);
                }
            }
            return Observable.error(throwable);
        }
    }
}
