/*
 * Shows the activity_select_phone layout and adds no behavior of its own; the screen is whatever
 * that layout declares.
 */
package com.mirevex.timetomovefriends;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SelectPhone extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_phone);
    }
}
