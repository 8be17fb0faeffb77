/*
 * Persists one system parameter as a name/value string pair through LitePal.
 */
package com.quadarix.pricetag.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 系统参数表
 */
public class SysParam extends LitePalSupport {

    public String key_name;
    public String Key_value;

    public SysParam() {
    }

    public SysParam(String key_name, String key_value) {
        this.key_name = key_name;
        Key_value = key_value;
    }
}
