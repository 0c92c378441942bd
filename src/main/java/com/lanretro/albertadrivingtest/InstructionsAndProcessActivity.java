package com.lanretro.albertadrivingtest;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The knowledge test's instructions and the licensing process, as text.
 */
public class InstructionsAndProcessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions_and_process);
    }
}
