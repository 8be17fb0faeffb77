/*
 * Holds an app ID and secret pair and renders them as an "Application" JSON member, stripping
 * carriage returns and line feeds on every read.
 */
package com.quadarix.pricetag;

import androidx.annotation.NonNull;

class ApplicationPerson {

    /** 设备ID */
    private String AppID;
    /** 设备密码 */
    private String AppSecret;

    /*---------------------------------------------*/
    public void setAppID(String AppID) {this.AppID = AppID; }
    /**
     * Throws NullPointerException if setAppID was never called; the stored value keeps its line
     * breaks, and only the returned copy loses them.
     */
    public String getAppID() {
        // 去掉回车换行
        return AppID.replace("\r","").replace("\n", "");
    }
    public void setAppSecret(String AppSecret) {
        this.AppSecret = AppSecret;
    }
    public String getAppSecret() {
        // 去掉回车换行
        return AppSecret.replace("\r","").replace("\n", "");
    }

    /** 获取实例信息json字符串
     * @return: String     */
    @NonNull
    @Override
    public String toString(){
        // Built from the getters, so the output has no CR or LF, and neither value is escaped.
        return "\"Application\":{"+"\"AppID\":"+"\""+getAppID()+"\", "+"\"AppSecret\":"+"\""+getAppSecret()+"\"}";
    }

}
