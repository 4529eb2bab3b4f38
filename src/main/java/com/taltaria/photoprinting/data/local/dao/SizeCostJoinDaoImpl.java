package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.a.f;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.b_2;
import android.arch.persistence.room.c;
import android.arch.persistence.room.h;
import android.arch.persistence.room.j;
import android.database.Cursor;

import com.taltaria.photoprinting.data.local.entity.Session;

import io.reactivex.i;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over size_cost_join; each write runs in its own transaction.
 */
public class SizeCostJoinDaoImpl extends SizeCostJoinDao {
  private final RoomDatabase database;

  private final c insertionAdapter;

  private final b_2 deletionAdapter;

  private final b_2 updateAdapter;

  private final j deleteAllStatement;

  public SizeCostJoinDaoImpl(RoomDatabase roomDatabase) {
    this.database = roomDatabase;
    // Positions 1 to 3 match the insert column order: id, size id, cost key.
    this.insertionAdapter = new c<Session>(roomDatabase) {
      @Override
      public String a() {
        // An existing id is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `size_cost_join`(`size_cost_join_id`,`size_cost_join_size_id`,`size_cost_join_cost_key`) VALUES (?,?,?)";
      }

      @Override
      public void a(f stmt, Session value) {
        if (value.c() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.c());
        }
        // The size id is primitive and always bound as a value.
        stmt.a(2, value.a());
        if (value.b() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.b());
        }
      }
    };
    // Deletes by id alone.
    this.deletionAdapter = new b_2<Session>(roomDatabase) {
      @Override
      public String a() {
        return "DELETE FROM `size_cost_join` WHERE `size_cost_join_id` = ?";
      }

      @Override
      public void a(f stmt, Session value) {
        if (value.c() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.c());
        }
      }
    };
    // The fourth bind repeats the id for the WHERE clause; OR ABORT undoes only this statement on
    // a constraint failure.
    this.updateAdapter = new b_2<Session>(roomDatabase) {
      @Override
      public String a() {
        return "UPDATE OR ABORT `size_cost_join` SET `size_cost_join_id` = ?,`size_cost_join_size_id` = ?,`size_cost_join_cost_key` = ? WHERE `size_cost_join_id` = ?";
      }

      @Override
      public void a(f stmt, Session value) {
        if (value.c() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.c());
        }
        stmt.a(2, value.a());
        if (value.b() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.b());
        }
        // Id bound again for the WHERE clause
        if (value.c() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.c());
        }
      }
    };
    this.deleteAllStatement = new j(roomDatabase) {
      @Override
      public String a() {
        return "DELETE FROM size_cost_join";
      }
    };
  }

  /**
   * One row id per entry, in input order; any failure rolls back the whole list.
   */
  @Override
  public List<Long> insertAll(List<Session> offers) {
    this.database.f();
    try {
      List<Long> _result = this.insertionAdapter.a(offers);
      this.database.h();
      return _result;
    } finally {
      this.database.g();
    }
  }

  @Override
  public long insert(Session offer) {
    this.database.f();
    try {
      long _result = this.insertionAdapter.b(offer);
      this.database.h();
      return _result;
    } finally {
      this.database.g();
    }
  }

  @Override
  public int update(Session offer) {
    this.database.f();
    try {
      int _total = 0;
      _total += this.updateAdapter.a(offer);
      this.database.h();
      return _total;
    } finally {
      this.database.g();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is returned in finally so the next deleteAll can reuse it.
    f _stmt = this.deleteAllStatement.c();
    this.database.f();
    try {
      _stmt.a();
      this.database.h();
    } finally {
      this.database.g();
      this.deleteAllStatement.a(_stmt);
    }
  }

  @Override
  public i<List<String>> findCostKeysBySizeId(long id) {
    final String _sql = "SELECT size_cost_join.size_cost_join_cost_key FROM size_cost_join WHERE size_cost_join_size_id =?";
    // The single parameter is the size id at position 1.
    final h _statement = h.a(_sql, 1);
    int _argIndex = 1;
    _statement.a(_argIndex, id);
    return i.a(new Callable<List<String>>() {
      // Releases the pooled query once the callable is collected
      @Override
      protected void finalize() {
        _statement.b();
      }

      @Override
      public List<String> call() {
        final Cursor _cursor = database.a(_statement);
        try {
          // The query selects one column, so index 0 is the cost key; NULL keys come back as null
          // entries.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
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
