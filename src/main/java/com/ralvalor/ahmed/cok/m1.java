package com.ralvalor.ahmed.cok;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Screen with one section that can be shown or hidden, plus buttons that open the other screens.
 */
public class m1 extends ActionBarActivity {

    LinearLayout toggleLayout, parentLayout;

    TextView texv1;

    EditText inputField;

    int sectionRemoved;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m1);

        parentLayout = (LinearLayout) findViewById(R.id.linv1);
        toggleLayout = (LinearLayout) findViewById(R.id.linv);


        texv1 = (TextView) findViewById(R.id.texv1);


        inputField = (EditText) findViewById(R.id.editvv1);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The toggled section starts hidden
        parentLayout.removeView(toggleLayout);

        // sectionRemoved must match the real state of the section: 1 means removed and 0 means
        // attached. It starts at 1 because the section was just removed.
        sectionRemoved = 1;


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_m1, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Hides the keyboard, then toggles the section. The flag has to stay in step with the view,
     * because addView throws if the child already has a parent.
     */
    public void asli(View view) {
        InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
        // sectionRemoved == 0 means the section is currently shown
        if(sectionRemoved == 0) {
            parentLayout.removeView(toggleLayout);
            sectionRemoved=1;
        } else{
            // addView appends the section as the last child of parentLayout, whatever its place
            // in the layout was.
            parentLayout.addView(toggleLayout);
            sectionRemoved=0;
        }
    }

    /**
     * Unlike the other screens, these buttons do not call finish, so m1 stays on the back stack.
     */
    public void m12(View view) {
        Intent intent1 = new Intent(m1.this, m2.class);
        startActivity(intent1);
    }

    public void m13(View view) {
        Intent intent1 = new Intent(m1.this, m3.class);
        startActivity(intent1);
    }

    public void m14(View view) {
        Intent intent1 = new Intent(m1.this, m4.class);
        startActivity(intent1);
    }

    public void m15(View view) {
        Intent intent1 = new Intent(m1.this, m5.class);
        startActivity(intent1);
    }

    public void m16(View view) {
        Intent intent1 = new Intent(m1.this, MainActivity.class);
        startActivity(intent1);
    }

    public void lin11(View view){
        String link = "https://play.google.com/store/apps/details?id=com.example.app";
        // If no installed app handles this view action, startActivity throws
        // ActivityNotFoundException.
        Intent in  = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(in);
    }

    public void m17(View view) {
        Intent intent1 = new Intent(m1.this, m7.class);
        startActivity(intent1);
    }
}
