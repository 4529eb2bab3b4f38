/*
 * Stores Discount entities in the discounts table through Room adapters that are built once in the
 * constructor. The insert-or-replace and update adapters bind fifteen fields by position, and a
 * shared delete filters rows by type. Each write method brackets its work in beginTransaction,
 * setTransactionSuccessful and endTransaction in a finally block, so a thrown exception leaves
 * nothing committed. replaceByType runs the inherited delete-then-insert sequence inside one such
 * transaction. Enum and date fields pass through converter classes on the way in and out. Reads
 * return a Maybe that runs its SELECT only when subscribed and turns each cursor row into a
 * Discount, using columns found by name.
 */
package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.taltaria.photoprinting.data.local.converter.DateConverter;
import com.taltaria.photoprinting.data.local.converter.DiscountAmountTypeConverter;
import com.taltaria.photoprinting.data.local.converter.DiscountTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;

/**
 * The adapter fields use raw types, so calls such as insertAndReturnIdsList(items) are unchecked.
 * This annotation hides those warnings class-wide.
 */
@SuppressWarnings("unchecked")
public class DiscountDaoImpl extends DiscountDao {
    /**
     * All adapters, the shared delete and both queries run against this database. Each write
     * method also opens and closes its transactions here.
     */
    private final RoomDatabase database;

    /**
     * Holds the insert-or-replace template shared by insert and insertAll.
     */
    private final EntityInsertionAdapter insertionAdapter;

    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    /**
     * Holds the UPDATE template used by update(). It binds sixteen parameters: fifteen SET values
     * and the WHERE id.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Holds the DELETE with one type placeholder. deleteByType acquires and releases it, so
     * repeated calls reuse one prepared statement.
     */
    private final SharedSQLiteStatement deleteByTypeStatement;

