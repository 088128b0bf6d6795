/*
 * Writes favorite rows in batches through an insert adapter bound to the shared database;
 * insertAll wraps the whole batch in a single transaction and must be called off the main thread.
 */
package com.weldenex.hdwallpaper.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldenex.hdwallpaper.data.db.entity.FavoriteEntity;

import java.util.Objects;

public final class FavoriteDaoImpl implements FavoriteDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<FavoriteEntity> __insertionAdapterOfFavoriteEntity;

  public FavoriteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteEntity = new EntityInsertionAdapter<FavoriteEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a favorite whose nonzero id already exists overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `favorite` (`id`,`photo_id`,`album`,`created`,`path`,`thumb`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavoriteEntity entity) {
        // A null entity throws NullPointerException before anything is bound.
        Objects.requireNonNull(entity);
        // id 0 becomes NULL through nullif, so a new row gets an automatic key.
        statement.bindLong(1, entity.id);
        // String fields are bound without null checks, so each must be non-null here, matching the
        // NOT NULL columns.
        statement.bindString(2, entity.photoId);
        statement.bindString(3, entity.album);
        statement.bindString(4, entity.created);
        statement.bindString(5, entity.path);
        statement.bindString(6, entity.thumbnail);
      }
    };
    new EntityDeletionOrUpdateAdapter<FavoriteEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `favorite` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavoriteEntity entity) {
        statement.bindLong(1, entity.id);
      }
    };
    new EntityDeletionOrUpdateAdapter<FavoriteEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `favorite` SET `id` = ?,`photo_id` = ?,`album` = ?,`created` = ?,`path` = ?,`thumb` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavoriteEntity entity) {
        statement.bindLong(1, entity.id);
        statement.bindString(2, entity.photoId);
        statement.bindString(3, entity.album);
        statement.bindString(4, entity.created);
        statement.bindString(5, entity.path);
        statement.bindString(6, entity.thumbnail);
        statement.bindLong(7, entity.id);
      }
    };
  }

  @Override
  public void insertAll(Iterable<? extends FavoriteEntity> favorites) {
    // Throws on the main thread or inside a suspending transaction; the batch commits only when
    // every insert succeeds, because endTransaction without setTransactionSuccessful rolls back.
    // Example: three favorites where the second has a null photoId leave the table unchanged.
    __db.assertNotMainThread();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteEntity.insert(favorites);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
