/*
 * Models the home screen payload: a visitor count, income figures, banners and function tiles. On
 * errno 0 the whole JSON object is mapped onto HomeModel by field name, so the JSON keys must
 * match the public field names such as function_module and uv_cnt.
 */
package com.branomex.upifa.supplier.model;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.branomex.volley.extend.BaseDeserializer;

import java.lang.reflect.Type;
import java.util.List;

public class HomeModel extends ModelBase {
	public Visitor visitor;
	public Income income;
	public List<BannerItem> banner;
	public List<FunctionItem> function_module;

	public static class HomeModelDeserializer extends BaseDeserializer<HomeModel> {
		@Override
		public HomeModel deserialize(ModelBase res, JsonObject object, Type type, JsonDeserializationContext context) {
			HomeModel result = new HomeModel();
			if (res.errno == 0) {
				try {
					// A new Gson carries none of the adapters registered on the calling context,
					// so the nested types are filled purely by reflection; on failure the empty
					// HomeModel made above is returned.
					result = new Gson().fromJson(object.toString(), HomeModel.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			return result;
		}
	}
	
	
	public static class Visitor {
		public int uv_cnt;
	}
	
	public static class Income {
		public double today_amount;
		public double yesterday_amount;
		public double current_month_amount;
	}
	
	public static class BannerItem {
		public String image;
		public int type;
		public String resource;
		public String title;
		public String content;
	}
	
	public static class FunctionItem {
		/**
		 * Reference values for a FunctionItem's type and resource; resource is a String, so
		 * compare it with equals.
		 */
		public static int TYPE_INNER = 0;
		public static int TYPE_WEB = 1;
		public static String RESOURCE_GOOD = "0";
		public static String RESOURCE_PULISH = "1";
		public static String RESOURCE_DELIVERY = "3";
		public static String RESOURCE_GROUP = "4";
		public String name;
		public String bg_color;
		public String image;
		public int type;
		public String resource;
		public String label_name;
		public String label_bg_color;
		public String label_image;
	}

}
