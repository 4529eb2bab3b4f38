/*
 * Converts between stored order rows and domain orders in both directions using RxJava
 * transformers. Reading works graph by graph: the order row is passed as is, while the delivery,
 * items, payment and optional link each run through an injected mapper, and zip joins the five
 * results into one Order. The list transformers split a list with fromIterable, send each element
 * through the single-item transformer and rebuild a list with toList. Writing copies fields from a
 * domain OrderItem or Order into a new data-layer OrderItem.
 */
package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.data.local.entity.OrderItem;
import com.taltaria.photoprinting.data.local.model.OrderGraph;
import com.taltaria.photoprinting.domain.model.Order;

import com.taltaria.photoprinting.domain.model.Finish;
import com.taltaria.photoprinting.domain.model.PrintOptions;
import com.taltaria.photoprinting.domain.model.OrderPhoto;
import com.taltaria.photoprinting.domain.model.Product;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;

import java.util.List;

public final class BookMapper {

    /**
     * Maps the graph's payment part into the Finish that combineBook stores as the order's
     * template.
     */
    private final PhotoOrderMapper coverMapper;
    /**
     * Maps a non-null link into the order's PrintOptions.
     */
    private final PhotoEntityMapper sizeMapper;
    private final LayoutMapper paperMapper;
    /**
     * Maps the graph's delivery part into the order's Product.
     */
    private final ProductMapper spineMapper;
    /**
     * Maps the graph's item list into the order's photo list.
     */
    private final ProductMapper2 pageMapper;

    /**
     * BookMapperFactory passes its arguments by position in this order, so reordering these
     * parameters needs the same change there.
     */
    public BookMapper(
            ProductMapper spineMapper,
            PhotoOrderMapper coverMapper,
            PhotoEntityMapper sizeMapper,
            LayoutMapper paperMapper,
            ProductMapper2 pageMapper
    ) {
        this.spineMapper = spineMapper;
        this.coverMapper = coverMapper;
        this.sizeMapper = sizeMapper;
        this.paperMapper = paperMapper;
        this.pageMapper = pageMapper;
    }

    public ObservableTransformer<List<OrderGraph>, List<Order>> bookListTransformer() {
        return upstream -> upstream.flatMap(this::mapBooks);
    }

    /**
     * An empty input list still yields an empty result, because toList emits when the source
     * completes. flatMap does not keep input order, so the list follows the order in which each
     * graph finishes mapping. A graph whose zip emits nothing is left out of the list.
     */
    private Observable<List<Order>> mapBooks(List<OrderGraph> graphs) {
        return Observable.fromIterable(graphs)
                .flatMap(this::mapBookSingle)
                .toList()
                .toObservable();
    }

    /**
     * Routes one graph through the same bookTransformer path that single-graph callers use.
     */
    private Observable<Order> mapBookSingle(OrderGraph graph) {
        return Observable.just(graph).compose(bookTransformer());
    }

    public ObservableTransformer<OrderGraph, Order> bookTransformer() {
        return upstream -> upstream.flatMap(this::convertBook);
    }

    // Maps each part of the graph with its own mapper and joins the results into one order.
    private Observable<Order> convertBook(OrderGraph graph) {
        // zip pairs the sources by position, so combineBook's parameter order must match this
        // source order: order row, delivery, items, payment, print options. If any source
        // completes without emitting, this graph yields no Order. Observable.just throws on null,
        // so every part except the link must be non-null; the link goes through mapPrintOptions,
        // which handles null.
        return Observable.zip(
                Observable.just(graph.getOrder()),
                Observable.just(graph.getDelivery()).compose(spineMapper.productTransformer()),
                Observable.just(graph.getItems()).compose(pageMapper.toDomainProductListTransformer()),
                Observable.just(graph.getPayment()).compose(coverMapper.modelToOrderTransformer()),
                Single.just(graph).flatMap(this::mapPrintOptions).toObservable(),
                BookMapper::combineBook
        );
    }

    /**
     * A graph without a link gets PrintOptions.DEFAULT instead of running sizeMapper, so the zip
     * in convertBook still receives a fifth value.
     */
    private Single<PrintOptions> mapPrintOptions(OrderGraph graph) {
        if (graph.getLink() == null) {
            return Single.just(PrintOptions.DEFAULT);
        }
        return Single.just(graph.getLink()).compose(sizeMapper.entityToPhotoTransformer());
    }

