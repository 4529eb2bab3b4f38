/*
 * Converts between OrderItem2 domain models and Order2 local entities inside RxJava streams, in
 * both directions, by copying each field into a fresh object. A public ObservableTransformer takes
 * a stream of lists. Each list is expanded item by item, and each item is wrapped in a Single and
 * passed through a SingleTransformer whose map step builds the target object. The results are then
 * collected into one list per input list. The mapper holds no state, so one instance can serve any
 * number of streams.
 */
package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.data.local.entity.Order2;
import com.taltaria.photoprinting.domain.model.OrderItem2;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import java.util.List;

public class AlbumMapper
{
    // Model -> Entity

    public ObservableTransformer<List<OrderItem2>, List<Order2>> toEntityLists()
    {
        // Returns a method reference bound to this instance; apply it with compose to a stream
        // that emits lists of models.
        return this::mapModelLists;
    }

    private ObservableSource<List<Order2>> mapModelLists(Observable<List<OrderItem2>> observable)
    {
        // flatMap turns every incoming list into exactly one outgoing list, and because the inner
        // sources emit synchronously, output lists follow the order of input lists.
        return observable.flatMap(this::mapModelList);
    }

    private ObservableSource<List<Order2>> mapModelList(List<OrderItem2> models)
    {
        // An empty list still yields one emission, an empty list, since toList emits on completion
        // even with no items; a null element makes fromIterable signal an error that ends the
        // whole stream.
        return Observable.fromIterable(models)
                .flatMap(this::mapModelItem)
                .toList()
                .toObservable();
    }

    private ObservableSource<Order2> mapModelItem(OrderItem2 model)
    {
        // Wrapping one item in a Single lets the per-item conversion be shared as a
        // SingleTransformer, and toObservable turns the single result back into an item flatMap
        // can merge.
        return Single.just(model).compose(modelToEntityTransformer()).toObservable();
    }

    private SingleTransformer<OrderItem2, Order2> modelToEntityTransformer()
    {
        return AlbumMapper::mapModelSingle;
    }

    private static SingleSource<Order2> mapModelSingle(Single<OrderItem2> model)
    {
        return model.map(AlbumMapper::modelToEntity);
    }

    private static Order2 modelToEntity(OrderItem2 model)
    {
        // Each setter here has a partner in entityToModel that reads the same pair in reverse, for
        // example getWidth feeds setSubtotal here and getSubtotal feeds setWidth there, so a field
        // added here needs its partner added there to survive a round trip.
        final Order2 entity = new Order2();

        entity.setOrderNumber(model.getOrderProductId());
        entity.setCustomerId(model.getOrderId());
        entity.setUserId(model.getProductSizeId());
        entity.setCreatedDate(model.getCreatedOn());
        entity.setDeliveredDate(model.getShippedAt());
        entity.setStatus(model.getStatus());
        entity.setShippingName(model.getTrackingNumber());
        entity.setAddressId(model.getProductId());
        entity.setTrackingNumber(model.getProductName());
        entity.setCouponCode(model.getProductCategoryName());
        entity.setSubtotal(model.getWidth());
        entity.setShippingCost(model.getHeight());
        entity.setTotalPrice(model.getFrameWidth());
        entity.setTaxAmount(model.getFrameHeight());
        entity.setItemCount(model.getBorderTop());
        entity.setPageCount(model.getBorderRight());
        entity.setCopyCount(model.getBorderBottom());
        entity.setPriority(model.getBorderLeft());
        entity.setNotes(model.getMediaImageUrl());
        entity.setPaid(model.isBase());
        entity.setPaymentMethod(model.getBorderUrl());
        entity.setPaymentReference(model.getBorderName());
        entity.setShipped(model.isReorder());
        entity.setCancelled(model.isFramed());
        entity.setComment(model.getFrameColour());

        return entity;
    }


    // Entity -> Model

    public ObservableTransformer<List<Order2>, List<OrderItem2>> entityListsToModels()
    {
        return this::mapEntityLists;
    }

    private ObservableSource<List<OrderItem2>> mapEntityLists(Observable<List<Order2>> observable)
    {
        return observable.flatMap(this::mapEntityList);
    }

    private ObservableSource<List<OrderItem2>> mapEntityList(List<Order2> models)
    {
        // Same expansion as mapModelList, so an empty entity list maps to an empty model list and
        // item order is kept.
        return Observable.fromIterable(models)
                .flatMap(this::mapEntityItem)
                .toList()
                .toObservable();
    }

    private ObservableSource<OrderItem2> mapEntityItem(Order2 model)
    {
        return Single.just(model).compose(entityToModelTransformer()).toObservable();
    }

    private SingleTransformer<Order2, OrderItem2> entityToModelTransformer()
    {
        return AlbumMapper::mapEntitySingle;
    }

    private static SingleSource<OrderItem2> mapEntitySingle(Single<Order2> model)
    {
        return model.map(AlbumMapper::entityToModel);
    }

    private static OrderItem2 entityToModel(Order2 model)
    {
        // The local named entity holds the new OrderItem2 model; each setter reads the Order2
        // getter that modelToEntity writes for the same model field.
        final OrderItem2 entity = new OrderItem2();

        entity.setOrderProductId(model.getOrderNumber());
        entity.setOrderId(model.getCustomerId());
        entity.setProductSizeId(model.getUserId());
        entity.setCreatedOn(model.getCreatedDate());
        entity.setShippedAt(model.getDeliveredDate());
        entity.setStatus(model.getStatus());
        entity.setTrackingNumber(model.getShippingName());
        entity.setProductId(model.getAddressId());
        entity.setProductName(model.getTrackingNumber());
        entity.setProductCategoryName(model.getCouponCode());
        entity.setWidth(model.getSubtotal());
        entity.setHeight(model.getShippingCost());
        entity.setFrameWidth(model.getTotalPrice());
        entity.setFrameHeight(model.getTaxAmount());
        entity.setBorderTop(model.getItemCount());
        entity.setBorderRight(model.getPageCount());
        entity.setBorderBottom(model.getCopyCount());
        entity.setBorderLeft(model.getPriority());
        entity.setMediaImageUrl(model.getNotes());
        entity.setBase(model.isPaid());
        entity.setBorderUrl(model.getPaymentMethod());
        entity.setBorderName(model.getPaymentReference());
        entity.setReorder(model.isShipped());
        entity.setFramed(model.isCancelled());
        entity.setFrameColour(model.getComment());

        return entity;
    }
}
