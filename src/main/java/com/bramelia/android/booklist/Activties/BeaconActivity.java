/*
 * Runs a Bluetooth LE scan while the screen's switch is on and lists the devices seen, one row per
 * address, refreshed with each new result. The switch drives startScan and stopScan. startScan
 * first asks for the permissions the running Android version needs, and onRequestPermissionsResult
 * calls it again once they are granted. The scanner field doubles as the scanning flag that
 * showFound reads for the spinner. onDestroy stops any scan, so the callback does not stay
 * registered.
 */
package com.bramelia.android.booklist.Activties;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelia.android.R;
import com.bramelia.android.databinding.BeaconActivityBinding;

import java.util.ArrayList;

/**
 * Looks for beacons nearby with the platform's Bluetooth LE scanner while the switch is on, and
 * lists each device found (name or address, and signal strength).
 */
public class BeaconActivity extends AppCompatActivity {

    private static final int PERMISSION_REQUEST = 103;

    private BeaconActivityBinding binding;
    /**
     * One entry per device address, in the order first seen; the scan callback writes it and the
     * adapter reads it.
     */
    private final ArrayList<ScanResult> found = new ArrayList<>();
    private BluetoothLeScanner scanner;

    private final ScanCallback callback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Linear search by address: a device already listed has its entry replaced, so its
            // signal strength updates in place instead of adding a duplicate row.
            for (int i = 0; i < found.size(); i++)
                if (found.get(i).getDevice().getAddress().equals(result.getDevice().getAddress())) {
                    found.set(i, result);
                    showFound();
                    return;
                }
            found.add(result);
            showFound();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BeaconActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setTitle(R.string.booklist_beacon);
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        binding.beaconActivityRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.beaconActivityRecyclerview.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setPadding(32, 24, 32, 24);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ScanResult result = found.get(position);
                // The advertised name is used when the scan record has one, else the hardware
                // address, followed by the strength, e.g. "-67 dBm".
                String name = result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : null;
                ((TextView) holder.itemView).setText((name != null ? name : result.getDevice().getAddress()) + "  " + result.getRssi() + " dBm");
            }

            @Override
            public int getItemCount() {
                return found.size();
            }
        });

        binding.beaconActivitySwitch.setText(R.string.booklist_beacon_scan);
        binding.beaconActivitySwitch.setOnCheckedChangeListener((button, on) -> {
            if (on)
                startScan();
            else
                stopScan();
        });
        showFound();
    }

    private void startScan() {
        // API 31 and above scan under the Bluetooth permissions; older versions need fine location
        // for LE scans.
        String[] needed = Build.VERSION.SDK_INT >= 31
                ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        // If any one is missing, all are requested together and the scan waits for
        // onRequestPermissionsResult.
        for (String permission : needed)
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, needed, PERMISSION_REQUEST);
                return;
            }
        BluetoothAdapter adapter = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();
        // No adapter or Bluetooth off leaves scanner null; the switch is then turned back off,
        // which through its listener runs stopScan.
        scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            binding.beaconActivitySwitch.setChecked(false);
            return;
        }
        scanner.startScan(callback);
        showFound();
    }

    private void stopScan() {
        if (scanner != null)
            scanner.stopScan(callback);
        // Cleared even when no scan ran, so showFound hides the spinner.
        scanner = null;
        showFound();
    }

    private void showFound() {
        binding.beaconActivityRecyclerview.getAdapter().notifyDataSetChanged();
        binding.beaconActivityProgressbar.setVisibility(scanner != null ? View.VISIBLE : View.GONE);
        binding.beaconActivityTextviewEmpty.setText(R.string.booklist_beacon_empty);
        binding.beaconActivityTextviewEmpty.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as an interrupted request gives, counts as refused; otherwise
        // every entry must be a grant.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults)
            granted &= result == PackageManager.PERMISSION_GRANTED;
        // Scans only if the switch is still on; otherwise it is reset, and its listener runs
        // stopScan.
        if (granted && binding.beaconActivitySwitch.isChecked())
            startScan();
        else
            binding.beaconActivitySwitch.setChecked(false);
    }

    @Override
    protected void onDestroy() {
        stopScan();
        super.onDestroy();
    }
}
