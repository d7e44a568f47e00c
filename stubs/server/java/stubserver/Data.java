/*
 * Replacement for the app's HTTP server, which can't be had: the records it works on.
 * Read by Gson from the plain data file /stubserver/data.json (one fresh copy per StubServer.start()); the server
 * changes them as calls come in. Times in the file are [day offset from today, minute of the day]; "at"/"done" are
 * turned into epoch seconds when the data is loaded.
 */
package stubserver;

import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;

public class Data {
	public int code_ttl_seconds;
	public App app;
	public String splash, about;
	public Map<String, Page> pages;
	public List<Category> categories;
	public List<Brand> brands;
	public List<Area> areas;
	public List<Good> goods;
	public List<Supplier> suppliers;

	public static class App { public int newest_client_version_code, force_update; public String newest_client_version_name, apk; public List<String> notes; }
	public static class Page { public String title, body; }
	public static class Category { public String id, name, image; public int sort; public List<Category> sub; }
	public static class Brand { public String id, name, first_ch; }
	public static class Area { public String id, name; public List<Area> sub; }

	/** A good of the shared catalogue; owner is set on goods a supplier added itself (goods/insert). */
	public static class Good {
		public String goods_id, name, full_name, thumb, category_id, sub_category_id, brand_id, basic_purchase_price, content, owner;
		public List<String> images;
		public int recommended;
	}

	public static class Supplier {
		public String user_id, mobile, password_md5, contact, name, address, image;
		public int gender;
		public List<String> categories;
		public List<Group> groups;
		public List<Double> start_amounts;
		public Map<String, List<String>> delivery_areas;
		public List<Shelf> shelf;
		public List<Customer> customers;
		public List<Order> orders;
		public List<Visit> visits;
		public List<Chain> chains;
		public List<Batch> coupon_batches;
		public Notice notice;
		public List<Banner> banners;
		public List<Function> functions;
		public List<String> feedback;
		public String push_token, device_id;
	}

	public static class Group { public String group_id, name; }
	/** A catalogue good on a supplier's shelf: status 0 pending, 1 on sale, 2 off shelf, 3 out of stock; price per group. */
	public static class Shelf { public String goods_id; public int status, sales; public Map<String, Double> prices; }
	public static class Customer {
		public String user_id, store_id, name, contact, mobile, image, address, first_ch, group_id;
		public double delivery_amount;
		public Double latitude, longitude;
	}

	/** status 0 pending confirm, 1 pending delivery, 2 delivered. delivery_time is the slot (1..6) chosen at confirm. */
	public static class Order {
		public String order_no, user_id, group_id, batch_id;
		public int status, delivery_time;
		public int[] at, done;
		public List<Line> goods, attach;
		public List<Coupon> coupons;
		public List<Rule> promotion;
		public long placed, confirmed, finished;
		public double latitude, longitude;
	}

	public static class Line { public String goods_id; public int num; public Double price; }
	public static class Coupon { public String id; public double denomination; }
	public static class Rule { public int type, full, free; public String notes, goods_id; }
	public static class Visit { public String user_id; public int[] at; public long time; }

	/** type 0 customer chat, 1 provider chat, 2 system, 3 discount, 4 new-product assistant. */
	public static class Chain {
		public String chat_id, peer_id, peer_name, thumb;
		public int type, unread;
		public List<Msg> messages;
	}

	/** content is the message object the app reads as a string: {"type":"text","content":{"message":…}}. */
	public static class Msg { public long msg_id, time; public boolean mine; public int[] at; public JsonObject content; }
	/** A settlement request: status 0 under review, 1 settled. */
	public static class Batch { public String id; public int status; public int[] at; public long time; public List<String> orders; }
	public static class Notice { public String id, campaign_details; public int status; }
	public static class Banner { public String image, resource, title, content; public int type; }
	public static class Function { public String name, bg_color, image, resource, label_name, label_bg_color, label_image; public int type; }
}
