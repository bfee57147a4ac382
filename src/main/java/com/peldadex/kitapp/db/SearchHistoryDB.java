/*
 * Keeps search keywords in one SQLite table: each insert stamps the keyword with the current time
 * and replaces any earlier row for it, so a repeated search moves to the front of
 * queryAllHistory's newest-first list. Raising the caller-given version drops the table and all
 * history with it.
 */
package com.peldadex.kitapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * 描述：搜索历史记录，一个关键字一行，最近搜索的排在最前
 */
public class SearchHistoryDB extends SQLiteOpenHelper {
    private static final String TABLE = "search_history";

    public SearchHistoryDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE on keyword is what makes CONFLICT_REPLACE in insertHistory swap the old row for a
        // new one rather than add a duplicate.
        db.execSQL("CREATE TABLE " + TABLE + " (keyword TEXT UNIQUE NOT NULL, time INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /* 全部历史，最近的在前 */
    public ArrayList<String> queryAllHistory() {
        ArrayList<String> historys = new ArrayList<>();
        // rowid DESC breaks ties when two inserts share a millisecond; a replaced row is written
        // anew, so it sorts by its new time.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"keyword"}, null, null, null, null, "time DESC, rowid DESC");
        try {
            while (cursor.moveToNext()) {
                historys.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return historys;
    }

    /* 已有的关键字不重复插入，只移到最前 */
    public void insertHistory(String keyword) {
        ContentValues values = new ContentValues();
        values.put("keyword", keyword);
        values.put("time", System.currentTimeMillis());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteHistory(String keyword) {
        getWritableDatabase().delete(TABLE, "keyword = ?", new String[]{keyword});
    }

    public void deleteAllHistory() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
