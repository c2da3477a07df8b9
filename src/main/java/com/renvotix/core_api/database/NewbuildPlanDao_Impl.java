/*
 * Keeps newbuild plans in the newbuild_plan table as rows of an integer plan_id and a text
 * plan_obj, using the Room database passed to the constructor. Adding a plan goes through one
 * INSERT OR IGNORE adapter, and deleting one goes through one shared DELETE statement; both are
 * created at construction and reused on every call. The insert, the count and the lookup by id are
 * suspend calls dispatched through CoroutinesRoom, while the delete, the full listing and the
 * existence check block the caller and assert no suspending transaction is open. Every query
 * object and cursor is released in a finally block.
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
import com.renvotix.core_api.dto.NewbuildPlanData;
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
public final class NewbuildPlanDao_Impl implements NewbuildPlanDao {
  // Source of every statement, cursor and transaction in this class.
  private final RoomDatabase __db;

  // Because the SQL ignores conflicts, inserting a plan whose row conflicts with a stored one
  // keeps the stored row and raises no error.
  private final EntityInsertionAdapter<NewbuildPlanData> __insertionAdapterOfNewbuildPlanData;

  // Acquired and released around each delete so the compiled statement is reused rather than
  // rebuilt.
  private final SharedSQLiteStatement __preparedStmtOfRemoveNewbuildPlanByIdFromDao;

  public NewbuildPlanDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewbuildPlanData = new EntityInsertionAdapter<NewbuildPlanData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `newbuild_plan` (`plan_id`,`plan_obj`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NewbuildPlanData entity) {
        // Index 1 takes plan_id and index 2 takes plan_obj, matching the column order in the
        // INSERT.
        statement.bindLong(1, entity.getPlanId());
        statement.bindString(2, entity.getPlanObj());
      }
    };
    this.__preparedStmtOfRemoveNewbuildPlanByIdFromDao = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM newbuild_plan WHERE plan_id == ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertNewbuildPlan(final NewbuildPlanData newbuildPlanData,
      final Continuation<? super Unit> $completion) {
    // Runs the insert as a transaction on a background executor and resumes the Continuation with
    // Unit after commit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNewbuildPlanData.insert(newbuildPlanData);
          // Reached only when insert returns normally; otherwise endTransaction rolls the work
          // back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void removeNewbuildPlanByIdFromDao(final int planId) {
    // Guards against blocking the thread from inside an active coroutine transaction; throws in
    // that case.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveNewbuildPlanByIdFromDao.acquire();
    int _argIndex = 1;
    // Fills the single placeholder; a planId with no matching row removes nothing and still
    // commits.
    _stmt.bindLong(_argIndex, planId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Always returns the statement to the shared holder, even after an exception.
      __preparedStmtOfRemoveNewbuildPlanByIdFromDao.release(_stmt);
    }
  }

  @Override
  public List<NewbuildPlanData> getAllNewbuildPlans() {
    final String _sql = "SELECT * FROM newbuild_plan";
    // No placeholders, so zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Blocking read with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looked up once by name; throws if the result lacks either column.
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfPlanObj = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_obj");
      // Capacity equals the row count; an empty table returns an empty list.
      final List<NewbuildPlanData> _result = new ArrayList<NewbuildPlanData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NewbuildPlanData _item;
        final int _tmpPlanId;
        _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
        final String _tmpPlanObj;
        _tmpPlanObj = _cursor.getString(_cursorIndexOfPlanObj);
        _item = new NewbuildPlanData(_tmpPlanId,_tmpPlanObj);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query keeps both freed on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getNewbuildPlanCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(plan_id) FROM newbuild_plan";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine fires this signal and stops the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT yields one row, so 0 is returned only for an empty cursor; four stored plans
          // give 4.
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
  public Object getNewbuildPlanById(final int planId,
      final Continuation<? super NewbuildPlanData> $completion) {
    final String _sql = "SELECT * FROM newbuild_plan WHERE plan_id == ?";
    // One slot for planId, bound before the query moves to the background callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, planId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NewbuildPlanData>() {
      @Override
      @Nullable
      public NewbuildPlanData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
          final int _cursorIndexOfPlanObj = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_obj");
          final NewbuildPlanData _result;
          // Returns the first row found, or null when no plan has that id.
          if (_cursor.moveToFirst()) {
            final int _tmpPlanId;
            _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
            final String _tmpPlanObj;
            _tmpPlanObj = _cursor.getString(_cursorIndexOfPlanObj);
            _result = new NewbuildPlanData(_tmpPlanId,_tmpPlanObj);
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
  public boolean checkIsNewbuildPlanInDao(final int planId) {
    final String _sql = "SELECT COUNT(plan_id) FROM newbuild_plan WHERE plan_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, planId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Turns the count into a flag: 0 gives false, any positive count gives true.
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
    // This DAO lists no type converter classes.
    return Collections.emptyList();
  }
}
