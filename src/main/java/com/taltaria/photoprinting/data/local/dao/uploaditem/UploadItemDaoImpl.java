/*
 * Stores and reads Order and OrderItem records through the basket item, order and image
 * transformation daos of the AppDatabase. BookMapper transformers convert domain objects to
 * entities before writes and entities to domain objects after reads. Each write sits inside an
 * operator, so it runs once per subscription of the returned stream. countByOrder removes an
 * order's rows in a fixed sequence, and countByStatus sends three lists of checksums to one update
 * call each and sums the three results.
 */
package com.taltaria.photoprinting.data.local.dao.uploaditem;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.model.OrderGraph;
import com.taltaria.photoprinting.data.local.enums.OrderStatus;
import com.taltaria.photoprinting.data.local.enums.Quantity;
import com.taltaria.photoprinting.data.local.enums.UploadStatus;
import com.taltaria.photoprinting.data.local.mapper.BookMapper;
import com.taltaria.photoprinting.domain.model.Order;
import com.taltaria.photoprinting.domain.model.OrderItem;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.HashMap;
import java.util.List;

public class UploadItemDaoImpl implements UploadItemDao {

    private final AppDatabase database;
    /**
     * Supplies the Order and OrderItem transformers that most methods here compose.
     */
    private final BookMapper schedulers;

    public UploadItemDaoImpl(AppDatabase database, BookMapper schedulers) {
        this.database = database;
        this.schedulers = schedulers;
    }

    @Override
    public Observable<Long> insertRef(OrderItem item) {

        // toDataTransformer maps the domain OrderItem to its entity class. The insert is called
        // inside flatMap, so it waits for subscription, and its Long is emitted; the raw casts let
        // the untyped SingleSource through.
        return Single.just(item)

                .compose(schedulers.toDataTransformer())

                .flatMap((Function) ((Function<com.taltaria.photoprinting.data.local.entity.OrderItem, SingleSource>) entity -> {
                    return Single.just(database.getBasketItemDao().insert(entity));
                }))

                .toObservable();
    }

    @Override
    public Observable<Long> insert(Order item) {

        return Observable.just(item)

                .compose(schedulers.appBookTransformer())

                .flatMap(order -> {

                    return Observable.just(database.getBasketItemDao().insert(order));

                });


    }


    @Override
    public Observable<List<Order>> getAll() {
        return
                database.getBasketItemDao().getAll()
                        .toObservable()
                        .compose(schedulers.bookListTransformer())

        ;
    }

    @Override
    public Observable<List<Order>> getByOrder(long id) {

        // Reads rows for one group id and converts the whole list to Order objects.
        return
                database.getBasketItemDao().getAllByGroup(id)
                        .toObservable()
                        .compose(schedulers.bookListTransformer())

        ;
    }

    @Override
    public Observable<Order> getById(long id) {

        return
                database.getBasketItemDao().getById(id)
                        .toObservable()
                        .compose(schedulers.bookTransformer())

        ;
    }

    @Override
    public Observable<Integer> countByOrder(long id) {

        // OrderGraph.instance stands in for a missing row and is tested by identity. When a row
        // exists, the order dao's deleteById gets the created time of its order; otherwise the
        // step yields 0 and deletes nothing.
        return database.getBasketItemDao().getById(id)

                .defaultIfEmpty(OrderGraph.instance)

                .map(order1 -> {
                    return order1 != OrderGraph.instance
                            ? database.getOrderDao().deleteById(order1.getOrder().getCreatedTime())
                            : 0
                            ;
                })
                .map(total -> {

                    // Runs after the order step whatever that step returned, passing the basket
                    // item id.
                    return database.getImageTransformationDao().deleteByBasketItemId(id);

                })
                .map(total -> {

                    // The emitted value is the integer removeById returns; the earlier steps only
                    // fix the order in which the three daos are called.
                    return database.getBasketItemDao().removeById(id);

                })

                .flatMapObservable((Function<Integer, ObservableSource<? extends Integer>>) integer -> {

                    // Turns the single result into a one-item Observable to match the declared
                    // return type.
                    return Observable.just(integer);

                })

                ;

    }

