/* Weex SDK stand-in (not served): the page's key-value storage, kept for real in the SQLite
 * database "WXStorage" of the application. A missing key reads as
 * {"result": "failed", "data": "undefined"}, as the SDK answers. */
package com.taobao.weex.appfram.storage;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class WXStorageModule extends WXModule {
    public static final String DATABASE_NAME = "WXStorage";
    private static final String TABLE = "default_wx_storage";
    private static SQLiteOpenHelper sHelper;
    private static Application sOwner;

    private static synchronized SQLiteDatabase database() {
        if (sHelper == null || sOwner != WXSDKEngine.getApplication()) {
            sOwner = WXSDKEngine.getApplication();
            sHelper = new SQLiteOpenHelper(sOwner, DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE " + TABLE + " (key TEXT PRIMARY KEY, value TEXT NOT NULL)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    public Map<String, Object> getItemSync(String key) {
        Map<String, Object> result = new HashMap<>();
        try (Cursor cursor = database().query(TABLE, new String[]{"value"}, "key = ?", new String[]{key}, null, null, null)) {
            boolean found = cursor.moveToFirst();
            result.put("result", found ? "success" : "failed");
            result.put("data", found ? cursor.getString(0) : "undefined");
        }
        return result;
    }

    @JSMethod(uiThread = false)
    public void setItem(String key, String value, JSCallback callback) {
        // Key and value are not checked here. An empty key is stored, and a null value breaks the
        // NOT NULL column, so insertWithOnConflict gives -1 and the callback gets "failed". The
        // real module answers both cases with "invalid_param" before it touches the database.
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        long row = database().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (callback != null) {
            Map<String, Object> result = new HashMap<>();
            result.put("result", row != -1 ? "success" : "failed");
            result.put("data", "undefined");
            callback.invoke(result);
        }
    }
}
