/*
 * Sends POST requests through the shared OkHttpManager instance after setting its connect timeout,
 * 2 for plain form posts and 20 for file uploads, so the setting left in place is the last call's.
 */
package com.quadarix.pricetag.utils;

import com.quadarix.pricetag.utils.http.BaseCallBack;
import com.quadarix.pricetag.utils.http.OkHttpManager;

import java.io.File;
import java.util.Map;

public class Model {

    public void loadPostData(String ip, String url, Map<String, Object> params, BaseCallBack callBack) {
        OkHttpManager.getInstance().setConnectTimeout(2);
        OkHttpManager.getInstance().postRequest_pavo(url, params, callBack);
    }

    public void loadPostUploadFile(String url, Map<String, Object> params, File file, BaseCallBack callBack) {
        OkHttpManager.getInstance().setConnectTimeout(20);
        OkHttpManager.getInstance().postFileRequest_pavo(url, params, file, callBack);
    }

}
