/*
 * Carries the settings used to configure a price-tag device and reach the remote service. These
 * are the Wi-Fi credentials, Bluetooth name, device password, app protocol, user name, volume,
 * brightness, HTTP and MQTT endpoints, app credentials, query cycle and upgrade address. Every
 * field is a String or an int with a getter and a setter and no validation. The class is
 * Serializable, so the whole object can be passed or stored in one piece.
 */
package com.quadarix.pricetag.bean;

import java.io.Serializable;

public class PricetagBean implements Serializable {

    /**
     * As static fields, the three protocol names are not part of an instance's serialized form.
     */
    public static String ProMqtt = "MQTT";
    public static String ProHttp = "HTTP";
    public static String ProHttpServer = "HTTP-SERVER";

    private String wifiSSID;
    private String wifiPassword;
    private String bleName;
    private String devicePassword;
    /**
     * A new bean starts in MQTT mode. setAppProtocol accepts any string, so a caller must pass one
     * of the three constants to match them.
     */
    private String AppProtocol = ProMqtt;
    private String username;
    /**
     * Volume and brightness both default to 50, and their setters accept any int.
     */
    private int volume = 50;
    private int brightness = 50;
    private String taskAddress = "http://tag.vendor.example/openapi/easylabel";//http模式下发送数据的路径
    private String mqttAddress = "http://tag.vendor.example/openapi/mqttregister";//配置mqtt的地址
    private String iteminfoAddress = "http://tag.vendor.example/openapi/reportinfo";
    private String appID="YOUR_APP_ID";
    private String appSecret="YOUR_APP_SECRET";
    private String serverAddress="http://tag.vendor.example";

    /**
     * Only the number is stored, and no unit is fixed here.
     */
    private int queryCycle = 5;//http查询循环的代码

    //默认的升级地址添加http协议
    private String upgradeAddress="http://tag.vendor.example/temp/engineer/pricetag/1.00";

    public PricetagBean() {
    }

    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }

    public String getWifiSSID() {
        return wifiSSID;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }


    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public String getBleName() {
        return bleName;
    }

    public void setVolume(int volume){
            this.volume=volume;
    }

    public int getVolume(){
            return volume;
    }

    public void setBrightness(int brightness){
            this.brightness=brightness;
    }

    public int getBrightness(){
            return brightness;
    }

    public void setTaskAddress(String taskAddress){
             this.taskAddress=taskAddress;
    }

    public String getTaskAddress(){
            return taskAddress;
    }

    public void setQueryCycle(int queryCycle){
            this.queryCycle=queryCycle;
    }

    public int getQueryCycle(){
            return queryCycle;
    }

    public String getMqttAddress() {
        return mqttAddress;
    }

    public void setMqttAddress(String mqttAddress) {
        this.mqttAddress = mqttAddress;
    }

    public String getIteminfoAddress() {
        return iteminfoAddress;
    }

    public void setIteminfoAddress(String iteminfoAddress) {
        this.iteminfoAddress = iteminfoAddress;
    }

    public void setAppID(String appID){
            this.appID=appID;
    }

    public String getAppID(){
            return appID;
    }

    public void setAppSecret(String appSecret){
             this.appSecret=appSecret;
    }

    public String getAppSecret(){
             return appSecret;
    }


    public void setUpgradeAddress(String upgradeAddress){
             this.upgradeAddress=upgradeAddress;
    }

    public String getUpgradeAddress(){
            return upgradeAddress;
    }

    /**
     * devicePassword, bleName, wifiSSID, wifiPassword and username have no default, so they stay
     * null until set.
     */
    public void setDevicePassword(String devicePassword){
            this.devicePassword=devicePassword;
    }

    public String getDevicePassword (){
            return devicePassword;
    }

    public void setAppProtocol(String appProtocol){
            this.AppProtocol=appProtocol;
    }

    public String getAppProtocol(){
        return AppProtocol;
    }

    public void setUsername(String username){this.username=username;}

    public String getUsername(){
    return username;}

    /**
     * serverAddress is stored separately from the endpoint defaults, so changing it does not
     * rewrite taskAddress, mqttAddress or iteminfoAddress.
     */
    public void setServerAddress(String serverAddress){
          this.serverAddress=serverAddress;
    }
    public String getServerAddress(){
             return serverAddress;
    }

}
