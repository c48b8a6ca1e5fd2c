/*
 * Shows the activity_express_banner_list_item layout and nothing more; it holds no state and wires
 * no listeners.
 */
package com.mirevex.timetomovefriends;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class express_banner_list_item extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_banner_list_item);
    }


}
