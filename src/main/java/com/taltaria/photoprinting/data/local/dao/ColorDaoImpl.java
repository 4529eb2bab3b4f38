/*
 * Implements the color DAO against a Room database whose colors table holds each Message's id,
 * text and sentAt in color_id, color_color and color_created_at. Each write runs in its own
 * transaction and is marked successful only after the statement finishes, so an exception leaves
 * nothing committed. The inherited upsert is wrapped in one transaction around its lookup and
 * write. deleteAll trims rows by recency, and the two reads rebuild Message objects from cursor
 * columns looked up by name.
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
import com.taltaria.photoprinting.data.local.entity.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class ColorDaoImpl extends ColorDao {
  /**
   * Room database that every adapter, shared statement and query below runs against, and on which
   * all transactions begin and end.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMessage;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMessage;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMessage;

  /**
   * Compiled once and reused; deleteAll acquires it and has to release it afterwards so the next
   * call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ColorDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL rather than 0, so a Message that was never saved does
        // not use key 0. OR REPLACE overwrites a row that clashes on a unique or primary key
        // instead of failing.
        return "INSERT OR REPLACE INTO `colors`(`color_id`,`color_color`,`color_created_at`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        stmt.bindLong(1, value.getId());
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        final Long _tmp;
        // Whenever the converter returns null, the column is bound as SQL NULL, because bindLong
        // cannot take a null Long.
        _tmp = DateConverter.dateToTimestamp(value.getSentAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `colors` WHERE `color_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The id is bound twice: position 1 rewrites color_id and position 4 selects the row, so the
    // row keyed by the Message's id is overwritten in place. OR ABORT makes a constraint clash
    // fail the statement.
    this.__updateAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `colors` SET `color_id` = ?,`color_color` = ?,`color_created_at` = ? WHERE `color_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        stmt.bindLong(1, value.getId());
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        final Long _tmp;
        _tmp = DateConverter.dateToTimestamp(value.getSentAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: with twelve rows ordered newest first, LIMIT 5 OFFSET 5 picks the colors of
        // rows six to ten. The outer delete removes every row whose color is among those five,
        // keeps the five newest, and leaves rows eleven and twelve unless they share one of those
        // colors. With five rows or fewer the subquery is empty and nothing is deleted.
        final String _query = "DELETE FROM colors WHERE color_color IN (SELECT color_color FROM colors ORDER BY color_created_at DESC LIMIT 5 OFFSET 5)";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(final List<Message> items) {
    // If an insert throws before setTransactionSuccessful, endTransaction rolls back, so either
    // every item is inserted or none is. The returned ids follow the order of the items.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMessage.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Message item) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMessage.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Message item) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows changed, so 0 means no row had this Message's id.
      _total += __updateAdapterOfMessage.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final String color) {
    // The insert or update that super.upsert calls opens a nested transaction inside this one, so
    // the findByColor lookup and the write commit or roll back together.
    __db.beginTransaction();
    try {
      super.upsert(color);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction and released in finally after endTransaction,
    // so it goes back to Room even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Message findByColor(final String color) {
    // LIMIT 1 returns at most one row if a color was stored more than once. A null color binds
    // NULL, and = NULL matches no row, so the result is null.
    final String _sql = "SELECT * FROM colors WHERE color_color = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (color == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, color);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("color_id");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("color_color");
      final int _cursorIndexOfSentAt = _cursor.getColumnIndexOrThrow("color_created_at");
      final Message _result;
      // With no matching row moveToFirst is false and null is returned, which upsert takes as the
      // signal to insert a new record.
      if(_cursor.moveToFirst()) {
        _result = new Message();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _result.setText(_tmpText);
        final Date _tmpSentAt;
        final Long _tmp;
        // A NULL timestamp column is handed to the converter as null rather than being read by
        // getLong as 0.
        if (_cursor.isNull(_cursorIndexOfSentAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfSentAt);
        }
        _tmpSentAt = DateConverter.timestampToDate(_tmp);
        _result.setSentAt(_tmpSentAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both are freed even if a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public io.reactivex.Maybe<List<Message>> observeAll() {
    final String _sql = "SELECT * FROM colors ORDER BY color_created_at DESC";
    // The query is acquired once here, but it runs again on every subscription to the returned
    // Maybe, newest colors first. An empty table yields an empty list as a success, not an empty
    // completion.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return io.reactivex.Maybe.fromCallable(new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("color_id");
          final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("color_color");
          final int _cursorIndexOfSentAt = _cursor.getColumnIndexOrThrow("color_created_at");
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Message _item;
            _item = new Message();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            _item.setText(_tmpText);
            final Date _tmpSentAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfSentAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfSentAt);
            }
            _tmpSentAt = DateConverter.timestampToDate(_tmp);
            _item.setSentAt(_tmpSentAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query can be released only when the callable itself is garbage collected,
        // because any later subscription may still run it.
        _statement.release();
      }
    });
  }
}
