/*
 * Exercises the LR details screen against the test server: deleting packages and whole LRs of a
 * trip, attaching an LR without a trip to a trip, and listing, opening, removing and adding an
 * LR's e-way bills. Attaching to a trip with a consolidated e-way bill first shows a warning. Each
 * test creates its data over HTTP with makeLr and makeTrip, starts the app logged in, and follows
 * the screens with next. Some tests end by reading the server's answer or its state directly.
 */
package lr;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import tripDetails.view.TripDetailsActivity;
import tlsandroidapp.transport.tlsapp.R;
import tripList.view.TripsListActivity;
import lrDetails.LrDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J17 LR details (packages, package delete, LR delete) and J14 attaching an LR to a trip. */
public class LrDetailsTest extends LrTest {

    /**
     * The LR on the trip has two package rows. Removing one shrinks the LR, and removing the last
     * one asks first, because the LR then leaves the challan and the trip is left with no LRs.
     */
    @Test
    public void packagesOfAnLrOnATripLeaveTheTripWithTheLast() {
        String token = loginToken(PTL);
        String trip = makeTrip(token, "CH-P1");
        makeLr(token, "LR-P1", trip);
        TripsListActivity trips = openTrips(PTL);
        tapTrip(trips, "CH-P1", R.id.tripCardview);
        LrDetailsActivity v = openLrOfTrip(next(trips), "LR-P1");

        RecyclerView rows = packagesDialog(v);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The remaining total of 2 shows that row 0 held the 3-package row, out of 3 + 2.
        rows.getChildAt(0).findViewById(R.id.delete_background_text).performClick();
        yes();
        expectToast("Packages removed from trip");
        waitFor("one package left", () -> rows.getAdapter().getItemCount() == 1);
        // The trailing newline stops a total such as 25 from matching.
        waitFor("the LR's new total", () -> ((TextView) v.findViewById(R.id.lr_details)).getText().toString().contains("Packages: 2\n"));

        // rows is still the same RecyclerView, so its row 0 is now the last package left.
        rows.getChildAt(0).findViewById(R.id.delete_background_text).performClick();
        assertEquals("Removing this package will also remove this LR from the challan", title());
        yes();
        // Confirming this last removal sends the user back to trip details.
        TripDetailsActivity details = next(v);
        waitFor("the trip without LRs", () -> details.findViewById(R.id.no_lrs_txt).isShown());
    }

    @Test
    public void deleteAnLrOfATrip() {
        String token = loginToken(PTL);
        String trip = makeTrip(token, "CH-D1");
        String lr = makeLr(token, "LR-D1", trip).get("pk").getAsString();
        TripsListActivity trips = openTrips(PTL);
        tapTrip(trips, "CH-D1", R.id.tripCardview);
        LrDetailsActivity v = openLrOfTrip(next(trips), "LR-D1");
        v.findViewById(R.id.btn_delete_lr).performClick();
        yes();
        expectToast("LR deleted");
        TripDetailsActivity details = next(v);
        waitFor("the trip without LRs", () -> details.findViewById(R.id.no_lrs_txt).isShown());
        // After the delete, the server's details call answers result 0 for the old pk.
        assertEquals(0, post("/api/v2/tls_lr_second/get_lr_details/", "token", token, "lr_pk", lr).get("result").getAsInt());
    }

    /**
     * Here the LR has no trip, and deleting a package shows Package deleted instead of the trip
     * wording seen above.
     */
    @Test
    public void attachAnLrToATripAndDeleteItsPackage() {
        String token = loginToken(PTL);
        makeTrip(token, "CH-A1");
        JsonObject lr = makeLr(token, "LR-A1", null);
        next(startAsUser(PTL).get());
        LrDetailsActivity v = Robolectric.buildActivity(LrDetailsActivity.class, new Intent(context(), LrDetailsActivity.class)
                .putExtra("lr_no", "LR-A1").putExtra("lr_pk", lr.get("pk").getAsString())
                .putExtra("editable", "yes").putExtra("created", "created")).setup().get();
        waitFor("LR details", () -> ((TextView) v.findViewById(R.id.lr_details)).getText().toString().contains("LR No: LR-A1"));

        RecyclerView rows = packagesDialog(v);
        // Row 1 is the 2-package row, so removing it leaves 5 - 2 = 3.
        rows.getChildAt(1).findViewById(R.id.delete_background_text).performClick();
        yes();
        expectToast("Package deleted");
        waitFor("the reloaded LR", () -> ((TextView) v.findViewById(R.id.lr_details)).getText().toString().contains("Packages: 3"));
        latestDialog().dismiss();

        v.findViewById(R.id.btn_attach_trip).performClick();
        TripsListActivity trips = next(v);
        // Passing the radio button id selects the trip in the list's selection mode instead of
        // opening it.
        tapTrip(trips, "CH-A1", R.id.tripRadioButton);
        trips.findViewById(R.id.trip_confirm_btn).performClick();
        // The confirm dialog comes after the selection is confirmed, and its LR number line names
        // the LR being attached.
        waitFor("the confirm dialog", () -> latestDialog().findViewById(R.id.confirm_btn) != null);
        assertEquals("LR-A1", ((TextView) latestDialog().findViewById(R.id.lr_no_txt)).getText().toString());
        latestDialog().findViewById(R.id.confirm_btn).performClick();
        TripDetailsActivity details = next(trips);
        LrDetailsActivity attached = openLrOfTrip(details, "LR-A1");
        // Once the LR is on a trip, the details screen no longer shows the attach button.
        assertTrue(!attached.findViewById(R.id.btn_attach_trip).isShown());
    }

