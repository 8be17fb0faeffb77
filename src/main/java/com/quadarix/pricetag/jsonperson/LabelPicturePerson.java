package com.quadarix.pricetag.jsonperson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag picture of a task: where it sits on the screen and which uploaded file it is.
 */
public class LabelPicturePerson {
    private int width;
    private int height;
    private int x;
    private int y;
    private String name;
    private String path;
    private String md5;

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

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("width", width);
            json.put("height", height);
            json.put("x", x);
            json.put("y", y);
            json.put("name", name);
            json.put("path", path);
            json.put("md5", md5);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
