/*
 * Gives the LR tests a set of user actions built on AppTest: typing, clicking, picking from
 * spinner dialogs, answering confirm dialogs, waiting for toasts and moving through the LR form's
 * pages. Most helpers act and then call waitFor, so the main looper runs the UI's reaction before
 * the next step. Server data is made with post over HTTP in makeLr and makeTrip. Screens are
 * reached with next, which waits for the activity the previous screen started and builds it, so
 * tests chain calls in the order a user would act.
 */
package lr;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import createLr.view.CreateLrActivity;
import home.view.HomeActivity;
import tripDetails.view.TripDetailsActivity;
import tripList.view.TripsListActivity;
import testsupport.AppTest;
import tlsandroidapp.transport.tlsapp.R;
import lrDetails.LrDetailsActivity;

/** The LR area's test base: fills the LR form's pages as a user does. */
public abstract class LrTest extends AppTest {
    /**
     * Mobile number of the seeded user the LR tests log in as.
     */
    protected static final String PTL = "9876543210";

    /**
     * Only sets the text and does not run the main looper, so work posted by text listeners runs
     * at the next waitFor.
     */
    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static void click(View root, int id) {
        View v = root.findViewById(id);
        v.performClick();
        // An always-true condition still makes waitFor idle the main looper once, which runs
        // whatever the click posted.
        waitFor("the UI", () -> true);
    }

    /** Picks item in the open pick list (SpinnerDialog). */
    protected static void pick(String item) {
        waitFor("a pick list", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The pick list is the first ListView found, depth first, in the latest dialog's window.
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            // Items are compared with equals, so the adapter's items must be the shown strings. A
            // missing item throws only after the whole list has been scanned.
            if (item.equals(a.getItem(i))) {
                // A null view is enough here; the index serves as both position and id.
                list.performItemClick(null, i, i);
                waitFor("the pick", () -> true);
                return;
            }
        }
        throw new AssertionError("no " + item + " to pick");
    }

    protected static String title() {
        // title and yes both wait until the latest dialog is a MaterialDialog, so while another
        // kind of dialog is the latest they time out after 15 s.
        waitFor("a confirm dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString();
    }

    /** Answers Yes in the open confirm dialog. */
    protected static void yes() {
        waitFor("a confirm dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }


    protected static void expectToast(String text) {
        // Only the latest toast is compared, so a toast already replaced by a newer one is never
        // seen.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types into a place field (Places stand-in) under root and takes the first suggestion. */
    protected static void place(View root, String name) {
        ((TextView) root.findViewById(R.id.places_autocomplete_search_input)).setText(name);
        ViewGroup rows = root.findViewById(R.id.places_autocomplete_list);
        // The first suggestion row is tapped as soon as any row is shown.
        waitFor("place suggestions", () -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
    }

    protected static View page(CreateLrActivity a, int index) {
        // Waits for a fragment of that page's class that has a view and is resumed, so a page
        // still being swapped in is not taken.
        waitFor("page " + index, () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && f.isResumed() && f.getClass().getSimpleName().equals(PAGES[index])) return true;
            }
            return false;
        });
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(PAGES[index])) return f.getView();
        }
        return null;
    }

    /**
     * Simple class names of the form's pages in the order the tests step through them: index 3 is
     * CreateLrFragment5 (packages) and index 4 is CreateLrFragment4 (invoices).
     */
    private static final String[] PAGES = {"CreateLrFragment1", "CreateLrFragment2", "CreateLrFragment3", "CreateLrFragment5", "CreateLrFragment4"};

