package com.mirevex.timetomovefriends;

import androidx.appcompat.app.AppCompatActivity;

// Interim only, removed together with Home.java's exclude: Home hosts every tab, so it compiles only
// once all parts are in; until then this empty Home lets MainActivity and the registration screens compile.
class Home extends AppCompatActivity {
}
