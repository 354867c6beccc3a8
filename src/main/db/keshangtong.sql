-- Schema of src/main/assets/keshangtong.db, the shop database that ShopDatabaseHelper copies
-- from assets on first start (and after a version change). All tables start empty: they are
-- filled from the shop server and from user actions.
-- Column order matters where the helper inserts with "insert into T values(...)" or reads with
-- cursor.getX(position): userinfo, userextrainfo, bindqqweiboinfo, bindsinaweiboinfo, shopcart,
-- collection, productdetail, idtopaths. Every table has _id first (hasRecord selects _id).
-- Build: sqlite3 src/main/assets/keshangtong.db < src/main/db/keshangtong.sql
-- user_version 1 = the version ShopDatabaseHelper passes to SQLiteOpenHelper, so neither
-- onCreate nor onUpgrade runs on the copied file.

-- Local copy of the logged-in user (saveUserInfo by name, loadUserInfo by position 1-20).
CREATE TABLE userinfo (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	userid TEXT,
	useremail TEXT,
	userpassword TEXT,
	integral INTEGER,
	phonenumber TEXT,
	bindwoo INTEGER,
	woousername TEXT,
	woopassword TEXT,
	woointegral INTEGER,
	nickname TEXT,
	sex TEXT,
	birthday TEXT,
	profession TEXT,
	marriage TEXT,
	education TEXT,
	hobby TEXT,
	city TEXT,
	signature TEXT,
	bindsinaweibo INTEGER,
	bindqqweibo INTEGER
);

-- Per-user counters and card (saveUserExtraInfo inserts
-- values(null,'<uid>','no',0,0,<integral>,0,0,0,0); loadUserExtraInfo reads positions 3-9).
-- Column 2 holds the 'no' marker the insert writes and nothing reads.
CREATE TABLE userextrainfo (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	userid TEXT,
	marker TEXT,
	notcompletebook INTEGER,
	notcompletegift INTEGER,
	intergral INTEGER,
	reserve_count INTEGER,
	cardLevel INTEGER,
	cardNumber TEXT,
	oldcardNumber TEXT
);

-- QQ Weibo credentials (saveQqWeiboInfo inserts positionally, loadQqWeiboInfo reads 3-8).
CREATE TABLE bindqqweiboinfo (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	userid TEXT,
	useremail TEXT,
	openid TEXT,
	nonce TEXT,
	signaturemethod TEXT,
	token TEXT,
	verifier TEXT,
	timestamp TEXT
);

-- Sina Weibo credentials (saveSinaWeiboInfo inserts positionally, loadSinaWeiboInfo by name).
CREATE TABLE bindsinaweiboinfo (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	userid TEXT,
	useremail TEXT,
	sinatoken TEXT,
	sinaexprisein TEXT
);

-- Shopping cart (addToShopCart by name, loadShopCart by position 1-8).
CREATE TABLE shopcart (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	productid INTEGER,
	title TEXT,
	price TEXT,
	count INTEGER,
	content TEXT,
	hasscan TEXT,
	update_time TEXT,
	isonline INTEGER
);

-- Favourites, at most 10 (addToCollection by name, loadCollection by position 1-7).
CREATE TABLE collection (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	productid INTEGER,
	title TEXT,
	price TEXT,
	content TEXT,
	update_time TEXT,
	isonline INTEGER,
	showprice INTEGER
);

-- Cached product details (saveProductDetail by name, loadProductDetail by position 2-8).
CREATE TABLE productdetail (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	productid INTEGER,
	name TEXT,
	current_price TEXT,
	org_price TEXT,
	content TEXT,
	update_time TEXT,
	showprice INTEGER,
	show_origin_price INTEGER
);

-- Downloaded product pictures (updateProductPaths inserts values(null,id,path,url,time)).
CREATE TABLE idtopaths (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	productid INTEGER,
	sdcardpath TEXT,
	picurl TEXT,
	updatetime INTEGER
);

-- Product categories, first level (saveProductClasses / loadProductClasses, by name).
CREATE TABLE productclassfirst (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	firstclassid INTEGER,
	secondclassid TEXT,
	haschild INTEGER,
	title TEXT,
	pic_url TEXT,
	pic_bytes BLOB,
	pic_sdcard_path TEXT,
	update_time TEXT,
	imgDate INTEGER,
	orderBy INTEGER
);

-- Product categories, second level (loadProductSecondClasses: firstclassid = ?).
CREATE TABLE productclasssecond (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	firstclassid INTEGER,
	secondclassid INTEGER,
	title TEXT,
	pic_url TEXT,
	pic_bytes BLOB,
	update_time TEXT,
	orderBy INTEGER
);

-- Shop front advertisements (saveProductAds / loadProductAds, by name).
CREATE TABLE productads (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	adid INTEGER,
	title TEXT,
	pic_url TEXT,
	ad_url TEXT,
	ad_type INTEGER,
	update_time TEXT,
	imgDate INTEGER
);

-- Splash (welcomeid 1) and welcome pager pictures (welcomeid > 1), by name.
CREATE TABLE welcomepage (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	welcomeid INTEGER,
	isnew INTEGER,
	picname TEXT,
	imgDate INTEGER,
	pic_url TEXT,
	pics_sdcard_path TEXT
);

-- Membership card levels (saveMembershipCards / saveMembershipCard / loadMembershipCard(s)).
CREATE TABLE membershipcard (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	cardLevel INTEGER,
	title TEXT,
	img_url TEXT,
	pic_sdcard_path TEXT,
	imgDate INTEGER,
	content TEXT,
	topLevel INTEGER
);

PRAGMA user_version = 1;
