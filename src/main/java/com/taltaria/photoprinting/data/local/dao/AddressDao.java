/*
 * Stores Basket objects as rows of the addresses table and reads them back, either alone or joined
 * with their countries row into an OrderLink. Writes go through Room insertion and update adapters
 * or shared statements, each in its own transaction. Reads build a RoomSQLiteQuery up front and
 * return an RxJava Maybe or Single whose query runs on subscription. Basket fields map to columns
 * by position: lastModified is the row id, variantCode the country id, createdTime the server id,
 * printed the synced flag and printDate the last-used time. BasketItemDao reuses the static
 * __readOrderLink to map its own address queries.
 */
package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.taltaria.photoprinting.data.local.converter.DateConverter;
import com.taltaria.photoprinting.data.local.entity.Basket;
import com.taltaria.photoprinting.data.local.entity.Voucher;
import com.taltaria.photoprinting.data.local.model.OrderLink;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO for the addresses table, storing Basket objects; an OrderLink is an address with
 * its country row.
 */
@SuppressWarnings("unchecked")
public class AddressDao extends OrderBucketDao {
  /**
   * Database shared by every adapter and statement below; all transactions here are opened on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a Basket with INSERT OR REPLACE, so an existing id is overwritten rather than rejected.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBasket;

  /**
   * Updates the row whose id matches the Basket's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBasket;

  /**
   * Shared statements are acquired, bound, run and released on each call; releasing them lets the
   * next call reuse them.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * UPDATE statement that writes the server's id onto a local address.
   */
  private final SharedSQLiteStatement __preparedStmtOfAddAddressToUser;

