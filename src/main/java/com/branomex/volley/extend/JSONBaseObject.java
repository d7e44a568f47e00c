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
        // Each key is required. A missing key, or a "data" value that is not an object, throws
        // JSONException.
        this.errno=_json.getInt("errno");
        this.errmsg=_json.getString("errmsg");
        this.data=_json.getJSONObject("data");
    }
}
