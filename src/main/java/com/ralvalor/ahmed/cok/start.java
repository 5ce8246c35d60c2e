package com.ralvalor.ahmed.cok;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class start extends ActionBarActivity {

    LinearLayout starLayout;
    Animation zoomAnimation;
    Thread myThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Show the splash screen briefly, then move on to m1
        myThread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(1800L);
                    Intent intent = new Intent(start.this.getApplicationContext(), m1.class);
                    start.this.startActivity(intent);
                    // Finishing removes the splash, so Back from m1 does not return to it.
                    start.this.finish();
                } catch (InterruptedException e) {
                    // If the thread is interrupted, as onDestroy does, it never starts m1.
                    e.printStackTrace();
                }
            }
        };

        myThread.start();

        starLayout = (LinearLayout) findViewById(R.id.star);
        zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zom);
        starLayout.setAnimation(zoomAnimation);

    }

    @Override
    protected void onDestroy() {
        // Closing the splash, as Back does, before the delay ends cancels the move to m1.
        myThread.interrupt();
        super.onDestroy();
    }

}
