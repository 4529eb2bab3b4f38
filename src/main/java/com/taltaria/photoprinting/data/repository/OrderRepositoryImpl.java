/*
 * Keeps the app's orders in step with the remote order API and with local stores, using RxJava
 * chains that run only when subscribed. Each remote call is retried through a
 * SessionRetryObservable and then mapped by OrderMapper. Most basket changes follow one path: load
 * the options, the current user and the discounts, call the API, save any unsaved discount, then
 * write the resulting Order2 through SettingStore, which also serves it back from
 * getCurrentOrderRecord. The order list is held in the PageStore, which is the fallback for order
 * history when a network error occurs. The upload queue marks the order ADDED when getDraftOrder
 * loads it and PAID after checkout.
 */
package com.taltaria.photoprinting.data.repository;

import com.taltaria.photoprinting.data.local.enums.OrderUploadingStatus;
import com.taltaria.photoprinting.data.local.discounts.DiscountDataSource;
import com.taltaria.photoprinting.data.local.options.OptionDataSource;
import com.taltaria.photoprinting.data.local.store.page.PageStore;
import com.taltaria.photoprinting.data.local.repository.product.ProductRepository;
import com.taltaria.photoprinting.data.local.store.setting.SettingStore;
import com.taltaria.photoprinting.data.local.dao.uploaditem.UploadItemDao;
import com.taltaria.photoprinting.data.local.repository.user.UserRepository;
import com.taltaria.photoprinting.data.network.api.OrderApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.enumclass.Kind;
import com.taltaria.photoprinting.data.network.exception.RetrofitException;
import com.taltaria.photoprinting.data.network.model.mapper.OrderMapper;
import com.taltaria.photoprinting.data.network.model.mapper.OrderMapper2;
import com.taltaria.photoprinting.data.network.model.mapper.ProductMapper;
import com.taltaria.photoprinting.data.network.model.request.AddDiscountToOrderRequest;
import com.taltaria.photoprinting.data.network.model.request.AddGiftVoucherToOrderRequest;
import com.taltaria.photoprinting.data.network.model.request.AddItemToOrderRequest;
import com.taltaria.photoprinting.data.network.model.request.CheckoutRequest;
import com.taltaria.photoprinting.data.network.model.request.OrderDetailsRequest;
import com.taltaria.photoprinting.data.network.model.request.RemoveItemFromOrderRequest;
import com.taltaria.photoprinting.data.network.model.request.UpdateGiftVoucherToOrderRequest;
import com.taltaria.photoprinting.data.network.model.request.UpdateItemInOrderRequest;
import com.taltaria.photoprinting.data.repository.session.SessionRetryObservable;
import com.taltaria.photoprinting.domain.model.Order2;
import com.taltaria.photoprinting.domain.model.OrderItem2;
import com.taltaria.photoprinting.domain.repository.OrderRepository;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.presentation.model.CanvasSpec;
import com.taltaria.photoprinting.presentation.model.CartItem2;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.model.OrderSummary;
import com.taltaria.photoprinting.presentation.model.ProductSize;
import com.taltaria.photoprinting.presentation.model.upload.OrderUploadRecord;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Several field names do not match their types; the type of each field shows what it does, and
 * every method below uses its fields only through the calls shown.
 */
public class OrderRepositoryImpl implements OrderRepository {
    /**
     * A ProductRepository; it supplies the product list used when mapping order history and the
     * single product looked up in getOrderItem.
     */
    private final ProductRepository orderLocalSource;
    private final OrderApi orderRemoteSource;
    private final OrderMapper requestMapper;
    /**
     * A PageStore that caches order list entries: basket writes save the order's items into it,
     * getOrderHistory saves and reloads pages, and cancelOrder deletes one by reference.
     */
    private final PageStore orderCacheSource;
    private final ProductMapper uiScheduler;
    private final UploadItemDao priceLocalSource;
    /**
     * An OrderMapper2 whose toOrder and toOrderModel transformers convert the caller's Order to
     * the record that is stamped after an add, and back again.
     */
    private final OrderMapper2 computationScheduler;
    private final OptionDataSource itemLocalSource;
    private final UserRepository productLocalSource;
    private final DiscountDataSource itemDetailLocalSource;
    /**
     * A SettingStore that holds the current Order2. saveSetting writes it and emits the stored
     * order, loadSettings reads it, and resetSettings clears it.
     */
    private final SettingStore summaryLocalSource;
    private final SessionApi apiInterceptor;
    /**
     * Records upload status per order id and is also passed to every SessionRetryObservable built
     * here.
     */
    private final OrderUploadRepository uploadQueue;

