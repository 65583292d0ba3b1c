/*
 * Follows an FTL user from a trip's Add LR button into the LR form. The first page starts with the
 * trip's from place, hides payment basis, requires a to place and opens the route map with both
 * places, and only then does the form move on to the consignor page.
 */
package lr;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import createLr.view.CreateLrActivity;
import tripDetails.view.TripDetailsActivity;
import tlsandroidapp.transport.tlsapp.R;
import tripList.view.TripsListActivity;

import static org.junit.Assert.assertEquals;

/** J16 from trip details' Add LR, FTL: the form starts from the trip's from place and needs a to place; J15 the route map. */
public class TripLrTest extends LrTest {

    @Test
    public void anFtlLrOfATripStartsFromTheTripsPlace() {
        String token = loginToken("9876543211");
        // A different seeded user, with the trip made on branch 3 as FTL and sending real place-id
        // fields, unlike the PTL default.
        makeTrip(token, "CH-F1", "3", "FTL", "from_city_place_id", "to_city_place_id");
        TripsListActivity trips = openTrips("9876543211");
        tapTrip(trips, "CH-F1", R.id.tripCardview);
        TripDetailsActivity trip = next(trips);
        waitFor("trip details", () -> trip.findViewById(R.id.add_lr_btn).isShown());
        trip.findViewById(R.id.add_lr_btn).performClick();
        CreateLrActivity a = next(trip);

        View p1 = page(a, 0);
        TextView from = p1.findViewById(R.id.relative_from_place_new).findViewById(R.id.places_autocomplete_search_input);
        waitFor("the trip's from place", () -> from.getText().toString().equals("Nagpur, Maharashtra, India"));
        // Payment basis is hidden on this page for the FTL trip.
        assertEquals(View.GONE, p1.findViewById(R.id.payment_basis).getVisibility());
        type(p1, R.id.lr_lr_no, "LR-F1");
        next(a);
        // The from place alone is not enough, so Next asks for the to place.
        expectToast("Please Enter To Place.");
        place(p1.findViewById(R.id.relative_to_place_new), "Pune");
        p1.findViewById(R.id.show_direction_map).performClick();
        // The map button's intent is read without building ShowMapActivity, and its source and
        // destination latitude extras come from the two chosen places.
        android.content.Intent map = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals("tlsandroidapp.transport.tlsapp.ShowMapActivity", map.getComponent().getClassName());
        assertEquals("21.1458", map.getStringExtra("sourcelat"));
        assertEquals("18.5204", map.getStringExtra("destlat"));
        next(a);
        page(a, 1);
        assertEquals("Consignor Details", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
