/*
 * Static wrappers over an SQLiteDatabase passed in on each call. Some use the ContentValues and
 * query APIs, and others join the table, column and condition strings into SQL text for rawQuery
 * or execSQL. No state is kept, so callers open and close the database and any returned Cursor.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 方便数据访问操作的辅助类
 */
public class DatabaseHelper {
	public static int update(String tablename, SQLiteDatabase db, ContentValues cv, String condition) {
		// Returns the number of rows changed; a null condition drops the WHERE clause, so every
		// row is updated.
		return db.update(tablename, cv, condition, null);
	}

	public static long insert(SQLiteDatabase db, String tablename, ContentValues cv) {
		// SQLiteDatabase.insert returns the new row ID, or -1 when the insert fails.
		return db.insert(tablename, null, cv);
	}

	public static Cursor rawSelect(SQLiteDatabase db, String tablename, String columns, String condition) {
		// A null condition selects every row; otherwise condition is pasted after "where" as raw
		// SQL.
		if (condition == null)
			return db.rawQuery("select " + columns + " from " + tablename, null);
		return db.rawQuery("select " + columns + " from " + tablename + " where " + condition, null);
	}

	public static Cursor queryColumns(SQLiteDatabase db, String tablename, String[] columns) {
		if (columns == null)
			return db.query(tablename, null, null, null, null, null, null);
		return db.query(tablename, columns, null, null, null, null, null);
	}

	public static Cursor queryWithCondition(SQLiteDatabase db, String tablename, String[] columns, String condition) {
		if (columns == null)
			return db.query(tablename, null, condition, null, null, null, null);
		return db.query(tablename, columns, condition, null, null, null, null);
	}

	public static void insertValues(SQLiteDatabase db, String tablename, String values) {
		// values must already be SQL text for a whole row in column order, for example "1, 'a'".
		db.execSQL("insert into " + tablename + " values(" + values + ")");
	}

	public static void execUpdate(String tablename, SQLiteDatabase db, String setSQL, String conditionSQL) {
		if (conditionSQL == null)
			db.execSQL("update " + tablename + " set " + setSQL);
		else
			db.execSQL("update " + tablename + " set " + setSQL + " where " + conditionSQL);
	}

	public static void deleteRows(SQLiteDatabase db, String tablename, String conditionSQL) {
		// With a null condition every row in the table is deleted.
		if (conditionSQL == null)
			db.execSQL("delete from " + tablename);
		else
			db.execSQL("delete from " + tablename + " where " + conditionSQL);
	}
}
