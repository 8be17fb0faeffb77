/*
 * Holds one task's fields and writes them as a flat JSON object, with the picture and video
 * objects nested under their own keys; the setters fill the fields and toJson reads them.
 */
package com.quadarix.pricetag.jsonperson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The task file of a tag: what it shows, as JSON.
 */
public class TaskPerson {
    private String id;
    private String itemname;
    private String itemcode;
    private JSONObject labelpicture;
    private JSONObject labelvideo;

    public void setId(String id) {
        this.id = id;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public void setItemcode(String itemcode) {
        this.itemcode = itemcode;
    }

    public void setLabelpicture(JSONObject labelpicture) {
        this.labelpicture = labelpicture;
    }

    public void setLabelvideo(JSONObject labelvideo) {
        this.labelvideo = labelvideo;
    }

    /**
     * Each field becomes a key of the same name. A field that is still null is left out, because
     * org.json's put removes the key for a null value.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("itemname", itemname);
            json.put("itemcode", itemcode);
            json.put("labelpicture", labelpicture);
            json.put("labelvideo", labelvideo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
