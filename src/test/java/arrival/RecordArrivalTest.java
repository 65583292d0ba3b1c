/*
 * Walks the record-arrival screens from Home. It covers the trip list and its search dialog, a
 * trip's detail, the arrival form with its package-count checks, and the dialog listing a trip's
 * recorded arrivals. Trips are set up through ArrivalScreens.dispatchedTrip and direct posts. Each
 * saved arrival is checked by reading the trip's recorded arrivals back from the server. The
 * second test edits an arrival and then records the rest. It checks that both arrivals remain and
 * that the completed trip drops out of the list.
 */
package arrival;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import recordArrival.view.RecordArrivalActivity;
import recordArrival.view.RecordArrivalTripDetail;
import recordArrival.view.RecordArrivalTripListActivity;
import home.view.HomeActivity;
import tlsandroidapp.transport.tlsapp.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J22 record arrival list and its dialog, J23 record and edit an arrival. */
public class RecordArrivalTest extends ArrivalScreens {

    /**
     * Opens the record arrival trip list from Home's tile.
     */
    private RecordArrivalTripListActivity list() {
        HomeActivity home = home();
        home.findViewById(R.id.tile_record_arrival).performClick();
        return next(home);
    }

    /**
     * Received-count field of row i in the arrival form, waiting for that row.
     */
    private static EditText received(RecordArrivalActivity ra, int i) {
        return row(ra.findViewById(R.id.list_arrival_recycler), i).findViewById(R.id.package_received_txt);
    }

    /**
     * Recorded arrivals of a trip at office 1, read from the server so the tests can check what
     * the UI saved.
     */
    private static JsonArray arrivals(String trip) {
        return post("/api/ptl_trip_arrival/get_record_arrivals_against_challan/", "token", loginToken(RAVI),
                "trip_pk", trip, "user_office_pk", "1").getAsJsonArray("recorded_arrivals");
    }

