// Stand-in for the Spine runtime's skeleton data: the animations read from a skeleton JSON file, each with the time of its last key.
package com.esotericsoftware.spine;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SkeletonData {
    private final List<Animation> animations = new ArrayList<>();

    /** Reads the "animations" object of a Spine skeleton JSON document. */
    public static SkeletonData fromJson(String json) throws JSONException {
        SkeletonData data = new SkeletonData();
        JSONObject animations = new JSONObject(json).optJSONObject("animations");
        if (animations != null) {
            Iterator<String> names = animations.keys();
            while (names.hasNext()) {
                String name = names.next();
                data.animations.add(new Animation(name, (float) lastKeyTime(animations.get(name))));
            }
        }
        return data;
    }

    public List<Animation> getAnimations() {
        return animations;
    }

    public Animation findAnimation(String name) {
        for (Animation animation : animations) {
            if (animation.getName().equals(name)) {
                return animation;
            }
        }
        return null;
    }

    /** The largest "time" found anywhere inside the timelines of an animation. */
    private static double lastKeyTime(Object node) throws JSONException {
        double last = 0;
        if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = object.get(key);
                if ("time".equals(key) && value instanceof Number) {
                    last = Math.max(last, ((Number) value).doubleValue());
                } else {
                    last = Math.max(last, lastKeyTime(value));
                }
            }
        } else if (node instanceof JSONArray) {
            JSONArray array = (JSONArray) node;
            for (int i = 0; i < array.length(); i++) {
                last = Math.max(last, lastKeyTime(array.get(i)));
            }
        }
        return last;
    }
}
