/*
 * Holds a video area's position, size and list of videos, and writes them as one JSON object.
 */
package com.quadarix.pricetag.jsonperson;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONArray;

/**
 * The video area of a task and the videos it plays, in order.
 */
public class VideoListPerson {
    private int width;
    private int height;
    private int x;
    private int y;
    private JSONArray videolist;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setVideolist(JSONArray videolist) {
        this.videolist = videolist;
    }

    /**
     * The keys mirror the field names. x, y, width and height are ints, so any that were never set
     * go out as 0. A null videolist leaves its key out.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("width", width);
            json.put("height", height);
            json.put("x", x);
            json.put("y", y);
            json.put("videolist", videolist);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
