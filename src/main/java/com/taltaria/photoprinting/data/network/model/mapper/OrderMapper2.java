/*
 * Converts orders between the domain Order and the presentation Order in both directions, and
 * hands three nested parts to other mappers. For each order, three one-item branches produce the
 * product details, the canvas or finish, and the print options. zip joins their first emissions
 * with the order's own scalar fields into the result. A missing nested part is replaced by an
 * EMPTY or DEFAULT constant instead of being passed to a delegate. The list transformers apply the
 * single-order transformer to every element and collect the results with toList.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.domain.model.Finish;
import com.taltaria.photoprinting.domain.model.Order;
import com.taltaria.photoprinting.domain.model.PrintOptions;
import com.taltaria.photoprinting.domain.model.Product;
import com.taltaria.photoprinting.presentation.model.CanvasSpec;
import com.taltaria.photoprinting.presentation.model.CartItem;
import com.taltaria.photoprinting.presentation.model.ProductDetails;

import java.util.List;

public final class OrderMapper2 {

    /**
     * Delegates for the nested parts: orderService handles product details, productService the
     * canvas or finish part, and shippingService the print options.
     */
    private final ProductMapper orderService;
    private final ProductSizeMapper2 productService;
    private final AddressMapper shippingService;
    private final ShippingCostMapper receiptService;

    public OrderMapper2(final ProductMapper orderService,
                        final ProductSizeMapper2 productService,
                        final AddressMapper shippingService,
                        final ShippingCostMapper receiptService) {
        this.orderService = orderService;
        this.shippingService = shippingService;
        this.productService = productService;
        this.receiptService = receiptService;
    }

    /**
     * The raw types and the explicit Function cast let this method serve as the generic
     * transformer apply through an unchecked conversion.
     */
    private io.reactivex.ObservableSource convertOrderList(final io.reactivex.Observable dataStream) {
        return dataStream.flatMap((io.reactivex.functions.Function<List<Order>, io.reactivex.ObservableSource<? extends List<com.taltaria.photoprinting.presentation.model.Order>>>) this::orderListToModels);
    }

    /**
     * Entry point for whole lists: compose it onto a stream of domain order lists to get one
     * presentation list for each input list.
     */
    public io.reactivex.ObservableTransformer<List<Order>, List<com.taltaria.photoprinting.presentation.model.Order>> toOrderModelList() {
        return this::convertOrderList;
    }

    private io.reactivex.ObservableSource<List<com.taltaria.photoprinting.presentation.model.Order>> orderListToModels(final List<Order> dataList) {
        // Each order is converted through toOrderModel, then toList emits one list when the source
        // completes. An empty input gives an empty list, and an error from any order ends the
        // whole list with an error.
        return io.reactivex.Observable.<Order>fromIterable(dataList).compose(toOrderModel()).toList().toObservable();
    }

    private io.reactivex.ObservableSource convertOrderStream(final io.reactivex.Observable dataStream) {
        return dataStream.flatMap((io.reactivex.functions.Function<Order, io.reactivex.ObservableSource<? extends com.taltaria.photoprinting.presentation.model.Order>>) this::orderToModel);
    }

    /**
     * Per-order transformer, used by the list path and directly by callers. flatMap lets each
     * order's zipped result join the output stream.
     */
    public io.reactivex.ObservableTransformer<Order, com.taltaria.photoprinting.presentation.model.Order> toOrderModel() {
        return this::convertOrderStream;
    }

    /**
     * zip pairs the first emission of each branch, so one order yields one model only when all
     * three branches emit. If any branch completes empty, zip emits nothing for this order and the
     * list leaves it out. Emissions beyond the shortest branch are dropped.
     */
    private io.reactivex.ObservableSource<com.taltaria.photoprinting.presentation.model.Order> orderToModel(final Order orderEntity) {
        return io.reactivex.Observable.zip(
                io.reactivex.Observable.just(orderEntity)
                        .flatMap(forPaper -> mapPaper(forPaper)),
                io.reactivex.Observable.just(orderEntity)
                        .flatMap(forFinish -> mapFinish(forFinish)),
                io.reactivex.Observable.just(orderEntity)
                        .flatMap(forOptions -> mapOptions(forOptions)),
                (details, canvas, cartItem) -> buildOrderModel(orderEntity, details, canvas, cartItem)
        );
    }

    /**
     * A null product skips the delegate and yields ProductDetails.EMPTY, so zip still gets one
     * value from this branch.
     */
    private io.reactivex.ObservableSource<ProductDetails> mapPaper(final Order forPaper) {
        return forPaper.getProduct() == null
                ? io.reactivex.Observable.just(ProductDetails.EMPTY)
                : io.reactivex.Observable.just(forPaper.getProduct())
                .compose(orderService.productTransformer());
    }

    /**
     * Same fallback for the template: a null value yields CanvasSpec.EMPTY without calling
     * productService.
     */
    private io.reactivex.ObservableSource<CanvasSpec> mapFinish(final Order forFinish) {
        return forFinish.getTemplate() == null
                ? io.reactivex.Observable.just(CanvasSpec.EMPTY)
                : io.reactivex.Observable.just(forFinish.getTemplate())
                .compose(productService.productItemTransformer());
    }

    // Default print options are treated the same as missing ones.
    private io.reactivex.ObservableSource<CartItem> mapOptions(final Order forOptions) {
        // The reverse direction, mapOptionsModel, checks only for null before it calls its
        // delegate.
        return forOptions.getPrintOptions() == null || forOptions.getPrintOptions() == PrintOptions.DEFAULT
                ? io.reactivex.Observable.just(CartItem.EMPTY)
                : io.reactivex.Observable.just(forOptions.getPrintOptions())
                .compose(shippingService.addressWithStateTransformer());
    }

    /**
     * Copies the order's scalar fields in the pairings shown, for example the entity's copies into
     * quantity and its page count into copies, and attaches the three converted parts. buildOrder
     * applies the same pairings in reverse.
     */
    private static com.taltaria.photoprinting.presentation.model.Order buildOrderModel(final Order entity,
                                          final ProductDetails details,
                                          final CanvasSpec canvas,
                                          final CartItem cartItem) {
        // A new model is built on every call, and the entity is only read.
        final com.taltaria.photoprinting.presentation.model.Order model = new com.taltaria.photoprinting.presentation.model.Order();
        model.setOrderId(entity.getOrderNumber());
        model.setAddressId(entity.getTotalCents());
        model.setProductId(entity.getTaxCents());
        model.setProductType(entity.getProductType());
        model.setSizeUnit(entity.getSizeUnit());
        model.setFinish(entity.getFinish());
        model.setQuantity(entity.getCopies());
        model.setCopies(entity.getPageCount());
        model.setTitle(entity.getGiftMessage());
        model.setThumbnail(entity.getCoupon());
        model.setFullImageUrl(entity.getTrackingNumber());
        model.setThumbnailUrl(entity.getCurrency());
        model.setNotes(entity.getLanguageCode());
        model.setSentAt(entity.getCreatedAt());
        model.setShippedAt(entity.getShippedAt());
        model.setStatus(entity.getStatus());
        model.setOrderDate(entity.getOrderDate());
        model.setArtwork(details);
        model.setLayout(canvas);
        model.setCartItem(cartItem);
        model.setDeliveredAt(entity.getDeliveredAt());
        return model;
    }

    /* -----------------------------------------------------------------------------------
     * Transform from model to entity.
     * ----------------------------------------------------------------------------------*/

    private io.reactivex.ObservableSource convertModelList(final io.reactivex.Observable dataStream) {
        // The model-to-entity path mirrors the entity-to-model path: each list element passes
        // through toOrder and the results are collected with toList, so an empty list yields an
        // empty list.
        return dataStream.flatMap((io.reactivex.functions.Function<List<com.taltaria.photoprinting.presentation.model.Order>, io.reactivex.ObservableSource<? extends List<Order>>>) this::modelListToOrders);
    }

    public io.reactivex.ObservableTransformer<List<com.taltaria.photoprinting.presentation.model.Order>, List<Order>> toModelList() {
        return this::convertModelList;
    }

    private io.reactivex.ObservableSource<List<Order>> modelListToOrders(final List<com.taltaria.photoprinting.presentation.model.Order> modelList) {
        return io.reactivex.Observable.<com.taltaria.photoprinting.presentation.model.Order>fromIterable(modelList).compose(toOrder()).toList().toObservable();
    }

    private io.reactivex.ObservableSource convertModelStream(final io.reactivex.Observable dataStream) {
        return dataStream.flatMap((io.reactivex.functions.Function<com.taltaria.photoprinting.presentation.model.Order, io.reactivex.ObservableSource<? extends Order>>) this::modelToOrder);
    }

    /**
     * Per-model transformer used by modelListToOrders. Each model is flatMapped to its zipped
     * entity.
     */
    public io.reactivex.ObservableTransformer<com.taltaria.photoprinting.presentation.model.Order, Order> toOrder() {
        return this::convertModelStream;
    }

    /**
     * The same zip rule as in orderToModel applies: an entity is produced only when all three
     * reverse branches emit.
     */
    private io.reactivex.ObservableSource<Order> modelToOrder(final com.taltaria.photoprinting.presentation.model.Order modelEntity) {
        return io.reactivex.Observable.zip(
                io.reactivex.Observable.just(modelEntity)
                        .flatMap(forPaper -> mapPaperModel(forPaper)),
                io.reactivex.Observable.just(modelEntity)
                        .flatMap(forFinish -> mapFinishModel(forFinish)),
                io.reactivex.Observable.just(modelEntity)
                        .flatMap(forOptions -> mapOptionsModel(forOptions)),
                (product, finish, printOptions) -> buildOrder(modelEntity, product, finish, printOptions)
        );
    }

    /**
     * A null artwork becomes Product.DEFAULT without calling orderService.
     */
    private io.reactivex.ObservableSource<Product> mapPaperModel(final com.taltaria.photoprinting.presentation.model.Order forPaper) {
        return forPaper.getArtwork() == null
                ? io.reactivex.Observable.just(Product.DEFAULT)
                : io.reactivex.Observable.just(forPaper.getArtwork())
                .compose(orderService.presentationTransformer());
    }

    /**
     * A null layout becomes Finish.DEFAULT without calling productService.
     */
    private io.reactivex.ObservableSource<Finish> mapFinishModel(final com.taltaria.photoprinting.presentation.model.Order forFinish) {
        return forFinish.getLayout() == null
                ? io.reactivex.Observable.just(Finish.DEFAULT)
                : io.reactivex.Observable.just(forFinish.getLayout())
                .compose(productService.presentationItemTransformer());
    }

    /**
     * A null cart item becomes PrintOptions.DEFAULT. Unlike mapOptions, no other value
     * short-circuits here, so every non-null cart item goes through shippingService.
     */
    private io.reactivex.ObservableSource<PrintOptions> mapOptionsModel(final com.taltaria.photoprinting.presentation.model.Order forOptions) {
        return forOptions.getCartItem() == null
                ? io.reactivex.Observable.just(PrintOptions.DEFAULT)
                : io.reactivex.Observable.just(forOptions.getCartItem())
                .compose(shippingService.viewToAddressTransformer());
    }

    /**
     * Reverses buildOrderModel field for field, so the model's quantity goes back to copies and
     * the model's copies goes back to page count. The three converted parts become product,
     * template and print options.
     */
    private static Order buildOrder(final com.taltaria.photoprinting.presentation.model.Order modelEntity,
                                    final Product product,
                                    final Finish finish,
                                    final PrintOptions printOptions) {
        final Order entity = new Order();
        entity.setOrderNumber(modelEntity.getOrderId());
        entity.setTotalCents(modelEntity.getAddressId());
        entity.setTaxCents(modelEntity.getProductId());
        entity.setProductType(modelEntity.getProductType());
        entity.setSizeUnit(modelEntity.getSizeUnit());
        entity.setFinish(modelEntity.getFinish());
        entity.setCopies(modelEntity.getQuantity());
        entity.setPageCount(modelEntity.getCopies());
        entity.setGiftMessage(modelEntity.getTitle());
        entity.setCoupon(modelEntity.getThumbnail());
        entity.setTrackingNumber(modelEntity.getFullImageUrl());
        entity.setCurrency(modelEntity.getThumbnailUrl());
        entity.setLanguageCode(modelEntity.getNotes());
        entity.setCreatedAt(modelEntity.getSentAt());
        entity.setShippedAt(modelEntity.getShippedAt());
        entity.setStatus(modelEntity.getStatus());
        entity.setOrderDate(modelEntity.getOrderDate());
        entity.setProduct(product);
        entity.setTemplate(finish);
        entity.setPrintOptions(printOptions);
        entity.setDeliveredAt(modelEntity.getDeliveredAt());
        return entity;
    }
}
