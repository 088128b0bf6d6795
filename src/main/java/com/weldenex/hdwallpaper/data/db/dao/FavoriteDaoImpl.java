package com.weldenex.hdwallpaper.data.db.dao;

import androidx.room.p;

import com.weldenex.hdwallpaper.data.db.entity.FavoriteEntity;

import java.util.Objects;

public final class FavoriteDaoImpl implements FavoriteDao {
  public FavoriteDaoImpl(p __db) {
    // These adapters are created and not kept, so this DAO runs no statements through them.
    new androidx.room.f<FavoriteEntity>(__db) {
      @Override
      public String b() {
        return "INSERT OR REPLACE INTO `favorite` (`id`,`photo_id`,`album`,`created`,`path`,`thumb`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void d(androidx.sqlite.db.f statement, FavoriteEntity entity) {
        // A null entity fails here; for any other entity the fields are not read.
        Objects.requireNonNull(entity);
        // id 0 becomes NULL through nullif, the other columns are bound as NULL
        statement.z(1, 0);
        // Binding NULL to NOT NULL columns makes this insert fail if it is run.
        statement.O(2);
        statement.O(3);
        statement.O(4);
        statement.O(5);
        statement.O(6);
      }
    };
    new androidx.room.e<FavoriteEntity>(__db) {
      @Override
      public String b() {
        return "DELETE FROM `favorite` WHERE `id` = ?";
      }
    };
    new androidx.room.e<FavoriteEntity>(__db) {
      @Override
      public String b() {
        return "UPDATE OR ABORT `favorite` SET `id` = ?,`photo_id` = ?,`album` = ?,`created` = ?,`path` = ?,`thumb` = ? WHERE `id` = ?";
      }
    };
  }
}
