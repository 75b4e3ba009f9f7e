/*
 * Stores and reads NotificationApplicationModel rows in a SQLite table through Room, with
 * packageId as the column every lookup, delete and update matches on. The constructor builds three
 * statement adapters (insert-or-replace, delete, update) that bind a model's fields in column
 * order, writing booleans as 1 or 0 and null strings as SQL NULL. Each write method runs its
 * adapter inside a transaction on the shared RoomDatabase. Each read method runs a query, finds
 * the column positions by name and rebuilds models row by row, turning any nonzero integer back
 * into true.
 */
package com.belrevia.bto.toozos.app.persistance.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belrevia.bto.toozos.app.persistance.models.NotificationApplicationModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class NotificationApplicationDao_Impl extends NotificationApplicationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationApplicationModel> __insertionAdapterOfNotificationApplicationModel;

  private final EntityDeletionOrUpdateAdapter<NotificationApplicationModel> __deletionAdapterOfNotificationApplicationModel;

  private final EntityDeletionOrUpdateAdapter<NotificationApplicationModel> __updateAdapterOfNotificationApplicationModel;

  public NotificationApplicationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationApplicationModel = new EntityInsertionAdapter<NotificationApplicationModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint is replaced by the new one
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `NotificationApplicationModel` (`packageId`,`enabledDND`,`isEnabledInSettings`,`title`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationApplicationModel value) {
        if (value.getPackageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageId());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the read methods undo
        // this with a "!= 0" test.
        _tmp = value.getEnabledDND() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEnabledInSettings() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
      }
    };
    this.__deletionAdapterOfNotificationApplicationModel = new EntityDeletionOrUpdateAdapter<NotificationApplicationModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NotificationApplicationModel` WHERE `packageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationApplicationModel value) {
        if (value.getPackageId() == null) {
          // A null packageId binds NULL, and "packageId = NULL" is never true in SQL, so such a
          // model deletes no row and delete returns 0.
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageId());
        }
      }
    };
    this.__updateAdapterOfNotificationApplicationModel = new EntityDeletionOrUpdateAdapter<NotificationApplicationModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement. The row is chosen by the
        // fifth parameter, and SET writes the same packageId back, so the key itself never changes
        // here.
        return "UPDATE OR ABORT `NotificationApplicationModel` SET `packageId` = ?,`enabledDND` = ?,`isEnabledInSettings` = ?,`title` = ? WHERE `packageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationApplicationModel value) {
        if (value.getPackageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageId());
        }
        final int _tmp;
        _tmp = value.getEnabledDND() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEnabledInSettings() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        // Parameter 5 repeats packageId for the WHERE clause; when it is null no row matches and
        // update returns 0.
        if (value.getPackageId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPackageId());
        }
      }
    };
  }

  @Override
  public void insertAll(List<? extends NotificationApplicationModel> applications) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationApplicationModel.insert(applications);
      // Only reached when the insert did not throw; endTransaction in the finally block commits
      // when this flag is set and rolls back otherwise, so one failing element in the list undoes
      // the whole batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(NotificationApplicationModel application) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row, or -1 when SQLite reports that the insert failed.
      long _result = __insertionAdapterOfNotificationApplicationModel.insertAndReturnId(application);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(NotificationApplicationModel application) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows the statement changed, so the result is 0 when no row
      // had this packageId and 1 for a single match.
      _total +=__deletionAdapterOfNotificationApplicationModel.handle(application);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(NotificationApplicationModel application) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfNotificationApplicationModel.handle(application);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NotificationApplicationModel> getAll() {
    final String _sql = "SELECT * from NotificationApplicationModel";
    // Takes a statement object with no bound arguments from Room's pool; the finally block hands
    // it back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name once, before the loop, and getColumnIndexOrThrow throws if the
      // table lacks any of them.
      final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
      final int _cursorIndexOfEnabledDND = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledDND");
      final int _cursorIndexOfIsEnabledInSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabledInSettings");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<NotificationApplicationModel> _result = new ArrayList<NotificationApplicationModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationApplicationModel _item;
        final String _tmpPackageId;
        // A NULL column is kept as a null string rather than read with getString.
        if (_cursor.isNull(_cursorIndexOfPackageId)) {
          _tmpPackageId = null;
        } else {
          _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
        }
        final boolean _tmpEnabledDND;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabledDND);
        _tmpEnabledDND = _tmp != 0;
        final boolean _tmpIsEnabledInSettings;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabledInSettings);
        _tmpIsEnabledInSettings = _tmp_1 != 0;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item = new NotificationApplicationModel(_tmpPackageId,_tmpEnabledDND,_tmpIsEnabledInSettings,_tmpTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NotificationApplicationModel get(String packageId) {
    final String _sql = "SELECT * from NotificationApplicationModel where packageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null packageId binds NULL, which matches no row, so the method then returns null.
    if (packageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
      final int _cursorIndexOfEnabledDND = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledDND");
      final int _cursorIndexOfIsEnabledInSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabledInSettings");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final NotificationApplicationModel _result;
      // Only the first matching row is read; extra rows are ignored and no rows yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpPackageId;
        if (_cursor.isNull(_cursorIndexOfPackageId)) {
          _tmpPackageId = null;
        } else {
          _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
        }
        final boolean _tmpEnabledDND;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabledDND);
        _tmpEnabledDND = _tmp != 0;
        final boolean _tmpIsEnabledInSettings;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabledInSettings);
        _tmpIsEnabledInSettings = _tmp_1 != 0;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result = new NotificationApplicationModel(_tmpPackageId,_tmpEnabledDND,_tmpIsEnabledInSettings,_tmpTitle);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The model's columns are all strings and booleans, so no type converters are needed and the
   * list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
