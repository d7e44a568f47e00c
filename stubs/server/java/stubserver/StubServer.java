/*
 * Replacement for the app's HTTP server, which can't be had: a small working server on 127.0.0.1 (com.sun.net.httpserver
 * + Gson) that answers the calls the app makes (API.md), working on its own data (Data, loaded from /stubserver/data.json).
 * start() binds a free port (on later starts in this JVM the one named by upifa.server again when it is free, since the
 * app builds its URLs once), loads a fresh copy of the data and sets System property upifa.server, which ApiManager then uses in place
 * of the api, push and upgrade hosts.
 *
 * Requests as the app sends them: GET with the parameters in the query (PHP-style keys such as paginate[page]); POST
 * form for order/confirm, goods/shelves, delivery_area/update_group, user/modify_user_info; multipart POST for
 * goods/insert. The login token travels as the query parameter token (with provider_id = user_id), or as the form / part
 * field token on the POST calls. A wrong token answers errno 30104. Every reply is HTTP 200 with
 * {"errno":i,"errmsg":s,"data":{}} in ASCII-escaped JSON. /img/<name>.png, /apk/<file> and /page/<name> serve the
 * placeholder images, the update APK and the plain HTML pages that the data names.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;
import stubserver.Data.*;

public class StubServer {
	private static final ZoneId ZONE = ZoneId.systemDefault();
	private static final SecureRandom RANDOM = new SecureRandom();

	private final HttpServer http;
	private final String base;
	private final Data data;
	private final Map<String, Supplier> tokens = new HashMap<>();
	private final Map<String, String[]> codes = new HashMap<>(); // mobile -> {code, issued epoch seconds}
	private final Map<String, byte[]> uploads = new HashMap<>();
	private final Map<String, byte[]> images = new HashMap<>();
	private long seq = 1000;
	private int lastToday; // the latest minute of today that the data file names

	/** Starts a server with a fresh copy of the data and points the app at it (System property upifa.server). */
	public static StubServer start() {
		try {
			return new StubServer();
		} catch (Exception e) {
			throw new IllegalStateException("stub server did not start", e);
		}
	}

	private StubServer() throws Exception {
		HttpServer server;
		try {
			// the port of the last start, as ApiManager keeps the URLs it built then
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(System.getProperty("upifa.server", "").replaceAll(".*:", ""))), 0);
		} catch (java.io.IOException | NumberFormatException e) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		}
		http = server;
		base = "http://127.0.0.1:" + http.getAddress().getPort();
		String json;
		try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json")) {
			json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		data = new Gson().fromJson(json, Data.class);
		for (Matcher m = Pattern.compile("\"(?:at|done)\"\\s*:\\s*\\[\\s*0\\s*,\\s*(\\d+)").matcher(json); m.find(); )
			lastToday = Math.max(lastToday, Integer.parseInt(m.group(1)));
		prepare();
		http.createContext("/", this::exchange);
		http.setExecutor(Executors.newSingleThreadExecutor(r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		}));
		http.start();
		System.setProperty("upifa.server", base);
	}

	public void stop() {
		http.stop(0);
	}

	public String url() {
		return base;
	}

	/** The live records, for assertions. */
	public Data data() {
		return data;
	}

	/** The SMS code last issued by user/verify_user for this mobile (the code a phone would receive), or null. */
	public synchronized String smsCode(String mobile) {
		String[] c = codes.get(mobile);
		return c == null ? null : c[0];
	}

	// ---- loading ----

	private void prepare() {
		for (Supplier s : data.suppliers) {
			if (s.feedback == null) s.feedback = new ArrayList<>();
			for (Order o : s.orders) {
				if (o.group_id == null) o.group_id = customer(s, o.user_id).group_id;
				o.placed = time(o.at);
				o.finished = time(o.done);
				if (o.attach == null) o.attach = new ArrayList<>();
				for (Line l : o.goods) if (l.price == null) l.price = price(s, l.goods_id, o.group_id);
				for (Line l : o.attach) if (l.price == null) l.price = price(s, l.goods_id, o.group_id);
			}
			for (Visit v : s.visits) v.time = time(v.at);
			for (Batch b : s.coupon_batches) b.time = time(b.at);
			for (Chain c : s.chains) for (Msg m : c.messages) {
				m.msg_id = ++seq;
				m.time = time(m.at);
			}
		}
		for (Good g : data.goods) {
			if (g.thumb == null) g.thumb = "goods_" + g.goods_id;
			if (g.images == null) g.images = new ArrayList<>(Arrays.asList(g.thumb, g.thumb + "_2"));
		}
	}

	private static long now() {
		return System.currentTimeMillis() / 1000;
	}

	/**
	 * [day offset, minute of day] as epoch seconds. While the file's latest time of today is still to come, today's
	 * times are drawn together to a second a minute, ending now: they stay today, in the past and in their order.
	 */
	private long time(int[] at) {
		if (at == null) return 0;
		long t = LocalDate.now(ZONE).plusDays(at[0]).atStartOfDay(ZONE).plusMinutes(at.length > 1 ? at[1] : 0).toEpochSecond();
		long last = dayStart(0) + lastToday * 60L;
		if (at[0] == 0 && last > now()) t = Math.max(dayStart(0), now() - (last - t) / 60);
		return Math.min(t, now());
	}

	private static String fmt(long t, String pattern) {
		return DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochSecond(t).atZone(ZONE));
	}

	private static long dayStart(int offset) {
		return LocalDate.now(ZONE).plusDays(offset).atStartOfDay(ZONE).toEpochSecond();
	}

	private static String ago(long t) {
		if (now() - t < 60) return "刚刚";
		if (t >= dayStart(0)) return fmt(t, "HH:mm");
		if (t >= dayStart(-1)) return "昨天 " + fmt(t, "HH:mm");
		return fmt(t, "MM-dd HH:mm");
	}

	// ---- HTTP ----

	private static final class Req {
		String path;
		final Map<String, String> p = new HashMap<>();
		final List<byte[]> files = new ArrayList<>();
		Supplier me;

		String get(String k) {
			String v = p.get(k);
			return v == null ? "" : v.trim();
		}

		int num(String k, int dflt) {
			try {
				return Integer.parseInt(get(k));
			} catch (NumberFormatException e) {
				return dflt;
			}
		}

		Double dbl(String k) {
			try {
				return Double.valueOf(get(k));
			} catch (NumberFormatException e) {
				return null;
			}
		}
	}

	private static final class Reply extends RuntimeException {
		final int errno;

		Reply(int errno, String errmsg) {
			super(errmsg, null, false, false);
			this.errno = errno;
		}
	}

	private static Reply fail(int errno, String errmsg) {
		return new Reply(errno, errmsg);
	}

	private void exchange(HttpExchange ex) {
		try {
			synchronized (this) {
				serve(ex);
			}
		} catch (Throwable t) {
			t.printStackTrace();
			try {
				send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
			} catch (Exception ignored) {
			}
		} finally {
			ex.close();
		}
	}

	private void serve(HttpExchange ex) throws Exception {
		String path = ex.getRequestURI().getRawPath();
		Req r = new Req();
		parse(ex.getRequestURI().getRawQuery(), r.p);
		byte[] body = ex.getRequestBody().readAllBytes();
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			Matcher m = Pattern.compile("boundary=([^;]+)").matcher(type);
			if (m.find()) multipart(body, m.group(1).trim(), r);
		} else if (body.length > 0) {
			parse(new String(body, StandardCharsets.UTF_8), r.p);
		}
		if (path.startsWith("/img/")) {
			String name = path.substring(5).replaceAll("\\.png$", "");
			byte[] up = uploads.get(name);
			send(ex, 200, "image/png", up != null ? up : placeholder(name));
		} else if (path.startsWith("/apk/")) {
			send(ex, 200, "application/vnd.android.package-archive", apk(path.substring(5)));
		} else if (path.startsWith("/page/") || path.startsWith("/mobile/redirect.html")) {
			Page page = data.pages.get(path.startsWith("/page/") ? path.substring(6) : r.get("page"));
			if (page == null) send(ex, 404, "text/plain", "no such page".getBytes(StandardCharsets.UTF_8));
			else send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + page.title
					+ "</title></head><body><h3>" + page.title + "</h3><p>" + page.body + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
		} else {
			r.path = path.replaceFirst("^/v1\\.6/", "/").substring(1);
			Map<String, Object> out = new LinkedHashMap<>();
			try {
				Object d = call(r);
				out.put("errno", 0);
				out.put("errmsg", "");
				out.put("data", d == null ? new LinkedHashMap<>() : d);
			} catch (Reply e) {
				out.put("errno", e.errno);
				out.put("errmsg", e.getMessage());
				out.put("data", new LinkedHashMap<>());
			}
			send(ex, 200, "application/json; charset=utf-8", ascii(new Gson().toJson(out)).getBytes(StandardCharsets.US_ASCII));
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws java.io.IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.getResponseHeaders().set("Cache-Control", "no-cache");
		ex.sendResponseHeaders(code, bytes.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(bytes);
		}
	}

	/** Every character past ASCII as \\uXXXX, as the app decodes some replies byte by byte. */
	private static String ascii(String json) {
		StringBuilder sb = new StringBuilder(json.length());
		for (char c : json.toCharArray()) {
			if (c < 0x80) sb.append(c);
			else sb.append(String.format("\\u%04x", (int) c));
		}
		return sb.toString();
	}

	/** a=1&b=2 into the map; the first of repeated keys stays. */
	private static void parse(String text, Map<String, String> into) {
		if (text == null) return;
		for (String pair : text.split("&")) {
			if (pair.isEmpty()) continue;
			int i = pair.indexOf('=');
			into.putIfAbsent(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
		}
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	private static void multipart(byte[] body, String boundary, Req r) {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
			start += 2;
			int next = indexOf(body, delim, start);
			int head = indexOf(body, blank, start);
			if (next < 0 || head < 0 || head > next) break;
			String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
			if (headers.contains("filename=")) r.files.add(content);
			else if (name.find()) r.p.putIfAbsent(name.group(1), new String(content, StandardCharsets.UTF_8));
			pos = next;
		}
	}

	private static int indexOf(byte[] hay, byte[] needle, int from) {
		outer:
		for (int i = from; i <= hay.length - needle.length; i++) {
			for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
			return i;
		}
		return -1;
	}

	private byte[] placeholder(String name) throws java.io.IOException {
		byte[] png = images.get(name);
		if (png == null) {
			// banners in the 720:160 shape the home page gives them (1080 wide when large), labels as small badges
			int w = name.startsWith("banner_") ? (name.endsWith("_large") ? 1080 : 720) : name.startsWith("label_") ? 48 : 96;
			int h = name.startsWith("banner_") ? w * 160 / 720 : name.startsWith("label_") ? 24 : 96;
			BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
			float hue = (name.hashCode() & 0xff) / 255f;
			for (int x = 0; x < w; x++) for (int y = 0; y < h; y++)
				img.setRGB(x, y, x < 3 || y < 3 || x >= w - 3 || y >= h - 3 ? 0x999999 : Color.HSBtoRGB(hue, 0.35f + 0.4f * x / w, 0.9f));
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ImageIO.write(img, "png", bytes);
			images.put(name, png = bytes.toByteArray());
		}
		return png;
	}

	private byte[] apk(String file) throws java.io.IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
			zip.write(("Manifest-Version: 1.0\nName: " + file + "\nVersion: " + data.app.newest_client_version_name + "\n").getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		}
		return bytes.toByteArray();
	}

	private String img(String name) {
		return name == null || name.isEmpty() ? "" : base + "/img/" + name + ".png";
	}

	// ---- calls ----

	private Object call(Req r) {
		switch (r.path) {
		case "user/login": return login(r);
		case "user/verify_user": return verifyUser(r);
		case "user/check_captcha": checkCode(r, false); return null;
		case "user/set_pwd": return setPassword(r);
		case "setting/splash": return map("splash", img(data.splash + "_" + r.num("dimension", 720)));
		case "index/register": return register(r);
		case "api/get_version": return version(r);
		}
		Supplier s = tokens.get(r.get("token"));
		if (s == null || (r.p.containsKey("provider_id") && !s.user_id.equals(r.get("provider_id"))))
			throw fail(30104, "登录已失效，请重新登录");
		r.me = s;
		switch (r.path) {
		case "homepage/load": return home(r);
		case "order/list": return orders(r);
		case "order/detail": return map("order", orderJson(s, order(s, r.get("order_no"))));
		case "order/confirm": return confirm(r);
		case "order/complete": return complete(r);
		case "order/change_price": return changePrice(r);
		case "goods/list": return map("goods", goodsList(r, false));
		case "goods/shelves_list": return map("goods", goodsList(r, true));
		case "goods/search": return search(r);
		case "goods/detail": return map("goods", goodJson(s, good(r.get("goods_id")), shelf(s, r.get("goods_id"), true), null, true));
		case "goods/shelves_detail": return map("goods", goodJson(s, good(r.get("goods_id")), shelf(s, r.get("goods_id"), false), null, true));
		case "goods/shelves": return shelve(r);
		case "goods/update_status": return updateStatus(r);
		case "goods/update_price": return updatePrice(r);
		case "goods/insert": return insertGood(r);
		case "category/provider_list": return categories(r);
		case "brand/get_hot_brand": return brands(r, true);
		case "brand/get_all_brand": return brands(r, false);
		case "customer/list": return customers(r);
		case "customer/detail": return map("customer", customerJson(s, customer(s, r.get("user_id")), true));
		case "customer/orders": return customerOrders(r);
		case "customer/user_group": return userGroup(r);
		case "customer/delivery_amount": return deliveryAmount(r);
		case "custom_group/list": return map("user_group", groupsJson(s));
		case "delivery_area/list": return deliveryAreas(s);
		case "delivery_area/default_area": return map("areas", areasJson(data.areas, true));
		case "delivery_area/update_group": return updateDeliveryGroup(r);
		case "message/get_badge": return badge(s);
		case "message/chain": return chains(s);
		case "message/detail": return messages(r);
		case "message/get_chain_id": return map("chat_info", map("chat_id", chain(s, r.get("user_id"), 0, true).chat_id));
		case "message/send": return sendMessage(r);
		case "coupons/unsettled_list": return couponsUnsettled(r);
		case "coupons/pre_settle_list": return preSettle(r);
		case "coupons/apply_settle": return applySettle(s);
		case "coupons/settled_batch_list": return batches(r);
		case "coupons/settled_batch_detail": return couponRows(r, batchOrders(s, batch(s, r.get("batch_id"))));
		case "operate/get_notice": return noticeJson(s);
		case "operate/add_notice": return addNotice(r);
		case "operate/update_notice_status": return updateNotice(r);
		case "user/about_me": return map("content", data.about);
		case "user/get_provider_info": return map("user", userJson(s, null));
		case "user/get_stores": return map("stores", List.of(map("name", s.name, "address", s.address)));
		case "user/modify_user_info": return modifyUser(r);
		case "user/modify_store_name": s.name = required(r, "name", "店铺名称不能为空"); return null;
		case "user/modify_store_address": s.address = required(r, "address", "店铺地址不能为空"); return null;
		case "user/modify_pwd": return modifyPassword(r);
		case "user/feedback": s.feedback.add(required(r, "content", "反馈内容不能为空")); return null;
		}
		throw fail(40000, "未知接口: " + r.path);
	}

	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	private static String required(Req r, String key, String msg) {
		String v = r.get(key);
		if (v.isEmpty()) throw fail(40001, msg);
		return v;
	}

	private static double round(double v) {
		return Math.round(v * 100) / 100.0;
	}

	private static <T> List<T> page(List<T> all, Req r, int perPage) {
		int page = Math.max(1, r.num("paginate[page]", 1)), per = Math.max(1, r.num("paginate[perPage]", perPage));
		int from = (int) Math.min(all.size(), (long) (page - 1) * per);
		return new ArrayList<>(all.subList(from, Math.min(all.size(), from + per)));
	}

	// ---- sign-in ----

	private Supplier byMobile(Req r) {
		String mobile = r.get("mobile");
		if (!mobile.matches("1\\d{10}")) throw fail(30102, "手机号码格式错误");
		for (Supplier s : data.suppliers) if (s.mobile.equals(mobile)) return s;
		throw fail(30100, "手机号不存在");
	}

	private Object login(Req r) {
		Supplier s = byMobile(r);
		if (!s.password_md5.equalsIgnoreCase(r.get("password"))) throw fail(30103, "账号或者密码错误");
		String token = String.format("%016x%016x", RANDOM.nextLong(), RANDOM.nextLong());
		tokens.put(token, s);
		return map("user", userJson(s, token));
	}

	private Map<String, Object> userJson(Supplier s, String token) {
		return map("user_id", s.user_id, "token", token, "mobile", s.mobile, "contact", s.contact, "name", s.name,
				"address", s.address, "image", img(s.image), "gender", s.gender, "store_id", s.user_id, "store_name", s.name,
				"store_contact", s.contact, "store_address", s.address);
	}

	private Object verifyUser(Req r) {
		Supplier s = byMobile(r);
		codes.put(s.mobile, new String[] { String.format("%06d", RANDOM.nextInt(1000000)), String.valueOf(now()) });
		return map("user", map("user_id", s.user_id, "mobile", s.mobile));
	}

	private Supplier checkCode(Req r, boolean use) {
		Supplier s = byMobile(r);
		String[] c = codes.get(s.mobile);
		if (c == null || !c[0].equals(r.get("code"))) throw fail(30130, "验证码错误");
		if (now() - Long.parseLong(c[1]) > data.code_ttl_seconds) throw fail(30131, "验证码已过期");
		if (use) codes.remove(s.mobile);
		return s;
	}

	private Object setPassword(Req r) {
		String pwd = required(r, "password", "密码不能为空");
		Supplier s = checkCode(r, true);
		s.password_md5 = pwd.toLowerCase();
		tokens.values().removeIf(v -> v == s);
		return null;
	}

	private Object modifyPassword(Req r) {
		if (!r.me.password_md5.equalsIgnoreCase(r.get("old_pwd"))) throw fail(30103, "原密码错误");
		r.me.password_md5 = required(r, "new_pwd", "新密码不能为空").toLowerCase();
		tokens.values().removeIf(v -> v == r.me);
		return null;
	}

	private Object register(Req r) {
		for (Supplier s : data.suppliers) {
			if (s.user_id.equals(r.get("user_id"))) {
				s.device_id = r.get("device_id");
				s.push_token = required(r, "push_token", "push_token不能为空");
				return null;
			}
		}
		throw fail(40400, "用户不存在");
	}

	private Object version(Req r) {
		App a = data.app;
		return map("client_version_code", r.num("version_code", 0), "newest_client_version_code", a.newest_client_version_code,
				"newest_client_version_name", a.newest_client_version_name, "force_update", a.force_update, "app_url", base + "/apk/" + a.apk, "notes", a.notes);
	}

	// ---- home ----

	private Object home(Req r) {
		Supplier s = r.me;
		double today = 0, yesterday = 0, month = 0;
		long monthStart = LocalDate.now(ZONE).withDayOfMonth(1).atStartOfDay(ZONE).toEpochSecond();
		for (Order o : s.orders) {
			if (o.status != 2) continue;
			double amount = amount(s, o);
			if (o.finished >= dayStart(0)) today += amount;
			else if (o.finished >= dayStart(-1)) yesterday += amount;
			if (o.finished >= monthStart) month += amount;
		}
		java.util.Set<String> visitors = new java.util.HashSet<>();
		for (Visit v : s.visits) if (v.time >= dayStart(0)) visitors.add(v.user_id);
		List<Object> banners = new ArrayList<>();
		for (Banner b : s.banners) banners.add(map("image", img(b.image + "_" + r.get("screen_size")), "type", b.type, "resource", base + "/page/" + b.resource, "title", b.title, "content", b.content));
		List<Object> functions = new ArrayList<>();
		for (Function f : s.functions) functions.add(map("name", f.name, "bg_color", f.bg_color, "image", img(f.image), "type", f.type,
				"resource", f.type == 1 ? base + "/page/" + f.resource : f.resource, "label_name", f.label_name, "label_bg_color", f.label_bg_color,
				"label_image", f.label_image == null ? null : img(f.label_image)));
		return map("visitor", map("uv_cnt", visitors.size()), "income", map("today_amount", round(today), "yesterday_amount", round(yesterday),
				"current_month_amount", round(month)), "banner", banners, "function_module", functions);
	}

	// ---- orders ----

	private Customer customer(Supplier s, String userId) {
		for (Customer c : s.customers) if (c.user_id.equals(userId)) return c;
		throw fail(40400, "客户不存在");
	}

	private Order order(Supplier s, String orderNo) {
		for (Order o : s.orders) if (o.order_no.equals(orderNo)) return o;
		throw fail(40400, "订单不存在");
	}

	private Group group(Supplier s, String groupId) {
		for (Group g : s.groups) if (g.group_id.equals(groupId)) return g;
		return null;
	}

	private Good good(String goodsId) {
		for (Good g : data.goods) if (g.goods_id.equals(goodsId)) return g;
		throw fail(60401, "商品不存在");
	}

	private Shelf shelf(Supplier s, String goodsId, boolean required) {
		for (Shelf sh : s.shelf) if (sh.goods_id.equals(goodsId)) return sh;
		if (required) throw fail(60401, "商品不在货架上");
		return null;
	}

	/** The supplier's price of a good for a group, else the good's basic price. */
	private double price(Supplier s, String goodsId, String groupId) {
		Shelf sh = shelf(s, goodsId, false);
		if (sh != null && sh.prices.get(groupId) != null) return sh.prices.get(groupId);
		return Double.parseDouble(good(goodsId).basic_purchase_price);
	}

	private static double goodsTotal(Order o) {
		double t = 0;
		for (Line l : o.goods) t += l.price * l.num;
		return round(t);
	}

	private static List<Rule> rulesMet(Order o) {
		List<Rule> met = new ArrayList<>();
		if (o.promotion == null) return met;
		for (Rule rule : o.promotion) {
			double reached = 0;
			if (rule.type == 3) {
				for (Line l : o.goods) if (l.goods_id.equals(rule.goods_id)) reached += l.num;
			} else {
				reached = goodsTotal(o);
			}
			if (reached >= rule.full) met.add(rule);
		}
		return met;
	}

	private static double promotionFree(Order o) {
		for (Rule rule : rulesMet(o)) if (rule.type == 1) return rule.free;
		return 0;
	}

	private static double couponTotal(Order o) {
		double t = 0;
		if (o.coupons != null) for (Coupon c : o.coupons) t += c.denomination;
		return t;
	}

	/** What the buyer pays: goods less the first spend-and-save rule reached, less the coupons. */
	private double amount(Supplier s, Order o) {
		return round(Math.max(0, goodsTotal(o) - promotionFree(o) - couponTotal(o)));
	}

	private static final String[] SLOTS = { "上午", "下午" };

	private Map<String, Object> orderJson(Supplier s, Order o) {
		Customer c = customer(s, o.user_id);
		Group g = group(s, o.group_id);
		String[] control;
		String notes;
		if (o.status == 0) {
			control = new String[] { "待确认", "confirm", "确认订单" };
			notes = "下单时间：" + fmt(o.placed, "MM-dd HH:mm");
		} else if (o.status == 1) {
			control = new String[] { "待配送", "complete", "确认送达" };
			long day = (o.confirmed > 0 ? o.confirmed : o.placed) + (o.delivery_time - 1) / 2 * 86400L;
			notes = "送达时间：" + fmt(day, "MM-dd") + " " + SLOTS[(o.delivery_time + 1) % 2];
		} else {
			control = new String[] { "已完成", "none", "已完成" };
			notes = "完成时间：" + fmt(o.finished, "MM-dd HH:mm");
		}
		Map<String, Object> buyer = map("user_id", c.user_id, "mobile", c.mobile, "store_id", c.store_id, "store_name", c.name,
				"store_contact", c.contact, "store_address", c.address);
		if (g != null) {
			buyer.put("user_group_id", g.group_id);
			buyer.put("user_group_name", g.name);
		}
		if (c.latitude != null && c.longitude != null) {
			buyer.put("latitude", c.latitude);
			buyer.put("longitude", c.longitude);
		}
		Map<String, Object> groups = new LinkedHashMap<>();
		for (Group gr : s.groups) groups.put(gr.group_id, gr.name);
		List<Rule> met = rulesMet(o);
		List<Object> goods = new ArrayList<>(), attach = new ArrayList<>();
		int num = 0;
		for (Line l : o.goods) {
			int promo = 0;
			for (Rule rule : met) if (rule.type == 3 && l.goods_id.equals(rule.goods_id)) promo = 1;
			goods.add(lineJson(l, 0, promo));
			num += l.num;
		}
		for (Line l : o.attach) attach.add(lineJson(l, 1, null));
		Map<String, Object> out = map("order_no", o.order_no, "time_notes", notes, "amount", amount(s, o), "goods_num", num,
				"control", map("label", control[0], "action", control[1], "button", control[2]), "buyer", buyer, "user_group", groups, "goods", goods);
		if (!attach.isEmpty()) out.put("attach_goods", attach);
		if (!met.isEmpty()) {
			List<Object> rules = new ArrayList<>();
			StringBuilder text = new StringBuilder();
			for (Rule rule : met) {
				rules.add(map("type", rule.type, "notes", rule.notes, "full", rule.full, "free", rule.free, "goods_id", rule.type == 3 ? rule.goods_id : null));
				text.append(text.length() > 0 ? "；" : "").append(rule.notes);
			}
			out.put("promotion", map("rules", rules, "amount", promotionFree(o), "notes", text.toString()));
		}
		if (o.coupons != null && !o.coupons.isEmpty()) {
			List<Object> coupons = new ArrayList<>();
			for (Coupon cp : o.coupons) coupons.add(map("user_x_coupons_id", cp.id, "denomination", cp.denomination));
			out.put("coupons", coupons);
		}
		return out;
	}

	private Map<String, Object> lineJson(Line l, int isAttach, Integer promo) {
		Good g = good(l.goods_id);
		return map("goods_id", g.goods_id, "name", g.full_name, "thumb", img(g.thumb), "price", l.price, "num", l.num, "is_attach", isAttach, "is_promotion", promo);
	}

	private Object orders(Req r) {
		Supplier s = r.me;
		int type = r.num("type", 3);
		List<Order> list = new ArrayList<>();
		int confirm = 0, delivery = 0;
		for (Order o : s.orders) {
			if (type == 3 || o.status == type) list.add(o);
			if (o.status == 0) confirm++;
			if (o.status == 1) delivery++;
		}
		list.sort(Comparator.comparingLong((Order o) -> o.placed).thenComparing(o -> o.order_no).reversed());
		List<Object> out = new ArrayList<>();
		for (Order o : page(list, r, 15)) out.add(orderJson(s, o));
		return map("orders", out, "badges", map("pending_confirm_cnt", confirm, "pending_delivery_cnt", delivery));
	}

	private Object confirm(Req r) {
		Supplier s = r.me;
		Order o = order(s, r.get("order_no"));
		if (o.status != 0) throw fail(40401, "订单已确认，请刷新");
		int slot = r.num("delivery_time", 0);
		if (slot < 1 || slot > 6) throw fail(40001, "请选择送达时间");
		String text = r.get("order_goods");
		if (text.startsWith("%")) text = decode(text);
		JsonObject json;
		try {
			json = JsonParser.parseString(text).getAsJsonObject();
		} catch (RuntimeException e) {
			throw fail(40001, "商品信息错误");
		}
		confirmLines(o.goods, json.getAsJsonArray("goods"), true);
		confirmLines(o.attach, json.getAsJsonArray("attach_goods"), false);
		if (group(s, r.get("group_id")) != null) o.group_id = r.get("group_id");
		o.status = 1;
		o.delivery_time = slot;
		o.confirmed = now();
		return map("order_no", o.order_no);
	}

	/** Sets price and number from the confirm form; a number of 0 (out of stock) drops the line. */
	private static void confirmLines(List<Line> lines, JsonArray sent, boolean withPrice) {
		if (sent == null) return;
		for (JsonElement e : sent) {
			JsonObject item = e.getAsJsonObject();
			for (Line l : lines) {
				if (!l.goods_id.equals(item.get("goods_id").getAsString())) continue;
				if (withPrice && item.has("goods_price")) l.price = item.get("goods_price").getAsDouble();
				if (item.has("goods_num") && item.get("goods_num").getAsInt() == 0) l.num = 0;
				else if (withPrice && item.has("goods_num")) l.num = item.get("goods_num").getAsInt();
			}
		}
		lines.removeIf(l -> l.num == 0);
	}

	private Object complete(Req r) {
		Order o = order(r.me, r.get("order_no"));
		if (o.status != 1) throw fail(40401, o.status == 0 ? "订单尚未确认" : "订单已完成");
		o.status = 2;
		o.finished = now();
		Double lat = r.dbl("latitude"), lng = r.dbl("longitude");
		o.latitude = lat == null ? 0 : lat;
		o.longitude = lng == null ? 0 : lng;
		return map("order_no", o.order_no);
	}

	private Object changePrice(Req r) {
		Supplier s = r.me;
		Order o = order(s, r.get("order_no"));
		if (o.status != 0) throw fail(40401, "订单已确认，不能修改价格等级");
		Group g = group(s, r.get("user_group_id"));
		if (g == null) throw fail(40400, "价格等级不存在");
		o.group_id = g.group_id;
		List<Object> goods = new ArrayList<>();
		for (Line l : o.goods) {
			l.price = price(s, l.goods_id, g.group_id);
			goods.add(map("goods_id", l.goods_id, "goods_price", l.price));
		}
		return map("final_total_amount", goodsTotal(o), "goods", goods);
	}

	// ---- goods ----

	private static final String[] STATUS = { "", "take_on", "take_off", "stock_out" };

	private Map<String, Object> goodJson(Supplier s, Good g, Shelf sh, String groupId, boolean detail) {
		Map<String, Object> out = map("goods_id", g.goods_id, "name", g.name, "full_name", g.full_name, "thumb", img(g.thumb),
				"basic_purchase_price", g.basic_purchase_price, "sales", sh == null ? 0 : sh.sales);
		if (sh != null) {
			Double p = sh.prices.get(groupId != null ? groupId : s.groups.isEmpty() ? null : s.groups.get(0).group_id);
			if (p == null && !sh.prices.isEmpty()) p = sh.prices.values().iterator().next();
			out.put("purchase_price", p);
			out.put("goods_status", sh.status);
		}
		if (detail) {
			out.put("content", g.content);
			List<String> images = new ArrayList<>();
			for (String i : g.images) images.add(img(i));
			out.put("images", images);
			List<Object> groups = new ArrayList<>();
			for (Group gr : s.groups) {
				Double p = sh == null ? null : sh.prices.get(gr.group_id);
				groups.add(map("group_id", gr.group_id, "name", gr.name, "price", p == null ? null : String.valueOf(p)));
			}
			out.put("user_group", groups);
		}
		return out;
	}

	private static boolean inCategory(Good g, Req r, String cat, String sub) {
		return (r.get(cat).isEmpty() || r.get(cat).equals(g.category_id)) && (r.get(sub).isEmpty() || r.get(sub).equals(g.sub_category_id));
	}

	/** Goods on the shelf (rest false), or goods of the supplier's categories it can still take on (rest true). */
	private List<Good> pool(Supplier s, boolean rest) {
		List<Good> out = new ArrayList<>();
		for (Good g : data.goods) {
			boolean onShelf = shelf(s, g.goods_id, false) != null;
			if (rest ? !onShelf && s.categories.contains(g.category_id) && (g.owner == null || g.owner.equals(s.user_id)) : onShelf) out.add(g);
		}
		return out;
	}

	private List<Object> goodsList(Req r, boolean rest) {
		Supplier s = r.me;
		String groupId = r.get("group_id").isEmpty() ? null : r.get("group_id");
		List<Good> list = new ArrayList<>();
		for (Good g : pool(s, rest)) {
			if (!inCategory(g, r, "condition[category_id]", "condition[sub_category_id]")) continue;
			if (!r.get("condition[brand_id]").isEmpty() && !r.get("condition[brand_id]").equals(g.brand_id)) continue;
			if (groupId != null && !rest && shelf(s, g.goods_id, true).prices.get(groupId) == null) continue;
			list.add(g);
		}
		int sort = r.num("sort[recommended]", 0);
		if (sort != 0) list.sort(Comparator.comparingInt((Good g) -> sort * g.recommended));
		List<Object> out = new ArrayList<>();
		for (Good g : page(list, r, 15)) out.add(goodJson(s, g, shelf(s, g.goods_id, false), groupId, false));
		return out;
	}

	private Object search(Req r) {
		List<Good> list = new ArrayList<>();
		for (Good g : pool(r.me, false)) if (g.full_name.contains(r.get("keyword"))) list.add(g);
		List<Object> out = new ArrayList<>();
		for (Good g : page(list, r, 15)) out.add(goodJson(r.me, g, shelf(r.me, g.goods_id, false), null, false));
		return map("goods", out);
	}

	private static int status(Req r) {
		int st = Arrays.asList(STATUS).indexOf(r.get("status"));
		if (st < 1) throw fail(40001, "商品状态错误");
		return st;
	}

	private Object shelve(Req r) {
		Supplier s = r.me;
		Good g = good(r.get("goods_id"));
		int st = status(r);
		Map<String, Double> prices = new LinkedHashMap<>();
		try {
			for (JsonElement e : JsonParser.parseString(r.get("group_price")).getAsJsonArray()) {
				JsonObject item = e.getAsJsonObject();
				String gid = item.get("group_id").getAsString();
				JsonElement p = item.get("purchase_price");
				if (group(s, gid) != null && p != null && !p.isJsonNull() && !p.getAsString().isEmpty()) prices.put(gid, p.getAsDouble());
			}
		} catch (RuntimeException e) {
			prices.clear();
		}
		if (prices.isEmpty()) throw fail(60400, "请先设置商品的价格等级");
		Shelf sh = shelf(s, g.goods_id, false);
		if (sh == null) {
			sh = new Shelf();
			sh.goods_id = g.goods_id;
			s.shelf.add(sh);
		}
		sh.status = st;
		sh.prices = prices;
		return null;
	}

	private Object updateStatus(Req r) {
		shelf(r.me, r.get("goods_id"), true).status = status(r);
		return null;
	}

	private Object updatePrice(Req r) {
		Shelf sh = shelf(r.me, r.get("goods_id"), true);
		if (group(r.me, r.get("group_id")) == null) throw fail(40400, "价格等级不存在");
		Double p = r.dbl("purchase_price");
		if (p == null || p < 0) throw fail(40001, "价格格式错误");
		sh.prices.put(r.get("group_id"), p);
		return null;
	}

	private Object insertGood(Req r) {
		Supplier s = r.me;
		String name = decode(required(r, "goods_name", "商品名称不能为空"));
		Category primary = null, sub = null;
		for (Category c : data.categories) {
			if (c.id.equals(r.get("category_id"))) primary = c;
			for (Category cs : c.sub) if (cs.id.equals(r.get("category_id"))) { primary = c; sub = cs; }
		}
		if (primary == null) throw fail(40001, "请选择分类");
		String[] groups = r.get("group").replaceAll("[\\[\\]\\s]", "").split(","), prices = r.get("price").replaceAll("[\\[\\]\\s]", "").split(",");
		if (groups.length != prices.length || groups[0].isEmpty()) throw fail(60400, "请设置价格等级");
		if (r.files.isEmpty()) throw fail(40001, "请至少上传一张照片");
		Shelf sh = new Shelf();
		sh.prices = new LinkedHashMap<>();
		for (int i = 0; i < groups.length; i++) {
			if (group(s, groups[i]) == null) throw fail(40400, "价格等级不存在");
			try {
				sh.prices.put(groups[i], Double.valueOf(prices[i]));
			} catch (NumberFormatException e) {
				throw fail(40001, "价格格式错误");
			}
		}
		Good g = new Good();
		g.goods_id = "9" + (++seq);
		g.name = g.full_name = name;
		g.category_id = primary.id;
		g.sub_category_id = sub == null ? null : sub.id;
		g.owner = s.user_id;
		g.content = "";
		g.images = new ArrayList<>();
		for (byte[] f : r.files) {
			String key = "upload_" + (++seq);
			uploads.put(key, f);
			g.images.add(key);
		}
		g.thumb = g.images.get(0);
		g.basic_purchase_price = String.valueOf(sh.prices.values().iterator().next());
		data.goods.add(g);
		sh.goods_id = g.goods_id;
		sh.status = 0;
		s.shelf.add(sh);
		return map("goods_id", g.goods_id);
	}

	private Map<String, Object> categoryJson(Category c, String parent, List<Category> subs) {
		List<Object> list = new ArrayList<>();
		if (subs != null) for (Category cs : subs) list.add(categoryJson(cs, c.id, null));
		return map("category_id", c.id, "name", c.name, "parent_id", parent, "sort", c.sort, "visibility", 1, "image", img(c.image), "sub", list);
	}

	private Object categories(Req r) {
		Supplier s = r.me;
		boolean rest = r.get("is_shelves").equals("1");
		List<Good> held = pool(s, false);
		List<Object> out = new ArrayList<>();
		for (Category c : data.categories) {
			List<Category> subs = new ArrayList<>();
			for (Category cs : c.sub) {
				boolean has = false;
				for (Good g : held) has |= cs.id.equals(g.sub_category_id);
				if (rest ? s.categories.contains(c.id) : has) subs.add(cs);
			}
			boolean has = false;
			for (Good g : held) has |= c.id.equals(g.category_id);
			if (rest ? s.categories.contains(c.id) : has) out.add(categoryJson(c, "0", subs));
		}
		return map("categories", out);
	}

	private Object brands(Req r, boolean hot) {
		Map<String, Integer> counts = new HashMap<>();
		for (Good g : pool(r.me, r.get("is_shelves").equals("1")))
			if (g.brand_id != null && inCategory(g, r, "primary_cate_id", "sub_cate_id")) counts.merge(g.brand_id, 1, Integer::sum);
		List<Brand> list = new ArrayList<>();
		for (Brand b : data.brands) if (counts.containsKey(b.id)) list.add(b);
		if (hot) list.sort(Comparator.comparingInt((Brand b) -> -counts.get(b.id)));
		else list.sort(Comparator.comparing((Brand b) -> b.first_ch).thenComparing(b -> b.name));
		List<Object> out = new ArrayList<>();
		for (Brand b : page(list, r, 15)) out.add(map("id", b.id, "name", b.name, "first_ch", b.first_ch));
		return map("brands", out);
	}

	// ---- customers, groups, delivery ----

	private static String amountKey(double v) {
		return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
	}

	private List<Object> groupsJson(Supplier s) {
		List<Object> out = new ArrayList<>();
		for (Group g : s.groups) out.add(map("group_id", g.group_id, "name", g.name));
		return out;
	}

	private Map<String, Object> customerJson(Supplier s, Customer c, boolean detail) {
		Group g = group(s, c.group_id);
		Map<String, Object> out = map("user_id", c.user_id, "name", c.name, "contact", c.contact, "mobile", c.mobile, "image", img(c.image),
				"address", c.address, "delivery_amount", c.delivery_amount, "group_id", c.group_id, "group_name", g == null ? "" : g.name, "first_ch", c.first_ch);
		if (detail) {
			out.put("provider_user_group", groupsJson(s));
			out.put("provider_delivery_amount", new ArrayList<>(s.start_amounts));
		}
		return out;
	}

	private Object customers(Req r) {
		List<Customer> list = new ArrayList<>(r.me.customers);
		list.sort(Comparator.comparing((Customer c) -> c.first_ch).thenComparing(c -> c.user_id));
		List<Object> out = new ArrayList<>();
		for (Customer c : page(list, r, 15)) out.add(customerJson(r.me, c, false));
		return map("customer", out);
	}

	private Object customerOrders(Req r) {
		Supplier s = r.me;
		Customer c = customer(s, r.get("user_id"));
		List<Order> list = new ArrayList<>();
		double total = 0;
		for (Order o : s.orders) {
			if (!o.user_id.equals(c.user_id)) continue;
			list.add(o);
			total += amount(s, o);
		}
		if (list.isEmpty()) return null;
		list.sort(Comparator.comparingLong((Order o) -> o.placed).reversed());
		List<Object> rows = new ArrayList<>();
		for (Order o : page(list, r, 15)) rows.add(map("order_no", o.order_no, "order_time", fmt(o.placed, "yyyy-MM-dd HH:mm"), "order_amount", amount(s, o)));
		return map("orders", map("total_order_num", list.size(), "total_order_amount", round(total), "list", rows));
	}

	private Object userGroup(Req r) {
		Supplier s = r.me;
		if (r.get("action").equals("insert")) {
			String name = required(r, "group_name", "分组名称不能为空");
			int max = 0;
			for (Group g : s.groups) {
				if (g.name.equals(name)) throw fail(40002, "该分组已存在");
				max = Math.max(max, Integer.parseInt(g.group_id));
			}
			Group g = new Group();
			g.group_id = String.valueOf(max + 1);
			g.name = name;
			s.groups.add(g);
			return map("user_group", map("group_id", g.group_id));
		}
		Customer c = customer(s, r.get("user_id"));
		if (group(s, r.get("group_id")) == null) throw fail(40400, "价格等级不存在");
		c.group_id = r.get("group_id");
		return null;
	}

	private Object deliveryAmount(Req r) {
		Supplier s = r.me;
		Double amount = r.dbl("delivery_amount");
		if (amount == null || amount <= 0) throw fail(40001, "起送金额格式错误");
		boolean known = s.start_amounts.contains(amount);
		if (r.get("action").equals("insert") && known) throw fail(40002, "该起送金额已存在");
		Customer c = r.get("user_id").isEmpty() ? null : customer(s, r.get("user_id"));
		if (!known) {
			s.start_amounts.add(amount);
			s.start_amounts.sort(null);
		}
		if (c != null) c.delivery_amount = amount;
		return null;
	}

	private Area area(String id) {
		for (Area a : data.areas) {
			if (a.id.equals(id)) return a;
			for (Area sub : a.sub) if (sub.id.equals(id)) return sub;
		}
		return null;
	}

	private static List<Object> areasJson(List<Area> areas, boolean withSub) {
		List<Object> out = new ArrayList<>();
		for (Area a : areas) out.add(withSub && a.sub != null ? map("id", a.id, "name", a.name, "sub", areasJson(a.sub, false)) : map("id", a.id, "name", a.name));
		return out;
	}

	private Object deliveryAreas(Supplier s) {
		List<String> keys = new ArrayList<>(s.delivery_areas.keySet());
		keys.sort(Comparator.comparingDouble(Double::parseDouble));
		Map<String, Object> groups = new LinkedHashMap<>();
		for (String k : keys) {
			List<Area> list = new ArrayList<>();
			for (String id : s.delivery_areas.get(k)) if (area(id) != null) list.add(area(id));
			groups.put(k, areasJson(list, false));
		}
		return map("area_group", groups);
	}

	private Object updateDeliveryGroup(Req r) {
		Supplier s = r.me;
		Double old = r.dbl("delivery_amount"), amount = r.p.containsKey("new_delivery_amount") ? r.dbl("new_delivery_amount") : old;
		if (old == null || amount == null || amount <= 0) throw fail(40001, "起送金额格式错误");
		List<String> ids = new ArrayList<>();
		for (String id : r.get("areas").split(",")) {
			if (id.isEmpty()) continue;
			if (area(id) == null) throw fail(40400, "区域不存在");
			ids.add(id);
		}
		boolean edit = r.p.containsKey("new_delivery_amount");
		if (!edit && ids.isEmpty()) throw fail(40001, "请选择配送区域");
		if (edit) s.delivery_areas.remove(amountKey(old));
		for (List<String> list : s.delivery_areas.values()) list.removeAll(ids);
		s.delivery_areas.values().removeIf(List::isEmpty);
		if (!ids.isEmpty()) s.delivery_areas.put(amountKey(amount), ids);
		if (!s.start_amounts.contains(amount)) {
			s.start_amounts.add(amount);
			s.start_amounts.sort(null);
		}
		return null;
	}

	// ---- messages ----

	private Object badge(Supplier s) {
		int count = 0;
		for (Chain c : s.chains) count += c.unread;
		return map("count", count);
	}

	private static final List<String> CHAT_TYPES = List.of("provider", "user", "system_assistant", "discount_assistant", "new_product_assistant");

	private Chain chain(Supplier s, String peer, int type, boolean create) {
		for (Chain c : s.chains) if (c.peer_id.equals(peer) && c.type == type) return c;
		if (!create || type != 0) throw fail(40400, "会话不存在");
		customer(s, peer);
		Chain c = new Chain();
		c.chat_id = "C" + (++seq);
		c.peer_id = peer;
		c.type = type;
		c.messages = new ArrayList<>();
		s.chains.add(c);
		return c;
	}

	private Chain chainById(Supplier s, String chatId) {
		for (Chain c : s.chains) if (c.chat_id.equals(chatId)) return c;
		throw fail(40400, "会话不存在");
	}

	private static String text(Msg m) {
		JsonObject inner = m.content.getAsJsonObject("content");
		return inner != null && inner.has("message") ? inner.get("message").getAsString() : "";
	}

	private Object chains(Supplier s) {
		List<Chain> list = new ArrayList<>(s.chains);
		list.removeIf(c -> c.messages.isEmpty());
		list.sort(Comparator.comparingLong((Chain c) -> c.messages.get(c.messages.size() - 1).time).reversed());
		List<Object> out = new ArrayList<>();
		for (Chain c : list) {
			Msg last = c.messages.get(c.messages.size() - 1); // the abstract is the chain's latest message, as the app sets it after a send
			Map<String, Object> peer;
			if (c.type == 0) {
				Customer cu = customer(s, c.peer_id);
				peer = map("peer_id", cu.user_id, "peer_name", cu.contact, "thumb", img(cu.image), "store_name", cu.name, "mobile", cu.mobile, "address", cu.address);
			} else {
				peer = map("peer_id", c.peer_id, "peer_name", c.peer_name, "thumb", img(c.thumb), "store_name", c.peer_name, "mobile", "", "address", "");
			}
			out.add(map("chat_id", c.chat_id, "type", c.type, "last_peer_msg_abstract", text(last),
					"is_peer_last_read", c.unread > 0 ? 0 : 1, "ctime", last.time, "utime", ago(last.time), "peer_info", peer));
		}
		return map("chains", out);
	}

	private Object messages(Req r) {
		Supplier s = r.me;
		Chain c = chainById(s, r.get("chat_id"));
		int num = Math.max(1, r.num("num", 15));
		long since = r.get("since_id").isEmpty() ? -1 : Long.parseLong(r.get("since_id"));
		List<Msg> list = new ArrayList<>();
		boolean old = r.get("type").equals("old");
		for (Msg m : c.messages) if (since < 0 || (old ? m.msg_id < since : m.msg_id > since)) list.add(m);
		if (old || since < 0) list = list.subList(Math.max(0, list.size() - num), list.size());
		c.unread = 0;
		List<Object> out = new ArrayList<>();
		for (Msg m : list) {
			Map<String, Object> producer;
			if (m.mine) producer = map("msg_producer_id", s.user_id, "msg_producer_name", s.contact, "msg_producer_thumb", img(s.image));
			else if (c.type == 0) {
				Customer cu = customer(s, c.peer_id);
				producer = map("msg_producer_id", cu.user_id, "msg_producer_name", cu.contact, "msg_producer_thumb", img(cu.image));
			} else producer = map("msg_producer_id", c.peer_id, "msg_producer_name", c.peer_name, "msg_producer_thumb", img(c.thumb));
			out.add(map("msg_id", String.valueOf(m.msg_id), "type", 0, "chat_time", m.time, "msg_producer", producer,
					"content", m.content.toString(), "time_desc", ago(m.time)));
		}
		return map("messages", out);
	}

	private Object sendMessage(Req r) {
		Supplier s = r.me;
		int type = CHAT_TYPES.indexOf(r.get("chat_type"));
		if (type < 0) throw fail(40001, "会话类型错误");
		JsonObject content;
		try {
			content = JsonParser.parseString(r.get("content")).getAsJsonObject();
		} catch (RuntimeException e) {
			throw fail(40001, "消息内容错误");
		}
		if (!content.has("content") || !content.getAsJsonObject("content").has("message")
				|| content.getAsJsonObject("content").get("message").getAsString().trim().isEmpty()) throw fail(40001, "消息内容不能为空");
		Chain c = chain(s, r.get("user_id"), type, true);
		Msg m = new Msg();
		m.msg_id = ++seq;
		m.mine = true;
		m.time = now();
		m.content = content;
		c.messages.add(m);
		return map("chat_info", map("chat_id", c.chat_id));
	}

	// ---- coupons ----

	private Map<String, Object> couponRow(Supplier s, Order o, String status) {
		return map("denomination", couponTotal(o), "order_no", o.order_no, "store_name", customer(s, o.user_id).name,
				"final_total_amount", amount(s, o), "order_status_name", status, "final_settle_amount", couponTotal(o));
	}

	private Object couponsUnsettled(Req r) {
		Supplier s = r.me;
		List<Order> ready = new ArrayList<>();
		double total = 0, unconfirmed = 0;
		for (Order o : s.orders) {
			if (couponTotal(o) == 0 || o.batch_id != null) continue;
			if (o.status == 2) {
				ready.add(o);
				total += couponTotal(o);
			} else unconfirmed += couponTotal(o);
		}
		ready.sort(Comparator.comparingLong((Order o) -> o.finished).reversed());
		List<Object> rows = new ArrayList<>();
		for (Order o : page(ready, r, 15)) rows.add(couponRow(s, o, "已完成"));
		Map<String, Object> out = map("coupon_orders", rows);
		if (r.num("paginate[page]", 1) == 1) {
			out.put("coupons_total_amount", round(total));
			out.put("unconfirm_total_amount", round(unconfirmed));
			out.put("tips", "订单完成后的代金券金额可申请结算");
			boolean reviewing = reviewing(s);
			out.put("apply_settle", map("apply_available", total > 0 && !reviewing ? 1 : 0, "apply_btn_name", reviewing ? "申请中" : "申请结算",
					"unavailable_reson", reviewing ? "上一笔结算申请审核中，审核完成后可再次申请" : total > 0 ? "" : "暂无可结算的代金券",
					"tips", "申请后平台将在3个工作日内审核"));
		}
		return out;
	}

	/** A settlement request under review (batch status 0) holds back the next one. */
	private static boolean reviewing(Supplier s) {
		for (Batch b : s.coupon_batches) if (b.status == 0) return true;
		return false;
	}

	/** The vouchers still to be confirmed: on orders not yet completed (the summary's unconfirm_total_amount). */
	private Object preSettle(Req r) {
		Supplier s = r.me;
		List<Order> open = new ArrayList<>();
		double total = 0;
		for (Order o : s.orders) {
			if (o.status == 2 || o.batch_id != null || couponTotal(o) == 0) continue;
			open.add(o);
			total += couponTotal(o);
		}
		List<Object> rows = new ArrayList<>();
		for (Order o : page(open, r, 15)) rows.add(couponRow(s, o, o.status == 0 ? "待确认" : "待配送"));
		Map<String, Object> out = map("coupon_orders", rows);
		if (r.num("paginate[page]", 1) == 1) {
			out.put("unconfirm_total_amount", round(total));
			out.put("tips", "订单完成后，代金券可申请结算");
		}
		return out;
	}

	private List<Order> batchOrders(Supplier s, Batch b) {
		List<Order> out = new ArrayList<>();
		for (String no : b.orders) out.add(order(s, no));
		return out;
	}

	private Batch batch(Supplier s, String id) {
		for (Batch b : s.coupon_batches) if (b.id.equals(id)) return b;
		throw fail(40400, "结算批次不存在");
	}

	private Object couponRows(Req r, List<Order> orders) {
		Supplier s = r.me;
		List<Object> rows = new ArrayList<>();
		double total = 0;
		for (Order o : orders) total += couponTotal(o);
		for (Order o : page(orders, r, 15)) rows.add(couponRow(s, o, o.batch_id != null && batch(s, o.batch_id).status == 1 ? "已结算" : "审核中"));
		Map<String, Object> out = map("coupon_orders", rows);
		if (r.num("paginate[page]", 1) == 1) out.put("coupons_total_amount", round(total));
		return out;
	}

	private Object applySettle(Supplier s) {
		Batch b = new Batch();
		b.orders = new ArrayList<>();
		for (Order o : s.orders) if (o.status == 2 && o.batch_id == null && couponTotal(o) > 0) b.orders.add(o.order_no);
		if (reviewing(s)) throw fail(70101, "上一笔结算申请审核中，审核完成后可再次申请");
		if (b.orders.isEmpty()) throw fail(70100, "暂无可结算的代金券");
		b.id = "B" + (++seq);
		b.time = now();
		for (String no : b.orders) order(s, no).batch_id = b.id;
		s.coupon_batches.add(b);
		return map("batch_id", b.id);
	}

	private Object batches(Req r) {
		Supplier s = r.me;
		List<Batch> list = new ArrayList<>(s.coupon_batches);
		list.sort(Comparator.comparingLong((Batch b) -> b.time).reversed());
		double settled = 0;
		List<Object> rows = new ArrayList<>();
		for (Batch b : list) {
			double t = 0;
			for (Order o : batchOrders(s, b)) t += couponTotal(o);
			if (b.status == 1) settled += t;
		}
		for (Batch b : page(list, r, 15)) {
			double t = 0;
			for (Order o : batchOrders(s, b)) t += couponTotal(o);
			rows.add(map("id", b.id, "final_settle_amount", round(t), "apply_settle_time", fmt(b.time, "yyyy-MM-dd HH:mm"), "status", b.status,
					"settle_status", b.status == 1 ? "已结算" : "审核中"));
		}
		Map<String, Object> out = map("batches", rows);
		if (r.num("paginate[page]", 1) == 1) out.put("batch_total_amount", round(settled));
		return out;
	}

	// ---- notice, profile ----

	private Object noticeJson(Supplier s) {
		return map("id", s.notice.id, "campaign_details", s.notice.campaign_details, "status", s.notice.status, "rule_href", base + "/page/notice_rules");
	}

	private Object addNotice(Req r) {
		Supplier s = r.me;
		String text = required(r, "campaign_details", "公告内容不能为空");
		if (text.length() > 200) throw fail(40001, "公告内容不能超过200字");
		if (s.notice.id.isEmpty()) s.notice.id = "N" + (++seq);
		s.notice.campaign_details = text;
		s.notice.status = 1;
		return map("id", s.notice.id);
	}

	private Object updateNotice(Req r) {
		Supplier s = r.me;
		if (s.notice.id.isEmpty() || !s.notice.id.equals(r.get("id"))) throw fail(40400, "公告不存在");
		int st = r.num("status", -1);
		if (st != 0 && st != 1) throw fail(40001, "公告状态错误");
		s.notice.status = st;
		return null;
	}

	private Object modifyUser(Req r) {
		Supplier s = r.me;
		if (r.p.containsKey("image")) {
			byte[] bytes;
			try {
				bytes = Base64.getMimeDecoder().decode(r.get("image"));
			} catch (IllegalArgumentException e) {
				throw fail(40001, "图片格式错误");
			}
			if (bytes.length == 0) throw fail(40001, "图片不能为空");
			s.image = "upload_" + (++seq);
			uploads.put(s.image, bytes);
			return map("image", img(s.image));
		}
		s.contact = required(r, "contact", "联系人不能为空");
		return null;
	}
}
