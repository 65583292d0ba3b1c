/*
 * Opens an LR's e-way bills through trip and LR details and checks what the bill screens show from
 * the test server's records. The first test, in the India zone, reads the bill's header, its HSN
 * screen and its Part-B update list. It then removes the bill from the LR and confirms the
 * server's list for that LR is empty. The second test edits the stored bills on the server before
 * linking them and sets the default zone to London. It checks that default-form dates still show
 * in IST, slash-form dates show as sent, and absent units, states and modes are left out or shown
 * as N.A.
 */
package ewb;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

import java.util.TimeZone;

import ewb.view.EwbDetailsActivity;
import ewb.view.FragmentPartBUpdate;
import ewb.view.HSNActivity;
import tlsandroidapp.transport.tlsapp.R;
import lrDetails.LrDetailsActivity;

import static org.junit.Assert.assertEquals;

/** J19: an LR's e-way bill opened from LR details, with its HSN rows and its Part-B vehicle updates; then removed from the LR. */
public class EwbDetailsTest extends EwbScreens {
    /**
     * Captured at construction so that zone() can restore the JVM-wide default each test changes;
     * without it, later tests would run in whatever zone was set last.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void zone() {
        TimeZone.setDefault(zone);
    }

    /** Opens the details of the LR's e-way bill in the given row. */
    private EwbDetailsActivity details(LrDetailsActivity v, ViewGroup ewbs, int row, String ewbNo) {
        // Tapping the row's number opens the bill screen, and waiting for its number header makes
        // sure the bill has loaded before callers read other fields.
        ewbs.getChildAt(row).findViewById(R.id.ewb_no).performClick();
        EwbDetailsActivity d = next(v);
        waitFor("the e-way bill", () -> text(d, R.id.ewb_no_holder).equals(ewbNo));
        return d;
    }

    /** The Part-B updates' list, once its two rows show. */
    private RecyclerView partB(EwbDetailsActivity d) {
        // The fragment, its view and the list may each be absent while the screen builds, so each
        // is null-checked before counting; both tests expect two update rows.
        waitFor("the Part-B updates", () -> {
            FragmentPartBUpdate f = (FragmentPartBUpdate) d.getFragmentManager().findFragmentByTag("weeklylist");
            RecyclerView l = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.list);
            return l != null && l.getChildCount() == 2;
        });
        return ((FragmentPartBUpdate) d.getFragmentManager().findFragmentByTag("weeklylist")).getView().findViewById(R.id.list);
    }

    @Test
    public void detailsHsnPartBAndRemoval() {
        // With the device in India's zone, device time and bill time agree, which gives the
        // baseline for the London case below.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        String tripPk = trip("NAG-21");
        String lrPk = lr(tripPk, "LR-601");
        link(tripPk, lrPk, "[321000000001]");
        LrDetailsActivity v = lrDetails(tripDetails());
        ViewGroup ewbs = v.findViewById(R.id.ewb_list);
        waitFor("the LR's e-way bills", () -> ewbs.getChildCount() == 1);
        EwbDetailsActivity d = details(v, ewbs, 0, "321000000001");
        assertEquals("Active", text(d, R.id.rejectstatus_text));
        // The formatted form puts two spaces between the date and the time.
        assertEquals("Validity Upto: 25-Dec-2026  11:59 PM", text(d, R.id.validupto_text));
        assertEquals("Shree Ganesh Textiles(GSTIN: 27AABCS1234C1Z5)", text(d, R.id.fromgstin_text));

        d.findViewById(R.id.hsn_details).performClick();
        HSNActivity hsn = next(d);
        RecyclerView rows = hsn.findViewById(R.id.list);
        // Two goods rows plus the footer make three children.
        waitFor("the HSN rows and the footer", () -> rows.getChildCount() == 3);
        assertEquals("Cotton fabric rolls", text(rows.getChildAt(0), R.id.product_description_label));
        assertEquals("40.0 BAGS", text(rows.getChildAt(0), R.id.quantity_label));

        d.findViewById(R.id.vehicle_details).performClick();
        RecyclerView updates = partB(d);
        assertEquals("MH14CD5678", text(updates.getChildAt(0), R.id.updated_vehicleno));
        assertEquals("Transhipment", text(updates.getChildAt(1), R.id.reson));

        // Removing the bill on the LR screen empties the list both on screen and on the server.
        ewbs.getChildAt(0).findViewById(R.id.remove_ewb).performClick();
        waitFor("the e-way bill removed", () -> ewbs.getChildCount() == 0);
        assertEquals(0, post("/api/v2/tls_get_ewb/get_ewb_list/", "token", token, "lr_pk", lrPk).getAsJsonArray("data").size());
    }

    /** On a device outside India the bill's times still show in IST; a date in another form shows as sent; rows missing a unit, state or mode show. */
    @Test
    public void otherZoneOtherDateFormsAndMissingParts() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
        // The stored bills are changed before the trip and link are made, so the screens below
        // fetch these altered records.
        JsonObject e = SERVER.state.find("eway_bills", "ewayBillNo", "321000000001");
        e.addProperty("validUpto", "25/12/2026 11:59:00 PM");
        e.getAsJsonArray("goods_details").get(1).getAsJsonObject().remove("qtyUnit");
        JsonObject u = e.getAsJsonArray("vehicle_updates").get(0).getAsJsonObject();
        u.remove("FromState");
        u.remove("TransMode");
        u.addProperty("VehicleUpdateDate", "15/12/2026 10:30:00 AM");
        SERVER.state.find("eway_bills", "ewayBillNo", "321000000002").addProperty("ewayBillDate", "16/12/2026 09:00:00 AM");
        String tripPk = trip("NAG-22");
        link(tripPk, lr(tripPk, "LR-602"), "[321000000001, 321000000002]");
        LrDetailsActivity v = lrDetails(tripDetails());
        ViewGroup ewbs = v.findViewById(R.id.ewb_list);
        waitFor("the LR's e-way bills", () -> ewbs.getChildCount() == 2);

        EwbDetailsActivity d = details(v, ewbs, 0, "321000000001");
        // Even under London's zone, this default-form date shows in the same IST form as in the
        // first test.
        assertEquals("15-Dec-2026  10:30 AM", text(d, R.id.ewb_date_text));
        assertEquals("Validity Upto: 25/12/2026 11:59:00 PM", text(d, R.id.validupto_text));
        d.findViewById(R.id.hsn_details).performClick();
        RecyclerView rows = ((HSNActivity) next(d)).findViewById(R.id.list);
        waitFor("the HSN rows and the footer", () -> rows.getChildCount() == 3);
        // The second goods row lost its qtyUnit, so only the number shows.
        assertEquals("20.0", text(rows.getChildAt(1), R.id.quantity_label));
        d.findViewById(R.id.vehicle_details).performClick();
        View first = partB(d).getChildAt(0);
        // The first update lost FromState and TransMode, which each show as N.A., and its
        // slash-form date shows unchanged.
        assertEquals("N.A. N.A. 15/12/2026 10:30:00 AM", text(first, R.id.update_from_state) + " " + text(first, R.id.trans_mode)
                + " " + text(first, R.id.vehicle_updation_date));
        d.finish();

        EwbDetailsActivity d2 = details(v, ewbs, 1, "321000000002");
        assertEquals("16/12/2026 09:00:00 AM", text(d2, R.id.ewb_date_text));
        // Bill 2's validity is still in the default form, so it is reformatted as usual.
        assertEquals("Validity Upto: 22-Dec-2026  11:59 PM", text(d2, R.id.validupto_text));
    }
}
