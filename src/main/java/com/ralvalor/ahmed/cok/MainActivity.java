/*
 * Shows a grid of question-and-answer rows fetched from a remote service, and keeps a Realm copy
 * for when the fetch fails. onCreate queues one JSON POST. On success, each element of the
 * response's "user" array becomes a listitme in listitmes and a qus object saved in Realm. On
 * failure, every stored qus is read back into listitmes instead. After each row is added,
 * listAllItme gives the grid a new listAdpter over that same list, and the remaining public
 * methods are click handlers that open or leave screens.
 */
package com.ralvalor.ahmed.cok;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends ActionBarActivity {

    CheckBox checkBoxOne, checkBoxTwo, checkBoxThree, checkBoxFour, checkBoxFive;

    CharSequence charSequence;

    TextView result, textView, thirdView;

    GridView gridView;

    String firstText, secondText, thirdText, fourthText, fifthText, sixthText;

    RequestQueue requestQueue;
    G app;

    String serviceUrl = "http://shop.example/api/mqus.php";
    int test = 10, counter = 0;

    /**
     * Filled only by the two response listeners. listAdpter keeps this same list reference, so the
     * grid sees new rows once it is given an adapter again.
     */
    ArrayList<listitme> listitmes = new ArrayList<listitme>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        gridView = (GridView) findViewById(R.id.gridView);

        app = (G) getApplicationContext();


        // The request is queued once per onCreate, so recreating the activity fetches the rows
        // again; onDestroy stops the queue.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST, serviceUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The response must be an object holding a "user" array whose elements
                            // each carry string id, question and answer. A missing key throws
                            // JSONException and ends the loop: with three elements where the
                            // second lacks "answer", only the first row is shown and cached.
                            JSONArray user = response.getJSONArray("user");
                            for (int i = 0; i < user.length(); i++) {
                                JSONObject us = user.getJSONObject(i);
                                String id = us.getString("id");
                                String question = us.getString("question");
                                String answer = us.getString("answer");


                                listitmes.add(new listitme(id, question, answer));
                                // Called once per row, so the grid gets a fresh adapter after
                                // every element and shows rows as they are parsed.
                                listAllItme();
                                qus question1 = new qus();

                                question1.setI1(id);
                                question1.setI2(question);
                                question1.setI3(answer);
                                // Cache the question for offline use
                                Realm realm = Realm.getInstance(getApplicationContext());
                                realm.beginTransaction();

                                // copyToRealmOrUpdate has to run inside the transaction opened
                                // above, and it writes or replaces the stored object matching
                                // question1's primary key.
                                realm.copyToRealmOrUpdate(question1);
                                realm.commitTransaction();
                                realm.close();


                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {

                            // Request failed: show the questions cached in Realm instead
                            Realm realm = Realm.getInstance(getApplicationContext());
                            // allObjects yields every stored qus, so the grid shows all cached
                            // questions in the order Realm returns them.
                            List<qus> cachedQuestions = realm.allObjects(qus.class);

                            for (int i = 0; i < cachedQuestions.size(); i++) {


                                String id = cachedQuestions.get(i).getI1();
                                String question = cachedQuestions.get(i).getI2();
                                String answer = cachedQuestions.get(i).getI3();


                                listitmes.add(new listitme(id, question, answer));
                                listAllItme();


                            }
                            // The values were already copied into plain listitme objects, because
                            // objects read from a Realm cannot be used after it is closed.
                            realm.close();


                        } catch (Exception e) {


                        }
                    }
                });
        requestQueue.add(jsonObjectRequest);


    }


    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers so requests still waiting in it are not sent after the
        // activity is gone.
        requestQueue.stop();
        super.onDestroy();
    }

    public void listAllItme() {
        gridView.setAdapter(new listAdpter(listitmes));

    }

    /**
     * Adapts the list to the grid: one row_itm view per listitme, with its three strings in the
     * t1, t2 and t3 text views.
     */
    class listAdpter extends BaseAdapter {


        ArrayList<listitme> listA = new ArrayList<listitme>();

        public listAdpter(ArrayList<listitme> listA) {
            this.listA = listA;
        }

        @Override
        public int getCount() {
            return listA.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the row's t1 string rather than the listitme itself.
            return listA.get(position).t1;

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call and convertView is not used. Passing null as
            // parent means layout attributes on the row's root are not applied by the grid.
            View view = getLayoutInflater().inflate(R.layout.row_itm, null);

            TextView t1 = (TextView) view.findViewById(R.id.t1);
            TextView t3 = (TextView) view.findViewById(R.id.t3);
            TextView t2 = (TextView) view.findViewById(R.id.t2);


            t1.setText(listA.get(position).t1);
            t2.setText(listA.get(position).t2);
            t3.setText(listA.get(position).t3);



            return view;
        }


    }


    /**
     * Opens m2 and finishes this activity, so Back from m2 does not return here. m63 to m65 do the
     * same for m3, m4 and m5.
     */
    public void m62(View view) {
        Intent intent1 = new Intent(MainActivity.this, m2.class);
        startActivity(intent1);

        finish();
    }

    public void m63(View view) {
        Intent intent1 = new Intent(MainActivity.this, m3.class);
        startActivity(intent1);
        finish();
    }

    public void m64(View view) {
        Intent intent1 = new Intent(MainActivity.this, m4.class);
        startActivity(intent1);
        finish();
    }
    public void m65(View view) {
        Intent intent1 = new Intent(MainActivity.this, m5.class);
        startActivity(intent1);
        finish();
    }

    /**
     * Only closes this screen, returning to whatever activity is below it on the stack.
     */
    public void m61(View view) {
        finish();

    }


}
