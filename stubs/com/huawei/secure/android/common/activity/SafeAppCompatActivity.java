// Stand-in for the outside security library's SafeAppCompatActivity (not to be had here): an
// AppCompatActivity whose intent and extras are read without letting a malformed extra from another
// app crash the screen.
package com.huawei.secure.android.common.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SafeAppCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = super.getIntent();
        if (intent != null) {
            try {
                // Unparcels the extras now, so a bad parcel fails here and not in the screen.
                intent.getExtras();
            } catch (RuntimeException e) {
                setIntent(new Intent(intent.getAction(), intent.getData()));
            }
        }
        super.onCreate(savedInstanceState);
    }
}
