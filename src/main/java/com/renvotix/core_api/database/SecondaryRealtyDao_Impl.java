/*
 * Persists secondary-market realty records in the secondary_realty table, where each row holds an
 * integer id and five nested objects stored as JSON text columns. Writing goes through one INSERT
 * OR IGNORE adapter whose bind step turns each nested object into a string with its own converter,
 * and reading goes through one private helper that parses those strings back with the same
 * converters, so the field converters and that helper carry the whole mapping. Insert, count and
 * lookup by id are suspend calls run through CoroutinesRoom; delete, full listing and the
 * existence check block the caller after asserting no suspending transaction is open. Every query
 * object, cursor and shared statement is released in a finally block.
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
import com.renvotix.core_api.dto.AgencyData;
import com.renvotix.core_api.dto.DistrictStat;
import com.renvotix.core_api.dto.Inspector;
import com.renvotix.core_api.dto.OwnerData;
import com.renvotix.core_api.dto.Realty;
import com.renvotix.core_api.dto.RealtyData;
import com.renvotix.core_api.dto.converters.ConverterAgencyData;
import com.renvotix.core_api.dto.converters.ConverterDistrictStat;
import com.renvotix.core_api.dto.converters.ConverterInspector;
import com.renvotix.core_api.dto.converters.ConverterOwnerData;
import com.renvotix.core_api.dto.converters.ConverterRealty;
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
public final class SecondaryRealtyDao_Impl implements SecondaryRealtyDao {
  // Supplies every statement, cursor and transaction used here.
  private final RoomDatabase __db;

  // Writes whole RealtyData rows; with OR IGNORE a row that conflicts with a stored one is dropped
  // without error and the stored row stays.
  private final EntityInsertionAdapter<RealtyData> __insertionAdapterOfRealtyData;

  // Each converter is created once with this DAO and used both when binding a row and when reading
  // one back, so a change to one direction must be mirrored in the other.
  private final ConverterRealty __converterRealty = new ConverterRealty();

  private final ConverterInspector __converterInspector = new ConverterInspector();

  private final ConverterOwnerData __converterOwnerData = new ConverterOwnerData();

  private final ConverterAgencyData __converterAgencyData = new ConverterAgencyData();

  private final ConverterDistrictStat __converterDistrictStat = new ConverterDistrictStat();

  // Shared DELETE by id, acquired and released around each removal.
  private final SharedSQLiteStatement __preparedStmtOfRemoveSecondaryRealtyByIdFromDao;

  public SecondaryRealtyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRealtyData = new EntityInsertionAdapter<RealtyData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `secondary_realty` (`id`,`realty`,`inspector`,`ownerData`,`agencyData`,`districtStat`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RealtyData entity) {
        // Index 1 is the id; indexes 2 to 6 take the JSON strings in the column order of the
        // INSERT: realty, inspector, ownerData, agencyData, districtStat.
        statement.bindLong(1, entity.getId());
        // Each nested object is serialized just before its bind; the string is bound with
        // bindString.
        final String _tmp = __converterRealty.dataToJson(entity.getRealty());
        statement.bindString(2, _tmp);
        final String _tmp_1 = __converterInspector.dataToJson(entity.getInspector());
        statement.bindString(3, _tmp_1);
        final String _tmp_2 = __converterOwnerData.dataToJson(entity.getOwnerData());
        statement.bindString(4, _tmp_2);
        final String _tmp_3 = __converterAgencyData.dataToJson(entity.getAgencyData());
        statement.bindString(5, _tmp_3);
        final String _tmp_4 = __converterDistrictStat.dataToJson(entity.getDistrictStat());
        statement.bindString(6, _tmp_4);
      }
    };
    this.__preparedStmtOfRemoveSecondaryRealtyByIdFromDao = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM secondary_realty WHERE id == ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertSecondaryRealty(final RealtyData secondaryRealty,
      final Continuation<? super Unit> $completion) {
    // The true flag wraps the callable in a transaction on a background executor; the Continuation
    // receives Unit after commit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRealtyData.insert(secondaryRealty);
          // Skipped if serializing or inserting throws, so endTransaction rolls the row back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void removeSecondaryRealtyByIdFromDao(final int realtyId) {
    // Throws if called from inside an active coroutine transaction, since this call blocks its
    // thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveSecondaryRealtyByIdFromDao.acquire();
    int _argIndex = 1;
    // Fills the only placeholder; an id with no row deletes nothing and still commits.
    _stmt.bindLong(_argIndex, realtyId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the statement back for reuse whether or not the delete succeeded.
      __preparedStmtOfRemoveSecondaryRealtyByIdFromDao.release(_stmt);
    }
  }

  @Override
  public List<RealtyData> getAllSecondaryRealty() {
    final String _sql = "SELECT * FROM secondary_realty";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Blocking read with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count; an empty table yields an empty list.
      final List<RealtyData> _result = new ArrayList<RealtyData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The helper finds column indexes and parses five JSON columns for each row, so a row
        // whose JSON fails to parse ends the whole listing with that exception.
        _result.add(__entityCursorConverter_RealtyData(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getSecondaryRealtyCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(id) FROM secondary_realty";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets a cancelled coroutine stop the count query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // A COUNT without GROUP BY returns one row, so 0 is reached only on an empty cursor;
          // seven stored records give 7.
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
  public boolean checkIsSecondaryRealtyInDao(final int realtyId) {
    final String _sql = "SELECT COUNT(id) FROM secondary_realty WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds realtyId to the single placeholder.
    _statement.bindLong(_argIndex, realtyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Count 0 maps to false and any positive count to true.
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
  public Object getSecondaryRealtyById(final int realtyId,
      final Continuation<? super RealtyData> $completion) {
    final String _sql = "SELECT * FROM secondary_realty WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound before the query is passed to the background callable.
    _statement.bindLong(_argIndex, realtyId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RealtyData>() {
      @Override
      @Nullable
      public RealtyData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final RealtyData _result;
          // Only the first matching row is converted; with no match the Continuation gets null.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_RealtyData(_cursor);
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

  // Builds one RealtyData from the cursor's current row, so the caller must have moved the cursor
  // onto a row first; a missing column name makes getColumnIndexOrThrow throw.
  private RealtyData __entityCursorConverter_RealtyData(@NonNull final Cursor cursor) {
    final RealtyData _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfRealty = CursorUtil.getColumnIndexOrThrow(cursor, "realty");
    final int _cursorIndexOfInspector = CursorUtil.getColumnIndexOrThrow(cursor, "inspector");
    final int _cursorIndexOfOwnerData = CursorUtil.getColumnIndexOrThrow(cursor, "ownerData");
    final int _cursorIndexOfAgencyData = CursorUtil.getColumnIndexOrThrow(cursor, "agencyData");
    final int _cursorIndexOfDistrictStat = CursorUtil.getColumnIndexOrThrow(cursor, "districtStat");
    final int _tmpId;
    _tmpId = cursor.getInt(_cursorIndexOfId);
    final Realty _tmpRealty;
    final String _tmp;
    // Each text column is read as a string and handed straight to its converter, the reverse of
    // the bind step in the insert adapter.
    _tmp = cursor.getString(_cursorIndexOfRealty);
    _tmpRealty = __converterRealty.jsonToData(_tmp);
    final Inspector _tmpInspector;
    final String _tmp_1;
    _tmp_1 = cursor.getString(_cursorIndexOfInspector);
    _tmpInspector = __converterInspector.jsonToData(_tmp_1);
    final OwnerData _tmpOwnerData;
    final String _tmp_2;
    _tmp_2 = cursor.getString(_cursorIndexOfOwnerData);
    _tmpOwnerData = __converterOwnerData.jsonToData(_tmp_2);
    final AgencyData _tmpAgencyData;
    final String _tmp_3;
    _tmp_3 = cursor.getString(_cursorIndexOfAgencyData);
    _tmpAgencyData = __converterAgencyData.jsonToData(_tmp_3);
    final DistrictStat _tmpDistrictStat;
    final String _tmp_4;
    _tmp_4 = cursor.getString(_cursorIndexOfDistrictStat);
    _tmpDistrictStat = __converterDistrictStat.jsonToData(_tmp_4);
    // Constructor arguments follow the same order as the columns: id, realty, inspector,
    // ownerData, agencyData, districtStat.
    _entity = new RealtyData(_tmpId,_tmpRealty,_tmpInspector,_tmpOwnerData,_tmpAgencyData,_tmpDistrictStat);
    return _entity;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Reports no type converter classes.
    return Collections.emptyList();
  }
}