    /** The LR form opened from Home's Create LR tile as the PTL user. */
    protected CreateLrActivity openLrForm() {
        HomeActivity home = next(startAsUser(PTL).get());
        home.findViewById(R.id.tile_create_lr).performClick();
        CreateLrActivity a = next(home);
        // The form opens with loading dialogs, and it counts as ready once the latest dialog is
        // gone or hidden.
        waitFor("the loaders", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    /**
     * Because this static overload takes CreateLrActivity, it is chosen over AppTest's
     * next(Activity) whenever the argument is typed as the form, and it presses Next instead of
     * waiting for a started activity.
     */
    protected static void next(CreateLrActivity a) {
        a.findViewById(R.id.next_btn).performClick();
        waitFor("the UI", () -> true);
    }

    /** Adds a package on the packages page. */
    protected static void addPackage(View p, String count, String actual, String charged) {
        // The packing method comes first because it opens a pick list. Count, actual weight
        // (weight_type) and charged weight (weight_value) follow, then a private mark, then the
        // add button.
        click(p, R.id.ftl_packing_method);
        pick("BOXES");
        type(p, R.id.no_of_package, count);
        type(p, R.id.weight_type, actual);
        type(p, R.id.weight_value, charged);
        type(p, R.id.private_mark, "PM");
        click(p, R.id.add_packaging);
    }

    /** Adds an invoice on the invoices page. */
    protected static void addInvoice(View p, String number, String value) {
        type(p, R.id.goods_invoice_number, number);
        type(p, R.id.goods_invoice_value, value);
        click(p, R.id.add_invoice);
    }

    /** Opens the HSN dialog of the invoice row at index and answers its view. */
    protected static DialogFragment hsnDialog(CreateLrActivity a, View invoices, int index) {
        RecyclerView rows = invoices.findViewById(R.id.recycle_of_goods);
        // Waits until the row at index exists, so index 0 needs at least one invoice row.
        waitFor("invoice rows", () -> rows.getChildCount() > index);
        rows.getChildAt(index).findViewById(R.id.btn_add_HSN).performClick();
        // A one-element array lets the lambda hand back the dialog it found.
        DialogFragment[] d = new DialogFragment[1];
        waitFor("the HSN dialog", () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // Keeps the last DialogFragment with a view in the manager's list.
                if (f instanceof DialogFragment && f.getView() != null) d[0] = (DialogFragment) f;
            }
            return d[0] != null;
        });
        return d[0];
    }

    /**
     * Fills one HSN row in the dialog: the code, a unit picked from its list, the quantity, then
     * add.
     */
    protected static void addHsn(View dialog, String code, String unit, String qty) {
        type(dialog, R.id.hsnCode, code);
        click(dialog, R.id.hsn_unit);
        pick(unit);
        type(dialog, R.id.hsnQuantity, qty);
        click(dialog, R.id.add_hsn);
    }

    /** The LR details screen reached after submitting, once it shows the LR. */
    protected LrDetailsActivity details(Activity from, String lrNo) {
        // from is typed Activity, so this calls AppTest's next, which waits for the activity from
        // started, even when the LR form is passed in after its final Next.
        LrDetailsActivity v = next(from);
        waitFor("LR details", () -> ((TextView) v.findViewById(R.id.lr_details)).getText().toString().contains("LR No: " + lrNo));
        return v;
    }

    /** An LR made on the server for the user of token (two packages, one invoice with one HSN row). */
    protected static JsonObject makeLr(String token, String lrNo, String tripPk) {
        // With no trip, the field name becomes - with an empty value, so no trip_pk is sent;
        // otherwise trip_pk carries the trip's pk.
        JsonObject r = post("/api/v2/tls_lr_second/create_edit_lr_with_lr_no/", "token", token, "user_office_pk", "1",
                "lr_no", lrNo, tripPk == null ? "-" : "trip_pk", tripPk == null ? "" : tripPk, "payment_basis", "Paid", "user_lr_created_date", "2026-12-17",
                "urp_consignor", "0", "lr_consignor_gstin", "27AABCS1234C1Z5", "lr_consignor_name", "Shree Ganesh Textiles",
                "lr_consignor_facility_state_pk", "1", "lr_consignor_facility_pincode", "411001",
                "urp_consignee", "1", "lr_consignee_name", "Walk-in Buyer", "lr_consignee_facility_state_pk", "2",
                "lr_consignee_facility_pincode", "380009",
                "lr_packages", "[{\"no_of_packages\":\"3\",\"packaging_method\":\"BOXES\",\"actual_weight\":\"30\",\"charged_weight\":\"30\"},"
                        + "{\"no_of_packages\":\"2\",\"packaging_method\":\"BAGS\",\"actual_weight\":\"20\",\"charged_weight\":\"25\"}]",
                "invoice_array", "[{\"goods_invoice_number\":\"INV-9\",\"goods_invoice_value\":\"900\",\"lr_goods_hsn\":[{\"hsnCode\":\"5208\",\"qtyUnit\":\"4\",\"quantity\":\"3\"}]}]");
        ok(r);
        // ok fails the test unless result is 1. The returned lr_processed object carries the pk
        // the tests read, and its two package rows hold 3 + 2 = 5 packages.
        return r.getAsJsonObject("lr_processed");
    }

