/*
 * Keeps a search history in `search_history`: each row holds texts and JSON snapshots of a search,
 * a hash identifying it, a creation time and a request counter. Callers can look a search up by
 * hash, insert it, bump its counter, refresh its date, count the rows, fetch the row with the
 * smallest created_at, delete one row by id, or clear the table. Every method blocks the calling
 * thread; each write runs in its own transaction, and each read runs without one. The constructor
 * builds the fixed update and delete statements once for reuse, while each read acquires a pooled
 * query and releases it afterwards.
 */
package com.renvotix.core_api.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.renvotix.core_api.dto.SearchHistoryData;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistoryData> __insertionAdapterOfSearchHistoryData;

  private final EntityDeletionOrUpdateAdapter<SearchHistoryData> __deletionAdapterOfSearchHistoryData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHistorySearchCounter;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

  // Builds one insert adapter, one delete adapter and three shared statements on the same
  // database, and every call on this instance reuses them.
  public HistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryData = new EntityInsertionAdapter<SearchHistoryData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so such a row is stored with a NULL id instead
        // of 0; any other id is inserted as given and, with OR REPLACE, overwrites a conflicting
        // row.
        return "INSERT OR REPLACE INTO `search_history` (`id`,`history_title`,`history_text`,`history_text_json`,`history_json`,`history_hash`,`shared_pref_snapshot`,`subscribe_data`,`search_request`,`created_at`,`request_count`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SearchHistoryData entity) {
        statement.bindLong(1, entity.getId());
        // history_title and shared_pref_snapshot are the only properties checked for null, and
        // they are bound as SQL NULL when absent; the other strings are bound directly.
        if (entity.getHistoryTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHistoryTitle());
        }
        statement.bindString(3, entity.getHistoryText());
        statement.bindString(4, entity.getHistoryTextJson());
        statement.bindString(5, entity.getHistoryJson());
        statement.bindString(6, entity.getHistoryHash());
        if (entity.getSharedPrefSnapshot() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSharedPrefSnapshot());
        }
        statement.bindString(8, entity.getSubscribeData());
        statement.bindString(9, entity.getSearchRequest());
        statement.bindLong(10, entity.getCreatedAt());
        statement.bindLong(11, entity.getRequestCount());
      }
    };
    this.__deletionAdapterOfSearchHistoryData = new EntityDeletionOrUpdateAdapter<SearchHistoryData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The delete matches on id only, so every other property of the passed entity is ignored.
        return "DELETE FROM `search_history` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SearchHistoryData entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateHistorySearchCounter = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The increment happens in SQL, so no read is needed first: a row at request_count 3
        // becomes 4, and every row sharing the hash is bumped.
        final String _query = "UPDATE search_history SET request_count = request_count + 1 WHERE history_hash == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter 1 is the new time and parameter 2 is the hash, matching the bind order in
        // updateDate.
        final String _query = "UPDATE search_history SET created_at = ? WHERE history_hash == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every history row is removed.
        final String _query = "DELETE FROM search_history";
        return _query;
      }
    };
  }

  @Override
  public void addToHistory(final SearchHistoryData historyData) {
    // Each blocking method here refuses to run inside a suspending Room transaction before opening
    // its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchHistoryData.insert(historyData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteLastHistory(final SearchHistoryData historyData) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted for the entity's id, which is 0 when that id is
      // not stored.
      _total += __deletionAdapterOfSearchHistoryData.handle(historyData);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateHistorySearchCounter(final String historyHash) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls, and the outer finally releases it even when the
    // update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHistorySearchCounter.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, historyHash);
    try {
      __db.beginTransaction();
      try {
        // A hash with no matching row changes nothing and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateHistorySearchCounter.release(_stmt);
    }
  }

  @Override
  public void updateDate(final String historyHash, final long timeInMillis) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timeInMillis);
    _argIndex = 2;
    _stmt.bindString(_argIndex, historyHash);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDate.release(_stmt);
    }
  }

  @Override
  public void deleteAllHistory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistory.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllHistory.release(_stmt);
    }
  }

  @Override
  public long checkExist(final String historyHash) {
    final String _sql = "SELECT * FROM search_history WHERE history_hash == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, historyHash);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        // Only the first column of the first matching row is read, as a long; a hash with no row
        // gives 0.
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getHistoryCount() {
    // COUNT(id) returns a single row that counts rows with a non-null id; the 0 fallback only
    // covers an empty cursor.
    final String _sql = "SELECT COUNT(id) FROM search_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  @Override
  public SearchHistoryData getLastHistory() {
    // Ascending order with LIMIT 1 returns the row with the smallest created_at; SQLite decides
    // between rows that tie on that value.
    final String _sql = "SELECT * FROM search_history ORDER BY created_at ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name and throws if the result lacks that column, so the
      // read does not depend on column order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHistoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "history_title");
      final int _cursorIndexOfHistoryText = CursorUtil.getColumnIndexOrThrow(_cursor, "history_text");
      final int _cursorIndexOfHistoryTextJson = CursorUtil.getColumnIndexOrThrow(_cursor, "history_text_json");
      final int _cursorIndexOfHistoryJson = CursorUtil.getColumnIndexOrThrow(_cursor, "history_json");
      final int _cursorIndexOfHistoryHash = CursorUtil.getColumnIndexOrThrow(_cursor, "history_hash");
      final int _cursorIndexOfSharedPrefSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "shared_pref_snapshot");
      final int _cursorIndexOfSubscribeData = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribe_data");
      final int _cursorIndexOfSearchRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "search_request");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfRequestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "request_count");
      final SearchHistoryData _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpHistoryTitle;
        // Only the two nullable columns are checked for NULL; the others are read as stored.
        if (_cursor.isNull(_cursorIndexOfHistoryTitle)) {
          _tmpHistoryTitle = null;
        } else {
          _tmpHistoryTitle = _cursor.getString(_cursorIndexOfHistoryTitle);
        }
        final String _tmpHistoryText;
        _tmpHistoryText = _cursor.getString(_cursorIndexOfHistoryText);
        final String _tmpHistoryTextJson;
        _tmpHistoryTextJson = _cursor.getString(_cursorIndexOfHistoryTextJson);
        final String _tmpHistoryJson;
        _tmpHistoryJson = _cursor.getString(_cursorIndexOfHistoryJson);
        final String _tmpHistoryHash;
        _tmpHistoryHash = _cursor.getString(_cursorIndexOfHistoryHash);
        final String _tmpSharedPrefSnapshot;
        if (_cursor.isNull(_cursorIndexOfSharedPrefSnapshot)) {
          _tmpSharedPrefSnapshot = null;
        } else {
          _tmpSharedPrefSnapshot = _cursor.getString(_cursorIndexOfSharedPrefSnapshot);
        }
        final String _tmpSubscribeData;
        _tmpSubscribeData = _cursor.getString(_cursorIndexOfSubscribeData);
        final String _tmpSearchRequest;
        _tmpSearchRequest = _cursor.getString(_cursorIndexOfSearchRequest);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final int _tmpRequestCount;
        _tmpRequestCount = _cursor.getInt(_cursorIndexOfRequestCount);
        _result = new SearchHistoryData(_tmpId,_tmpHistoryTitle,_tmpHistoryText,_tmpHistoryTextJson,_tmpHistoryJson,_tmpHistoryHash,_tmpSharedPrefSnapshot,_tmpSubscribeData,_tmpSearchRequest,_tmpCreatedAt,_tmpRequestCount);
      } else {
        // An empty table yields null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even when building the entity throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column is a string or an integer, so no type converters are needed.
    return Collections.emptyList();
  }
}