    /**
     * Builds the statement templates and runs no SQL. Room prepares each statement when it is
     * first acquired.
     */
    public DiscountDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<com.taltaria.photoprinting.data.local.entity.Discount>(database) {
            @Override
            public String createQuery() {
                // Fifteen columns take fifteen placeholders, and bind() fills them strictly by
                // position. The getter at each index therefore decides what lands in the column at
                // that index. OR REPLACE overwrites an existing row with the same discounts_id, or
                // one that clashes on any unique column, instead of throwing.
                return "INSERT OR REPLACE INTO `discounts`(`discounts_id`,`discounts_code`,`discounts_amount`,`discounts_type`,`discounts_amount_type`,`discounts_currency_code`,`discounts_from`,`discounts_to`,`discounts_min_order_total`,`discounts_apply_discount_to`,`discounts_max_use_count`,`discounts_use_count`,`discounts_text_1`,`discounts_text_2`,`discounts_product_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, com.taltaria.photoprinting.data.local.entity.Discount value) {
                // Position 1 takes the id as a long. Position 2 takes the code, bound as NULL when
                // it is absent.
                stmt.bindLong(1, value.getId());
                if (value.getCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCode());
                }
                // Position 3 takes the amount through bindDouble with no null branch. A value such
                // as 12.5 is stored as that REAL.
                stmt.bindDouble(3, value.getValue());
                final String _tmp;
                // Converts the enum type to the string it is stored as. deleteByType and
                // observeByType compare against this same string, so callers must pass the
                // converted form, not some other spelling.
                _tmp = DiscountTypeConverter.discountTypeToString(value.getType());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                final String _tmp_1;
                // Stores the amount type as the string DiscountAmountTypeConverter produces. When
                // the converter returns null, position 5 is set to NULL.
                _tmp_1 = DiscountAmountTypeConverter.discountAmountTypeToString(value.getAmountType());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                // getDescription is written to discounts_currency_code at position 6. Both readers
                // map that column back through setDescription, so the field round-trips under this
                // column name.
                if (value.getDescription() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDescription());
                }
                final Long _tmp_2;
                // Turns the start date into a Long through DateConverter. When the converter
                // returns null, position 7 is NULL.
                _tmp_2 = DateConverter.dateToTimestamp(value.getStartDate());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_2);
                }
                final Long _tmp_3;
                // The end date goes through the same conversion as the start date, into position
                // 8.
                _tmp_3 = DateConverter.dateToTimestamp(value.getEndDate());
                if (_tmp_3 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_3);
                }
                // From here on, getters and columns pair by position. maxUses goes to
                // discounts_min_order_total (9), note to discounts_apply_discount_to (10),
                // usedCount to discounts_max_use_count (11), minQuantity to discounts_use_count
                // (12), sku to discounts_text_1 (13) and category to discounts_text_2 (14).
                stmt.bindLong(9, value.getMaxUses());
                if (value.getNote() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getNote());
                }
                stmt.bindLong(11, value.getUsedCount());
                stmt.bindLong(12, value.getMinQuantity());
                if (value.getSku() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getSku());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCategory());
                }
                // productId is nullable here. A null binds NULL, and both readers check isNull
                // before getLong so that null comes back instead of a number.
                if (value.getProductId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getProductId());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<com.taltaria.photoprinting.data.local.entity.Discount>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `discounts` WHERE `discounts_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, com.taltaria.photoprinting.data.local.entity.Discount value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<com.taltaria.photoprinting.data.local.entity.Discount>(database) {
            @Override
            public String createQuery() {
                // Sets the same fifteen columns in the insert's order, plus a sixteenth WHERE
                // placeholder. OR ABORT throws on a constraint violation, and update() then skips
                // setTransactionSuccessful, so nothing commits.
                return "UPDATE OR ABORT `discounts` SET `discounts_id` = ?,`discounts_code` = ?,`discounts_amount` = ?,`discounts_type` = ?,`discounts_amount_type` = ?,`discounts_currency_code` = ?,`discounts_from` = ?,`discounts_to` = ?,`discounts_min_order_total` = ?,`discounts_apply_discount_to` = ?,`discounts_max_use_count` = ?,`discounts_use_count` = ?,`discounts_text_1` = ?,`discounts_text_2` = ?,`discounts_product_id` = ? WHERE `discounts_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, com.taltaria.photoprinting.data.local.entity.Discount value) {
                // Positions 1 to 15 repeat the insert binding exactly. Any change to the column
                // list or the getters must be made in both adapters and in both cursor readers.
                stmt.bindLong(1, value.getId());
                if (value.getCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCode());
                }
                stmt.bindDouble(3, value.getValue());
                final String _tmp;
                _tmp = DiscountTypeConverter.discountTypeToString(value.getType());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = DiscountAmountTypeConverter.discountAmountTypeToString(value.getAmountType());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDescription());
                }
                final Long _tmp_2;
                _tmp_2 = DateConverter.dateToTimestamp(value.getStartDate());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_2);
                }
                final Long _tmp_3;
                _tmp_3 = DateConverter.dateToTimestamp(value.getEndDate());
                if (_tmp_3 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_3);
                }
                stmt.bindLong(9, value.getMaxUses());
                if (value.getNote() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getNote());
                }
                stmt.bindLong(11, value.getUsedCount());
                stmt.bindLong(12, value.getMinQuantity());
                if (value.getSku() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getSku());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCategory());
                }
                if (value.getProductId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getProductId());
                }
                // Position 16 is the WHERE key and equals position 1, so the id column is
                // rewritten with its own value. An entity whose id has no row updates 0 rows.
                stmt.bindLong(16, value.getId());
            }
        };
        this.deleteByTypeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The comparison must match the stored converter string exactly, and SQLite's
                // default BINARY collation makes = case-sensitive for TEXT.
                String _query = "DELETE FROM discounts WHERE discounts_type = ?";
                return _query;
            }
        };
    }

    @Override
    public List<Long> insertAll(final List<com.taltaria.photoprinting.data.local.entity.Discount> items) {
        // One transaction covers the whole batch. If any item fails, every earlier insert in the
        // batch is rolled back too.
        this.database.beginTransaction();
        try {
            // Returns one rowid per item, in list order. An empty list inserts nothing and yields
            // an empty list.
            java.util.List<java.lang.Long> _result = this.insertionAdapter.insertAndReturnIdsList(items);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long insert(final com.taltaria.photoprinting.data.local.entity.Discount entity) {
        this.database.beginTransaction();
        try {
            // Returns the rowid SQLite reports for this single insert or replace.
            long _result = this.insertionAdapter.insertAndReturnId(entity);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int update(final com.taltaria.photoprinting.data.local.entity.Discount entity) {
        this.database.beginTransaction();
        try {
            int _total = 0;
            // handle returns the number of rows changed: 1 when a row with the entity's id exists,
            // otherwise 0.
            _total += this.updateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<com.taltaria.photoprinting.data.local.entity.Discount> replaceByType(final List<com.taltaria.photoprinting.data.local.entity.Discount> items,
            final String type) {
        // Wraps the base delete-then-insert sequence in one outer transaction. The inner begin and
        // end pairs nest inside it, so if insertAll throws, the delete is undone as well and the
        // old rows of that type survive.
        this.database.beginTransaction();
        try {
            // Returns the items unchanged. For example, replacing type X with two discounts
            // deletes every X row, inserts both items even if their own type differs from X, and
            // hands back the same two objects.
            java.util.List<com.taltaria.photoprinting.data.local.entity.Discount> _result = super.replaceByType(items, type);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByType(final String type) {
        // The statement is acquired before beginTransaction and released after endTransaction, in
        // finally. This returns it to the pool even when binding or the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteByTypeStatement.acquire();
        this.database.beginTransaction();
        try {
            int _argIndex = 1;
            // A null type binds NULL, and discounts_type = NULL is never true. So
            // deleteByType(null) removes nothing, not even rows whose type is NULL.
            if (type == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, type);
            }
            // The removed-row count is discarded. A type that has no rows is not an error.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByTypeStatement.release(_stmt);
        }
    }

    @Override
    public Maybe<List<com.taltaria.photoprinting.data.local.entity.Discount>> observeByType(final String type) {
        // Filters on the stored string form of the type, the same string the delete statement
        // compares against.
        final String _sql = "SELECT * FROM discounts WHERE discounts_type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // As in deleteByType, a null type matches no row, so observeByType(null) emits an empty
        // list.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        // The query is deferred to subscription. Each subscription reruns it and emits one list,
        // possibly empty, then completes.
        return Maybe.fromCallable(new Callable<List<com.taltaria.photoprinting.data.local.entity.Discount>>() {
            @Override
            public List<com.taltaria.photoprinting.data.local.entity.Discount> call() {
                return queryList();
            }

            @Override
            protected void finalize() {
                _statement.release();
            }

            List<com.taltaria.photoprinting.data.local.entity.Discount> queryList() {
                final Cursor _cursor = DiscountDaoImpl.this.database.query(_statement);
                try {
                    // Column indexes are resolved by name once per query, before the row loop.
                    // Each lookup throws if its column is absent from the result.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("discounts_id");
                    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("discounts_code");
                    final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("discounts_amount");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("discounts_type");
                    final int _cursorIndexOfAmountType = _cursor.getColumnIndexOrThrow("discounts_amount_type");
                    // discounts_currency_code feeds description, the mirror of bind position 6.
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("discounts_currency_code");
                    final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("discounts_from");
                    final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("discounts_to");
                    // These indexes follow the pairing of bind positions 9 to 14: min_order_total
                    // gives maxUses, apply_discount_to gives note, max_use_count gives usedCount,
                    // use_count gives minQuantity, and text_1 and text_2 give sku and category.
                    final int _cursorIndexOfMaxUses = _cursor.getColumnIndexOrThrow("discounts_min_order_total");
                    final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("discounts_apply_discount_to");
                    final int _cursorIndexOfUsedCount = _cursor.getColumnIndexOrThrow("discounts_max_use_count");
                    final int _cursorIndexOfMinQuantity = _cursor.getColumnIndexOrThrow("discounts_use_count");
                    final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("discounts_text_1");
                    final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("discounts_text_2");
                    final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("discounts_product_id");
                    // The list is presized to the row count. With no rows, the loop never runs and
                    // an empty list is returned.
                    final List<com.taltaria.photoprinting.data.local.entity.Discount> _result = new ArrayList<com.taltaria.photoprinting.data.local.entity.Discount>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final com.taltaria.photoprinting.data.local.entity.Discount _item;
                        _item = new com.taltaria.photoprinting.data.local.entity.Discount();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        _item.setCode(_tmpCode);
                        final double _tmpValue;
                        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
                        _item.setValue(_tmpValue);
                        final com.taltaria.photoprinting.data.local.enums.DiscountType _tmpType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfType);
                        // Converts the stored string back to the enum with the same converter used
                        // when writing. What an unknown or NULL string becomes is decided by
                        // DiscountTypeConverter.
                        _tmpType = DiscountTypeConverter.stringToDiscountType(_tmp);
                        _item.setType(_tmpType);
                        final com.taltaria.photoprinting.data.local.enums.DiscountAmountType _tmpAmountType;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAmountType);
                        _tmpAmountType = DiscountAmountTypeConverter.stringToDiscountAmountType(_tmp_1);
                        _item.setAmountType(_tmpAmountType);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        _item.setDescription(_tmpDescription);
                        final java.util.Date _tmpStartDate;
                        final Long _tmp_2;
                        // isNull is checked before getLong so that a NULL start date reaches
                        // DateConverter as null rather than as a number.
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        _tmpStartDate = DateConverter.timestampToDate(_tmp_2);
                        _item.setStartDate(_tmpStartDate);
                        final java.util.Date _tmpEndDate;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfEndDate);
                        }
                        _tmpEndDate = DateConverter.timestampToDate(_tmp_3);
                        _item.setEndDate(_tmpEndDate);
                        final int _tmpMaxUses;
                        // Reads the value as an int, matching the int that bind position 9 wrote
                        // through bindLong.
                        _tmpMaxUses = _cursor.getInt(_cursorIndexOfMaxUses);
                        _item.setMaxUses(_tmpMaxUses);
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        _item.setNote(_tmpNote);
                        final int _tmpUsedCount;
                        _tmpUsedCount = _cursor.getInt(_cursorIndexOfUsedCount);
                        _item.setUsedCount(_tmpUsedCount);
                        final int _tmpMinQuantity;
                        _tmpMinQuantity = _cursor.getInt(_cursorIndexOfMinQuantity);
                        _item.setMinQuantity(_tmpMinQuantity);
                        final String _tmpSku;
                        _tmpSku = _cursor.getString(_cursorIndexOfSku);
                        _item.setSku(_tmpSku);
                        final String _tmpCategory;
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        _item.setCategory(_tmpCategory);
                        final Long _tmpProductId;
                        // A NULL product id is kept as null instead of being read through getLong.
                        if (_cursor.isNull(_cursorIndexOfProductId)) {
                            _tmpProductId = null;
                        } else {
                            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
                        }
                        _item.setProductId(_tmpProductId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even if a lookup, converter or setter
                    // throws.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Maybe<List<com.taltaria.photoprinting.data.local.entity.Discount>> observeAll() {
        // Uses the same reader as observeByType but with no WHERE clause and no bound arguments,
        // so discounts of every type are returned.
        final String _sql = "SELECT * FROM discounts";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<List<com.taltaria.photoprinting.data.local.entity.Discount>>() {
            @Override
            public List<com.taltaria.photoprinting.data.local.entity.Discount> call() {
                return queryList();
            }

            @Override
            protected void finalize() {
                // As in observeByType, the pooled query is handed back only when this callable is
                // finalized.
                _statement.release();
            }

            List<com.taltaria.photoprinting.data.local.entity.Discount> queryList() {
                final Cursor _cursor = DiscountDaoImpl.this.database.query(_statement);
                try {
                    // This loop is an independent copy of observeByType's reader. Any column or
                    // converter change must be made in both.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("discounts_id");
                    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("discounts_code");
                    final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("discounts_amount");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("discounts_type");
                    final int _cursorIndexOfAmountType = _cursor.getColumnIndexOrThrow("discounts_amount_type");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("discounts_currency_code");
                    final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("discounts_from");
                    final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("discounts_to");
                    final int _cursorIndexOfMaxUses = _cursor.getColumnIndexOrThrow("discounts_min_order_total");
                    final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("discounts_apply_discount_to");
                    final int _cursorIndexOfUsedCount = _cursor.getColumnIndexOrThrow("discounts_max_use_count");
                    final int _cursorIndexOfMinQuantity = _cursor.getColumnIndexOrThrow("discounts_use_count");
                    final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("discounts_text_1");
                    final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("discounts_text_2");
                    final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("discounts_product_id");
                    final List<com.taltaria.photoprinting.data.local.entity.Discount> _result = new ArrayList<com.taltaria.photoprinting.data.local.entity.Discount>(_cursor.getCount());
                    // Builds one new Discount per row, so the emitted list never shares instances
                    // between subscriptions.
                    while (_cursor.moveToNext()) {
                        final com.taltaria.photoprinting.data.local.entity.Discount _item;
                        _item = new com.taltaria.photoprinting.data.local.entity.Discount();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        _item.setCode(_tmpCode);
                        final double _tmpValue;
                        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
                        _item.setValue(_tmpValue);
                        final com.taltaria.photoprinting.data.local.enums.DiscountType _tmpType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfType);
                        // Maps the stored type string back to the enum through
                        // DiscountTypeConverter, as in the filtered reader.
                        _tmpType = DiscountTypeConverter.stringToDiscountType(_tmp);
                        _item.setType(_tmpType);
                        final com.taltaria.photoprinting.data.local.enums.DiscountAmountType _tmpAmountType;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAmountType);
                        _tmpAmountType = DiscountAmountTypeConverter.stringToDiscountAmountType(_tmp_1);
                        _item.setAmountType(_tmpAmountType);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        _item.setDescription(_tmpDescription);
                        final java.util.Date _tmpStartDate;
                        final Long _tmp_2;
                        // A NULL start column becomes a null Long before conversion, keeping a
                        // missing date distinct from a stored timestamp.
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        _tmpStartDate = DateConverter.timestampToDate(_tmp_2);
                        _item.setStartDate(_tmpStartDate);
                        final java.util.Date _tmpEndDate;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfEndDate);
                        }
                        _tmpEndDate = DateConverter.timestampToDate(_tmp_3);
                        _item.setEndDate(_tmpEndDate);
                        final int _tmpMaxUses;
                        _tmpMaxUses = _cursor.getInt(_cursorIndexOfMaxUses);
                        _item.setMaxUses(_tmpMaxUses);
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        _item.setNote(_tmpNote);
                        final int _tmpUsedCount;
                        _tmpUsedCount = _cursor.getInt(_cursorIndexOfUsedCount);
                        _item.setUsedCount(_tmpUsedCount);
                        final int _tmpMinQuantity;
                        _tmpMinQuantity = _cursor.getInt(_cursorIndexOfMinQuantity);
                        _item.setMinQuantity(_tmpMinQuantity);
                        final String _tmpSku;
                        _tmpSku = _cursor.getString(_cursorIndexOfSku);
                        _item.setSku(_tmpSku);
                        final String _tmpCategory;
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        _item.setCategory(_tmpCategory);
                        final Long _tmpProductId;
                        // Restores null for a missing product id, matching the NULL that bind
                        // position 15 writes.
                        if (_cursor.isNull(_cursorIndexOfProductId)) {
                            _tmpProductId = null;
                        } else {
                            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
                        }
                        _item.setProductId(_tmpProductId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is released here whether the loop finishes or throws.
                    _cursor.close();
                }
            }
        });
    }
}
