package com.quadarix.pricetag.jsonperson;

/**
 * One file to upload to a tag: its type ("image", "video" or "task"), the path it gets on the tag
 * and the local file.
 */
public class UploadPerson {
    private final String filetype;
    private String filepath;
    private String realfilepath;

    /**
     * The type is fixed here. Both paths stay null until their setters are called.
     */
    public UploadPerson(String filetype) {
        this.filetype = filetype;
    }

    public String getFiletype() {
        return filetype;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getRealfilepath() {
        return realfilepath;
    }

    public void setRealfilepath(String realfilepath) {
        this.realfilepath = realfilepath;
    }
}