  public AddressDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBasket = new EntityInsertionAdapter<Basket>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a new rowid; any other id
        // replaces the row that already has it.
        return "INSERT OR REPLACE INTO `addresses`(`addresses_id`,`addresses_recipient_first_name`,`addresses_recipient_last_name`,`addresses_address_first_line`,`addresses_address_second_line`,`addresses_city_town`,`addresses_county_state`,`addresses_postcode_zip`,`addresses_country_id`,`addresses_user_id`,`addresses_server_id`,`addresses_synced`,`addresses_last_used`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Basket value) {
        // Bind order must follow the column list: positions 2 to 8 are the recipient names and
        // address lines, 9 the country id, 10 the user id, 11 the server id and 12 the synced flag
        // as 1 or 0.
        stmt.bindLong(1, value.getLastModified());
        if (value.getPaperType() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getPaperType()); }
        if (value.getFinish() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getFinish()); }
        if (value.getFrame() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getFrame()); }
        if (value.getBorder() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getBorder()); }
        if (value.getCoating() == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.getCoating()); }
        if (value.getCorner() == null) { stmt.bindNull(7); } else { stmt.bindString(7, value.getCorner()); }
        if (value.getMount() == null) { stmt.bindNull(8); } else { stmt.bindString(8, value.getMount()); }
        stmt.bindLong(9, value.getVariantCode());
        if (value.getNote() == null) { stmt.bindNull(10); } else { stmt.bindString(10, value.getNote()); }
        stmt.bindLong(11, value.getCreatedTime());
        stmt.bindLong(12, value.isPrinted() ? 1 : 0);
        final Long _tmp13 = DateConverter.dateToTimestamp(value.getPrintDate());
        // A null timestamp from the converter leaves last_used NULL, which sorts after every dated
        // row in the DESC reads below.
        if (_tmp13 == null) { stmt.bindNull(13); } else { stmt.bindLong(13, _tmp13); }
      }
    };
    this.__updateAdapterOfBasket = new EntityDeletionOrUpdateAdapter<Basket>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT fails the statement on a constraint conflict instead of replacing
        // another row.
        return "UPDATE OR ABORT `addresses` SET `addresses_id` = ?,`addresses_recipient_first_name` = ?,`addresses_recipient_last_name` = ?,`addresses_address_first_line` = ?,`addresses_address_second_line` = ?,`addresses_city_town` = ?,`addresses_county_state` = ?,`addresses_postcode_zip` = ?,`addresses_country_id` = ?,`addresses_user_id` = ?,`addresses_server_id` = ?,`addresses_synced` = ?,`addresses_last_used` = ? WHERE `addresses_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Basket value) {
        stmt.bindLong(1, value.getLastModified());
        if (value.getPaperType() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getPaperType()); }
        if (value.getFinish() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getFinish()); }
        if (value.getFrame() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getFrame()); }
        if (value.getBorder() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getBorder()); }
        if (value.getCoating() == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.getCoating()); }
        if (value.getCorner() == null) { stmt.bindNull(7); } else { stmt.bindString(7, value.getCorner()); }
        if (value.getMount() == null) { stmt.bindNull(8); } else { stmt.bindString(8, value.getMount()); }
        stmt.bindLong(9, value.getVariantCode());
        if (value.getNote() == null) { stmt.bindNull(10); } else { stmt.bindString(10, value.getNote()); }
        stmt.bindLong(11, value.getCreatedTime());
        stmt.bindLong(12, value.isPrinted() ? 1 : 0);
        final Long _tmp13 = DateConverter.dateToTimestamp(value.getPrintDate());
        if (_tmp13 == null) { stmt.bindNull(13); } else { stmt.bindLong(13, _tmp13); }
        // The 14th value is the same id as the 1st, so the matched row keeps its id; an id with no
        // row updates nothing.
        stmt.bindLong(14, value.getLastModified());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM addresses WHERE addresses_id = ?";
      }
    };
    this.__preparedStmtOfAddAddressToUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE addresses SET addresses_server_id = ? WHERE addresses_id = ?";
      }
    };
  }

  @Override
  public long insert(final Basket entity) {
    __db.beginTransaction();
    try {
      // Returns the rowid of the written row; for id 0 this is the newly assigned id.
      long _result = __insertionAdapterOfBasket.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<Basket> entities) {
    __db.beginTransaction();
    try {
      // The whole list shares one transaction. If any insert throws, endTransaction runs without
      // setTransactionSuccessful and every row is rolled back. The ids come back in list order.
      List<Long> _result = __insertionAdapterOfBasket.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Basket entity) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, 0 when no row has the Basket's id.
      _total += __updateAdapterOfBasket.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(long id) {
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, id);
      // The row count is ignored, so deleting a missing id raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int countMatching(String orderId, String total, String shipping, String vat, String discount, String subtotal, String discountCode, long currencyId) {
    // Arguments bind by position, not by name: orderId to first name, total to last name, shipping
    // to first line, vat to second line, discount to city, subtotal to county, discountCode to
    // postcode and currencyId to country id. Each column is lower-cased with NULL read as '', but
    // the arguments are not. So stored 'Ann' matches 'ann' but not 'Ann', and a stored NULL
    // matches ''. A null argument is compared with NULL, which is never true, so the count is 0.
    final String _sql = "SELECT COUNT(*) FROM addresses WHERE lower(ifnull(addresses_recipient_first_name, '')) = ? AND lower(ifnull(addresses_recipient_last_name, '')) = ? AND lower(ifnull(addresses_address_first_line, '')) = ? AND lower(ifnull(addresses_address_second_line, '')) = ? AND lower(ifnull(addresses_city_town, '')) = ? AND lower(ifnull(addresses_county_state, '')) = ? AND lower(ifnull(addresses_postcode_zip, '')) = ? AND addresses_country_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    if (orderId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, orderId);
    }
    if (total == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, total);
    }
    if (shipping == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, shipping);
    }
    if (vat == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, vat);
    }
    if (discount == null) {
      _statement.bindNull(5);
    } else {
      _statement.bindString(5, discount);
    }
    if (subtotal == null) {
      _statement.bindNull(6);
    } else {
      _statement.bindString(6, subtotal);
    }
    if (discountCode == null) {
      _statement.bindNull(7);
    } else {
      _statement.bindString(7, discountCode);
    }
    _statement.bindLong(8, currencyId);
    // Runs on the calling thread, unlike the Maybe and Single reads.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) yields one row even when nothing matches, so the result is that row's value, 0
      // when no address matches.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    // Counts every address, whatever its server id or user.
    final String _sql = "SELECT COUNT(*) FROM addresses";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Stores the server's id on the local address once it has been sent to the signed-in user's
   * account, so it is not sent again; returns the number of rows changed.
   */
  @Override
  public long addAddressToUser(long addressId, long serverId) {
    // SET takes the server id at position 1 and WHERE takes the local id at position 2; 0 rows
    // changed means no local address had that id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddAddressToUser.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, serverId);
      _stmt.bindLong(2, addressId);
      final long _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfAddAddressToUser.release(_stmt);
    }
  }

  @Override
  public Maybe<OrderLink> getFirst() {
    // Most recently used first, and rows with a NULL last_used come last; only the top row is
    // read.
    final String _sql = "SELECT * FROM addresses LEFT JOIN countries ON countries.countries_id = addresses.addresses_country_id ORDER BY addresses_last_used DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    // The query runs on each subscription. An empty table makes the callable return null, so the
    // Maybe completes without a value.
    return Maybe.fromCallable(new Callable<OrderLink>() {
      @Override
      public OrderLink call() {
        final Cursor _cursor = __db.query(_statement);
        try {
          return _cursor.moveToFirst() ? __readOrderLink(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is garbage-collected, so resubscribing
        // reuses the same bound query.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<OrderLink>> getAll() {
    final String _sql = "SELECT * FROM addresses LEFT JOIN countries ON countries.countries_id = addresses.addresses_country_id ORDER BY addresses_last_used DESC";
    // Emits a list even when it is empty, so an empty table gives an empty list, not an empty
    // Maybe.
    return __queryOrderLinks(RoomSQLiteQuery.acquire(_sql, 0));
  }

  /**
   * Shared by getAll and getAllWithDetails; every joined row is mapped through __readOrderLink.
   */
  private Maybe<List<OrderLink>> __queryOrderLinks(final RoomSQLiteQuery _statement) {
    return Maybe.fromCallable(new Callable<List<OrderLink>>() {
      @Override
      public List<OrderLink> call() {
        final Cursor _cursor = __db.query(_statement);
        try {
          // The cursor's row count sizes the list up front.
          final List<OrderLink> _result = new ArrayList<OrderLink>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__readOrderLink(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The addresses not yet on the server (no server id): the signed-out user's, which sign-out sends
   * to the account.
   */
  @Override
  public Maybe<List<OrderLink>> getAllWithDetails() {
    final String _sql = "SELECT * FROM addresses LEFT JOIN countries ON countries.countries_id = addresses.addresses_country_id WHERE addresses_server_id = ? ORDER BY addresses_last_used DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binds 0, so only addresses whose server id is still 0 are returned. addAddressToUser
    // replaces that 0 with the server's id, and a NULL server id never matches.
    _statement.bindLong(1, 0);
    return __queryOrderLinks(_statement);
  }

  @Override
  public Maybe<List<Basket>> getByIds(List<Long> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches the server id column, not the local id. There is one placeholder per id, so three
    // ids give 'IN (?,?,?)'.
    _stringBuilder.append("SELECT * FROM addresses WHERE addresses_server_id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id binds NULL, which matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return Maybe.fromCallable(new Callable<List<Basket>>() {
      @Override
      public List<Basket> call() {
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<Basket> _result = new ArrayList<Basket>(_cursor.getCount());
          // Rows are read as plain addresses without the country join, so no country detail is
          // attached.
          while (_cursor.moveToNext()) {
            _result.add(__readBasket(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Text options are compared lower-cased, with NULL read as an empty string; the caller passes
   * lower-cased values. Fails with EmptyResultSetException when no row matches.
   */
  @Override
  public Single<OrderLink> findMatching(String orderId, String total, String shipping, String vat, String discount, String subtotal, String discountCode, long currencyId) {
    // Uses the same positional binding and lower-casing as countMatching. LIMIT 1 has no ORDER BY,
    // so when several rows match, SQLite decides which one comes back.
    final String _sql = "SELECT * FROM addresses LEFT JOIN countries ON countries.countries_id = addresses.addresses_country_id WHERE lower(ifnull(addresses_recipient_first_name, '')) = ? AND lower(ifnull(addresses_recipient_last_name, '')) = ? AND lower(ifnull(addresses_address_first_line, '')) = ? AND lower(ifnull(addresses_address_second_line, '')) = ? AND lower(ifnull(addresses_city_town, '')) = ? AND lower(ifnull(addresses_county_state, '')) = ? AND lower(ifnull(addresses_postcode_zip, '')) = ? AND addresses_country_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    if (orderId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, orderId);
    }
    if (total == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, total);
    }
    if (shipping == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, shipping);
    }
    if (vat == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, vat);
    }
    if (discount == null) {
      _statement.bindNull(5);
    } else {
      _statement.bindString(5, discount);
    }
    if (subtotal == null) {
      _statement.bindNull(6);
    } else {
      _statement.bindString(6, subtotal);
    }
    if (discountCode == null) {
      _statement.bindNull(7);
    } else {
      _statement.bindString(7, discountCode);
    }
    _statement.bindLong(8, currencyId);
    return Single.fromCallable(new Callable<OrderLink>() {
      @Override
      public OrderLink call() {
        final Cursor _cursor = __db.query(_statement);
        try {
          if (_cursor.moveToFirst()) {
            return __readOrderLink(_cursor);
          }
          // A Single must emit a value or an error, so no match becomes an error that carries the
          // SQL text.
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Package-visible so BasketItemDao can map its own address-and-country rows. The cursor must
   * carry the countries columns, or getColumnIndexOrThrow throws.
   */
  static OrderLink __readOrderLink(Cursor _cursor) {
    final OrderLink _item = new OrderLink();
    _item.setParent(__readBasket(_cursor));
    final int _index = _cursor.getColumnIndexOrThrow("countries_id");
    // Through the LEFT JOIN, an address whose country id has no countries row reads a NULL
    // countries_id and so gets a null detail.
    _item.setDetail(_cursor.isNull(_index) ? null : __readVoucher(_cursor));
    return _item;
  }

  /**
   * Reverses the insert binding column by column; the cursor must carry every addresses column.
   */
  private static Basket __readBasket(Cursor _cursor) {
    final Basket _item = new Basket();
    int _index;
    _item.setLastModified(_cursor.getLong(_cursor.getColumnIndexOrThrow("addresses_id")));
    _item.setPaperType(_cursor.getString(_cursor.getColumnIndexOrThrow("addresses_recipient_first_name")));
    _item.setFinish(_cursor.getString(_cursor.getColumnIndexOrThrow("addresses_recipient_last_name")));
    _item.setFrame(_cursor.getString(_cursor.getColumnIndexOrThrow("addresses_address_first_line")));
    _item.setBorder(_cursor.getString(_cursor.getColumnIndexOrThrow("addresses_address_second_line")));
    _item.setCoating(_cursor.getString(_cursor.getColumnIndexOrThrow("addresses_city_town")));
    _item.setCorner(_cursor.getString(_cursor.getColumnIndexOrThrow("addresses_county_state")));
    _item.setMount(_cursor.getString(_cursor.getColumnIndexOrThrow("addresses_postcode_zip")));
    _item.setVariantCode(_cursor.getLong(_cursor.getColumnIndexOrThrow("addresses_country_id")));
    _item.setNote(_cursor.getString(_cursor.getColumnIndexOrThrow("addresses_user_id")));
    _item.setCreatedTime(_cursor.getLong(_cursor.getColumnIndexOrThrow("addresses_server_id")));
    // Any non-zero synced value reads as true.
    _item.setPrinted(_cursor.getInt(_cursor.getColumnIndexOrThrow("addresses_synced")) != 0);
    _index = _cursor.getColumnIndexOrThrow("addresses_last_used");
    // A NULL last_used becomes a null date before conversion.
    _item.setPrintDate(DateConverter.timestampToDate(_cursor.isNull(_index) ? null : _cursor.getLong(_index)));
    return _item;
  }

  /**
   * Country columns fill the Voucher: id, name as code, ISO code as title, region code as
   * description and region id as validUntil. A NULL id or region id stays null.
   */
  private static Voucher __readVoucher(Cursor _cursor) {
    final Voucher _item = new Voucher();
    int _index;
    _index = _cursor.getColumnIndexOrThrow("countries_id");
    _item.setId(_cursor.isNull(_index) ? null : _cursor.getLong(_index));
    _item.setCode(_cursor.getString(_cursor.getColumnIndexOrThrow("countries_name")));
    _item.setTitle(_cursor.getString(_cursor.getColumnIndexOrThrow("countries_iso_code")));
    _item.setDescription(_cursor.getString(_cursor.getColumnIndexOrThrow("countries_region_code")));
    _index = _cursor.getColumnIndexOrThrow("countries_region_id");
    _item.setValidUntil(_cursor.isNull(_index) ? null : _cursor.getLong(_index));
    return _item;
  }
}
