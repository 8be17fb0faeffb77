package standin.tag;

/**
 * Stand-in for a price tag (a device): its identity, shared by its BLE face (BleTag) and its LAN
 * face (LanTag). Each value is a setting, read from a system property, with a default.
 */
public final class TagSettings {
    private TagSettings() {
    }

    /** Advertised BLE name: "@" and 10 hex digits. */
    public static String name() {
        return System.getProperty("tag.name", "@2301A5B7C9");
    }

    /** BLE address. */
    public static String address() {
        return System.getProperty("tag.address", "EC:23:01:A5:B7:C9");
    }

    /** Client id: the tag's MAC without separators, as it reports it over BLE and the LAN. */
    public static String clientId() {
        return System.getProperty("tag.clientid", address().replace(":", ""));
    }

    /** LAN address and port that the tag's HTTP server listens on. */
    public static String host() {
        return System.getProperty("tag.host", "127.0.0.1");
    }

    public static int port() {
        return Integer.getInteger("tag.port", 80);
    }
}