    /**
     * The trip's consolidated e-way bill is put straight into the server's state. Attaching then
     * asks first with a Warning dialog, and after the attach the server has set that field to JSON
     * null.
     */
    @Test
    public void attachingToATripWithAConsolidatedEwbWarnsFirst() {
        String token = loginToken(PTL);
        String trip = makeTrip(token, "CH-W1");
        JsonObject cewb = new JsonObject();
        cewb.addProperty("pk", 1);
        cewb.addProperty("consEwayBillNo", "331000000001");
        SERVER.state.find("trips", "pk", trip).add("consolidated_ewb", cewb);
        JsonObject lr = makeLr(token, "LR-W1", null);
        next(startAsUser(PTL).get());
        LrDetailsActivity v = Robolectric.buildActivity(LrDetailsActivity.class, new Intent(context(), LrDetailsActivity.class)
                .putExtra("lr_no", "LR-W1").putExtra("lr_pk", lr.get("pk").getAsString())).setup().get();
        waitFor("LR details", () -> v.findViewById(R.id.btn_attach_trip).isShown());
        v.findViewById(R.id.btn_attach_trip).performClick();
        TripsListActivity trips = next(v);
        tapTrip(trips, "CH-W1", R.id.tripRadioButton);
        trips.findViewById(R.id.trip_confirm_btn).performClick();
        // The Warning dialog comes before the confirm dialog, and Yes lets the attach go on.
        assertEquals("Warning", title());
        yes();
        latestDialog().findViewById(R.id.confirm_btn).performClick();
        // Opening the LR from trip details shows the attach went through before the server state
        // is read.
        openLrOfTrip(next(trips), "LR-W1");
        assertTrue(SERVER.state.find("trips", "pk", trip).get("consolidated_ewb").isJsonNull());
    }

    @Test
    public void eWayBillsOfAnLr() {
        String token = loginToken(PTL);
        JsonObject lr = makeLr(token, "LR-B1", null);
        // Adds one e-way bill to the LR through the server's API, so the details screen loads it
        // as its only row.
        JsonObject added = post("/api/eway_bill/generate/accept_or_add_ewb/", "token", token, "user_office_pk", "1",
                "trip_lr_pk", lr.get("pk").getAsString(), "ewb_numbers", "[321000000001]", "freight_type", "PTL", "query_choice", "LR");
        ok(added);
        next(startAsUser(PTL).get());
        LrDetailsActivity v = Robolectric.buildActivity(LrDetailsActivity.class, new Intent(context(), LrDetailsActivity.class)
                .putExtra("lr_no", "LR-B1").putExtra("lr_pk", lr.get("pk").getAsString()).putExtra("editable", "yes")).setup().get();
        android.view.ViewGroup ewbs = v.findViewById(R.id.ewb_list);
        waitFor("the LR's e-way bill", () -> ewbs.getChildCount() == 1);
        assertEquals("321000000001", ((TextView) ewbs.getChildAt(0).findViewById(R.id.ewb_no)).getText().toString());
        ewbs.getChildAt(0).findViewById(R.id.ewb_no).performClick();
        // Tapping the bill number starts EwbDetailsActivity, and the next line reads the bill pk
        // that PreferenceHelper then holds.
        assertTrue(next(v) instanceof ewb.view.EwbDetailsActivity);
        assertEquals("61", helper.PreferenceHelper.get(context()).getEwbPk());

        // Removing the bill empties the list. The add button's QR scanner is checked from the
        // started intent alone, without building that activity.
        ewbs.getChildAt(0).findViewById(R.id.remove_ewb).performClick();
        waitFor("no e-way bill", () -> ewbs.getChildCount() == 0);
        v.findViewById(R.id.btn_add_ewb).performClick();
        assertEquals("ewb.view.QRScannerActivity", org.robolectric.Shadows.shadowOf(v).getNextStartedActivity().getComponent().getClassName());
    }
}
