/*
 * Stores chosen colors as Message records: upsert looks the color up with findByColor and either
 * inserts a new record stamped with the current time or restamps the record it found, so repeated
 * upserts of one color refresh a single record instead of adding duplicates.
 */
package com.taltaria.photoprinting.data.local.dao;

import com.taltaria.photoprinting.data.local.entity.Message;

import java.util.Date;
import java.util.List;

public abstract class ColorDao extends BaseDao<Message> {

    public void upsert(String color) {
        Message existingMessage = findByColor(color);
        if (existingMessage == null) {
            insert(new Message(new Date(), color));
        } else {
            existingMessage.setSentAt(new Date());
            update(existingMessage);
        }
    }

    public abstract Message findByColor(String color);

    public abstract io.reactivex.Maybe<List<Message>> observeAll();

    // Removes the colors ranked sixth to tenth by creation time.
    public abstract void deleteAll();
}