    /**
     * Several targets take a source with a different name, for example totalCents from orderId and
     * taxCents from widthMm. toDataOrder reverses these same pairs, so a change on one side needs
     * the matching change on the other.
     */
    private static Order combineBook(
            OrderItem orderItem,
            Product originalPhoto,
            List<OrderPhoto> pages,
            Finish cover,
            PrintOptions printOptions
    ) {
        Order photoOrder = new Order();
        photoOrder.setOrderNumber(orderItem.getId());
        photoOrder.setTotalCents(orderItem.getOrderId());
        photoOrder.setProductType(orderItem.getProductType());
        photoOrder.setTaxCents(orderItem.getWidthMm());
        photoOrder.setSizeUnit(orderItem.getSizeUnit());
        photoOrder.setFinish(orderItem.getFinish());
        photoOrder.setCopies(orderItem.getQuantity());
        photoOrder.setPageCount(orderItem.getPages());
        photoOrder.setGiftMessage(orderItem.getName());
        photoOrder.setCoupon(orderItem.getSku());
        photoOrder.setTrackingNumber(orderItem.getCoverUrl());
        photoOrder.setCurrency(orderItem.getPreviewUrl());
        photoOrder.setLanguageCode(orderItem.getFilePath());
        photoOrder.setCreatedAt(orderItem.getCreatedTime());
        photoOrder.setShippedAt(orderItem.getUpdatedTime());
        photoOrder.setStatus(orderItem.getStatus());
        photoOrder.setOrderDate(orderItem.getDeliveryDate());
        photoOrder.setProduct(originalPhoto);
        photoOrder.setTemplate(cover);
        photoOrder.setPrintOptions(printOptions);
        photoOrder.setDeliveredAt(orderItem.getWeightG());
        photoOrder.setPhotos(pages);
        return photoOrder;
    }

    public SingleTransformer<com.taltaria.photoprinting.domain.model.OrderItem, com.taltaria.photoprinting.data.local.entity.OrderItem> toDataTransformer() {
        return upstream -> upstream.map(BookMapper::toDataBook);
    }

    private static com.taltaria.photoprinting.data.local.entity.OrderItem toDataBook(
            com.taltaria.photoprinting.domain.model.OrderItem appBook
    ) {
        com.taltaria.photoprinting.data.local.entity.OrderItem book =
                new com.taltaria.photoprinting.data.local.entity.OrderItem();
        book.setId(appBook.getProductId());
        book.setOrderId(appBook.getVariantId());
        book.setProductType(appBook.getProductType());
        book.setSizeUnit(appBook.getSizeUnit());
        book.setFinish(appBook.getFinish());
        book.setQuantity(appBook.getCopies());
        book.setHeightMm(appBook.getWidthMm());
        book.setWidthMm(appBook.getUnitPriceCents());
        book.setDepthMm(appBook.getTotalCents());
        book.setWeightG(appBook.getDiscountCents());
        book.setPages(appBook.getPageCount());
        book.setName(appBook.getFileName());
        book.setSku(appBook.getThumbnail());
        book.setCoverUrl(appBook.getSourcePath());
        book.setPreviewUrl(appBook.getNotes());
        book.setFilePath(appBook.getLabel());
        // Both timestamps are set to 0 rather than read from the input, so a caller that needs
        // real times must set them after mapping.
        book.setCreatedTime(0L);
        book.setUpdatedTime(0L);
        book.setStatus(appBook.getStatus());
        book.setDeliveryDate(appBook.getCreatedDate());
        return book;
    }

    public ObservableTransformer<List<Order>, List<com.taltaria.photoprinting.data.local.entity.OrderItem>> appBookListTransformer() {
        return upstream -> upstream.flatMap(this::mapAppBooks);
    }

    /**
     * Each order is mapped synchronously by toDataOrder, so every inner stream emits at once and
     * the rows keep the input order.
     */
    private Observable<List<com.taltaria.photoprinting.data.local.entity.OrderItem>> mapAppBooks(
            List<Order> appBooks
    ) {
        return Observable.fromIterable(appBooks)
                .flatMap(this::mapAppBook)
                .toList()
                .toObservable();
    }

    private Observable<com.taltaria.photoprinting.data.local.entity.OrderItem> mapAppBook(
            Order appBook
    ) {
        return Observable.just(appBook).compose(appBookTransformer());
    }

    public ObservableTransformer<Order, com.taltaria.photoprinting.data.local.entity.OrderItem> appBookTransformer() {
        return upstream -> upstream.map(BookMapper::toDataOrder);
    }

    private static com.taltaria.photoprinting.data.local.entity.OrderItem toDataOrder(
            Order appBook
    ) {
        com.taltaria.photoprinting.data.local.entity.OrderItem book =
                new com.taltaria.photoprinting.data.local.entity.OrderItem();
        book.setId(appBook.getOrderNumber());
        book.setOrderId(appBook.getTotalCents());
        book.setProductType(appBook.getProductType());
        book.setSizeUnit(appBook.getSizeUnit());
        book.setFinish(appBook.getFinish());
        book.setQuantity(appBook.getCopies());
        // getTemplate and getPrintOptions must be non-null or this throws. Only their ids are
        // kept, in heightMm and depthMm; the product and photos are not written.
        book.setHeightMm(appBook.getTemplate().getId());
        book.setWidthMm(appBook.getTaxCents());
        book.setDepthMm(appBook.getPrintOptions().getId());
        book.setWeightG(appBook.getDeliveredAt());
        book.setPages(appBook.getPageCount());
        book.setName(appBook.getGiftMessage());
        book.setSku(appBook.getCoupon());
        book.setCoverUrl(appBook.getTrackingNumber());
        book.setPreviewUrl(appBook.getCurrency());
        book.setFilePath(appBook.getLanguageCode());
        book.setCreatedTime(appBook.getCreatedAt());
        book.setUpdatedTime(appBook.getShippedAt());
        book.setStatus(appBook.getStatus());
        book.setDeliveryDate(appBook.getOrderDate());
        return book;
    }
}
