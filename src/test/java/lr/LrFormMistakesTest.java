/*
 * Walks the LR form page by page. On each control it first gives missing or bad input and checks
 * the toast the form shows, then gives a valid value to move on.
 */
package lr;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import createLr.view.CreateLrActivity;
import tlsandroidapp.transport.tlsapp.R;

/** The LR form's own checks: required fields on Next, a package without count or weights, a
 * repeated invoice number, an invoice edited to no number, an HSN code of the wrong length, an
 * invoice without HSN rows. */
public class LrFormMistakesTest extends LrTest {

    @Test
    public void theFormRefusesWhatItChecks() {
        CreateLrActivity a = openLrForm();
        View p1 = page(a, 0);
        // With nothing typed, Next stops first on the LR number, and once that is filled, on
        // payment basis.
        next(a);
        expectToast("Please Enter LR Number.");
        type(p1, R.id.lr_lr_no, "LR-M1");
        next(a);
        expectToast("Please Select Payment Basis.");
        click(p1, R.id.payment_basis);
        pick("To Pay");
        next(a);

        // Page 1 is the consignor page and page 2 the consignee page; both run the same checks
        // through their own view ids.
        for (int page = 1; page <= 2; page++) {
            View p = page(a, page);
            boolean consignor = page == 1;
            next(a);
            expectToast("Please Enter Valid " + (consignor ? "Consignor" : "Consignee") + " GSTIN.");
            // Ticking the URP box lets the page go on without a GSTIN, but the pincode still has
            // to be six digits: 4110 is refused and 411001 passes.
            checkBox(p, consignor ? R.id.consigner_urp : R.id.consignee_urp).setChecked(true);
            type(p, consignor ? R.id.consigner_company_name : R.id.consignee_company_name, "Walk-in");
            type(p, consignor ? R.id.consigner_pincode : R.id.consignee_pincode, "4110");
            next(a);
            expectToast("Please Enter Valid " + (consignor ? "Consignor" : "Consignee") + " Pincode.");
            type(p, consignor ? R.id.consigner_pincode : R.id.consignee_pincode, "411001");
            click(p, consignor ? R.id.consigner_state : R.id.consignee_state);
            pick("Maharashtra");
            next(a);
        }

        View p4 = page(a, 3);
        next(a);
        expectToast("Please Add Packages.");
        // A count alone is refused; addPackage then sets the method, the count and both weights.
        type(p4, R.id.no_of_package, "2");
        click(p4, R.id.add_packaging);
        expectToast("Please Fill No. of Packages, Actual weight and Charged Weight");
        addPackage(p4, "2", "10", "10");
        next(a);

        View p5 = page(a, 4);
        addInvoice(p5, "INV-1", "100");
        // inv-1 is refused as a repeat of INV-1, so the invoice number check ignores case.
        addInvoice(p5, "inv-1", "200");
        expectToast("Invoice Number Already Exist.");
        RecyclerView rows = p5.findViewById(R.id.recycle_of_goods);
        waitFor("invoice rows", () -> rows.getChildCount() > 0);
        // Editing row 0 and clearing its number makes the update button refuse the row.
        rows.getChildAt(0).findViewById(R.id.editSingle).performClick();
        type(p5, R.id.goods_invoice_number, "");
        click(p5, R.id.edit_good_invoice);
        expectToast("Please Enter All Values");
        View hsn = hsnDialog(a, p5, 0).getView();
        // A three-digit HSN code is refused.
        type(hsn, R.id.hsnCode, "123");
        click(hsn, R.id.add_hsn);
        expectToast("Please Enter correct HSN Code");
        // After the HSN dialog is closed without a row, Next names the invoice that still lacks
        // HSN details.
        click(hsn, R.id.back_btnn);
        next(a);
        expectToast("Please Add HSN Details for Invoice INV-1");
    }
}
