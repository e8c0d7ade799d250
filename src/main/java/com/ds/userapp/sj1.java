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

/**
 * One listener is shared between "sj1" and "date". onDataChange separates them by snapshot key,
 * which is the child name passed to child().
 */
public class sj1 extends AppCompatActivity implements ValueEventListener {

    TextView sj1Text, date;

    private final FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    private final DatabaseReference rootReference = firebaseDatabase.getReference();

    // Child reference used in the code for retrieving data
    private final DatabaseReference sj1Reference = rootReference.child("sj1");
    private final DatabaseReference dateReference = rootReference.child("date");


    // Point to which skeleton layout file to be used
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sj1);

        // binding with id specified in skeleton
        sj1Text = findViewById(R.id.sj1);
        date = findViewById(R.id.date);
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {

        // A null value, such as a missing node, leaves the previous text unchanged.
        if(snapshot.getValue(String.class)!=null) {
            // grabbing the current child node
            String childKey = snapshot.getKey();

            if(childKey.equals("sj1")) {
                sj1Text.setText(snapshot.getValue(String.class));
            }

            if (childKey.equals("date")) {
                date.setText(snapshot.getValue(String.class));
            }

        }


    }


    /**
     * Left empty, so a cancelled read keeps the last text shown.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Attached only after onCreate has bound both TextViews.
        sj1Reference.addValueEventListener(this);
        dateReference.addValueEventListener(this);

    }

    // Detaches what onStart attached, so a stopped screen gets no updates and a restart adds no
    // second listener.
    @Override
    protected void onStop() {
        super.onStop();
        sj1Reference.removeEventListener(this);
        dateReference.removeEventListener(this);
    }
}
