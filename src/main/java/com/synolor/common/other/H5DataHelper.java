/*
 * Keeps one process-wide map from string keys to Gson JSON values, reached through a lazily
 * created singleton. setH5Data merges the fields of a JsonObject into the map and returns a
 * snapshot of the whole map, getH5Data returns either the requested keys or everything, and clear
 * empties it. Single puts and reads on the concurrent map need no outside locking, but a merge
 * followed by a snapshot is not atomic.
 */
package com.synolor.common.other;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * H5数据管理类
 */
public class H5DataHelper {

	public static final String METHOD_SET = "set";
	public static final String METHOD_GET = "get";

	/**
	 * InstanceHolder is initialised on the first call here, so the instance is built once, lazily,
	 * under the JVM's class-initialisation guarantees.
	 */
	public static H5DataHelper getInstance() {
		return InstanceHolder.instance;
	}

	private ConcurrentHashMap cache = new ConcurrentHashMap<>();

	/**
	 * 清空缓存的数据
	 */
	public void clear() {
		cache.clear();
	}

	public JsonObject getH5Data(String[] keys) {

		if (keys != null && keys.length > 0) {
			JsonObject object = new JsonObject();

			// A key absent from the cache is still added, and Gson's JsonObject.add stores the
			// null value as JsonNull; for example, keys {"a","x"} with only "a" cached give
			// {"a":…, "x":null}.
			for (String key : keys) {
				if (key != null)
					object.add(key, (JsonElement) cache.get(key));
			}
			return object;
		} else {
			JsonObject object = new JsonObject();
			for (Map.Entry entry : (Set<Map.Entry>) cache.entrySet()) {
				String key = (String) entry.getKey();
				JsonElement value = (JsonElement) entry.getValue();
				if (key != null)
					object.add(key, value);
			}
			return object;
		}
	}

	public JsonObject setH5Data(JsonObject object) {

		if (object != null) {

			// Incoming keys overwrite cached ones, and keys not in the argument keep their old
			// values; a null argument skips the merge and only returns the current contents.
			for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
				if (entry.getKey() != null) {
					String key = entry.getKey().toString();
					JsonElement value = object.get(key);
					cache.put(key, value);
				}
			}
		}
		JsonObject object1 = new JsonObject();
		for (Map.Entry entry : (Set<Map.Entry>) cache.entrySet()) {
			String key = (String) entry.getKey();
			JsonElement value = (JsonElement) entry.getValue();
			if (key != null)
				object1.add(key, value);
		}
		return object1;
	}

	private static abstract class InstanceHolder {
		private static final H5DataHelper instance = new H5DataHelper();
	}
}
