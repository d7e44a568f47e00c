package com.branomex.volley.extend;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the errno/errmsg/data envelope eagerly.
 */
public class JSONBaseObject implements ResultBase<JSONObject> {
    public int errno;
    public String errmsg;
    public JSONObject data;

    public JSONBaseObject(String json) throws JSONException {
        JSONObject _json=new JSONObject(json);
        // errno and errmsg are required; a missing key throws JSONException. A missing or null
        // "data" reads as an empty object, so an error reply still gives its errno.
        this.errno=_json.getInt("errno");
        this.errmsg=_json.getString("errmsg");
        this.data=_json.isNull("data")?new JSONObject():_json.getJSONObject("data");
    }
}
