/*
 * Holds the fixed endpoint strings and BLE UUID strings for the app. The cloud constants are built
 * by prefixing CLOUD_BASE_URL, so changing that one value moves every cloud endpoint except
 * CLOUD_POST_ADD_DEVICE_API, which is a bare path.
 */
package com.quadarix.pricetag;

public class Api {
    public final static String CLOUD_BASE_URL = "https://labels.vendor-cloud.example";
    public final static String CLOUD_POST_MQTT_REGISTER = CLOUD_BASE_URL + "/openapi/mqttregister";       // 发送客户端ID、注册新用户服务
    /**
     * Same path as CLOUD_POST_ADD_DEVICE, but without the base URL prefix.
     */
    public final static String CLOUD_POST_ADD_DEVICE_API = "/openapi/addeasylabel";                     // 自动匹配中，获取待配对设备接口
    public final static String CLOUD_POST_ADD_DEVICE = CLOUD_BASE_URL + "/openapi/addeasylabel";     // 自动匹配中，获取待配对设备接口
    public final static String CLOUD_GET_GET_EASYLABEL = CLOUD_BASE_URL + "/openapi/easylabel";           // 获取云端设备信息
    public final static String CLOUD_POST_REPORT_INFO = CLOUD_BASE_URL + "/openapi/reportinfo";        // 上报设备信息

    public final static String DEFAULT_UPDATE_URL = CLOUD_BASE_URL + "/storage/update/apk/pricetag/debug/update_debug.json";
    /**
     * The LOCAL_ paths carry no host, so a device address has to be put in front of them before
     * use.
     */
    public final static String LOCAL_POST_IOTAGS = "/Iotags";                                           // 更改电子价签属性接口
    public final static String LOCAL_POST_UPLOAD = "/upload";                                           // 更新价签上的内容接口
    public final static String LOCAL_POST_CTRL = "/ctrl";
    public final static String LOCAL_POST_REPLAY = "/replay";                                           // 开始回显接口

    /** 电子价签蓝牙服务及特征UUID */
    public static String ecServiceId = "0000FFF0-0000-1000-8000-00805F9B34FB";
    public static String ecWriteCharacteristicId = "0000FFF2-0000-1000-8000-00805F9B34FB";
    public static String ecReadCharacteristicId = "0000FFF1-0000-1000-8000-00805F9B34FB";


}
