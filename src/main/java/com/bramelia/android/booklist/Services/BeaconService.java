package com.bramelia.android.booklist.Services;

import android.content.Context;
import android.content.pm.PackageManager;

public class BeaconService {

    /** Whether the device has Bluetooth LE, which finding beacons needs. */
    public static boolean hasBLE(Context context) {
        // Only a feature check: permissions and whether Bluetooth is on are not tested.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }
}
