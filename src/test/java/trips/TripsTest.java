/*
 * Robolectric tests that drive the trips screens as a signed-in user would, then check both the
 * views and the fake server's data. The helpers at the top do the shared work: tile opens a screen
 * from the dashboard, listed and serverTrip post to the trips API directly, and search, dateRange
 * and refresh work the list's filters. Each test signs in through startAsUser and then follows the
 * screen chain through next(...). The only state a test changes outside its own activities is the
 * server's tables and, in the edit test, the default time zone, which that test puts back.
 */
package trips;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import apiserver.Api;
import home.view.HomeActivity;
import tripDetails.view.TripDetailsActivity;
import editTrip.view.EditTripActivity;
import testsupport.AppTest;
import tlsandroidapp.transport.tlsapp.R;
import tlsandroidapp.transport.tlsapp.ShowMapActivity;
import tripList.view.TripsListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9-J13 and J15: trips list, delete, create, details, edit, direction map; and the mistakes they check. */
public class TripsTest extends AppTest {
    /**
     * Mobile numbers the tests sign in with; RAVI's trips are listed under office 1 and SUNITA's
     * under office 3.
     */
    private static final String RAVI = "9876543210", SUNITA = "9876543211";

    /**
     * Generic on the target activity, so callers can assign the result to whatever screen the tile
     * opens without a cast.
     */
    private <T extends Activity> T tile(String mobile, int tile) {
        HomeActivity home = next(startAsUser(mobile).get());
        // The tiles may not exist when the activity is first set up, so the click waits until
        // findViewById stops returning null.
        waitFor("the dashboard", () -> home.findViewById(tile) != null);
        home.findViewById(tile).performClick();
        return next(home);
    }

    private TripsListActivity trips(String mobile) {
        TripsListActivity a = tile(mobile, R.id.tile_trips);
        // count returns -1 while the RecyclerView has no adapter, so this wait covers both an
        // unset adapter and an empty first page.
        waitFor("the trips", () -> count(a) > 0);
        return a;
    }

