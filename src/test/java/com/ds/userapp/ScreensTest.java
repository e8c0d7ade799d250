/*
 * Robolectric tests for five screens, all run against one in-memory store shared by every screen.
 * Each test fills a screen's nodes with write, builds the activity and reads the fields back with
 * text. NODES drives both the filling and the checks, so each name listed there must exist both as
 * a database key and as a view id on that screen. A write reaches every started screen listening
 * on that node before it returns, and the date test depends on this.
 */
package com.ds.userapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeSet;

// Each screen shows the node of the same name in the TextView of that id.
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The order in each array matters: assertShowsAllNodesAndFollowsAChange changes the last
     * entry, for example dj4 for djp. aajp is left out of the date test because date is not among
     * its nodes.
     */
    private static final Map<Class<? extends Activity>, String[]> NODES = Map.of(
            aajp.class, new String[] {"aaj1"},
            ahp.class, new String[] {"date", "ah1", "ah2"},
            djp.class, new String[] {"date", "dj1", "dj2", "dj3", "dj4"},
            sj1.class, new String[] {"sj1", "date"},
            sujp.class, new String[] {"date", "suj1", "suj2", "suj3", "suj4"});

    private static void write(String node, String value) {
        // Any started screen listening on node sees the value before this returns. A null value
        // removes the node.
        FirebaseDatabase.getInstance().getReference().child(node).setValue(value);
    }

    private static String text(Activity screen, String node) {
        // The id is found by name at run time, and getIdentifier gives 0 when the screen has no
        // view of that name.
        int id = screen.getResources().getIdentifier(node, "id", screen.getPackageName());
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static ActivityController<? extends Activity> setUpWithValues(Class<? extends Activity> screenClass, String tag) {
        // The values are written before the activity is built, so they arrive in the first
        // callback when the screen starts listening. For example, the tag shown and the node date
        // give "shown date".
        for (String node : NODES.get(screenClass)) {
            write(node, tag + " " + node);
        }
        // setup runs create, start, resume and visible, so the controller holds a resumed
        // activity.
        return Robolectric.buildActivity(screenClass).setup();
    }

    private static Activity startWithValues(Class<? extends Activity> screenClass, String tag) {
        return setUpWithValues(screenClass, tag).get();
    }

    // The screen follows its nodes while started, ignores them while stopped and catches up on restart.
    private static void assertShowsAllNodesAndFollowsAChange(Class<? extends Activity> screenClass) {
        String[] nodes = NODES.get(screenClass);
        ActivityController<? extends Activity> controller = setUpWithValues(screenClass, "shown");
        Activity screen = controller.get();
        for (String node : nodes) {
            assertEquals("shown " + node, text(screen, node));
        }
        String last = nodes[nodes.length - 1];
        write(last, "changed");
        assertEquals("changed", text(screen, last));
        // While the screen is stopped, each write must leave its field unchanged, so the screen
        // has to stop listening by onStop.
        controller.pause().stop();
        for (String node : nodes) {
            write(node, "restarted " + node);
            assertNotEquals("restarted " + node, text(screen, node));
        }
        // restart runs onRestart and onStart again. The values written while stopped can only
        // arrive through the immediate callback when listening begins again.
        controller.restart().resume();
        for (String node : nodes) {
            assertEquals("restarted " + node, text(screen, node));
        }
    }

    @Test
    public void aajpShowsItsNodeAndFollowsChanges() {
        assertShowsAllNodesAndFollowsAChange(aajp.class);
    }

    @Test
    public void ahpShowsItsNodesAndFollowsChanges() {
        assertShowsAllNodesAndFollowsAChange(ahp.class);
    }

    @Test
    public void djpShowsItsNodesAndFollowsChanges() {
        assertShowsAllNodesAndFollowsAChange(djp.class);
    }

    @Test
    public void sj1ShowsItsNodesAndFollowsChanges() {
        assertShowsAllNodesAndFollowsAChange(sj1.class);
    }

    @Test
    public void sujpShowsItsNodesAndFollowsChanges() {
        assertShowsAllNodesAndFollowsAChange(sujp.class);
    }

    @Test
    public void everyScreenStartsFromTheLauncher() {
        // Limiting the query to this package and the launcher category lists exactly the
        // activities with a launcher entry. The TreeSet makes the comparison ignore order and
        // duplicates.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.ds.userapp");
        TreeSet<String> names = new TreeSet<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            names.add(info.activityInfo.name);
        }
        assertEquals(new TreeSet<>(Arrays.asList("com.ds.userapp.aajp", "com.ds.userapp.ahp", "com.ds.userapp.djp",
                "com.ds.userapp.sj1", "com.ds.userapp.sujp")), names);
    }

    @Test
    public void aRemovedNodeLeavesEveryFieldAsItWas() {
        // Each screen starts with "kept" values, and then its nodes are removed one at a time.
        // After every removal, all fields must still read "kept <node>", so a listener must leave
        // its field alone when the snapshot value is null.
        NODES.forEach((screenClass, nodes) -> {
            Activity screen = startWithValues(screenClass, "kept");
            for (String removed : nodes) {
                write(removed, null);
                for (String node : nodes) {
                    assertEquals("kept " + node, text(screen, node));
                }
            }
        });
    }

    @Test
    public void oneDateWriteReachesEveryScreenThatShowsIt() {
        // The four screens first show "a date", "d date", "s date" and "u date". One write then
        // has to overwrite all four, because each screen holds its own listener on the same path.
        Activity[] screens = {startWithValues(ahp.class, "a"), startWithValues(djp.class, "d"),
                startWithValues(sj1.class, "s"), startWithValues(sujp.class, "u")};
        write("date", "16-12-2026");
        for (Activity screen : screens) {
            assertEquals("16-12-2026", text(screen, "date"));
        }
    }
}
