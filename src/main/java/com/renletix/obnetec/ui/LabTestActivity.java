/*
 * Inflates the lab results layout and installs its toolbar as the action bar in onCreate. It
 * serves as the host for lab result callbacks: getToolbarTitle reads the title text back from that
 * toolbar, and every other callback does nothing.
 */
package com.renletix.obnetec.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.renletix.obnetec.R;

import androidx.appcompat.app.AppCompatActivity;

import app.base.common.screens.labdata.LabResult;
import app.base.common.screens.labhost.LabResultsHost;

public class LabTestActivity extends AppCompatActivity implements LabResultsHost {

    public Toolbar toolbar;

    @Override
    public String getToolbarTitle() {
        // Relies on onCreate having run first; before that toolbar is null and this call throws.
        return ((TextView) toolbar.findViewById(R.id.tv_toolbarMainTitle)).getText().toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_results);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    @Override
    public void onStatusChanged(String str, boolean z) {
    }

    @Override
    public void onLabResultSelected(LabResult labResult) {
    }

    @Override
    public void onLabResultDetails(LabResult labResult, String screenTitle) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onRetry() {
    }
}
