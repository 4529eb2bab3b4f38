/*
 * Room data access for the size_cost_join table, which pairs a size id with a cost key through
 * Session objects. The constructor builds the insert, update and shared delete statements once,
 * and each write runs them inside a transaction on the shared RoomDatabase. The single read
 * returns a Maybe that queries the cost-key column only when subscribed.
 */
package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.taltaria.photoprinting.data.local.entity.Session;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SizeCostJoinDaoImpl extends SizeCostJoinDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public SizeCostJoinDaoImpl(RoomDatabase roomDatabase) {
    this.database = roomDatabase;
    // Uses INSERT OR REPLACE on three columns: c() fills size_cost_join_id at position 1, a()
    // fills the size id and b() fills the cost key. A conflicting row is replaced.
    this.insertionAdapter = new EntityInsertionAdapter<Session>(roomDatabase) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `size_cost_join`(`size_cost_join_id`,`size_cost_join_size_id`,`size_cost_join_cost_key`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Session value) {
        if (value.c() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.c());
        }
        stmt.bindLong(2, value.a());
        if (value.b() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.b());
        }
      }
    };
    // Deletes by size_cost_join_id alone, bound from c().
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Session>(roomDatabase) {
      @Override
      public String createQuery() {
        return "DELETE FROM `size_cost_join` WHERE `size_cost_join_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Session value) {
        if (value.c() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.c());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Session>(roomDatabase) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `size_cost_join` SET `size_cost_join_id` = ?,`size_cost_join_size_id` = ?,`size_cost_join_cost_key` = ? WHERE `size_cost_join_id` = ?";
      }

      // Positions 1 to 3 follow the SET list. The size id from a() is bound with no null test,
      // while the two string columns bind NULL when absent.
      @Override
      public void bind(SupportSQLiteStatement stmt, Session value) {
        if (value.c() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.c());
        }
        stmt.bindLong(2, value.a());
        if (value.b() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.b());
        }
        // Id bound again for the WHERE clause
        if (value.c() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.c());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
      @Override
      public String createQuery() {
        return "DELETE FROM size_cost_join";
      }
    };
  }

  @Override
  public List<Long> insertAll(List<Session> offers) {
    // The whole list is inserted atomically: an exception skips setTransactionSuccessful, so
    // endTransaction rolls back every row of this call.
    this.database.beginTransaction();
    try {
      List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(offers);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public long insert(Session offer) {
    this.database.beginTransaction();
    try {
      long _result = this.insertionAdapter.insertAndReturnId(offer);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public int update(Session offer) {
    // Returns the count of rows changed, which is 0 when no row has the Session's id.
    this.database.beginTransaction();
    try {
      int _total = 0;
      _total += this.updateAdapter.handle(offer);
      this.database.setTransactionSuccessful();
      return _total;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released after it, so the pooled statement goes back
    // even when the delete throws.
    SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public Maybe<List<String>> findCostKeysBySizeId(long id) {
    // Selects only the cost-key column for rows whose size id equals the argument. For id 3 with
    // two matching rows the list holds their two keys; with none, the Maybe still emits an empty
    // list.
    final String _sql = "SELECT size_cost_join.size_cost_join_cost_key FROM size_cost_join WHERE size_cost_join_size_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Maybe.fromCallable(new Callable<List<String>>() {
      // Releases the pooled query once the callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<String> call() {
        final Cursor _cursor = database.query(_statement);
        try {
          // Sized from getCount, which equals the number of rows the loop reads.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Index 0 works because the query selects exactly one column.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
