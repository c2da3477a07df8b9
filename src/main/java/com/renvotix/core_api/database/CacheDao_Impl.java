/*
 * Stores, reads and deletes rows of the `cache` table through Room, where each row holds a string
 * key, a string value and a long expiration. The constructor builds one insertion adapter and one
 * shared delete statement, and every call on the instance reuses them. Each read acquires a pooled
 * query and releases it afterwards. Each write runs inside its own begin/success/end transaction,
 * so an exception rolls it back. The two convenience methods hand off to the default bodies in
 * CacheDao, with this instance as the receiver.
 */
package com.renvotix.core_api.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.renvotix.core_api.dto.CacheData;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDao_Impl implements CacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CacheData> __insertionAdapterOfCacheData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCache;

  public CacheDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheData = new EntityInsertionAdapter<CacheData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE deletes any row that conflicts with the new one and then inserts it,
        // so a conflicting write overwrites the stored value and expiration instead of failing.
        return "INSERT OR REPLACE INTO `cache` (`key`,`value`,`expiration`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CacheData entity) {
        // Parameters are bound in the order of the column list: key as 1, value as 2, expiration
        // as 3.
        statement.bindString(1, entity.getKey());
        statement.bindString(2, entity.getValue());
        statement.bindLong(3, entity.getExpiration());
      }
    };
    this.__preparedStmtOfDeleteCache = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM cache WHERE `key` = ?";
        return _query;
      }
    };
  }

  @Override
  public void setCacheData(final CacheData cacheData) {
    // Rejects a call made from inside a suspending Room transaction, because this method opens its
    // own blocking transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCacheData.insert(cacheData);
      // Without this mark, endTransaction rolls the insert back; an exception from insert skips
      // the mark and so discards the write.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addToCache(final String key, final String value, final int cacheTimeInSec) {
    // Delegates to the interface's default body, passing this instance as the receiver.
    CacheDao.DefaultImpls.addToCache(CacheDao_Impl.this, key, value, cacheTimeInSec);
  }

  @Override
  public String getFromCache(final String key) {
    return CacheDao.DefaultImpls.getFromCache(CacheDao_Impl.this, key);
  }

  @Override
  public int deleteCache(final String key) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls, and the outer finally returns it even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCache.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, key);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // Returns the count of rows whose key matched, so 0 means nothing was stored under that
        // key.
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCache.release(_stmt);
    }
  }

  @Override
  public CacheData getCacheData(final String key) {
    final String _sql = "SELECT * FROM cache WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    // The read runs without a transaction; getColumnIndexOrThrow throws if the result lacks any of
    // the three expected columns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
      final CacheData _result;
      if (_cursor.moveToFirst()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        final long _tmpExpiration;
        _tmpExpiration = _cursor.getLong(_cursorIndexOfExpiration);
        _result = new CacheData(_tmpKey,_tmpValue,_tmpExpiration);
      } else {
        // A key with no row yields null rather than an empty CacheData.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query is released back to Room's pool even if reading a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column maps directly to a String or long, so no type converters are needed.
    return Collections.emptyList();
  }
}
