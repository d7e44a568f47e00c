package com.branomex.volley.extend;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.reflect.TypeToken;
import com.branomex.util.Util;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 通过Gson解析的请求类
 * 使用反射来解析
 *
 * @param <T> the type parameter
 */
public class GsonRequest<T> extends RequestBase<T> {

    /**
     * Gson instance
     */
    private Gson gson;
    /**
     * 反射解析实体的类型
     */
    private Class<T> clazz;
    /**
     * 动态解析实体类型
     */
    private Type type;

    /**
     * 针对service统一json格式的build
     *
     * @param method
     * @param url       the URL
     * @param clazz     The class to be (de)serialized
     * @param listener  Listener to receive the <code>T</code> response
     * @param errorListener Error listener, or null to ignore errors
     */
    public GsonRequest(int method, String url, Class<T> clazz,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // The null is cast so the single-deserializer overload is chosen. A null deserializer
        // leads to a plain Gson instance.
        this(method, url, clazz, (JsonDeserializer<?>) null, listener, errorListener);
    }

    /**
     * 注册一个解析类型
     * builder
     *
     * @param url           the URL
     * @param clazz         The class to be (de)serialized
     * @param deserializer  Json反序列化类型
     * @param listener      Listener to receive the <code>T</code> response
     * @param errorListener Error listener, or null to ignore errors
     */
    public GsonRequest(int method, String url, Class<T> clazz,
                       JsonDeserializer<?> deserializer, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        // A single deserializer is registered for clazz itself.
        this(method, url, clazz, deserializer == null ? null
                : createDeserializerMap(clazz, deserializer), listener, errorListener);
    }

    /**
     * 注册多个解析类型
     * builder
     *
     * @param url               the URL
     * @param clazz             The class to be (de)serialized
     * @param deserializerTypes 多个反序列化类型
     * @param listener          Listener to receive the <code>T</code> response
     * @param errorListener     Error listener, or null to ignore errors
     */
    public GsonRequest(int method, String url, Class<T> clazz,
                       HashMap<Class<?>, JsonDeserializer<?>> deserializerTypes, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        // The URL gets the shared query parameters appended in RequestBase.
        super(method, url, errorListener);
        initGson(deserializerTypes, listener);
        // When clazz is set it takes precedence over type in parseNetworkResponse.
        this.clazz = clazz;
    }

    /**
     * 动态类型的情况下
     * 注册多个解析类型
     * builder
     *
     * @param url               the URL
     * @param type              The Type to be (de)serialized
     * @param deserializerTypes 多个反序列化类型
     * @param listener          Listener to receive the <code>T</code> response
     * @param errorListener     Error listener, or null to ignore errors
     */
    public GsonRequest(int method, String url, Type type,
                       HashMap<Class<?>, JsonDeserializer<?>> deserializerTypes,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // clazz stays null here, so parsing falls back to type.
        super(method, url, errorListener);
        initGson(deserializerTypes, listener);
        this.type = type;
    }

