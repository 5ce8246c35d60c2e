/*
 * Collects a name, email, mobile number and note, and posts them to a web service as a form.
 * sendmas first checks that name and email are filled in. It then shows a blocking progress dialog
 * and queues a POST StringRequest whose getParams builds the form fields from the text boxes plus
 * the prebuilt sub1 text. Whichever listener runs closes the dialog and shows a toast. The
 * remaining methods open other screens, finishing this one, or open external web pages.
 */
package com.ralvalor.ahmed.cok;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class m4 extends ActionBarActivity {

    RequestQueue requestQueue;

    EditText nameField,mobileField,emailField,noteField;

    EditText textV1;
    String sub1;

    /**
     * Reset to 0 when a send starts and set to 1 only by the error listener.
     */
    int status;

    int test = 10;

    /**
     * Created for each send in sendmas and dismissed by whichever listener runs.
     */
    ProgressDialog dialog = null;

    String url = "https://shop.example/api/mnot.php";

    String send_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m4);

        // The view ids are not in field order: na2 holds the email and na3 the mobile number.
        nameField = (EditText) findViewById(R.id.na1);
        emailField = (EditText) findViewById(R.id.na2);
        mobileField = (EditText) findViewById(R.id.na3);
        noteField = (EditText) findViewById(R.id.na4);

        requestQueue = Volley.newRequestQueue(getApplicationContext());


        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_m4, menu);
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

    public void sendmas(View v)
    {
        status=0;

        // sub1 joins fixed text with the trimmed name, mobile and email, and it is built before
        // validation. The note is not part of it and is sent separately under "not". For a name
        // field of "  abc ", sub1 carries "abc" while the "nam" parameter carries "  abc ".
        sub1 = "استفسار من احد عملاء تطبيق واحة\nمن  "+nameField.getText().toString().trim()+"\n جوال رقم  "
                +mobileField.getText().toString().trim()+"\n بريده الالكتروني  "
                +emailField.getText().toString().trim()+"\n استفساره هو     ";


        // isEmpty tests the untrimmed text, so a field holding only spaces passes. Name is checked
        // before email, and only the first missing one is reported; mobile and note may be empty.
        if(nameField.getText().toString().isEmpty())
        {
            Toast.makeText(this,"من فضلك ادخل الاسم اولا",Toast.LENGTH_SHORT).show();
        }
        else if(emailField.getText().toString().isEmpty())
        {
            Toast.makeText(this,"من فضلك ادخل الايميل",Toast.LENGTH_SHORT).show();
        }
        else {
            // With indeterminate set to true and the default non-cancelable dialog, the user
            // cannot dismiss it. Only the two listeners below close it.
            dialog = ProgressDialog.show(m4.this, "",
                    "جاري التنفيذ ...", true);

                // Volley sends the map from getParams as a URL-encoded form body, and the
                // listeners run on the main thread once the request finishes.
                StringRequest stringRequest1 = new StringRequest(Request.Method.POST, url,
                       new Response.Listener<String>() {
                           @Override
                           public void onResponse(String response) {
                               dialog.dismiss();
                               Toast.makeText(m4.this, "تم الارسال", Toast.LENGTH_SHORT).show();
                           }
                       },

                       new Response.ErrorListener() {
                           @Override
                           public void onErrorResponse(VolleyError error) {
                               Toast.makeText(m4.this, "ربما لا يوجد اتصال بالانترنت نرجو التأكد", Toast.LENGTH_SHORT).show();
                               dialog.dismiss();
                               status = 1;
                           }
                       }) {

                   @Override
                   protected Map<String, String> getParams() throws AuthFailureError {
                       Map<String, String> parameters = new HashMap<String, String>();
                       parameters.put("nam", nameField.getText().toString());
                       parameters.put("emil", emailField.getText().toString());
                       parameters.put("mob", mobileField.getText().toString());
                       parameters.put("not", noteField.getText().toString());
                       parameters.put("sub", sub1);
                       parameters.put("sub1", "من احد عملاء تطبيق واحة");

                       return parameters;
                   }
               };

                requestQueue.add(stringRequest1);
       }
    }

    /**
     * Opens m2 and finishes this screen. m43, m45 and m46 do the same for m3, m5 and MainActivity,
     * while m41 only finishes.
     */
    public void m42(View view) {
        Intent intent1 = new Intent(m4.this, m2.class);
        startActivity(intent1);
        finish();
    }

    public void m43(View view) {
        Intent intent1 = new Intent(m4.this, m3.class);
        startActivity(intent1);
        finish();
    }

    public void m41(View view) {
        finish();
    }

    public void m45(View view) {
        Intent intent1 = new Intent(m4.this, m5.class);
        startActivity(intent1);
        finish();
    }

    public void m46(View view) {
        Intent intent1 = new Intent(m4.this, MainActivity.class);
        startActivity(intent1);
        finish();
    }

    /**
     * Opens the page in whatever app handles ACTION_VIEW for it, and lin2 to lin6 do the same for
     * other pages. startActivity throws ActivityNotFoundException if no installed app can handle
     * the link.
     */
    public void lin1(View view){
        String link = "http://www.shop.example";
        Intent in  = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(in);
    }


    public void lin2(View view){
        String link = "https://www.instagram.com/example.shop/";
        Intent in  = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(in);
    }

    public void lin3(View view){
        String link = "https://www.facebook.com/example.shop";
        Intent in  = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(in);
    }

    public void lin4(View view){
        String link = "https://twitter.com/EXAMPLE_SHOP";
        Intent in  = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(in);
    }

    public void lin5(View view){
        String link = "http://www.kik.me/ExampleShop";
        Intent in  = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(in);
    }

    public void lin6(View view){
        String link = "https://www.youtube.com/channel/CHANNEL_ID";
        Intent in  = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(in);
    }

}