    /**
     * Stores all thirteen collaborators without null checks, so a missing one fails only when a
     * method first dereferences it, either at the call or at subscription inside a lambda.
     */
    public OrderRepositoryImpl(ProductRepository orderLocalSource, OrderApi orderRemoteSource, OrderMapper requestMapper, PageStore orderCacheSource, ProductMapper uiScheduler, UploadItemDao priceLocalSource, OrderMapper2 computationScheduler, OptionDataSource itemLocalSource, UserRepository productLocalSource, DiscountDataSource itemDetailLocalSource, SettingStore summaryLocalSource, SessionApi apiInterceptor, OrderUploadRepository uploadQueue) {
        this.orderLocalSource = orderLocalSource;
        this.orderRemoteSource = orderRemoteSource;
        this.requestMapper = requestMapper;
        this.uiScheduler = uiScheduler;
        this.orderCacheSource = orderCacheSource;
        this.priceLocalSource = priceLocalSource;
        this.computationScheduler = computationScheduler;
        this.itemLocalSource = itemLocalSource;
        this.productLocalSource = productLocalSource;
        this.itemDetailLocalSource = itemDetailLocalSource;
        this.summaryLocalSource = summaryLocalSource;
        this.apiInterceptor = apiInterceptor;
        this.uploadQueue = uploadQueue;
    }

    /**
     * Fetches the product list first, so the mapper can join it with the remote orders. The mapped
     * remote orders are saved to the page cache before the list is transformed for display.
     */
    @Override
    public Observable<List<OrderSummary>> getOrderHistory(boolean networkAvailable) {
        Observable<List<OrderSummary>> observable = orderLocalSource.getAllProducts()
                .flatMap(orders ->
                        orderRemoteSource.getOrders()
                                .retryWhen(new SessionRetryObservable(apiInterceptor, uploadQueue))
                                .compose(requestMapper.transformOrders(orders))
                                .flatMap(orderCacheSource::savePages))
                .compose(requestMapper.transformOrderList());
        // The cache fallback is added only when the caller reports a network. With
        // networkAvailable false, every error, network errors included, reaches the subscriber
        // unchanged.
        if (networkAvailable) {
            // On a network failure, fall back to the cached order list
            return observable.onErrorResumeNext(throwable -> {
                // Only a RetrofitException of kind NETWORK switches to the cached pages. For
                // example, a NETWORK error replays loadPages through the same list transformer,
                // while an HTTP or mapping error falls through to the next line.
                if (throwable instanceof RetrofitException &&
                        ((RetrofitException) throwable).getKind() == Kind.NETWORK) {
                    return orderCacheSource.loadPages().compose(requestMapper.transformOrderList());
                }
                // Any other failure is re-emitted as an error so that callers still see it.
                return Observable.error(throwable);
            });
        }
        // Without the network flag, the chain is returned as built, with no recovery step.
        return observable;
    }

