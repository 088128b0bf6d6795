/*
 * Builds, checks and opens the SQLite schema holding the photo and favorite tables, and hands out
 * one data-access object per table. createOpenHelper wraps a RoomOpenHelper delegate, at schema
 * version 4, in a platform open helper made from the supplied configuration. That delegate creates
 * both tables on first open, compares the live tables with the expected columns, and on open
 * stores the handle and starts change tracking. createInvalidationTracker names the same two
 * tables, so writes to either reach observers, and clearAllTables empties both in one transaction.
 * The DAO getters build each DAO lazily, once per database instance.
 */
package com.weldenex.hdwallpaper.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.weldenex.hdwallpaper.data.db.dao.FavoriteDao;
import com.weldenex.hdwallpaper.data.db.dao.FavoriteDaoImpl;
import com.weldenex.hdwallpaper.data.db.dao.PhotoDao;
import com.weldenex.hdwallpaper.data.db.dao.PhotoDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached photo DAO; volatile so the lock-free read in photoDao sees an instance fully built by
   * another thread.
   */
  public volatile PhotoDao _photoDao;

  /**
   * Same lazy-cache rule as _photoDao, read by favoriteDao.
   */
  public volatile FavoriteDao _favoriteDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty maps mean no shadow tables and no views, so only the two table names passed below are
    // watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "photo","favorite");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 4 is the schema version the helper compares with the stored one; the first string
    // after the delegate equals the identity hash that createAllTables writes into
    // room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Both tables get the same six columns; every text column is NOT NULL and id is the
        // auto-incrementing key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `photo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photo_id` TEXT NOT NULL, `album` TEXT NOT NULL, `created` TEXT NOT NULL, `path` TEXT NOT NULL, `thumb` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photo_id` TEXT NOT NULL, `album` TEXT NOT NULL, `created` TEXT NOT NULL, `path` TEXT NOT NULL, `thumb` TEXT NOT NULL)");
        // room_master_table keeps the schema identity in one row at a fixed id; INSERT OR REPLACE
        // overwrites that row rather than adding a second when the tables are created again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '623b925b453249f9d2574282e515f613')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two data tables are dropped; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `photo`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite`");
        final List<?> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<?> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and change tracking is set up on it before registered callbacks
        // receive the same database.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<?> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step and removes full-text-search sync triggers from the
        // database.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout for photo, compared below with what TableInfo.read finds in the live
        // database; the first mismatch returns a failure whose message prints both layouts, and
        // photo is checked before favorite.
        final HashMap<String, TableInfo.Column> _columnsPhoto = new HashMap<String, TableInfo.Column>(6);
        // The fourth argument is the primary-key position: 1 for id, 0 for every other column; the
        // null is the absent default value.
        _columnsPhoto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPhoto.put("photo_id", new TableInfo.Column("photo_id", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("album", new TableInfo.Column("album", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("created", new TableInfo.Column("created", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, 1));
        // Empty sets: photo is expected to carry no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhoto = new TableInfo("photo", _columnsPhoto, _foreignKeysPhoto, _indicesPhoto);
        final TableInfo _existingPhoto = TableInfo.read(_db, "photo");
        if (!_infoPhoto.equals(_existingPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "photo(com.weldenex.hdwallpaper.data.db.entity.PhotoEntity).\n"
                  + " Expected:\n" + _infoPhoto + "\n"
                  + " Found:\n" + _existingPhoto);
        }
        // Same six columns as photo, checked the same way; reached only when photo matched.
        final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(6);
        _columnsFavorite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFavorite.put("photo_id", new TableInfo.Column("photo_id", "TEXT", true, 0, null, 1));
        _columnsFavorite.put("album", new TableInfo.Column("album", "TEXT", true, 0, null, 1));
        _columnsFavorite.put("created", new TableInfo.Column("created", "TEXT", true, 0, null, 1));
        _columnsFavorite.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsFavorite.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorite = new TableInfo("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final TableInfo _existingFavorite = TableInfo.read(_db, "favorite");
        if (!_infoFavorite.equals(_existingFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite(com.weldenex.hdwallpaper.data.db.entity.FavoriteEntity).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        // Both tables matched, so validation passes with no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // do nothing
      }
    }, "623b925b453249f9d2574282e515f613", "1d2c9a076bc7547b6e916ee16b38b003");
    // The platform helper gets the context and file name from configuration and the callback
    // above, so creating, validating and opening all pass through _openCallback.
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _builder.name(configuration.name);
    _builder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list, meaning neither DAO requires a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PhotoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FavoriteDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // The writable database is fetched first, then both DELETEs run in one transaction, so a
    // failure leaves both tables as they were rather than only one emptied.
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    runInTransaction(() -> {
      _db.execSQL("DELETE FROM `photo`");
      _db.execSQL("DELETE FROM `favorite`");
    });
  }

  @Override
  public FavoriteDao favoriteDao() {
    // Fast path returns the cached DAO without locking; inside the lock the null check repeats, so
    // two threads that both saw null still create only one FavoriteDaoImpl.
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDaoImpl(this);
        }
        return _favoriteDao;
      }
    }
  }

  @Override
  public PhotoDao photoDao() {
    // Same double-checked creation as favoriteDao, yielding one PhotoDaoImpl per database
    // instance.
    if (_photoDao != null) {
      return _photoDao;
    } else {
      synchronized(this) {
        if(_photoDao == null) {
          _photoDao = new PhotoDaoImpl(this);
        }
        return _photoDao;
      }
    }
  }
}
