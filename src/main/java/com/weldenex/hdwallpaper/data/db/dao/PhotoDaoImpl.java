package com.weldenex.hdwallpaper.data.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.p;
import androidx.room.r;
import androidx.room.s;
import androidx.room.t;
import androidx.room.u;
import androidx.room.v;

import com.weldenex.hdwallpaper.data.db.entity.PhotoEntity;

import io.reactivex.internal.operators.flowable.g;
import io.reactivex.internal.operators.flowable.i;
import io.reactivex.internal.operators.flowable.j;
import io.reactivex.l;
import io.reactivex.m;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Reads and writes the photo table; the queries return RxJava types that run the SQL only when
 * subscribed.
 */
public final class PhotoDaoImpl implements PhotoDao {
  public final p __db;

  public final androidx.room.f<PhotoEntity> __insertionAdapterOfPhotoEntity;

  public PhotoDaoImpl(p __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhotoEntity = new androidx.room.f<PhotoEntity>(__db) {
      @Override
      public String b() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new row gets an automatic key, while a
        // nonzero id replaces the existing row with that key.
        return "INSERT OR REPLACE INTO `photo` (`id`,`photo_id`,`album`,`created`,`path`,`thumb`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void d(androidx.sqlite.db.f statement, PhotoEntity entity) {
        // The id is always bound; for an entity with id 0 this results in a fresh row rather than
        // an overwrite of row 0.
        statement.z(1, entity.id);
        if (entity.photoId == null) {
          statement.O(2);
        } else {
          statement.m(2, entity.photoId);
        }
        if (entity.album == null) {
          statement.O(3);
        } else {
          statement.m(3, entity.album);
        }
        if (entity.created == null) {
          statement.O(4);
        } else {
          statement.m(4, entity.created);
        }
        if (entity.path == null) {
          statement.O(5);
        } else {
          statement.m(5, entity.path);
        }
        if (entity.thumb == null) {
          statement.O(6);
        } else {
          statement.m(6, entity.thumb);
        }
      }
    };
    new androidx.room.e<PhotoEntity>(__db) {
      @Override
      public String b() {
        return "DELETE FROM `photo` WHERE `id` = ?";
      }
    };
    new androidx.room.e<PhotoEntity>(__db) {
      @Override
      public String b() {
        return "UPDATE OR ABORT `photo` SET `id` = ?,`photo_id` = ?,`album` = ?,`created` = ?,`path` = ?,`thumb` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public void insertAll(Iterable<? extends PhotoEntity> photos) {
    // These checks and beginTransaction come before any statement is prepared, so every row goes
    // into one transaction.
    __db.b();
    __db.a();
    __db.l();
    try {
      // one statement is reused to insert every photo
      final androidx.sqlite.db.f _stmt = __insertionAdapterOfPhotoEntity.a();
      try {
        for (PhotoEntity _photo : photos) {
          __insertionAdapterOfPhotoEntity.d(_stmt, _photo);
          // Each execution reuses the bindings set by d; all six slots are rebound per entity, so
          // no value carries over from the previous photo.
          _stmt.g0();
        }
      } finally {
        // The statement is handed back even if an insert throws, so a later call can reuse it.
        __insertionAdapterOfPhotoEntity.c(_stmt);
      }
      // The commit is marked only after all rows succeed; if any insert throws, the finally block
      // ends the transaction without this mark and every row is rolled back.
      __db.p();
    } finally {
      __db.m();
    }
  }

  @Override
  public m<java.lang.Integer> getCountByAlbum(String album) {
    final String _sql = "SELECT COUNT(*) FROM photo WHERE album = ?";
    final r _statement = r.e(_sql, 1);
    int _argIndex = 1;
    _statement.m(_argIndex, album);
    final Callable<java.lang.Integer> _callable = new Callable<java.lang.Integer>() {
      @Override
      public java.lang.Integer call() throws Exception {
        final Cursor _cursor = androidx.room.util.a.b(__db, _statement, false, null);
        try {
          final java.lang.Integer _result;
          // COUNT(*) always yields one non-null row, so the empty-result exception is only reached
          // if the query text is changed.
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
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.a());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is released only when the callable is garbage collected, because each
      // subscription runs it again.
      @Override
      public void finalize() {
        _statement.f();
      }
    };
    final Object _unusedValue = v.a;
    final u _onSubscribe = new u(_callable);
    // Runs the count on whichever thread subscribes and emits one value.
    return new io.reactivex.internal.operators.single.a<>(_onSubscribe);
  }

  @Override
  public io.reactivex.b<List<PhotoEntity>> getPhotosByAlbum(String album) {
    final String _sql = "SELECT * FROM photo WHERE album = ?";
    final r _statement = r.e(_sql, 1);
    int _argIndex = 1;
    _statement.m(_argIndex, album);
    final Callable<List<PhotoEntity>> _callable = new Callable<List<PhotoEntity>>() {
      @Override
      public List<PhotoEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.util.a.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.appcompat.resources.d.b(_cursor, "id");
          final int _cursorIndexOfPhotoId = androidx.appcompat.resources.d.b(_cursor, "photo_id");
          final int _cursorIndexOfAlbum = androidx.appcompat.resources.d.b(_cursor, "album");
          final int _cursorIndexOfCreated = androidx.appcompat.resources.d.b(_cursor, "created");
          final int _cursorIndexOfPath = androidx.appcompat.resources.d.b(_cursor, "path");
          final int _cursorIndexOfThumb = androidx.appcompat.resources.d.b(_cursor, "thumb");
          // getCount sizes the list up front; an album with no rows gives an empty list, not an
          // error.
          final List<PhotoEntity> _result = new ArrayList<PhotoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhotoEntity _item;
            final int _tmpId;
            // The id column is read as an int, so keys above Integer.MAX_VALUE would not fit.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final java.lang.String _tmpPhotoId;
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
            _item = new PhotoEntity(_tmpId,_tmpPhotoId,_tmpAlbum,_tmpCreated,_tmpPath,_tmpThumb);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.f();
      }
    };
    final Object _unusedValue = v.a;
    final Executor _executor = __db.h();
    final l _unusedScheduler = io.reactivex.schedulers.a.a_4;
    // Queries run on the database's query executor rather than the caller's thread.
    final io.reactivex.internal.schedulers.c _scheduler = new io.reactivex.internal.schedulers.c(_executor, false);
    final io.reactivex.internal.operators.maybe.a _maybe = new io.reactivex.internal.operators.maybe.a<>(_callable);
    // Observes invalidation of the photo table; every change to photo emits again, including the
    // inserts made by insertAll.
    final s _tableSource = new s(new String[]{"photo"}, __db);
    final int _unusedBufferSize = io.reactivex.b.a_4;
    // The argument 5 is the backpressure strategy for table-change signals that arrive faster than
    // the query runs.
    final io.reactivex.internal.operators.flowable.b _created = new io.reactivex.internal.operators.flowable.b<>(_tableSource, 5);
    final i _subscribed = new i<>(_created, _scheduler, false);
    final j _unsubscribed = new j<>(_subscribed, _scheduler);
    final int _bufferSize = io.reactivex.b.a_4;
    io.reactivex.internal.functions.b.a(_bufferSize, "bufferSize");
    final g _observed = new g<>(_unsubscribed, _scheduler, false, _bufferSize);
    final t _mapper = new t(_maybe);
    io.reactivex.internal.functions.b.a(Integer.MAX_VALUE, "maxConcurrency");
    // Each change signal runs the query again via the Maybe; an empty list still counts as a
    // result, so every signal reaches subscribers.
    return new io.reactivex.internal.operators.flowable.c<>(_observed, _mapper, false, Integer.MAX_VALUE);
  }
}
