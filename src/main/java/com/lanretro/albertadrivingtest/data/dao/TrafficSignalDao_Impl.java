/*
 * Reads and writes trafficsignal rows (id, image path, answer) for TrafficSignalDao, using Room
 * helpers on the RoomDatabase passed in. Inserts and the bulk delete each run inside their own
 * transaction. Reads build a fresh TrafficSignalEntity list from a cursor, and loadTrafficSignals
 * wraps that same read in LiveData that re-runs whenever the table is invalidated. The insertion
 * adapter and the delete statement are built once in the constructor and reused by every call,
 * while each read acquires its own RoomSQLiteQuery.
 */
package com.lanretro.albertadrivingtest.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanretro.albertadrivingtest.data.entity.TrafficSignalEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation", "null"})
public final class TrafficSignalDao_Impl implements TrafficSignalDao {
  // Every statement and transaction here runs against this database, and the insertion adapter and
  // shared delete statement are bound to it as well.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TrafficSignalEntity> __insertionAdapterOfTrafficSignalEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRows;

  public TrafficSignalDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrafficSignalEntity = new EntityInsertionAdapter<TrafficSignalEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique or primary key replaces the stored row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `trafficsignal` (`id`,`imagePath`,`answer`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TrafficSignalEntity value) {
        // Placeholders are 1-based and follow the column order of the query above. Each nullable
        // field binds SQL NULL, so null is never unboxed or passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImagePath());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnswer());
        }
      }
    };
    // One compiled DELETE is shared across calls. Each acquire must be matched by a release, which
    // deleteAllRows does in its outer finally.
    this.__preparedStmtOfDeleteAllRows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM trafficsignal";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<TrafficSignalEntity> trafficSignalEntities) {
    __db.assertNotSuspendingTransaction();
    // Wrapping the whole list in one transaction makes it all or nothing. If any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every earlier row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrafficSignalEntity.insert(trafficSignalEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRows() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRows.acquire();
    try {
      // The transaction sits inside the acquire/release block, so the statement is returned even
      // if beginTransaction itself throws.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllRows.release(_stmt);
    }
  }

  @Override
  public LiveData<List<TrafficSignalEntity>> loadTrafficSignals() {
    final String _sql = "SELECT * FROM trafficsignal";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again each time the trafficsignal table is reported changed while the
    // LiveData is active. The false argument means the query is not run inside a transaction. Each
    // run opens and closes its own cursor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"trafficsignal"}, false, new Callable<List<TrafficSignalEntity>>() {
      @Override
      public List<TrafficSignalEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. A missing column throws instead
          // of letting the code read the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          // The list is sized from the row count, so an empty table gives an empty list rather
          // than null.
          final List<TrafficSignalEntity> _result = new ArrayList<TrafficSignalEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrafficSignalEntity _item;
            _item = new TrafficSignalEntity();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // A NULL id is kept as null rather than being read with getInt.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            _item.setImagePath(_tmpImagePath);
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            _item.setAnswer(_tmpAnswer);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every run of the callable reuses the same query object, so it is released only when the
      // callable is garbage-collected, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<TrafficSignalEntity> loadTrafficSignalsSync() {
    final String _sql = "SELECT * FROM trafficsignal";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final List<TrafficSignalEntity> _result = new ArrayList<TrafficSignalEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrafficSignalEntity _item;
        _item = new TrafficSignalEntity();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        _item.setAnswer(_tmpAnswer);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Unlike the LiveData version, this one-shot read releases both the cursor and its query
      // before returning.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Boolean checkRowExistSync() {
    // EXISTS yields 1 when the table has any row and 0 when it is empty, so 1 becomes true and 0
    // becomes false. The null branches cover an empty cursor or a NULL value.
    final String _sql = "SELECT EXISTS(SELECT * FROM trafficsignal)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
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

  // Returns an empty list because every column maps directly to Integer or String, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