    @Test
    public void recordAnArrivalFromTheList() {
        // RA-1 and RA-9 go from office 2 to office 1, and RA-5 is delivered to office 1 as well,
        // so all three are expected in the list.
        String trip = dispatchedTrip("RA-1");
        dispatchedTrip("RA-9");
        // Picked up at the door in Nashik.
        dispatchedTrip("RA-5", "2", "freight_type", "PTL", "delivery_office", "1", "from_door_delivery", "true",
                "from_city_place_id", "in-nashik", "to_door_delivery", "false");
        RecordArrivalTripListActivity list = list();
        RecyclerView trips = list.findViewById(R.id.recordArrivalRecyclerview);
        // Waiting for row 2 means all three trips have loaded before searching.
        row(trips, 2);
        list.findViewById(R.id.fab22).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        search.findViewById(R.id.btnSearch).performClick();
        // Searching with every field blank is refused.
        assertEquals("Please fill at least one filter value", toast());
        ((EditText) search.findViewById(R.id.edtFromPlace)).setText("Kolkata");
        search.findViewById(R.id.btnSearch).performClick();
        // No trip has Kolkata as its from place, so the list empties.
        waitFor("no trip from Kolkata", () -> trips.getAdapter().getItemCount() == 0);
        View removeFilter = list.findViewById(R.id.remove_dispatched_filter_fab);
        assertEquals(View.VISIBLE, removeFilter.getVisibility());
        removeFilter.performClick();
        // Removing the filter brings back all three trips.
        waitFor("every trip again", () -> trips.getAdapter().getItemCount() == 3);
        list.findViewById(R.id.fab22).performClick();
        ((EditText) search.findViewById(R.id.edtFromPlace)).setText("nashik");
        search.findViewById(R.id.btnSearch).performClick();
        // Lower-case "nashik" finds RA-5, the only trip with a Nashik from place.
        waitFor("the trip from Nashik", () -> trips.getAdapter().getItemCount() == 1);
        assertEquals("RA-5", ((TextView) row(trips, 0).findViewById(R.id.txt_challan_number)).getText().toString());
        // Keeps this one-row adapter so the next wait can tell a fresh one-row result apart from
        // it.
        RecyclerView.Adapter<?> fromNashik = trips.getAdapter();
        list.findViewById(R.id.fab22).performClick();
        ((EditText) search.findViewById(R.id.edtChallan)).setText("RA-1");
        search.findViewById(R.id.btnSearch).performClick();
        waitFor("the search result", () -> trips.getAdapter() != fromNashik && trips.getAdapter().getItemCount() == 1);
        View trow = row(trips, 0);
        assertEquals("RA-1", ((TextView) trow.findViewById(R.id.txt_challan_number)).getText().toString());
        // 8 is the 5 boxes plus the 3 bags on RA-1's single LR.
        assertEquals("Package Count:8", ((TextView) trow.findViewById(R.id.no_of_packages)).getText().toString());

        trow.performClick();
        RecordArrivalTripDetail detail = next(list);
        // The detail fills in after opening, so wait for the challan.
        waitFor("the trip", () -> "RA-1".contentEquals(((TextView) detail.findViewById(R.id.txt_challan_number)).getText()));
        // Pune Hub is office 1, the delivery office.
        assertEquals("Pune Hub", ((TextView) detail.findViewById(R.id.edtDeliveryBranch)).getText().toString());
        detail.findViewById(R.id.record_arrival_btn).performClick();
        RecordArrivalActivity ra = next(detail);
        // The button text tells create mode from edit mode.
        assertEquals("Create Record Arrival", ((TextView) ra.findViewById(R.id.record_arrival_btn)).getText().toString());

        // Waits for the first package row before pressing record.
        received(ra, 0);
        ra.findViewById(R.id.record_arrival_btn).performClick();
        // With no received count entered, saving is refused.
        assertEquals("Please fill Packages Received.", toast());
        received(ra, 0).setText("6");
        // 6 is over row 0's package quantity, so a toast appears on typing and the field is
        // cleared.
        assertEquals("Delivery Package should not be Greater than Packaging Quantity.", toast());
        assertEquals("", received(ra, 0).getText().toString());
        // 50000000000 is beyond int range (2147483647) and is cleared rather than kept.
        received(ra, 0).setText("50000000000");
        assertEquals("", received(ra, 0).getText().toString());

        received(ra, 0).setText("4");
        ((EditText) ra.findViewById(R.id.edt_remarks)).setText("One box short");
        // Saves 4 received with a remark, which returns to the list.
        ra.findViewById(R.id.record_arrival_btn).performClick();
        RecordArrivalTripListActivity back = next(ra);
        assertEquals("Record Arrival created Successfully", toast());
        // The server stores 4 as the arrival's total received.
        assertEquals(4, arrivals(trip).get(0).getAsJsonObject().get("total_packages_received").getAsInt());

        // Newest first: RA-5, RA-9, RA-1.
        View again = row(back.findViewById(R.id.recordArrivalRecyclerview), 2);
        assertEquals("RA-1", ((TextView) again.findViewById(R.id.txt_challan_number)).getText().toString());
        // RA-1 now has an arrival, and clicking it opens the recorded arrivals dialog rather than
        // the detail screen.
        again.performClick();
        // The dialog appears after its data loads, so wait until it is showing and holds its list.
        waitFor("the recorded arrivals dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.packaging_recycler) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View arow = row(dialog.findViewById(R.id.packaging_recycler), 0);
        // The dialog's first row shows the 4 received packages.
        assertEquals("4", ((TextView) arow.findViewById(R.id.no_of_packages_txt)).getText().toString());
        // It also shows Pune Hub as the arrival branch.
        assertEquals("Pune Hub", ((TextView) arow.findViewById(R.id.arrival_branch)).getText().toString());
        // The dialog offers recording another arrival.
        assertTrue(dialog.findViewById(R.id.create_new_record_arrival_btn).getVisibility() == View.VISIBLE);
    }

    /** Edit an arrival from the dialog, then create a second one: create mode must not reuse the edited arrival's pk. */
    @Test
    public void editAnArrivalThenRecordTheRest() {
        String trip = dispatchedTrip("RA-2");
        // Takes the pk of the trip's first package line so an arrival can be recorded over the
        // API.
        String box = post("/api/ptl_trip_arrival/get_challan_details_at_dorvatro/", "token", loginToken(RAVI), "trip_pk", trip,
                "user_office_pk", "1").getAsJsonObject("data").getAsJsonArray("lr_packages").get(0).getAsJsonObject().get("pk").getAsString();
        // Records 4 received against that line, with dorvatro_complete false.
        ok(post("/api/ptl_trip_arrival/record_trip_arrival/", "token", loginToken(RAVI), "trip_pk", trip, "arrival_date", "2026-12-17",
                "arrival_location_pk", "1", "lrs_data", "[{\"pk\":\"" + box + "\",\"packages_received\":\"4\"}]", "dorvatro_complete", "false"));
        RecordArrivalTripListActivity list = list();
        // RA-2 is the only trip, so row 0 is RA-2, and its existing arrival makes the click open
        // the dialog.
        row(list.findViewById(R.id.recordArrivalRecyclerview), 0).performClick();
        waitFor("the recorded arrivals dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.packaging_recycler) != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The edit control on the arrival's row opens the form in edit mode.
        row(dialog.findViewById(R.id.packaging_recycler), 0).findViewById(R.id.edit_background_text).performClick();
        // The dialog belongs to the list, so the form is started from the list activity.
        RecordArrivalActivity edit = next(list);
        assertEquals("Edit Record Arrival", ((TextView) edit.findViewById(R.id.record_arrival_btn)).getText().toString());
        // The stored count of 4 fills in asynchronously.
        waitFor("the prefilled count", () -> "4".equals(received(edit, 0).getText().toString()));
        received(edit, 0).setText("5");
        edit.findViewById(R.id.record_arrival_btn).performClick();
        RecordArrivalTripListActivity back = next(edit);
        // Saving the edit changed that arrival's total to 5.
        assertEquals(5, arrivals(trip).get(0).getAsJsonObject().get("total_packages_received").getAsInt());

        row(back.findViewById(R.id.recordArrivalRecyclerview), 0).performClick();
        // Compares against the old dialog so the wait only passes once a new one is showing.
        waitFor("the dialog again", () -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.create_new_record_arrival_btn) != null);
        // Create-new leads to the detail screen, whose record button opens the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.create_new_record_arrival_btn).performClick();
        RecordArrivalTripDetail detail = next(back);
        detail.findViewById(R.id.record_arrival_btn).performClick();
        RecordArrivalActivity create = next(detail);
        // The form opens in create mode, not in edit mode.
        assertEquals("Create Record Arrival", ((TextView) create.findViewById(R.id.record_arrival_btn)).getText().toString());
        // Fills only row 1, and ticks the box that marks the arrival complete.
        received(create, 1).setText("3");
        ((android.widget.CheckBox) create.findViewById(R.id.record_arrival_complete)).setChecked(true);
        create.findViewById(R.id.record_arrival_btn).performClick();
        RecordArrivalTripListActivity done = next(create);
        // The edited arrival and the new one both exist, so the new save did not overwrite the
        // edit.
        assertEquals(2, arrivals(trip).size());
        RecyclerView trips = done.findViewById(R.id.recordArrivalRecyclerview);
        waitFor("the list", () -> trips.getAdapter() != null);
        // The completed trip no longer appears, leaving the list empty.
        assertEquals(0, trips.getAdapter().getItemCount());
    }
}
