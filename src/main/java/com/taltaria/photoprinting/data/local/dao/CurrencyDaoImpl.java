/*
 * Stores Language entities in the currencies table, with id, code, name and nativeName mapped to
 * the currencies_id, currencies_code, currencies_name and currencies_glyph columns. The
 * constructor prepares an insert-or-replace adapter, an update adapter and a shared
 * delete-everything statement. Every write method wraps its work in beginTransaction,
 * setTransactionSuccessful and endTransaction in a finally block, so an exception leaves nothing
 * committed. Reads hand back a Maybe whose callable runs the SELECT only on subscription. Each
 * read rebuilds entities from cursor columns looked up by name, returning either all rows or the
 * first row matching a code.
 */
package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;

/**
 * The adapter fields are declared with raw types, so every call on them is unchecked. This
 * annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public class CurrencyDaoImpl extends ReactiveEntityDao {
    /**
     * Every adapter and query here runs against this database. Its beginTransaction and
     * endTransaction pair also brackets each write method.
     */
    private final RoomDatabase database;

    /**
     * Holds the insert-or-replace template shared by insert and insertAll. Each call rebinds it
     * with one entity at a time.
     */
    private final EntityInsertionAdapter insertionAdapter;

    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    /**
     * Holds the UPDATE template used by update(). It binds the entity's id twice: once as a SET
     * value and once as the WHERE key.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Holds the parameterless delete used by deleteAll. As a SharedSQLiteStatement it is acquired
     * and released around each use instead of being rebuilt.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Builds the statement templates and runs no SQL. Each statement is prepared by Room only when
     * it is first acquired.
     */
    public CurrencyDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<com.taltaria.photoprinting.data.local.entity.Language>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that already has the same currencies_id, or that clashes
                // on any unique column, is deleted and the new row is inserted. For example,
                // inserting id 5 twice leaves only the second version of row 5 instead of
                // throwing.
                return "INSERT OR REPLACE INTO `currencies`(`currencies_id`,`currencies_code`,`currencies_name`,`currencies_glyph`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, com.taltaria.photoprinting.data.local.entity.Language value) {
                // Parameters are bound by position in the column list above: 1 is the id, 2 the
                // code, 3 the name and 4 the glyph column.
                stmt.bindLong(1, value.getId());
                // The null check is needed because bindString rejects null. A missing code is
                // therefore stored as SQL NULL instead of failing the insert.
                if (value.getCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCode());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                // nativeName is written to currencies_glyph. Both read methods map that column
                // back through setNativeName, so the value round-trips.
                if (value.getNativeName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNativeName());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<com.taltaria.photoprinting.data.local.entity.Language>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `currencies` WHERE `currencies_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, com.taltaria.photoprinting.data.local.entity.Language value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<com.taltaria.photoprinting.data.local.entity.Language>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw and undo this statement. update()
                // then never reaches setTransactionSuccessful, so nothing is committed.
                return "UPDATE OR ABORT `currencies` SET `currencies_id` = ?,`currencies_code` = ?,`currencies_name` = ?,`currencies_glyph` = ? WHERE `currencies_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, com.taltaria.photoprinting.data.local.entity.Language value) {
                // Parameters 1 to 4 overwrite every column, including the id itself, which is set
                // to its own value.
                stmt.bindLong(1, value.getId());
                if (value.getCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCode());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getNativeName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNativeName());
                }
                // Parameter 5 is the WHERE key and is the same getId() as parameter 1, so an
                // update cannot move a row to another id. An entity whose id has no row changes 0
                // rows.
                stmt.bindLong(5, value.getId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Deletes every currency row with no condition. Because the statement is shared,
                // repeated deleteAll calls reuse one prepared statement.
                String _query = "DELETE FROM currencies";
                return _query;
            }
        };
    }

    @Override
    public List<Long> insertAll(final List<com.taltaria.photoprinting.data.local.entity.Language> items) {
        // One transaction covers the whole batch. If the third of five items fails, the first two
        // inserts are rolled back too.
        this.database.beginTransaction();
        try {
            // Returns one rowid per item, in the same order as the input list.
            java.util.List<java.lang.Long> _result = this.insertionAdapter.insertAndReturnIdsList(items);
            // This line must run after the adapter call and before endTransaction. If the adapter
            // throws, it is skipped and endTransaction rolls the work back.
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long insert(final com.taltaria.photoprinting.data.local.entity.Language entity) {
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
    public int update(final com.taltaria.photoprinting.data.local.entity.Language entity) {
        this.database.beginTransaction();
        try {
            // handle returns the number of rows changed: 1 when a row with that id exists, 0 when
            // none does. For a single entity, _total is simply that number.
            int _total = 0;
            _total += this.updateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<com.taltaria.photoprinting.data.local.entity.Language> replaceAll(final List<com.taltaria.photoprinting.data.local.entity.Language> items) {
        this.database.beginTransaction();
        try {
            // super.replaceAll runs inside this outer transaction. Any begin and end calls it
            // makes nest inside it, so all of its writes commit together or not at all.
            java.util.List<com.taltaria.photoprinting.data.local.entity.Language> _result = super.replaceAll(items);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction begins and released only after it ends,
        // in finally. This returns it to Room even if the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // The deleted-row count is discarded. Deleting from an already empty table is not an
            // error.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public Maybe<List<com.taltaria.photoprinting.data.local.entity.Language>> observeAll() {
        final String _sql = "SELECT * FROM currencies";
        // Takes a pooled query with 0 bound arguments. The same object stays in use for every
        // subscription to the returned Maybe.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // fromCallable defers the SELECT until subscription, so calling observeAll does no I/O by
        // itself. Each subscription runs the query once, emits one list and completes, with no
        // further emissions when the table changes later.
        return Maybe.fromCallable(new Callable<List<com.taltaria.photoprinting.data.local.entity.Language>>() {
            @Override
            public List<com.taltaria.photoprinting.data.local.entity.Language> call() {
                return queryList();
            }

            @Override
            protected void finalize() {
                _statement.release();
            }

            List<com.taltaria.photoprinting.data.local.entity.Language> queryList() {
                final Cursor _cursor = CurrencyDaoImpl.this.database.query(_statement);
                try {
                    // Columns are found by name, so SELECT * works whatever the column order is.
                    // If a named column is absent, getColumnIndexOrThrow throws
                    // IllegalArgumentException.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("currencies_id");
                    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("currencies_code");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("currencies_name");
                    final int _cursorIndexOfNativeName = _cursor.getColumnIndexOrThrow("currencies_glyph");
                    // The list is presized to the row count. An empty table yields an empty list,
                    // which the Maybe emits as a value rather than completing empty.
                    final List<com.taltaria.photoprinting.data.local.entity.Language> _result = new ArrayList<com.taltaria.photoprinting.data.local.entity.Language>(_cursor.getCount());
                    // A fresh cursor sits before the first row, so the first moveToNext lands on
                    // row 0. The loop ends after the last row.
                    while (_cursor.moveToNext()) {
                        final com.taltaria.photoprinting.data.local.entity.Language _item;
                        _item = new com.taltaria.photoprinting.data.local.entity.Language();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpCode;
                        // getString returns null for a NULL column, so a missing code, name or
                        // glyph reads back as null, mirroring the bind step.
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        _item.setCode(_tmpCode);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpNativeName;
                        _tmpNativeName = _cursor.getString(_cursorIndexOfNativeName);
                        _item.setNativeName(_tmpNativeName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even if a column lookup or setter
                    // throws.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Maybe<com.taltaria.photoprinting.data.local.entity.Language> findByKey(final String id) {
        // Matches on currencies_code, not on the numeric id.
        final String _sql = "SELECT * FROM currencies WHERE currencies_code = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null key binds NULL, and currencies_code = NULL is never true in SQL. As a result,
        // findByKey(null) always completes empty.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // As in observeAll, the query runs once per subscription. When the callable returns null,
        // the Maybe completes without emitting a value.
        return Maybe.fromCallable(new Callable<com.taltaria.photoprinting.data.local.entity.Language>() {
            @Override
            public com.taltaria.photoprinting.data.local.entity.Language call() {
                return queryOne();
            }

            @Override
            protected void finalize() {
                _statement.release();
            }

            com.taltaria.photoprinting.data.local.entity.Language queryOne() {
                final Cursor _cursor = CurrencyDaoImpl.this.database.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("currencies_id");
                    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("currencies_code");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("currencies_name");
                    final int _cursorIndexOfNativeName = _cursor.getColumnIndexOrThrow("currencies_glyph");
                    final com.taltaria.photoprinting.data.local.entity.Language _result;
                    // Only the first matching row is read. If two rows share a code, the query has
                    // no ORDER BY, so SQLite decides which row comes first.
                    if (_cursor.moveToFirst()) {
                        _result = new com.taltaria.photoprinting.data.local.entity.Language();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        _result.setCode(_tmpCode);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _result.setName(_tmpName);
                        final String _tmpNativeName;
                        _tmpNativeName = _cursor.getString(_cursorIndexOfNativeName);
                        _result.setNativeName(_tmpNativeName);
                    } else {
                        // With no matching row, the null result becomes an empty Maybe. For
                        // example, findByKey("XYZ") on a table without that code completes with no
                        // emission.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