    /**
     *针对service统一json格式的build
     * builder
     *
     * @param url           the URL
     * @param clazz         The class to be (de)serialized
     * @param listener      Listener to receive the <code>T</code> response
     * @param errorListener Error listener, or null to ignore errors
     */
    public GsonRequest(String url, Class<T> clazz,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, clazz, (JsonDeserializer<?>) null, listener, errorListener);
    }

    /**
     * 注册一个解析类型
     * builder
     *
     * @param url           the URL
     * @param clazz         The class to be (de)serialized
     * @param deserializer  Json反序列化类型
     * @param listener      Listener to receive the <code>T</code> response
     * @param errorListener Error listener, or null to ignore errors
     */
    public GsonRequest(String url, Class<T> clazz,
                       JsonDeserializer<?> deserializer, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        this(Method.GET, url, clazz, deserializer == null ? null
                : createDeserializerMap(clazz, deserializer), listener, errorListener);
    }

    /**
     * 注册多个解析类型
     * builder
     *
     * @param url               the URL
     * @param clazz             The class to be (de)serialized
     * @param deserializerTypes 多个反序列化类型
     * @param listener          Listener to receive the <code>T</code> response
     * @param errorListener     Error listener, or null to ignore errors
     */
    public GsonRequest(String url, Class<T> clazz,
                       HashMap<Class<?>, JsonDeserializer<?>> deserializerTypes, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        this(Method.GET, url, clazz, deserializerTypes, listener, errorListener);
    }

    /**
     * 动态类型的情况下
     * 注册多个解析类型
     * builder
     *
     * @param url           the URL
     * @param type          The Type to be (de)serialized
     * @param listener      Listener to receive the <code>T</code> response
     * @param errorListener Error listener, or null to ignore errors
     */
    public GsonRequest(String url, Type type,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // A null map leads to a default Gson with no custom adapters.
        this(Method.GET, url, type, null, listener, errorListener);
    }

    /**
     * 注册一个动态解析
     * builder
     *
     * @param url           the URL
     * @param type          The Type to be (de)serialized
     * @param deserializer  Json反序列化类型
     * @param listener      Listener to receive the <code>T</code> response
     * @param errorListener Error listener, or null to ignore errors
     */
    public GsonRequest(String url, Type type,
                       JsonDeserializer<?> deserializer, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        // The key is the raw class of the described type, so Gson matches it for that type.
        this(Method.GET, url, type, deserializer == null ? null
                : createDeserializerMap(TypeToken.get(type).getRawType(), deserializer), listener, errorListener);
    }

    /**
     * 动态类型的情况下
     * 注册多个解析类型
     * builder
     *
     * @param url               the URL
     * @param type          The Type to be (de)serialized
     * @param deserializerTypes 多个反序列化类型
     * @param listener          Listener to receive the <code>T</code> response
     * @param errorListener     Error listener, or null to ignore errors
     */
    public GsonRequest(String url, Type type,
                       HashMap<Class<?>, JsonDeserializer<?>> deserializerTypes,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, type, deserializerTypes, listener, errorListener);
    }

    /**
     * 为单个类型创建反序列化类型表
     *
     * @param clazz Class type，注册解析类型
     * @param deserializer  Gson Deserializer
     * @return
     */
    private static HashMap<Class<?>, JsonDeserializer<?>> createDeserializerMap(
            Class<?> clazz, JsonDeserializer<?> deserializer) {
        // A new map is built for each request. A null deserializer never gets here because callers
        // check for it first.
        HashMap<Class<?>, JsonDeserializer<?>> deserializerTypes = new HashMap<Class<?>, JsonDeserializer<?>>();
        deserializerTypes.put(clazz, deserializer);
        return deserializerTypes;
    }

    /**
     * Initialzie the Gson deserializer
     *
     * @param deserializerTypes 需要注册的反序列化类型
     * @param listener          volly的响应监听器
     */
    private void initGson(HashMap<Class<?>, JsonDeserializer<?>> deserializerTypes, Response.Listener<T> listener) {
        if (deserializerTypes != null) {
            GsonBuilder builder = new GsonBuilder();
            // Every key in the map becomes a type adapter. A null value would be passed to
            // registerTypeAdapter as it is.
            for (Iterator<Class<?>> iter = deserializerTypes.keySet().iterator(); iter.hasNext(); ) {
                Class<?> cls = iter.next();
                builder.registerTypeAdapter(cls, deserializerTypes.get(cls));
            }
            gson = builder.create();
        } else {
            gson = new Gson();
        }
        // The listener is assigned here because RequestBase does not take one.
        mListener = listener;
    }

    /**
     * 回调
     *
     * @param response
     */
    @Override
    public void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    /**
     * 解析接受的数据
     *
     * @param response  接收的数据对象
     * @return
     */
    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        // Only encoding errors and OutOfMemoryError are turned into a ParseError. A
        // JsonSyntaxException from Gson is not caught here.
        try {
            //根据响应头来确定字符编码
            String json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            // Logs the full response body together with the URL.
            Util.LogE("Request", "Response:" + json);
            //解析相应数据 , 解析成实体类
            //有静态类型时使用静态类型，否则使用动态类型
            return clazz != null ? Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response))
                    : Response.success(gson.<T>fromJson(json, type), HttpHeaderParser.parseCacheHeaders(response));
        } catch (OutOfMemoryError | UnsupportedEncodingException e) {
            // Catching OutOfMemoryError turns a body too large to parse into an ordinary request
            // error.
            return Response.error(new ParseError(e));
        }
    }
}
