/*
 * Defines and opens a Room-managed SQLite database of eight tables (downloads, hot words, ignored
 * updates, history, pre-downloads, notification-center messages, mini-app usage and installed
 * history), and hands out one data-access object per table group. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops and validates the schema at version 31. The
 * delegate's onOpen stores the live connection in the inherited mDatabase and starts the
 * invalidation tracker that createInvalidationTracker configures with the same eight table names.
 * The DAO getters lazily build each access object once, passing this database as its owner, and
 * share the object monitor for that one-time construction. clearAllTables empties every table in
 * one transaction and then compacts the file.
 */
package com.tencent.southpole.common.model.download;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tencent.southpole.common.model.download.bean.DownloadItemDao;
import com.tencent.southpole.common.model.download.bean.DownloadItemDao_DownloadDataBase_Impl;
import com.tencent.southpole.common.model.download.update.IgnoreUpdateDao;
import com.tencent.southpole.common.model.download.update.IgnoreUpdateDao_Impl;
import com.tencent.southpole.common.model.download.update.UpdateInfoDao;
import com.tencent.southpole.common.model.download.update.UpdateInfoDao_Impl;
import com.tencent.southpole.common.model.history.InstallHistoryDao;
import com.tencent.southpole.common.model.history.InstallHistoryDao_Impl;
import com.tencent.southpole.common.model.notify.NotifyCenterMsgDao;
import com.tencent.southpole.common.model.notify.NotifyCenterMsgDao_Impl;
import com.tencent.southpole.common.model.predownload.bean.PreDownloadDao;
import com.tencent.southpole.common.model.predownload.bean.PreDownloadDao_DownloadDataBase_Impl;
import com.tencent.southpole.common.model.qqmini.MiniAppUsageDao;
import com.tencent.southpole.common.model.qqmini.MiniAppUsageDao_Impl;
import com.tencent.southpole.common.model.search.AppHotWordDao;
import com.tencent.southpole.common.model.search.AppHotWordDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind DownloadDataBase: it fills in the abstract DAO getters and the schema
 * hooks that RoomDatabase calls while building and opening the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDataBase_Impl extends DownloadDataBase {
  // Cached download DAO, null until getDownloadItemDao first runs; volatile so the unlocked
  // fast-path read in the getter sees a fully constructed object once another thread has published
  // it inside the lock.
  private volatile DownloadItemDao _downloadItemDao;

  // Cached hot-word DAO, filled once by getAppHotWordDao under the same double-checked scheme.
  private volatile AppHotWordDao _appHotWordDao;

  // Cached ignored-update DAO, filled once by getIgnoreUpdateDao.
  private volatile IgnoreUpdateDao _ignoreUpdateDao;

  // Cached DAO returned by getUpdateHistoryDao; the field and the getter carry different names but
  // refer to the same object.
  private volatile UpdateInfoDao _updateInfoDao;

  // Cached pre-download DAO, filled once by getPreDownloadDao.
  private volatile PreDownloadDao _preDownloadDao;

  // Cached notification-center DAO, filled once by getNotifyCenterMsgDao.
  private volatile NotifyCenterMsgDao _notifyCenterMsgDao;

  // Cached mini-app usage DAO, filled once by getMiniAppUsageDao.
  private volatile MiniAppUsageDao _miniAppUsageDao;

  // Cached installed-history DAO, filled once by getInstallHistoryDao.
  private volatile InstallHistoryDao _installHistoryDao;

  // Called by RoomDatabase during initialisation to get the helper that actually opens the file;
  // every schema decision (create, migrate, validate) is routed through the callback built here,
  // so the DDL below, the validation maps and the version number must move together.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The 31 is the schema version SQLite stores in user_version; opening an older file triggers
    // migrations and a newer one a downgrade path. The first hash string after the delegate is the
    // identity hash that RoomOpenHelper compares with the value stored in room_master_table, and
    // it must equal the value inserted by createAllTables, or an existing file is treated as
    // having a different schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(31) {
      // Runs only when the file has no schema yet, or after dropAllTables during a destructive
      // migration; IF NOT EXISTS keeps a rerun from failing on tables that are already present.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Every INTEGER column of the download table is NOT NULL while its TEXT columns are
        // nullable apart from iconUri; the id uses AUTOINCREMENT, so SQLite never reuses the id of
        // a deleted row. Any change to a column here needs the matching change in the download
        // block of onValidateSchema, or the next open reports a mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `download` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pkgName` TEXT, `status` INTEGER NOT NULL, `betaSubStatus` INTEGER NOT NULL, `isBeta` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `path` TEXT, `url` TEXT, `apkName` TEXT, `external` INTEGER NOT NULL, `appName` TEXT, `iconUrl` TEXT, `version` TEXT, `size` INTEGER NOT NULL, `speed` INTEGER NOT NULL, `receivedLength` INTEGER NOT NULL, `allow` INTEGER NOT NULL, `autostop` INTEGER NOT NULL, `versionCode` INTEGER NOT NULL, `lastActionTimestamp` INTEGER NOT NULL, `channelId` TEXT, `appId` TEXT, `failedReason` INTEGER NOT NULL, `fromWelfare` INTEGER NOT NULL, `halleyFailCode` INTEGER NOT NULL, `failCount` INTEGER NOT NULL, `reason` INTEGER NOT NULL, `md5` TEXT, `rc` TEXT, `apkId` TEXT, `source` TEXT, `sourceStack` TEXT, `cardId` TEXT, `position` INTEGER NOT NULL, `cardPos` INTEGER NOT NULL, `appSource` TEXT, `downType` INTEGER NOT NULL, `algo` TEXT, `algoVersion` INTEGER NOT NULL, `oldVersionCode` INTEGER NOT NULL, `oldVerifyType` INTEGER NOT NULL, `oldVerifyCode` TEXT, `oldFileSize` INTEGER NOT NULL, `newVersionCode` INTEGER NOT NULL, `newVerifyType` INTEGER NOT NULL, `newVerifyCode` TEXT, `newFileSize` INTEGER NOT NULL, `diffFileSize` INTEGER NOT NULL, `diffApkUr` TEXT, `diffVerifyType` INTEGER NOT NULL, `diffVerifyCode` TEXT, `patchPath` TEXT, `oldApkPath` TEXT, `newApkPath` TEXT, `showAdFlag` INTEGER NOT NULL, `isYybAd` INTEGER NOT NULL, `amsAdJsonStr` TEXT, `iconUri` TEXT NOT NULL)");
        // The id is an INTEGER PRIMARY KEY without NOT NULL or AUTOINCREMENT, so inserting a null
        // id makes SQLite pick a rowid, and a freed rowid may be handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hotword` (`id` INTEGER, `word` TEXT NOT NULL, `rankDelta` INTEGER NOT NULL, `type` INTEGER NOT NULL, `pkgName` TEXT NOT NULL, `appName` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `mark` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // All three columns are nullable, including versionCode, which the validation block
        // mirrors with notNull false.
        db.execSQL("CREATE TABLE IF NOT EXISTS `IgnoreUpdate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `pkgName` TEXT, `versionCode` INTEGER)");
        // Unlike hotword, this id is declared NOT NULL alongside AUTOINCREMENT, which the
        // validation map encodes as notNull true with primary-key position 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `pkgName` TEXT, `time` INTEGER NOT NULL, `versionCode` INTEGER NOT NULL, `versionName` TEXT, `newFeature` TEXT, `state` INTEGER NOT NULL, `iconUrl` TEXT)");
        // Every column except id is NOT NULL, so an insert that leaves any text field null fails
        // with a constraint error rather than storing a partial row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `predownload_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `pkgName` TEXT NOT NULL, `channelId` TEXT NOT NULL, `pkgVersion` TEXT NOT NULL, `path` TEXT NOT NULL, `resName` TEXT NOT NULL, `resVersion` TEXT NOT NULL, `resUrl` TEXT NOT NULL, `resMd5` TEXT NOT NULL, `resIndex` INTEGER NOT NULL, `resStatus` INTEGER NOT NULL, `resRetCode` INTEGER NOT NULL, `status` INTEGER NOT NULL, `beginTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `expTime` INTEGER NOT NULL, `subStatus` INTEGER NOT NULL, `notified` INTEGER NOT NULL, `totalLength` INTEGER NOT NULL, `currentLength` INTEGER NOT NULL)");
        // The msg-prefixed columns are NOT NULL while the app-description columns may be null;
        // appId is an INTEGER here even though the download table stores its appId as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notify_center_msg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `msgId` TEXT NOT NULL, `msgType` INTEGER NOT NULL, `msgTypeName` TEXT NOT NULL, `msgTypeIconUrl` TEXT NOT NULL, `msgStyle` INTEGER NOT NULL, `msgTitle` TEXT NOT NULL, `msgContent` TEXT NOT NULL, `msgPubDate` INTEGER NOT NULL, `msgImgUrl` TEXT NOT NULL, `msgJumpUrl` TEXT NOT NULL, `msgIsRead` INTEGER NOT NULL, `showRedDot` INTEGER NOT NULL, `appName` TEXT, `appDesc` TEXT, `pkgName` TEXT, `logoUrl` TEXT, `apkUrl` TEXT, `fileSize` INTEGER NOT NULL, `versionName` TEXT, `versionCode` INTEGER NOT NULL, `apkMd5` TEXT, `betaSubStatus` INTEGER NOT NULL, `isBeta` INTEGER NOT NULL, `betaAppActionType` INTEGER NOT NULL, `isBooking` INTEGER NOT NULL, `appId` INTEGER NOT NULL, `rc` TEXT, `channelId` TEXT, `apkId` TEXT, `source` TEXT)");
        // The id is nullable in the schema and filled by AUTOINCREMENT when absent; appId and
        // latestStartTime must be present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mini_app_usage_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `appId` TEXT NOT NULL, `latestStartTime` INTEGER NOT NULL)");
        // Unique index: a second row with the same appId violates it, so each appId maps to at
        // most one row; the validation block expects exactly this name, flag and column.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mini_app_usage_info_appId` ON `mini_app_usage_info` (`appId`)");
        // Same layout idea as mini_app_usage_info: a surrogate id plus a required key column and a
        // required versionCode.
        db.execSQL("CREATE TABLE IF NOT EXISTS `installed_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `packageName` TEXT NOT NULL, `versionCode` INTEGER NOT NULL)");
        // Unique on packageName, so the table holds at most one row per package; the index name
        // must match the one listed in the validation set.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_installed_history_packageName` ON `installed_history` (`packageName`)");
        // Room's bookkeeping table; it is created last so it only exists once all entity tables
        // do.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is fixed and INSERT OR REPLACE overwrites it, so the table always holds a
        // single identity row; the hash written must equal the one passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a9ce5627a9dc697001a0fa9a3d50cf03')");
      }

      // Used when Room falls back to recreating the database instead of migrating; drops only the
      // eight entity tables, leaving room_master_table to be overwritten when createAllTables runs
      // next.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `download`");
        db.execSQL("DROP TABLE IF EXISTS `hotword`");
        db.execSQL("DROP TABLE IF EXISTS `IgnoreUpdate`");
        db.execSQL("DROP TABLE IF EXISTS `history`");
        db.execSQL("DROP TABLE IF EXISTS `predownload_info`");
        db.execSQL("DROP TABLE IF EXISTS `notify_center_msg`");
        db.execSQL("DROP TABLE IF EXISTS `mini_app_usage_info`");
        db.execSQL("DROP TABLE IF EXISTS `installed_history`");
        // mCallbacks is the inherited list of callbacks registered on the builder; it is null when
        // none were added, and the size is read once before the loop, so each callback is told
        // that all data was just discarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Called once after createAllTables on a new file; forwarding to the registered callbacks
      // lets them seed rows into the freshly created tables.
      @Override
      protected void onCreate(@NonNull SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migrate step has finished.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The connection is stored before the tracker starts, because the tracker and later DAO
        // calls work through this inherited reference.
        mDatabase = db;
        // Sets up change tracking on this connection for the tables named in
        // createInvalidationTracker; callbacks run afterwards, so writes they make are already
        // observed.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Removes Room's full-text-search sync triggers before migrations touch the tables; none of
      // the eight entities declared here is a full-text table.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: with no full-text tables or views there are no triggers to recreate after
      // migrating.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      // Runs after creation or migration; compares the expected shape of each table against what
      // the file actually contains and returns at the first mismatch, so tables listed later are
      // not checked once an earlier one fails. RoomOpenHelper turns an invalid result into an
      // exception that stops the open.
      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase db) {
        // Capacity 58 matches the column count of the download table. Each Column takes the name,
        // type affinity, NOT NULL flag, primary-key position (1 for the single key, 0 for others)
        // and default value; for example id gets true and 1 to mirror "INTEGER PRIMARY KEY
        // AUTOINCREMENT NOT NULL".
        final HashMap<String, TableInfo.Column> _columnsDownload = new HashMap<String, TableInfo.Column>(58);
        _columnsDownload.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("pkgName", new TableInfo.Column("pkgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("betaSubStatus", new TableInfo.Column("betaSubStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("isBeta", new TableInfo.Column("isBeta", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("apkName", new TableInfo.Column("apkName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("external", new TableInfo.Column("external", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("speed", new TableInfo.Column("speed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("receivedLength", new TableInfo.Column("receivedLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("allow", new TableInfo.Column("allow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("autostop", new TableInfo.Column("autostop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("lastActionTimestamp", new TableInfo.Column("lastActionTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("appId", new TableInfo.Column("appId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("failedReason", new TableInfo.Column("failedReason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("fromWelfare", new TableInfo.Column("fromWelfare", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("halleyFailCode", new TableInfo.Column("halleyFailCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("failCount", new TableInfo.Column("failCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("reason", new TableInfo.Column("reason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("rc", new TableInfo.Column("rc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("apkId", new TableInfo.Column("apkId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("sourceStack", new TableInfo.Column("sourceStack", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("cardId", new TableInfo.Column("cardId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("cardPos", new TableInfo.Column("cardPos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("appSource", new TableInfo.Column("appSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("downType", new TableInfo.Column("downType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("algo", new TableInfo.Column("algo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("algoVersion", new TableInfo.Column("algoVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("oldVersionCode", new TableInfo.Column("oldVersionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("oldVerifyType", new TableInfo.Column("oldVerifyType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("oldVerifyCode", new TableInfo.Column("oldVerifyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("oldFileSize", new TableInfo.Column("oldFileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("newVersionCode", new TableInfo.Column("newVersionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("newVerifyType", new TableInfo.Column("newVerifyType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("newVerifyCode", new TableInfo.Column("newVerifyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("newFileSize", new TableInfo.Column("newFileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("diffFileSize", new TableInfo.Column("diffFileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("diffApkUr", new TableInfo.Column("diffApkUr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("diffVerifyType", new TableInfo.Column("diffVerifyType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("diffVerifyCode", new TableInfo.Column("diffVerifyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("patchPath", new TableInfo.Column("patchPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("oldApkPath", new TableInfo.Column("oldApkPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("newApkPath", new TableInfo.Column("newApkPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("showAdFlag", new TableInfo.Column("showAdFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("isYybAd", new TableInfo.Column("isYybAd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("amsAdJsonStr", new TableInfo.Column("amsAdJsonStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // iconUri is the only TEXT column of this table with notNull true, matching its TEXT NOT
        // NULL in the CREATE statement.
        _columnsDownload.put("iconUri", new TableInfo.Column("iconUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so an index added to this table by a migration
        // would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownload = new TableInfo("download", _columnsDownload, _foreignKeysDownload, _indicesDownload);
        // Reads the live table's columns, foreign keys and indices from the open database; a
        // missing table comes back with no columns and therefore never equals the expected info.
        final TableInfo _existingDownload = TableInfo.read(db, "download");
        // Equality covers the table name, every column's type affinity, nullability and key
        // position, and the foreign-key and index sets.
        if (!_infoDownload.equals(_existingDownload)) {
          // The message names the table and its entity class, then prints the expected and the
          // found structure so a schema drift can be read off directly.
          return new RoomOpenHelper.ValidationResult(false, "download(com.tencent.southpole.common.model.download.bean.DownloadItem).\n"
                  + " Expected:\n" + _infoDownload + "\n"
                  + " Found:\n" + _existingDownload);
        }
        // The id here is notNull false but key position 1, matching the hotword DDL where id is a
        // nullable INTEGER with a separate PRIMARY KEY clause.
        final HashMap<String, TableInfo.Column> _columnsHotword = new HashMap<String, TableInfo.Column>(8);
        _columnsHotword.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotword.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotword.put("rankDelta", new TableInfo.Column("rankDelta", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotword.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotword.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotword.put("appName", new TableInfo.Column("appName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotword.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotword.put("mark", new TableInfo.Column("mark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHotword = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHotword = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHotword = new TableInfo("hotword", _columnsHotword, _foreignKeysHotword, _indicesHotword);
        final TableInfo _existingHotword = TableInfo.read(db, "hotword");
        // Fails the open if the hotword table differs in any column, for example if word were
        // nullable in the file.
        if (!_infoHotword.equals(_existingHotword)) {
          return new RoomOpenHelper.ValidationResult(false, "hotword(com.tencent.southpole.common.model.vo.AppHotWord).\n"
                  + " Expected:\n" + _infoHotword + "\n"
                  + " Found:\n" + _existingHotword);
        }
        // All three columns use notNull false, mirroring the IgnoreUpdate DDL where nothing is
        // declared NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsIgnoreUpdate = new HashMap<String, TableInfo.Column>(3);
        _columnsIgnoreUpdate.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIgnoreUpdate.put("pkgName", new TableInfo.Column("pkgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIgnoreUpdate.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIgnoreUpdate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIgnoreUpdate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIgnoreUpdate = new TableInfo("IgnoreUpdate", _columnsIgnoreUpdate, _foreignKeysIgnoreUpdate, _indicesIgnoreUpdate);
        final TableInfo _existingIgnoreUpdate = TableInfo.read(db, "IgnoreUpdate");
        // A failure here reports the table together with its IgnoreUpdateInfo entity class name.
        if (!_infoIgnoreUpdate.equals(_existingIgnoreUpdate)) {
          return new RoomOpenHelper.ValidationResult(false, "IgnoreUpdate(com.tencent.southpole.common.model.download.update.IgnoreUpdateInfo).\n"
                  + " Expected:\n" + _infoIgnoreUpdate + "\n"
                  + " Found:\n" + _existingIgnoreUpdate);
        }
        // Nine columns; id, time, versionCode and state are the ones required to be non-null.
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(9);
        _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("pkgName", new TableInfo.Column("pkgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("newFeature", new TableInfo.Column("newFeature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(db, "history");
        if (!_infoHistory.equals(_existingHistory)) {
          // The error text attributes the history table to the UpdateInfo entity class.
          return new RoomOpenHelper.ValidationResult(false, "history(com.tencent.southpole.common.model.download.update.UpdateInfo).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        // Twenty columns; every one except id has notNull true, matching the NOT NULL declarations
        // in the predownload_info DDL.
        final HashMap<String, TableInfo.Column> _columnsPredownloadInfo = new HashMap<String, TableInfo.Column>(20);
        _columnsPredownloadInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("pkgVersion", new TableInfo.Column("pkgVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("resName", new TableInfo.Column("resName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("resVersion", new TableInfo.Column("resVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("resUrl", new TableInfo.Column("resUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("resMd5", new TableInfo.Column("resMd5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("resIndex", new TableInfo.Column("resIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("resStatus", new TableInfo.Column("resStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("resRetCode", new TableInfo.Column("resRetCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("beginTime", new TableInfo.Column("beginTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("expTime", new TableInfo.Column("expTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("subStatus", new TableInfo.Column("subStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("notified", new TableInfo.Column("notified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("totalLength", new TableInfo.Column("totalLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("currentLength", new TableInfo.Column("currentLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPredownloadInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPredownloadInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPredownloadInfo = new TableInfo("predownload_info", _columnsPredownloadInfo, _foreignKeysPredownloadInfo, _indicesPredownloadInfo);
        final TableInfo _existingPredownloadInfo = TableInfo.read(db, "predownload_info");
        // Any column whose nullability or affinity drifted from the DDL makes this comparison fail
        // and stops the open.
        if (!_infoPredownloadInfo.equals(_existingPredownloadInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "predownload_info(com.tencent.southpole.common.model.predownload.bean.PreDownloadItem).\n"
                  + " Expected:\n" + _infoPredownloadInfo + "\n"
                  + " Found:\n" + _existingPredownloadInfo);
        }
        // Thirty-one columns; appId is expected as INTEGER here, unlike the TEXT appId of the
        // download table, so the two cannot be swapped when editing.
        final HashMap<String, TableInfo.Column> _columnsNotifyCenterMsg = new HashMap<String, TableInfo.Column>(31);
        _columnsNotifyCenterMsg.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("msgType", new TableInfo.Column("msgType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("msgTypeName", new TableInfo.Column("msgTypeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("msgTypeIconUrl", new TableInfo.Column("msgTypeIconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("msgStyle", new TableInfo.Column("msgStyle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("msgTitle", new TableInfo.Column("msgTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("msgContent", new TableInfo.Column("msgContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("msgPubDate", new TableInfo.Column("msgPubDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("msgImgUrl", new TableInfo.Column("msgImgUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("msgJumpUrl", new TableInfo.Column("msgJumpUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("msgIsRead", new TableInfo.Column("msgIsRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("showRedDot", new TableInfo.Column("showRedDot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("appDesc", new TableInfo.Column("appDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("pkgName", new TableInfo.Column("pkgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("apkUrl", new TableInfo.Column("apkUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("apkMd5", new TableInfo.Column("apkMd5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("betaSubStatus", new TableInfo.Column("betaSubStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("isBeta", new TableInfo.Column("isBeta", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("betaAppActionType", new TableInfo.Column("betaAppActionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("isBooking", new TableInfo.Column("isBooking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("appId", new TableInfo.Column("appId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("rc", new TableInfo.Column("rc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("apkId", new TableInfo.Column("apkId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyCenterMsg.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifyCenterMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifyCenterMsg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifyCenterMsg = new TableInfo("notify_center_msg", _columnsNotifyCenterMsg, _foreignKeysNotifyCenterMsg, _indicesNotifyCenterMsg);
        final TableInfo _existingNotifyCenterMsg = TableInfo.read(db, "notify_center_msg");
        // A mismatch reports the notify_center_msg table along with its NotifyCenterMsg entity
        // class.
        if (!_infoNotifyCenterMsg.equals(_existingNotifyCenterMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "notify_center_msg(com.tencent.southpole.common.model.notify.NotifyCenterMsg).\n"
                  + " Expected:\n" + _infoNotifyCenterMsg + "\n"
                  + " Found:\n" + _existingNotifyCenterMsg);
        }
        // Besides columns, this table expects one index, so the index set below is sized 1 rather
        // than 0.
        final HashMap<String, TableInfo.Column> _columnsMiniAppUsageInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsMiniAppUsageInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiniAppUsageInfo.put("appId", new TableInfo.Column("appId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiniAppUsageInfo.put("latestStartTime", new TableInfo.Column("latestStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMiniAppUsageInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMiniAppUsageInfo = new HashSet<TableInfo.Index>(1);
        // The expected index must match name, unique flag, column list and sort order; SQLite
        // reports the default order of the index created by the DDL as ascending, which is why ASC
        // is listed.
        _indicesMiniAppUsageInfo.add(new TableInfo.Index("index_mini_app_usage_info_appId", true, Arrays.asList("appId"), Arrays.asList("ASC")));
        final TableInfo _infoMiniAppUsageInfo = new TableInfo("mini_app_usage_info", _columnsMiniAppUsageInfo, _foreignKeysMiniAppUsageInfo, _indicesMiniAppUsageInfo);
        final TableInfo _existingMiniAppUsageInfo = TableInfo.read(db, "mini_app_usage_info");
        // If the unique index on appId is missing or named differently in the file, this check
        // fails even when the columns match.
        if (!_infoMiniAppUsageInfo.equals(_existingMiniAppUsageInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "mini_app_usage_info(com.tencent.southpole.common.model.qqmini.MiniAppUsageInfo).\n"
                  + " Expected:\n" + _infoMiniAppUsageInfo + "\n"
                  + " Found:\n" + _existingMiniAppUsageInfo);
        }
        // Same pattern as mini_app_usage_info: three columns with id as the nullable key.
        final HashMap<String, TableInfo.Column> _columnsInstalledHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsInstalledHistory.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstalledHistory.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstalledHistory.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInstalledHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInstalledHistory = new HashSet<TableInfo.Index>(1);
        // Mirrors the unique index on packageName created in createAllTables; dropping either one
        // alone breaks validation.
        _indicesInstalledHistory.add(new TableInfo.Index("index_installed_history_packageName", true, Arrays.asList("packageName"), Arrays.asList("ASC")));
        final TableInfo _infoInstalledHistory = new TableInfo("installed_history", _columnsInstalledHistory, _foreignKeysInstalledHistory, _indicesInstalledHistory);
        final TableInfo _existingInstalledHistory = TableInfo.read(db, "installed_history");
        // Last of the eight checks; reaching its end means every table, column and index matched.
        if (!_infoInstalledHistory.equals(_existingInstalledHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "installed_history(com.tencent.southpole.common.model.history.InstallHistory).\n"
                  + " Expected:\n" + _infoInstalledHistory + "\n"
                  + " Found:\n" + _existingInstalledHistory);
        }
        // Valid result with no message; the open then proceeds to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a9ce5627a9dc697001a0fa9a3d50cf03", "3f0a486b7ed7529fba435cd997ec90aa");
    // The helper configuration carries the context, the file name and the callback above; a null
    // name in the configuration gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the database builder, so the underlying SQLite implementation is
    // chosen there rather than here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes should notify observers; a table left out of this list would
  // change without any observing query being re-run.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no full-text shadow tables or views are declared; the eight
    // names that follow must match the tables created in createAllTables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "download","hotword","IgnoreUpdate","history","predownload_info","notify_center_msg","mini_app_usage_info","installed_history");
  }

  // Deletes every row from all eight tables while keeping their structure.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and the VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so observers see one change and a failure part-way
      // leaves every table as it was; the order of the deletes does not matter since no foreign
      // keys link the tables.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `download`");
      _db.execSQL("DELETE FROM `hotword`");
      _db.execSQL("DELETE FROM `IgnoreUpdate`");
      _db.execSQL("DELETE FROM `history`");
      _db.execSQL("DELETE FROM `predownload_info`");
      _db.execSQL("DELETE FROM `notify_center_msg`");
      _db.execSQL("DELETE FROM `mini_app_usage_info`");
      _db.execSQL("DELETE FROM `installed_history`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not the deletes succeeded; without
      // setTransactionSuccessful having run, the changes roll back.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions reach the main file before
      // compaction; the cursor is only needed for its side effect and is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller is still inside
      // an outer one, leaving the freed pages in the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converters its implementation declares, letting Room check
  // at build time that every required converter was supplied.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DownloadItemDao.class, DownloadItemDao_DownloadDataBase_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppHotWordDao.class, AppHotWordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IgnoreUpdateDao.class, IgnoreUpdateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UpdateInfoDao.class, UpdateInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreDownloadDao.class, PreDownloadDao_DownloadDataBase_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotifyCenterMsgDao.class, NotifyCenterMsgDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MiniAppUsageDao.class, MiniAppUsageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InstallHistoryDao.class, InstallHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specifications are needed, so the set stays empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list: no automatic migrations are declared, so moving an older file to
  // version 31 relies on migrations or a fallback configured on the builder.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked lazy creation: the unlocked read returns the cached DAO on the common path, and
  // the locked re-check stops two threads that both saw null from building two instances. The lock
  // is this database object, which every getter below shares.
  @Override
  public DownloadItemDao getDownloadItemDao() {
    if (_downloadItemDao != null) {
      return _downloadItemDao;
    } else {
      synchronized(this) {
        if(_downloadItemDao == null) {
          // The DAO receives this database so its queries run on the connection and invalidation
          // tracker set up in onOpen.
          _downloadItemDao = new DownloadItemDao_DownloadDataBase_Impl(this);
        }
        return _downloadItemDao;
      }
    }
  }

  // Same scheme as getDownloadItemDao, caching into _appHotWordDao.
  @Override
  public AppHotWordDao getAppHotWordDao() {
    if (_appHotWordDao != null) {
      return _appHotWordDao;
    } else {
      synchronized(this) {
        if(_appHotWordDao == null) {
          _appHotWordDao = new AppHotWordDao_Impl(this);
        }
        return _appHotWordDao;
      }
    }
  }

  // Same scheme, caching into _ignoreUpdateDao.
  @Override
  public IgnoreUpdateDao getIgnoreUpdateDao() {
    if (_ignoreUpdateDao != null) {
      return _ignoreUpdateDao;
    } else {
      synchronized(this) {
        if(_ignoreUpdateDao == null) {
          _ignoreUpdateDao = new IgnoreUpdateDao_Impl(this);
        }
        return _ignoreUpdateDao;
      }
    }
  }

  // Same scheme; the getter's name differs from its return type, but it returns the UpdateInfoDao
  // held in _updateInfoDao.
  @Override
  public UpdateInfoDao getUpdateHistoryDao() {
    if (_updateInfoDao != null) {
      return _updateInfoDao;
    } else {
      synchronized(this) {
        if(_updateInfoDao == null) {
          _updateInfoDao = new UpdateInfoDao_Impl(this);
        }
        return _updateInfoDao;
      }
    }
  }

  // Same scheme, caching into _preDownloadDao.
  @Override
  public PreDownloadDao getPreDownloadDao() {
    if (_preDownloadDao != null) {
      return _preDownloadDao;
    } else {
      synchronized(this) {
        if(_preDownloadDao == null) {
          _preDownloadDao = new PreDownloadDao_DownloadDataBase_Impl(this);
        }
        return _preDownloadDao;
      }
    }
  }

  // Same scheme, caching into _notifyCenterMsgDao.
  @Override
  public NotifyCenterMsgDao getNotifyCenterMsgDao() {
    if (_notifyCenterMsgDao != null) {
      return _notifyCenterMsgDao;
    } else {
      synchronized(this) {
        if(_notifyCenterMsgDao == null) {
          _notifyCenterMsgDao = new NotifyCenterMsgDao_Impl(this);
        }
        return _notifyCenterMsgDao;
      }
    }
  }

  // Same scheme, caching into _miniAppUsageDao.
  @Override
  public MiniAppUsageDao getMiniAppUsageDao() {
    if (_miniAppUsageDao != null) {
      return _miniAppUsageDao;
    } else {
      synchronized(this) {
        if(_miniAppUsageDao == null) {
          _miniAppUsageDao = new MiniAppUsageDao_Impl(this);
        }
        return _miniAppUsageDao;
      }
    }
  }

  // Same scheme, caching into _installHistoryDao; like the others it builds its DAO at most once
  // per database instance.
  @Override
  public InstallHistoryDao getInstallHistoryDao() {
    if (_installHistoryDao != null) {
      return _installHistoryDao;
    } else {
      synchronized(this) {
        if(_installHistoryDao == null) {
          _installHistoryDao = new InstallHistoryDao_Impl(this);
        }
        return _installHistoryDao;
      }
    }
  }
}
