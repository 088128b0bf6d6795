/*
 * Stores photo rows and reads them back by album, as a one-shot count and as a list stream.
 * insertAll writes a batch through an INSERT OR REPLACE statement inside one transaction. Each
 * query binds the album into a pooled RoomSQLiteQuery and wraps the cursor reading in a Callable
 * that RxRoom runs for each subscription or re-query, so the same bound statement serves every
 * run.
 */
package com.weldenex.hdwallpaper.data.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldenex.hdwallpaper.data.db.entity.PhotoEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class PhotoDaoImpl implements PhotoDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PhotoEntity> __insertionAdapterOfPhotoEntity;

  public PhotoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhotoEntity = new EntityInsertionAdapter<PhotoEntity>(__db) {
      @Override
      public String createQuery() {
        // Id 0 inserts a new row; a nonzero id already present replaces that row, so inserting the
        // same list twice overwrites rather than duplicates.
        return "INSERT OR REPLACE INTO `photo` (`id`,`photo_id`,`album`,`created`,`path`,`thumb`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PhotoEntity entity) {
        statement.bindLong(1, entity.id);
        // A null field is bound as SQL NULL rather than throwing here; since the photo columns are
        // NOT NULL with no default, SQLite then rejects the row.
        if (entity.photoId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.photoId);
        }
        if (entity.album == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.album);
        }
        if (entity.created == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.created);
        }
        if (entity.path == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.path);
        }
        if (entity.thumbnail == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.thumbnail);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<PhotoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `photo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PhotoEntity entity) {
        statement.bindLong(1, entity.id);
      }
    };
    new EntityDeletionOrUpdateAdapter<PhotoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `photo` SET `id` = ?,`photo_id` = ?,`album` = ?,`created` = ?,`path` = ?,`thumb` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PhotoEntity entity) {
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
  public void insertAll(Iterable<? extends PhotoEntity> photos) {
    // A failure on any photo skips setTransactionSuccessful, so endTransaction rolls back the
    // whole batch.
    __db.assertNotMainThread();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // one statement is reused to insert every photo
      // The statement is handed back even if an insert throws, so a later call can reuse it.
      __insertionAdapterOfPhotoEntity.insert(photos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<java.lang.Integer> countByAlbum(String album) {
    // COUNT(*) always yields one row, so an album with no photos emits 0, not an error.
    final String _sql = "SELECT COUNT(*) FROM photo WHERE album = ?";
    // Pooled query sized for one argument; the album is bound once here and reused by every run of
    // the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, album);
    final Callable<java.lang.Integer> _callable = new Callable<java.lang.Integer>() {
      @Override
      public java.lang.Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final java.lang.Integer _result;
          // No row or a NULL value both leave _result null, which becomes EmptyResultSetException,
          // because an RxJava Single cannot emit null.
          if(_cursor.moveToFirst()) {
            final java.lang.Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when mapping or the exception above
          // throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query goes back to the pool only when this Callable is finalized, since each
        // subscription runs call again with the same bound statement.
        _statement.release();
      }
    };
    // The query runs on subscription, not here; its errors reach the subscriber through the
    // Single.
    return RxRoom.createSingle(_callable);
  }

  @Override
  public Flowable<List<PhotoEntity>> observeByAlbum(String album) {
    final String _sql = "SELECT * FROM photo WHERE album = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, album);
    final Callable<List<PhotoEntity>> _callable = new Callable<List<PhotoEntity>>() {
      @Override
      public List<PhotoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once before the loop because SELECT * fixes no column
          // order; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
          final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          // Initial capacity is the row count; an album with no match gives an empty list, not an
          // error.
          final List<PhotoEntity> _result = new ArrayList<PhotoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhotoEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final java.lang.String _tmpPhotoId;
            // A NULL text value maps to a null field in the entity.
            if (_cursor.isNull(_cursorIndexOfPhotoId)) {
              _tmpPhotoId = null;
            } else {
              _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
            }
            final java.lang.String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            final java.lang.String _tmpCreated;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmpCreated = null;
            } else {
              _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            }
            final java.lang.String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final java.lang.String _tmpThumb;
            if (_cursor.isNull(_cursorIndexOfThumb)) {
              _tmpThumb = null;
            } else {
              _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            }
            // Constructor order: id, photo_id, album, created, path, thumb.
            _item = new PhotoEntity(_tmpId,_tmpPhotoId,_tmpAlbum,_tmpCreated,_tmpPath,_tmpThumb);
            _result.add(_item);
          }
          // The list is built fresh on every run, so each Flowable emission is a new list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    };
    // Queries run on the database's query executor rather than the caller's thread.
    // Observes invalidation of the photo table; every change to photo emits again, including the
    // inserts made by insertAll.
    return RxRoom.createFlowable(__db, false, new String[]{"photo"}, _callable);
  }
}