    private static int count(TripsListActivity a) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(R.id.list_trips)).getAdapter();
        // -1 tells "no adapter yet" apart from a list that is really empty.
        return ad == null ? -1 : ad.getItemCount();
    }

    /** The challan numbers of the list's cards, each bound by the list's adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> challans(TripsListActivity a) {
        RecyclerView rv = a.findViewById(R.id.list_trips);
        RecyclerView.Adapter ad = rv.getAdapter();
        List<String> l = new ArrayList<>();
        // Builds and binds a fresh holder for every position, so cards that are not laid out on
        // screen are read too.
        for (int i = 0; i < ad.getItemCount(); i++) {
            RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
            ad.bindViewHolder(h, i);
            l.add(((TextView) h.itemView.findViewById(R.id.txt_challan_number_holder)).getText().toString());
        }
        return l;
    }

    private static View card(TripsListActivity a, int position) {
        RecyclerView rv = a.findViewById(R.id.list_trips);
        // scrollToPosition only asks for the scroll; the holder exists once a layout pass has
        // placed that position, which is what the wait checks.
        rv.scrollToPosition(position);
        waitFor("card " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void search(TripsListActivity a, int field, String value) {
        // fab22 opens the search dialog; the field id chooses the filter, such as edtCustomer or
        // edtChallan.
        a.findViewById(R.id.fab22).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(field)).setText(value);
        // An empty value makes the screen refuse the search with a toast and leave the list as it
        // was.
        d.findViewById(R.id.btnSearch).performClick();
    }

    private static void dateRange(TripsListActivity a, int fromDay, int toDay) {
        // fab12 opens the date-range dialog; it is an AlertDialog, so the wait checks its type and
        // not just whether a dialog exists.
        a.findViewById(R.id.fab12).performClick();
        waitFor("the date range", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        List<DatePicker> pickers = new ArrayList<>();
        // views walks the tree depth-first in child order, so the first picker found is the From
        // date and the second is the To date.
        views(d.getWindow().getDecorView(), DatePicker.class, pickers);
        // DatePicker months are zero-based, so 11 selects the twelfth month; only the day varies
        // between callers.
        pickers.get(0).updateDate(2026, 11, fromDay);
        pickers.get(1).updateDate(2026, 11, toDay);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the positive button's work, such as the new request or the
        // error toast, finish before the caller checks it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static <V extends View> void views(View v, Class<V> type, List<V> out) {
        // The view itself is added before its children, which keeps the output in layout order.
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    private static void refresh(TripsListActivity a) throws Exception {
        // Reads the private listener field and calls onRefresh directly, since no swipe gesture is
        // simulated; if the library renames the field, getDeclaredField throws
        // NoSuchFieldException.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(a.findViewById(R.id.trip_list_swipe_refresh))).onRefresh();
    }

    /** Taps v and lets the screen lay out, as between a user's taps. */
    private static void tap(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static int listed(String token, String office, String... filters) {
        // The filters go as flat key/value pairs, page 1 with both booleans false; extra filters
        // are appended, for example "challan_number", "DEL-1".
        List<String> f = new ArrayList<>(List.of("token", token, "user_office_pk", office, "page", "1",
                "dorvatro_trips", "false", "dispatched_boolean", "false"));
        f.addAll(List.of(filters));
        // Returns the server's trip_display_count and not the size of the page, so a total of 23
        // gives 23 even though a page holds at most 10.
        return post("/api/v2/tls_trips_second/list_trips/", f.toArray(new String[0]))
                .getAsJsonObject("data").get("trip_display_count").getAsInt();
    }

    /** A trip made straight on the server, as another device of the branch would. */
    private static int serverTrip(String mobile, String... fields) {
        // Default trip fields; callers add the office, freight type, challan and places, and any
        // later duplicate key is sent after the default one.
        List<String> f = new ArrayList<>(List.of("token", loginToken(mobile), "truck_number", "GJ01XY4321",
                "own_trucks", "0", "fleet_service_provider_name", "Kiran Patel", "fleet_service_provider_mobile", "9825012345",
                "fleet_service_provider_company", "Patel Fleet Services",
                "driver_name", "Mahesh Kumar", "driver_mobile", "9822003344", "driver_licence", "GJ0120150054321",
                "driver_dob", "1990-11-2", "challan_date", "2026-12-16", "body_type_pk", "2"));
        f.addAll(List.of(fields));
        JsonObject r = post("/api/v2/tls_trips_second/create_edit_trip/", f.toArray(new String[0]));
        // Fails the test here when the server does not accept the trip, before the pk is read.
        ok(r);
        // The new trip's pk is what tests use to link LR rows or to find the trip again in the
        // server's state.
        return r.getAsJsonObject("trip_processed").get("pk").getAsInt();
    }

    /** Types text into an autocomplete field and taps its first suggestion. */
    private static void pick(AutoCompleteTextView field, String text) {
        field.setText(text);
        // Suggestions can arrive after setText returns, so the wait checks that the adapter exists
        // and has at least one row.
        waitFor("suggestions for " + text, () -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        ListAdapter ad = field.getAdapter();
        // Builds row 0 through the adapter with a throwaway ListView as parent and clicks that row
        // view.
        ad.getView(0, null, new ListView(field.getContext())).performClick();
    }

    /** Picks a place in the Places field inside container. */
    private static void place(Activity a, int container, String text) {
        // Each Places field sits in its own container, so the input and result list are looked up
        // inside it, keeping the from and to fields apart.
        ViewGroup box = a.findViewById(container);
        ((EditText) box.findViewById(R.id.places_autocomplete_search_input)).setText(text);
        ViewGroup rows = box.findViewById(R.id.places_autocomplete_list);
        waitFor("places for " + text, () -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
    }

    @Test
    public void listPagesSearchesByCustomerFiltersByDatesRemovesFilterAndRefreshes() throws Exception {
        TripsListActivity a = trips(RAVI);
        int total = listed(loginToken(RAVI), "1");
        // The first page holds at most 10 trips: with 23 trips the list shows 10, and after
        // scrolling it shows 20; with 14 it shows 10 and then 14.
        assertEquals(Math.min(10, total), count(a));
        RecyclerView rv = a.findViewById(R.id.list_trips);
        // Scrolling to the tenth card, the end of page one, is what loads the second page.
        rv.smoothScrollToPosition(9);
        waitFor("page 2", () -> count(a) == Math.min(20, total));

        search(a, R.id.edtCustomer, "kutch");
        // Fewer than 10 rows means the customer filter has replaced the full first page.
        waitFor("the customer's trips", () -> count(a) < 10);
        List<String> c = challans(a);
        assertTrue(c.toString(), c.containsAll(List.of("PUN-0003", "PUN-0007", "PUN-0011")) && !c.contains("PUN-0001"));
        // The remove-filter button appears only while a filter is applied.
        assertEquals(View.VISIBLE, a.findViewById(R.id.remove_filter_fab).getVisibility());

        a.findViewById(R.id.remove_filter_fab).performClick();
        waitFor("the whole list", () -> count(a) == Math.min(10, total));

        dateRange(a, 3, 5);
        // Exactly three trips fall in days 3 to 5, and the next line checks they come newest
        // first.
        waitFor("the trips of 3-5 Dec", () -> count(a) == 3);
        assertEquals(List.of("PUN-0005", "PUN-0004", "PUN-0003"), challans(a));

        refresh(a);
        waitFor("the refreshed list", () -> count(a) == Math.min(10, total));
    }

    @Test
    public void listRefusesAnEmptySearchAndAReversedRange() {
        TripsListActivity a = trips(RAVI);
        search(a, R.id.edtChallan, "");
        assertEquals("Please fill at least one filter value", toast());
        dateRange(a, 5, 3);
        // The toast is checked only by its prefix, the From date followed by the fixed wording.
        assertTrue(toast(), toast().startsWith("From Date2026-12-5cannot be greater than to date"));
        // Neither refused filter reloaded the list, so it still holds the full first page of 10.
        assertEquals(10, count(a));
    }

    @Test
    public void deleteRemovesTheTripAlsoAfterAReload() throws Exception {
        // Made on the server first, so the list has to show a trip the app did not create itself.
        serverTrip(RAVI, "user_office_pk", "1", "freight_type", "PTL", "challan_no", "DEL-1", "delivery_office", "2");
        TripsListActivity a = trips(RAVI);
        assertEquals("DEL-1", challans(a).get(0));
        card(a, 0).findViewById(R.id.delete_trip_btn).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the row gone", () -> !challans(a).contains("DEL-1"));
        assertEquals("Trip deleted", toast());
        refresh(a);
        // After the refresh the page is full again, so the check below runs against reloaded data
        // and not the row the app removed locally.
        waitFor("the reload", () -> count(a) == 10);
        assertFalse(challans(a).contains("DEL-1"));
        // Queries the server by challan, so the delete is checked where it was stored and not only
        // on screen.
        assertEquals(0, listed(loginToken(RAVI), "1", "challan_number", "DEL-1"));
    }

    @Test
    public void aTripPickedAfterDeletingTheSelectedLastOneIsSelected() {
        startAsUser(RAVI);
        // Built with the isRadioButton extra, the list runs in pick mode, with a radio button on
        // each card and a confirm button.
        TripsListActivity a = org.robolectric.Robolectric.buildActivity(TripsListActivity.class,
                new Intent(context(), TripsListActivity.class).putExtra("isRadioButton", true)).setup().get();
        waitFor("the trips", () -> count(a) > 0);
        // Index of the last card; after the delete the count is one less, which is what the wait
        // below expects.
        int last = count(a) - 1;
        // tap runs the looper so the selection settles before the same card's delete button is
        // used.
        tap(card(a, last).findViewById(R.id.tripRadioButton));
        card(a, last).findViewById(R.id.delete_trip_btn).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the row gone", () -> count(a) == last);
        tap(card(a, 0).findViewById(R.id.tripRadioButton));
        // The confirm button shows only while a trip is selected, so this checks the new pick
        // counts after the selected row is gone.
        assertEquals(View.VISIBLE, a.findViewById(R.id.trip_confirm_btn).getVisibility());
    }

    @Test
    public void createOverThreePagesOpensItsDetails() {
        EditTripActivity t = tile(RAVI, R.id.tile_create_trip);
        View next = t.findViewById(R.id.next_btn);
        ((android.widget.CheckBox) t.findViewById(R.id.checkBox_door_delivery)).setChecked(true);
        place(t, R.id.relative_to_place_new, "Nagpur");
        ((EditText) t.findViewById(R.id.edt_challan_number)).setText("NEW-101");
        // The branch field gets its click listener once the branches have loaded, so tapping it
        // any earlier would do nothing.
        waitFor("the branches", () -> t.findViewById(R.id.edtDeliveryBranch).hasOnClickListeners());
        t.findViewById(R.id.edtDeliveryBranch).performClick();
        List<ListView> lists = new ArrayList<>();
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, lists);
        // Row 1 of the branch list, the second branch, which the next line expects to be Nagpur
        // Depot.
        shadowOf(lists.get(0)).performItemClick(1);
        assertEquals("Nagpur Depot", ((TextView) t.findViewById(R.id.edtDeliveryBranch)).getText().toString());
        tap(next);

        pick(t.findViewById(R.id.nme), "Kir");
        ((EditText) t.findViewById(R.id.truck)).setText("GJ01XY4321");
        ((android.widget.Spinner) t.findViewById(R.id.body_type_spinner)).setSelection(2);
        tap(next);
        // On the last page the Next button's text changes to the create label.
        assertEquals("Create Trip", ((TextView) next).getText().toString());

        pick(t.findViewById(R.id.driver_nme), "Ram");
        // The "Ram" driver is blacklisted, so picking him opens a warning dialog.
        MaterialDialog blacklisted = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Blacklist Driver", blacklisted.getTitleView().getText().toString());
        blacklisted.getActionButton(DialogAction.NEGATIVE).performClick();
        // Choosing the negative action leaves the driver unchosen, so the licence field stays
        // empty.
        assertEquals("", ((EditText) t.findViewById(R.id.driver_lic)).getText().toString());
        pick(t.findViewById(R.id.driver_nme), "Mah");
        tap(next);
        TripDetailsActivity details = next(t);
        assertEquals("Trip has been saved", toast());
        waitFor("the details", () -> ((TextView) details.findViewById(R.id.challan_txt)).getText().toString().startsWith("Challan: NEW-101"));
        assertEquals("Truck: GJ01XY4321", ((TextView) details.findViewById(R.id.truck_txt)).getText().toString());
        assertEquals("Delivery branch: Nagpur Depot", ((TextView) details.findViewById(R.id.delivery_branch_txt)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.broker_txt)).getText().toString().contains("Kiran Patel"));
        // Exactly one trip with this challan proves the create was stored once.
        assertEquals(1, listed(loginToken(RAVI), "1", "challan_number", "NEW-101"));
    }

    @Test
    public void anOwnTruckTripKeepsTheOwnCompany() {
        EditTripActivity t = tile(SUNITA, R.id.tile_create_trip);
        View next = t.findViewById(R.id.next_btn);
        place(t, R.id.relative_from_place_new, "Nagpur");
        place(t, R.id.relative_to_place_new, "Pune");
        ((EditText) t.findViewById(R.id.edt_challan_number)).setText("OWN-1");
        tap(next);
        ((android.widget.CheckBox) t.findViewById(R.id.own_truck_check_box)).setChecked(true);
        ((EditText) t.findViewById(R.id.truck)).setText("GJ01XY4321");
        tap(next);
        pick(t.findViewById(R.id.driver_nme), "Mah");
        tap(next);
        TripDetailsActivity details = next(t);
        waitFor("the details", () -> ((TextView) details.findViewById(R.id.challan_txt)).getText().toString().startsWith("Challan: OWN-1"));
        // An own-truck trip shows no broker name, only the office's own company.
        assertEquals("Broker: -  Sahyadri Roadways", ((TextView) details.findViewById(R.id.broker_txt)).getText().toString());
    }

    @Test
    public void nextRefusesARequiredFieldLeftEmpty() {
        EditTripActivity t = tile(RAVI, R.id.tile_create_trip);
        View next = t.findViewById(R.id.next_btn);
        waitFor("the branches", () -> t.findViewById(R.id.edtDeliveryBranch).hasOnClickListeners());
        // An empty first page fails on the challan number first; the checks run one field at a
        // time, in order.
        tap(next);
        assertEquals("Please Fill the Challan Number.", toast());
        ((EditText) t.findViewById(R.id.edt_challan_number)).setText("NEW-102");
        tap(next);
        assertEquals("Please Fill the Delivery Branch.", toast());
        t.findViewById(R.id.edtDeliveryBranch).performClick();
        List<ListView> lists = new ArrayList<>();
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, lists);
        shadowOf(lists.get(0)).performItemClick(0);
        tap(next);
        ((EditText) t.findViewById(R.id.truck)).setText("12345");
        tap(next);
        assertEquals("Please fill all the details to proceed", toast());
        ((EditText) t.findViewById(R.id.truck)).setText("GJ01XY4321");
        ((EditText) t.findViewById(R.id.owner_pan_number)).setText("ABCDE");
        tap(next);
        assertEquals("Enter Proper PAN.", toast());
        assertEquals(1, ((editTrip.view.CustomViewPager) t.findViewById(R.id.viewPager)).getCurrentItem());

        // The first back moves the pager back a page; the second asks to leave, and the positive
        // action finishes the screen.
        t.onBackPressed();
        t.onBackPressed();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(t.isFinishing());
        assertTrue(next(t).isFinishing());
    }

    @Test
    public void detailsShowTheTripAndItsLrsThatOpen() {
        int pk = serverTrip(SUNITA, "user_office_pk", "3", "freight_type", "FTL", "challan_no", "NAG-1",
                "from_city_place_id", "in-nagpur", "to_city_place_id", "in-mumbai");
        JsonObject lr = new JsonObject();
        lr.addProperty("pk", 9901);
        lr.addProperty("lr_no", "LR-77");
        lr.addProperty("trip_pk", pk);
        // Adds the LR row straight into the server's table, linked by trip_pk, so the details
        // screen lists it under this trip.
        SERVER.state.table("lrs").add(lr);
        TripsListActivity a = trips(SUNITA);
        assertEquals("NAG-1", challans(a).get(0));
        card(a, 0).performClick();
        TripDetailsActivity d = next(a);
        waitFor("the details", () -> ((TextView) d.findViewById(R.id.challan_txt)).getText().toString().startsWith("Challan: NAG-1"));
        assertEquals("Nagpur, Maharashtra, India to Mumbai, Maharashtra, India", ((TextView) d.findViewById(R.id.places_txt)).getText().toString());
        assertEquals("Driver: Mahesh Kumar  9822003344", ((TextView) d.findViewById(R.id.driver_txt)).getText().toString());
        ViewGroup lrs = d.findViewById(R.id.lr_list);
        assertEquals(1, lrs.getChildCount());
        lrs.getChildAt(0).performClick();
        Intent i = shadowOf(d).getNextStartedActivity();
        assertEquals("lrDetails.LrDetailsActivity", i.getComponent().getClassName());
        assertEquals("LR-77", i.getStringExtra("lr_no"));
        // The LR pk reaches the LR screen as a string extra, not an int.
        assertEquals("9901", i.getStringExtra("lr_pk"));
    }

    @Test
    public void editKeepsTheValuesAndTruckTimesAndShowsTheChange() {
        TimeZone zone = TimeZone.getDefault();
        // Times are stored in UTC and shown in local time, so the zone is fixed: 04:30Z plus 5:30
        // shows as 10:00 AM.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            int pk = serverTrip(SUNITA, "user_office_pk", "3", "freight_type", "FTL", "challan_no", "NAG-2",
                    "from_city_place_id", "in-nagpur", "to_city_place_id", "in-pune",
                    "truck_in_time", "2026-12-16T04:30:00Z", "truck_out_time", "2026-12-16T06:00:00Z");
            TripsListActivity a = trips(SUNITA);
            card(a, 0).performClick();
            TripDetailsActivity d = next(a);
            waitFor("the details", () -> ((TextView) d.findViewById(R.id.challan_txt)).getText().toString().startsWith("Challan: NAG-2"));
            d.findViewById(R.id.edit_trip_btn).performClick();
            EditTripActivity t = next(d);
            View next = t.findViewById(R.id.next_btn);
            assertEquals("NAG-2", ((EditText) t.findViewById(R.id.edt_challan_number)).getText().toString());
            tap(next);
            assertEquals("GJ01XY4321", ((EditText) t.findViewById(R.id.truck)).getText().toString());
            assertEquals("16-12-2026 10:00 AM", ((TextView) t.findViewById(R.id.truck_in_time)).getText().toString());
            // A broker without a PAN, and body type 2, the list's second row.
            assertEquals("Kiran Patel", ((EditText) t.findViewById(R.id.nme)).getText().toString());
            assertEquals("9825012345", ((EditText) t.findViewById(R.id.mob)).getText().toString());
            assertEquals("Patel Fleet Services", ((EditText) t.findViewById(R.id.co)).getText().toString());
            View page2 = null;
            // The body type spinner is read from TripFragment2's own view, not through the
            // activity.
            for (androidx.fragment.app.Fragment f : t.getSupportFragmentManager().getFragments()) {
                if (f instanceof editTrip.view.TripFragment2) page2 = f.getView();
            }
            // Body type pk 2 sits at position 1 in the spinner.
            assertEquals(1, ((android.widget.Spinner) page2.findViewById(R.id.body_type_spinner)).getSelectedItemPosition());
            ((EditText) t.findViewById(R.id.truck)).setText("MH14CD5678");
            tap(next);
            assertEquals("Edit Trip", ((TextView) next).getText().toString());
            assertEquals("Mahesh Kumar", ((EditText) t.findViewById(R.id.driver_nme)).getText().toString());
            tap(next);
            TripDetailsActivity edited = next(t);
            waitFor("the edited details", () -> ((TextView) edited.findViewById(R.id.truck_txt)).getText().toString().equals("Truck: MH14CD5678"));
            JsonObject trip = SERVER.state.find("trips", "pk", String.valueOf(pk));
            // The truck times keep their exact UTC values through the edit, with no shift from the
            // local zone.
            assertEquals("2026-12-16T04:30:00Z", Api.str(trip, "truck_in_time"));
            assertEquals("2026-12-16T06:00:00Z", Api.str(trip, "truck_out_time"));
            assertEquals("Kiran Patel", Api.str(trip, "fleet_service_provider_name"));
            assertEquals("2", Api.str(trip, "body_type_pk"));
        } finally {
            // Puts the original zone back even when an assertion fails, so later tests see the
            // usual default.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void directionMapHandsTheRouteToAMapsApp() {
        EditTripActivity t = tile(RAVI, R.id.tile_create_trip);
        ((android.widget.CheckBox) t.findViewById(R.id.checkBox_door_pickup)).setChecked(true);
        ((android.widget.CheckBox) t.findViewById(R.id.checkBox_door_delivery)).setChecked(true);
        place(t, R.id.relative_from_place_new, "Pune");
        place(t, R.id.relative_to_place_new, "Nagpur");
        t.findViewById(R.id.show_direction_map).performClick();
        // The map button starts ShowMapActivity with the source and destination coordinates as
        // string extras.
        Intent map = shadowOf(t).getNextStartedActivity();
        assertEquals("18.5204", map.getStringExtra("sourcelat"));
        // Setting up ShowMapActivity with the captured intent makes it start the VIEW intent right
        // away.
        ShowMapActivity show = org.robolectric.Robolectric.buildActivity(ShowMapActivity.class, map).setup().get();
        Intent view = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The directions URL takes origin and destination as lat,lng pairs and asks for driving
        // mode.
        assertEquals("https://www.google.com/maps/dir/?api=1&origin=18.5204,73.8567&destination=21.1458,79.0882&travelmode=driving",
                view.getData().toString());
        // Once it has handed off the route, ShowMapActivity finishes itself.
        assertTrue(show.isFinishing());
    }
}