    @Override
    public io.reactivex.Completable adjustQuantity(long id,Quantity quantity) {

        // The switch runs on subscription. A null quantity throws a NullPointerException inside
        // map, which the Completable reports as an error.
        return Single.just(id)
                .map((Function<Long, Long>) values -> {

                    switch (quantity) {
                        case INCREMENT:
                            database.getBasketItemDao().markDeleted(id);
                            break;
                        case DECREMENT:
                            database.getBasketItemDao().clearById(id);
                            break;
                        // Quantity has only the two constants handled above, so no value reaches
                        // this branch.
                        default:
                            break;
                    }

                    return values;
                })
                .ignoreElement();
    }

    @Override
    public io.reactivex.Completable deleteItem(Order item) {

        // The mapped entity is passed to the basket item dao's insert inside fromAction, so the
        // write happens at subscription and the Completable finishes when that call returns.
        return Observable.just(item)
                .compose(schedulers.appBookTransformer())
                .flatMapCompletable(order -> {

                    return io.reactivex.Completable.fromAction(() -> {

                        database.getBasketItemDao().insert(order);

                    });
                });

    }

    @Override
    public io.reactivex.Completable insertAll(List<Order> items) {

        // The list is mapped in one step and written with a single insertAll call.
        return Observable.just(items)

                .compose(schedulers.appBookListTransformer())

                .flatMapCompletable(entities -> io.reactivex.Completable.fromAction(() -> {

                    database.getBasketItemDao().insertAll(entities);

                }));

    }

    @Override
    public Observable<Boolean> hasItem(Order item) {

        // Emits true after the mapped entity is passed to insert; an exception from insert becomes
        // an error instead.
        return Observable.just(item)

                .compose(schedulers.appBookTransformer())

                .flatMap(entity -> {

                    database.getBasketItemDao().insert(entity);

                    return Observable.just(true);

                });


    }

    @Override
    public Observable<List<Order>> getPendingUploads() {

        // name() is already upper case, so the query receives PENDING rather than the display
        // value Pending.
        return
                database.getBasketItemDao().getAllByName(OrderStatus.PENDING.name().toUpperCase())
                        .toObservable()
                        .compose(schedulers.bookListTransformer())

        ;

    }

    /**
     * Observable.just rejects null in RxJava 2, so the PENDING, UPLOADED and ADDED keys must each
     * map to a list, or this method throws before it returns.
     */
    @Override
    public Observable<Integer> countByStatus(HashMap<UploadStatus, List<String>> map) {

        // Pending
        Observable<Integer> pending = Observable.just(map.get(UploadStatus.PENDING)).map(ids -> {
            // Each branch passes its constant's upper-cased name, such as UPLOADED, and that key's
            // list to updateUploadStatusByChecksums.
            return database.getImageTransformationDao().updateUploadStatusByChecksums(UploadStatus.PENDING.name().toUpperCase(), ids);
        });

        // Uploaded
        Observable<Integer> uploaded = Observable.just(map.get(UploadStatus.UPLOADED)).map(ids -> {
            return database.getImageTransformationDao().updateUploadStatusByChecksums(UploadStatus.UPLOADED.name().toUpperCase(), ids);
        });

        // Saved
        Observable<Integer> saved = Observable.just(map.get(UploadStatus.ADDED)).map(ids -> {
            return database.getImageTransformationDao().updateUploadStatusByChecksums(UploadStatus.ADDED.name().toUpperCase(), ids);
        });

        // merge them...
        return Observable.zip(pending, uploaded, saved,

                (pendingCount, uploadedCount, savedCount) -> {

                    // zip waits for one result from each branch and adds them; results 2, 0 and 3
                    // give 5.
                    return (pendingCount + uploadedCount + savedCount);

                });

    }
}