    /** A PTL trip of Pune Hub made on the server; answers its pk. */
    protected static String makeTrip(String token, String challan) {
        // Passing - for both place field names sends the two place values under the name - instead
        // of under place-id fields.
        return makeTrip(token, challan, "1", "PTL", "-", "-");
    }

    /** A trip of the branch (for FTL from Nagpur to Pune) made on the server; answers its pk. */
    protected static String makeTrip(String token, String challan, String branch, String freight, String from, String to) {
        // from and to are field names, so the caller chooses which fields carry the two places.
        JsonObject r = post("/api/v2/tls_trips_second/create_edit_trip/", "token", token, "user_office_pk", branch,
                "freight_type", freight, "challan_no", challan, "challan_date", "2026-12-17", "from_door_delivery", "false",
                "to_door_delivery", "false", "delivery_office", "2", "truck_number", "MH12AB1234", "own_trucks", "1",
                from, "in-nagpur", to, "in-pune",
                "driver_name", "Suresh Jadhav", "driver_mobile", "9822001122", "driver_licence", "MH1220110012345",
                "driver_dob", "1985-6-15");
        ok(r);
        // Answers the new trip's pk as a string, the form makeLr and the server-state lookups
        // take.
        return r.getAsJsonObject("trip_processed").get("pk").getAsString();
    }

    /** Trips list from Home's tile, as the user of mobile. */
    protected TripsListActivity openTrips(String mobile) {
        // Logs in, lets the splash move on to Home, then takes the activity that the Trips tile
        // starts.
        HomeActivity home = next(startAsUser(mobile).get());
        home.findViewById(R.id.tile_trips).performClick();
        return next(home);
    }

    /** The trip of the challan in the trips list (a card, or in selection mode its radio button) is tapped. */
    protected static void tapTrip(TripsListActivity trips, String challan, int id) {
        RecyclerView list = trips.findViewById(R.id.list_trips);
        View[] card = new View[1];
        // Only rows currently laid out in the RecyclerView are searched. Matching uses contains,
        // and the last matching row wins.
        waitFor("the trip " + challan, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (((TextView) list.getChildAt(i).findViewById(R.id.txt_challan_number_holder)).getText().toString().contains(challan)) {
                    card[0] = list.getChildAt(i);
                }
            }
            return card[0] != null;
        });
        // id picks what is tapped: the card opens the trip, while the radio button selects it.
        card[0].findViewById(id).performClick();
    }

    /** The LR row of trip details is tapped: LR details. */
    protected LrDetailsActivity openLrOfTrip(TripDetailsActivity trip, String lrNo) {
        ViewGroup rows = trip.findViewById(R.id.lr_list);
        waitFor("LR rows", () -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows are matched exactly against LR plus the number. With no match no row is tapped,
            // and details times out after 15 s.
            if (((TextView) rows.getChildAt(i).findViewById(R.id.lr_no_txt)).getText().toString().equals("LR " + lrNo)) {
                rows.getChildAt(i).performClick();
            }
        }
        return details(trip, lrNo);
    }

    protected static RecyclerView packagesDialog(LrDetailsActivity v) {
        // The click has to show the packages dialog at once, because latestDialog is read right
        // after it.
        v.findViewById(R.id.btn_packages).performClick();
        RecyclerView rows = latestDialog().findViewById(R.id.lr_packages_recycler);
        waitFor("package rows", () -> rows.getChildCount() > 0);
        return rows;
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static CheckBox checkBox(View root, int id) {
        return root.findViewById(id);
    }

    protected static AutoCompleteTextView gstin(View root, int id) {
        return root.findViewById(id);
    }

    protected static View suggestion(AutoCompleteTextView field, int index) {
        // Builds the adapter's row view at index with a throwaway parent, so a suggestion can be
        // read without showing the dropdown.
        return field.getAdapter().getView(index, null, new FrameLayout(field.getContext()));
    }
}
