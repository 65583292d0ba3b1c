/*
 * Drives the trip screens through the consolidated e-way bill flow against the test server, using
 * one trip whose LR has two linked e-way bills and one whose LR has none. The bare trip's generate
 * button is refused with a toast. The other trip generates a consolidated bill, which is recorded
 * on its server trip. That bill's number is then fetched and attached from the bare trip, after
 * which the first trip's server record no longer holds a consolidated bill.
 */
package ewb;

import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;

import tripDetails.view.TripDetailsActivity;
import tlsandroidapp.transport.tlsapp.R;
import tripList.view.TripsListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J21: a trip's consolidated e-way bill generated from its LRs' e-way bills, refused without any, fetched and attached to another trip. */
public class ConsolidatedEwbTest extends EwbScreens {
    @Test
    public void generateRefuseFetchAndAttach() {
        String withEwb = trip("NAG-41");
        link(withEwb, lr(withEwb, "LR-801"), "[321000000001, 321000000002]");
        String without = trip("NAG-42");
        lr(without, "LR-802");
        TripsListActivity trips = trips();

        // The list shows the newest trip first, so position 0 is NAG-42, the trip without e-way
        // bills, and position 1 is NAG-41.
        TripDetailsActivity b = tripDetails(trips, 0);
        b.findViewById(R.id.generate_cons_ewb_btn).performClick();
        expectToast("No E-Way Bills on this trip's LRs");
        b.finish();

        TripDetailsActivity a = tripDetails(trips, 1);
        a.findViewById(R.id.generate_cons_ewb_btn).performClick();
        JsonObject trip = SERVER.state.find("trips", "pk", withEwb);
        waitFor("the consolidated e-way bill", () -> trip.get("consolidated_ewb").isJsonObject());
        String no = trip.getAsJsonObject("consolidated_ewb").get("consEwayBillNo").getAsString();
        // Both e-way bills linked to LR-801 end up inside the one consolidated bill.
        assertEquals(2, trip.getAsJsonObject("consolidated_ewb").getAsJsonArray("ewb").size());
        expectToast("Consolidated E-Way Bill " + no + " generated");
        waitFor("the trip's consolidated e-way bill", () -> text(a, R.id.cons_ewb_txt).equals("Consolidated EWB: " + no));
        a.finish();

        b = tripDetails(trips, 0);
        ((EditText) b.findViewById(R.id.edt_cons_ewb_no)).setText(no);
        b.findViewById(R.id.fetch_cons_ewb_btn).performClick();
        // b is reassigned above, so the lambdas below need this effectively final copy.
        TripDetailsActivity fetched = b;
        waitFor("the fetched one", () -> text(fetched, R.id.cons_ewb_txt).equals("Fetched C-EWB: " + no + "  ACT"));
        b.findViewById(R.id.attach_cons_ewb_btn).performClick();
        expectToast("Consolidated EWB attached");
        waitFor("the attached one", () -> text(fetched, R.id.cons_ewb_txt).equals("Consolidated EWB: " + no));
        // trip is NAG-41's server record; once the bill is attached to NAG-42, NAG-41 is left with
        // no consolidated bill.
        assertTrue(trip.get("consolidated_ewb") == null || trip.get("consolidated_ewb").isJsonNull());
    }
}
