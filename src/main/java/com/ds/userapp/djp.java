/*
 * Mirrors the database root children "date" and "dj1" to "dj4" into five text views while the
 * screen is visible. onCreate binds the views first. onStart then attaches this activity as the
 * single value listener on all five children, and onDataChange picks the target view from the key
 * of each incoming snapshot. onStop detaches every listener that onStart attached, and the two
 * methods list the same five references.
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

public class djp extends AppCompatActivity implements ValueEventListener {
    /**
     * Assigned in onCreate, which always runs before onStart adds the listeners, so no callback
     * can reach these while they are still null.
     */
    TextView dj1Text, dj2Text, dj3Text, dj4Text, date;

    private final FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    private final DatabaseReference rootReference = firebaseDatabase.getReference();

    // Child reference used in the code for retrieving data
    private final DatabaseReference dj1Reference = rootReference.child("dj1");
    private final DatabaseReference dateReference = rootReference.child("date");
    private final DatabaseReference dj2Reference = rootReference.child("dj2");
    private final DatabaseReference dj3Reference = rootReference.child("dj3");
    private final DatabaseReference dj4Reference = rootReference.child("dj4");


    // Point to which skeleton layout file to be used
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_djp);

        // binding with id specified in skeleton
        date = findViewById(R.id.date);
        dj1Text = findViewById(R.id.dj1);
        dj2Text = findViewById(R.id.dj2);
        dj3Text = findViewById(R.id.dj3);
        dj4Text = findViewById(R.id.dj4);
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {

        // Only non-null values are shown. A deleted or never-written node keeps whatever text its
        // view already had.
        if(snapshot.getValue(String.class)!=null) {
            // grabbing the current child node
            String childKey = snapshot.getKey();

            // The keys are distinct, so at most one branch runs per snapshot. For example, a
            // snapshot from dj3Reference with value "5" has key "dj3" and updates dj3Text alone.
            if(childKey.equals("dj1")) {
                dj1Text.setText(snapshot.getValue(String.class));
            }

            if (childKey.equals("date")) {
                date.setText(snapshot.getValue(String.class));
            }

            if(childKey.equals("dj2")) {
                dj2Text.setText(snapshot.getValue(String.class));
            }

            if(childKey.equals("dj3")) {
                dj3Text.setText(snapshot.getValue(String.class));
            }

            if(childKey.equals("dj4")) {
                dj4Text.setText(snapshot.getValue(String.class));
            }

        }


    }


    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }

    @Override
    protected void onStart() {
        super.onStart();

        // All five registrations share one listener object. Each node's current value is delivered
        // once after registration and again on every change, in no fixed order, which is why
        // onDataChange dispatches by key rather than by arrival order.
        dj1Reference.addValueEventListener(this);
        dateReference.addValueEventListener(this);
        dj2Reference.addValueEventListener(this);
        dj3Reference.addValueEventListener(this);
        dj4Reference.addValueEventListener(this);
    }

    // Detaches what onStart attached, so a stopped screen gets no updates and a restart adds no
    // second listener.
    @Override
    protected void onStop() {
        super.onStop();
        dj1Reference.removeEventListener(this);
        dateReference.removeEventListener(this);
        dj2Reference.removeEventListener(this);
        dj3Reference.removeEventListener(this);
        dj4Reference.removeEventListener(this);
    }

}
