/*
 * Reaches the gate pass form from Home's tile through the money receipt list, opening the first
 * receipt, MR-0001. The create test checks the first page's field validation, picks a branch from
 * a dialog and enters delivered counts. Each bad count is rejected by a toast. The edit test first
 * creates a gate pass over the API for mr_pk 71. It then reopens the receipt, changes the contact
 * name and saves without retyping any count. Finally it reads the stored values back from the
 * server.
 */
package arrival;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import home.view.HomeActivity;
import gatePass.view.GatePassActivity;
import mRList.view.MRListActivity;
import tlsandroidapp.transport.tlsapp.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J25 gate pass from the money receipt list: create (with the form's checks) and edit. */
public class GatePassTest extends ArrivalScreens {

    /**
     * next(home) yields the activity started by the tile click.
     */
    private MRListActivity receipts() {
        HomeActivity home = home();
        home.findViewById(R.id.tile_gate_pass).performClick();
        return next(home);
    }

    private GatePassActivity open(MRListActivity mrs, String invoice) {
        // Waits for the first receipt row and checks its invoice before opening it.
        View mr = row(mrs.findViewById(R.id.mr_list_recycler), 0);
        assertEquals(invoice, ((TextView) mr.findViewById(R.id.txt_invoice_no)).getText().toString());
        mr.performClick();
        GatePassActivity gp = next(mrs);
        // The page counts as ready only when the party field exists and the branch field has a
        // click listener.
        waitFor("page 1", () -> gp.findViewById(R.id.edtDeliveryPartyEntity) != null && gp.findViewById(R.id.edtDeliveryBranch).hasOnClickListeners());
        return gp;
    }

    private static EditText field(GatePassActivity gp, int id) {
        return gp.findViewById(id);
    }

    /**
     * Depth-first search for the first ListView under a view. Used to find the branch picker's
     * list inside a dialog's decor view; it returns null when there is none.
     */
    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = listIn(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    private static EditText delivered(GatePassActivity gp, int i) {
        // Delivered-count field of row i in the package list, waiting for that row first.
        return row(gp.findViewById(R.id.gatePassRecyclerView), i).findViewById(R.id.edtPackDelivered);
    }

    @Test
    public void createAGatePassFromAMoneyReceipt() {
        MRListActivity mrs = receipts();
        GatePassActivity gp = open(mrs, "MR-0001");
        gp.findViewById(R.id.next_btn).performClick();
        // Pressing next with an empty party name marks that field with an error.
        assertNotNull(field(gp, R.id.edtDeliveryPartyEntity).getError());
        field(gp, R.id.edtDeliveryPartyEntity).setText("Kutch Salt Works");
        field(gp, R.id.edtContactName).setText("Mahesh");
        field(gp, R.id.edtContactMobileNumber).setText("12345");
        field(gp, R.id.edtContactVehicleNumber).setText("XX1");
        gp.findViewById(R.id.next_btn).performClick();
        // A five-digit mobile number and the vehicle number "XX1" are both rejected on their own
        // fields.
        assertNotNull(field(gp, R.id.edtContactMobileNumber).getError());
        assertNotNull(field(gp, R.id.edtContactVehicleNumber).getError());
        field(gp, R.id.edtContactMobileNumber).setText("9822098220");
        field(gp, R.id.edtContactVehicleNumber).setText("MH12AB1234");
        gp.findViewById(R.id.next_btn).performClick();
        // Once the contact fields are valid, the still-empty branch blocks the step with a toast.
        assertEquals("Select GatePass Branch", toast());

        gp.findViewById(R.id.edtDeliveryBranch).performClick();
        ListView branches = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Branches load after the dialog opens; at least two rows are needed because index 1 is
        // clicked.
        waitFor("the branches", () -> branches.getChildCount() > 1);
        branches.performItemClick(branches.getChildAt(1), 1, 1);
        // Index 1 is Mumbai Bhiwandi, which the field now shows.
        assertEquals("Mumbai Bhiwandi", ((TextView) gp.findViewById(R.id.edtDeliveryBranch)).getText().toString());
        gp.findViewById(R.id.next_btn).performClick();
        // Passing page 1 shows the create button.
        assertEquals(View.VISIBLE, gp.findViewById(R.id.create_gatepass_btn).getVisibility());

        gp.findViewById(R.id.create_gatepass_btn).performClick();
        // Creating with no delivered count is refused.
        assertEquals("Please Enter Packaging Delivery.", toast());
        delivered(gp, 0).setText("21");
        // 21 is over the first row's quantity, and the toast appears on typing alone, before
        // create is pressed.
        assertEquals("Delivery Package should not be Greater than Packaging Quantity.", toast());
        delivered(gp, 0).setText("20");
        delivered(gp, 1).setText("3");
        // The total adds the delivered counts: 20 + 3 = 23.
        assertEquals("23", ((TextView) gp.findViewById(R.id.txtTotal)).getText().toString());
        gp.findViewById(R.id.create_gatepass_btn).performClick();
        // A successful create returns to the receipt list.
        MRListActivity back = next(gp);
        assertTrue(toast().startsWith("Success msg: Gate pass GP-"));
        // Row 0 of the reloaded list now carries the new gate pass number.
        String shown = ((TextView) row(back.findViewById(R.id.mr_list_recycler), 0).findViewById(R.id.txt_gatepass)).getText().toString();
        assertTrue(shown, shown.startsWith("Gate Pass GP-"));
    }

    /** Edit mode: the form and the counts come prefilled, so saving without retyping a count works. */
    @Test
    public void editAGatePass() {
        String token = loginToken(RAVI);
        // Stores a gate pass directly: 4 packages for lr_inv 711, 0 for 712, branch 1.
        ok(post("/api/ptl_gatepass/create_edit_gatepass/", "token", token, "mr_pk", "71", "delivery_company", "Kutch Salt Works",
                "contact_name", "Mahesh", "contact_no", "9822098220", "vehicle_no", "MH12AB1234", "gatepass_branch_pk", "1",
                "lr_delivery_details", "[{\"lr_inv_pk\":711,\"no_of_packages\":4},{\"lr_inv_pk\":712,\"no_of_packages\":0}]"));
        // Opening the same receipt now prefills the form from that gate pass.
        GatePassActivity gp = open(receipts(), "MR-0001");
        assertEquals("Kutch Salt Works", field(gp, R.id.edtDeliveryPartyEntity).getText().toString());
        // The branch name fills in after the party name, so wait for Pune Hub, which is branch 1.
        waitFor("the branch", () -> "Pune Hub".contentEquals(((TextView) gp.findViewById(R.id.edtDeliveryBranch)).getText()));
        field(gp, R.id.edtContactName).setText("Suresh");
        gp.findViewById(R.id.next_btn).performClick();
        // Row 0 comes prefilled with the 4 stored packages.
        assertEquals("4", delivered(gp, 0).getText().toString());
        gp.findViewById(R.id.edit_gatepass_btn).performClick();
        next(gp);
        assertTrue(toast().endsWith("updated"));
        // Takes the gate pass pk from office 1's first receipt, then fetches that pass's stored
        // details.
        JsonObject details = post("/api/ptl_gatepass/get_gatepass_details/", "token", token, "mr_pk", "71", "gatepass_pk",
                post("/api/ptl_gatepass/get_money_receipt_list/", "token", token, "user_office_pk", "1").getAsJsonArray("data")
                        .get(0).getAsJsonObject().get("gatepass_pk").getAsString()).getAsJsonObject("data");
        // The contact name edited in the form reached the server.
        assertEquals("Suresh", details.getAsJsonObject("gatepass_details").get("delivery_party_contact_person").getAsString());
        // The count that was not retyped was saved as 4.
        assertEquals(4, details.getAsJsonArray("lr_invoiced_packages_list").get(0).getAsJsonObject().get("gatepass_created").getAsInt());
    }
}
