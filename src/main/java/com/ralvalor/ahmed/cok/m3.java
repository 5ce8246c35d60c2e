package com.ralvalor.ahmed.cok;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

public class m3 extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m3);
    }
}
