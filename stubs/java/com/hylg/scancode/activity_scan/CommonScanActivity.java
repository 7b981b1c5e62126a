/*
 * Stand-in for the QR scanner screen of the scancode module (a camera device screen, not served by any
 * registry). It scans nothing: it returns at once with the scanner's result code 280 and an empty
 * "ScanCreatMode" text, the way the caller reads the result.
 */
package com.hylg.scancode.activity_scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CommonScanActivity extends Activity {
    public static final int RESULT_SCAN = 280;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_SCAN, new Intent().putExtra("ScanCreatMode", ""));
        finish();
    }
}
