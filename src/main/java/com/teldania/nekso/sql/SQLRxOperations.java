package com.teldania.nekso.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Table operations of one model type. Rows are read with getColumns() as projection, so
 * parse(Cursor) may read them by the order getColumns() gives.
 */
public abstract class SQLRxOperations<T> {

    private final NeksoDB mDB;

    protected SQLRxOperations(@NonNull final Context context) {
        mDB = AbstractDB.getInstance(context);
    }

    public abstract String getTableName();

    protected abstract String[] getColumns();

    protected abstract ContentValues parse(@NonNull T t);

    protected abstract T parse(@NonNull Cursor cursor);

    public Observable<Boolean> create(@NonNull final T t) {
        return Observable.fromCallable(() -> mDB.getWritableDatabase().insert(getTableName(), null, parse(t)) != -1);
    }

    /**
     * Emits exactly one value: the first row, or null when the table is empty.
     */
    public Observable<T> read() {
        return Observable.fromCallable(() -> {
            final List<T> rows = query(null, null, "1");
            return rows.isEmpty() ? null : rows.get(0);
        });
    }

    /**
     * Emits every matching row, or a single null when none matches.
     */
    public Observable<T> read(@Nullable final String where, @Nullable final String[] args) {
        return Observable.defer(() -> {
            final List<T> rows = query(where, args, null);
            return rows.isEmpty() ? Observable.just((T) null) : Observable.from(rows);
        });
    }

    /**
     * Rewrites every row; emits whether any row changed.
     */
    public Observable<Boolean> update(@NonNull final T t) {
        return update(t, null, null);
    }

    public Observable<Boolean> update(@NonNull final T t, @Nullable final String where, @Nullable final String[] args) {
        return Observable.fromCallable(() -> mDB.getWritableDatabase().update(getTableName(), parse(t), where, args) > 0);
    }

    /**
     * Deletes every row; emits true once done.
     */
    public Observable<Boolean> delete() {
        return delete(null, null);
    }

    public Observable<Boolean> delete(@Nullable final String where, @Nullable final String[] args) {
        return Observable.fromCallable(() -> {
            mDB.getWritableDatabase().delete(getTableName(), where, args);
            return true;
        });
    }

    public Observable<Integer> count() {
        return count(null, null);
    }

    public Observable<Integer> count(@Nullable final String where, @Nullable final String[] args) {
        return Observable.fromCallable(() -> (int) DatabaseUtils.queryNumEntries(mDB.getReadableDatabase(), getTableName(), where, args));
    }

    public Observable<Boolean> isEmpty() {
        return count().map(count -> count == 0);
    }

    private List<T> query(@Nullable final String where, @Nullable final String[] args, @Nullable final String limit) {
        final List<T> rows = new ArrayList<>();
        try (Cursor cursor = mDB.getReadableDatabase().query(getTableName(), getColumns(), where, args, null, null, null, limit)) {
            while (cursor.moveToNext()) {
                rows.add(parse(cursor));
            }
        }
        return rows;
    }
}
