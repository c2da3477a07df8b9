/*
 * Records which adverts were viewed, as rows of adv_id, item_type and created_at in
 * viewed_adverts, and reads back the newest ones. One insert adapter built at construction uses
 * INSERT OR REPLACE, so a new row that conflicts with a stored one replaces it. The queries
 * acquire and release their own RoomSQLiteQuery, and every method blocks its thread after
 * asserting no suspending transaction is open.
 */
package com.renvotix.core_api.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.renvotix.core_api.dto.ViewedData;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewedDao_Impl implements ViewedDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ViewedData> __insertionAdapterOfViewedData;

  public ViewedDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewedData = new EntityInsertionAdapter<ViewedData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // When the new row conflicts with a stored one on a unique constraint, the stored row is
        // deleted and this one written, carrying the new created_at.
        return "INSERT OR REPLACE INTO `viewed_adverts` (`adv_id`,`item_type`,`created_at`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ViewedData entity) {
        statement.bindLong(1, entity.getAdvertId());
        statement.bindLong(2, entity.getItemType());
        statement.bindLong(3, entity.getCreatedAt());
      }
    };
  }

  // Returns the row id that insertAndReturnId reports for the written row; the transaction commits
  // only if the insert returns normally.
  @Override
  public long addToViewed(final ViewedData viewedData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfViewedData.insertAndReturnId(viewedData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getLastViewedItemsString() {
    // The body lives in the interface's default implementation, which receives this instance so it
    // can call this DAO's methods.
    return ViewedDao.DefaultImpls.getLastViewedItemsString(ViewedDao_Impl.this);
  }

  @Override
  public boolean checkViewedExist(final int advertId, final int itemType) {
    // EXISTS yields a single 0 or 1, so the value read below is 1 only when a row matches both
    // advertId and itemType.
    final String _sql = "SELECT EXISTS (SELECT * FROM viewed_adverts WHERE adv_id == ? AND item_type == ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, advertId);
    _argIndex = 2;
    // Slot 2 takes itemType; slot 1 was bound to advertId.
    _statement.bindLong(_argIndex, itemType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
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
  public List<ViewedData> getLastViewedItems() {
    // Newest first by created_at, capped at 100 rows; with 150 stored rows only the latest 100
    // come back.
    final String _sql = "SELECT * FROM viewed_adverts ORDER BY created_at DESC LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAdvertId = CursorUtil.getColumnIndexOrThrow(_cursor, "adv_id");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      // Presized to the returned rows; an empty table gives an empty list.
      final List<ViewedData> _result = new ArrayList<ViewedData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ViewedData _item;
        final int _tmpAdvertId;
        _tmpAdvertId = _cursor.getInt(_cursorIndexOfAdvertId);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item = new ViewedData(_tmpAdvertId,_tmpItemType,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converter classes are reported.
    return Collections.emptyList();
  }
}
