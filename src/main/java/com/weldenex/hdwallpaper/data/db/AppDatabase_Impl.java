package com.weldenex.hdwallpaper.data.db;

import androidx.room.q;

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

/**
 * Room database with two tables, photo and favorite, that share the same six-column shape; the DAO
 * getters create each DAO once and reuse it.
 */
public final class AppDatabase_Impl extends AppDatabase {
  public volatile PhotoDao _photoDao;

  public volatile FavoriteDao _favoriteDao;

  @Override
  public androidx.room.i d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.i(this, _shadowTablesMap, _viewTables, "photo","favorite");
  }

  @Override
  public androidx.sqlite.db.c e(androidx.room.c configuration) {
    // Schema version 4 goes to the open callback; the two hashes after the callback are compared
    // with the identity hash kept in room_master_table to detect a schema change.
    final androidx.room.q _openCallback = new androidx.room.q(configuration, new androidx.room.q.a(4) {
      @Override
      public void a(androidx.sqlite.db.b _db) {
        // Every text column is NOT NULL, so inserting an entity with a null field fails at SQLite
        // with a constraint error rather than storing NULL.
        _db.l("CREATE TABLE IF NOT EXISTS `photo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photo_id` TEXT NOT NULL, `album` TEXT NOT NULL, `created` TEXT NOT NULL, `path` TEXT NOT NULL, `thumb` TEXT NOT NULL)");
        _db.l("CREATE TABLE IF NOT EXISTS `favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photo_id` TEXT NOT NULL, `album` TEXT NOT NULL, `created` TEXT NOT NULL, `path` TEXT NOT NULL, `thumb` TEXT NOT NULL)");
        _db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash; INSERT OR REPLACE keeps a single row no matter how often
        // creation runs.
        _db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '623b925b453249f9d2574282e515f613')");
      }

      @Override
      public void b(androidx.sqlite.db.b _db) {
        // Both tables are dropped together, so a destructive reset also loses favorites, not only
        // cached photos.
        _db.l("DROP TABLE IF EXISTS `photo`");
        _db.l("DROP TABLE IF EXISTS `favorite`");
        final List<?> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public void c(androidx.sqlite.db.b _db) {
        final List<?> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public void d(androidx.sqlite.db.b _db) {
        // The opened database is stored before the callbacks run, so a callback that reads back
        // the database sees this connection.
        AppDatabase_Impl.this.a_4 = _db;
        AppDatabase_Impl.this.n(_db);
        final List<?> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void f(androidx.sqlite.db.b _db) {
        androidx.room.util.a.a(_db);
      }

      @Override
      public q.b g(androidx.sqlite.db.b _db) {
        // Expected layout of photo; for each column the flag after the type means NOT NULL, and id
        // alone has primary-key position 1.
        final HashMap<String, androidx.room.util.b.a> _columnsPhoto = new HashMap<String, androidx.room.util.b.a>(6);
        _columnsPhoto.put("id", new androidx.room.util.b.a("id", "INTEGER", true, 1, null, 1));
        _columnsPhoto.put("photo_id", new androidx.room.util.b.a("photo_id", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("album", new androidx.room.util.b.a("album", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("created", new androidx.room.util.b.a("created", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("path", new androidx.room.util.b.a("path", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("thumb", new androidx.room.util.b.a("thumb", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.b.b_2> _foreignKeysPhoto = new HashSet<androidx.room.util.b.b_2>(0);
        final HashSet<androidx.room.util.b.d> _indicesPhoto = new HashSet<androidx.room.util.b.d>(0);
        final androidx.room.util.b _infoPhoto = new androidx.room.util.b("photo", _columnsPhoto, _foreignKeysPhoto, _indicesPhoto);
        final androidx.room.util.b _existingPhoto = androidx.room.util.b.a(_db, "photo");
        // A mismatch makes opening fail with both layouts in the message; editing the CREATE
        // statement without also editing this map triggers it.
        if (!_infoPhoto.equals(_existingPhoto)) {
          return new q.b(false, "photo(com.weldenex.hdwallpaper.data.db.entity.PhotoEntity).\n"
                  + " Expected:\n" + _infoPhoto + "\n"
                  + " Found:\n" + _existingPhoto);
        }
        final HashMap<String, androidx.room.util.b.a> _columnsFavorite = new HashMap<String, androidx.room.util.b.a>(6);
        _columnsFavorite.put("id", new androidx.room.util.b.a("id", "INTEGER", true, 1, null, 1));
        _columnsFavorite.put("photo_id", new androidx.room.util.b.a("photo_id", "TEXT", true, 0, null, 1));
        _columnsFavorite.put("album", new androidx.room.util.b.a("album", "TEXT", true, 0, null, 1));
        _columnsFavorite.put("created", new androidx.room.util.b.a("created", "TEXT", true, 0, null, 1));
        _columnsFavorite.put("path", new androidx.room.util.b.a("path", "TEXT", true, 0, null, 1));
        _columnsFavorite.put("thumb", new androidx.room.util.b.a("thumb", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.b.b_2> _foreignKeysFavorite = new HashSet<androidx.room.util.b.b_2>(0);
        final HashSet<androidx.room.util.b.d> _indicesFavorite = new HashSet<androidx.room.util.b.d>(0);
        // Same check for favorite; the two tables are compared independently and the first
        // mismatch found is reported.
        final androidx.room.util.b _infoFavorite = new androidx.room.util.b("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final androidx.room.util.b _existingFavorite = androidx.room.util.b.a(_db, "favorite");
        if (!_infoFavorite.equals(_existingFavorite)) {
          return new q.b(false, "favorite(com.weldenex.hdwallpaper.data.db.entity.FavoriteEntity).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        return new q.b(true, null);
      }

      @Override
      public void e(androidx.sqlite.db.b db) {
        // do nothing
      }
    }, "623b925b453249f9d2574282e515f613", "1d2c9a076bc7547b6e916ee16b38b003");
    // The file name and the open callback come from the configuration, so this helper opens the
    // same file every time it is called.
    final androidx.sqlite.db.c.b.a _builder = androidx.sqlite.db.c.b.a(configuration.a);
    _builder.b = configuration.b;
    _builder.b(_openCallback);
    final androidx.sqlite.db.c.b _sqliteConfig = _builder.a();
    final androidx.sqlite.db.c _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<androidx.room.migration.a> f(
      Map<Class<Object>, Object> autoMigrationSpecs) {
    // No automatic migrations exist, so moving past version 4 depends on whatever migrations the
    // configuration supplies.
    return Arrays.asList();
  }

  @Override
  public Set<Class<Object>> i() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> j() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PhotoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FavoriteDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking: the volatile field makes a DAO built in one thread visible in others,
   * and the second null check inside the lock stops two threads from each building one.
   */
  @Override
  public FavoriteDao favoriteDao() {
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
