package com.belrevia.bto.toozos.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.util.Map;

/**
 * One preference store for every process and component of the app. Readers and writers go
 * through this ContentProvider (authority: package name + ".multiprocesspreferences"), which keeps
 * the values in the app's default SharedPreferences, so a value written in one process is read
 * back in every other one.
 */
public class MultiprocessPreferences extends ContentProvider {

    private static final String VALUE = "value";

    public static MultiprocessSharedPreferences getDefaultSharedPreferences(Context context) {
        return new MultiprocessSharedPreferences(context);
    }

    private static Uri getUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".multiprocesspreferences");
    }

    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(getContext());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * The last path segment is the key. The cursor has one row with the value (booleans as 1 or 0),
     * or no row when the key is not stored.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{VALUE});
        Map<String, ?> values = getPreferences().getAll();
        String key = uri.getLastPathSegment();
        if (values.containsKey(key)) {
            Object value = values.get(key);
            cursor.addRow(new Object[]{value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value});
        }
        return cursor;
    }

    /**
     * Stores every given value under its key; a null value removes the key. Returns 1 once the
     * values are written.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SharedPreferences.Editor editor = getPreferences().edit();
        for (String key : values.keySet()) {
            Object value = values.get(key);
            if (value == null) {
                editor.remove(key);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else {
                editor.putString(key, (String) value);
            }
        }
        return editor.commit() ? 1 : 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Reads and writes the store through the provider, so every instance in every process sees
     * the same values.
     */
    public static class MultiprocessSharedPreferences {
        private final Context context;

        MultiprocessSharedPreferences(Context context) {
            this.context = context.getApplicationContext();
        }

        private Cursor query(String key) {
            Uri uri = getUri(context).buildUpon().appendPath(key).build();
            return context.getContentResolver().query(uri, null, null, null, null);
        }

        public String getString(String key, String defValue) {
            try (Cursor cursor = query(key)) {
                return cursor.moveToFirst() ? cursor.getString(0) : defValue;
            }
        }

        public int getInt(String key, int defValue) {
            try (Cursor cursor = query(key)) {
                return cursor.moveToFirst() ? cursor.getInt(0) : defValue;
            }
        }

        public boolean getBoolean(String key, boolean defValue) {
            try (Cursor cursor = query(key)) {
                return cursor.moveToFirst() ? cursor.getInt(0) != 0 : defValue;
            }
        }

        public Editor edit() {
            return new Editor();
        }

        /**
         * Collects changes until commit() or apply() writes them all at once.
         */
        public class Editor {
            private final ContentValues values = new ContentValues();

            public Editor putString(String key, String value) {
                values.put(key, value);
                return this;
            }

            public Editor putInt(String key, int value) {
                values.put(key, value);
                return this;
            }

            public Editor putBoolean(String key, boolean value) {
                values.put(key, value);
                return this;
            }

            public Editor remove(String key) {
                values.putNull(key);
                return this;
            }

            public boolean commit() {
                return context.getContentResolver().update(getUri(context), values, null, null) > 0;
            }

            /**
             * Writes like commit(), before returning.
             */
            public void apply() {
                commit();
            }
        }
    }
}
