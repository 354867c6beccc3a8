/*
 * Keeps a local SQLite copy of shop data in step with objects passed in from elsewhere, and reads
 * that data back. The data covers the user account and its social bindings, cart, collection,
 * product details and picture paths, the two-level category tree, ads, welcome pages and
 * membership cards. The database file ships in assets and copyDatabase copies it into the app's
 * database directory. onCreate builds no tables, so that copy must happen before the helper first
 * opens the file. Typical methods get a database from getWritableDatabase or getReadableDatabase,
 * run their statements and then close it. Several readers fill the shared AppUtils.currentUser
 * object directly, and save methods usually replace rows by deleting on a key and then inserting.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机端SQLite数据库操作
 */

public class ShopDatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Directory that holds the database file, ending with a separator. It is static and set in the
	 * constructor, so every instance, and both copyAssetFile and deleteDatabaseFile, use the value
	 * from the last instance constructed.
	 */
	private static String dbPath;// 存放路径
	/**
	 * Used both as the SQLite file name the helper opens and as the asset name that copyAssetFile
	 * reads, so the shipped asset must carry exactly this name.
	 */
	private static String dbName = "keshangtong.db";// 存储的文件名
	/**
	 * Built from AppConfig.appDir when the class loads and rebuilt in saveWelcomePages. It ends
	 * with a separator; welcome readers use the paths stored in the table rather than this field.
	 */
	private static String WELCOME_FILEPATH = AppConfig.appDir + File.separator + "welcome" + File.separator;// 欢迎广告图片的文件路径
	/**
	 * Saved card pictures are named by ImageLoader.md5Key of the picture URL and placed directly
	 * in this folder. This path plus that key is the pic_sdcard_path stored for each card.
	 */
	private static final String MEMEBERSHIPCARD_FILEPATH = AppConfig.appDir
			+ File.separator + "memebershipcard" + File.separator;// 会员卡图片的文件路径
	/**
	 * Shared by all instances. Only the getWritableDatabase override below raises it, and only for
	 * logging.
	 */
	private static int dbIsOpenCount = 0;// 数据库被打开次数统计
	private final String TAG = ShopDatabaseHelper.class.getSimpleName();
	private final Context context;// 上下文对象

	/**
	 * Passes schema version 1 to SQLiteOpenHelper, which opens the file lazily on the first
	 * get*Database call. dbPath is set to the parent directory of the path Android assigns to
	 * dbName, so copyAssetFile writes to the file the helper later opens.
	 */
	public ShopDatabaseHelper(Context context) {
		super(context, dbName, null, 1);
		this.context = context;
		dbPath = context.getDatabasePath(dbName).getParent() + File.separator;
	}

	// 转义SQL字符串字面量，null写作'null'
	private static String sqlQuote(Object value) {
		// sqlEscapeString wraps the text in single quotes and doubles any quote inside it, so it's
		// becomes 'it''s'. The result is spliced into where clauses and value lists that are built
		// by string concatenation.
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	// 复制Assets文件夹下的数据库文件
	private void copyAssetFile() throws IOException {

		// Opens the asset with the same name as the database file. An IOException here, such as
		// for a missing asset, propagates before any target file is touched.
		InputStream mInputStream = context.getAssets().open(dbName);
		// mkdirs creates the databases directory when the app has never opened a database;
		// FileOutputStream cannot create missing parent directories.
		File fileDir = new File(dbPath);
		if (!fileDir.exists()) {
			fileDir.mkdirs();
		}

		String targetFilePath = dbPath + dbName;// 目标文件
		// FileOutputStream truncates an existing file, so a copy replaces the whole current
		// database and its local rows.
		OutputStream mOutputStream = new FileOutputStream(targetFilePath);

		byte[] buffer = new byte[1024];
		int len = 0;
		// 往数据库目标文件中写入数据
		while ((len = mInputStream.read(buffer)) > 0) {
			mOutputStream.write(buffer, 0, len);
		}

		// The output is flushed and closed before returning, so the next open sees the complete
		// file.
		mOutputStream.flush();
		mOutputStream.close();
		mInputStream.close();
	}

	/**
	 * 复制资产文件，将assets文件夹下的数据库文件拷贝至应用程序本身路径下
	 **/
	public void copyDatabase() {
		// Turns any IOException into an Error, which catch (Exception) blocks in callers do not
		// intercept. Call this before the first get*Database call: opening a missing file creates
		// an empty database, and onCreate adds no tables to it.
		try {
			copyAssetFile();
		} catch (IOException e) {
			e.printStackTrace();
			throw new Error("Error copying database");
		}
	}

	/**
	 * Deletes the collection rows for productId. The id is an int, so it goes into the where text
	 * unquoted. Exceptions are logged, and the database is closed either way.
	 */
	public void removeFromCollection(int productId) {
		SQLiteDatabase writableDatabase = getWritableDatabase();

		try {
			DatabaseHelper.deleteRows(writableDatabase, "collection",
					"productid" + "=" + productId);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (writableDatabase != null && writableDatabase.isOpen()) {
				writableDatabase.close();
			}
		}
	}

	/**
	 * Writes bindwoo, woousername and woopassword to the userinfo row whose userid is that of
	 * AppUtils.currentUser, not a row chosen by argument, so the current user must be loaded
	 * first. A null id is quoted as the text 'null'.
	 */
	public void saveWooBinding(int isBindWoo, String wooUserName,
			String wooPassword, int wooIntegral) {
		SQLiteDatabase mSQLiteDatabase = getWritableDatabase();
		UserAccount mUserAccount = AppUtils.currentUser;

		ContentValues cValues = new ContentValues();
		cValues.put("bindwoo", isBindWoo);
		cValues.put("woousername", wooUserName);
		cValues.put("woopassword", wooPassword);

		try {
			// 将用户信息跟新至数据库中
			DatabaseHelper.update("userinfo", mSQLiteDatabase, cValues,
					"userid" + "=" + sqlQuote(mUserAccount.getUserId()));

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
				mSQLiteDatabase.close();
			}
		}
	}

	/**
	 * 存储会员卡
	 * 
	 * @param cardLevel
	 *            卡级别
	 * @param cardName
	 *            卡名称
	 * @param picUrl
	 *            卡图片路径
	 * @param picDate
	 *            卡图片更新日期
	 */
	public void saveMembershipCard(int cardLevel, String cardName,
			String picUrl, long picDate, String cardDetail, int amount) {
		// 数据库连接
		SQLiteDatabase writeOnlyDb = getWritableDatabase();

		// 定义图片路径
		String imgFileName = ImageLoader.md5Key(AppConfig.baseUrl + picUrl);

		// Rewrites the membershipcard row whose cardLevel matches the level passed as text. This
		// update runs before the picture download and outside the try, so the row changes even if
		// the download then fails. img_url stores picUrl as given, while the file name is keyed on
		// AppConfig.baseUrl plus picUrl.
		String[] updateValues = new String[] { cardLevel + "" };
		ContentValues values = new ContentValues();
		values.put("title", cardName);
		values.put("img_url", picUrl);
		values.put("imgDate", picDate);
		// The stored path is the card folder plus the md5 key, which is the same string the
		// existence check below tests.
		values.put("pic_sdcard_path", MEMEBERSHIPCARD_FILEPATH + imgFileName);
		values.put("imgDate", picDate);
		values.put("content", cardDetail);
		values.put("topLevel", amount);
		writeOnlyDb.update("membershipcard", values, "cardLevel = ?",
				updateValues);

		// The picture is downloaded only when no file with that key exists, so a changed picture
		// at an unchanged URL keeps the old file. Download and save errors are logged and
		// swallowed.
		try {
			// 本地文件不存在时就重新获取数据
			if (!FileUtils
					.fileExists(MEMEBERSHIPCARD_FILEPATH + imgFileName)) {
				// 将图片保存到SDCard中
				FileUtils
						.saveBitmap(
								MEMEBERSHIPCARD_FILEPATH,
								AppUtils.getBitmapFromUrl2(AppConfig.baseUrl + picUrl),
								imgFileName);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The database is closed only after the download step, so the connection stays open
		// through the network call.
		if (writeOnlyDb != null) {
			writeOnlyDb.close();
		}
	}

	/**
	 * 更新商品的相册,先删除后添加
	 * 
	 * @param productId
	 * @param deleteImages
	 * @param newImages
	 */
	public void updateProductPaths(int productId, List deleteImages,
			List newImages) {
		// Both lists must be non-null, and their elements are cast to ImageExtend. For example,
		// two deleted images and one new image give two deletes keyed on productid and updatetime,
		// then one insert.
		int deleteNums = deleteImages.size();
		int insertNums = newImages.size();

		// When both lists are empty the method returns without opening the database.
		if (deleteNums <= 0 && insertNums <= 0) {
			// 无任何变化，不操作数据库
			DebugLog.logVerbose(TAG, "商品详情，图片没有变化，无需打开数据库");
		} else {
			SQLiteDatabase mSQLiteDatabase = getWritableDatabase();

			try {
				// Each delete matches productid together with the image's update time, so an image
				// is identified by its update time within the product, not by its path.
				for (int i = 0; i < deleteNums; i++) {
					DatabaseHelper.deleteRows(mSQLiteDatabase, "idtopaths",
							"productid" + "=" + productId + " and "
									+ "updatetime" + "="
									+ ((ImageExtend) deleteImages.get(i))
											.getUpdateTime());
				}
				// The value list is null for the first column, then productid, the quoted sdcard
				// path, the quoted full URL and the update time. getPathsWithUpdate reads
				// sdcardpath, picurl and updatetime back, so those columns must follow this order.
				for (int i = 0; i < insertNums; i++) {
					DatabaseHelper.insertValues(mSQLiteDatabase, "idtopaths",
							"null" + "," + productId + ","
									+ sqlQuote(((ImageExtend) newImages.get(i))
											.getSdcardPath()) + ","
									+ sqlQuote(AppConfig.baseUrl + ((ImageExtend) newImages
											.get(i)).getUrl()) + ","
									+ ((ImageExtend) newImages.get(i))
											.getUpdateTime());
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
					mSQLiteDatabase.close();
				}
			}
		}
	}

	/**
	 * Copies positions 1 to 20 of the matching userinfo row into AppUtils.currentUser; position 0
	 * is not read. The positions follow saveUserInfo's field order, from userid to bindqqweibo, so
	 * the table's columns must keep that order. With no matching row the current user is left as
	 * it was; with several rows the last one wins.
	 */
	public void loadUserInfo(String condition) {
		SQLiteDatabase mSQLiteDatabase = getWritableDatabase();

		Cursor cursor = DatabaseHelper.rawSelect(mSQLiteDatabase, "userinfo",
				"*", "userid" + "=" + sqlQuote(condition));

		try {
			while (cursor.moveToNext()) {
				AppUtils.currentUser.setUserId(cursor.getString(1));
				AppUtils.currentUser.setUserEmail(cursor.getString(2));
				AppUtils.currentUser.setUserPassword(cursor.getString(3));
				AppUtils.currentUser.setIntegral(cursor.getInt(4));
				AppUtils.currentUser.setPhoneNumber(cursor.getString(5));
				// Flags are stored as integers, and only exactly 1 counts as true.
				AppUtils.currentUser.setBindWoo(cursor.getInt(6) == 1);
				AppUtils.currentUser.setWooUserName(cursor.getString(7));
				AppUtils.currentUser.setWooPassword(cursor.getString(8));
				AppUtils.currentUser.setWooIntegral(cursor.getInt(9));

				AppUtils.currentUser.setUserNickName(cursor.getString(10));
				AppUtils.currentUser.setSex(cursor.getString(11));
				AppUtils.currentUser.setBirthday(cursor.getString(12));
				AppUtils.currentUser.setProfession(cursor.getString(13));
				AppUtils.currentUser.setMarriage(cursor.getString(14));
				AppUtils.currentUser.setEducation(cursor.getString(15));
				AppUtils.currentUser.setHobby(cursor.getString(16));
				AppUtils.currentUser.setCity(cursor.getString(17));
				AppUtils.currentUser.setSignature(cursor.getString(18));

				AppUtils.currentUser.setBindSina(cursor.getInt(19) == 1);
				AppUtils.currentUser.setBindQq(cursor.getInt(20) == 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
				mSQLiteDatabase.close();
			}
		}
	}

	/*
	 * 更新用户扩展信息
	 */
	public void saveUserExtraInfo(String userId, int currentIntegral,
			String sql) {
		DebugLog.logVerbose(TAG, "更新用户扩展表,userid:" + userId);
		// This stays null until one branch fetches a database, so the finally only closes a
		// connection that was actually obtained.
		SQLiteDatabase mSQLiteDatabase = null;

		try {
			String condition = "userid" + "=" + sqlQuote(userId);

			// hasRecord opens and closes its own connection, so this method fetches its database
			// only after that call returns.
			if (hasRecord(userId, "userextrainfo", condition)) {
				DebugLog.logVerbose(TAG, "userExtraInfo已存在，更新数据,set:" + sql);
				mSQLiteDatabase = getWritableDatabase();
				// sql is passed through unescaped as the assignment part of the update. condition
				// selects the row by quoted userid.
				DatabaseHelper.execUpdate("userextrainfo", mSQLiteDatabase,
						sql, condition);
			} else {
				DebugLog.logVerbose(TAG, "userExtraInfo不存在，添加一条新数据");
				mSQLiteDatabase = getWritableDatabase();
				// The new row holds, by position: null, the quoted user id, 'no', 0, 0,
				// currentIntegral, then four zeros. loadUserExtraInfo reads positions 3 to 9, so a
				// fresh row yields currentIntegral from position 5 and 0 for the counters, card
				// level and both card numbers.
				DatabaseHelper.insertValues(mSQLiteDatabase, "userextrainfo",
						"null" + "," + sqlQuote(userId) + "," + "'" + "no"
								+ "'" + "," + "0" + "," + "0" + ","
								+ currentIntegral + "," + "0" + "," + 0 + ","
								+ 0 + "," + 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
				mSQLiteDatabase.close();
			}
		}
	}

	/**
	 * 存储欢迎页面商品列表数据
	 * 
	 * @param mPromotionItemList
	 */
	public void saveWelcomePages(ArrayList mPromotionItemList) {
		// A null list throws here, and an empty list leaves the welcomepage table as it was.
		int welcomePageNums = mPromotionItemList.size();

		if (welcomePageNums > 0) {
			// 数据库连接
			SQLiteDatabase writeOnlyDb = getWritableDatabase();

			// 全部清空
			writeOnlyDb.delete("welcomepage", null, null);
			// The path is recomputed because AppConfig.appDir may have changed since class
			// loading.
			WELCOME_FILEPATH = AppConfig.appDir + File.separator
					+ "welcome" + File.separator;
			DebugLog.logError(TAG, "====================WELCOME_FILEPATH:"
					+ WELCOME_FILEPATH);

			// The table was emptied before this loop, so any item skipped below ends up with no
			// row at all rather than keeping its old one.
			for (int i = 0; i < welcomePageNums; i++) {
				// The title holds the welcome id and getTimestamp gives the image date. The row
				// with id 1 is the one that getWelcomeImagePath reads and loadWelcomePages leaves
				// out.
				String promotionId = ((DownloadItem) mPromotionItemList.get(i))
						.getTitle();
				long promotionUpdateTime = ((DownloadItem) mPromotionItemList
						.get(i)).getTimestamp();
				String picUrl = AppConfig.baseUrl
						+ ((DownloadItem) mPromotionItemList.get(i)).getPath();

				if (picUrl == null || "".equals(picUrl)) {
					break;
				}
				try {
					String imgFileName = ImageLoader.md5Key(picUrl);

					// 本地文件不存在时就重新获取数据
					if (!FileUtils.fileExists(WELCOME_FILEPATH
							+ File.separator + imgFileName)) {
						// 将图片保存到SDCard中
						Bitmap bm = AppUtils.downloadBitmap(picUrl);
						// A null bitmap skips the item entirely: continue bypasses the insert, so
						// no row points at a file that was never saved.
						if (bm == null) {
							continue;
						} else {
							FileUtils.saveBitmap(WELCOME_FILEPATH, bm,
									imgFileName);
						}
					}

					// Insert errors are caught per item, so one bad row does not stop the others.
					// isnew always starts at 0, and the stored path is built the same way as the
					// existence check above.
					try {
						writeOnlyDb
								.execSQL(
										"insert into welcomepage(welcomeid,isnew,picname,imgDate,pic_url,pics_sdcard_path) values(?,?,?,?,?,?)",
										new Object[] {
												promotionId,
												0,
												imgFileName,
												promotionUpdateTime,
												picUrl,
												WELCOME_FILEPATH
														+ File.separator
														+ imgFileName });

					} catch (Exception e) {
						e.printStackTrace();
					}

				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (writeOnlyDb != null)
				writeOnlyDb.close();
		}
	}

	/**
	 * 更新杂货店的所有信息;
	 * 
	 * @param onlineProductIds
	 *            请求服务器端返回的商品的商品ID、数量；
	 */
	public void updateShopCart(List onlineProductIds) {
		// Reconciles local cart rows against the server list. A local product that appears in the
		// list gets its count updated if it differs; a local product absent from the list is
		// deleted; server items with no local row are not added. For example, local 5×2 and 7×1
		// against server 5×3 sets product 5 to count 3 and removes product 7, and an empty server
		// list deletes every local row.
		SQLiteDatabase mSQLiteDatabase = getWritableDatabase();
		// 已从购物车删除的商品ID列表List
		List offlineDeletedProductList = new ArrayList();

		Cursor localCursor = DatabaseHelper.rawSelect(mSQLiteDatabase,
				"shopcart", "productid,count", null);

		try {
			while (localCursor.moveToNext()) {
				int localProductId = localCursor.getInt(0);
				int localProductCount = localCursor.getInt(1);

				// 在服务器返回的列表中查找同一个产品
				boolean productIsDeleted = true;
				// This is a linear search, so the cost grows with local rows times server items.
				// The first entry with a matching product id decides.
				for (int changIndex = 0; changIndex < onlineProductIds.size(); changIndex++) {
					if (((ShopCartProduct) onlineProductIds.get(changIndex))
							.getProductId() != localProductId) {
						continue;
					}

					// 检查一下数量是否变化
					if (((ShopCartProduct) onlineProductIds.get(changIndex))
							.getCount() != localProductCount) {
						DebugLog.logVerbose(
								TAG,
								"productId=" + localProductId
										+ ",数量发生了变化，新的数量为:"
										+ ((ShopCartProduct) onlineProductIds
												.get(changIndex)).getCount());
						// condiction holds the assignment text, for example count=3, which
						// execUpdate applies to this product's row.
						String condiction = "count" + "="
								+ ((ShopCartProduct) onlineProductIds
										.get(changIndex)).getCount();
						String where = "productid" + "=" + localProductId;
						DatabaseHelper.execUpdate("shopcart",
								mSQLiteDatabase, condiction, where);
					} else {
						DebugLog.logVerbose(TAG, "productId=" + localProductId
								+ ",数据没有变化");
					}
					productIsDeleted = false;
					break;
				}

				if (productIsDeleted) {
					DebugLog.logVerbose(TAG, "productId=" + localProductId
							+ ",已经从购物车删除");
					offlineDeletedProductList.add(localProductId);
				}
			}

			// Deletes run only after the cursor pass ends, so rows do not vanish from the table
			// while it is being scanned.
			for (int i = 0; i < offlineDeletedProductList.size(); i++) {
				// 从本地中删除
				DatabaseHelper.deleteRows(mSQLiteDatabase, "shopcart",
						"productid" + "=" + offlineDeletedProductList.get(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (localCursor != null) {
				localCursor.close();
			}

			if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
				mSQLiteDatabase.close();
			}
		}
	}

	/**
	 * 存储服务器返回的商品内容
	 * 
	 * @param products
	 * @param storeType
	 * @param collectOrShoplist
	 *            1代表杂货店；2代表我的收藏；
	 */
	public void updateProducts(List products, String storeType,
			int collectOrShoplist) {
		// Handles each product by update type. Type 0 leaves it alone. Types 1 and 3 delete its
		// row from the table named by storeType, and so does any other type. Type 3 then re-adds
		// it through addToShopCart when collectOrShoplist is 1, or through addToCollection when it
		// is 2; any other collectOrShoplist value makes type 3 a plain delete.
		SQLiteDatabase mSQLiteDatabase = null;

		try {
			for (int i = 0; i < products.size(); i++) {
				// The database is fetched at the top of every pass because addToShopCart and
				// addToCollection close the helper's shared database. getWritableDatabase then
				// returns a reopened one.
				mSQLiteDatabase = getWritableDatabase();

				int productId = ((ProductDetailBean) products.get(i))
						.getProductId();

				if (((ProductDetailBean) products.get(i)).getUpdateType() == 0) {
					// 产品未做任何修改，不处理即可
					DebugLog.logVerbose(TAG, "商品没有变化,productid=" + productId);
				} else if (((ProductDetailBean) products.get(i))
						.getUpdateType() == 1) {
					// 产品下架了，从本地删除即可
					DebugLog.logVerbose(TAG, "商品下架了,productid=" + productId);
					DatabaseHelper.deleteRows(mSQLiteDatabase, storeType,
							"productid" + "=" + productId);
				} else {
					// 2或3也就是更新或者删除；先把本地的那条记录删除，如果是更新，重新存储即可；
					DatabaseHelper.deleteRows(mSQLiteDatabase, storeType,
							"productid" + "=" + productId);

					// 更新那条记录
					if (((ProductDetailBean) products.get(i)).getUpdateType() == 3) {
						DebugLog.logVerbose(TAG, "商品更新了,productid=" + productId);
						// The re-add chooses its table from collectOrShoplist, not from storeType.
						// For the delete and the re-add to act on the same table, the two
						// arguments must agree.
						if (collectOrShoplist == 1) {
							// 杂货店
							addToShopCart((ProductDetailBean) products.get(i));
						} else if (collectOrShoplist == 2) {
							// 我的收藏
							addToCollection((ProductDetailBean) products.get(i));
						}
					}
					// 删除的话，删除即可，已经删除过了
					else {
						DebugLog.logVerbose(TAG, "商品删除了,productid=" + productId);
					}
				}
			}// end the for loop
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
				mSQLiteDatabase.close();
			}
		}
	}

	/**
	 * 添加到我的收藏
	 */
	public void addToCollection(ProductDetailBean productDetail) {
		DebugLog.logVerbose(TAG, "添加收藏...");

		SQLiteDatabase mSQLiteDatabase = getWritableDatabase();

		// Only _id is read here; the row count decides whether the size cap applies.
		Cursor localCursor = DatabaseHelper.rawSelect(mSQLiteDatabase,
				"collection", "_id", null);
		DebugLog.logVerbose(TAG, "我的收藏原有商品总数：" + localCursor.getCount());

		// 如果列表项到10个了，就删除最早的那一个
		if (localCursor.getCount() == 10) {
			// At exactly 10 rows, the first row returned by this unordered query is deleted before
			// the insert, keeping the list at 10. Counts other than 10 remove nothing.
			int _id = 0;
			localCursor.moveToNext();
			_id = localCursor.getInt(0);
			DatabaseHelper.deleteRows(mSQLiteDatabase, "collection", "_id"
					+ "=" + _id);
			DebugLog.logVerbose(TAG, "我的收藏，删除最早的一个商品，_id=" + _id);
		}

		try {
			// isonline is always written as 1, and showprice stores the boolean as 1 or 0.
			// loadCollection reads these fields back by position 1 to 7 in this same order.
			ContentValues cValues = new ContentValues();
			cValues.put("productid", productDetail.getProductId());
			cValues.put("title", productDetail.getProductName());
			cValues.put("price", productDetail.getPrice());
			cValues.put("content", productDetail.getContent());
			cValues.put("update_time", productDetail.getUpdateTime());
			cValues.put("isonline", 1);
			cValues.put("showprice", productDetail.isShowPrice() ? 1 : 0);
			DatabaseHelper.insert(mSQLiteDatabase, "collection", cValues);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
				mSQLiteDatabase.close();
			}
		}
	}

	/*
	 * 是否有记录
	 */
	public boolean hasRecord(String userId, String tableName, String where) {
		// The result depends only on tableName and the where text passed in. It is true when at
		// least one row matches, and false on a null cursor or an error.
		boolean hasRecord = false;

		SQLiteDatabase mSQLiteDatabase = getWritableDatabase();

		Cursor cursor = DatabaseHelper.rawSelect(mSQLiteDatabase, tableName,
				"_id", where);

		try {
			if (cursor != null && cursor.getCount() > 0) {
				hasRecord = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}

			if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
				mSQLiteDatabase.close();
			}
		}

		return hasRecord;
	}

	/**
	 * 删除本地数据库文件
	 */
	public int deleteDatabaseFile() {
		// Returns 1 when the file was deleted, 2 when it exists but deletion failed, and 3 when it
		// is absent; 0 is never returned.
		int flag = 0;
		File oFile = new File(dbPath + dbName);
		if (oFile.exists()) {
			// 文件存在则执行删除
			if (oFile.delete()) {
				flag = 1;// 代表文件被成功删除;
			} else {
				flag = 2;// 文件已存在，但是删除文件出现异常
			}
		} else {
			flag = 3;// 文件不存在
		}
		return flag;
	}

	/**
	 * 移除指定的一项商品
	 */
	public void removeFromShopCart(int productId) {
		// Same pattern as removeFromCollection, but against the shopcart table.
		SQLiteDatabase mSQLiteDatabase = getWritableDatabase();

		try {
			DatabaseHelper.deleteRows(mSQLiteDatabase, "shopcart", "productid"
					+ "=" + productId);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
				mSQLiteDatabase.close();
			}
		}
	}

	/**
	 * Reads the bindqqweiboinfo row for userId into AppUtils.currentUser. Positions 3 to 8 match
	 * the values saveQqWeiboInfo writes after null, user id and email: open id, nonce, signature
	 * method, token, verifier and timestamp. With no row, bindQq becomes false and the QQ fields
	 * keep their previous values.
	 */
	public void loadQqWeiboInfo(String userId) {
		SQLiteDatabase mSQLiteDatabase = getWritableDatabase();

		UserAccount mUserAccount = AppUtils.currentUser;

		Cursor cursor = DatabaseHelper.rawSelect(mSQLiteDatabase,
				"bindqqweiboinfo", "*", "userid" + "=" + sqlQuote(userId));

		if (cursor.getCount() == 0) {
			DebugLog.logVerbose(TAG, "用户没有绑定QQ微博");
			mUserAccount.setBindQq(false);
		} else {
			DebugLog.logVerbose(TAG, "用户已绑定QQ微博，读取数据...");

			try {
				while (cursor.moveToNext()) {
					mUserAccount.setBindQq(true);
					mUserAccount.setQqOpenId(cursor.getString(3));
					mUserAccount.setQqNonce(cursor.getString(4));
					mUserAccount.setQqSignatureMethod(cursor.getString(5));
					mUserAccount.setQqToken(cursor.getString(6));
					mUserAccount.setQqVerifier(cursor.getString(7));
					mUserAccount.setQqTimeStamp(cursor.getString(8));
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}

				if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
					mSQLiteDatabase.close();
				}
			}
		}
	}

	/**
	 * 存储商品分类信息
	 * 
	 * @param mProductItemList
	 *            商品分类数据传输对象存储集合
	 */
	public void saveProductClasses(ArrayList mProductItemList) {
		// 数据库连接
		SQLiteDatabase writeOnlyDb = getWritableDatabase();

		// 商品分类个数
		int productClassNums = mProductItemList.size();

		// An empty list keeps both category tables. Otherwise both are cleared and rebuilt from
		// the list.
		if (productClassNums > 0) {

			// 全部清空
			writeOnlyDb.delete("productclassfirst", null, null);
			writeOnlyDb.delete("productclasssecond", null, null);

			// Getter names differ from the columns: getCount supplies firstclassid, getPicUrl the
			// title, getName the picture URL, getRemark update_time, getUpdateTime imgDate and
			// getType orderBy. loadProductClasses applies the mirror mapping, so each value
			// returns to the getter it came from. orderBy is used only for sorting, and imgDate is
			// not read back.
			for (int i = 0; i < productClassNums; i++) {

				// 第一级分类ID
				int firstClassId = ((ProductItem) mProductItemList.get(i))
						.getCount();
				// 有无二级分类
				int hasSecondClass = ((ProductItem) mProductItemList.get(i))
						.getStatus();
				// 分类标题
				String title = ((ProductItem) mProductItemList.get(i))
						.getPicUrl();
				// 第一级分类图片URL
				String firstClassPicUrl = ((ProductItem) mProductItemList
						.get(i)).getName();
				// 分类图片数据
				String url = "";
				// 商品图片sdcard路径
				String picName = "";
				// 商品分类更新时间
				String updateTime = ((ProductItem) mProductItemList.get(i))
						.getRemark();
				// 商品图片更新时间
				long picDate = ((ProductItem) mProductItemList.get(i))
						.getUpdateTime();
				// 排序字段
				int orderBy = ((ProductItem) mProductItemList.get(i))
						.getType();

				// For every first-level row, secondclassid, pic_bytes and pic_sdcard_path are
				// stored as empty strings.
				try {
					/*
					 * 存储一级分类表
					 */
					writeOnlyDb
							.execSQL(
									"insert into productclassfirst(firstclassid,secondclassid,haschild,title,pic_url,pic_bytes,pic_sdcard_path,update_time,imgDate,orderBy) values(?,?,?,?,?,?,?,?,?,?)",
									new Object[] { firstClassId, "",
											hasSecondClass, title,
											firstClassPicUrl, url, picName,
											updateTime, picDate, orderBy });

					// Second-level items come from getPics, cast to NoticeItem. getStatus gives
					// secondclassid, getTitle the title, getSummary update_time and getCount
					// orderBy; the picture URL and bytes are stored as null.
					if (((ProductItem) mProductItemList.get(i)).getPics() != null) {
						// 二级分类个数
						int secondClassNums = ((ProductItem) mProductItemList
								.get(i)).getPics().size();
						for (int j = 0; j < secondClassNums; j++) {

							// 第二级分类ID
							int secondClassId = ((NoticeItem) ((ProductItem) mProductItemList
									.get(i)).getPics().get(j)).getStatus();
							// 分类标题
							String secondClassTitle = ((NoticeItem) ((ProductItem) mProductItemList
									.get(i)).getPics().get(j)).getTitle();
							// 分类图片URL
							String secondClassPicUrl = null;
							// 分类图片数据
							byte[] secondClassPicBytes = null;
							// 商品分类更新时间
							String secondClassUpdateTime = ((NoticeItem) ((ProductItem) mProductItemList
									.get(i)).getPics().get(j)).getSummary();

							int secondClassOrderBy = ((NoticeItem) ((ProductItem) mProductItemList
									.get(i)).getPics().get(j)).getCount();
							/*
							 * 存储二级分类表
							 */
							try {
								// This inner catch stops one failed second-level insert from
								// dropping its siblings. A failure in the first-level insert jumps
								// to the outer catch and skips all of that category's children.
								writeOnlyDb
										.execSQL(
												"insert into productclasssecond(firstclassid,secondclassid,title,pic_url,pic_bytes,update_time,orderBy) values(?,?,?,?,?,?,?)",
												new Object[] {
														firstClassId,
														secondClassId,
														secondClassTitle,
														secondClassPicUrl,
														secondClassPicBytes,
														secondClassUpdateTime,
														secondClassOrderBy });
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (writeOnlyDb != null)
				writeOnlyDb.close();
		}
	}

	/*
	 * 添加至杂货店中
	 */
	public void addToShopCart(ProductDetailBean productDetail) {
		SQLiteDatabase mSQLiteDatabase;
		int productId = productDetail.getProductId();
		mSQLiteDatabase = getWritableDatabase();

		try {
			// Delete-then-insert replaces any existing row for the product, so count resets to 1
			// and hasscan to the text 0 even when the item was already in the cart.
			DatabaseHelper.deleteRows(mSQLiteDatabase, "shopcart", "productid"
					+ "=" + productId);
			ContentValues cValues = new ContentValues();
			cValues.put("productid", productDetail.getProductId());
			cValues.put("title", productDetail.getProductName());
			cValues.put("price", productDetail.getPrice());
			cValues.put("count", 1);
			cValues.put("content", productDetail.getContent());
			cValues.put("hasscan", "0");
			cValues.put("update_time", productDetail.getUpdateTime());
			cValues.put("isonline", 1);
			DatabaseHelper.insert(mSQLiteDatabase, "shopcart", cValues);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
				mSQLiteDatabase.close();
			}
		}
	}

	/*
	 * 读取商品图片的sdcard路径列表
	 */
	public List getProductPaths(int productId) {
		// Returns the product's sdcardpath values in query order, or an empty list when there are
		// none or an error occurs. loadCollection and loadShopCart use element 0 as the picture.
		List pathsList = new ArrayList();

		SQLiteDatabase mSQLiteDatabase = getWritableDatabase();

		Cursor localCursor = DatabaseHelper.rawSelect(mSQLiteDatabase,
				"idtopaths", "sdcardpath", "productid" + "=" + productId);

		try {
			while (localCursor.moveToNext()) {
				pathsList.add(localCursor.getString(0));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (localCursor != null) {
				localCursor.close();
			}

			if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
				mSQLiteDatabase.close();
			}
		}

		return pathsList;
	}

	/*
	 * 存储用户信息到数据库
	 */
	public void saveUserInfo() {
		SQLiteDatabase mSQLiteDatabase = getWritableDatabase();

		UserAccount mUserAccount = AppUtils.currentUser;

		try {
			// The user's row is deleted first so the insert below replaces it. The same quoted id
			// is used, so a null id matches the text 'null'.
			DatabaseHelper.deleteRows(mSQLiteDatabase, "userinfo", "userid"
					+ "=" + sqlQuote(mUserAccount.getUserId()));

			// 将用户信息存储到数据库中
			ContentValues cValues = new ContentValues();
			// loadUserInfo reads these fields by column position in this same order, so the
			// table's columns must follow it.
			cValues.put("userid", mUserAccount.getUserId());// 用户ID
			cValues.put("useremail", mUserAccount.getUserEmail());// 用户邮箱
			cValues.put("userpassword", mUserAccount.getUserPassword());// 用户密码
			cValues.put("integral", mUserAccount.getIntegral());// 用户积分
			cValues.put("phonenumber", mUserAccount.getPhoneNumber());// 用户绑定的手机号码
			cValues.put("bindwoo", mUserAccount.isBindWoo() ? 1 : 0);// 用户是否绑定微云
			cValues.put("woousername", mUserAccount.getWooUserName());// 微云用户名
			cValues.put("woopassword", mUserAccount.getWooPassword());// 微云密码
			cValues.put("woointegral", mUserAccount.getWooIntegral());// 微云积分

			cValues.put("nickname", mUserAccount.getUserNickName());
			cValues.put("sex", mUserAccount.getSex());
			cValues.put("birthday", mUserAccount.getBirthday());
			cValues.put("profession", mUserAccount.getProfession());
			cValues.put("marriage", mUserAccount.getMarriage());
			cValues.put("education", mUserAccount.getEducation());
			cValues.put("hobby", mUserAccount.getHobby());
			cValues.put("city", mUserAccount.getCity());
			cValues.put("signature", mUserAccount.getSignature());

			cValues.put("bindsinaweibo", mUserAccount.isBindSina() ? 1 : 0);// 用户是否绑定新浪微博
			cValues.put("bindqqweibo", mUserAccount.isBindQq() ? 1 : 0);// 用户是否绑定QQ微博

			DatabaseHelper.insert(mSQLiteDatabase, "userinfo", cValues);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
				mSQLiteDatabase.close();
			}
		}
	}

	// 得到当前登录用户的新浪微博信息
	public void loadSinaWeiboInfo(String userId) {
		SQLiteDatabase mSQLiteDatabase = getWritableDatabase();

		UserAccount mUserAccount = AppUtils.currentUser;

		// Only sinatoken and sinaexprisein are selected, so indexes 0 and 1 refer to them whatever
		// the table layout is.
		Cursor cursor = DatabaseHelper.rawSelect(mSQLiteDatabase,
				"bindsinaweiboinfo", "sinatoken,sinaexprisein", "userid" + "="
						+ sqlQuote(userId));

		// With no row, bindSina becomes false and the token fields keep their previous values.
		if (cursor.getCount() == 0) {
			DebugLog.logVerbose(TAG, "用户没有绑定Sina微博");
			mUserAccount.setBindSina(false);
		} else {
			DebugLog.logVerbose(TAG, "用户已绑定Sina微博，读取数据...");

			try {
				while (cursor.moveToNext()) {
					mUserAccount.setBindSina(true);
					mUserAccount.setSinaToken(cursor.getString(0));
					mUserAccount.setSinaExpiresIn(cursor.getString(1));
				}
			} catch (Exception e) {
				// 读取失败时忽略
				return;
			} finally {
				// The finally runs even after the return in the catch, so the cursor and database
				// are still closed.
				if (cursor != null) {
					cursor.close();
				}

				if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
					mSQLiteDatabase.close();
				}
			}
		}
	}

	/**
	 * 存储商品促销活动页面商品列表数据
	 * 
	 * @param mPromotionItemList
	 */
	public void saveProductAds(ArrayList mPromotionItemList) {
		// An empty list leaves the productads table untouched. Otherwise the table is cleared and
		// each RecordEntry is inserted.
		int adNums = mPromotionItemList.size();

		if (adNums > 0) {
			// 数据库连接
			SQLiteDatabase writeOnlyDb = getWritableDatabase();

			// 全部清空
			writeOnlyDb.delete("productads", null, null);

			for (int i = 0; i < adNums; i++) {
				// The mapping is getCode to adid, getSource to title, getName to pic_url, getPath
				// to ad_url, getLevel to ad_type, getExtra to update_time and getTimestamp to
				// imgDate. loadProductAds reverses it.
				int adId = ((RecordEntry) mPromotionItemList.get(i)).getCode();
				String adName = ((RecordEntry) mPromotionItemList.get(i))
						.getSource();
				String adPicUrl = ((RecordEntry) mPromotionItemList.get(i))
						.getName();
				String adTargeUrl = ((RecordEntry) mPromotionItemList.get(i))
						.getPath();
				int adType = ((RecordEntry) mPromotionItemList.get(i))
						.getLevel();
				String adRemark = ((RecordEntry) mPromotionItemList.get(i))
						.getExtra();
				long adUpdateTime = ((RecordEntry) mPromotionItemList.get(i))
						.getTimestamp();

				DebugLog.printDebug("添加新的内容~~~~~~~~~~~~~~~~~~~~" + adId);
				// Errors are caught per row, so a failed insert is logged and the next ad is still
				// stored.
				try {
					writeOnlyDb
							.execSQL(
									"insert into productads(adid,title,pic_url,ad_url,ad_type,update_time,imgDate) values(?,?,?,?,?,?,?)",
									new Object[] { adId, adName, adPicUrl,
											adTargeUrl, adType, adRemark,
											adUpdateTime });
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (writeOnlyDb != null)
				writeOnlyDb.close();
		}
	}

	/*
	 * 存储商品详情
	 */
	public void saveProductDetail(ProductDetailBean productDetail) {
		SQLiteDatabase mSQLiteDatabase;

		int productId = productDetail.getProductId();
		mSQLiteDatabase = getWritableDatabase();

		try {
			// Replaces the productdetail row by delete then insert. loadProductDetail reads these
			// values back by position 2 to 8 in this put order.
			DatabaseHelper.deleteRows(mSQLiteDatabase, "productdetail",
					"productid" + "=" + productId);
			ContentValues cValues = new ContentValues();
			cValues.put("productid", productDetail.getProductId());
			cValues.put("name", productDetail.getProductName());
			cValues.put("current_price", productDetail.getPrice());
			cValues.put("org_price", productDetail.getOrgPrice());
			cValues.put("content", productDetail.getContent());
			cValues.put("update_time", productDetail.getUpdateTime());
			cValues.put("showprice", productDetail.isShowPrice() ? 1 : 0);
			cValues.put("show_origin_price", productDetail.isShowOriginPrice() ? 1
					: 0);
			DatabaseHelper.insert(mSQLiteDatabase, "productdetail", cValues);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
				mSQLiteDatabase.close();
			}
		}
	}

	/*
	 * 遍历出所有的更新修改项
	 */
	public List getPathsWithUpdate(int productId) {
		// Builds ImageExtend objects from sdcardpath, picurl and updatetime. picurl already
		// includes AppConfig.baseUrl as written by updateProductPaths, and updatetime is the key
		// that method deletes by.
		List pathsList = new ArrayList();

		SQLiteDatabase mSQLiteDatabase = getWritableDatabase();

		Cursor localCursor = DatabaseHelper.rawSelect(mSQLiteDatabase,
				"idtopaths", "sdcardpath,picurl,updatetime", "productid" + "="
						+ productId);

		try {
			while (localCursor.moveToNext()) {
				ImageExtend mImageExtend = new ImageExtend();
				mImageExtend.setSdcardPath(localCursor.getString(0));
				mImageExtend.setUrl(localCursor.getString(1));
				mImageExtend.setUpdateTime(localCursor.getLong(2));
				pathsList.add(mImageExtend);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (localCursor != null) {
				localCursor.close();
			}

			if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
				mSQLiteDatabase.close();
			}
		}

		return pathsList;
	}

	/**
	 * Returns a new UserExtra filled from positions 3 to 9 of the user's userextrainfo row;
	 * position 2, where saveUserExtraInfo writes 'no', is not read. With no row the caller gets a
	 * default object, not null.
	 */
	public UserExtra loadUserExtraInfo(String userId) {
		UserExtra mUserExtra = new UserExtra();

		SQLiteDatabase mSQLiteDatabase = getWritableDatabase();

		Cursor cursor = DatabaseHelper.rawSelect(mSQLiteDatabase,
				"userextrainfo", "*", "userid" + "=" + sqlQuote(userId));

		try {
			while (cursor.moveToNext()) {
				mUserExtra.setNotCompleteOrder(cursor.getInt(3));
				mUserExtra.setExchangeGift(cursor.getInt(4));
				mUserExtra.setCurrentIntegral(cursor.getInt(5));

				mUserExtra.setReserveCount(cursor.getInt(6));
				mUserExtra.setCardLevel(cursor.getInt(7));

				mUserExtra.setCardNumber(cursor.getString(8));
				mUserExtra.setOldCardNumber(cursor.getString(9));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}

			if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
				mSQLiteDatabase.close();
			}
		}
		return mUserExtra;
	}

	/**
	 * Replaces the current user's QQ binding row by delete then insert. Every value goes through
	 * sqlQuote, so a null field is stored as the text 'null' rather than SQL NULL, and
	 * loadQqWeiboInfo returns that text.
	 */
	public void saveQqWeiboInfo() {
		SQLiteDatabase mSQLiteDatabase = getWritableDatabase();

		UserAccount mUserAccount = AppUtils.currentUser;

		try {
			DatabaseHelper.deleteRows(mSQLiteDatabase, "bindqqweiboinfo",
					"userid" + "=" + sqlQuote(mUserAccount.getUserId()));

			String qqUser = "null" + "," + sqlQuote(mUserAccount.getUserId())
					+ "," + sqlQuote(mUserAccount.getUserEmail()) + ","
					+ sqlQuote(mUserAccount.getQqOpenId()) + ","
					+ sqlQuote(mUserAccount.getQqNonce()) + ","
					+ sqlQuote(mUserAccount.getQqSignatureMethod()) + ","
					+ sqlQuote(mUserAccount.getQqToken()) + ","
					+ sqlQuote(mUserAccount.getQqVerifier()) + ","
					+ sqlQuote(mUserAccount.getQqTimeStamp());
			DebugLog.logVerbose(TAG, "store qq");

			DatabaseHelper.insertValues(mSQLiteDatabase, "bindqqweiboinfo",
					qqUser);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
				mSQLiteDatabase.close();
			}
		}
	}

	/**
	 * 存储会员卡
	 * 
	 * @param membershipList
	 *            会员卡存储集合
	 */
	public void saveMembershipCards(ArrayList membershipList) {
		// An empty list leaves the stored cards as they are. Otherwise the membershipcard table is
		// cleared and rebuilt.
		int membershipNums = membershipList.size();

		if (membershipNums > 0) {
			// 数据库连接
			SQLiteDatabase writeOnlyDb = getWritableDatabase();
			// 全部清空
			writeOnlyDb.delete("membershipcard", null, null);

			for (int i = 0; i < membershipNums; i++) {
				// cardLevel comes from getProductId as text. The img_url stored here includes
				// AppConfig.baseUrl, while saveMembershipCard stores the relative URL.
				String cardLevel = ((CartProduct) membershipList.get(i))
						.getProductId();
				String cardName = ((CartProduct) membershipList.get(i))
						.getProductName();
				String cardPicUrl = AppConfig.baseUrl
						+ ((CartProduct) membershipList.get(i)).getImageUrl();
				String cardDetailPicName = ((CartProduct) membershipList.get(i))
						.getSummary();
				long cardUpdateTime = ((CartProduct) membershipList.get(i))
						.getUpdateTime();

				// The file name is the md5 key of the full URL, so saveMembershipCard finds the
				// same file when given the matching relative picUrl.
				String imgFileName = ImageLoader.md5Key(cardPicUrl);

				// If the download or save throws, the outer catch skips this card's insert, so no
				// row is written for it. topLevel starts at 0.
				try {
					// 本地文件不存在时就重新获取数据
					if (!FileUtils.fileExists(MEMEBERSHIPCARD_FILEPATH
							+ imgFileName)) {
						// 将图片保存到SDCard中
						FileUtils
								.saveBitmap(
										MEMEBERSHIPCARD_FILEPATH,
										AppUtils.getBitmapFromUrl2(cardPicUrl),
										imgFileName);
					}

					try {
						writeOnlyDb
								.execSQL(
										"insert into membershipcard(cardLevel,title,img_url,pic_sdcard_path,imgDate,content,topLevel) values(?,?,?,?,?,?,?)",
										new Object[] {
												cardLevel,
												cardName,
												cardPicUrl,
												MEMEBERSHIPCARD_FILEPATH
														+ imgFileName,
												cardUpdateTime,
												cardDetailPicName, 0 });
					} catch (Exception e) {
						e.printStackTrace();
					}

				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (writeOnlyDb != null)
				writeOnlyDb.close();
		}
	}

	/**
	 * 读取指定级别的会员卡
	 * 
	 * @return OrderInfo
	 */
	public OrderInfo loadMembershipCard(String cardLevel) {
		// Uses OrderInfo as a carrier: orderState holds cardLevel, address the title, remark the
		// content, expressNo the picture path and refundState the topLevel value. Fields are
		// filled only when exactly one row matches; zero or several matches return an empty
		// object.
		OrderInfo mOrderInfo = new OrderInfo();

		SQLiteDatabase writeOnlyDb = this.getWritableDatabase();

		Cursor cursor = writeOnlyDb.query("membershipcard", null,
				"cardLevel=" + sqlQuote(cardLevel), null, null, null, null, null);

		// On an empty cursor moveToFirst just returns false, and the count check below guards the
		// reads.
		cursor.moveToFirst();

		if (cursor.getCount() == 1) {
			mOrderInfo.setOrderState(cursor.getInt(cursor
					.getColumnIndex("cardLevel")));
			mOrderInfo.setAddress(cursor.getString(cursor
					.getColumnIndex("title")));
			mOrderInfo.setRemark(cursor.getString(cursor
					.getColumnIndex("content")));
			mOrderInfo.setExpressNo(cursor.getString(cursor
					.getColumnIndex("pic_sdcard_path")));
			mOrderInfo.setRefundState(cursor.getInt(cursor
					.getColumnIndex("topLevel")));
		}

		if (cursor != null) {
			cursor.close();
		}

		if (writeOnlyDb != null) {
			writeOnlyDb.close();
		}

		return mOrderInfo;
	}

	/*
	 * load the detail:
	 */
	public ProductDetailBean loadProductDetail(int productId) {
		ProductDetailBean productDetail = new ProductDetailBean();

		SQLiteDatabase mSQLiteDatabase = getWritableDatabase();

		Cursor cursor = DatabaseHelper.rawSelect(mSQLiteDatabase,
				"productdetail", "*", "productid" + "='" + productId + "'");

		try {
			// Fills the bean from positions 2 to 8 as written by saveProductDetail, and takes
			// productId from the argument. With no matching row, the bean comes back empty.
			while (cursor.moveToNext()) {
				productDetail.setProductId(productId);
				productDetail.setProductName(cursor.getString(2));
				productDetail.setPrice(cursor.getString(3));
				productDetail.setOrgPrice(cursor.getString(4));
				productDetail.setContent(cursor.getString(5));
				productDetail.setUpdateTime(cursor.getString(6));
				productDetail.setShowPrice(cursor.getInt(7) == 1);
				productDetail.setShowOriginPrice(cursor.getInt(8) == 1);

				// 遍历所有的sdcard路径;
				List picSdPaths;
				// getProductPaths gets and then closes the helper's database, which is the same
				// object this method holds.
				picSdPaths = this.getProductPaths(productId);

				productDetail.setPicSdPaths(picSdPaths);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}

			if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
				mSQLiteDatabase.close();
			}
		}
		return productDetail;
	}

	/**
	 * Like saveQqWeiboInfo, this deletes the current user's bindsinaweiboinfo row. It then inserts
	 * null, the quoted user id, the email, the token and the expiry.
	 */
	public void saveSinaWeiboInfo() {
		SQLiteDatabase mSQLiteDatabase = getWritableDatabase();

		UserAccount mUserAccount = AppUtils.currentUser;

		try {
			DatabaseHelper.deleteRows(mSQLiteDatabase, "bindsinaweiboinfo",
					"userid" + "=" + sqlQuote(mUserAccount.getUserId()));

			String sinaUser = "null" + "," + sqlQuote(mUserAccount.getUserId())
					+ "," + sqlQuote(mUserAccount.getUserEmail()) + ","
					+ sqlQuote(mUserAccount.getSinaToken()) + ","
					+ sqlQuote(mUserAccount.getSinaExpiresIn());
			DebugLog.logVerbose(TAG, "store sina");

			DatabaseHelper.insertValues(mSQLiteDatabase, "bindsinaweiboinfo",
					sinaUser);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
				mSQLiteDatabase.close();
			}
		}
	}

	/**
	 * 读取商品二级分类。取得商品二级分类列表
	 * 
	 * @return 二级分类列表
	 */
	public ArrayList loadProductSecondClasses(int firstClassId) {
		// 数据库连接
		SQLiteDatabase writeOnlyDb = this.getReadableDatabase();

		// The id is bound as a text argument for firstclassid = ?.
		String[] selectionArgs = new String[] { firstClassId + "" };

		ArrayList listProductSecondClass = new ArrayList();

		Cursor cursor = writeOnlyDb.query("productclasssecond", null,
				"firstclassid = ?", selectionArgs, null, null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			// type carries the parent id on every item; status, title and summary hold what
			// saveProductClasses stored for this child.
			NoticeItem mNoticeItem = new NoticeItem();

			mNoticeItem.setType(firstClassId);
			mNoticeItem.setStatus(cursor.getInt(cursor
					.getColumnIndex("secondclassid")));
			mNoticeItem.setTitle(cursor.getString(cursor.getColumnIndex("title")));
			mNoticeItem.setSummary(cursor.getString(cursor
					.getColumnIndex("update_time")));

			listProductSecondClass.add(mNoticeItem);
			cursor.moveToNext();
		}

		// 返回二级分类商品列表
		cursor.close();
		// close() shuts the helper's shared database, not just the local handle.
		close();

		return listProductSecondClass;
	}

	/*
	 * 读取我的收藏商品。
	 */
	public List loadCollection() {
		// Builds MenuCollectItemBean objects from positions 1 to 7 of each collection row, in
		// addToCollection's put order. Each bean gets the product's first stored picture path, or
		// null when there is none.
		List goodsItemList = new ArrayList();
		SQLiteDatabase mSQLiteDatabase = getWritableDatabase();

		Cursor cursor = DatabaseHelper.rawSelect(mSQLiteDatabase,
				"collection", "*", null);

		try {
			while (cursor.moveToNext()) {
				MenuCollectItemBean mMenuCollectItemBean = new MenuCollectItemBean();

				int productId = cursor.getInt(1);
				mMenuCollectItemBean.setProductId(productId);
				mMenuCollectItemBean.setTitle(cursor.getString(2));
				mMenuCollectItemBean.setPrice(cursor.getString(3));
				mMenuCollectItemBean.setContent(cursor.getString(4));
				mMenuCollectItemBean.setUpdateTime(cursor.getString(5));
				mMenuCollectItemBean.setOnline(cursor.getInt(6) == 1);
				mMenuCollectItemBean.setShowPrice(cursor.getInt(7) == 1);

				// Calls getProductPaths once per row, and each call gets and then closes the
				// shared database.
				List picsPath = getProductPaths(productId);
				String path = picsPath.isEmpty() ? null : (String) picsPath.get(0);
				mMenuCollectItemBean.setPicSdcardPath(path);

				goodsItemList.add(mMenuCollectItemBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}

			if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
				mSQLiteDatabase.close();
			}
		}
		return goodsItemList;
	}

	/*
	 * 读取我的收藏商品id列表。
	 */
	public List loadCollectionIds() {
		// Each map has the key productid, with the id as a decimal string such as "42", and the
		// key update_time, with the text as stored.
		List goodsIdList = new ArrayList();
		SQLiteDatabase mSQLiteDatabase = getWritableDatabase();

		Cursor cursor = DatabaseHelper.rawSelect(mSQLiteDatabase,
				"collection", "productid,update_time", null);

		try {
			while (cursor.moveToNext()) {
				Map map = new HashMap();
				map.put("productid", String.valueOf(cursor.getInt(0)));
				map.put("update_time", cursor.getString(1));
				goodsIdList.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}

			if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
				mSQLiteDatabase.close();
			}
		}
		return goodsIdList;
	}

	/*
	 * 每次数据库打开时加1，方便查看是否合理
	 */
	@Override
	public SQLiteDatabase getWritableDatabase() {
		// This is a post-increment, so the first call logs 0. The counter counts calls, not
		// connections, because the superclass returns its cached database while that database is
		// still open.
		DebugLog.logVerbose(TAG, "db is open,count:" + dbIsOpenCount++);
		return super.getWritableDatabase();
	}

	/*
	 * 读取全部的购物车里的商品
	 */
	public List loadShopCart() {
		// Reads positions 1 to 8 of each shopcart row in addToShopCart's put order: productid,
		// title, price, count, content, hasscan, update_time and isonline. The first picture path,
		// or null, becomes the picture.
		List goodsItemList = new ArrayList();
		SQLiteDatabase mSQLiteDatabase = getWritableDatabase();

		Cursor cursor = DatabaseHelper.rawSelect(mSQLiteDatabase, "shopcart",
				"*", null);

		try {
			while (cursor.moveToNext()) {
				ShopCartProduct mShopCartProduct = new ShopCartProduct();

				int productId = cursor.getInt(1);
				mShopCartProduct.setProductId(productId);
				mShopCartProduct.setTitle(cursor.getString(2));
				mShopCartProduct.setPrice(cursor.getString(3));
				mShopCartProduct.setCount(cursor.getInt(4));
				mShopCartProduct.setContent(cursor.getString(5));
				mShopCartProduct.setHasScan(cursor.getString(6));
				mShopCartProduct.setUpdateTime(cursor.getString(7));
				mShopCartProduct.setOnline(cursor.getInt(8) == 1);

				List picsPath = getProductPaths(productId);
				String path = picsPath.isEmpty() ? null : (String) picsPath.get(0);
				mShopCartProduct.setPicPath(path);

				goodsItemList.add(mShopCartProduct);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}

			if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
				mSQLiteDatabase.close();
			}
		}
		return goodsItemList;
	}

	/*
	 * 购物车中商品id列表、update_time。
	 */
	public List loadShopCartIds() {
		// Returns one map per cart row with the keys productid and update_time, both as strings.
		List goodsIdList = new ArrayList();
		SQLiteDatabase mSQLiteDatabase = getWritableDatabase();

		Cursor cursor = DatabaseHelper.rawSelect(mSQLiteDatabase, "shopcart",
				"productid,update_time", null);

		try {
			while (cursor.moveToNext()) {
				Map map = new HashMap();
				map.put("productid", String.valueOf(cursor.getInt(0)));
				map.put("update_time", cursor.getString(1));
				goodsIdList.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
				mSQLiteDatabase.close();
			}
		}

		return goodsIdList;
	}

	/**
	 * 判断是否存在欢迎页面商品列表数据
	 */
	public boolean hasWelcomePages() {
		// Only rows with welcomeid above 1 are queried, which leaves out the row 1 that
		// getWelcomeImagePath reads. The result is true if any returned row has a non-zero id.
		String[] selectionArgs = new String[] { 1 + "" };

		// 数据库连接
		SQLiteDatabase writeOnlyDb = this.getReadableDatabase();
		Cursor cursor = writeOnlyDb.query("welcomepage", null,
				"welcomeid > ?", selectionArgs, null, null, null);

		boolean flag = false;
		try {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				int welcomePageId = cursor.getInt(cursor
						.getColumnIndex("welcomeid"));
				if (welcomePageId != 0) {
					flag = true;
				}
				cursor.moveToNext();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (writeOnlyDb != null) {
				writeOnlyDb.close();
			}
		}

		return flag;
	}

	/**
	 * 读取欢迎页面商品列表。取得欢迎页面商品列表
	 * 
	 * @return List<DownloadItem>
	 */
	public ArrayList loadWelcomePages() {
		// 数据库连接
		SQLiteDatabase writeOnlyDb = this.getReadableDatabase();

		ArrayList listPromotionProduct = new ArrayList();

		Cursor cursor = writeOnlyDb.query("welcomepage", null, null, null,
				null, null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			String welcomePageId = cursor.getString(cursor
					.getColumnIndex("welcomeid"));
			// Row id 1 is left out. Each other row becomes a DownloadItem, with isnew in count,
			// picname in url, imgDate in timestamp, pic_url in path and the local file path in
			// content.
			if (!welcomePageId.equals("1")) {
				DownloadItem mDownloadItem = new DownloadItem();
				mDownloadItem.setTitle(welcomePageId);
				mDownloadItem.setCount(cursor.getInt(cursor
						.getColumnIndex("isnew")));
				mDownloadItem.setUrl(cursor.getString(cursor
						.getColumnIndex("picname")));
				mDownloadItem.setTimestamp(cursor.getLong(cursor
						.getColumnIndex("imgDate")));
				mDownloadItem.setPath(cursor.getString(cursor
						.getColumnIndex("pic_url")));
				mDownloadItem.setContent(cursor.getString(cursor
						.getColumnIndex("pics_sdcard_path")));
				listPromotionProduct.add(mDownloadItem);
			}
			cursor.moveToNext();
		}

		// 返回欢迎页面商品列表
		if (cursor != null) {
			cursor.close();
		}

		// close() shuts the helper's database, which is the same object as writeOnlyDb.
		close();

		return listPromotionProduct;
	}

	/**
	 * 读取欢迎广告图片的SDCard路径
	 * 
	 * @return String
	 */
	public String getWelcomeImagePath() {
		// Returns the last non-null pics_sdcard_path among rows with welcomeid 1, or null when
		// there is none.
		String pics_sdcard_path = null;
		String[] selectionArgs = new String[] { 1 + "" };

		// 数据库连接
		SQLiteDatabase writeOnlyDb = this.getReadableDatabase();
		Cursor cursor = writeOnlyDb.query("welcomepage", null,
				"welcomeid = ?", selectionArgs, null, null, null);

		try {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				if (cursor.getString(cursor
						.getColumnIndex("pics_sdcard_path")) != null) {
					pics_sdcard_path = cursor.getString(cursor
							.getColumnIndex("pics_sdcard_path"));
				}
				cursor.moveToNext();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (writeOnlyDb != null) {
				writeOnlyDb.close();
			}
		}

		return pics_sdcard_path;
	}

	/**
	 * 判断是否存在商品分类
	 */
	public boolean hasProductClasses() {

		// 数据库连接
		SQLiteDatabase writeOnlyDb = this.getReadableDatabase();
		Cursor cursor = writeOnlyDb.query("productclassfirst", null, null,
				null, null, null, null, null);

		// True when any first-level row has a non-zero firstclassid, so a table holding only id 0
		// counts as having no categories.
		boolean flag = false;

		try {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				int firstClassId = cursor.getInt(cursor
						.getColumnIndex("firstclassid"));
				if (firstClassId != 0) {
					flag = true;
				}
				cursor.moveToNext();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (writeOnlyDb != null) {
				writeOnlyDb.close();
			}
		}

		return flag;
	}

	/**
	 * 读取商品分类。取得商品分类列表
	 * 
	 * @return List<ProductItem>
	 */
	public ArrayList loadProductClasses() {
		// 数据库连接
		SQLiteDatabase writeOnlyDb = this.getReadableDatabase();

		ArrayList listProductFistClass = new ArrayList();

		// Categories are sorted by orderBy, highest first.
		Cursor cursor = writeOnlyDb.query("productclassfirst", null, null,
				null, null, null, "orderBy DESC");

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			ProductItem mProductItem = new ProductItem();

			// Mirrors saveProductClasses' mapping: firstclassid goes back into count, title into
			// picUrl and pic_url into name.
			mProductItem.setCount(cursor.getInt(cursor
					.getColumnIndex("firstclassid")));
			mProductItem.setStatus(cursor.getInt(cursor
					.getColumnIndex("haschild")));
			mProductItem.setName(cursor.getString(cursor
					.getColumnIndex("pic_url")));
			mProductItem.setPicUrl(cursor.getString(cursor
					.getColumnIndex("title")));
			mProductItem.setContent(cursor.getString(cursor
					.getColumnIndex("pic_sdcard_path")));
			mProductItem.setRemark(cursor.getString(cursor
					.getColumnIndex("update_time")));

			// Each first-level item gets its children from loadProductSecondClasses, so there is
			// one extra query per category.
			mProductItem.setPics(loadProductSecondClasses(mProductItem
					.getCount()));

			listProductFistClass.add(mProductItem);

			cursor.moveToNext();
		}

		// 返回商品分类列表
		if (cursor != null) {
			cursor.close();
		}

		close();

		return listProductFistClass;
	}

	/**
	 * 判断是否存在商品促销页面商品列表数据
	 */
	public boolean hasProductAds() {

		// 数据库连接
		SQLiteDatabase writeOnlyDb = this.getReadableDatabase();
		Cursor cursor = writeOnlyDb.query("productads", null, null, null, null,
				null, null);

		// Like hasProductClasses, this is true only when some row has a non-zero adid.
		boolean flag = false;

		try {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				int promotionId = cursor.getInt(cursor
						.getColumnIndex("adid"));
				if (promotionId != 0) {
					flag = true;
				}
				cursor.moveToNext();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (writeOnlyDb != null) {
				writeOnlyDb.close();
			}
		}

		return flag;
	}

	/**
	 * 读取商品促销。取得商品促销列表
	 * 
	 * @return List<RecordEntry>
	 */
	public ArrayList loadProductAds() {
		// 数据库连接
		SQLiteDatabase writeOnlyDb = this.getReadableDatabase();
		ArrayList listSalesPromotionProduct = new ArrayList();

		Cursor cursor = writeOnlyDb.query("productads", null, null, null, null,
				null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			// Reverses saveProductAds' mapping field by field, including update_time back into
			// extra.
			RecordEntry mPromotionItem = new RecordEntry();

			mPromotionItem.setCode(cursor.getInt(cursor
					.getColumnIndex("adid")));
			mPromotionItem.setSource(cursor.getString(cursor
					.getColumnIndex("title")));
			mPromotionItem.setName(cursor.getString(cursor
					.getColumnIndex("pic_url")));
			mPromotionItem.setPath(cursor.getString(cursor
					.getColumnIndex("ad_url")));
			mPromotionItem.setLevel(cursor.getInt(cursor
					.getColumnIndex("ad_type")));
			mPromotionItem.setExtra(cursor.getString(cursor
					.getColumnIndex("update_time")));
			mPromotionItem.setTimestamp(cursor.getLong(cursor
					.getColumnIndex("imgDate")));

			listSalesPromotionProduct.add(mPromotionItem);

			cursor.moveToNext();
		}

		// 返回商品促销列表
		if (cursor != null) {
			cursor.close();
		}

		close();

		return listSalesPromotionProduct;
	}

	/**
	 * 判断是否存在会员卡
	 */
	public boolean hasMembershipCards() {
		// 数据库连接
		SQLiteDatabase writeOnlyDb = this.getReadableDatabase();

		boolean flag = false;

		Cursor cursor = writeOnlyDb.query("membershipcard", null, null, null,
				null, null, null);

		// Any row at all counts here, unlike the other has* methods, which ignore zero ids.
		int memberShipCount = cursor.getCount();

		if (memberShipCount > 0)
			flag = true;

		if (cursor != null) {
			cursor.close();
		}

		if (writeOnlyDb != null) {
			writeOnlyDb.close();
		}

		return flag;
	}

	/**
	 * 读取会员卡。取得会员卡列表
	 * 
	 * @return List<CartProduct>
	 */
	public ArrayList loadMembershipCards() {
		// 数据库连接
		SQLiteDatabase writeOnlyDb = this.getReadableDatabase();

		ArrayList listMembershipCard = new ArrayList();

		Cursor cursor = writeOnlyDb.query("membershipcard", null, null, null,
				null, null, null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			// productId receives cardLevel as text, subtitle the local picture path, summary the
			// content and quantity the topLevel value. imgDate goes into updateTime.
			CartProduct mCartProduct = new CartProduct();

			// cardLevel, title, img_url, "pic_sdcard_path", imgDate
			mCartProduct.setProductId(String.valueOf(cursor
					.getInt(cursor.getColumnIndex("cardLevel"))));
			mCartProduct.setProductName(cursor.getString(cursor
					.getColumnIndex("title")));
			mCartProduct.setImageUrl(cursor.getString(cursor
					.getColumnIndex("img_url")));
			mCartProduct.setUpdateTime(cursor.getLong(cursor
					.getColumnIndex("imgDate")));
			mCartProduct.setSubtitle(cursor.getString(cursor
					.getColumnIndex("pic_sdcard_path")));
			mCartProduct.setSummary(cursor.getString(cursor
					.getColumnIndex("content")));
			mCartProduct.setQuantity(cursor.getInt(cursor
					.getColumnIndex("topLevel")));

			listMembershipCard.add(mCartProduct);

			cursor.moveToNext();
		}

		// 返回会员卡列表
		if (cursor != null) {
			cursor.close();
		}

		close();

		return listMembershipCard;
	}

	// 数据库文件由assets中复制而来，无需建表
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	/**
	 * The helper is built with version 1, so this runs only when an existing file reports an older
	 * version. It changes nothing, and the copied file's tables stay as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