    /**
     * Loads one order's details from the server and tags them with orderReference through the
     * mapper. It then fetches the product whose id the item reports in getModifiedAt and fills in
     * the layout, the canvas and the size of each line before emitting the item.
     */
    @Override
    public Observable<CartItem2> getOrderItem(long productId, String orderReference) {
        return orderRemoteSource.getOrderDetails(new OrderDetailsRequest(productId))
                .retryWhen(new SessionRetryObservable(apiInterceptor, uploadQueue))
                .compose(requestMapper.transformOrderDetails(orderReference))
                .flatMap(orderItem ->
                        orderLocalSource.getProduct(orderItem.getModifiedAt())
                                .compose(uiScheduler.productTransformer())
                                .flatMap(product -> {
                                    // Attach the product, its matching canvas and the sizes of each item
                                    orderItem.setLayout(product);
                                    // The first canvas whose record id equals the item's
                                    // getCreatedAt value becomes the item's border. Later matches
                                    // are ignored because of the break.
                                    for (CanvasSpec canvas : product.getCanvases()) {
                                        if (canvas.getRecordId() == orderItem.getCreatedAt()) {
                                            orderItem.setBorder(canvas);
                                            break;
                                        }
                                    }
                                    // Runs after the canvas loop because it reads the sizes from
                                    // the border chosen there. Each line takes the first size
                                    // whose id equals its getFileSize value, and a line with no
                                    // matching id keeps its current frame.
                                    for (CartItem2.ItemSpec item : orderItem.getItems()) {
                                        for (ProductSize size : orderItem.getBorder().getShapes()) {
                                            if (item.getFileSize() == size.getId()) {
                                                item.setFrame(size);
                                                break;
                                            }
                                        }
                                    }
                                    // Emits the same item object, now mutated, so subscribers see
                                    // the attached product, border and frames.
                                    return Observable.just(orderItem);
                                }));
    }

    /**
     * Builds the lookup data in three nested stages: options, then the current user, then
     * discounts. Each emission of an outer source starts the inner chain again, so a further
     * emission from observeCurrentUser sends the add request again. After the order is saved, the
     * caller's basket item is updated from the server's last line.
     */
    @Override
    public Observable<Order> addItem(Order cart, AddItemToOrderRequest request) {
        return itemLocalSource.getAll()
                .flatMap(options ->
                        productLocalSource.observeCurrentUser()
                                .flatMap(user ->
                                        itemDetailLocalSource.getAllDiscounts()
                                                .flatMap(discounts ->
                                                        orderRemoteSource.addItem(request)
                                                                .retryWhen(new SessionRetryObservable(apiInterceptor, uploadQueue))
                                                                .compose(requestMapper.transformOrderBucket(user, options, discounts))
                                                                .flatMap(response -> {
                                                                    // A discount is written locally only when the
                                                                    // response carries one that is not already marked
                                                                    // saved. saveDiscount's emitted value is discarded,
                                                                    // and the response continues either way.
                                                                    if(response.getDiscount() != null && !response.isDiscountSaved()) {
                                                                        return itemDetailLocalSource.saveDiscount(response.getDiscount())
                                                                                .flatMap(discount -> Observable.just(response));
                                                                    }else{
                                                                        return Observable.just(response);
                                                                    }
                                                                })
                                                                .flatMap(response ->
                                                                        summaryLocalSource.saveSetting(response)
                                                                                .flatMap(saved -> orderCacheSource.savePages(saved.getItems()))
                                                                                .flatMap(ignored ->
                                                                                        Observable.just(cart)
                                                                                                .compose(computationScheduler.toOrder())
                                                                                                .flatMap(record -> {
                                                                                                    // The new item is the order's last: its server id and status go on the basket
                                                                                                    // item (a pending one is uploaded after checkout)
                                                                                                    OrderItem2 item = response.getItems().get(response.getItems().size() - 1);
                                                                                                    // The server's order product id and status are
                                                                                                    // copied from the last line of the response onto the
                                                                                                    // basket record. If the response has no items, the
                                                                                                    // get above throws, and the chain ends in onError.
                                                                                                    record.setShippedAt(item.getOrderProductId());
                                                                                                    record.setStatus(item.getStatus());
                                                                                                    // hasItem's emitted value is not used: each emission
                                                                                                    // forwards the stamped record to toOrderModel. If
                                                                                                    // hasItem completes without emitting, the method
                                                                                                    // emits nothing.
                                                                                                    return priceLocalSource.hasItem(record)
                                                                                                            .flatMap(hasItem -> Observable.just(record))
                                                                                                            .compose(computationScheduler.toOrderModel());
                                                                                                }))))));
    }

