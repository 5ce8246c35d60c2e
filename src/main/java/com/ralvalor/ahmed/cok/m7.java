/*
 * Shows a screen of six sections, each a LinearLayout paired with a Button, and moves the user to
 * other screens. onCreate binds the views and gives each button a touch listener that gives its
 * own section the active background and resets the other five to the plain one, so exactly one
 * section looks selected after any touch. The listeners return false and leave the touch to the
 * button's normal handling, so clicks still reach it. m71 closes this screen, while m72 to m76
 * open other activities over it and keep it on the back stack.
 */
package com.ralvalor.ahmed.cok;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class m7 extends ActionBarActivity {

    /**
     * Section containers, matched by number to the buttons below: touching sectionButtonN gives
     * sectionLayoutN the active background.
     */
    LinearLayout sectionLayout1;
    LinearLayout sectionLayout2;
    LinearLayout sectionLayout3;
    LinearLayout sectionLayout4;
    LinearLayout sectionLayout5;
    LinearLayout sectionLayout6;

    Button sectionButton1;
    Button sectionButton2;
    Button sectionButton3;
    Button sectionButton4;
    Button sectionButton5;
    Button sectionButton6;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m7);

        // All twelve ids must exist in activity_m7. The buttons are used as soon as their
        // listeners are set, and the layouts on the first touch, so a missing id gives null and
        // fails there.
        sectionLayout1 = (LinearLayout) findViewById(R.id.l71);
        sectionLayout2 = (LinearLayout) findViewById(R.id.l72);
        sectionLayout3 = (LinearLayout) findViewById(R.id.l73);
        sectionLayout4 = (LinearLayout) findViewById(R.id.l74);
        sectionLayout5 = (LinearLayout) findViewById(R.id.l75);
        sectionLayout6 = (LinearLayout) findViewById(R.id.l76);

        sectionButton1 = (Button) findViewById(R.id.b71);
        sectionButton2 = (Button) findViewById(R.id.b72);
        sectionButton3 = (Button) findViewById(R.id.b73);
        sectionButton4 = (Button) findViewById(R.id.b74);
        sectionButton5 = (Button) findViewById(R.id.b75);
        sectionButton6 = (Button) findViewById(R.id.b76);

        // Highlight the touched button's section and reset the others
        sectionButton1.setOnTouchListener(new View.OnTouchListener() {
            // onTouch runs for every MotionEvent of a gesture (down, each move, up), so the six
            // backgrounds are written on each one. Every call writes the same values, so the
            // repeats change nothing.
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                sectionLayout1.setBackgroundResource(R.drawable.bgicon_active);
                sectionLayout2.setBackgroundResource(R.drawable.bgicon);
                sectionLayout3.setBackgroundResource(R.drawable.bgicon);
                sectionLayout4.setBackgroundResource(R.drawable.bgicon);
                sectionLayout5.setBackgroundResource(R.drawable.bgicon);
                sectionLayout6.setBackgroundResource(R.drawable.bgicon);

                // Returning false leaves the event unconsumed, so the Button still handles it,
                // showing its pressed state and delivering the click.
                return false;
            }
        });

        sectionButton2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                sectionLayout1.setBackgroundResource(R.drawable.bgicon);
                sectionLayout2.setBackgroundResource(R.drawable.bgicon_active);
                sectionLayout3.setBackgroundResource(R.drawable.bgicon);
                sectionLayout4.setBackgroundResource(R.drawable.bgicon);
                sectionLayout5.setBackgroundResource(R.drawable.bgicon);
                sectionLayout6.setBackgroundResource(R.drawable.bgicon);
                return false;
            }
        });

        sectionButton3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The order of the six calls differs between listeners but does not matter,
                // because each touch writes all six backgrounds and no earlier state survives. For
                // example, touching button 3 after button 1 makes section 3 active and sets
                // section 1 back to bgicon.
                sectionLayout3.setBackgroundResource(R.drawable.bgicon_active);
                sectionLayout2.setBackgroundResource(R.drawable.bgicon);
                sectionLayout1.setBackgroundResource(R.drawable.bgicon);
                sectionLayout4.setBackgroundResource(R.drawable.bgicon);
                sectionLayout5.setBackgroundResource(R.drawable.bgicon);
                sectionLayout6.setBackgroundResource(R.drawable.bgicon);
                return false;
            }
        });

        sectionButton4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                sectionLayout4.setBackgroundResource(R.drawable.bgicon_active);
                sectionLayout2.setBackgroundResource(R.drawable.bgicon);
                sectionLayout3.setBackgroundResource(R.drawable.bgicon);
                sectionLayout1.setBackgroundResource(R.drawable.bgicon);
                sectionLayout5.setBackgroundResource(R.drawable.bgicon);
                sectionLayout6.setBackgroundResource(R.drawable.bgicon);
                return false;
            }
        });

        sectionButton5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                sectionLayout5.setBackgroundResource(R.drawable.bgicon_active);
                sectionLayout2.setBackgroundResource(R.drawable.bgicon);
                sectionLayout3.setBackgroundResource(R.drawable.bgicon);
                sectionLayout4.setBackgroundResource(R.drawable.bgicon);
                sectionLayout1.setBackgroundResource(R.drawable.bgicon);
                sectionLayout6.setBackgroundResource(R.drawable.bgicon);
                return false;
            }
        });

        sectionButton6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                sectionLayout6.setBackgroundResource(R.drawable.bgicon_active);
                sectionLayout2.setBackgroundResource(R.drawable.bgicon);
                sectionLayout3.setBackgroundResource(R.drawable.bgicon);
                sectionLayout4.setBackgroundResource(R.drawable.bgicon);
                sectionLayout5.setBackgroundResource(R.drawable.bgicon);
                sectionLayout1.setBackgroundResource(R.drawable.bgicon);
                return false;
            }
        });


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_m7, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is reported as handled and nothing more happens. Any other id goes to
        // the superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // The m7x handlers are bound by name from the layout's onClick attributes
    public void m71(View view){
        // finish closes this screen without starting another, returning to the activity below it
        // on the back stack, if there is one.
        finish();
    }
    
    public void m72 (View view) {

        // This activity is not finished here, so it stays on the back stack and Back from m2
        // returns to it.
        Intent myIntent = new Intent(m7.this, m2.class);
        m7.this.startActivity(myIntent);
    }

    public void m73(View view) {

        Intent myIntent = new Intent(m7.this, m3.class);
        m7.this.startActivity(myIntent);
    }

    public void m74(View view) {

        Intent myIntent = new Intent(m7.this, m4.class);
        m7.this.startActivity(myIntent);
    }

    public void m75(View view) {
        
        Intent myIntent = new Intent(m7.this, m5.class);
        m7.this.startActivity(myIntent);
    }

    public void m76(View view) {

        // A plain Intent with no flags starts a new MainActivity on top, so the screens opened
        // before it stay on the back stack beneath it.
        Intent myIntent = new Intent(m7.this, MainActivity.class);
        m7.this.startActivity(myIntent);
    }
}
