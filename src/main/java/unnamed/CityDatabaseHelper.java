/*
 * Serves province, city and zone lists from a bundled SQLite file that ensureDatabaseCopied copies
 * out of the assets into the app's database directory. onCreate and onUpgrade create nothing, so
 * without the copy the helper opens an empty database. Queries on it then print their errors and
 * return empty lists. Each query opens the database and maps the first two selected columns of
 * every row into an AddressInfo as id and name. It closes the cursor and database afterwards.
 * deleteDatabaseFile removes the copied file and reports the outcome as 1, 2 or 3.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class CityDatabaseHelper extends SQLiteOpenHelper
{
	/**
	 * Static and reset by every constructor call; the copy and delete paths build the file path
	 * from it.
	 */
	private static String databaseDir;
	private final Context context;

	public CityDatabaseHelper(Context context)
	{
		super(context, "china_province_city_zone.db", null, 1);
		this.context = context;
		databaseDir = context.getDatabasePath("china_province_city_zone.db").getParent() + "/";
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{

	}

	private List queryRows(String table, String[] columns, String whereClause)
	{
		List rows = new ArrayList();

		// The database is closed in the finally block, so each query opens it again.
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;

		try
		{
			// A null condition selects every row of the table.
			if (whereClause == null)
			{
				cursor = DatabaseHelper.queryColumns(db, table, columns);
			}
			else
			{
				cursor = DatabaseHelper.queryWithCondition(db,
						table, columns, whereClause);
			}
			
			// Column 0 becomes the id and column 1 the name, following the order of the columns
			// array.
			while (cursor.moveToNext())
			{
				AddressInfo info = new AddressInfo();
				info.setAddressId(cursor.getString(0));
				info.setAddressName(cursor.getString(1));
				rows.add(info);
			}

		}
		catch (Exception e)
		{
			// Errors such as a missing table are printed, and the rows read so far are returned.
			e.printStackTrace();
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}

			if (db != null && db.isOpen())
			{
				db.close();
			}
		}

		return rows;
	}

	/**
	 * Writes the asset over any existing file at the target path, copying 1024 bytes at a time.
	 */
	private void copyDatabaseFile() throws IOException
	{
		// Open your local db as the input stream
		InputStream dbInput = this.context.getAssets().open(
				"china_province_city_zone.db");

		// check if this directory exist
		File parent = new File(databaseDir);
		if (!parent.exists())
		{
			parent.mkdirs();
		}

		String outputFileName = databaseDir
				+ "china_province_city_zone.db";
		OutputStream dbOutput = new FileOutputStream(outputFileName);
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop.
		while ((length = dbInput.read(buffer)) > 0)
		{
			dbOutput.write(buffer, 0, length);
		}

		dbOutput.flush();
		dbOutput.close();
		dbInput.close();
	}

	/**
	 * Doubling single quotes keeps the id inside the literal, so a'b becomes 'a''b'. A null id
	 * becomes the text "null" through String.valueOf.
	 */
	public List getCitiesByProvince(String provinceId)
	{
		// 转义单引号，防止SQL注入
		return this.queryRows("T_City", new String[] { "CitySort",
				"CityName" }, "ProID" + "='" + String.valueOf(provinceId).replace("'", "''") + "'");
	}

	public void ensureDatabaseCopied()
	{
		try
		{
			this.copyDatabaseFile();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			// The IOException is rethrown as an unchecked Error, so it passes by handlers that
			// catch Exception.
			throw new Error("Error copying database");
		}
	}

	/**
	 * 
	 * 函数功能描述 : 删除数据库
	 * 
	 * @return 1-删除成功，2-删除失败，3-无需删除
	 */
	public int deleteDatabaseFile()
	{

		File file = new File(databaseDir + "china_province_city_zone.db");
		if (file.exists())
		{
			if (file.delete())
			{
				return 1;
			}
			else
			{
				return 2;
			}
		}
		else
		{
			return 3;
		}
	}

	public List getZonesByCity(String cityId)
	{
		// 转义单引号，防止SQL注入
		return this.queryRows("T_Zone", new String[] { "ZoneID",
				"ZoneName" }, "CityID" + "='" + String.valueOf(cityId).replace("'", "''") + "'");
	}

	/**
	 * Provinces take no filter, so every row of T_Province is returned, with ProSort as the id.
	 */
	public List getProvinces()
	{
		return this.queryRows("T_Province", new String[] { "ProSort",
				"ProName" }, null);
	}
}
