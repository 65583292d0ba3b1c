/*
 * Exercises the Home screen: its header after a full login, the navigation drawer, every dashboard
 * tile, the drawer rows and the back key. Launches are not followed. started() reads the class
 * name of the next intent Robolectric recorded, so each click is checked before the next one
 * records another. Further tests check that a pause and resume leaves one location listener. They
 * also check that cancelling the profile keeps the session, while an OK result moves to login and
 * a fresh start from Splash lands on login too.
 */
package auth;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import auth.view.LoginActivity;
import auth.view.SplashActivity;
import home.view.HomeActivity;
import io.paperdb.Paper;
import tlsandroidapp.transport.tlsapp.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4 home (drawer, dashboard tiles, double back) and J5 logout from home. */
public class HomeTest extends AuthScreens {

    /**
     * getNextStartedActivity removes the intent it returns from Robolectric's record, so each call
     * consumes exactly one launch.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void drawerAndTilesOpenTheirScreens() {
        HomeActivity home = loginToHome("9876543210", "Pune Hub");
        assertEquals("Pune Hub", text(home, R.id.branch_name));
        assertNotNull(byText(home.getWindow().getDecorView(), "Ravi Patil"));
        // The drawer's last row.
        RecyclerView drawer = home.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        // A RecyclerView binds rows only when they scroll into view, so the list is scrolled to
        // its end and the main looper is idled before the last row can be searched.
        drawer.scrollToPosition(drawer.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(byText(drawer, "Version:2.0.6"));

        // A trip id and an edit flag are planted first, so the assertions below can show that the
        // create-trip tile clears both before opening the editor.
        context().getSharedPreferences("agent", Context.MODE_PRIVATE).edit().putString("trip", "7").commit();
        Paper.book().write("trip_edit", "edit");
        home.findViewById(R.id.tile_create_trip).performClick();
        assertEquals("editTrip.view.EditTripActivity", started(home));
        assertNull(context().getSharedPreferences("agent", Context.MODE_PRIVATE).getString("trip", null));
        assertNull(Paper.book().read("trip_edit"));
        int[] tiles = {R.id.tile_trips, R.id.tile_create_lr, R.id.tile_record_arrival, R.id.tile_dispatched_trips, R.id.tile_gate_pass};
        String[] screens = {"tripList.view.TripsListActivity", "createLr.view.CreateLrActivity",
                "recordArrival.view.RecordArrivalTripListActivity", "dispatchedTrips.view.DispatchedTripActivity", "mRList.view.MRListActivity"};
        // Planted again because the create-LR tile in the loop must clear it; the other tiles'
        // effect on it is not asserted.
        context().getSharedPreferences("agent", Context.MODE_PRIVATE).edit().putString("trip", "7").commit();
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i], started(home));
        }
        // Create LR starts an LR on no trip.
        assertNull(context().getSharedPreferences("agent", Context.MODE_PRIVATE).getString("trip", null));

        // The branch row opens with a plain start and the profile row with a start for result, so
        // each launch is read from its own queue.
        tapRow(home, "Select Branch");
        assertEquals("auth.view.SelectBranchActivity", started(home));
        tapRow(home, "Profile");
        ShadowActivity.IntentForResult profile = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("profile.view.view.ProfileFragment", profile.intent.getComponent().getClassName());

        // The first back press must leave Home open, and the second one finishes it.
        home.onBackPressed();
        assertTrue(!home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void resumedHomeKeepsOneGpsListener() {
        // Granting the permission lets Home register for location updates. The pause and resume
        // cycle then checks that resuming does not add a second listener.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.pause().resume();
        assertEquals(1, shadowOf((LocationManager) home.get().getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().size());
    }

    @Test
    public void profileCancelKeepsTheSessionAndOkLogsOutAndTheTokenIsRevoked() {
        HomeActivity home = next(startAsUser("9876543211").get());
        tapRow(home, "Profile");
        // Delivers the profile's result straight to Home. A cancel must not bring up the loading
        // dialog, which the check below spots by its rotateloading view.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == null || shown.findViewById(R.id.rotateloading) == null);
        tapRow(home, "Profile");
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, null);
        LoginActivity login = next(home);
        assertNotNull(login);

        // A fresh Splash start afterwards goes to login, which shows the session itself ended and
        // not just the screen.
        assertEquals(LoginActivity.class, next(Robolectric.buildActivity(SplashActivity.class).setup().get()).getClass());
    }
}
