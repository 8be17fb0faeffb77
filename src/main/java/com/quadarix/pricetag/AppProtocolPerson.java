/*
 * Holds one protocol version string and renders it as a single JSON member, with no braces, for
 * use inside a larger JSON object.
 */
package com.quadarix.pricetag;

import androidx.annotation.NonNull;

/** JSON 包结构体 */
class AppProtocolPerson {

    /** 版本号 */
    private String Protocol;

    /*---------------------------------------------*/
    public void setProtocol(String Protocol) { this.Protocol = Protocol; }
    public String getProtocol() {
        return Protocol;
    }

    /** 获取实例信息json字符串
     * @return: String     */
    @NonNull
    @Override
    public String toString(){
        // No escaping is done: "1.0" gives "Protocol":"1.0", and an unset value gives null inside
        // the quotes.
        return "\"Protocol\":"+"\""+getProtocol()+"\"";
    }

}
