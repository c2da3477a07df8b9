/*
 * Records hidden adverts, keyed by an advert id and a numeric type, and answers whether a given
 * pair is hidden. Both methods are suspend functions run through CoroutinesRoom.execute. The
 * insert runs in a transaction and returns the new row id. The check runs as a plain read that can
 * be cancelled together with its coroutine.
 */
package com.renvotix.core_api.database;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.renvotix.core_api.dto.HiddenAdvert;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HiddenAdvertDao_Impl implements HiddenAdvertDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HiddenAdvert> __insertionAdapterOfHiddenAdvert;

  public HiddenAdvertDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHiddenAdvert = new EntityInsertionAdapter<HiddenAdvert>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a key conflict the existing row is replaced rather than the insert failing.
        return "INSERT OR REPLACE INTO `hidden_advert` (`advert_id`,`type`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HiddenAdvert entity) {
        statement.bindLong(1, entity.getAdvertId());
        statement.bindLong(2, entity.getType());
      }
    };
  }

  @Override
  public Object addToHidden(final HiddenAdvert advert,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the row id that SQLite reports for this insert, and the
          // caller's continuation receives it as a Long.
          final Long _result = __insertionAdapterOfHiddenAdvert.insertAndReturnId(advert);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object isHiddenAdvert(final int advertId, final int type,
      final Continuation<? super Boolean> $completion) {
    // EXISTS yields one row holding 1 when a row matches both advertId and type, and 0 otherwise;
    // for example, advert 5 stored only with type 2 tests false for type 1.
    final String _sql = "SELECT EXISTS (SELECT * FROM hidden_advert WHERE advert_id == ? AND type == ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, advertId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    // The signal lets cancelling the calling coroutine abort the running query; the false flag
    // means this read uses no transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            // EXISTS returns one row, so this branch only guards against an empty cursor.
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is bound outside the callable but released here, once the cursor is finished
          // with it.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
