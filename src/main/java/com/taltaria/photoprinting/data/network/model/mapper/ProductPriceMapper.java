/*
 * Maps product price data in three directions with RxJava: network responses to ProductPrice
 * models, models to GeoLocation view objects, and views back to models. Each direction takes a
 * whole list, splits it with fromIterable, converts each element through a Single-based
 * transformer, and regathers the results with toList. So one list in gives one list out, and an
 * empty list gives an empty list. Models get a fresh random id when built from a response, and
 * that id travels through the view's name slot and back.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.data.network.model.response.ProductPriceResponse;
import com.taltaria.photoprinting.domain.model.ProductPrice;
import com.taltaria.photoprinting.presentation.model.GeoLocation;

import java.util.List;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;

public final class ProductPriceMapper {
    // Response to Model
    private ObservableSource<List<ProductPrice>> mapPriceObservable(Observable<List<ProductPriceResponse>> upstream) {
        // flatMap replaces each incoming list with the single list that mapPrices emits for it.
        return upstream.flatMap(new Function<List<ProductPriceResponse>, ObservableSource<List<ProductPrice>>>() {
            @Override
            public ObservableSource<List<ProductPrice>> apply(List<ProductPriceResponse> responses) throws Exception {
                return mapPrices(responses);
            }
        });
    }

    public ObservableTransformer<List<ProductPriceResponse>, List<ProductPrice>> priceTransformer() {
        return t -> mapPriceObservable(t);
    }

    private ObservableSource<List<ProductPrice>> mapPrices(List<ProductPriceResponse> responses) {
        // An empty responses list completes fromIterable at once, so toList emits an empty list. A
        // null list makes fromIterable fail with a NullPointerException.
        return Observable.fromIterable(responses)
                .flatMap(new Function<ProductPriceResponse, ObservableSource<ProductPrice>>() {
                    @Override
                    public ObservableSource<ProductPrice> apply(ProductPriceResponse response) throws Exception {
                        return mapPrice(response);
                    }
                })
                .toList()
                .toObservable();
    }

    private ObservableSource<ProductPrice> mapPrice(ProductPriceResponse response) {
        // Each element is lifted into a Single to reuse priceItemTransformer, then turned back
        // into an Observable so flatMap can merge it.
        return Single.just(response)
                .compose(priceItemTransformer())
                .toObservable();
    }

    private static SingleSource<ProductPrice> mapPriceSingle(Single<ProductPriceResponse> upstream) {
        return upstream.map(new Function<ProductPriceResponse, ProductPrice>() {
            @Override
            public ProductPrice apply(ProductPriceResponse response) throws Exception {
                return toPriceModel(response);
            }
        });
    }

    private SingleTransformer<ProductPriceResponse, ProductPrice> priceItemTransformer() {
        return new SingleTransformer<ProductPriceResponse, ProductPrice>() {
            @Override
            public SingleSource<ProductPrice> apply(Single<ProductPriceResponse> upstream) {
                return mapPriceSingle(upstream);
            }
        };
    }

    /**
     * Each call generates a new random UUID, so mapping the same response twice yields two models
     * with different ids. The id is the only field not taken from the response.
     */
    private static ProductPrice toPriceModel(ProductPriceResponse response) {
        ProductPrice price = new ProductPrice();
        price.setId(UUID.randomUUID().toString());
        price.setCurrencyCode(response.getCurrencyCode());
        price.setCurrencyGlyph(response.getCurrencyGlyph());
        price.setExtraPrintPrice(response.getExtraPrintPrice());
        price.setPrice(response.getPrice());
        return price;
    }

    // Model to View
    private ObservableSource<List<GeoLocation>> mapItemListObservable(Observable<List<ProductPrice>> upstream) {
        return upstream.flatMap(new Function<List<ProductPrice>, ObservableSource<List<GeoLocation>>>() {
            @Override
            public ObservableSource<List<GeoLocation>> apply(List<ProductPrice> models) throws Exception {
                return mapItems(models);
            }
        });
    }

    public ObservableTransformer<List<ProductPrice>, List<GeoLocation>> itemListTransformer() {
        return t -> mapItemListObservable(t);
    }

    private ObservableSource<List<GeoLocation>> mapItems(List<ProductPrice> models) {
        // Same split, map and gather shape as mapPrices, but over models.
        return Observable.fromIterable(models)
                .flatMap(new Function<ProductPrice, ObservableSource<GeoLocation>>() {
                    @Override
                    public ObservableSource<GeoLocation> apply(ProductPrice model) throws Exception {
                        return mapItem(model);
                    }
                })
                .toList()
                .toObservable();
    }

    private ObservableSource<GeoLocation> mapItem(ProductPrice model) {
        // Reuses itemModelTransformer through a Single, then converts back to an Observable for
        // the enclosing flatMap.
        return Single.just(model)
                .compose(itemModelTransformer())
                .toObservable();
    }

    private static SingleSource<GeoLocation> mapItemSingle(Single<ProductPrice> upstream) {
        return upstream.map(new Function<ProductPrice, GeoLocation>() {
            @Override
            public GeoLocation apply(ProductPrice model) throws Exception {
                return toItem(model);
            }
        });
    }

    private SingleTransformer<ProductPrice, GeoLocation> itemModelTransformer() {
        return new SingleTransformer<ProductPrice, GeoLocation>() {
            @Override
            public SingleSource<GeoLocation> apply(Single<ProductPrice> upstream) {
                return mapItemSingle(upstream);
            }
        };
    }

    /**
     * Stores price fields in GeoLocation slots: id in name, currency code in address, currency
     * glyph in city, extra print price in longitude, and price in latitude. toItemModel reads the
     * same slots back, so a model sent to a view and back keeps every field, including its id.
     */
    private static GeoLocation toItem(ProductPrice model) {
        GeoLocation item = new GeoLocation();
        item.setName(model.getId());
        item.setAddress(model.getCurrencyCode());
        item.setCity(model.getCurrencyGlyph());
        item.setLongitude(model.getExtraPrintPrice());
        item.setLatitude(model.getPrice());
        return item;
    }

    // View to Model
    private ObservableSource<List<ProductPrice>> mapReverseObservable(Observable<List<GeoLocation>> upstream) {
        return upstream.flatMap(new Function<List<GeoLocation>, ObservableSource<List<ProductPrice>>>() {
            @Override
            public ObservableSource<List<ProductPrice>> apply(List<GeoLocation> views) throws Exception {
                return mapReverseItems(views);
            }
        });
    }

    public ObservableTransformer<List<GeoLocation>, List<ProductPrice>> reverseListTransformer() {
        return t -> mapReverseObservable(t);
    }

    private ObservableSource<List<ProductPrice>> mapReverseItems(List<GeoLocation> views) {
        // Gathers the reversed items like the other two directions; an empty views list gives an
        // empty model list.
        return Observable.fromIterable(views)
                .flatMap(new Function<GeoLocation, ObservableSource<ProductPrice>>() {
                    @Override
                    public ObservableSource<ProductPrice> apply(GeoLocation view) throws Exception {
                        return mapReverseItem(view);
                    }
                })
                .toList()
                .toObservable();
    }

    private ObservableSource<ProductPrice> mapReverseItem(GeoLocation view) {
        return Single.just(view)
                .compose(reverseItemTransformer())
                .toObservable();
    }

    private static SingleSource<ProductPrice> mapReverseItemSingle(Single<GeoLocation> upstream) {
        return upstream.map(new Function<GeoLocation, ProductPrice>() {
            @Override
            public ProductPrice apply(GeoLocation view) throws Exception {
                return toItemModel(view);
            }
        });
    }

    /**
     * Public, unlike the two other single-item transformers, so one GeoLocation can be converted
     * without wrapping it in a list.
     */
    public SingleTransformer<GeoLocation, ProductPrice> reverseItemTransformer() {
        return new SingleTransformer<GeoLocation, ProductPrice>() {
            @Override
            public SingleSource<ProductPrice> apply(Single<GeoLocation> upstream) {
                return mapReverseItemSingle(upstream);
            }
        };
    }

    /**
     * Exact inverse of toItem. No new id is generated here, so the view's name becomes the model
     * id unchanged.
     */
    private static ProductPrice toItemModel(GeoLocation view) {
        ProductPrice model = new ProductPrice();
        model.setId(view.getName());
        model.setCurrencyCode(view.getAddress());
        model.setCurrencyGlyph(view.getCity());
        model.setExtraPrintPrice(view.getLongitude());
        model.setPrice(view.getLatitude());
        return model;
    }
}
