/*
 * Stores and reads rows of the newbuild table, each an integer id paired with a text payload, on
 * top of the Room database handed to the constructor. The insert adapter and the delete statement
 * are built once and reused, while each query acquires its own RoomSQLiteQuery and releases it
 * together with its cursor in a finally block. Insert, count and lookup by id are suspend calls
 * run through CoroutinesRoom; the delete, the full listing and the existence check block the
 * caller's thread and first assert that no suspending transaction is open. Writes run inside a
 * transaction that commits only once setTransactionSuccessful is reached.
 */
package com.renvotix.core_api.database;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.renvotix.core_api.dto.DatabaseNewbuildData;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewbuildDao_Impl implements NewbuildDao {
  // Every statement and query in this class runs against this database, which also supplies the
  // begin, success and end transaction calls.
  private final RoomDatabase __db;

  // Reused for every insert; because the SQL is INSERT OR IGNORE, a row that conflicts with an
  // existing one is skipped silently instead of overwriting it or throwing.
  private final EntityInsertionAdapter<DatabaseNewbuildData> __insertionAdapterOfDatabaseNewbuildData;

  // Shared delete statement; each acquire must be matched by a release so the compiled statement
  // can serve the next call.
  private final SharedSQLiteStatement __preparedStmtOfRemoveNewbuildByIdFromDao;

  public NewbuildDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseNewbuildData = new EntityInsertionAdapter<DatabaseNewbuildData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `newbuild` (`newbuild_id`,`newbuild_obj`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DatabaseNewbuildData entity) {
        // Bind indexes follow the column list in the SQL: 1 is newbuild_id and 2 is newbuild_obj.
        statement.bindLong(1, entity.getNewbuildId());
        statement.bindString(2, entity.getNewbuildObj());
      }
    };
    this.__preparedStmtOfRemoveNewbuildByIdFromDao = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM newbuild WHERE newbuild_id == ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertNewbuild(final DatabaseNewbuildData databaseNewbuildData,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the callable inside a transaction off the calling coroutine; the
    // Continuation is resumed with Unit once the insert has committed.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDatabaseNewbuildData.insert(databaseNewbuildData);
          // If insert throws, this line is skipped and endTransaction rolls back, so nothing is
          // kept.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void removeNewbuildByIdFromDao(final int newbuildId) {
    // Throws if called while a coroutine transaction is active, because this method blocks the
    // current thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveNewbuildByIdFromDao.acquire();
    int _argIndex = 1;
    // The id fills the only placeholder; an id with no row deletes nothing and the transaction
    // still commits.
    _stmt.bindLong(_argIndex, newbuildId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs even when the delete or the transaction throws, handing the statement back for reuse.
      __preparedStmtOfRemoveNewbuildByIdFromDao.release(_stmt);
    }
  }

  @Override
  public List<DatabaseNewbuildData> getAllNewbuildings() {
    final String _sql = "SELECT * FROM newbuild";
    // Zero argument slots because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without a copy, and null means this blocking read has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once before the loop; getColumnIndexOrThrow throws if a
      // column is absent.
      final int _cursorIndexOfNewbuildId = CursorUtil.getColumnIndexOrThrow(_cursor, "newbuild_id");
      final int _cursorIndexOfNewbuildObj = CursorUtil.getColumnIndexOrThrow(_cursor, "newbuild_obj");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<DatabaseNewbuildData> _result = new ArrayList<DatabaseNewbuildData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DatabaseNewbuildData _item;
        final int _tmpNewbuildId;
        _tmpNewbuildId = _cursor.getInt(_cursorIndexOfNewbuildId);
        final String _tmpNewbuildObj;
        _tmpNewbuildObj = _cursor.getString(_cursorIndexOfNewbuildObj);
        _item = new DatabaseNewbuildData(_tmpNewbuildId,_tmpNewbuildObj);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are both released whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getNewbuildCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(newbuild_id) FROM newbuild";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets a cancelled coroutine abort the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate without GROUP BY yields one row, so the else branch only covers an empty
          // cursor; with rows whose ids are 1, 2 and 5 the result is 3.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getNewbuildById(final int newbuildId,
      final Continuation<? super DatabaseNewbuildData> $completion) {
    final String _sql = "SELECT * FROM newbuild WHERE newbuild_id == ?";
    // One argument slot, bound here before the callable runs on another thread.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, newbuildId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DatabaseNewbuildData>() {
      @Override
      @Nullable
      public DatabaseNewbuildData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNewbuildId = CursorUtil.getColumnIndexOrThrow(_cursor, "newbuild_id");
          final int _cursorIndexOfNewbuildObj = CursorUtil.getColumnIndexOrThrow(_cursor, "newbuild_obj");
          final DatabaseNewbuildData _result;
          // Only the first matching row is read; with no match the Continuation receives null.
          if (_cursor.moveToFirst()) {
            final int _tmpNewbuildId;
            _tmpNewbuildId = _cursor.getInt(_cursorIndexOfNewbuildId);
            final String _tmpNewbuildObj;
            _tmpNewbuildObj = _cursor.getString(_cursorIndexOfNewbuildObj);
            _result = new DatabaseNewbuildData(_tmpNewbuildId,_tmpNewbuildObj);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public boolean checkIsNewbuildInDao(final int newbuildId) {
    final String _sql = "SELECT COUNT(newbuild_id) FROM newbuild WHERE newbuild_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, newbuildId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any nonzero count becomes true, so a count of 1 gives true and 0 gives false.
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Reports no type converter classes for this DAO.
    return Collections.emptyList();
  }
}
