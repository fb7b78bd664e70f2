/*
 * Copies each top-level key of source into dest, overwriting same-named keys, using fastjson only
 * to list the keys and taking each value from source itself so dest receives org.json values; any
 * exception is swallowed, leaving dest partly filled.
 */
package com.xiao.tracking.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.Map;

import org.json.JSONObject;

public interface JsonUtil {
    static void appendParams(JSONObject dest, JSONObject source) {
        String jsonString = source.toString();
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        try {
            Map<String, Object> map = JSON.parseObject(jsonString, new TypeReference<Map<String, Object>>() {
            });
            if (map.isEmpty()) {
                return;
            }
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                dest.put(entry.getKey(), source.opt(entry.getKey()));
            }
        } catch (Exception e) {
        }
    }
}
