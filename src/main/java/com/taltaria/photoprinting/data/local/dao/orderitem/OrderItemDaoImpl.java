/*
 * Converts PrintOptions to Basket rows and back, sending each request to the address dao of the
 * AppDatabase. The PhotoEntityMapper transformers convert domain objects to entities before a
 * write or match, and entities back to PrintOptions after a read. Matching and counting pass seven
 * option strings, each lowercased with null turned into an empty string, plus the unchanged
 * variant code. mergeAll copies stored values into the given items, then writes the whole list
 * back. Dao calls placed inside operators run once per subscription.
 */
package com.taltaria.photoprinting.data.local.dao.orderitem;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.entity.Basket;
import com.taltaria.photoprinting.data.local.mapper.PhotoEntityMapper;
import com.taltaria.photoprinting.domain.model.PrintOptions;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrderItemDaoImpl implements OrderItemDao {

    private static final String TAG = "b";

    private final AppDatabase database;
    /**
     * Supplies the single and list transformers between PrintOptions and Basket that most methods
     * here compose.
     */
    private final PhotoEntityMapper schedulers;

    public OrderItemDaoImpl(AppDatabase database, PhotoEntityMapper schedulers) {
        this.database = database;
        this.schedulers = schedulers;
    }

    @Override
    public Single<PrintOptions> findOrCreate(PrintOptions entity) {
        return Single.just(entity)

                .compose(schedulers.photoToEntityTransformer())

                .flatMap((Function) ((Function<Basket, SingleSource>) e -> {
                    return findMatch(entity, e);
                }))

                .compose(schedulers.entityToPhotoTransformer());
    }

    /**
     * Example of the normalisation: a finish of "Matte" is sent as "matte", and a null frame is
     * sent as "".
     */
    private SingleSource findMatch(PrintOptions entity, Basket e) {

        return database.getAddressDao()
                .findMatching(
                        entity.getPaperType()==null?"":entity.getPaperType().toLowerCase(),
                        entity.getFinish()==null?"":entity.getFinish().toLowerCase(),
                        entity.getFrame()==null?"":entity.getFrame().toLowerCase(),
                        entity.getBorder()==null?"":entity.getBorder().toLowerCase(),
                        entity.getCoating()==null?"":entity.getCoating().toLowerCase(),
                        entity.getCorner()==null?"":entity.getCorner().toLowerCase(),
                        entity.getMount()==null?"":entity.getMount().toLowerCase(),
                        entity.getVariantCode());
    }

    @Override
    public Observable<Long> insert(PrintOptions item) {
        // The insert runs inside map, once per subscription, and the Long the dao returns is the
        // single emitted item.
        return Single.just(item)
                .compose(schedulers.photoToEntityTransformer())
                .toObservable()
                .map(entity -> {
                    return insertBasket(entity);
                });
    }

    private Long insertBasket(Basket entity) {
        return database.getAddressDao().insert(entity);
    }

    @Override
    public Observable<List<PrintOptions>> getAll() {
        return database.getAddressDao().getAll()
                .toObservable()
                .compose(schedulers.entityListTransformer());
    }

    @Override
    public Observable<List<PrintOptions>> mergeAll(List<PrintOptions> items) {

        // Only positive created times become lookup ids. For example, created times 5, 0 and 9
        // give [5, 9], so the item with 0 is never paired with a row.
        List<Long> orders = new ArrayList<>();
        for (PrintOptions item : items) {
            if(item.getCreatedTime()>0){
                orders.add(item.getCreatedTime());
            }
        }

        // An empty lookup becomes an empty list, so the merge and write steps still run.
        return database.getAddressDao().getByIds(orders)
                .defaultIfEmpty(new ArrayList<Basket>())
                .toObservable()
                .map(rows -> {

                    Iterator<Basket> iterator = rows.iterator();

                    // Each stored row whose order id equals an item's created time copies its id
                    // into that item's last-modified field and is then removed. If two items share
                    // one created time, both take the value and the row is removed once.
                    while (iterator.hasNext()) {
                        Basket row = iterator.next();
                        boolean found = false;
                        for (PrintOptions item : items) {
                            // Example: a row with created time 9 and last modified 42 sets 42 on
                            // each item whose created time is 9.
                            if (row.getCreatedTime() == item.getCreatedTime()) {
                                item.setLastModified(row.getLastModified());
                                found = true;
                            }
                        }
                        if (found) {
                            iterator.remove();
                        }
                    }

                    // The caller's own list is returned, so its objects carry the copied values
                    // into the write steps.
                    return items;
                })
                .flatMap(rows -> {

                    // the row count is read but not used further
                    return Observable.just(database.getAddressDao().count())
                            .map(count->items)
                            .compose(schedulers.photoListTransformer())
                            .flatMap(matched -> {

                                // Each mapped entity gets a countMatching call with the same
                                // normalisation as findMatch, and the counts are gathered into one
                                // list before the write.
                                return Observable.fromIterable(matched)
                                        .map(entity -> {
                                            return database.getAddressDao().countMatching(
                                                    entity.getPaperType() == null ? "" : entity.getPaperType().toLowerCase(),
                                                    entity.getFinish() == null ? "" : entity.getFinish().toLowerCase(),
                                                    entity.getFrame() == null ? "" : entity.getFrame().toLowerCase(),
                                                    entity.getBorder() == null ? "" : entity.getBorder().toLowerCase(),
                                                    entity.getCoating() == null ? "" : entity.getCoating().toLowerCase(),
                                                    entity.getCorner() == null ? "" : entity.getCorner().toLowerCase(),
                                                    entity.getMount() == null ? "" : entity.getMount().toLowerCase(),
                                                    entity.getVariantCode());
                                        })
                                        .toList()
                                        .toObservable()
                                        .flatMap(updated -> {

                                            // The whole mapped list goes to replaceAll in one
                                            // call, and what it emits is converted back to
                                            // PrintOptions.
                                            return database.getAddressDao().replaceAll(matched);

                                        });

                            })
                            .compose(schedulers.entityListTransformer());


                });
    }



    @Override
    public Observable<List<PrintOptions>> getPending() {
        // An empty result becomes an empty list, so subscribers get one empty emission.
        return database.getAddressDao().getAllWithDetails()
                .defaultIfEmpty(new ArrayList<>())
                .toObservable()

                .compose(schedulers.entityListTransformer());
    }

    @Override
    public Observable<PrintOptions> getFirst() {
        // With toSingle, an empty lookup ends in an error rather than an empty completion.
        return database.getAddressDao().getFirst()
                .toSingle()
                .compose(schedulers.entityToPhotoTransformer())
                .toObservable();
    }

    @Override
    public io.reactivex.Completable deleteById(long id) {
        // The delete runs inside map, once per subscription; ignoreElement then drops the id, so
        // the caller sees only completion or an error.
        return Single.just(id)
                .map((Function<Long, Long>) values -> {

                    database.getAddressDao().deleteById(id);

                    return values;
                })
                .ignoreElement();
    }

    /**
     * Single.just holds the dao's return value, so resubscribing emits that same value without
     * repeating the update.
     */
    @Override
    public Single<Long> addAddressToUser(long addressId, long serverId) {

        // The row is updated as soon as this method is called, because the argument is evaluated
        // before the wrapper is built.
        return Single.just(database.getAddressDao().addAddressToUser(addressId, serverId));

    }
}
