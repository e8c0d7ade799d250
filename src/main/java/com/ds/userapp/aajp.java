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

// Activity that shows the "aaj1" database value and keeps it updated
public class aajp extends AppCompatActivity implements ValueEventListener {
    TextView aaj1Text;

    /**
     * Built when the activity object is constructed, before onCreate, so the reference below is
     * ready when onStart attaches the listener.
     */
    private final FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    private final DatabaseReference rootReference = firebaseDatabase.getReference();

    // Child reference used for retrieving data
    private final DatabaseReference aaj1Reference = rootReference.child("aaj1");


    // onCreate() of Android Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Name of the skeleton file
        setContentView(R.layout.activity_aajp);
        aaj1Text = findViewById(R.id.aaj1);
    }

    // Overriding implementation of onDataChange() during retrieval of data
    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {

        // Cross check for checking if snapshot has some data
        if(snapshot.getValue(String.class) != null) {
            // Compaison for checking which child the snapshot pertains to
            if(snapshot.getKey().equals("aaj1")) {
                // A null value, such as a missing node, skips this and leaves the previous text on
                // screen. The key is the last path segment of aaj1Reference, so only "aaj1"
                // arrives here.
                aaj1Text.setText(snapshot.getValue(String.class));
            }
        }


    }

    // Overriding implementation of onCancelled() method
    @Override
    public void onCancelled(@NonNull DatabaseError error) {
    }

    // the origin. The point where we start retrieving data in real-time
    @Override
    protected void onStart() {
        // Runs after onCreate, so aaj1Text is already bound when the first snapshot arrives.
        super.onStart();

        // Add on Value-Changed Listener
        aaj1Reference.addValueEventListener(this);
    }

    // Detaches what onStart attached, so a stopped screen gets no updates and a restart adds no
    // second listener.
    @Override
    protected void onStop() {
        super.onStop();
        aaj1Reference.removeEventListener(this);
    }

}
