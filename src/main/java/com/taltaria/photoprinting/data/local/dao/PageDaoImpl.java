/*
 * Stores Promotion objects in the `pages` table and reads them back through one shared Room
 * database handle. The constructor prepares insert, delete and update adapters plus a shared
 * whole-table delete. Each write wraps its statement in a transaction that commits only if
 * setTransactionSuccessful runs before endTransaction. replaceAll runs PageDao's
 * delete-then-insert inside an outer transaction, so a failed insert cannot leave the table
 * emptied. getPageBySlugAndIso binds its arguments immediately but queries only when the returned
 * Maybe is subscribed.
 */
package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.taltaria.photoprinting.data.local.converter.DateConverter;
import com.taltaria.photoprinting.data.local.entity.Promotion;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;

public class PageDaoImpl extends PageDao {

    /**
     * Shared statement that removes every row of pages; deleteAll acquires it and releases it
     * after each use.
     */
    private final android.arch.persistence.room.SharedSQLiteStatement deleteAllStatement;
    private final RoomDatabase __db;
    /**
     * Writes all seven columns with INSERT OR REPLACE for insert, insertAll and, through them,
     * replaceAll.
     */
    private final EntityInsertionAdapter __insertionAdapterOfPromotion;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPromotion;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfPromotion;

    /**
     * All adapters are bound to the same database handle, so they take part in whatever
     * transaction is open on it.
     */
    public PageDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfPromotion = new EntityInsertionAdapter<Promotion>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Promotion value) {
                // Parameters follow the column list in createQuery: getPromotionId into pages_id,
                // getCode into pages_slug, getTitle into pages_title, getDescription into
                // pages_content, the two dates into pages_open_from and pages_open_to, and
                // getImageUrl into pages_iso.
                statement.bindLong(1, value.getPromotionId());
                if (value.getCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCode());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTitle());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getDescription());
                }
                Long _tmp;
                // Dates go through DateConverter as a nullable Long and are bound as NULL when it
                // returns null, since bindLong would unbox a null and throw.
                _tmp = DateConverter.dateToTimestamp(value.getStartDate());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                _tmp = DateConverter.dateToTimestamp(value.getEndDate());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp);
                }
                if (value.getImageUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getImageUrl());
                }
            }

            @Override
            public String createQuery() {
                // A Promotion whose pages_id already exists replaces that row instead of failing.
                return "INSERT OR REPLACE INTO `pages`(`pages_id`,`pages_slug`,`pages_title`,`pages_content`,`pages_open_from`,`pages_open_to`,`pages_iso`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfPromotion = new EntityDeletionOrUpdateAdapter<Promotion>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Promotion value) {
                // Only pages_id decides which row is deleted.
                statement.bindLong(1, value.getPromotionId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `pages` WHERE `pages_id` = ?";
            }
        };
        this.__updateAdapterOfPromotion = new EntityDeletionOrUpdateAdapter<Promotion>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Promotion value) {
                // Parameters 1 to 7 repeat the insert binds; parameter 8 supplies the WHERE key.
                statement.bindLong(1, value.getPromotionId());
                if (value.getCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCode());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTitle());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getDescription());
                }
                Long _tmp;
                _tmp = DateConverter.dateToTimestamp(value.getStartDate());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                _tmp = DateConverter.dateToTimestamp(value.getEndDate());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp);
                }
                if (value.getImageUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getImageUrl());
                }
                // The WHERE key comes from the same getter as parameter 1, so the row keeps its
                // pages_id, and a page whose id is absent updates nothing.
                statement.bindLong(8, value.getPromotionId());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw and undo this statement rather than
                // replace rows.
                return "UPDATE OR ABORT `pages` SET `pages_id` = ?,`pages_slug` = ?,`pages_title` = ?,`pages_content` = ?,`pages_open_from` = ?,`pages_open_to` = ?,`pages_iso` = ? WHERE `pages_id` = ?";
            }
        };
        this.deleteAllStatement = new android.arch.persistence.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM pages";
                return query;
            }
        };
    }

    @Override
    public List<Long> insertAll(List<Promotion> pages) {
        this.__db.beginTransaction();
        try {
            // One row id per input page, in input order; a failure partway rolls back every insert
            // in the list.
            List<Long> _result = this.__insertionAdapterOfPromotion.insertAndReturnIdsList(pages);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long insert(Promotion page) {
        this.__db.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfPromotion.insertAndReturnId(page);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int update(Promotion page) {
        this.__db.beginTransaction();
        try {
            int _total = 0;
            // The count is 0 when no row has the page's pages_id.
            _total += this.__updateAdapterOfPromotion.handle(page);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Promotion> replaceAll(List<Promotion> newItems) {
        // deleteAll and insertAll each open their own transaction, and these nest inside this one,
        // so nothing is committed until this outer endTransaction. If insertAll throws, the
        // deletion is rolled back with it. For example, replacing a 5-row table with a 3-item list
        // leaves 3 rows. It leaves fewer if two items share a pages_id, because INSERT OR REPLACE
        // lets the later item overwrite the earlier one.
        this.__db.beginTransaction();
        try {
            List<Promotion> _result = super.replaceAll(newItems);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement goes back to the pool in finally after the transaction ends, whether the
        // delete succeeded or threw.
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
    public Maybe<Promotion> getPageBySlugAndIso(String slug, String iso) {
        // A row matches only when both pages_slug and pages_iso equal the arguments.
        final String _sql = "SELECT * FROM pages WHERE pages_slug = ? AND pages_iso = ?";
        // Two bind slots, filled now at call time; the same bound statement is reused on every
        // subscription.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null argument is bound as NULL. Since NULL = NULL is not true in SQL, a null slug or
        // iso matches no row and the Maybe completes empty.
        if (slug == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, slug);
        }
        _argIndex = 2;
        if (iso == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, iso);
        }
        // RxJava's Maybe.fromCallable completes without a value when call returns null, so a
        // missing page arrives as an empty Maybe, not as an error.
        return Maybe.fromCallable(new Callable<Promotion>() {
            @Override
            public Promotion call() {
                // The read runs inside its own transaction and commits it before returning,
                // whether or not a row was found.
                PageDaoImpl.this.__db.beginTransaction();
                try {
                    Cursor _cursor = PageDaoImpl.this.__db.query(_statement);
                    try {
                        // Columns are located by name; a missing column throws
                        // IllegalArgumentException before anything is read.
                        int _cursorIndexOfPageId = _cursor.getColumnIndexOrThrow("pages_id");
                        int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("pages_slug");
                        int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("pages_title");
                        int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("pages_content");
                        int _cursorIndexOfOpenFrom = _cursor.getColumnIndexOrThrow("pages_open_from");
                        int _cursorIndexOfOpenTo = _cursor.getColumnIndexOrThrow("pages_open_to");
                        int _cursorIndexOfIdentifier = _cursor.getColumnIndexOrThrow("pages_iso");
                        Promotion _result;
                        // Only the first matching row is mapped; any further matches are ignored.
                        if (_cursor.moveToFirst()) {
                            _result = new Promotion();
                            long _tmpPromotionId;
                            _tmpPromotionId = _cursor.getLong(_cursorIndexOfPageId);
                            _result.setPromotionId(_tmpPromotionId);
                            String _tmpCode;
                            _tmpCode = _cursor.getString(_cursorIndexOfSlug);
                            _result.setCode(_tmpCode);
                            String _tmpTitle;
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            _result.setTitle(_tmpTitle);
                            String _tmpDescription;
                            _tmpDescription = _cursor.getString(_cursorIndexOfContent);
                            _result.setDescription(_tmpDescription);
                            Long _tmpStartDate;
                            // NULL is checked before getLong so that an absent open-from date
                            // reaches DateConverter as null.
                            if (_cursor.isNull(_cursorIndexOfOpenFrom)) {
                                _tmpStartDate = null;
                            } else {
                                _tmpStartDate = _cursor.getLong(_cursorIndexOfOpenFrom);
                            }
                            _result.setStartDate(DateConverter.timestampToDate(_tmpStartDate));
                            Long _tmpEndDate;
                            if (_cursor.isNull(_cursorIndexOfOpenTo)) {
                                _tmpEndDate = null;
                            } else {
                                _tmpEndDate = _cursor.getLong(_cursorIndexOfOpenTo);
                            }
                            _result.setEndDate(DateConverter.timestampToDate(_tmpEndDate));
                            String _tmpImageUrl;
                            // pages_iso is read back into setImageUrl, mirroring parameter 7 of
                            // the insert.
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfIdentifier);
                            _result.setImageUrl(_tmpImageUrl);
                        } else {
                            // No match gives null, which the Maybe turns into an empty completion.
                            _result = null;
                        }
                        PageDaoImpl.this.__db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed before the transaction ends; the outer finally then
                        // ends the transaction even if closing fails.
                        _cursor.close();
                    }
                } finally {
                    PageDaoImpl.this.__db.endTransaction();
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
