/*
 * Holds one video entry (play number, name, path and MD5) and writes it as a JSON object.
 */
package com.quadarix.pricetag.jsonperson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One video of a task: its play order and which uploaded file it is.
 */
public class VideoPerson {
    private int no;
    private String name;
    private String path;
    private String md5;

    public void setNo(int no) {
        this.no = no;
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

    /**
     * no goes out as 0 when it was never set. A null name, path or md5 leaves that key out of the
     * object.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("no", no);
            json.put("name", name);
            json.put("path", path);
            json.put("md5", md5);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
