package standin.tag;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for a price tag (a device): its BLE face. It advertises TagSettings.name() at
 * TagSettings.address(), offers one service with a write and a notify characteristic, and answers
 * each "+GET-DEVICE:{...}", "+SET-DEVICE:{...}" and "+SET-RES:{...}" written to it with one
 * notification: a JSON object followed by a NUL terminator. It keeps what it is set until reset().
 * Clearing its resources also drops the files its LAN face (LanTag) stores.
 */
public final class BleTag {
    public static final UUID SERVICE = UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB");
    public static final UUID NOTIFY_CHARACTERISTIC = UUID.fromString("0000FFF1-0000-1000-8000-00805F9B34FB");
    public static final UUID WRITE_CHARACTERISTIC = UUID.fromString("0000FFF2-0000-1000-8000-00805F9B34FB");
    /** The largest ATT MTU the tag agrees to. */
    public static final int MAX_MTU = 517;
    /** Signal strength a phone next to the tag hears it with. */
    public static final int RSSI = -58;
    private static final String APP_VERSION = "1.2.0";

    /** Its settings under the names it reports them by (the keys "+GET-DEVICE:" asks for). */
    private static Map<String, Object> settings;
    private static String wifiPassword;
    private static int resourceClears;

    static {
        reset();
    }

    private BleTag() {
    }

    /** Factory reset: no Wi-Fi, no application, full volume and brightness, no clears. */
    public static synchronized void reset() {
        settings = new HashMap<>();
        settings.put("wifi-ssid", "");
        settings.put("AppID", "");
        settings.put("AppSecret", "");
        settings.put("Protocol", "");
        settings.put("Remote-server", "");
        settings.put("mqtt-server", "");
        settings.put("itemInfo-server", "");
        settings.put("volume", 100);
        settings.put("brightness", 100);
        settings.put("Query_cycle", 60);
        settings.put("status-bar", 1);
        settings.put("nlast", 0);
        wifiPassword = "";
        resourceClears = 0;
    }

    /** Its advertising record: flags (LE general discoverable, no BR/EDR), complete local name. */
    public static byte[] advertisement() {
        byte[] name = TagSettings.name().getBytes(StandardCharsets.UTF_8);
        byte[] record = new byte[5 + name.length];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = (byte) (name.length + 1);
        record[4] = 0x09;
        System.arraycopy(name, 0, record, 5, name.length);
        return record;
    }

    /**
     * A value written to its write characteristic; returns the notification it answers with, or
     * null when it does not understand the command.
     */
    public static synchronized byte[] write(byte[] value) {
        String text = new String(value, StandardCharsets.UTF_8).trim();
        int colon = text.indexOf(':');
        if (colon < 0) {
            return null;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            JSONObject body = new JSONObject(text.substring(colon + 1));
            switch (text.substring(0, colon)) {
                case "+GET-DEVICE":
                    report(body.getString("types"), answer);
                    break;
                case "+SET-DEVICE":
                    set(body, answer);
                    break;
                case "+SET-RES":
                    if (!"delete".equals(body.getString("action"))) {
                        return null;
                    }
                    resourceClears++;
                    LanTag.clearFiles();
                    answer.put("action", "delete");
                    answer.put("result", "ok");
                    break;
                default:
                    return null;
            }
        } catch (JSONException e) {
            return null;
        }
        byte[] json = new JSONObject(answer).toString().getBytes(StandardCharsets.UTF_8);
        return Arrays.copyOf(json, json.length + 1);
    }

    private static void report(String key, Map<String, Object> answer) {
        switch (key) {
            case "blue-name":
                answer.put(key, TagSettings.name());
                break;
            case "mac":
                answer.put(key, TagSettings.clientId());
                break;
            case "app_version":
                answer.put(key, APP_VERSION);
                break;
            default:
                if (settings.containsKey(key)) {
                    answer.put(key, settings.get(key));
                }
        }
    }

    /** Applies what the app sends ("WIFI", "Application", "Protocol", "volume", "brightness") and reports it back. */
    private static void set(JSONObject body, Map<String, Object> answer) throws JSONException {
        JSONObject wifi = body.optJSONObject("WIFI");
        if (wifi != null) {
            settings.put("wifi-ssid", wifi.getString("ssid"));
            wifiPassword = wifi.getString("passwd");
            report("wifi-ssid", answer);
        }
        JSONObject application = body.optJSONObject("Application");
        if (application != null) {
            settings.put("AppID", application.getString("AppID"));
            settings.put("AppSecret", application.getString("AppSecret"));
            report("AppID", answer);
        }
        if (body.has("Protocol")) {
            settings.put("Protocol", body.getString("Protocol"));
            report("Protocol", answer);
        }
        for (String key : new String[]{"volume", "brightness"}) {
            if (body.has(key)) {
                settings.put(key, body.getInt(key));
                report(key, answer);
            }
        }
    }

    public static synchronized String wifiSsid() {
        return (String) settings.get("wifi-ssid");
    }

    public static synchronized String wifiPassword() {
        return wifiPassword;
    }

    public static synchronized String appId() {
        return (String) settings.get("AppID");
    }

    public static synchronized String appSecret() {
        return (String) settings.get("AppSecret");
    }

    public static synchronized String protocol() {
        return (String) settings.get("Protocol");
    }

    public static synchronized int volume() {
        return (Integer) settings.get("volume");
    }

    public static synchronized int brightness() {
        return (Integer) settings.get("brightness");
    }

    /** How many times it was told to delete its resources ("+SET-RES:" with action "delete"), which drops LanTag's files. */
    public static synchronized int resourceClears() {
        return resourceClears;
    }
}
