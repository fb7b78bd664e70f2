/*
 * Appends key=value pairs to a URL as a query string. Before joining, appendParams calls
 * removeNullValue, which removes entries whose value is null or empty from the caller's map
 * through the key-set iterator. Whether the joined pairs follow "?", "&" or nothing depends on
 * where the URL's first '?' falls.
 */
package com.synolor.framework.util;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class URLUtil {
    /**
     * 用于url请求拼接的空值检测
     */
    public static boolean isEmpty(Object o) {
        // Uses toString, so any object whose text is "" counts as empty.
        if (o == null || o.toString().length() == 0)
            return true;

        return false;
    }

    /**
     * Util method to remove empty values within a map of parameters
     *
     * @param o     值对象
     * @param remove 用于移除值对象的迭代器
     */
    private static void removeEmptyValue(Object o, Iterator remove) {
        // Strings, collections and maps are removed when empty, object arrays when their length is
        // 0, and null values always. Other values, such as numbers and primitive arrays, are kept.
        if (o instanceof String) {
            if (isEmpty((String) o)) {
                remove.remove();
            }
        } else if (o instanceof Collection) {
            if (((Collection) o).isEmpty()) {
                remove.remove();
            }
        } else if (o instanceof Map) {
            if (((Map) o).isEmpty()) {
                remove.remove();
            }
        } else if (o instanceof Object[]) {
            if (((Object[]) o).length <= 0) {
                remove.remove();
            }
        } else if (o == null) {
            remove.remove();
        }
    }

    public static void removeNullValue(Map params) {
        // Removing through the iterator avoids a ConcurrentModificationException, but the map must
        // support removal.
        Iterator it = params.keySet().iterator();
        while (it.hasNext()) {
            Object key = it.next();
            removeEmptyValue(params.get(key), it);
        }
    }

    /**
     * 将键值对的形式参数map拼接到原链接的后边。
     *
     * @param url 原url
     * @param map 请求参数集合
     * @return 拼接后的url
     */
    public static String appendParams(String url, Map<String, String> map) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // This changes the caller's map, and a null map throws NullPointerException here.
        removeNullValue(map);
        // A map that is empty, or holds only empty values, returns only the trimmed url.
        if (map.isEmpty()) {
            return url.trim();
        }
        StringBuilder param = new StringBuilder();
        for (String key : map.keySet()) {
            // Keys and values are appended without URL-encoding, in the map's iteration order.
            param.append(key).append("=").append(map.get(key)).append("&");
        }
        // Removes the trailing '&'; the map is known to be non-empty here, so there is one to
        // remove.
        param.deleteCharAt(param.length() - 1);
        url = url.trim();
        int urlLen = url.length();
        int index = url.indexOf("?");
        // For example, "api/list?" becomes "api/list?a=1", "api/list?x=2" becomes
        // "api/list?x=2&a=1", and "api/list" becomes "api/list?a=1".
        if (index > -1) {
            if (urlLen - 1 == index) {
                url += param.toString();
            } else {
                url += "&" + param.toString();
            }
        } else {
            url += "?" + param.toString();
        }
        return url;
    }

}
