/*
 * Builds a single screen from command-line input and prints and renders what it shows, so it
 * asserts nothing and serves for looking at a screen by hand.
 */
package com.ds.userapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: does the host's part for one screen. Writes the -Dvalues pairs into the database,
 * starts the -Dscreen activity, prints its TextViews and saves the window as target/SCREEN.png:
 * mvn -q test -Dtest=Start -Dscreen=djp -Dvalues=date=16-12-2026,dj1=12,dj2=34
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen");
        DatabaseReference rootReference = FirebaseDatabase.getInstance().getReference();
        // A missing -Dvalues gives one empty pair, which has no '=' and is skipped. Splitting with
        // limit 2 keeps any later '=' in the value, so a=b=c stores "b=c" under a.
        for (String pair : System.getProperty("values", "").split(",")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                rootReference.child(keyValue[0]).setValue(keyValue[1]);
            }
        }
        // Without -Dscreen the class name ends in "null" and Class.forName throws. asSubclass
        // throws ClassCastException for a class that is not an Activity.
        Class<? extends Activity> activityClass = Class.forName("com.ds.userapp." + screen).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass).setup().get();
        print(activity.findViewById(android.R.id.content));

        View window = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view has a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target directory, so it must already exist.
        try (FileOutputStream out = new FileOutputStream("target/" + screen + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            // Every TextView reached needs an id, because getResourceEntryName throws for a view
            // without one.
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
