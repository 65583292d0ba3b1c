/*
 * Fills the LR creation form page by page through LrTest's helpers, against the test server's
 * customer records. The first test enters the LR details and picks the consignor from GSTIN
 * suggestions. It then types in an unregistered consignee, adds a package and an invoice with one
 * HSN row, and checks the saved LR's details. The second test inserts a customer without a pincode
 * and picks it as both consignor and consignee, typing the pincode by hand each time.
 */
package lr;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.gson.JsonParser;

import org.junit.Test;

import createLr.view.CreateLrActivity;
import tlsandroidapp.transport.tlsapp.R;
import lrDetails.LrDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J16: the five-page LR form from Home's Create LR tile to the saved LR's details. */
public class CreateLrTest extends LrTest {

    @Test
    public void createLrOverFivePages() {
        CreateLrActivity a = openLrForm();
        View p1 = page(a, 0);
        // The lower-case number is saved upper-cased, as details(a, "LR-T1") and "INV-1" below
        // show.
        type(p1, R.id.lr_lr_no, "lr-t1");
        click(p1, R.id.payment_basis);
        pick("Paid");
        checkBox(p1, R.id.checkBox_door_pickup).setChecked(true);
        place(p1.findViewById(R.id.relative_from_place_new), "Pune");
        next(a);

        View p2 = page(a, 1);
        AutoCompleteTextView gstin = gstin(p2, R.id.gstin_number);
        waitFor("customer suggestions", () -> gstin.getAdapter() != null);
        // This prefix narrows the suggestions to a single customer, and picking it fills the
        // company name and state.
        gstin.setText("27AAF");
        waitFor("the matching customer", () -> gstin.getAdapter().getCount() == 1);
        suggestion(gstin, 0).performClick();
        assertEquals("Mumbai Steel Traders", ((TextView) p2.findViewById(R.id.consigner_company_name)).getText().toString());
        assertEquals("Maharashtra", ((TextView) p2.findViewById(R.id.consigner_state)).getText().toString());
        next(a);

        View p3 = page(a, 2);
        // With the consignee's URP box checked, its name, pincode and state are entered by hand
        // rather than from a GSTIN pick.
        checkBox(p3, R.id.consignee_urp).setChecked(true);
        type(p3, R.id.consignee_company_name, "Walk-in Buyer");
        type(p3, R.id.consignee_pincode, "380009");
        click(p3, R.id.consignee_state);
        pick("Gujarat");
        next(a);

        View p4 = page(a, 3);
        addPackage(p4, "5", "50", "60");
        expectToast("Packaging Added");
        next(a);

        View p5 = page(a, 4);
        addInvoice(p5, "inv-1", "1000");
        View hsn = hsnDialog(a, p5, 0).getView();
        addHsn(hsn, "5208", "BAGS", "4");
        click(hsn, R.id.back_btnn);
        // On the last page the next button reads "Create LR", so the next(a) below saves the LR
        // instead of turning a page.
        assertEquals("Create LR", ((TextView) a.findViewById(R.id.next_btn)).getText().toString());
        next(a);

        LrDetailsActivity v = details(a, "LR-T1");
        String shown = ((TextView) v.findViewById(R.id.lr_details)).getText().toString();
        assertTrue(shown, shown.contains("Consignor: Mumbai Steel Traders 27AAFCM5678D1Z2"));
        assertTrue(shown, shown.contains("Consignee: Walk-in Buyer"));
        assertTrue(shown, shown.contains("From: Pune"));
        assertTrue(shown, shown.contains("Packages: 5"));
        // The invoice line shows its value 1000 and "HSN 1" after the single HSN row added above.
        assertTrue(shown, shown.contains("INV-1 (1000, HSN 1)"));
    }

    @Test
    public void aSuggestedCustomerWithoutPincodeFillsTheRest() {
        // A customer with a null pincode; its GSTIN prefix 27AAK matches it alone, as the wait
        // below checks.
        SERVER.state.table("customers").add(JsonParser.parseString("{\"pk\": 25, \"gst_number\": \"27AAKCP7890G1Z3\", "
                + "\"customer_company_name\": \"Pune Agro Mills\", \"customer_facility_pincode\": null}").getAsJsonObject());
        CreateLrActivity a = openLrForm();
        View p1 = page(a, 0);
        type(p1, R.id.lr_lr_no, "LR-P1");
        click(p1, R.id.payment_basis);
        pick("Paid");
        next(a);
        // Page 1 is the consignor's and page 2 the consignee's, and each has its own GSTIN and
        // name fields.
        for (int page = 1; page <= 2; page++) {
            View p = page(a, page);
            AutoCompleteTextView gstin = gstin(p, page == 1 ? R.id.gstin_number : R.id.consignee_gstin_urp);
            waitFor("customer suggestions", () -> gstin.getAdapter() != null);
            gstin.setText("27AAK");
            waitFor("the matching customer", () -> gstin.getAdapter().getCount() == 1);
            suggestion(gstin, 0).performClick();
            assertEquals("Pune Agro Mills", ((TextView) p.findViewById(page == 1 ? R.id.consigner_company_name : R.id.consignee_company_name)).getText().toString());
            // The picked customer brings no pincode, so it is typed in before moving on.
            type(p, page == 1 ? R.id.consigner_pincode : R.id.consignee_pincode, "411001");
            next(a);
        }
    }
}
