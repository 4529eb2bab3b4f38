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

/**
 * Converts OrderItem2 models to Order2 entities and back, singly or in lists.
 */
public class AlbumMapper
{
    // Model -> Entity

    public ObservableTransformer<List<OrderItem2>, List<Order2>> toEntityLists()
    {
        return this::mapModelLists;
    }

    private ObservableSource<List<Order2>> mapModelLists(Observable<List<OrderItem2>> observable)
    {
        // One upstream list produces exactly one mapped list.
        return observable.flatMap(this::mapModelList);
    }

    private ObservableSource<List<Order2>> mapModelList(List<OrderItem2> models)
    {
        // An empty list maps to an empty list, not to an empty stream.
        return Observable.fromIterable(models)
                .flatMap(this::mapModelItem)
                .toList()
                .toObservable();
    }

    private ObservableSource<Order2> mapModelItem(OrderItem2 model)
    {
        // Single wrapping reuses the per-item transformer, which is private to this class.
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

    /**
     * Twenty-five setter calls rely on overloads chosen by argument type; several setters share a
     * name yet write different fields.
     */
    private static Order2 modelToEntity(OrderItem2 model)
    {
        final Order2 entity = new Order2();

        // Model getter b feeds setter a and getter a feeds setter b, so the pairing is deliberate
        // per type, not by name.
        entity.a(model.b());
        entity.b(model.a());
        entity.c(model.c());
        entity.a(model.d());
        entity.b(model.e());
        entity.a(model.f());
        entity.a(model.g());
        entity.d(model.h());
        entity.b(model.i());
        entity.c(model.j());
        entity.a(model.k());
        entity.b(model.l());
        entity.c(model.x());
        entity.d(model.y());
        entity.a(model.m());
        entity.b(model.n());
        entity.c(model.o());
        entity.d(model.p());
        entity.d(model.q());
        entity.a(model.r());
        entity.e(model.s());
        entity.f(model.t());
        entity.b(model.u());
        entity.c(model.v());
        entity.g(model.w());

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

    /**
     * Mirrors modelToEntity call for call, so a field added to one direction must be added to the
     * other to round-trip.
     */
    private static OrderItem2 entityToModel(Order2 model)
    {
        final OrderItem2 entity = new OrderItem2();

        // Entity getter a feeds setter b here, the reverse of the model-to-entity pairing.
        entity.b(model.a());
        entity.a(model.b());
        entity.c(model.c());
        entity.a(model.d());
        entity.b(model.e());
        entity.a(model.f());
        entity.a(model.g());
        entity.d(model.h());
        entity.b(model.i());
        entity.c(model.j());
        entity.a(model.k());
        entity.b(model.l());
        entity.c(model.x());
        entity.d(model.y());
        entity.a(model.m());
        entity.b(model.n());
        entity.c(model.o());
        entity.d(model.p());
        entity.d(model.q());
        entity.a(model.r());
        entity.e(model.s());
        entity.f(model.t());
        entity.b(model.u());
        entity.c(model.v());
        entity.g(model.w());

        return entity;
    }
}
