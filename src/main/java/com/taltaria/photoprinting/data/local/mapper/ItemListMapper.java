/*
 * Turns stored Message rows into TimestampedRecord models, copying the text, id and send time.
 */
package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.data.local.entity.Message;
import com.taltaria.photoprinting.domain.model.TimestampedRecord;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.List;

public final class ItemListMapper {

    public ObservableTransformer<List<Message>, List<TimestampedRecord>> listTransformer() {
        // toList is applied to the outer stream, so the elements of every upstream list are merged
        // into one list. That list is emitted only once the upstream completes; an upstream that
        // never completes emits nothing.
        return upstream -> upstream.flatMap(this::mapItems)
                .toList()
                .toObservable();
    }

    private Observable<TimestampedRecord> mapItems(List<Message> items) {
        return Observable.fromIterable(items)
                .compose(itemTransformer());
    }

    private ObservableTransformer<Message, TimestampedRecord> itemTransformer() {
        return upstream -> upstream.map(ItemListMapper::toModel);
    }

    private static TimestampedRecord toModel(Message message) {
        TimestampedRecord item = new TimestampedRecord();
        item.setLabel(message.getText());
        item.setLocalId(message.getId());
        item.setCreatedAt(message.getSentAt());
        return item;
    }
}
