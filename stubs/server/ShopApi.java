// Stand-in for the shop's back-end: the state and the JSON endpoints the app calls (JDK only).
package server;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * One shop's state: users, codes, points, contacts, orders, reservations, gift orders, feedback,
 * push read marks and devices, seeded from shop-data.txt. Every reply is
 * {"code":100,"message":...,"data":...} (other codes on failure) with data never null.
 */
final class ShopApi {

	static final int PAGE = 8;

	private final ShopData data;
	private final Random random = new Random();
	private final Map<String, User> users = new LinkedHashMap<String, User>();
	private final Map<String, Woo> woos = new LinkedHashMap<String, Woo>();
	private final Map<String, Integer> giftStock = new HashMap<String, Integer>();
	private final Map<String, String> codes = new HashMap<String, String>();
	private final List<Order> orders = new ArrayList<Order>();
	private final List<Reservation> reservations = new ArrayList<Reservation>();
	private final List<GiftOrder> giftOrders = new ArrayList<GiftOrder>();
	private final List<Map<String, String>> suggestions = new ArrayList<Map<String, String>>();
	private final Map<String, String> devices = new LinkedHashMap<String, String>();
	private final Map<String, Set<String>> readMessages = new HashMap<String, Set<String>>();
	private int nextUid = 10001, nextId = 1;

	static final class User {
		String uid, username, password, phone = "", nickname = "", sex = "1", birthday = "", profession = "", marriage = "",
				education = "", city = "", hobby = "", signature = "", cardNumber = "", oldCardNumber = "", woo, lastAttend,
				pendingPhone;
		int points, accumulated, cardLevel = 1, changeCount;
		boolean mayReset;
		final List<Map<String, Object>> history = new ArrayList<Map<String, Object>>();
		final List<Map<String, String>> contacts = new ArrayList<Map<String, String>>();
		final List<Map<String, String>> addresses = new ArrayList<Map<String, String>>();
	}

	static final class Woo {
		String account, password, boundUid;
		int points;
	}

	static final class Order {
		String id, uid, remark, branchId, phone, contactName, sendAddress, sendTime, date, time, contactId, addressId,
				refundReason, refundContact;
		int status, payment, consumeType;
		BigDecimal price = BigDecimal.ZERO;
		final List<String[]> goods = new ArrayList<String[]>(); // {productId, count}
	}

	static final class Reservation {
		String id, uid, personNumber, date, time, weekday, status = "1", branchId, name, phone, remark, revert = "",
				relateOrderId = "";
		Date when;
	}

	static final class GiftOrder {
		String orderNumber, uid, giftId, giftType, count, typeOfSend, name, phone, address, remark, orderDate, branchId,
				verify;
		int totalScore, state = 1;
	}

	ShopApi(ShopData data) {
		this.data = data;
		for (Map<String, String> w : data.all("woo")) {
			Woo woo = new Woo();
			woo.account = w.get("account");
			woo.password = md5(w.get("password"));
			woo.points = num(w.get("points"), 0);
			woos.put(woo.account, woo);
		}
		for (Map<String, String> u : data.all("user")) {
			User user = newUser(u.get("uid"), u.get("username"), md5(u.get("password")));
			user.phone = str(u.get("phone"));
			user.nickname = str(u.get("nickname"));
			user.sex = str(u.get("sex"));
			user.birthday = str(u.get("birthday"));
			user.profession = str(u.get("profession"));
			user.marriage = str(u.get("marriage"));
			user.education = str(u.get("education"));
			user.city = str(u.get("city"));
			user.hobby = str(u.get("hobby"));
			user.signature = str(u.get("signature"));
			user.cardLevel = num(u.get("cardLevel"), 1);
			user.cardNumber = cardNumber(user);
			addPoints(user, num(u.get("points"), 0), "初始积分", true);
			user.accumulated = num(u.get("accumulated"), user.points);
		}
		for (Map<String, String> g : data.all("gift")) {
			giftStock.put(g.get("id"), num(g.get("stock"), 0));
		}
		for (Map<String, String> r : data.all("giftorder")) {
			GiftOrder o = new GiftOrder();
			o.orderNumber = r.get("orderNumber");
			o.uid = r.get("uid");
			o.giftId = r.get("gift");
			o.giftType = find("gift", "id", o.giftId).get("type");
			o.count = str(r.get("count"));
			o.typeOfSend = find("gift", "id", o.giftId).get("send");
			o.name = str(r.get("name"));
			o.phone = str(r.get("phone"));
			o.address = str(r.get("address"));
			o.remark = str(r.get("remark"));
			o.branchId = str(r.get("branch"));
			o.orderDate = str(r.get("date"));
			o.totalScore = num(find("gift", "id", o.giftId).get("integral"), 0) * num(o.count, 1);
			o.verify = str(r.get("verify"));
			o.state = num(r.get("state"), 1);
			giftOrders.add(o);
		}
		for (Map<String, String> s : data.all("suggestion")) {
			Map<String, String> copy = new LinkedHashMap<String, String>(s);
			copy.put("suggestionID", String.valueOf(nextId++));
			suggestions.add(copy);
		}
	}

	// ---------------------------------------------------------------- helpers

	static String str(String s) {
		return s == null ? "" : s;
	}

