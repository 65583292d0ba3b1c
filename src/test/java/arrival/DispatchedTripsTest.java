/*
 * Sends two trips from office 1, one to office 2 and one to office 3. The test then walks the
 * dispatched trips screen opened from Home's tile. It covers the shown count, the search dialog's
 * empty-filter toast, a customer filter, a reversed date range, clearing the filter and opening
 * one trip's detail. The trips helper waits until the adapter count and the laid-out child count
 * both reach the expected number, so challan can index the child views.
 */
package arrival;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import dispatchedTrips.view.DispatchedTripActivity;
import dispatchedTrips.view.DispatchedTripDetail;
import home.view.HomeActivity;
import tlsandroidapp.transport.tlsapp.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J24 dispatched trips: list, search (customer included), date range, detail. */
public class DispatchedTripsTest extends ArrivalScreens {

    private static ListView trips(DispatchedTripActivity a, int rows) {
        ListView list = a.findViewById(R.id.lr_list_details);
        // Both checks are needed because the adapter can report the new count before the ListView
        // has laid out that many children.
        waitFor(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == rows && list.getChildCount() == rows);
        return list;
    }

    private static String challan(ListView list, int i) {
        // Reads the i-th visible child, which equals adapter position i only while the list is
        // unscrolled.
        return ((TextView) list.getChildAt(i).findViewById(R.id.txt_challan_number_holder)).getText().toString();
    }

    @Test
    public void listSearchDateRangeAndDetail() {
        dispatchedTrip("DT-1", "1", "2");
        dispatchedTrip("DT-2", "1", "3");
        HomeActivity home = home();
        home.findViewById(R.id.tile_dispatched_trips).performClick();
        DispatchedTripActivity a = next(home);
        trips(a, 2);
        // The header count shows both trips.
        assertEquals("2", ((TextView) a.findViewById(R.id.dispatched_trip_count)).getText().toString());

        a.findViewById(R.id.fab22).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        // Searching with every field blank is refused.
        search.findViewById(R.id.btnSearch).performClick();
        assertEquals("Please fill at least one filter value", toast());
        ((EditText) search.findViewById(R.id.edtCustomer)).setText("traders dt-2");
        search.findViewById(R.id.btnSearch).performClick();
        // Lower-case "traders dt-2" matches the consignor of DT-2 only.
        assertEquals("DT-2", challan(trips(a, 1), 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.remove_dispatched_filter_fab).getVisibility());

        // The listener is called directly with a null picker. Months are zero-based, so 11 is
        // December, giving from 17 Dec and to 1 Dec.
        a.onDateSet(null, 2026, 11, 17, 2026, 11, 1);
        assertTrue(toast().startsWith("From Date2026-12-17cannot be greater than to date"));
        a.findViewById(R.id.remove_dispatched_filter_fab).performClick();
        // Removing the filter reloads both trips.
        ListView list = trips(a, 2);

        // The row order is not fixed, so click whichever row shows DT-1.
        list.getChildAt(challan(list, 0).equals("DT-1") ? 0 : 1).performClick();
        DispatchedTripDetail detail = next(a);
        // The LRs load after the detail opens, so wait for their text.
        waitFor("the trip's LRs", () -> ((TextView) detail.findViewById(R.id.txt_lrs)).getText().length() > 0);
        assertEquals("DT-1", ((TextView) detail.findViewById(R.id.txt_challan_number)).getText().toString());
        // 8 pkgs is the 5 boxes plus the 3 bags on DT-1's single LR.
        assertEquals("LR-DT-1  8 pkgs", ((TextView) detail.findViewById(R.id.txt_lrs)).getText().toString());
    }
}