    /**
     * Follows the same path as addItem up to saving the order and its items to the page cache. It
     * then emits the caller's cart object unchanged, with no stamping of a server id or status.
     */
    @Override
    public Observable<Order> updateItem(Order cart, UpdateItemInOrderRequest request) {
        return itemLocalSource.getAll()
                .flatMap(options ->
                        productLocalSource.observeCurrentUser()
                                .flatMap(user ->
                                        itemDetailLocalSource.getAllDiscounts()
                                                .flatMap(discounts ->
                                                        orderRemoteSource.updateItem(request)
                                                                .retryWhen(new SessionRetryObservable(apiInterceptor, uploadQueue))
                                                                .compose(requestMapper.transformOrderBucket(user, options, discounts))
                                                                .flatMap(response -> {
                                                                    if(response.getDiscount() != null && !response.isDiscountSaved()) {
                                                                        return itemDetailLocalSource.saveDiscount(response.getDiscount())
                                                                                .flatMap(discount -> Observable.just(response));
                                                                    }else{
                                                                        return Observable.just(response);
                                                                    }
                                                                })
                                                                .flatMap(response ->
                                                                        summaryLocalSource.saveSetting(response)
                                                                                .flatMap(saved -> orderCacheSource.savePages(saved.getItems()))
                                                                                .flatMap(ignored -> Observable.just(cart))))));
    }

    /**
     * Identical to addItem except that it sends an add-gift-voucher request. The last response
     * line is still the one whose order product id and status are copied onto the basket record.
     */
    @Override
    public Observable<Order> addGiftVoucher(Order cart, AddGiftVoucherToOrderRequest request) {
        return itemLocalSource.getAll()
                .flatMap(options ->
                        productLocalSource.observeCurrentUser()
                                .flatMap(user ->
                                        itemDetailLocalSource.getAllDiscounts()
                                                .flatMap(discounts ->
                                                        orderRemoteSource.addGiftVoucher(request)
                                                                .retryWhen(new SessionRetryObservable(apiInterceptor, uploadQueue))
                                                                .compose(requestMapper.transformOrderBucket(user, options, discounts))
                                                                .flatMap(response -> {
                                                                    if(response.getDiscount() != null && !response.isDiscountSaved()) {
                                                                        return itemDetailLocalSource.saveDiscount(response.getDiscount())
                                                                                .flatMap(discount -> Observable.just(response));
                                                                    }else{
                                                                        return Observable.just(response);
                                                                    }
                                                                })
                                                                .flatMap(response ->
                                                                        summaryLocalSource.saveSetting(response)
                                                                                .flatMap(saved -> orderCacheSource.savePages(saved.getItems()))
                                                                                .flatMap(ignored ->
                                                                                        Observable.just(cart)
                                                                                                .compose(computationScheduler.toOrder())
                                                                                                .flatMap(record -> {
                                                                                                    // The new item is the order's last: its server id and status go on the basket
                                                                                                    // item (a pending one is uploaded after checkout)
                                                                                                    OrderItem2 item = response.getItems().get(response.getItems().size() - 1);
                                                                                                    record.setShippedAt(item.getOrderProductId());
                                                                                                    record.setStatus(item.getStatus());
                                                                                                    return priceLocalSource.hasItem(record)
                                                                                                            .flatMap(hasItem -> Observable.just(record))
                                                                                                            .compose(computationScheduler.toOrderModel());
                                                                                                }))))));
    }

