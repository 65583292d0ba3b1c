package arrival;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import dorvatro.view.RecordArrivalActivity;
import dorvatro.view.RecordArrivalTripDetail;
import dorvatro.view.RecordArrivalTripListActivity;
import home.view.HomeActivity;
import tlsandroidapp.transport.tlsapp.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J22 record arrival list and its dialog, J23 record and edit an arrival. */
public class RecordArrivalTest extends ArrivalScreens {

    private RecordArrivalTripListActivity list() {
        HomeActivity home = home();
        home.findViewById(R.id.tile_record_arrival).performClick();
        return next(home);
    }

    private static EditText received(RecordArrivalActivity ra, int i) {
        return row(ra.findViewById(R.id.list_arrival_recycler), i).findViewById(R.id.package_received_txt);
    }

    private static JsonArray arrivals(String trip) {
        return post("/api/ptl_trip_arrival/get_record_arrivals_against_challan/", "token", loginToken(RAVI),
                "trip_pk", trip, "user_office_pk", "1").getAsJsonArray("recorded_arrivals");
    }

    @Test
    public void recordAnArrivalFromTheList() {
        String trip = dispatchedTrip("RA-1");
        RecordArrivalTripListActivity list = list();
        View trow = row(list.findViewById(R.id.recordArrivalRecyclerview), 0);
        assertEquals("RA-1", ((TextView) trow.findViewById(R.id.txt_challan_number)).getText().toString());
        assertEquals("Package Count:8", ((TextView) trow.findViewById(R.id.no_of_packages)).getText().toString());

        trow.performClick();
        RecordArrivalTripDetail detail = next(list);
        waitFor("the trip", () -> "RA-1".contentEquals(((TextView) detail.findViewById(R.id.txt_challan_number)).getText()));
        assertEquals("Pune Hub", ((TextView) detail.findViewById(R.id.edtBriviTec)).getText().toString());
        detail.findViewById(R.id.dorvatro).performClick();
        RecordArrivalActivity ra = next(detail);
        assertEquals("Create Record Arrival", ((TextView) ra.findViewById(R.id.dorvatro)).getText().toString());

        received(ra, 0);
        ra.findViewById(R.id.dorvatro).performClick();
        assertEquals("Please fill Packages Received.", toast());
        received(ra, 0).setText("6");
        assertEquals("Delivery Package should not be Greater than Packaging Quantity.", toast());
        assertEquals("", received(ra, 0).getText().toString());

        received(ra, 0).setText("4");
        ((EditText) ra.findViewById(R.id.edt_remarks)).setText("One box short");
        ra.findViewById(R.id.dorvatro).performClick();
        RecordArrivalTripListActivity back = next(ra);
        assertEquals("Record Arrival created Successfully", toast());
        assertEquals(4, arrivals(trip).get(0).getAsJsonObject().get("total_packages_received").getAsInt());

        row(back.findViewById(R.id.recordArrivalRecyclerview), 0).performClick();
        waitFor("the recorded arrivals dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.packaging_recycler) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View arow = row(dialog.findViewById(R.id.packaging_recycler), 0);
        assertEquals("4", ((TextView) arow.findViewById(R.id.no_of_packages_txt)).getText().toString());
        assertEquals("Pune Hub", ((TextView) arow.findViewById(R.id.arrival_branch)).getText().toString());
        assertTrue(dialog.findViewById(R.id.create_new_dorvatro_btn).getVisibility() == View.VISIBLE);
    }
}
