/*
 * Persists a like or dislike per feedback id in `feedback_status`, storing the boolean as an
 * integer. Insert and delete are suspend functions. Each wraps its work in a Callable that
 * CoroutinesRoom.execute runs, then resumes the given Continuation with Unit. The lookup by id
 * blocks and runs on the calling thread. The constructor builds the insert adapter and the delete
 * statement once, and every call shares them.
 */
package com.renvotix.core_api.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.renvotix.core_api.dto.FeedbackStatus;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedbackDao_Impl implements FeedbackDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FeedbackStatus> __insertionAdapterOfFeedbackStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFeedbackStatus;

  public FeedbackDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedbackStatus = new EntityInsertionAdapter<FeedbackStatus>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // When the id conflicts with a stored row, OR REPLACE overwrites that row's isLike instead
        // of raising a constraint error.
        return "INSERT OR REPLACE INTO `feedback_status` (`id`,`isLike`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FeedbackStatus entity) {
        statement.bindLong(1, entity.getId());
        // SQLite has no boolean column type, so true is stored as 1 and false as 0.
        final int _tmp = entity.isLike() ? 1 : 0;
        statement.bindLong(2, _tmp);
      }
    };
    this.__preparedStmtOfDeleteFeedbackStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM feedback_status WHERE id == ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertFeedbackStatus(final FeedbackStatus feedbackStatus,
      final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable in its transaction context; the callable still
    // opens its own transaction, so a failed insert is rolled back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFeedbackStatus.insert(feedbackStatus);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteFeedbackStatus(final int feedbackId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired on the thread that runs the callable, and the outer
        // finally releases it even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFeedbackStatus.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, feedbackId);
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded, so deleting an absent id changes nothing and
            // still completes with Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteFeedbackStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public FeedbackStatus getFeedbackById(final int feedbackId) {
    final String _sql = "SELECT * FROM feedback_status WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, feedbackId);
    // Unlike the two suspend methods, this query blocks the caller, so it refuses to run inside a
    // suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
      final FeedbackStatus _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpIsLike;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLike);
        // Any nonzero stored value reads as true: 1 maps to true and 0 to false.
        _tmpIsLike = _tmp != 0;
        _result = new FeedbackStatus(_tmpId,_tmpIsLike);
      } else {
        // An id with no stored row returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the pooled query are freed whether or not reading succeeds.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The boolean is converted inline, so no type converters are registered.
    return Collections.emptyList();
  }
}
