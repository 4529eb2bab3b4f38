package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.domain.model.Finish;
import com.taltaria.photoprinting.domain.entity.Order;
import com.taltaria.photoprinting.domain.model.PrintOptions;
import com.taltaria.photoprinting.domain.model.Product;
import com.taltaria.photoprinting.presentation.model.CanvasSpec;
import com.taltaria.photoprinting.presentation.model.CartItem;
import com.taltaria.photoprinting.presentation.model.Order_;
import com.taltaria.photoprinting.presentation.model.ProductDetails;

import java.util.List;

/**
 * Converts orders between the domain entity and the presentation model in both directions, as
 * RxJava transformers for single items and whole lists.
 */
public final class OrderMapper2 {

    /**
     * Only orderService, productService and shippingService are read here; receiptService is held
     * but never called in this class.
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

    private io.reactivex.o convertOrderList(final io.reactivex.l dataStream) {
        // Each incoming list is mapped on its own inner stream, so one emitted list yields exactly
        // one converted list.
        return dataStream.b((io.reactivex.b.f<List<Order>, io.reactivex.o<? extends List<Order_>>>) this::orderListToModels);
    }

    public io.reactivex.p<List<Order>, List<Order_>> toOrderModelList() {
        return this::convertOrderList;
    }

    private io.reactivex.o<List<Order_>> orderListToModels(final List<Order> dataList) {
        // Every order goes through the single-order transformer and is collected back into a list;
        // an empty input list emits an empty list, not nothing.
        return io.reactivex.l.<Order>a(dataList).a(toOrderModel()).h().d();
    }

    private io.reactivex.o convertOrderStream(final io.reactivex.l dataStream) {
        return dataStream.b((io.reactivex.b.f<Order, io.reactivex.o<? extends Order_>>) this::orderToModel);
    }

    public io.reactivex.p<Order, Order_> toOrderModel() {
        return this::convertOrderStream;
    }

    private io.reactivex.o<Order_> orderToModel(final Order orderEntity) {
        // The three nested parts are mapped as separate streams and zipped, so the model is built
        // only once all three have emitted; if any of them emits nothing, no model is emitted for
        // this order.
        return io.reactivex.l.a(
                io.reactivex.l.b(orderEntity)
                        .b(forPaper -> mapPaper(forPaper)),
                io.reactivex.l.b(orderEntity)
                        .b(forFinish -> mapFinish(forFinish)),
                io.reactivex.l.b(orderEntity)
                        .b(forOptions -> mapOptions(forOptions)),
                (details, canvas, cartItem) -> buildOrderModel(orderEntity, details, canvas, cartItem)
        );
    }

    private io.reactivex.o<ProductDetails> mapPaper(final Order forPaper) {
        // A null product maps to ProductDetails.EMPTY rather than a null, so the zip still
        // receives a value.
        return forPaper.getProduct() == null
                ? io.reactivex.l.b(ProductDetails.EMPTY)
                : io.reactivex.l.b(forPaper.getProduct())
                .a(orderService.productTransformer());
    }

    private io.reactivex.o<CanvasSpec> mapFinish(final Order forFinish) {
        // A null template maps to CanvasSpec.EMPTY so the zip always gets a value.
        return forFinish.getTemplate() == null
                ? io.reactivex.l.b(CanvasSpec.EMPTY)
                : io.reactivex.l.b(forFinish.getTemplate())
                .a(productService.productItemTransformer());
    }

    // Default print options are treated the same as missing ones.
    private io.reactivex.o<CartItem> mapOptions(final Order forOptions) {
        // The comparison is by reference, so only the DEFAULT instance itself is treated as
        // missing, not an equal copy of it.
        return forOptions.getPrintOptions() == null || forOptions.getPrintOptions() == PrintOptions.DEFAULT
                ? io.reactivex.l.b(CartItem.EMPTY)
                : io.reactivex.l.b(forOptions.getPrintOptions())
                .a(shippingService.addressWithStateTransformer());
    }

    /**
     * Copies each scalar field across under the setter names used here; the reverse mapping in
     * buildOrder must pair the same fields, or a round trip will scramble the data.
     */
    private static Order_ buildOrderModel(final Order entity,
                                          final ProductDetails details,
                                          final CanvasSpec canvas,
                                          final CartItem cartItem) {
        final Order_ model = new Order_();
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

    private io.reactivex.o convertModelList(final io.reactivex.l dataStream) {
        return dataStream.b((io.reactivex.b.f<List<Order_>, io.reactivex.o<? extends List<Order>>>) this::modelListToOrders);
    }

    public io.reactivex.p<List<Order_>, List<Order>> toModelList() {
        return this::convertModelList;
    }

    private io.reactivex.o<List<Order>> modelListToOrders(final List<Order_> modelList) {
        // Mirror of orderListToModels; an empty list yields an empty list.
        return io.reactivex.l.<Order_>a(modelList).a(toOrder()).h().d();
    }

    private io.reactivex.o convertModelStream(final io.reactivex.l dataStream) {
        return dataStream.b((io.reactivex.b.f<Order_, io.reactivex.o<? extends Order>>) this::modelToOrder);
    }

    public io.reactivex.p<Order_, Order> toOrder() {
        return this::convertModelStream;
    }

    private io.reactivex.o<Order> modelToOrder(final Order_ modelEntity) {
        // Same zip as orderToModel, so the entity is emitted only when all three parts have
        // emitted.
        return io.reactivex.l.a(
                io.reactivex.l.b(modelEntity)
                        .b(forPaper -> mapPaperModel(forPaper)),
                io.reactivex.l.b(modelEntity)
                        .b(forFinish -> mapFinishModel(forFinish)),
                io.reactivex.l.b(modelEntity)
                        .b(forOptions -> mapOptionsModel(forOptions)),
                (product, finish, printOptions) -> buildOrder(modelEntity, product, finish, printOptions)
        );
    }

    private io.reactivex.o<Product> mapPaperModel(final Order_ forPaper) {
        // A null artwork falls back to Product.DEFAULT, so a round trip turns a missing product
        // into the default instance rather than null.
        return forPaper.getArtwork() == null
                ? io.reactivex.l.b(Product.DEFAULT)
                : io.reactivex.l.b(forPaper.getArtwork())
                .a(orderService.presentationTransformer());
    }

    private io.reactivex.o<Finish> mapFinishModel(final Order_ forFinish) {
        return forFinish.getLayout() == null
                ? io.reactivex.l.b(Finish.DEFAULT)
                : io.reactivex.l.b(forFinish.getLayout())
                .a(productService.finishTransformer());
    }

    private io.reactivex.o<PrintOptions> mapOptionsModel(final Order_ forOptions) {
        // A null cart item becomes PrintOptions.DEFAULT, which mapOptions maps back to
        // CartItem.EMPTY; this keeps the round trip stable.
        return forOptions.getCartItem() == null
                ? io.reactivex.l.b(PrintOptions.DEFAULT)
                : io.reactivex.l.b(forOptions.getCartItem())
                .a(shippingService.printOptionsTransformer());
    }

    /**
     * Field pairing must stay the exact inverse of buildOrderModel.
     */
    private static Order buildOrder(final Order_ modelEntity,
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
