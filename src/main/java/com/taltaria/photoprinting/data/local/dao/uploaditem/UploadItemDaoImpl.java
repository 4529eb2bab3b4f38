package com.taltaria.photoprinting.data.local.dao.uploaditem;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.model.OrderGraph;
import com.taltaria.photoprinting.data.local.enums.OrderStatus;
import com.taltaria.photoprinting.data.local.enums.Quantity;
import com.taltaria.photoprinting.data.local.enums.UploadStatus;
import com.taltaria.photoprinting.data.local.mapper.BookMapper;
import com.taltaria.photoprinting.domain.model.Order;
import com.taltaria.photoprinting.domain.model.OrderItem;

import io.reactivex.b.f;
import io.reactivex.l;
import io.reactivex.o;
import io.reactivex.s;
import io.reactivex.u;

import java.util.HashMap;
import java.util.List;

public class UploadItemDaoImpl implements UploadItemDao {

    private final AppDatabase database;
    private final BookMapper schedulers;

    public UploadItemDaoImpl(AppDatabase database, BookMapper schedulers) {
        this.database = database;
        this.schedulers = schedulers;
    }

    @Override
    public l<Long> insertRef(OrderItem item) {

        return s.a(item)

                .a(schedulers.itemToEntity())

                .a((f) ((f<com.taltaria.photoprinting.data.local.entity.OrderItem, u>) entity -> {
                    return s.a(database.getOrderItemDao().save(entity));
                }))

                .d();
    }

    @Override
    public l<Long> insert(Order item) {

        return l.b(item)

                .a(schedulers.toEntity())

                .b(order -> {

                    // Emits the row id returned by save.
                    return l.b(database.getOrderItemDao().save(order));

                });


    }


    @Override
    public l<List<Order>> getAll() {
        return
                database.getOrderItemDao().getAll()
                        .r_()
                        .a(schedulers.toModelList())

        ;
    }

    @Override
    public l<List<Order>> getByOrder(long id) {

        return
                database.getOrderItemDao().getByOrder(id)
                        .r_()
                        .a(schedulers.toModelList())

        ;
    }

    @Override
    public l<Order> getById(long id) {

        return
                database.getOrderItemDao().getById(id)
                        .r_()
                        .a(schedulers.toModel())

        ;
    }

    @Override
    public l<Integer> countByOrder(long id) {

        // This removes rows: photos for the order's creation time, then uploads, then order items
        // for the id. The emitted number is the count from the last delete.
        return database.getOrderItemDao().getById(id)

                .b(OrderGraph.instance)

                .c(order1 -> {
                    // OrderGraph.instance marks a missing order. Photos are deleted only for a
                    // real order, otherwise the count is 0.
                    return order1 != OrderGraph.instance
                            ? database.getPhotoDao().deleteByOrder(order1.getOrder().getCreatedAt())
                            : 0
                            ;
                })
                .c(total -> {

                    // The earlier count is dropped, and each step emits its own delete count.
                    return database.getUploadDao().deleteByOrder(id);

                })
                .c(total -> {

                    return database.getOrderItemDao().deleteByOrder(id);

                })

                .b((f<Integer, o<? extends Integer>>) integer -> {

                    return l.b(integer);

                })

                ;

    }

    @Override
    public io.reactivex.a_2 adjustQuantity(long id,Quantity quantity) {

        return s.a(id)
                .c((f<Long, Long>) values -> {

                    // Any other value leaves the quantity unchanged.
                    switch (quantity) {
                        case INCREMENT:
                            database.getOrderItemDao().incrementQuantity(id);
                            break;
                        case DECREMENT:
                            database.getOrderItemDao().decrementQuantity(id);
                            break;
                        default:
                            break;
                    }

                    return values;
                })
                .q_();
    }

    @Override
    public io.reactivex.a_2 deleteItem(Order item) {

        return l.b(item)
                .a(schedulers.toEntity())
                .c(order -> {

                    return io.reactivex.a_2.a(() -> {

                        // The mapped entity is passed to save here.
                        database.getOrderItemDao().save(order);

                    });
                });

    }

    @Override
    public io.reactivex.a_2 insertAll(List<Order> items) {

        return l.b(items)

                .a(schedulers.toEntityList())

                .c(entities -> io.reactivex.a_2.a(() -> {

                    database.getOrderItemDao().insertAll(entities);

                }));

    }

    @Override
    public l<Boolean> hasItem(Order item) {

        return l.b(item)

                .a(schedulers.toEntity())

                .b(entity -> {

                    // Saves the entity and always emits true; no lookup is made first.
                    database.getOrderItemDao().save(entity);

                    return l.b(true);

                });


    }

    @Override
    public l<List<Order>> getPendingUploads() {

        return
                database.getOrderItemDao().getByStatus(OrderStatus.PENDING.name().toUpperCase())
                        .r_()
                        .a(schedulers.toModelList())

        ;

    }

    @Override
    public l<Integer> countByStatus(HashMap<UploadStatus, List<String>> map) {

        // Pending
        l<Integer> pending = l.b(map.get(UploadStatus.PENDING)).e(ids -> {
            // Status names are written in upper case, the same form getPendingUploads queries for.
            return database.getUploadDao().updateStatus(UploadStatus.PENDING.name().toUpperCase(), ids);
        });

        // Uploaded
        l<Integer> uploaded = l.b(map.get(UploadStatus.UPLOADED)).e(ids -> {
            return database.getUploadDao().updateStatus(UploadStatus.UPLOADED.name().toUpperCase(), ids);
        });

        // Saved
        l<Integer> saved = l.b(map.get(UploadStatus.ADDED)).e(ids -> {
            return database.getUploadDao().updateStatus(UploadStatus.ADDED.name().toUpperCase(), ids);
        });

        // merge them...
        return l.a(pending, uploaded, saved,

                (pendingCount, uploadedCount, savedCount) -> {

                    // Total rows updated across the three statuses, for example 2 + 1 + 0 = 3.
                    return (pendingCount + uploadedCount + savedCount);

                });

    }
}
