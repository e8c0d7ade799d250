/*
 * Displays the database root children "date" and "suj1" to "suj4" in five text views and keeps
 * them updated while the activity is started. The views are bound in onCreate, and onStart
 * registers this activity as one value listener on each of the five child references. Each change
 * arrives in onDataChange, where the snapshot's key selects the view to update. onStop removes the
 * same five listeners, so the listeners exist only between onStart and onStop.
 */
package com.ds.userapp;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class sujp extends AppCompatActivity implements ValueEventListener {
    /**
     * Unlike the other screens, these fields carry the node names directly, and each holds the
     * view for the child of the same name.
     */
    TextView suj1, suj2, suj3, suj4, date;

    private final FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    private final DatabaseReference rootReference = firebaseDatabase.getReference();

    // Child reference used in the code for retrieving data
    private final DatabaseReference dateReference = rootReference.child("date");
    private final DatabaseReference suj1Reference = rootReference.child("suj1");
    private final DatabaseReference suj2Reference = rootReference.child("suj2");
    private final DatabaseReference suj3Reference = rootReference.child("suj3");
    private final DatabaseReference suj4Reference = rootReference.child("suj4");


    // Point to which skeleton layout file to be used
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sujp);

        // binding with id specified in skeleton
        date = findViewById(R.id.date);
        suj1 = findViewById(R.id.suj1);
        suj2 = findViewById(R.id.suj2);
        suj3 = findViewById(R.id.suj3);
        suj4 = findViewById(R.id.suj4);
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {

        // A missing or null node is ignored, so its view keeps the last text it showed.
        if(snapshot.getValue(String.class)!=null) {
            // grabbing the current child node
            String childKey = snapshot.getKey();

            // A snapshot's key is the final segment of its reference's path, so exactly one of
            // these checks is true. For example, an update to "suj4" with value "y" writes "y"
            // into suj4 and touches no other view.
            if(childKey.equals("suj1")) {
                suj1.setText(snapshot.getValue(String.class));
            }

            if(childKey.equals("suj2")) {
                suj2.setText(snapshot.getValue(String.class));
            }

            if(childKey.equals("suj3")) {
                suj3.setText(snapshot.getValue(String.class));
            }

            if(childKey.equals("suj4")) {
                suj4.setText(snapshot.getValue(String.class));
            }

            if (childKey.equals("date")) {
                date.setText(snapshot.getValue(String.class));
            }


        }

    }


    /**
     * The body is empty, so a failed or denied listen leaves every view with the text it last had.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }

    @Override
    protected void onStart() {
        super.onStart();

        // The five children register in the same order that onStop removes them, but values can
        // still arrive in any order; dispatch by key makes that order irrelevant.
        dateReference.addValueEventListener(this);
        suj1Reference.addValueEventListener(this);
        suj2Reference.addValueEventListener(this);
        suj3Reference.addValueEventListener(this);
        suj4Reference.addValueEventListener(this);
    }

    // Detaches what onStart attached, so a stopped screen gets no updates and a restart adds no
    // second listener.
    @Override
    protected void onStop() {
        super.onStop();
        dateReference.removeEventListener(this);
        suj1Reference.removeEventListener(this);
        suj2Reference.removeEventListener(this);
        suj3Reference.removeEventListener(this);
        suj4Reference.removeEventListener(this);
    }
}
