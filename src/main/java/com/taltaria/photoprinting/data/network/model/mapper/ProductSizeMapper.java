package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.data.local.enums.ProductSizeOrientation;
import com.taltaria.photoprinting.data.network.model.response.ProductSizePatternListResponse;
import com.taltaria.photoprinting.data.network.model.response.ProductSizePatternResponse;
import com.taltaria.photoprinting.domain.model.Finish2;
import com.taltaria.photoprinting.presentation.model.ProductSize;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class ProductSizeMapper {

    private ObservableSource<List<Finish2>> flatMapProductSizes(Observable<ProductSizePatternListResponse> upstream) {
        return upstream
                .flatMap(this::mapProductSizeList);
    }

    public io.reactivex.ObservableTransformer<ProductSizePatternListResponse, List<Finish2>> transformProductSizes() {
        return upstream -> flatMapProductSizes(upstream);
    }

    /**
     * Both orientation streams emit exactly one list, so zip combines them once. Both lists must
     * be non-null, because Observable.just rejects null.
     */
    private ObservableSource<List<Finish2>> mapProductSizeList(ProductSizePatternListResponse source) {
        return Observable.zip(
                Observable.just(source.getPortrait())
                        .compose(transformOrientation(ProductSizeOrientation.PORTRAIT)),
                Observable.just(source.getLandscape())
                        .compose(transformOrientation(ProductSizeOrientation.LANDSCAPE)),
                (data1, data2) -> mergeLists(data1, data2));
    }

    /**
     * Appends the landscape list to the portrait list and returns the portrait list itself, which
     * toList created fresh for this response.
     */
    private static List<Finish2> mergeLists(List<Finish2> data1, List<Finish2> data2) {
        data1.addAll(data2);
        return data1;
    }

    private ObservableSource<List<Finish2>> flatMapOrientation(final ProductSizeOrientation source, Observable<List<ProductSizePatternResponse>> upstream) {
        return upstream
                .flatMap(data -> mapSizesByOrientation(source, data));
    }

    /**
     * Public so a single orientation's pattern list can be mapped on its own, and every result
     * carries the given orientation.
     */
    public io.reactivex.ObservableTransformer<List<ProductSizePatternResponse>, List<Finish2>> transformOrientation(final ProductSizeOrientation source) {
        return upstream -> flatMapOrientation(source, upstream);
    }

    private ObservableSource<List<Finish2>> mapSizesByOrientation(ProductSizeOrientation orientation, List<ProductSizePatternResponse> source) {
        return Observable.fromIterable(source)
                .flatMap(size -> mapSizePattern(orientation, size))
                .toList()
                .toObservable();
    }

    private ObservableSource<Finish2> mapSizePattern(ProductSizeOrientation orientation, final ProductSizePatternResponse source) {
        return Single.just(source)
                .compose(sizePatternTransformer(orientation))
                .toObservable();
    }

    private static SingleSource<Finish2> mapSizePatternSingle(ProductSizeOrientation source, Single<ProductSizePatternResponse> upstream) {
        return upstream
                .map(data -> toProductSize(source, data));
    }

    private SingleTransformer<ProductSizePatternResponse, Finish2> sizePatternTransformer(ProductSizeOrientation source) {
        return upstream -> mapSizePatternSingle(source, upstream);
    }

    /**
     * The pattern id becomes the id, the thumbnail file name the label, the image file name the
     * name, and the response order the sort order.
     */
    private static Finish2 toProductSize(final ProductSizeOrientation orientation, final ProductSizePatternResponse source) {
        Finish2 size = new Finish2();
        size.setId(source.getPatternId());
        size.setLabel(source.getThumbFilename());
        size.setName(source.getImageFilename());
        size.setSortOrder(source.getOrder());
        size.setOrientation(orientation);
        return size;
    }

    private ObservableSource<List<ProductSize>> flatMapProductSizeList(Observable<List<Finish2>> upstream) {
        return upstream
                .flatMap(this::mapProductSizeItems);
    }

    private ObservableSource<List<ProductSize>> mapProductSizeItems(List<Finish2> source) {
        return Observable.fromIterable(source)
                .flatMap(this::mapProductSizeItem)
                .toList()
                .toObservable();
    }

    private ObservableSource<ProductSize> mapProductSizeItem(Finish2 source) {
        return Single.just(source)
                .compose(presentationTransformer())
                .toObservable();
    }

    private static SingleSource<ProductSize> mapPresentationSingle(Single<Finish2> upstream) {
        return upstream
                .map(ProductSizeMapper::toPresentationSize);
    }

    public io.reactivex.ObservableTransformer<List<Finish2>, List<ProductSize>> transformProductSizeList() {
        return upstream -> flatMapProductSizeList(upstream);
    }

    public io.reactivex.SingleTransformer<Finish2, ProductSize> presentationTransformer() {
        return upstream -> mapPresentationSingle(upstream);
    }

    private static ProductSize toPresentationSize(final Finish2 source) {
        ProductSize size = new ProductSize();
        size.setId(source.getId());
        size.setDescription(source.getLabel());
        size.setName(source.getName());
        size.setPages(source.getSortOrder());
        size.setOrientation(source.getOrientation());
        return size;
    }

    private static SingleSource<Finish2> mapPresentationSizeSingle(Single<ProductSize> upstream) {
        return upstream
                .map(ProductSizeMapper::toDomainSize);
    }

    /**
     * The inverse of presentationTransformer, used when presentation sizes are mapped back to
     * domain models.
     */
    public SingleTransformer<ProductSize, Finish2> toSizeTransformer() {
        return upstream -> mapPresentationSizeSingle(upstream);
    }

    private static Finish2 toDomainSize(final ProductSize source) {
        Finish2 size = new Finish2();
        size.setId(source.getId());
        size.setLabel(source.getDescription());
        size.setName(source.getName());
        size.setSortOrder(source.getPages());
        size.setOrientation(source.getOrientation());
        return size;
    }

    private ObservableSource<List<Finish2>> flatMapPresentationSizes(final Observable<List<ProductSize>> upstream) {
        return upstream
                .flatMap(this::mapPresentationSizes);
    }

    /**
     * Turns a list of presentation sizes back into a Finish2 list of the same length and order.
     */
    public io.reactivex.ObservableTransformer<List<ProductSize>, List<Finish2>> transformPresentationSizes() {
        return upstream -> flatMapPresentationSizes(upstream);
    }

    private ObservableSource<List<Finish2>> mapPresentationSizes(List<ProductSize> source) {
        return Observable.fromIterable(source)
                .flatMap(this::mapPresentationSize)
                .toList()
                .toObservable();
    }

    private ObservableSource<Finish2> mapPresentationSize(ProductSize source) {
        return Single.just(source)
                .compose(toSizeTransformer())
                .toObservable();
    }
}
