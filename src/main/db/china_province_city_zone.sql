-- Contents of src/main/assets/china_province_city_zone.db, the region database that
-- CityDatabaseHelper copies from assets and the add-address pickers read:
--   provinces:  select ProSort, ProName from T_Province            (rowid order)
--   cities:     select CitySort, CityName from T_City where ProID='<ProSort>'
--   districts:  select ZoneID, ZoneName from T_Zone where CityID='<CitySort>'
-- so T_City.ProID holds the province's ProSort and T_Zone.CityID the city's CitySort. The keys
-- are INTEGER columns: the quoted ids in the queries compare as numbers.
-- A small real set: two municipalities and two provinces, with some of their cities and districts.
-- Build: sqlite3 src/main/assets/china_province_city_zone.db < src/main/db/china_province_city_zone.sql
-- user_version 1 = the version CityDatabaseHelper passes to SQLiteOpenHelper.

CREATE TABLE T_Province (
	ProSort INTEGER PRIMARY KEY,
	ProName TEXT NOT NULL
);

CREATE TABLE T_City (
	CitySort INTEGER PRIMARY KEY,
	CityName TEXT NOT NULL,
	ProID INTEGER NOT NULL
);

CREATE TABLE T_Zone (
	ZoneID INTEGER PRIMARY KEY,
	ZoneName TEXT NOT NULL,
	CityID INTEGER NOT NULL
);

INSERT INTO T_Province (ProSort, ProName) VALUES
	(1, '北京市'),
	(2, '天津市'),
	(3, '河北省'),
	(4, '广东省');

INSERT INTO T_City (CitySort, CityName, ProID) VALUES
	(1, '北京市', 1),
	(2, '天津市', 2),
	(3, '石家庄市', 3),
	(4, '唐山市', 3),
	(5, '保定市', 3),
	(6, '廊坊市', 3),
	(7, '广州市', 4),
	(8, '深圳市', 4),
	(9, '珠海市', 4);

INSERT INTO T_Zone (ZoneID, ZoneName, CityID) VALUES
	(1, '东城区', 1),
	(2, '西城区', 1),
	(3, '朝阳区', 1),
	(4, '丰台区', 1),
	(5, '海淀区', 1),
	(6, '和平区', 2),
	(7, '河东区', 2),
	(8, '河西区', 2),
	(9, '南开区', 2),
	(10, '河北区', 2),
	(11, '红桥区', 2),
	(12, '滨海新区', 2),
	(13, '长安区', 3),
	(14, '桥西区', 3),
	(15, '新华区', 3),
	(16, '裕华区', 3),
	(17, '路南区', 4),
	(18, '路北区', 4),
	(19, '丰南区', 4),
	(20, '竞秀区', 5),
	(21, '莲池区', 5),
	(22, '满城区', 5),
	(23, '安次区', 6),
	(24, '广阳区', 6),
	(25, '三河市', 6),
	(26, '越秀区', 7),
	(27, '海珠区', 7),
	(28, '天河区', 7),
	(29, '白云区', 7),
	(30, '罗湖区', 8),
	(31, '福田区', 8),
	(32, '南山区', 8),
	(33, '宝安区', 8),
	(34, '香洲区', 9),
	(35, '斗门区', 9),
	(36, '金湾区', 9);

PRAGMA user_version = 1;