    /**
     * Mirrors updateItem with an update-gift-voucher request. After the saves, it emits the cart
     * that was passed in unchanged.
     */
    @Override
    public Observable<Order> updateGiftVoucher(Order cart, UpdateGiftVoucherToOrderRequest request) {
        return itemLocalSource.getAll()
                .flatMap(options ->
                        productLocalSource.observeCurrentUser()
                                .flatMap(user ->
                                        itemDetailLocalSource.getAllDiscounts()
                                                .flatMap(discounts ->
                                                        orderRemoteSource.updateGiftVoucher(request)
                                                                .retryWhen(new SessionRetryObservable(apiInterceptor, uploadQueue))
                                                                .compose(requestMapper.transformOrderBucket(user, options, discounts))
                                                                .flatMap(response -> {
                                                                    if(response.getDiscount() != null && !response.isDiscountSaved()) {
                                                                        return itemDetailLocalSource.saveDiscount(response.getDiscount())
                                                                                .flatMap(discount -> Observable.just(response));
                                                                    }else{
                                                                        return Observable.just(response);
                                                                    }
                                                                })
                                                                .flatMap(response ->
                                                                        summaryLocalSource.saveSetting(response)
                                                                                .flatMap(saved -> orderCacheSource.savePages(saved.getItems()))
                                                                                .flatMap(ignored -> Observable.just(cart))))));
    }

    /**
     * Removes an item on the server and, after the discount step, emits the Order2 stored by
     * saveSetting instead of a basket model. The page cache is not written here.
     */
    @Override
    public Observable<Order2> removeItemFromOrder(RemoveItemFromOrderRequest request) {
        return itemLocalSource.getAll()
                .flatMap(options ->
                        productLocalSource.observeCurrentUser()
                                .flatMap(user ->
                                        itemDetailLocalSource.getAllDiscounts()
                                                .flatMap(discounts ->
                                                        orderRemoteSource.removeItem(request)
                                                                .retryWhen(new SessionRetryObservable(apiInterceptor, uploadQueue))
                                                                .compose(requestMapper.transformOrderBucket(user, options, discounts))
                                                                .flatMap(response -> {
                                                                    if(response.getDiscount() != null && !response.isDiscountSaved()) {
                                                                        return itemDetailLocalSource.saveDiscount(response.getDiscount())
                                                                                .flatMap(discount -> Observable.just(response));
                                                                    }else{
                                                                        return Observable.just(response);
                                                                    }
                                                                })
                                                                .flatMap(summaryLocalSource::saveSetting))));
    }

    /**
     * Same flow as removeItemFromOrder, but it sends an add-discount request and stores the
     * resulting order as the current one.
     */
    @Override
    public Observable<Order2> addDiscount(AddDiscountToOrderRequest request) {
        return itemLocalSource.getAll()
                .flatMap(options ->
                        productLocalSource.observeCurrentUser()
                                .flatMap(user ->
                                        itemDetailLocalSource.getAllDiscounts()
                                                .flatMap(discounts ->
                        orderRemoteSource.addDiscount(request)
                                .retryWhen(new SessionRetryObservable(apiInterceptor, uploadQueue))
                                .compose(requestMapper.transformOrderBucket(user, options, discounts))
                                .flatMap(response -> {
                                    // Adds a positive-total condition to the discount save. A
                                    // response with total 0 and an unsaved discount skips
                                    // saveDiscount and goes straight to saveSetting, while a total
                                    // of 5 with the same discount saves it first.
                                    if(response.getTotal() > 0 && response.getDiscount() != null && !response.isDiscountSaved()) {
                                        return itemDetailLocalSource.saveDiscount(response.getDiscount())
                                                .flatMap(discount -> Observable.just(response));
                                    }else{
                                        return Observable.just(response);
                                    }
                                })
                                .flatMap(summaryLocalSource::saveSetting))));
    }

