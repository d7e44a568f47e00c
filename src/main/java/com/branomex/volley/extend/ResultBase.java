/*
 * Empty marker interface; JSONBaseObject implements it with JSONObject as T.
 */
package com.branomex.volley.extend;

public interface ResultBase<T> {

}
