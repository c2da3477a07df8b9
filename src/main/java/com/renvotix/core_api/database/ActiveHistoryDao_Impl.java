/*
 * Room data access for the active_history table, storing ActiveHistoryData rows keyed by ID and
 * looked up by history hash. The constructor prepares one insertion adapter and four reusable
 * write statements against the shared RoomDatabase. Each of the four delete and update methods
 * acquires its statement, binds arguments, runs it inside a transaction and releases it. Read
 * methods build a one-off RoomSQLiteQuery, run it through DBUtil, map the cursor to a result, then
 * close the cursor and release the query in a finally block.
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
import com.renvotix.core_api.dto.ActiveHistoryData;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActiveHistoryDao_Impl implements ActiveHistoryDao {
  // Shared database handle; every statement and query in this class runs through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ActiveHistoryData> __insertionAdapterOfActiveHistoryData;

  // Each SharedSQLiteStatement compiles its SQL once and hands out the same statement through
  // acquire(). Every acquire must therefore be matched by release(), even when execution throws.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLastHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastSearchId;

  public ActiveHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActiveHistoryData = new EntityInsertionAdapter<ActiveHistoryData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row whose key matches is overwritten instead of the insert failing.
        // nullif(?, 0) sends NULL instead of 0 for the ID column, so an entity with id 0 is not
        // stored under key 0.
        return "INSERT OR REPLACE INTO `active_history` (`ID`,`search_request`,`history_hash`,`created_at`,`last_search_id`,`history_text`,`operation_realty_type`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ActiveHistoryData entity) {
        // Bind indexes 1 to 7 follow the column list in createQuery; reordering one side without
        // the other puts values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getSearchRequest());
        statement.bindString(3, entity.getHistoryHash());
        statement.bindLong(4, entity.getCreatedAt());
        statement.bindString(5, entity.getLastSearchId());
        statement.bindString(6, entity.getHistoryText());
        statement.bindString(7, entity.getOperationRealtyType());
      }
    };
    this.__preparedStmtOfDeleteLastHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SQLite column names are case-insensitive, so id here matches the ID column.
        final String _query = "DELETE FROM active_history WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM active_history";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // HISTORY_HASH matches the history_hash column because SQLite ignores case in column
        // names. Every row with that hash gets the new time.
        final String _query = "UPDATE active_history  SET created_at = ? WHERE HISTORY_HASH = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastSearchId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE active_history  SET last_search_id = ? WHERE HISTORY_HASH = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertHistoryData(final ActiveHistoryData riaHistory) {
    // Runs the insert in its own transaction. setTransactionSuccessful must come before
    // endTransaction, or the insert is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActiveHistoryData.insert(riaHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplaceHistoryData(final ActiveHistoryData riaHistory) {
    // The body lives in the interface's default implementation; passing this DAO lets that code
    // call back into the methods here.
    ActiveHistoryDao.DefaultImpls.insertOrReplaceHistoryData(ActiveHistoryDao_Impl.this, riaHistory);
  }

  // Deletes the row with the given id, such as the oldest-row id from getLastHistoryId. An id that
  // matches no row deletes nothing.
  @Override
  public void deleteLastHistory(final int id) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the try; the outer finally returns the statement whether or not
    // execution succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLastHistory.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLastHistory.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateDate(final long time, final String historyHash) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDate.acquire();
    int _argIndex = 1;
    // The time goes to index 1 and the hash to index 2, matching the order of the placeholders.
    _stmt.bindLong(_argIndex, time);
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
  public void updateLastSearchId(final String historyHash, final String lastSearchId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastSearchId.acquire();
    // Arguments are bound in placeholder order, not parameter order: lastSearchId fills the SET
    // slot at index 1 and historyHash the WHERE slot at index 2.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, lastSearchId);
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
      __preparedStmtOfUpdateLastSearchId.release(_stmt);
    }
  }

  @Override
  public int getHistoryCount() {
    final String _sql = "\n"
            + "        SELECT COUNT(*) \n"
            + "        FROM active_history";
    // The second argument is the number of bind arguments; this query takes none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields a row even on an empty table, so the 0 fallback only covers a cursor with
      // no row.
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
  public int getLastHistoryId() {
    // Sorting by ascending created_at with LIMIT 1 picks the oldest row. An empty table yields no
    // row, and the method returns 0.
    final String _sql = "SELECT id\n"
            + "        FROM active_history\n"
            + "        ORDER BY created_at ASC \n"
            + "        LIMIT 1";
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
  public boolean isExist(final String historyHash) {
    final String _sql = "SELECT EXISTS(SELECT * FROM active_history  WHERE history_hash = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, historyHash);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // EXISTS yields 1 or 0, so any non-zero value means at least one row has this hash.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getLastSearchId(final String historyHash) {
    final String _sql = "SELECT last_search_id \" +\n"
            + "            \"FROM active_history \" +\n"
            + "            \"WHERE HISTORY_HASH = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, historyHash);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // A missing row and a NULL last_search_id both come back as null, so callers cannot tell the
      // two apart.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row, newest created_at first; an empty table gives an empty list.
  @Override
  public List<ActiveHistoryData> getLast3SearchHistory() {
    final String _sql = "SELECT *\n"
            + "        FROM active_history\n"
            + "        ORDER BY created_at DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop, so a missing column throws here rather
      // than on each row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfSearchRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "search_request");
      final int _cursorIndexOfHistoryHash = CursorUtil.getColumnIndexOrThrow(_cursor, "history_hash");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfLastSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_search_id");
      final int _cursorIndexOfHistoryText = CursorUtil.getColumnIndexOrThrow(_cursor, "history_text");
      final int _cursorIndexOfOperationRealtyType = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_realty_type");
      // Sized to the cursor's row count, so the list does not grow during the loop.
      final List<ActiveHistoryData> _result = new ArrayList<ActiveHistoryData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ActiveHistoryData _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSearchRequest;
        _tmpSearchRequest = _cursor.getString(_cursorIndexOfSearchRequest);
        final String _tmpHistoryHash;
        _tmpHistoryHash = _cursor.getString(_cursorIndexOfHistoryHash);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpLastSearchId;
        _tmpLastSearchId = _cursor.getString(_cursorIndexOfLastSearchId);
        final String _tmpHistoryText;
        _tmpHistoryText = _cursor.getString(_cursorIndexOfHistoryText);
        final String _tmpOperationRealtyType;
        _tmpOperationRealtyType = _cursor.getString(_cursorIndexOfOperationRealtyType);
        _item = new ActiveHistoryData(_tmpId,_tmpSearchRequest,_tmpHistoryHash,_tmpCreatedAt,_tmpLastSearchId,_tmpHistoryText,_tmpOperationRealtyType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters, so Room gets an empty list.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
