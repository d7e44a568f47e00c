/*
 * Issues the goods, brand and category HTTP calls through Volley. Each method appends the caller's
 * suffix to an endpoint constant from ApiManager.Api, attaches Gson deserializers for the response
 * model and its item type, and hands the request to the shared NetworkHelper queue. The result
 * arrives later on the listener or errorListener, so none of the methods returns data. Read calls
 * use GsonRequest with a class-to-deserializer map, the status and price updates pass a single
 * deserializer, and shelvesGood posts form parameters through PostGsonRequest.
 */
package com.branomex.upifa.supplier.dal;

import com.android.volley.Response;
import com.google.gson.JsonDeserializer;
import com.branomex.upifa.supplier.model.BrandItem;
import com.branomex.upifa.supplier.model.BrandModel;
import com.branomex.upifa.supplier.model.BrandModel.BrandItemDeserializer;
import com.branomex.upifa.supplier.model.BrandModel.BrandModelDeserializer;
import com.branomex.upifa.supplier.model.CategoryItem;
import com.branomex.upifa.supplier.model.CategoryModel;
import com.branomex.upifa.supplier.model.CategoryModel.CategoryItemDeserializer;
import com.branomex.upifa.supplier.model.CategoryModel.CategoryModelDeserializer;
import com.branomex.upifa.supplier.model.GoodItem;
import com.branomex.upifa.supplier.model.GoodModel;
import com.branomex.upifa.supplier.model.GoodModel.GoodItemDeserializer;
import com.branomex.upifa.supplier.model.GoodModel.GoodModelDeserializer;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.upifa.supplier.model.ModelBase.ModelBaseDeserializer;
import com.branomex.volley.extend.GsonRequest;
import com.branomex.volley.extend.NetworkHelper;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GoodHelper {

    /**
     * Registers deserializers for both the model and its item class so Gson can build the nested
     * brand list; the suffix is concatenated to the URL as is, so the caller supplies any
     * separator and encoding.
     */
    public static void getAllBrand(String tag,String suffix, Response.Listener<BrandModel> listener, Response.ErrorListener errorListener){
        HashMap<Class<?>,JsonDeserializer<?>> hashMap = new HashMap<>();
        hashMap.put(BrandModel.class, new BrandModelDeserializer());
        hashMap.put(BrandItem.class,new BrandItemDeserializer());
        GsonRequest<BrandModel> request = new GsonRequest<>(ApiManager.Api.Brand_Get_All_Brand + suffix,
                BrandModel.class,hashMap,listener,errorListener);
        NetworkHelper.getInstance().addToRequestQueue(request);
    }

    /**
     * Detail call: the model deserializer is built with true, while the list calls use the
     * no-argument constructor; the request is queued together with tag through the two-argument
     * addToRequestQueue.
     */
    public static void getGood(String tag,String suffix, Response.Listener<GoodModel> listener, Response.ErrorListener errorListener){
        HashMap<Class<?>,JsonDeserializer<?>> hashMap = new HashMap<>();
        hashMap.put(GoodModel.class, new GoodModelDeserializer(true));
        hashMap.put(GoodItem.class,new GoodItemDeserializer());
        GsonRequest<GoodModel> request = new GsonRequest<>(ApiManager.Api.Goods_Detail + suffix,
                GoodModel.class,hashMap,listener,errorListener);
        NetworkHelper.getInstance().addToRequestQueue(request,tag);
    }

    /**
     * List call against Goods_List, parsed with the no-argument GoodModelDeserializer and queued
     * with tag.
     */
    public static void getGoods(String tag,String suffix, Response.Listener<GoodModel> listener, Response.ErrorListener errorListener){
        HashMap<Class<?>,JsonDeserializer<?>> hashMap = new HashMap<>();
        hashMap.put(GoodModel.class, new GoodModelDeserializer());
        hashMap.put(GoodItem.class,new GoodItemDeserializer());
        GsonRequest<GoodModel> request = new GsonRequest<>(ApiManager.Api.Goods_List + suffix,
                GoodModel.class,hashMap,listener,errorListener);
        NetworkHelper.getInstance().addToRequestQueue(request,tag);
    }

    /**
     * Uses the same brand model and item deserializers as getAllBrand, but against Brand_List and
     * with no tag parameter.
     */
    @Deprecated
    public static void getGoodsAllBrand(String suffix, Response.Listener<BrandModel> listener, Response.ErrorListener errorListener){
        HashMap<Class<?>,JsonDeserializer<?>> hashMap = new HashMap<>();
        hashMap.put(BrandModel.class, new BrandModelDeserializer());
        hashMap.put(BrandItem.class,new BrandItemDeserializer());
        GsonRequest<BrandModel> request = new GsonRequest<>(ApiManager.Api.Brand_List + suffix,
                BrandModel.class,hashMap,listener,errorListener);
        NetworkHelper.getInstance().addToRequestQueue(request);
    }

    /**
     * Same brand deserializers again, aimed at Brand_Provider_List.
     */
    @Deprecated
    public static void getGoodsBrand(String suffix, Response.Listener<BrandModel> listener, Response.ErrorListener errorListener){
        HashMap<Class<?>,JsonDeserializer<?>> hashMap = new HashMap<>();
        hashMap.put(BrandModel.class, new BrandModelDeserializer());
        hashMap.put(BrandItem.class,new BrandItemDeserializer());
        GsonRequest<BrandModel> request = new GsonRequest<>(ApiManager.Api.Brand_Provider_List + suffix,
                BrandModel.class,hashMap,listener,errorListener);
        NetworkHelper.getInstance().addToRequestQueue(request);
    }

    /**
     * Category counterpart: pairs the CategoryModel and CategoryItem deserializers and targets
     * Category_Provider_List.
     */
    public static void getGoodsCategory(String tag,String suffix, Response.Listener<CategoryModel> listener, Response.ErrorListener errorListener){
        HashMap<Class<?>,JsonDeserializer<?>> hashMap = new HashMap<>();
        hashMap.put(CategoryModel.class, new CategoryModelDeserializer());
        hashMap.put(CategoryItem.class, new CategoryItemDeserializer());
        GsonRequest<CategoryModel> request = new GsonRequest<>(ApiManager.Api.Category_Provider_List + suffix,
                CategoryModel.class,hashMap,listener,errorListener);
        NetworkHelper.getInstance().addToRequestQueue(request);
    }

    /**
     * Uses the same Goods_Shelves_List endpoint and deserializers as getShelvesGoods; the
     * difference is that this one takes no tag and queues the request without one.
     */
    public static void getGroupGoods(String suffix, Response.Listener<GoodModel> listener, Response.ErrorListener errorListener){
        HashMap<Class<?>,JsonDeserializer<?>> hashMap = new HashMap<>();
        hashMap.put(GoodModel.class, new GoodModelDeserializer());
        hashMap.put(GoodItem.class,new GoodItemDeserializer());
        GsonRequest<GoodModel> request = new GsonRequest<>(ApiManager.Api.Goods_Shelves_List + suffix,
                GoodModel.class,hashMap,listener,errorListener);
        NetworkHelper.getInstance().addToRequestQueue(request);
    }

    /**
     * Hot-brand list, parsed like getAllBrand but queued with tag.
     */
    public static void getHotBrand(String tag,String suffix, Response.Listener<BrandModel> listener, Response.ErrorListener errorListener){
        HashMap<Class<?>,JsonDeserializer<?>> hashMap = new HashMap<>();
        hashMap.put(BrandModel.class, new BrandModelDeserializer());
        hashMap.put(BrandItem.class,new BrandItemDeserializer());
        GsonRequest<BrandModel> request = new GsonRequest<>(ApiManager.Api.Brand_Get_Hot_Brand + suffix,
                BrandModel.class,hashMap,listener,errorListener);
        NetworkHelper.getInstance().addToRequestQueue(request,tag);
    }

    /**
     * Shelf detail call; like getGood it builds GoodModelDeserializer with true.
     */
    public static void getRestGood(String tag,String suffix, Response.Listener<GoodModel> listener, Response.ErrorListener errorListener){
        HashMap<Class<?>,JsonDeserializer<?>> hashMap = new HashMap<>();
        hashMap.put(GoodModel.class, new GoodModelDeserializer(true));
        hashMap.put(GoodItem.class,new GoodItemDeserializer());
        GsonRequest<GoodModel> request = new GsonRequest<>(ApiManager.Api.Goods_Shelves_Detail + suffix,
                GoodModel.class,hashMap,listener,errorListener);
        NetworkHelper.getInstance().addToRequestQueue(request);
    }

    public static void getShelvesGoods(String tag,String suffix, Response.Listener<GoodModel> listener, Response.ErrorListener errorListener){
        HashMap<Class<?>,JsonDeserializer<?>> hashMap = new HashMap<>();
        hashMap.put(GoodModel.class, new GoodModelDeserializer());
        hashMap.put(GoodItem.class,new GoodItemDeserializer());
        GsonRequest<GoodModel> request = new GsonRequest<>(ApiManager.Api.Goods_Shelves_List + suffix,
                GoodModel.class,hashMap,listener,errorListener);
        NetworkHelper.getInstance().addToRequestQueue(request,tag);
    }

    /**
     * Search results come back as an ordinary GoodModel list, parsed the same way as getGoods.
     */
    public static void searchGoods(String suffix, Response.Listener<GoodModel> listener, Response.ErrorListener errorListener){
        HashMap<Class<?>,JsonDeserializer<?>> hashMap = new HashMap<>();
        hashMap.put(GoodModel.class, new GoodModelDeserializer());
        hashMap.put(GoodItem.class,new GoodItemDeserializer());
        GsonRequest<GoodModel> request = new GsonRequest<>(ApiManager.Api.Goods_Search + suffix,
                GoodModel.class,hashMap,listener,errorListener);
        NetworkHelper.getInstance().addToRequestQueue(request);
    }

    /**
     * The only POST here: the form fields travel in postParams instead of the URL, and the reply
     * is read as a plain ModelBase through one deserializer, with no item type to register.
     */
    public static void shelvesGood(HashMap<String,String> postParams,Response.Listener<ModelBase> listener, Response.ErrorListener errorListener){
        PostGsonRequest request = new PostGsonRequest(ApiManager.Api.Goods_Shelves,ModelBase.class,new ModelBaseDeserializer(),listener,errorListener,postParams);
        NetworkHelper.getInstance().addToRequestQueue(request);
    }

    /**
     * Every parameter of the status change rides in suffix; this GsonRequest constructor takes one
     * deserializer instead of a map, and the reply is parsed only into ModelBase.
     */
    public static void updateGoodStatus(String suffix,Response.Listener<ModelBase> listener, Response.ErrorListener errorListener){
        GsonRequest<ModelBase> request = new GsonRequest<>(ApiManager.Api.Goods_Update_Status + suffix,ModelBase.class,new ModelBaseDeserializer(),listener,errorListener);
        NetworkHelper.getInstance().addToRequestQueue(request);
    }

    /**
     * Same shape as updateGoodStatus, aimed at Goods_Update_Price.
     */
    public static void updateGroupPrice(String suffix, Response.Listener<ModelBase> listener, Response.ErrorListener errorListener){
        GsonRequest<ModelBase> request = new GsonRequest<>(ApiManager.Api.Goods_Update_Price + suffix,ModelBase.class,new ModelBaseDeserializer(),listener,errorListener);
        NetworkHelper.getInstance().addToRequestQueue(request);
    }
}
