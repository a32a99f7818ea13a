/*
 * Implements GameDao on a Room database, mapping Game rows in `games`, PerformanceParam rows in
 * `performance_param` and the first row of `global_optimization_settings` to and from SQLite.
 * Writes go through adapters built once in the constructor, each binding an object's fields to
 * positional placeholders. Game's mode fields pass through the shared DbEntityConverter as strings
 * in both directions. Each write method asserts it is not inside a suspending transaction and runs
 * in its own transaction. Reads come in two forms: LiveData queries that rerun whenever the
 * invalidation tracker reports a change to their table, and Sync variants that query once on the
 * calling thread and release their statement at once.
 */
package com.tencent.southpole.common.model.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tencent.southpole.common.model.vo.DisplayMode;
import com.tencent.southpole.common.model.vo.Game;
import com.tencent.southpole.common.model.vo.GlobalOptimizationSettings;
import com.tencent.southpole.common.model.vo.PerformanceMode;
import com.tencent.southpole.common.model.vo.PerformanceParam;
import com.tencent.southpole.common.model.vo.SoundEffect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameDao_Impl implements GameDao {

  // Shared by every adapter and query below; all transactions, statements and invalidation
  // tracking go through this one database.
  private final RoomDatabase db;

  // Uses INSERT OR REPLACE, so a Game that conflicts with an existing row on a unique key replaces
  // that row instead of failing the insert.
  private final EntityInsertionAdapter<Game> gameInsertionAdapter;

  // Also INSERT OR REPLACE; updatePerformanceParam writes through this adapter, so its "update"
  // adds missing rows as well as overwriting existing ones.
  private final EntityInsertionAdapter<PerformanceParam> performanceParamInsertionAdapter;

  // Matches rows by pkg_name; a Game whose package has no row is skipped with no error.
  private final EntityDeletionOrUpdateAdapter<Game> gameUpdateAdapter;

  private final EntityDeletionOrUpdateAdapter<GlobalOptimizationSettings> globalOptimizationSettingsUpdateAdapter;

  // One converter instance serves both binding and reading, so the string a mode is written as is
  // the same string parsed back into that mode.
  private final DbEntityConverter dbEntityConverter = new DbEntityConverter();

  public GameDao_Impl(RoomDatabase db) {
    this.db = db;
    this.gameInsertionAdapter = new EntityInsertionAdapter<Game>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `games` (`pkg_name`,`is_manual_add`,`performance_mode`,`display_mode`,`sound_effect`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Game value) {
        // Placeholder indexes 1 to 5 follow the column order in the query above; a null package
        // name is bound as SQL NULL rather than passed to bindString.
        if (value.getPkgName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPkgName());
        }
        // Booleans are stored as 1 or 0; the read paths treat any non-zero integer as true.
        stmt.bindLong(2, value.isManualAdd() ? 1 : 0);
        final String _tmp;
        // The converter may return null for a mode, and that null is bound as SQL NULL; reading
        // NULL back hands null to the matching strTo method.
        _tmp = dbEntityConverter.performanceModeToStr(value.getPerformanceMode());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = dbEntityConverter.displayModeToStr(value.getDisplayMode());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = dbEntityConverter.soundEffectToStr(value.getSoundEffect());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
      }
    };
    this.performanceParamInsertionAdapter = new EntityInsertionAdapter<PerformanceParam>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `performance_param` (`pkg_name`,`cpu_frequency`,`fps`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PerformanceParam value) {
        if (value.getPkgName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPkgName());
        }
        // Both values are primitives, so no null branch is needed; cpu frequency is stored as a
        // REAL and fps as an integer.
        stmt.bindDouble(2, value.getCpuFrequency());
        stmt.bindLong(3, value.getFps());
      }
    };
    this.gameUpdateAdapter = new EntityDeletionOrUpdateAdapter<Game>(db) {
      @Override
      public String createQuery() {
        // pkg_name appears both in SET and in WHERE, and both take the same value, so this update
        // rewrites the other columns but can never move a row to a different package; OR ABORT
        // makes a constraint violation abort only this statement.
        return "UPDATE OR ABORT `games` SET `pkg_name` = ?,`is_manual_add` = ?,`performance_mode` = ?,`display_mode` = ?,`sound_effect` = ? WHERE `pkg_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Game value) {
        if (value.getPkgName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPkgName());
        }
        stmt.bindLong(2, value.isManualAdd() ? 1 : 0);
        final String _tmp;
        _tmp = dbEntityConverter.performanceModeToStr(value.getPerformanceMode());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = dbEntityConverter.displayModeToStr(value.getDisplayMode());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = dbEntityConverter.soundEffectToStr(value.getSoundEffect());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        // Index 6 is the WHERE key and carries the same package name as index 1.
        if (value.getPkgName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPkgName());
        }
      }
    };
    this.globalOptimizationSettingsUpdateAdapter = new EntityDeletionOrUpdateAdapter<GlobalOptimizationSettings>(db) {
      @Override
      public String createQuery() {
        // The id is bound twice, to SET and to WHERE, so an update rewrites the flags of the row
        // whose id the object carries.
        return "UPDATE OR ABORT `global_optimization_settings` SET `id` = ?,`shield_notification` = ?,`shield_phone` = ?,`auto_clean_memory` = ?,`auto_speed_up_net)` = ?,`auto_speed_up_touch` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GlobalOptimizationSettings value) {
        stmt.bindLong(1, value.getId());
        // Each flag becomes 1 or 0, matching how the read paths decode it with != 0.
        stmt.bindLong(2, value.getShieldingNotification() ? 1 : 0);
        stmt.bindLong(3, value.getShieldingPhone() ? 1 : 0);
        stmt.bindLong(4, value.getAutoCleanMemory() ? 1 : 0);
        stmt.bindLong(5, value.getAutoSpeedUpNet() ? 1 : 0);
        stmt.bindLong(6, value.getAutoSpeedUpTouch() ? 1 : 0);
        stmt.bindLong(7, value.getId());
      }
    };
  }

  // The whole list goes in one transaction: if any row throws, endTransaction runs without
  // setTransactionSuccessful and every row inserted earlier in this call is rolled back.
  @Override
  public void insertGames(final List<Game> game) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.gameInsertionAdapter.insert(game);
      // Must follow the last write; endTransaction in finally commits only if this line was
      // reached.
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  // Inserts or replaces rather than updating, per the adapter's query; an empty varargs array
  // still opens and commits an empty transaction.
  @Override
  public void updatePerformanceParam(final PerformanceParam... performanceParam) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.performanceParamInsertionAdapter.insert(performanceParam);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  // handleMultiple runs the update once per Game inside this one transaction; games with no
  // matching row change nothing and the affected-row counts are discarded.
  @Override
  public void updateGames(final List<Game> game) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.gameUpdateAdapter.handleMultiple(game);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  // Updates only the row whose id matches the setting; if the table has no such row nothing is
  // written, and the getters keep returning what was there before.
  @Override
  public void updateGlobalOptimizationSettings(final GlobalOptimizationSettings setting) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.globalOptimizationSettingsUpdateAdapter.handle(setting);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  // The statement is acquired once and reused for every re-query the LiveData makes; it is
  // released only when the Callable is finalized. Each time `games` is invalidated, observers get
  // a freshly built list, and the false flag means the query does not run inside a transaction.
  @Override
  public LiveData<List<Game>> getAllGames() {
    final String _sql = "select * From games";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.db.getInvalidationTracker().createLiveData(new String[]{"games"}, false, new Callable<List<Game>>() {
      @Override
      public List<Game> call() throws Exception {
        // Runs on the invalidation tracker's background executor each time the LiveData is active
        // and the table has changed; db here is the outer field.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are looked up by name on every run, so the order of `select *` columns
          // does not matter; a missing column throws instead of reading the wrong one.
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_name");
          final int _cursorIndexOfIsManualAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "is_manual_add");
          final int _cursorIndexOfPerformanceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "performance_mode");
          final int _cursorIndexOfDisplayMode = CursorUtil.getColumnIndexOrThrow(_cursor, "display_mode");
          final int _cursorIndexOfSoundEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_effect");
          // Pre-sized to the row count; an empty table yields an empty list, not null.
          final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Game _item;
            final String _tmpPkgName;
            if (_cursor.isNull(_cursorIndexOfPkgName)) {
              _tmpPkgName = null;
            } else {
              _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            }
            final boolean _tmpIsManualAdd;
            // Reading a NULL here gives 0, which decodes to false.
            _tmpIsManualAdd = _cursor.getInt(_cursorIndexOfIsManualAdd) != 0;
            final PerformanceMode _tmpPerformanceMode;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPerformanceMode)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPerformanceMode);
            }
            // What a NULL or unrecognised string becomes is decided by the converter, not here.
            _tmpPerformanceMode = dbEntityConverter.strToPerformanceMode(_tmp);
            final DisplayMode _tmpDisplayMode;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDisplayMode)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDisplayMode);
            }
            _tmpDisplayMode = dbEntityConverter.strToDisplayMode(_tmp_1);
            final SoundEffect _tmpSoundEffect;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSoundEffect)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSoundEffect);
            }
            _tmpSoundEffect = dbEntityConverter.strToSoundEffect(_tmp_2);
            _item = new Game(_tmpPkgName,_tmpIsManualAdd,_tmpPerformanceMode,_tmpDisplayMode,_tmpSoundEffect);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run while the statement is kept for the next one.
          _cursor.close();
        }
      }

      // Releases the shared statement only once nothing references this Callable, since every
      // re-query needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same mapping as getAllGames, but the query runs once on the caller's thread and returns a
  // plain list.
  @Override
  public List<Game> getAllGamesSync() {
    final String _sql = "select * From games";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails if called from within a suspending transaction, where this blocking read would be on
    // the wrong connection.
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_name");
      final int _cursorIndexOfIsManualAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "is_manual_add");
      final int _cursorIndexOfPerformanceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "performance_mode");
      final int _cursorIndexOfDisplayMode = CursorUtil.getColumnIndexOrThrow(_cursor, "display_mode");
      final int _cursorIndexOfSoundEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_effect");
      final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Game _item;
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        final boolean _tmpIsManualAdd;
        _tmpIsManualAdd = _cursor.getInt(_cursorIndexOfIsManualAdd) != 0;
        final PerformanceMode _tmpPerformanceMode;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPerformanceMode)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPerformanceMode);
        }
        _tmpPerformanceMode = this.dbEntityConverter.strToPerformanceMode(_tmp);
        final DisplayMode _tmpDisplayMode;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDisplayMode)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDisplayMode);
        }
        _tmpDisplayMode = this.dbEntityConverter.strToDisplayMode(_tmp_1);
        final SoundEffect _tmpSoundEffect;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSoundEffect)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSoundEffect);
        }
        _tmpSoundEffect = this.dbEntityConverter.strToSoundEffect(_tmp_2);
        _item = new Game(_tmpPkgName,_tmpIsManualAdd,_tmpPerformanceMode,_tmpDisplayMode,_tmpSoundEffect);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released straight after the single use, unlike the LiveData form, which keeps its
      // statement for re-queries.
      _statement.release();
    }
  }

  // limit 1 means only the first row the query returns is ever seen; observers are refreshed
  // whenever `global_optimization_settings` changes.
  @Override
  public LiveData<GlobalOptimizationSettings> getGlobalOptimizationSettings() {
    final String _sql = "select * from global_optimization_settings limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.db.getInvalidationTracker().createLiveData(new String[]{"global_optimization_settings"}, false, new Callable<GlobalOptimizationSettings>() {
      @Override
      public GlobalOptimizationSettings call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShieldNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "shield_notification");
          final int _cursorIndexOfShieldPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "shield_phone");
          final int _cursorIndexOfAutoCleanMemory = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_clean_memory");
          final int _cursorIndexOfAutoSpeedUpNet = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_speed_up_net)");
          final int _cursorIndexOfAutoSpeedUpTouch = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_speed_up_touch");
          final GlobalOptimizationSettings _result;
          // moveToFirst is false on an empty table, so for example a fresh database with no
          // settings row emits null to observers rather than a default object.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpShieldingNotification;
            _tmpShieldingNotification = _cursor.getInt(_cursorIndexOfShieldNotification) != 0;
            final boolean _tmpShieldingPhone;
            _tmpShieldingPhone = _cursor.getInt(_cursorIndexOfShieldPhone) != 0;
            final boolean _tmpAutoCleanMemory;
            _tmpAutoCleanMemory = _cursor.getInt(_cursorIndexOfAutoCleanMemory) != 0;
            final boolean _tmpAutoSpeedUpNet;
            // Reads the column named with the same spelling the update adapter writes, so both
            // sides address the same column.
            _tmpAutoSpeedUpNet = _cursor.getInt(_cursorIndexOfAutoSpeedUpNet) != 0;
            final boolean _tmpAutoSpeedUpTouch;
            _tmpAutoSpeedUpTouch = _cursor.getInt(_cursorIndexOfAutoSpeedUpTouch) != 0;
            _result = new GlobalOptimizationSettings(_tmpId,_tmpShieldingNotification,_tmpShieldingPhone,_tmpAutoCleanMemory,_tmpAutoSpeedUpNet,_tmpAutoSpeedUpTouch);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking single read of the first settings row; returns null when the table is empty, so
  // callers must handle that case.
  @Override
  public GlobalOptimizationSettings getGlobalOptimizationSettingsSync() {
    final String _sql = "select * from global_optimization_settings limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShieldNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "shield_notification");
      final int _cursorIndexOfShieldPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "shield_phone");
      final int _cursorIndexOfAutoCleanMemory = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_clean_memory");
      final int _cursorIndexOfAutoSpeedUpNet = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_speed_up_net)");
      final int _cursorIndexOfAutoSpeedUpTouch = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_speed_up_touch");
      final GlobalOptimizationSettings _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpShieldingNotification;
        _tmpShieldingNotification = _cursor.getInt(_cursorIndexOfShieldNotification) != 0;
        final boolean _tmpShieldingPhone;
        _tmpShieldingPhone = _cursor.getInt(_cursorIndexOfShieldPhone) != 0;
        final boolean _tmpAutoCleanMemory;
        _tmpAutoCleanMemory = _cursor.getInt(_cursorIndexOfAutoCleanMemory) != 0;
        final boolean _tmpAutoSpeedUpNet;
        _tmpAutoSpeedUpNet = _cursor.getInt(_cursorIndexOfAutoSpeedUpNet) != 0;
        final boolean _tmpAutoSpeedUpTouch;
        _tmpAutoSpeedUpTouch = _cursor.getInt(_cursorIndexOfAutoSpeedUpTouch) != 0;
        _result = new GlobalOptimizationSettings(_tmpId,_tmpShieldingNotification,_tmpShieldingPhone,_tmpAutoCleanMemory,_tmpAutoSpeedUpNet,_tmpAutoSpeedUpTouch);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observes `performance_param` and emits every row as a new list whenever that table changes; an
  // empty table emits an empty list.
  @Override
  public LiveData<List<PerformanceParam>> getPerformaceParam() {
    final String _sql = "select * from performance_param";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.db.getInvalidationTracker().createLiveData(new String[]{"performance_param"}, false, new Callable<List<PerformanceParam>>() {
      @Override
      public List<PerformanceParam> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_name");
          final int _cursorIndexOfCpuFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "cpu_frequency");
          final int _cursorIndexOfFps = CursorUtil.getColumnIndexOrThrow(_cursor, "fps");
          final List<PerformanceParam> _result = new ArrayList<PerformanceParam>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PerformanceParam _item;
            final String _tmpPkgName;
            if (_cursor.isNull(_cursorIndexOfPkgName)) {
              _tmpPkgName = null;
            } else {
              _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            }
            final double _tmpCpuFrequency;
            // getDouble and getInt return 0 for a NULL column, so missing values read back as 0.0
            // and 0 rather than failing.
            _tmpCpuFrequency = _cursor.getDouble(_cursorIndexOfCpuFrequency);
            final int _tmpFps;
            _tmpFps = _cursor.getInt(_cursorIndexOfFps);
            _item = new PerformanceParam(_tmpPkgName,_tmpCpuFrequency,_tmpFps);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds one DELETE with a placeholder per name; for example ["a", "b"] becomes "delete from
  // games where pkg_name in ( ?,?)" with "a" bound at 1 and "b" at 2.
  @Override
  public void deleteGame(final List<String> pkgName) {
    this.db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from games where pkg_name in ( ");
    final int _inputSize = pkgName.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL text depends on the list size, so the statement is compiled fresh for each call and
    // bound before the transaction opens.
    final SupportSQLiteStatement _stmt = this.db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : pkgName) {
      // A null name is bound as NULL; since NULL never compares equal in IN, it deletes no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    this.db.beginTransaction();
    try {
      // A single statement removes every matching row; names with no row are simply ignored.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  // Returns an empty list, so no converter has to be supplied when the database is built;
  // DbEntityConverter is created directly by this class instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
