package ewb;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import home.view.HomeActivity;
import tripDetails.view.TripDetailsActivity;
import testsupport.AppTest;
import tlsandroidapp.transport.tlsapp.R;
import tripList.view.TripsListActivity;
import lrDetails.LrDetailsActivity;

import static org.junit.Assert.assertEquals;

/** The e-way bill area's test base (a phone-sized screen, where the scanner's list shows its rows): an FTL trip with an LR made on the server, reached through the app's screens. */
@Config(qualifiers = "w411dp-h891dp")
public abstract class EwbScreens extends AppTest {
    protected static final String SUNITA = "9876543211";
    protected String token;

    /** An FTL trip of Nagpur Depot on truck MH12AB1234 (the vehicle of e-way bill 321000000001), made on the server. */
    protected String trip(String challan) {
        if (token == null) token = loginToken(SUNITA);
        JsonObject r = post("/api/v2/tls_trips_second/create_edit_trip/", "token", token, "user_office_pk", "3", "freight_type", "FTL",
                "challan_no", challan, "challan_date", "2026-12-16", "from_city_place_id", "in-nagpur", "to_city_place_id", "in-pune",
                "truck_number", "MH12AB1234", "own_trucks", "1", "driver_name", "Suresh Jadhav", "driver_mobile", "9822001122",
                "driver_licence", "MH1220110012345", "driver_dob", "1985-06-15");
        assertEquals(r.toString(), 1, r.get("result").getAsInt());
        return r.getAsJsonObject("trip_processed").get("pk").getAsString();
    }

    /** An LR on the trip, made on the server. */
    protected String lr(String tripPk, String lrNo) {
        JsonObject r = post("/api/v2/tls_lr_second/create_edit_lr_with_lr_no/", "token", token, "user_office_pk", "3", "freight_type", "FTL",
                "lr_no", lrNo, "trip_pk", tripPk, "payment_basis", "Paid", "user_lr_created_date", "2026-12-16",
                "from_city_place_id", "in-nagpur", "to_city_place_id", "in-pune",
                "urp_consignor", "0", "lr_consignor_gstin", "27AABCS1234C1Z5", "lr_consignor_name", "Shree Ganesh Textiles",
                "lr_consignor_facility_state_pk", "1", "lr_consignor_facility_pincode", "411001",
                "urp_consignee", "1", "lr_consignee_name", "Walk-in Buyer", "lr_consignee_facility_state_pk", "1",
                "lr_consignee_facility_pincode", "440001",
                "lr_packages", "[{\"no_of_packages\":\"3\",\"packaging_method\":\"BOXES\",\"actual_weight\":\"30\",\"charged_weight\":\"30\"}]",
                "invoice_array", "[]");
        assertEquals(r.toString(), 1, r.get("result").getAsInt());
        return r.getAsJsonObject("lr_processed").get("pk").getAsString();
    }

    /** Links e-way bills to an LR on the server, as another device of the branch would. */
    protected void link(String tripPk, String lrPk, String numbers) {
        JsonObject r = post("/api/eway_bill/generate/accept_or_add_ewb/", "token", token, "user_office_pk", "3", "trip_pk", tripPk,
                "trip_lr_pk", lrPk, "ewb_numbers", numbers, "freight_type", "FTL", "query_choice", "LR", "login_source", "TLS");
        assertEquals(r.toString(), 1, r.get("result").getAsInt());
    }

    /** From the app's start: Home, then Trips. */
    protected TripsListActivity trips() {
        HomeActivity home = next(startAsUser(SUNITA).get());
        home.findViewById(R.id.tile_trips).performClick();
        return next(home);
    }

    /** The trip details of the card at position (the newest trip first), once shown. */
    protected TripDetailsActivity tripDetails(TripsListActivity trips, int position) {
        RecyclerView list = trips.findViewById(R.id.list_trips);
        waitFor("the trip card", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        waitFor("the trip card", () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TripDetailsActivity d = next(trips);
        waitFor("the trip details", () -> text(d, R.id.challan_txt).startsWith("Challan:"));
        return d;
    }

    protected TripDetailsActivity tripDetails() {
        return tripDetails(trips(), 0);
    }

    /** The trip's first LR opened from its details, once shown. */
    protected LrDetailsActivity lrDetails(TripDetailsActivity d) {
        ((ViewGroup) d.findViewById(R.id.lr_list)).getChildAt(0).performClick();
        LrDetailsActivity v = next(d);
        waitFor("the LR details", () -> text(v, R.id.lr_details).contains("LR No:"));
        return v;
    }

    protected static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The latest MaterialDialog once its title is the given one. */
    protected static MaterialDialog dialog(String title) {
        waitFor("the dialog " + title, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && title.equals(String.valueOf(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText())));
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    protected static void press(MaterialDialog d, DialogAction which) {
        d.getActionButton(which).performClick();
        waitFor("the UI", () -> true);
    }

    protected static void expectToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