    /**
     * Despite its name, it sends the remote removeDiscount request and then stores and emits the
     * resulting order through the same discount and saveSetting steps as the other basket calls.
     */
    @Override
    public Observable<Order2> getOrders() {
        return itemLocalSource.getAll()
                .flatMap(options ->
                        productLocalSource.observeCurrentUser()
                                .flatMap(user ->
                                        itemDetailLocalSource.getAllDiscounts()
                                                .flatMap(discounts ->
                                                        orderRemoteSource.removeDiscount()
                                                                .retryWhen(new SessionRetryObservable(apiInterceptor, uploadQueue))
                                                                .compose(requestMapper.transformOrderBucket(user, options, discounts))
                                                                .flatMap(response -> {
                                                                    if(response.getDiscount() != null && !response.isDiscountSaved()) {
                                                                        return itemDetailLocalSource.saveDiscount(response.getDiscount())
                                                                                .flatMap(discount -> Observable.just(response));
                                                                    }else{
                                                                        return Observable.just(response);
                                                                    }
                                                                })
                                                                .flatMap(summaryLocalSource::saveSetting))));
    }

    /**
     * Reads the current order from the SettingStore only, with no network call.
     */
    @Override
    public Observable<Order2> getCurrentOrderRecord() {
        return summaryLocalSource.loadSettings();
    }

    /**
     * Fetches the order from the server, saves any unsaved discount, and stores the order as
     * current. It then records an upload entry with status ADDED for the order's id and emits the
     * stored order once that write emits.
     */
    @Override
    public Observable<Order2> getDraftOrder() {
        return itemLocalSource.getAll()
                .flatMap(options ->
                        productLocalSource.observeCurrentUser()
                                .flatMap(user ->
                                        itemDetailLocalSource.getAllDiscounts()
                                                .flatMap(discounts ->
                                                        orderRemoteSource.getOrder()
                                                                .retryWhen(new SessionRetryObservable(apiInterceptor, uploadQueue))
                                                                .compose(requestMapper.transformOrderBucket(user, options, discounts))
                                                                .flatMap(response -> {
                                                                    // Applies the same unsaved-discount rule as the
                                                                    // other basket calls, so a discount already flagged
                                                                    // saved is not written twice.
                                                                    if (response.getDiscount() != null && !response.isDiscountSaved()) {
                                                                        return itemDetailLocalSource.saveDiscount(response.getDiscount())
                                                                                .flatMap(discount -> Observable.just(response));
                                                                    }else{
                                                                        return  Observable.just(response);
                                                                    }
                                                                })
                                                                .flatMap(summaryLocalSource::saveSetting)
                                                                .flatMap(order -> uploadQueue.saveUploadRecord(new OrderUploadRecord(order.getOrderId(), OrderUploadingStatus.ADDED)).map(aBoolean -> order)))));
    }

    /**
     * Deletes only the cached page for this reference; it sends nothing to the server.
     */
    @Override
    public Completable cancelOrder(long orderReference) {
        return orderCacheSource.deletePage(orderReference);
    }

    /**
     * Clears the stored current order, after which getCurrentOrderRecord reads whatever
     * resetSettings leaves.
     */
    @Override
    public Completable clearOrder() {
        return summaryLocalSource.resetSettings();
    }

    /**
     * Overwrites the current order locally and emits what saveSetting emits; nothing is sent to
     * the server.
     */
    @Override
    public Observable<Order2> updateOrder(Order2 order) {
        return summaryLocalSource.saveSetting(order);
    }

    /**
     * Sends checkout with the usual retry, and the mapper reduces the response to an order id.
     */
    @Override
    public Observable<Long> checkout(CheckoutRequest request) {
        // After a successful checkout, the upload status for that id is moved to PAID, the
        // counterpart of the ADDED entry written by getDraftOrder. The id is emitted only after
        // that update emits, so a failed status write surfaces as an error even though the server
        // checkout succeeded.
        return orderRemoteSource.checkout(request)
                .retryWhen(new SessionRetryObservable(apiInterceptor, uploadQueue))
                .compose(requestMapper.transformCheckout())
                .flatMap(orderId -> uploadQueue.updateUploadStatusForOrder(OrderUploadingStatus.PAID, orderId).map(aBoolean -> orderId));
    }
}
