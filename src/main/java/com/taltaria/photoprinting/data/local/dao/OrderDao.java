/*
 * Maps Order2 objects to and from the `orders` table through one Room database handle. The
 * constructor builds the insert, delete and update adapters and two reusable delete statements
 * once. Each write method opens a transaction, runs one of them, marks success and ends the
 * transaction in a finally block, so an exception rolls the write back. Field-to-column mapping is
 * positional: the getter bound at parameter n fills the nth column of the INSERT and UPDATE column
 * lists. getAll reads those same columns back by name into the matching setters, inside an RxJava
 * Maybe that queries only when subscribed.
 */
package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.taltaria.photoprinting.data.local.converter.DateConverter;
import com.taltaria.photoprinting.data.local.converter.OrderStatusConverter;
import com.taltaria.photoprinting.data.local.entity.Order2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class OrderDao extends EntityDao {

    /**
     * Shared statement that clears every row of `orders`; deleteAll must release each statement it
     * acquires so later calls can reuse it.
     */
    private final android.arch.persistence.room.SharedSQLiteStatement deleteAllStatement;
    /**
     * Shared one-parameter delete keyed on order_product_id, used by deleteById under the same
     * acquire-then-release rule.
     */
    private final android.arch.persistence.room.SharedSQLiteStatement deleteByIdStatement;
    private final RoomDatabase __db;
    /**
     * Writes all 25 columns with INSERT OR REPLACE; both insert and insertAll go through it.
     */
    private final EntityInsertionAdapter __insertionAdapterOfOrder;
    /**
     * Binds only getOrderNumber into a DELETE keyed on order_product_id.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOrder;
    /**
     * Rewrites all 25 columns of the row whose order_product_id equals the entity's
     * getOrderNumber.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfOrder;

    /**
     * Every adapter and shared statement is built against the same database handle, so all of them
     * run in the transactions that this DAO's methods open on it.
     */
    public OrderDao(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order2>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Order2 value) {
                // Parameters follow the column list in createQuery one to one: getOrderNumber
                // fills order_product_id, getCustomerId fills order_id, and so on through
                // getComment into frame_color. Moving a bind or a column shifts values into the
                // wrong columns.
                statement.bindLong(1, value.getOrderNumber());
                statement.bindLong(2, value.getCustomerId());
                statement.bindLong(3, value.getUserId());
                Long _tmp;
                // Dates pass through DateConverter as a nullable Long; a null result is bound as
                // SQL NULL, because passing it to bindLong would unbox it and throw
                // NullPointerException.
                _tmp = DateConverter.dateToTimestamp(value.getCreatedDate());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp);
                }
                _tmp = DateConverter.dateToTimestamp(value.getDeliveredDate());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                String _tmp_1;
                // Status is stored as the converter's string form; a null string is stored as
                // NULL.
                _tmp_1 = OrderStatusConverter.orderStatusToString(value.getStatus());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_1);
                }
                // Each String is checked before binding because bindString does not accept null; a
                // null getter stores NULL.
                if (value.getShippingName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getShippingName());
                }
                // Primitive fields have no null case and are bound directly.
                statement.bindLong(8, value.getAddressId());
                if (value.getTrackingNumber() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getTrackingNumber());
                }
                if (value.getCouponCode() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getCouponCode());
                }
                // Parameters 11 to 14 take the four doubles getSubtotal, getShippingCost,
                // getTotalPrice and getTaxAmount into width, height, order_frame_width and
                // order_frame_height.
                statement.bindDouble(11, value.getSubtotal());
                statement.bindDouble(12, value.getShippingCost());
                statement.bindDouble(13, value.getTotalPrice());
                statement.bindDouble(14, value.getTaxAmount());
                // Parameters 15 to 18 take the four int counts into border_top, border_right,
                // border_bottom and border_left.
                statement.bindLong(15, value.getItemCount());
                statement.bindLong(16, value.getPageCount());
                statement.bindLong(17, value.getCopyCount());
                statement.bindLong(18, value.getPriority());
                if (value.getNotes() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getNotes());
                }
                final int _tmp_2;
                // Booleans are stored as integers, 1 for true and 0 for false; getAll turns any
                // nonzero value back into true.
                _tmp_2 = value.isPaid() ? 1 : 0;
                statement.bindLong(20, _tmp_2);
                if (value.getPaymentMethod() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getPaymentMethod());
                }
                if (value.getPaymentReference() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getPaymentReference());
                }
                final int _tmp_3;
                _tmp_3 = value.isShipped() ? 1 : 0;
                statement.bindLong(23, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isCancelled() ? 1 : 0;
                statement.bindLong(24, _tmp_4);
                if (value.getComment() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.getComment());
                }
            }

            @Override
            public String createQuery() {
                // INSERT OR REPLACE deletes any existing row that conflicts on a uniqueness
                // constraint and then inserts, so inserting an order under a key already present
                // overwrites that row instead of failing. The 25 placeholders must stay in step
                // with the 25 binds above.
                return "INSERT OR REPLACE INTO `orders`(`order_product_id`,`order_id`,`product_size_id`,`created_on`,`shipped_date`,`status`,`tracking_url`,`product_id`,`product_name`,`product_category_name`,`width`,`height`,`order_frame_width`,`order_frame_height`,`border_top`,`border_right`,`border_bottom`,`border_left`,`image_url`,`is_base`,`border_url`,`border_color`,`reorder`,`has_frame`,`frame_color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order2>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Order2 value) {
                // Only the key is bound; the other fields of the entity do not affect which row is
                // deleted.
                statement.bindLong(1, value.getOrderNumber());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `orders` WHERE `order_product_id` = ?";
            }
        };
        this.__updateAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order2>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Order2 value) {
                // Parameters 1 to 25 repeat the insert adapter's binds in the same order;
                // parameter 26 then supplies the WHERE key.
                statement.bindLong(1, value.getOrderNumber());
                statement.bindLong(2, value.getCustomerId());
                statement.bindLong(3, value.getUserId());
                Long _tmp;
                _tmp = DateConverter.dateToTimestamp(value.getCreatedDate());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp);
                }
                _tmp = DateConverter.dateToTimestamp(value.getDeliveredDate());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                String _tmp_1;
                _tmp_1 = OrderStatusConverter.orderStatusToString(value.getStatus());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_1);
                }
                if (value.getShippingName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getShippingName());
                }
                statement.bindLong(8, value.getAddressId());
                if (value.getTrackingNumber() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getTrackingNumber());
                }
                if (value.getCouponCode() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getCouponCode());
                }
                statement.bindDouble(11, value.getSubtotal());
                statement.bindDouble(12, value.getShippingCost());
                statement.bindDouble(13, value.getTotalPrice());
                statement.bindDouble(14, value.getTaxAmount());
                statement.bindLong(15, value.getItemCount());
                statement.bindLong(16, value.getPageCount());
                statement.bindLong(17, value.getCopyCount());
                statement.bindLong(18, value.getPriority());
                if (value.getNotes() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getNotes());
                }
                final int _tmp_2;
                _tmp_2 = value.isPaid() ? 1 : 0;
                statement.bindLong(20, _tmp_2);
                if (value.getPaymentMethod() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getPaymentMethod());
                }
                if (value.getPaymentReference() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getPaymentReference());
                }
                final int _tmp_3;
                _tmp_3 = value.isShipped() ? 1 : 0;
                statement.bindLong(23, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isCancelled() ? 1 : 0;
                statement.bindLong(24, _tmp_4);
                if (value.getComment() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.getComment());
                }
                // Parameter 26 is the WHERE key. Because it comes from the same getter as
                // parameter 1, the matched row keeps the key it already has, and an order whose
                // key is not in the table changes zero rows.
                statement.bindLong(26, value.getOrderNumber());
            }

            @Override
            public String createQuery() {
                // UPDATE OR ABORT makes a constraint violation abort this statement and throw,
                // undoing only this statement's changes, rather than replacing or skipping rows.
                return "UPDATE OR ABORT `orders` SET `order_product_id` = ?,`order_id` = ?,`product_size_id` = ?,`created_on` = ?,`shipped_date` = ?,`status` = ?,`tracking_url` = ?,`product_id` = ?,`product_name` = ?,`product_category_name` = ?,`width` = ?,`height` = ?,`order_frame_width` = ?,`order_frame_height` = ?,`border_top` = ?,`border_right` = ?,`border_bottom` = ?,`border_left` = ?,`image_url` = ?,`is_base` = ?,`border_url` = ?,`border_color` = ?,`reorder` = ?,`has_frame` = ?,`frame_color` = ? WHERE `order_product_id` = ?";
            }
        };
        this.deleteAllStatement = new android.arch.persistence.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in orders is removed.
                final String query = "DELETE FROM orders";
                return query;
            }
        };
        this.deleteByIdStatement = new android.arch.persistence.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The single placeholder receives the id passed to deleteById.
                final String query = "DELETE FROM orders WHERE order_product_id = ?";
                return query;
            }
        };
    }

    @Override
    public List<Long> insertAll(List<Order2> orders) {
        // All rows are inserted in one transaction, so a failure partway leaves none of them
        // written. The returned list holds one row id per input order, in input order.
        this.__db.beginTransaction();
        try {
            List<Long> _result = this.__insertionAdapterOfOrder.insertAndReturnIdsList(orders);
            // Reaching setTransactionSuccessful before endTransaction is what commits; if the
            // adapter throws, this line is skipped and endTransaction rolls back.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long insert(Order2 order) {
        this.__db.beginTransaction();
        try {
            // Returns the row id that SQLite assigned to the inserted or replacing row.
            long _result = this.__insertionAdapterOfOrder.insertAndReturnId(order);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int update(Order2 order) {
        this.__db.beginTransaction();
        try {
            // _total is the number of rows the UPDATE changed: 0 when no row carries the order's
            // key.
            int _total = 0;
            _total += this.__updateAdapterOfOrder.handle(order);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction starts and released in finally only
        // after the transaction ends. It therefore returns to the pool whether the delete
        // succeeded or threw.
        final SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.deleteAllStatement.release(stmt);
        }
    }

    @Override
    public int deleteById(long id) {
        final SupportSQLiteStatement stmt = this.deleteByIdStatement.acquire();
        this.__db.beginTransaction();
        try {
            int _argIndex = 1;
            // Index 1 is the only placeholder; the result is the count of rows removed, 0 when no
            // row has that id.
            stmt.bindLong(_argIndex, id);
            final int _result = stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.deleteByIdStatement.release(stmt);
        }
    }

    @Override
    public io.reactivex.Maybe<List<Order2>> getAll() {
        // Newest orders come first by created_on, and ties are broken by order_id, highest first.
        // In a descending SQLite sort, rows whose created_on is NULL come after all dated rows.
        final String _sql = "SELECT * FROM orders ORDER BY created_on DESC, order_id DESC";
        // The query takes 0 arguments. It is built now, but it runs only when the returned Maybe
        // is subscribed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Maybe.fromCallable runs call on each subscription. Because call always returns a list,
        // an empty table yields an empty list rather than an empty Maybe.
        return io.reactivex.Maybe.fromCallable(new Callable<List<Order2>>() {
            @Override
            public List<Order2> call() {
                final Cursor _cursor = OrderDao.this.__db.query(_statement);
                try {
                    // Column positions are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws IllegalArgumentException for a missing column,
                    // so no row is built in that case.
                    final int _cursorIndexOfOrderNumber = _cursor.getColumnIndexOrThrow("order_product_id");
                    final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("order_id");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("product_size_id");
                    final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_on");
                    final int _cursorIndexOfDeliveredDate = _cursor.getColumnIndexOrThrow("shipped_date");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfShippingName = _cursor.getColumnIndexOrThrow("tracking_url");
                    final int _cursorIndexOfAddressId = _cursor.getColumnIndexOrThrow("product_id");
                    final int _cursorIndexOfTrackingNumber = _cursor.getColumnIndexOrThrow("product_name");
                    final int _cursorIndexOfCouponCode = _cursor.getColumnIndexOrThrow("product_category_name");
                    final int _cursorIndexOfSubtotal = _cursor.getColumnIndexOrThrow("width");
                    final int _cursorIndexOfShippingCost = _cursor.getColumnIndexOrThrow("height");
                    final int _cursorIndexOfTotalPrice = _cursor.getColumnIndexOrThrow("order_frame_width");
                    final int _cursorIndexOfTaxAmount = _cursor.getColumnIndexOrThrow("order_frame_height");
                    final int _cursorIndexOfItemCount = _cursor.getColumnIndexOrThrow("border_top");
                    final int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("border_right");
                    final int _cursorIndexOfCopyCount = _cursor.getColumnIndexOrThrow("border_bottom");
                    final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("border_left");
                    final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("image_url");
                    final int _cursorIndexOfPaid = _cursor.getColumnIndexOrThrow("is_base");
                    final int _cursorIndexOfPaymentMethod = _cursor.getColumnIndexOrThrow("border_url");
                    final int _cursorIndexOfPaymentReference = _cursor.getColumnIndexOrThrow("border_color");
                    final int _cursorIndexOfShipped = _cursor.getColumnIndexOrThrow("reorder");
                    final int _cursorIndexOfCancelled = _cursor.getColumnIndexOrThrow("has_frame");
                    final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("frame_color");
                    // The list is presized to the cursor's row count so it does not need to grow
                    // while rows are added.
                    final List<Order2> _result = new ArrayList<Order2>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Order2 _item;
                        _item = new Order2();
                        final long _tmpOrderNumber;
                        _tmpOrderNumber = _cursor.getLong(_cursorIndexOfOrderNumber);
                        _item.setOrderNumber(_tmpOrderNumber);
                        final long _tmpCustomerId;
                        _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
                        _item.setCustomerId(_tmpCustomerId);
                        final long _tmpUserId;
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        _item.setUserId(_tmpUserId);
                        final Long _tmpCreatedDate;
                        // The NULL check comes before getLong so that a NULL created_on reaches
                        // DateConverter as null rather than as a number.
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmpCreatedDate = null;
                        } else {
                            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        _item.setCreatedDate(DateConverter.timestampToDate(_tmpCreatedDate));
                        final Long _tmpDeliveredDate;
                        if (_cursor.isNull(_cursorIndexOfDeliveredDate)) {
                            _tmpDeliveredDate = null;
                        } else {
                            _tmpDeliveredDate = _cursor.getLong(_cursorIndexOfDeliveredDate);
                        }
                        _item.setDeliveredDate(DateConverter.timestampToDate(_tmpDeliveredDate));
                        final String _tmp_2;
                        // The stored string is turned back into a status by the same converter
                        // that the adapters used to write it.
                        _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                        _item.setStatus(OrderStatusConverter.stringToOrderStatus(_tmp_2));
                        final String _tmpShippingName;
                        _tmpShippingName = _cursor.getString(_cursorIndexOfShippingName);
                        _item.setShippingName(_tmpShippingName);
                        final long _tmpAddressId;
                        _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressId);
                        _item.setAddressId(_tmpAddressId);
                        final String _tmpTrackingNumber;
                        _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
                        _item.setTrackingNumber(_tmpTrackingNumber);
                        final String _tmpCouponCode;
                        _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode);
                        _item.setCouponCode(_tmpCouponCode);
                        final double _tmpSubtotal;
                        // width, height, order_frame_width and order_frame_height are read as
                        // doubles, mirroring insert parameters 11 to 14.
                        _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
                        _item.setSubtotal(_tmpSubtotal);
                        final double _tmpShippingCost;
                        _tmpShippingCost = _cursor.getDouble(_cursorIndexOfShippingCost);
                        _item.setShippingCost(_tmpShippingCost);
                        final double _tmpTotalPrice;
                        _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
                        _item.setTotalPrice(_tmpTotalPrice);
                        final double _tmpTaxAmount;
                        _tmpTaxAmount = _cursor.getDouble(_cursorIndexOfTaxAmount);
                        _item.setTaxAmount(_tmpTaxAmount);
                        final int _tmpItemCount;
                        _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
                        _item.setItemCount(_tmpItemCount);
                        final int _tmpPageCount;
                        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
                        _item.setPageCount(_tmpPageCount);
                        final int _tmpCopyCount;
                        _tmpCopyCount = _cursor.getInt(_cursorIndexOfCopyCount);
                        _item.setCopyCount(_tmpCopyCount);
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        _item.setPriority(_tmpPriority);
                        final String _tmpNotes;
                        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        _item.setNotes(_tmpNotes);
                        final boolean _tmpIsPaid;
                        final int _tmp_4;
                        // Any nonzero stored value reads as true, so the 1 and 0 written by the
                        // adapters come back as true and false.
                        _tmp_4 = _cursor.getInt(_cursorIndexOfPaid);
                        _tmpIsPaid = _tmp_4 != 0;
                        _item.setPaid(_tmpIsPaid);
                        final String _tmpPaymentMethod;
                        _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
                        _item.setPaymentMethod(_tmpPaymentMethod);
                        final String _tmpPaymentReference;
                        _tmpPaymentReference = _cursor.getString(_cursorIndexOfPaymentReference);
                        _item.setPaymentReference(_tmpPaymentReference);
                        final boolean _tmpIsShipped;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfShipped);
                        _tmpIsShipped = _tmp_5 != 0;
                        _item.setShipped(_tmpIsShipped);
                        final boolean _tmpIsCancelled;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfCancelled);
                        _tmpIsCancelled = _tmp_6 != 0;
                        _item.setCancelled(_tmpIsCancelled);
                        final String _tmpComment;
                        _tmpComment = _cursor.getString(_cursorIndexOfComment);
                        _item.setComment(_tmpComment);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor in finally frees it even if reading a column throws; the
                    // pooled query stays acquired until finalize below.
                    _cursor.close();
                }
            }

            // Releases the pooled query once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }



}
