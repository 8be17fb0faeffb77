/*
 * Stand-in for the BLE library (cn.com.heaton.blelibrary): only the members this app calls.
 * An advertising record parsed from its raw bytes: a run of AD structures (length, type, data),
 * of which the flags, service UUIDs, local name and manufacturer data are kept.
 */
package cn.com.heaton.blelibrary.ble.model;

import android.os.ParcelUuid;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public final class ScanRecord {
    private static final int DATA_TYPE_FLAGS = 0x01;
    private static final int DATA_TYPE_SERVICE_UUIDS_16_BIT_PARTIAL = 0x02;
    private static final int DATA_TYPE_SERVICE_UUIDS_16_BIT_COMPLETE = 0x03;
    private static final int DATA_TYPE_SERVICE_UUIDS_32_BIT_PARTIAL = 0x04;
    private static final int DATA_TYPE_SERVICE_UUIDS_32_BIT_COMPLETE = 0x05;
    private static final int DATA_TYPE_SERVICE_UUIDS_128_BIT_PARTIAL = 0x06;
    private static final int DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE = 0x07;
    private static final int DATA_TYPE_LOCAL_NAME_SHORT = 0x08;
    private static final int DATA_TYPE_LOCAL_NAME_COMPLETE = 0x09;
    private static final int DATA_TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;
    /** The Bluetooth base UUID, 00000000-0000-1000-8000-00805F9B34FB, that short UUIDs sit in. */
    private static final long BASE_UUID_LSB = 0x800000805F9B34FBL;
    private static final long BASE_UUID_MSB = 0x0000000000001000L;

    private final int advertiseFlags;
    private final List<ParcelUuid> serviceUuids;
    private final SparseArray<byte[]> manufacturerSpecificData;
    private final String deviceName;

    private ScanRecord(int advertiseFlags, List<ParcelUuid> serviceUuids,
                       SparseArray<byte[]> manufacturerSpecificData, String deviceName) {
        this.advertiseFlags = advertiseFlags;
        this.serviceUuids = serviceUuids;
        this.manufacturerSpecificData = manufacturerSpecificData;
        this.deviceName = deviceName;
    }

    /** The flags AD structure's value, or -1 when there is none. */
    public int getAdvertiseFlags() {
        return advertiseFlags;
    }

    /** The advertised service UUIDs, or null when none are advertised. */
    public List<ParcelUuid> getServiceUuids() {
        return serviceUuids;
    }

    /** Manufacturer data by company id; empty when there is none. */
    public SparseArray<byte[]> getManufacturerSpecificData() {
        return manufacturerSpecificData;
    }

    /** The local name (complete or shortened), or null. */
    public String getDeviceName() {
        return deviceName;
    }

    /** Parses a raw advertising record; a zero length (padding) or a truncated structure ends it. */
    public static ScanRecord parseFromBytes(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        int flags = -1;
        List<ParcelUuid> uuids = new ArrayList<>();
        SparseArray<byte[]> manufacturerData = new SparseArray<>();
        String name = null;
        int pos = 0;
        while (pos < scanRecord.length) {
            int length = scanRecord[pos++] & 0xFF;
            if (length == 0 || pos + length > scanRecord.length) {
                break;
            }
            int type = scanRecord[pos] & 0xFF;
            int start = pos + 1;
            int dataLength = length - 1;
            switch (type) {
                case DATA_TYPE_FLAGS:
                    flags = scanRecord[start] & 0xFF;
                    break;
                case DATA_TYPE_SERVICE_UUIDS_16_BIT_PARTIAL:
                case DATA_TYPE_SERVICE_UUIDS_16_BIT_COMPLETE:
                    parseUuids(scanRecord, start, dataLength, 2, uuids);
                    break;
                case DATA_TYPE_SERVICE_UUIDS_32_BIT_PARTIAL:
                case DATA_TYPE_SERVICE_UUIDS_32_BIT_COMPLETE:
                    parseUuids(scanRecord, start, dataLength, 4, uuids);
                    break;
                case DATA_TYPE_SERVICE_UUIDS_128_BIT_PARTIAL:
                case DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE:
                    parseUuids(scanRecord, start, dataLength, 16, uuids);
                    break;
                case DATA_TYPE_LOCAL_NAME_SHORT:
                case DATA_TYPE_LOCAL_NAME_COMPLETE:
                    name = new String(scanRecord, start, dataLength, StandardCharsets.UTF_8);
                    break;
                case DATA_TYPE_MANUFACTURER_SPECIFIC_DATA:
                    if (dataLength >= 2) {
                        int companyId = ((scanRecord[start + 1] & 0xFF) << 8) | (scanRecord[start] & 0xFF);
                        manufacturerData.put(companyId, Arrays.copyOfRange(scanRecord, start + 2, start + dataLength));
                    }
                    break;
                default:
                    break;
            }
            pos += length;
        }
        return new ScanRecord(flags, uuids.isEmpty() ? null : uuids, manufacturerData, name);
    }

    /** UUIDs are sent little-endian; 16- and 32-bit ones are short forms of the base UUID. */
    private static void parseUuids(byte[] bytes, int start, int dataLength, int uuidLength, List<ParcelUuid> uuids) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes, start, dataLength).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.remaining() >= uuidLength) {
            UUID uuid;
            if (uuidLength == 16) {
                long lsb = buffer.getLong();
                long msb = buffer.getLong();
                uuid = new UUID(msb, lsb);
            } else {
                long value = uuidLength == 2 ? buffer.getShort() & 0xFFFFL : buffer.getInt() & 0xFFFFFFFFL;
                uuid = new UUID(BASE_UUID_MSB | (value << 32), BASE_UUID_LSB);
            }
            uuids.add(new ParcelUuid(uuid));
        }
    }
}
