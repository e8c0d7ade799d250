/*
 * Shows the database root children "date", "ah1" and "ah2" in three text views and keeps them
 * current while the screen is visible. onCreate binds the views, onStart registers this activity
 * as one shared value listener on each child, and onDataChange routes every snapshot to its view
 * by the snapshot's key. onStop removes the listeners again. The "date" node is the same one the
 * other screens here read.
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

public class ahp extends AppCompatActivity implements ValueEventListener {
    /**
     * Bound in onCreate, which the lifecycle runs before onStart, so these are set before any
     * listener is added and onDataChange can write to them.
     */
    TextView date, ah1Text, ah2Text;

    private final FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    private final DatabaseReference rootReference = firebaseDatabase.getReference();

    // Child reference used in the code for retrieving data
    private final DatabaseReference dateReference = rootReference.child("date");
    private final DatabaseReference ah1Reference = rootReference.child("ah1");
    private final DatabaseReference ah2Reference = rootReference.child("ah2");

    // Point to which skeleton layout file to be used
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ahp);

        // binding with id specified in skeleton
        date = findViewById(R.id.date);
        ah1Text = findViewById(R.id.ah1);
        ah2Text = findViewById(R.id.ah2);
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {

        // A null value, such as a missing node, skips the update and leaves the previous text
        // showing.
        if(snapshot.getValue(String.class) != null) {
            // grabbing the current child node
            String childKey = snapshot.getKey();

            // The key is the last path segment of the reference that fired, so each snapshot
            // matches exactly one of these checks. For example, a snapshot from ah2Reference
            // holding "x" sets only ah2Text to "x".
            if (childKey.equals("date")) {
                date.setText(snapshot.getValue(String.class));
            }

            if(childKey.equals("ah1")) {
                ah1Text.setText(snapshot.getValue(String.class));
            }

            if(childKey.equals("ah2")) {
                ah2Text.setText(snapshot.getValue(String.class));
            }
        }

    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }

    @Override
    protected void onStart() {
        super.onStart();

        dateReference.addValueEventListener(this);
        ah1Reference.addValueEventListener(this);
        ah2Reference.addValueEventListener(this);
    }

    // Detaches what onStart attached, so a stopped screen gets no updates and a restart adds no
    // second listener.
    @Override
    protected void onStop() {
        super.onStop();
        dateReference.removeEventListener(this);
        ah1Reference.removeEventListener(this);
        ah2Reference.removeEventListener(this);
    }
}
