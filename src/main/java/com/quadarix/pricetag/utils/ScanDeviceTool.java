package com.quadarix.pricetag.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Finds the hosts of the phone's Wi-Fi network (its /24 block, the phone's own address included)
 * that answer within a short timeout.
 */
public class ScanDeviceTool {
    private static final int REACH_TIMEOUT = 300;
    private final Context mContext;

    public ScanDeviceTool(Context context) {
        mContext = context;
    }

    /**
     * Returns the answering hosts, or null when the phone has no Wi-Fi address.
     */
    public List<String> scan() {
        WifiManager wm = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wm.getConnectionInfo().getIpAddress();
        if (ip == 0) return null;
        // The address is stored low byte first.
        String prefix = (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + ".";
        ExecutorService pool = Executors.newFixedThreadPool(32);
        List<Future<String>> probes = new ArrayList<>();
        // Hosts .1 to .254. That is 254 probes of up to 300 ms each on 32 threads, roughly eight
        // rounds.
        for (int i = 1; i < 255; i++) {
            final String host = prefix + i;
            probes.add(pool.submit(() -> InetAddress.getByName(host).isReachable(REACH_TIMEOUT) ? host : null));
        }
        List<String> hosts = new ArrayList<>();
        // Futures are read in submit order, so hosts come back sorted by their last byte. This
        // blocks the calling thread until every probe ends. A failed probe is logged and skipped.
        for (Future<String> probe : probes) {
            try {
                String host = probe.get();
                if (host != null) hosts.add(host);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        pool.shutdown();
        return hosts;
    }
}