	static int num(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return def;
		}
	}

	static String md5(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(Charset.forName("UTF-8")));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static String now(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	static final String DEFAULT_UPDATE = "2024-05-01 00:00:00";

	/** A record's "update" time, or the default one. */
	static String upd(Map<String, String> record) {
		return record.get("update") != null ? record.get("update") : DEFAULT_UPDATE;
	}

	static long millis(String date) {
		String d = date != null ? date : DEFAULT_UPDATE;
		try {
			return new SimpleDateFormat(d.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(d).getTime();
		} catch (Exception e) {
			return 0L;
		}
	}

	static Map<String, Object> reply(int code, String message, Object data) {
		return Json.obj("code", code, "message", message, "data", data);
	}

	static Map<String, Object> ok(String message, Object data) {
		return reply(100, message, data);
	}

	static Map<String, Object> fail(String message, Object data) {
		return reply(101, message, data);
	}

	static <T> List<T> page(List<T> all, String page) {
		int p = Math.max(1, num(page, 1));
		int from = Math.min(all.size(), (p - 1) * PAGE);
		return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + PAGE)));
	}

	static boolean given(String id) {
		return id != null && id.length() > 0 && !"-1".equals(id) && !"null".equals(id);
	}

	private Map<String, String> find(String kind, String key, String value) {
		for (Map<String, String> r : data.all(kind)) {
			if (r.get(key) != null && r.get(key).equals(value)) {
				return r;
			}
		}
		return null;
	}

	private User newUser(String uid, String username, String passwordMd5) {
		User user = new User();
		user.uid = uid != null ? uid : String.valueOf(nextUid);
		nextUid = Math.max(nextUid, num(user.uid, 0) + 1);
		user.username = username;
		user.password = passwordMd5;
		user.cardNumber = cardNumber(user);
		users.put(user.uid, user);
		return user;
	}

	private String cardNumber(User u) {
		return String.format("8866%06d%02d", num(u.uid, 0), u.cardLevel);
	}

	/** The user named by uid (or, as feedback sends it, by user name). */
	private User user(String uidOrName) {
		if (uidOrName == null) {
			return null;
		}
		User u = users.get(uidOrName);
		if (u != null) {
			return u;
		}
		for (User x : users.values()) {
			if (uidOrName.equalsIgnoreCase(x.username) || uidOrName.equals(x.phone) && x.phone.length() > 0) {
				return x;
			}
		}
		return null;
	}

	/** Records a change of the user's points; earned ones (not swapped in) also count toward the card level. */
	private void addPoints(User u, int delta, String reason, boolean earned) {
		u.history.add(Json.obj("date", now("yyyy-MM-dd HH:mm"), "reason", reason, "score", delta, "allScore", u.points));
		u.points += delta;
		if (earned && delta > 0) {
			u.accumulated += delta;
		}
	}

	private String issueCode(String... keys) {
		String code = String.format("%06d", random.nextInt(1000000));
		for (String k : keys) {
			if (k != null && k.length() > 0) {
				codes.put(k, code);
			}
		}
		System.out.println("[shop] 验证码 " + code + " -> " + Arrays.toString(keys));
		return code;
	}

	private boolean checkCode(String code, String... keys) {
		if (code == null || code.length() == 0) {
			return false;
		}
		for (String k : keys) {
			if (k != null && code.equals(codes.get(k))) {
				for (String k2 : keys) {
					if (k2 != null) {
						codes.remove(k2);
					}
				}
				return true;
			}
		}
		return false;
	}

	synchronized String lastCode(String key) {
		return codes.get(key);
	}

	private static List<Object> pics(String prefix, String id, String count, String date) {
		List<Object> l = new ArrayList<Object>();
		for (int i = 1; i <= Math.max(1, num(count, 1)); i++) {
			l.add(Json.obj("img", prefix + id + "_" + i + ".png", "imgDate", millis(date)));
		}
		return l;
	}

	// ---------------------------------------------------------------- pages

	String page(String name) {
		Map<String, String> p = find("page", "name", name);
		String title = p != null ? str(p.get("title"))
				: name.replaceAll("\\.html?$", "").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		String body = p != null ? str(p.get("body")) : data.one("shop").get("name") + "：" + title;
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
				+ "</h1><p>" + body.replace("\n", "<br>") + "</p></body></html>";
	}

	String downloadPage(String shopid) {
		return page("download").replace("<p>", "<p>店铺 " + str(shopid) + " 的客户端下载页（演示）。");
	}

	// ---------------------------------------------------------------- dispatch

	synchronized Object handle(String name, Map<String, String> p) {
		if ("userLogin".equals(name)) return userLogin(p);
		if ("userReg".equals(name)) return userReg(p);
		if ("passwordModify".equals(name)) return passwordModify(p);
		if ("findMyPasswordOne".equals(name)) return findMyPasswordOne(p);
		if ("findMyPasswordTwo".equals(name)) return findMyPasswordTwo(p);
		if ("findMyPasswordThree".equals(name)) return findMyPasswordThree(p);
		if ("bindPhoneOne".equals(name)) return bindPhoneOne(p);
		if ("bindPhoneTwo".equals(name)) return bindPhoneTwo(p);
		if ("getUserBindInfo".equals(name)) return getUserBindInfo(p);
		if ("BindAccount".equals(name)) return bindAccount(p);
		if ("creditsWooInfo".equals(name)) return creditsWooInfo(p);
		if ("creditsSwap".equals(name)) return creditsSwap(p);
		if ("creditsDetail".equals(name)) return creditsDetail(p);
		if ("getUserCountInfo".equals(name)) return getUserCountInfo(p);
		if ("everydayAttendance".equals(name)) return everydayAttendance(p);
		if ("myProfileModify".equals(name)) return myProfileModify(p);
		if ("token".equals(name)) return token(p);
		if ("get400".equals(name)) return get400();
		if ("newCheckUpdate".equals(name)) return newCheckUpdate();
		if ("qrc".equals(name)) return qrc();
		if ("shopInfo".equals(name)) return shopInfo();
		if ("StartPic".equals(name)) return startPic();
		if ("ShopIndexAd".equals(name)) return shopIndexAd();
		if ("goodsTypeByshop_GetImp".equals(name)) return goodsTypes();
		if ("goodsListByType_GetImp".equals(name)) return goodsList(p);
		if ("goodsDetailByID_GetImp".equals(name)) return goodsDetail(p);
		if ("goodsSync".equals(name)) return goodsSync(p);
		if ("BranchInfo".equals(name)) return branchInfo();
		if ("ShopNews".equals(name)) return shopNews();
		if ("Activity".equals(name)) return activity(p);
		if ("ActivityInfo".equals(name)) return activityInfo(p);
		if ("UserCard".equals(name)) return userCard();
		if ("myCard".equals(name)) return myCard(p);
		if ("cardUp".equals(name)) return cardUp(p);
		if ("getImpGiftsTypeListByShop".equals(name)) return giftTypes();
		if ("giftsList_GetImp".equals(name)) return giftsList(p);
		if ("giftDetailByID_GetImp".equals(name)) return giftDetail(p);
		if ("getGiftSearchResult".equals(name)) return giftSearch(p);
		if ("addImpGiftsOrder".equals(name)) return addGiftOrder(p);
		if ("shopGiftExchangeRecords".equals(name)) return giftRecords(p);
		if ("myOrderList".equals(name)) return myOrderList(p);
		if ("getOrderInfo".equals(name)) return getOrderInfo(p);
		if ("createOrder".equals(name)) return createOrder(p);
		if ("cancelOrder".equals(name)) return cancelOrder(p);
		if ("createRefund".equals(name)) return createRefund(p);
		if ("getContactAndAddress".equals(name)) return getContactAndAddress(p);
		if ("addAddress".equals(name)) return addAddress(p);
		if ("addContact".equals(name)) return addContact(p);
		if ("syncContactAddress".equals(name)) return syncContactAddress(p);
		if ("orderBeforeVerify".equals(name)) return orderBeforeVerify(p);
		if ("fastReserve".equals(name)) return fastReserve(p);
		if ("getMyReserve".equals(name)) return getMyReserve(p);
		if ("reserveDetail".equals(name)) return reserveDetail(p);
		if ("cancelReserve".equals(name)) return cancelReserve(p);
		if ("feedback".equals(name)) return feedback(p);
		if ("myMessage".equals(name)) return myMessage(p);
		if ("getSystemMsgListByShopid".equals(name)) return systemMessages(p);
		if ("setSystemToRead".equals(name)) return setSystemToRead(p);
		if (PAY_ENDPOINT.equals(name)) return pay(p);
		if ("alipayNotify".equals(name)) return alipayNotify(p);
		return null;
	}

	// ---------------------------------------------------------------- account

	private Map<String, Object> userJson(User u) {
		Map<String, Object> m = Json.obj("uid", u.uid, "integralCount", u.points, "userphone", u.phone);
		Woo woo = u.woo == null ? null : woos.get(u.woo);
		m.put("isbindingwoo", woo != null ? 1 : 0);
		if (woo != null) {
			m.put("wooname", woo.account);
			m.put("woopassword", woo.password);
			m.put("woonumber", woo.points);
		}
		m.put("nickname", u.nickname);
		m.put("sex", u.sex);
		m.put("birthday", u.birthday);
		m.put("profession", u.profession);
		m.put("marriage", u.marriage);
		m.put("education", u.education);
		m.put("city", u.city);
		List<Object> hobby = new ArrayList<Object>();
		for (String h : u.hobby.split(",")) {
			if (h.trim().length() > 0) {
				hobby.add(h.trim());
			}
		}
		m.put("hobby", hobby);
		m.put("signature", u.signature);
		return m;
	}

	private Object userLogin(Map<String, String> p) {
		User u = user(p.get("username"));
		if (u == null) {
			return fail("用户名不存在", Json.obj());
		}
		if (!u.password.equalsIgnoreCase(str(p.get("password")))) {
			return fail("密码错误", Json.obj());
		}
		return ok("登录成功", userJson(u));
	}

	private Object userReg(Map<String, String> p) {
		String name = str(p.get("username")).trim();
		String pwd = str(p.get("password"));
		if (name.length() == 0 || pwd.length() == 0) {
			return fail("用户名和密码不能为空", Json.obj());
		}
		if (user(name) != null) {
			return fail("该用户名已被注册", Json.obj());
		}
		User u = newUser(null, name, pwd);
		if (name.matches("1\\d{10}")) {
			u.phone = name;
		}
		addPoints(u, num(data.one("shop").get("regPoints"), 0), "注册赠送", true);
		return ok("注册成功", Json.obj("uid", num(u.uid, 0), "integralCount", u.points));
	}

	private Object passwordModify(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null) {
			return fail("用户不存在", Json.obj());
		}
		if (!u.password.equalsIgnoreCase(str(p.get("oldPassword")))) {
			return fail("原密码错误", Json.obj());
		}
		u.password = str(p.get("newPassword"));
		return ok("密码修改成功", Json.obj());
	}

	private Object findMyPasswordOne(Map<String, String> p) {
		String number = str(p.get("number")).trim();
		User u = user(number);
		if (u == null) {
			return fail("1".equals(p.get("type")) ? "该手机号没有绑定账户" : "该邮箱没有注册", Json.obj());
		}
		issueCode(number, u.uid);
		return ok("验证码已发送至" + number, Json.obj("uid", u.uid));
	}

	private Object findMyPasswordTwo(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null || !checkCode(p.get("keywords"), u.uid)) {
			return fail("验证码错误", Json.obj());
		}
		u.mayReset = true;
		return ok("验证成功", Json.obj());
	}

	private Object findMyPasswordThree(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null || !u.mayReset) {
			return fail("请先验证身份", Json.obj());
		}
		String pwd = str(p.get("newPassword"));
		if (pwd.length() == 0) {
			return fail("新密码不能为空", Json.obj());
		}
		u.password = pwd;
		u.mayReset = false;
		return ok("密码重置成功", Json.obj());
	}

	private Object bindPhoneOne(Map<String, String> p) {
		User u = user(p.get("uid"));
		String number = str(p.get("number")).trim();
		if (u == null) {
			return fail("用户不存在", Json.obj());
		}
		if (!number.matches("1\\d{10}")) {
			return fail("手机号码格式不正确", Json.obj());
		}
		for (User x : users.values()) {
			if (x != u && number.equals(x.phone)) {
				return fail("该手机号已绑定其他账户", Json.obj());
			}
		}
		u.pendingPhone = number;
		issueCode(number, u.uid);
		return ok("验证码已发送至" + number, Json.obj());
	}

	private Object bindPhoneTwo(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null || u.pendingPhone == null || !checkCode(p.get("keywords"), u.uid, u.pendingPhone)) {
			return fail("验证码错误", Json.obj());
		}
		u.phone = u.pendingPhone;
		u.pendingPhone = null;
		return ok("手机绑定成功", Json.obj());
	}

	private Object myProfileModify(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null) {
			return fail("用户不存在", Json.obj());
		}
		if (p.containsKey("nickname")) u.nickname = p.get("nickname");
		if (p.containsKey("sex")) u.sex = p.get("sex");
		if (p.containsKey("birthday")) u.birthday = p.get("birthday");
		if (p.containsKey("city")) u.city = p.get("city");
		if (p.containsKey("profession")) u.profession = p.get("profession");
		if (p.containsKey("marriage")) u.marriage = p.get("marriage");
		if (p.containsKey("education")) u.education = p.get("education");
		if (p.containsKey("hobby")) u.hobby = p.get("hobby");
		if (p.containsKey("signature")) u.signature = p.get("signature");
		return ok("资料修改成功", Json.obj());
	}

	private Object getUserCountInfo(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null) {
			return fail("用户不存在", Json.obj());
		}
		int reserves = 0, open = 0, gifts = 0;
		for (Reservation r : reservations) {
			if (r.uid.equals(u.uid) && ("1".equals(status(r)) || "2".equals(status(r)))) {
				reserves++;
			}
		}
		for (Order o : orders) {
			if (o.uid.equals(u.uid) && (o.status == 1 || o.status == 2)) {
				open++;
			}
		}
		for (GiftOrder g : giftOrders) {
			if (g.uid.equals(u.uid) && !giftFinished(g)) {
				gifts++;
			}
		}
		return ok("", Json.obj("credits", u.points, "myReserve", reserves, "untreatedOrder", open, "exchangeGift", gifts));
	}

	private Object everydayAttendance(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null) {
			return fail("用户不存在", Json.obj());
		}
		String today = now("yyyy-MM-dd");
		if (today.equals(u.lastAttend)) {
			return fail("今天已经签到过了，明天再来吧", Json.obj());
		}
		u.lastAttend = today;
		int bonus = num(data.one("shop").get("attendPoints"), 5);
		addPoints(u, bonus, "每日签到", true);
		return ok("签到成功，获得" + bonus + "积分", Json.obj("integralCount", u.points));
	}

	private Object creditsDetail(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null) {
			return fail("用户不存在", Json.arr());
		}
		return ok("", new ArrayList<Object>(u.history));
	}

	private Object token(Map<String, String> p) {
		String token = str(p.get("token"));
		if (token.length() == 0) {
			return fail("缺少设备号", Json.obj());
		}
		devices.put(token, str(p.get("sys_type")));
		return ok("", Json.obj("device_id", token));
	}

	// ---------------------------------------------------------------- woo points

	private int rate(String key, int def) {
		return Math.max(1, num(data.one("shop").get(key), def));
	}

	private Map<String, Object> creditsJson(User u) {
		int pc = rate("p_credits", 100), pw = rate("p_woo", 10);
		Woo woo = u == null || u.woo == null ? null : woos.get(u.woo);
		long credits = u == null ? 0 : u.points, wooPoints = woo == null ? 0 : woo.points;
		return Json.obj("woo_account", woo == null ? "" : woo.account, "woo", wooPoints,
				"woo2credits", (long) (wooPoints * pc / (double) pw * 0.9), "p_woo", pw, "p_credits", pc, "credits", credits,
				"change_count", u == null ? 0 : u.changeCount, "credits2woo", credits * pw / pc);
	}

	private Object getUserBindInfo(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null) {
			return fail("用户不存在", creditsJson(null));
		}
		if (u.woo == null) {
			return fail("尚未绑定哇点账户", creditsJson(u));
		}
		return ok("已绑定哇点账户" + u.woo, creditsJson(u));
	}

	private Object creditsWooInfo(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null && given(p.get("uid"))) {
			return fail("用户不存在", creditsJson(null));
		}
		if (u != null && u.woo == null) {
			return fail("尚未绑定哇点账户", creditsJson(u));
		}
		return ok("", creditsJson(u));
	}

	private Object bindAccount(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null) {
			return fail("用户不存在", Json.arr());
		}
		Woo woo = woos.get(str(p.get("woo_account")).trim());
		if (woo == null || !woo.password.equalsIgnoreCase(str(p.get("woo_password")))) {
			return fail("哇点账户或密码错误", Json.arr());
		}
		if (u.uid.equals(woo.boundUid)) {
			return ok("该哇点账户已与您绑定", Json.obj("change_count", u.changeCount));
		}
		User other = woo.boundUid == null ? null : users.get(woo.boundUid);
		if (!"1".equals(p.get("flag")) && (other != null || u.woo != null)) {
			List<Object> bindings = new ArrayList<Object>();
			if (other != null) {
				bindings.add(binding(other));
			}
			if (u.woo != null) {
				bindings.add(binding(u));
			}
			return reply(102, other != null ? "该哇点账户已绑定其他会员，确定要改为绑定到当前会员吗？" : "您已绑定哇点账户" + u.woo + "，确定要改绑吗？",
					bindings);
		}
		if (other != null) {
			other.woo = null;
		}
		if (u.woo != null && woos.get(u.woo) != null) {
			woos.get(u.woo).boundUid = null;
		}
		u.woo = woo.account;
		woo.boundUid = u.uid;
		u.changeCount++;
		return ok("绑定成功", Json.obj("change_count", u.changeCount));
	}

	private Map<String, Object> binding(User u) {
		return Json.obj("id", u.uid, "uid", u.uid, "shopid", "1", "kst_account", u.username, "woo_account", u.woo,
				"change_count", u.changeCount, "bind_status", "1");
	}

	private Object creditsSwap(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null) {
			return fail("用户不存在", Json.obj());
		}
		Woo woo = u.woo == null ? null : woos.get(u.woo);
		if (woo == null) {
			return fail("请先绑定哇点账户", Json.obj());
		}
		int amount = num(p.get("swapval"), 0);
		int pc = rate("p_credits", 100), pw = rate("p_woo", 10);
		if (amount <= 0) {
			return fail("请输入正确的数量", Json.obj());
		}
		if ("11".equals(p.get("type"))) {
			int gain = amount * pw / pc;
			if (amount > u.points) {
				return fail("积分不足", Json.obj());
			}
			if (gain <= 0) {
				return fail("每" + pc + "积分才能兑换" + pw + "个哇点", Json.obj());
			}
			addPoints(u, -amount, "兑换哇点", false);
			woo.points += gain;
			return ok("兑换成功，" + amount + "积分兑换了" + gain + "个哇点", Json.obj("credits", u.points, "woo", woo.points));
		} else if ("10".equals(p.get("type"))) {
			int gain = (int) (amount * pc / (double) pw * 0.9);
			if (amount > woo.points) {
				return fail("哇点不足", Json.obj());
			}
			if (gain <= 0) {
				return fail("兑换数量太少", Json.obj());
			}
			woo.points -= amount;
			addPoints(u, gain, "哇点兑换积分", false);
			return ok("兑换成功，" + amount + "个哇点兑换了" + gain + "积分", Json.obj("credits", u.points, "woo", woo.points));
		}
		return fail("兑换类型错误", Json.obj());
	}

	// ---------------------------------------------------------------- shop config

	private Object get400() {
		String hotline = str(data.one("shop").get("hotline"));
		return ok("", Json.obj(HOTLINE_KEY, hotline));
	}

	private Object newCheckUpdate() {
		Map<String, Object> d = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, String> e : data.one("version").entrySet()) {
			String k = e.getKey();
			if (k.startsWith("can_") || k.startsWith("support_")) {
				d.put(k, num(e.getValue(), 0));
			} else if ("forceUpdate".equals(k)) {
				d.put(k, Boolean.valueOf(e.getValue()));
			} else {
				d.put(k, e.getValue());
			}
		}
		return ok("", d);
	}

	private Object qrc() {
		Map<String, String> s = data.one("shop");
		return ok("", Json.obj("title", str(s.get("qrcTitle")), "qrcpic", str(s.get("qrcpic"))));
	}

	private Object shopInfo() {
		Map<String, String> s = data.one("shop");
		return ok("", Json.obj("shopImage", str(s.get("image")), "shopInformation", str(s.get("info"))));
	}

	private Object startPic() {
		Map<String, String> w = data.one("welcome");
		List<Object> pages = new ArrayList<Object>();
		for (String img : str(w.get("pages")).split(",")) {
			if (img.trim().length() > 0) {
				pages.add(Json.obj("img", img.trim(), "imgDate", millis(w.get("update"))));
			}
		}
		return ok("", Json.obj("startpage", Json.obj("img", str(w.get("startpage")), "imgDate", millis(w.get("update"))),
				"image", pages));
	}

	private Object shopIndexAd() {
		List<Object> l = new ArrayList<Object>();
		for (Map<String, String> a : data.all("ad")) {
			l.add(Json.obj("isNew", 0, "advertisingID", num(a.get("id"), 0), "title", str(a.get("title")), "image",
					Json.obj("img", str(a.get("img")), "imgDate", millis(a.get("update"))), "updateDate",
					upd(a), "type", num(a.get("type"), 0), "linkInfo", str(a.get("link"))));
		}
		return ok("", l);
	}

	private Object branchInfo() {
		List<Object> l = new ArrayList<Object>();
		for (Map<String, String> b : data.all("branch")) {
			l.add(Json.obj("branchID", b.get("id"), "cityID", str(b.get("cityID")), "cityName", str(b.get("cityName")),
					"shopName", str(b.get("shopName")), "shopAddress", str(b.get("address")), "phoneNumber",
					str(b.get("phone")), "shopLat", str(b.get("lat")), "shopIng", str(b.get("lng")), "startTime",
					str(b.get("start")), "endTime", str(b.get("end")), "businessHours",
					str(b.get("start")) + "-" + str(b.get("end"))));
		}
		return ok("", l);
	}

	/**
	 * Stand-in for the Baidu geocoder web API (reverse geocoding "lng,lat"): the place is the
	 * nearest branch of the data file, whose city names the app filters its branch list by.
	 */
	public Object geocode(String location) {
		String[] lngLat = str(location).split(",");
		if (lngLat.length != 2) {
			return Json.obj("status", "INVALID_PARAMETERS", "result", Json.arr());
		}
		double lng = Double.parseDouble(lngLat[0]), lat = Double.parseDouble(lngLat[1]), best = Double.MAX_VALUE;
		Map<String, String> nearest = null;
		for (Map<String, String> b : data.all("branch")) {
			double dLng = Double.parseDouble(b.get("lng")) - lng, dLat = Double.parseDouble(b.get("lat")) - lat;
			if (dLng * dLng + dLat * dLat < best) {
				best = dLng * dLng + dLat * dLat;
				nearest = b;
			}
		}
		if (nearest == null) {
			return Json.obj("status", "NO_RESULT", "result", Json.arr());
		}
		return Json.obj("status", "OK", "result", Json.obj("location", Json.obj("lng", lng, "lat", lat),
				"formatted_address", str(nearest.get("address")), "business", "", "addressComponent",
				Json.obj("city", str(nearest.get("cityName")), "district", "", "province", "", "street", "", "street_number", "")));
	}

	private Object shopNews() {
		List<Object> l = new ArrayList<Object>();
		for (Map<String, String> n : data.all("news")) {
			l.add(Json.obj("id", n.get("id"), "title", str(n.get("title")), "date", str(n.get("date")), "content",
					str(n.get("content")), "pic", Json.obj("img", str(n.get("pic")), "imgDate", millis(n.get("date")))));
		}
		return ok("", l);
	}

	private Object activity(Map<String, String> p) {
		List<Object> all = new ArrayList<Object>();
		for (Map<String, String> a : data.all("promotion")) {
			all.add(Json.obj("promotionsID", a.get("id"), "promotionsTitle", str(a.get("title")), "promotionsPic",
					Json.arr(Json.obj("img", str(a.get("img")), "imgDate", millis(a.get("start")))), "startDate",
					str(a.get("start")), "endDate", str(a.get("end")), "status", num(a.get("status"), 1)));
		}
		List<Object> l = page(all, p.get("page"));
		boolean more = num(p.get("page"), 1) * PAGE < all.size();
		return Json.obj("code", 100, "message", "", "canGetMore", more, "data", l);
	}

	private Object activityInfo(Map<String, String> p) {
		Map<String, String> a = find("promotion", "id", p.get("promotionsID"));
		if (a == null) {
			return fail("活动不存在", Json.obj());
		}
		List<Object> dishes = new ArrayList<Object>();
		for (String id : str(a.get("dishes")).split(",")) {
			Map<String, String> d = find("product", "id", id.trim());
			if (d != null) {
				dishes.add(Json.obj("dishID", d.get("id"), "dishName", str(d.get("name")), "dishPrice", str(d.get("price")),
						"dishPic", pics("goods/", d.get("id"), "1", d.get("update")), "dishContent", str(d.get("content")),
						"dishNumber", "1"));
			}
		}
		return ok("", Json.obj("promotionsTitle", str(a.get("title")), "promotionsContent", str(a.get("content")),
				"promotionsPic", Json.arr(Json.obj("img", str(a.get("img")), "imgDate", millis(a.get("start")))),
				"dishOfPromotions", dishes));
	}

	// ---------------------------------------------------------------- products

	private Object goodsTypes() {
		List<Object> l = new ArrayList<Object>();
		for (Map<String, String> c : data.all("category")) {
			List<Object> children = new ArrayList<Object>();
			for (Map<String, String> s : data.all("sub")) {
				if (c.get("id").equals(s.get("parent"))) {
					children.add(Json.obj("secondMenuID", num(s.get("id"), 0), "secondMenuName", str(s.get("name")),
							"secondMenuPic", str(s.get("pic")), "orderBy", str(s.get("order"))));
				}
			}
			l.add(Json.obj("firstMenuID", num(c.get("id"), 0), "firstMenuName", str(c.get("name")), "firstMenuPic",
					Json.obj("img", str(c.get("pic")), "imgDate", millis(c.get("update"))), "updateDate",
					upd(c), "orderBy", str(c.get("order")), "children", children));
		}
		return ok("", l);
	}

	private static String showPrice(Map<String, String> d) {
		return "0".equals(d.get("showPrice")) ? "0" : "1";
	}

	private Object goodsList(Map<String, String> p) {
		List<Object> all = new ArrayList<Object>();
		for (Map<String, String> d : data.all("product")) {
			if (given(p.get("firstMenuID")) && !p.get("firstMenuID").equals(d.get("cat"))
					|| given(p.get("secondMenuID")) && !p.get("secondMenuID").equals(d.get("sub"))) {
				continue;
			}
			List<Object> pics = new ArrayList<Object>();
			for (Object pic : pics("goods/", d.get("id"), d.get("pics"), d.get("update"))) {
				pics.add(Json.obj("img", ((Map<?, ?>) pic).get("img")));
			}
			all.add(Json.obj("dishID", d.get("id"), "dishName", str(d.get("name")), "dishPrice", str(d.get("price")),
					"dishMainPic", pics, "update_time", upd(d), "showPrice", showPrice(d)));
		}
		return ok("", page(all, p.get("page")));
	}

	private Object goodsDetail(Map<String, String> p) {
		Map<String, String> d = find("product", "id", p.get("dishID"));
		if (d == null) {
			return fail("该商品已下架", Json.obj());
		}
		return ok("", Json.obj("dishID", num(d.get("id"), 0), "dishName", str(d.get("name")), "dishPrice",
				str(d.get("price")), "dishContent", str(d.get("content")), "dishMainPic",
				pics("goods/", d.get("id"), d.get("pics"), d.get("update")), "showPrice", showPrice(d), "showMarketPrice",
				"1", "dishMarketPrice", str(d.get("market"))));
	}

	/** dish=id/version,...: flag 0 unchanged, 1 no longer sold, 3 changed (full data). */
	private Object goodsSync(Map<String, String> p) {
		List<Object> l = new ArrayList<Object>();
		for (String item : str(p.get("dish")).split(",")) {
			String[] iv = item.trim().split("/", 2);
			if (iv[0].length() == 0) {
				continue;
			}
			Map<String, String> d = find("product", "id", iv[0]);
			String ver = iv.length > 1 ? iv[1] : "null";
			if (d == null) {
				l.add(Json.obj("dishID", iv[0], "flag", 1));
				continue;
			}
			String update = upd(d);
			boolean same = ver.length() == 0 || "null".equals(ver) || ver.equals(update)
					|| ver.replaceAll("\\D", "").equals(update.replaceAll("\\D", ""));
			l.add(Json.obj("dishID", d.get("id"), "flag", same ? 0 : 3, "dishName", str(d.get("name")), "dishPrice",
					str(d.get("price")), "dishContent", str(d.get("content")), "dishPic",
					Json.obj("img", "goods/" + d.get("id") + "_1.png", "imgDate", millis(update)), "updateDate", update,
					"showPrice", showPrice(d)));
		}
		return ok("", l);
	}

	// ---------------------------------------------------------------- membership card

	private Map<String, String> cardType(int level) {
		return find("card", "level", String.valueOf(level));
	}

	private int topLevel() {
		int top = 1;
		for (Map<String, String> c : data.all("card")) {
			top = Math.max(top, num(c.get("level"), 1));
		}
		return top;
	}

	private Object userCard() {
		List<Object> l = new ArrayList<Object>();
		for (Map<String, String> c : data.all("card")) {
			l.add(Json.obj("level", c.get("level"), "title", str(c.get("title")), "image",
					Json.arr(Json.obj("img", str(c.get("img")), "imgDate", millis(c.get("update")))), "content",
					str(c.get("content"))));
		}
		return ok("", l);
	}

	private Object myCard(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null) {
			return fail("用户不存在", Json.obj());
		}
		Map<String, String> c = cardType(u.cardLevel);
		Map<String, Object> d = Json.obj("cardLevel", u.cardLevel, "cardIntegral", u.points, "accumulatedIntegral",
				u.accumulated, "cardNumber", u.cardNumber, "oldcardNumber", u.oldCardNumber);
		d.put("cardPic", Json.obj("img", c == null ? "" : str(c.get("img")), "imgDate", millis(c == null ? null : c.get("update"))));
		d.put("cardName", c == null ? "" : str(c.get("title")));
		d.put("cardInfo", c == null ? "" : str(c.get("content")));
		d.put("topLevel", u.cardLevel >= topLevel() ? 1 : 0);
		return ok("", d);
	}

	private Object cardUp(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null) {
			return fail("用户不存在", Json.obj());
		}
		Map<String, String> next = cardType(u.cardLevel + 1);
		int code = 101;
		String message;
		if (next == null) {
			message = "您已是最高等级会员";
		} else if (u.accumulated < num(next.get("threshold"), 0)) {
			message = "升级" + next.get("title") + "需要累计" + next.get("threshold") + "积分，您当前累计" + u.accumulated + "积分";
		} else {
			u.cardLevel++;
			u.oldCardNumber = u.cardNumber;
			u.cardNumber = cardNumber(u);
			code = 100;
			message = "升级成功，您已成为" + next.get("title");
		}
		Map<String, String> c = cardType(u.cardLevel);
		return reply(code, message, Json.obj("cardPic", c == null ? "" : str(c.get("img")), "accumulatedIntegral",
				u.accumulated, "cardIntegral", u.points, "oldcardNumber", u.oldCardNumber, "cardNumber", u.cardNumber,
				"cardLevel", u.cardLevel, "topLevel", u.cardLevel >= topLevel() ? 1 : 0));
	}

	// ---------------------------------------------------------------- gifts

	private Object giftTypes() {
		List<Object> shop = new ArrayList<Object>(), woo = new ArrayList<Object>();
		for (Map<String, String> c : data.all("giftcat")) {
			List<Object> children = new ArrayList<Object>();
			for (Map<String, String> s : data.all("giftsub")) {
				if (c.get("id").equals(s.get("parent"))) {
					children.add(Json.obj("secondMenuID", s.get("id"), "secondMenuName", str(s.get("name"))));
				}
			}
			("1".equals(c.get("type")) ? woo : shop).add(Json.obj("firstMenuID", c.get("id"), "firstMenuName",
					str(c.get("name")), "updateDate", upd(c), "children", children));
		}
		return ok("", Json.obj("private_gift", shop, "woo_gift", woo));
	}

	private Map<String, Object> giftItem(Map<String, String> g) {
		return Json.obj("giftID", g.get("id"), "giftName", str(g.get("name")), "giftIntegral", str(g.get("integral")),
				"giftContent", str(g.get("content")), "giftPic",
				Json.arr(Json.obj("img", "gift/" + g.get("id") + "_1.png")), "giftType", num(g.get("type"), 0));
	}

	private Object giftsList(Map<String, String> p) {
		List<Object> all = new ArrayList<Object>();
		String type = p.get("giftType");
		for (Map<String, String> g : data.all("gift")) {
			if (given(p.get("firstMenuID")) && !p.get("firstMenuID").equals(g.get("cat"))
					|| given(p.get("secondMenuID")) && !p.get("secondMenuID").equals(g.get("sub"))
					|| given(type) && !type.equals(g.get("type"))) {
				continue;
			}
			all.add(giftItem(g));
		}
		return ok("", page(all, p.get("page")));
	}

	private Object giftDetail(Map<String, String> p) {
		Map<String, String> g = find("gift", "id", p.get("giftID"));
		if (g == null) {
			return fail("礼品不存在", Json.obj());
		}
		List<Object> pics = new ArrayList<Object>();
		for (int i = 1; i <= Math.max(1, num(g.get("pics"), 1)); i++) {
			pics.add(Json.obj("img", "gift/" + g.get("id") + "_" + i + ".png"));
		}
		return ok("", Json.obj("giftID", g.get("id"), "giftName", str(g.get("name")), "giftPrice", str(g.get("price")),
				"brands", str(g.get("brands")), "giftIntegral", str(g.get("integral")), "giftContent",
				str(g.get("content")), "typeOfSend", str(g.get("send")), "giftPic", pics, "stock",
				String.valueOf(giftStock.get(g.get("id")))));
	}

	private Object giftSearch(Map<String, String> p) {
		String key = str(p.get("keyString")).trim();
		int score = num(p.get("score"), -1);
		List<Object> all = new ArrayList<Object>();
		for (Map<String, String> g : data.all("gift")) {
			if (key.length() > 0 && !str(g.get("name")).contains(key) && !str(g.get("content")).contains(key)
					|| score >= 0 && num(g.get("integral"), 0) > score) {
				continue;
			}
			all.add(giftItem(g));
		}
		return ok("", page(all, p.get("page")));
	}

	private Object addGiftOrder(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null) {
			return fail("用户不存在，请重新登录", Json.obj());
		}
		if (!u.password.equalsIgnoreCase(str(p.get("password")))) {
			return fail("登录密码错误", Json.obj());
		}
		Map<String, String> g = find("gift", "id", p.get("giftid"));
		if (g == null) {
			return fail("礼品不存在", Json.obj());
		}
		int count = num(p.get("giftnumber"), 1);
		int stock = giftStock.get(g.get("id"));
		if (count <= 0) {
			return fail("兑换数量不正确", Json.obj());
		}
		if (count > stock) {
			return fail("礼品库存不足，剩余" + stock + "件", Json.obj());
		}
		int total = num(g.get("integral"), 0) * count;
		boolean wooGift = "1".equals(g.get("type"));
		Woo woo = u.woo == null ? null : woos.get(u.woo);
		if (wooGift && woo == null) {
			return fail("兑换哇点礼品请先绑定哇点账户", Json.obj());
		}
		if (total > (wooGift ? woo.points : u.points)) {
			return fail(wooGift ? "哇点不足" : "积分不足", Json.obj());
		}
		if (wooGift) {
			woo.points -= total;
		} else {
			addPoints(u, -total, "兑换礼品：" + g.get("name") + "×" + count, false);
		}
		giftStock.put(g.get("id"), stock - count);
		GiftOrder o = new GiftOrder();
		o.orderNumber = "G" + now("yyyyMMddHHmmss") + (nextId++);
		o.uid = u.uid;
		o.giftId = g.get("id");
		o.giftType = g.get("type");
		o.count = String.valueOf(count);
		o.typeOfSend = str(p.get("typeofsend"));
		o.name = str(p.get("name"));
		o.phone = str(p.get("phone"));
		o.address = str(p.get("address"));
		o.remark = str(p.get("remark"));
		o.branchId = str(p.get("branchid"));
		o.orderDate = now("yyyy-MM-dd HH:mm");
		o.totalScore = total;
		o.verify = String.format("%08d", random.nextInt(100000000));
		giftOrders.add(0, o);
		return ok("兑换成功，兑换码" + o.verify, Json.obj("orderNumber", o.orderNumber, "verify", o.verify));
	}

	private static boolean giftFinished(GiftOrder g) {
		return "0".equals(g.giftType) ? g.state > 4 && g.state != 7 : g.state > 6;
	}

	/** All of the user's gift orders, newest first; the app pages them itself. */
	private Object giftRecords(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null) {
			return fail("用户不存在", Json.arr());
		}
		List<Object> l = new ArrayList<Object>();
		for (GiftOrder g : giftOrders) {
			if (g.uid.equals(u.uid)) {
				l.add(Json.obj("orderNumber", g.orderNumber, "giftID", g.giftId, "giftNumber", g.count, "typeOfSend",
						g.typeOfSend, "name", str(find("gift", "id", g.giftId).get("name")), "totalScore",
						String.valueOf(g.totalScore), "address", g.address,
						"remark", g.remark, "orderDate", g.orderDate, "branchID", g.branchId, "redeemState", g.state,
						"verify", g.verify, "giftPic", Json.obj("img", "gift/" + g.giftId + "_1.png"), "giftType",
						num(g.giftType, 0)));
			}
		}
		return ok("", l);
	}

	// ---------------------------------------------------------------- orders

	private Order order(User u, String id) {
		for (Order o : orders) {
			if (o.id.equals(id) && (u == null || o.uid.equals(u.uid))) {
				return o;
			}
		}
		return null;
	}

	private String branchName(String id) {
		Map<String, String> b = find("branch", "id", id);
		return b == null ? "" : str(b.get("shopName"));
	}

	private Object createOrder(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null) {
			return fail("用户不存在，请重新登录", Json.obj());
		}
		Order o = new Order();
		for (String item : str(p.get("goods")).split(",")) {
			String[] ic = item.trim().split("[-:/*]");
			if (ic[0].length() == 0) {
				continue;
			}
			Map<String, String> d = find("product", "id", ic[0]);
			int count = ic.length > 1 ? num(ic[1], 1) : 1;
			if (d == null) {
				return fail("商品" + ic[0] + "已下架", Json.obj());
			}
			if (count <= 0) {
				return fail("商品数量不正确", Json.obj());
			}
			o.goods.add(new String[] { ic[0], String.valueOf(count) });
			o.price = o.price.add(new BigDecimal(str(d.get("price"))).multiply(new BigDecimal(count)));
		}
		if (o.goods.isEmpty()) {
			return fail("购物车是空的", Json.obj());
		}
		o.id = now("yyyyMMdd") + String.format("%05d", nextId++);
		o.uid = u.uid;
		o.payment = num(p.get("payment"), 3);
		o.status = o.payment == 1 || o.payment == 2 ? 1 : 2;
		o.remark = str(p.get("remark"));
		o.branchId = str(p.get("branchID"));
		o.phone = str(p.get("phone"));
		o.contactName = str(p.get("contactName"));
		o.consumeType = num(p.get("consumeType"), 1);
		o.sendAddress = str(p.get("sendAddress"));
		o.sendTime = str(p.get("sendTime"));
		o.contactId = str(p.get("contactId"));
		o.addressId = str(p.get("addressId"));
		o.date = now("yyyy-MM-dd");
		o.time = now("HH:mm");
		orders.add(0, o);
		return ok("下单成功", Json.obj("orderID", o.id));
	}

	private Object myOrderList(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null) {
			return fail("用户不存在", Json.arr());
		}
		int status = num(p.get("status"), -1);
		List<Object> all = new ArrayList<Object>();
		for (Order o : orders) {
			if (o.uid.equals(u.uid) && (status <= 0 || o.status == status)) {
				List<Object> images = new ArrayList<Object>();
				for (String[] g : o.goods) {
					images.add(Json.obj("img", "goods/" + g[0] + "_1.png"));
				}
				all.add(Json.obj("status", o.status, "orderID", o.id, "price", o.price.toPlainString(), "date", o.date,
						"images", images, "time", o.time, "shop", branchName(o.branchId), "payment", o.payment, "remark",
						o.remark, "phone", o.phone));
			}
		}
		return ok("", page(all, p.get("page")));
	}

	private Object getOrderInfo(Map<String, String> p) {
		Order o = order(user(p.get("uid")), p.get("orderFormID"));
		if (o == null) {
			return fail("订单不存在", Json.obj());
		}
		List<Object> images = new ArrayList<Object>(), goods = new ArrayList<Object>();
		for (String[] g : o.goods) {
			Map<String, String> d = find("product", "id", g[0]);
			images.add("goods/" + g[0] + "_1.png");
			goods.add(Json.obj("goodsID", g[0], "goodsName", d == null ? "" : str(d.get("name")), "goodsPrice",
					d == null ? "" : str(d.get("price")), "goodsIntro", d == null ? "" : str(d.get("content")),
					"goodsCount", g[1], "goodsImages", Json.arr(Json.obj("img", "goods/" + g[0] + "_1.png"))));
		}
		Map<String, Object> d = Json.obj("status", o.status, "orderID", o.id, "price", o.price.toPlainString(), "date",
				o.date, "images", images, "time", o.time, "shop", branchName(o.branchId), "branchId", o.branchId);
		d.put("payment", o.payment);
		d.put("remark", o.remark);
		d.put("phone", o.phone);
		d.put("contactName", o.contactName);
		d.put("consumeType", o.consumeType);
		d.put("sendAddress", o.sendAddress);
		d.put("sendTime", o.sendTime);
		d.put("goods", goods);
		return ok("", d);
	}

	private Object cancelOrder(Map<String, String> p) {
		Order o = order(user(p.get("uid")), p.get("orderID"));
		if (o == null) {
			return fail("订单不存在", Json.obj());
		}
		if (o.status == 1 || o.status == 2 && (o.payment == 3 || o.payment == 4)) {
			o.status = 6;
			return ok("订单已取消", Json.obj());
		}
		return fail("该订单不能取消", Json.obj());
	}

	private Object createRefund(Map<String, String> p) {
		Order o = order(user(p.get("uid")), p.get("orderID"));
		if (o == null) {
			return fail("订单不存在", Json.obj());
		}
		if (o.status != 2 || o.payment == 3 || o.payment == 4) {
			return fail("该订单不能申请退款", Json.obj());
		}
		o.status = 4;
		o.refundReason = str(p.get("return_reason"));
		o.refundContact = str(p.get("contact_no"));
		return ok("退款申请已提交，请等待商家处理", Json.obj());
	}

	/**
	 * PayDialog's payment step (orderPay?orderID=&payment=): the order info it hands to Alipay
	 * (payment 0 = the one the order was placed with). Taking it pays nothing: the order is paid
	 * only when Alipay's notification (alipayNotify, to the notify_url in the info) reports it.
	 */
	static final String PAY_ENDPOINT = "orderPay";
	static final String HOTLINE_KEY = "phone400";

	private Object pay(Map<String, String> p) {
		Order o = order(user(p.get("uid")), p.get("orderID"));
		if (o == null) {
			return fail("订单不存在", Json.obj("payment", 0, "request_data", "", "error_code", 1));
		}
		int payment = num(p.get("payment"), 0) > 0 ? num(p.get("payment"), 0) : o.payment;
		if (o.status != 1 || payment != 1 && payment != 2) {
			return fail("该订单不能在线支付", Json.obj("payment", payment, "request_data", "", "error_code", 1));
		}
		Map<String, String> a = data.one("alipay");
		String info = "partner=\"" + str(a.get("partner")) + "\"&seller=\"" + str(a.get("seller")) + "\"&out_trade_no=\"" + o.id
				+ "\"&subject=\"" + data.one("shop").get("name") + "订单\"&total_fee=\"" + o.price.toPlainString()
				+ "\"&notify_url=\"" + str(a.get("notify")) + "\"";
		return ok("", Json.obj("payment", payment, "request_data", info, "error_code", 0));
	}

	/** Alipay's notification that an order was paid (out_trade_no, trade_status=TRADE_SUCCESS). */
	private Object alipayNotify(Map<String, String> p) {
		Order o = order(null, p.get("out_trade_no"));
		if (o == null) {
			return fail("订单不存在", Json.obj());
		}
		if ("TRADE_SUCCESS".equals(p.get("trade_status")) && o.status == 1) {
			o.status = 2;
		}
		return ok("success", Json.obj());
	}

	// ---------------------------------------------------------------- contacts and addresses

	private static List<Object> defaultsFirst(List<Map<String, String>> items, boolean onlyDefault, String... keys) {
		List<Object> l = new ArrayList<Object>();
		for (int pass = 0; pass < 2; pass++) {
			for (Map<String, String> m : items) {
				boolean def = "1".equals(m.get("isDefault"));
				if (pass == 0 ? !def : def || onlyDefault) {
					continue;
				}
				Map<String, Object> o = new LinkedHashMap<String, Object>();
				for (String k : keys) {
					o.put(k, str(m.get(k)));
				}
				o.put("isDefault", def ? 1 : 0);
				l.add(o);
			}
		}
		return l;
	}

	private Object getContactAndAddress(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null) {
			return fail("用户不存在", Json.obj("contacts", Json.arr(), "addresses", Json.arr()));
		}
		boolean only = "1".equals(p.get("isOnlyDefault"));
		return ok("", Json.obj("contacts", defaultsFirst(u.contacts, only, "contactID", "contactName", "contactPhone"),
				"addresses",
				defaultsFirst(u.addresses, only, "addressID", "addressName", "province", "city", "district", "zipCode")));
	}

	private static void makeDefault(List<Map<String, String>> items, Map<String, String> item) {
		for (Map<String, String> m : items) {
			m.put("isDefault", m == item ? "1" : "0");
		}
	}

	private Object addAddress(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null) {
			return fail("用户不存在", Json.obj());
		}
		if (str(p.get("addressName")).trim().length() == 0) {
			return fail("请填写详细地址", Json.obj());
		}
		Map<String, String> a = new LinkedHashMap<String, String>();
		a.put("addressID", String.valueOf(nextId++));
		for (String k : new String[] { "addressName", "province", "city", "district", "zipCode" }) {
			a.put(k, str(p.get(k)));
		}
		a.put("isDefault", "0");
		u.addresses.add(a);
		if ("1".equals(p.get("isDefault")) || u.addresses.size() == 1) {
			makeDefault(u.addresses, a);
		}
		return ok("添加收货地址成功", Json.obj("addressID", a.get("addressID")));
	}

	private Object addContact(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null) {
			return fail("用户不存在", Json.obj());
		}
		if (str(p.get("contactName")).trim().length() == 0 || str(p.get("contactPhone")).trim().length() == 0) {
			return fail("请填写联系人和电话", Json.obj());
		}
		Map<String, String> c = new LinkedHashMap<String, String>();
		c.put("contactID", String.valueOf(nextId++));
		c.put("contactName", str(p.get("contactName")));
		c.put("contactPhone", str(p.get("contactPhone")));
		c.put("isDefault", "0");
		u.contacts.add(c);
		if ("1".equals(p.get("isDefault")) || u.contacts.size() == 1) {
			makeDefault(u.contacts, c);
		}
		return ok("添加联系人成功", Json.obj("contactID", c.get("contactID")));
	}

	private static void sync(List<Map<String, String>> items, String idKey, String defaultId, String deleted) {
		Set<String> del = new HashSet<String>(Arrays.asList(str(deleted).split(",")));
		for (int i = items.size() - 1; i >= 0; i--) {
			if (del.contains(items.get(i).get(idKey))) {
				items.remove(i);
			}
		}
		for (Map<String, String> m : items) {
			if (m.get(idKey).equals(defaultId)) {
				makeDefault(items, m);
			}
		}
	}

	private Object syncContactAddress(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null) {
			return fail("用户不存在", Json.obj());
		}
		sync(u.contacts, "contactID", p.get("defaultContactId"), p.get("delContactIds"));
		sync(u.addresses, "addressID", p.get("defaultAddressId"), p.get("delAddresseIds"));
		return ok("保存成功", Json.obj());
	}

	// ---------------------------------------------------------------- reservations

	private Object orderBeforeVerify(Map<String, String> p) {
		String number = str(p.get("number")).trim();
		if (!number.matches("1\\d{10}")) {
			return fail("手机号码格式不正确", Json.obj());
		}
		issueCode(number, p.get("uid"));
		return ok("验证码已发送至" + number, Json.obj());
	}

	/** Reads "yyyy/M/d_HH:mm" (also "M/d_HH:mm" or with "-"). */
	private static Date parseWhen(String s) {
		String[] dt = str(s).trim().split("[_ ]", 2);
		String[] d = dt[0].split("[/\\-.]");
		Calendar c = Calendar.getInstance();
		try {
			int y = d.length == 3 ? Integer.parseInt(d[0]) : c.get(Calendar.YEAR);
			int m = Integer.parseInt(d[d.length - 2]), day = Integer.parseInt(d[d.length - 1]);
			String[] hm = dt.length > 1 ? dt[1].split(":") : new String[] { "0", "0" };
			c.clear();
			c.set(y, m - 1, day, Integer.parseInt(hm[0].trim()), hm.length > 1 ? Integer.parseInt(hm[1].trim()) : 0);
			return c.getTime();
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** A reservation still awaiting or confirmed whose time has passed reads as expired. */
	private static String status(Reservation r) {
		if (("1".equals(r.status) || "2".equals(r.status)) && r.when != null
				&& r.when.getTime() + 3600000L < System.currentTimeMillis()) {
			return "4";
		}
		return r.status;
	}

	private Object fastReserve(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null) {
			return fail("用户不存在，请重新登录", Json.obj());
		}
		String phone = str(p.get("phone")).trim();
		if ("1".equals(p.get("hasKeyword")) && !checkCode(p.get("keywords"), phone, u.uid)) {
			return fail("验证码错误", Json.obj());
		}
		if (find("branch", "id", p.get("branchID")) == null) {
			return fail("请选择分店", Json.obj());
		}
		Date when = parseWhen(p.get("orderDate"));
		if (when == null) {
			return fail("预约时间不正确", Json.obj());
		}
		Reservation r = new Reservation();
		r.id = "R" + now("yyyyMMdd") + String.format("%05d", nextId++);
		r.uid = u.uid;
		r.when = when;
		r.date = new SimpleDateFormat("yyyy-MM-dd").format(when);
		r.time = new SimpleDateFormat("HH:mm").format(when);
		Calendar c = Calendar.getInstance();
		c.setTime(when);
		r.weekday = String.valueOf((c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1);
		r.personNumber = str(p.get("personNumber"));
		r.name = str(p.get("name"));
		r.phone = phone;
		r.remark = str(p.get("remark"));
		r.branchId = str(p.get("branchID"));
		r.relateOrderId = str(p.get("relateOrderId"));
		reservations.add(0, r);
		return ok("预约已提交，请等待商家确认", Json.obj("orderFormID", r.id));
	}

	private Map<String, Object> reservationJson(Reservation r) {
		Map<String, String> b = find("branch", "id", r.branchId);
		return Json.obj("reserveNumber", r.id, "personNumber", r.personNumber, "date", r.date, "time", r.time, "weekday",
				r.weekday, "status", status(r), "shopName", b == null ? "" : str(b.get("shopName")), "address",
				b == null ? "" : str(b.get("address")));
	}

	/** status 1 = awaiting confirmation; status 2 = everything already handled (confirmed, arrived, expired, cancelled). */
	private Object getMyReserve(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null) {
			return fail("用户不存在", Json.arr());
		}
		String want = str(p.get("status"));
		List<Object> all = new ArrayList<Object>();
		for (Reservation r : reservations) {
			String s = status(r);
			if (r.uid.equals(u.uid) && ("1".equals(want) ? "1".equals(s) : !"2".equals(want) || !"1".equals(s))) {
				all.add(reservationJson(r));
			}
		}
		return ok("", page(all, p.get("page")));
	}

	private Reservation reservation(Map<String, String> p) {
		User u = user(p.get("uid"));
		for (Reservation r : reservations) {
			if (r.id.equals(p.get("reserveId")) && (u == null || r.uid.equals(u.uid))) {
				return r;
			}
		}
		return null;
	}

	private Object reserveDetail(Map<String, String> p) {
		Reservation r = reservation(p);
		if (r == null) {
			return fail("预约不存在", Json.obj());
		}
		Map<String, String> b = find("branch", "id", r.branchId);
		Map<String, Object> d = reservationJson(r);
		d.put("personName", r.name);
		d.put("revert", r.revert);
		d.put("remark", r.remark);
		d.put("phone", r.phone);
		d.put("shopPhone", b == null ? "" : str(b.get("phone")));
		return ok("", d);
	}

	private Object cancelReserve(Map<String, String> p) {
		Reservation r = reservation(p);
		if (r == null) {
			return fail("预约不存在", Json.obj());
		}
		String s = status(r);
		if (!"1".equals(s) && !"2".equals(s)) {
			return fail("该预约不能取消", Json.obj());
		}
		r.status = "5";
		return ok("预约已取消", Json.obj());
	}

	// ---------------------------------------------------------------- feedback, messages

	private Object feedback(Map<String, String> p) {
		String question = str(p.get("question")).trim();
		if (question.length() == 0) {
			return fail("请输入留言内容", Json.obj());
		}
		User u = user(p.get("uid"));
		Map<String, String> s = new LinkedHashMap<String, String>();
		s.put("suggestionID", String.valueOf(nextId++));
		s.put("uid", u == null ? "" : u.uid);
		s.put("question", question);
		s.put("questionDate", p.get("questionDate") != null ? p.get("questionDate") : now("yyyy-MM-dd HH:mm:ss"));
		s.put("answer", "");
		s.put("answerDate", "");
		suggestions.add(s);
		return ok("留言成功，感谢您的反馈", Json.obj());
	}

	private Object myMessage(Map<String, String> p) {
		User u = user(p.get("uid"));
		if (u == null) {
			return fail("用户不存在", Json.arr());
		}
		List<Object> l = new ArrayList<Object>();
		for (Map<String, String> s : suggestions) {
			if (u.uid.equals(s.get("uid"))) {
				l.add(Json.obj("suggestionID", s.get("suggestionID"), "question", str(s.get("question")), "questionDate",
						str(s.get("questionDate")), "answer", str(s.get("answer")), "answerDate", str(s.get("answerDate"))));
			}
		}
		Collections.reverse(l);
		return ok("", l);
	}

	private Object systemMessages(Map<String, String> p) {
		Set<String> read = readMessages.get(str(p.get("device_id")));
		String nowText = now("yyyy-MM-dd HH:mm:ss");
		List<Object> l = new ArrayList<Object>();
		for (Map<String, String> m : data.all("push")) {
			if (str(m.get("begin")).compareTo(nowText) > 0 || m.get("end") != null && m.get("end").compareTo(nowText) < 0) {
				continue;
			}
			l.add(Json.obj("msg_id", m.get("id"), "title", str(m.get("title")), "content", str(m.get("content")), "type",
					str(m.get("type")), "url", str(m.get("url")), "beginTime", str(m.get("begin")), "endTime",
					str(m.get("end")), "isread", read != null && read.contains(m.get("id")) ? 1 : 0, "addtime",
					str(m.get("add"))));
		}
		Collections.reverse(l);
		return ok("", l);
	}

	private Object setSystemToRead(Map<String, String> p) {
		String device = str(p.get("device_id"));
		String id = str(p.get("msgid"));
		Map<String, String> m = find("push", "id", id);
		if (m == null) {
			m = find("push", "title", id);
		}
		if (device.length() == 0 || m == null) {
			return fail("消息不存在", Json.obj());
		}
		Set<String> read = readMessages.get(device);
		if (read == null) {
			read = new HashSet<String>();
			readMessages.put(device, read);
		}
		read.add(m.get("id"));
		return ok("", Json.obj());
	}
}
