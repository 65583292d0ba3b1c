/*
 * Adds e-way bills to an LR through the QR scanner screen, reached from the LR details of a new
 * trip. A number comes in from a decoded QR frame, a typed entry or, for one test, a pick from the
 * truck's bills. Scanned and typed numbers show a details dialog, and confirming it restarts the
 * scanner with the number listed; proceed() wraps that step and returns the new scanner.
 * Submitting returns to the LR details and leaves numbers stored in Paper for other LRs in place.
 * Each test fixes the default time zone to India and restores the saved one afterwards, so shown
 * times do not depend on the machine.
 */
package ewb;

import android.Manifest;
import android.app.Application;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import brisaRia.EWBLocalVariable;
import ewb.view.QRScannerActivity;
import io.paperdb.Paper;
import tlsandroidapp.transport.tlsapp.R;
import lrDetails.LrDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18: e-way bills added to an LR by a scanned QR code and by a typed number; mistakes the scanner checks. */
public class AddEwbTest extends EwbScreens {
    /**
     * Saved when the test object is built, so the After method can put back the JVM-wide zone
     * these tests change.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private String tripPk, lrPk;

    @After
    public void zone() {
        TimeZone.setDefault(zone);
    }

    @Before
    public void tripWithAnLr() {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA);
        // Validity times are compared as text, so the zone is fixed here; one test later switches
        // it to show that IST is still displayed.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        tripPk = trip("NAG-11");
        // Each test gets its own trip with one LR, and lrPk is used to ask the server for that
        // LR's bills.
        lrPk = lr(tripPk, "LR-501");
    }

    /** The camera's part: a frame holding a QR code with text. */
    private static Bitmap qrFrame(String text) throws Exception {
        // Encodes the text as a 300 by 300 matrix and paints each set module black and every other
        // pixel white.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        return b;
    }

    private QRScannerActivity scanner() {
        // Opens the trip and LR details through the base helpers, taps the add button, and returns
        // the scanner it launched.
        LrDetailsActivity v = lrDetails(tripDetails());
        v.findViewById(R.id.btn_add_ewb).performClick();
        return next(v);
    }

    /** Confirms the e-way bill details dialog; the scanner restarts itself with the number listed. */
    private QRScannerActivity proceed(QRScannerActivity qr, String validUpto) {
        // The validity line fills in only after the bill lookup answers, so the wait checks its
        // prefix before the full text is compared.
        MaterialDialog details = dialog("E-Way Bill Details");
        waitFor("the details", () -> text(details.getCustomView(), R.id.validupto_text).startsWith("Validity Upto"));
        assertEquals("Validity Upto: " + validUpto, text(details.getCustomView(), R.id.validupto_text));
        press(details, DialogAction.POSITIVE);
        // Confirming restarts the scanner, so the new instance is returned and callers must carry
        // on with it.
        return next(qr);
    }

    private static List<String> listed(QRScannerActivity qr) {
        RecyclerView list = qr.findViewById(R.id.add_ewb_list);
        // Waits until each adapter item has its child view, so child i can be read as item i.
        waitFor("the list", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() == list.getAdapter().getItemCount());
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) l.add(text(list.getChildAt(i), R.id.ewb_no_text));
        return l;
    }

    @Test
    public void scanTypeRemoveAndSubmit() throws Exception {
        QRScannerActivity qr = scanner();
        // The twelve-digit number leads the QR text, followed by slash-separated fields. The
        // scanned-result dialog is accepted before the details one appears.
        assertTrue(qr.decodeFrame(qrFrame("321000000001/27AABCS1234C1Z5/15/12/2026 10:30:00")));
        press(dialog("Scanned Result"), DialogAction.POSITIVE);
        qr = proceed(qr, "25-Dec-2026  11:59 PM");
        assertEquals(List.of("321000000001"), listed(qr));

        ((EditText) qr.findViewById(R.id.add_ewb_button)).setText("321000000002");
        qr.findViewById(R.id.add_multiple).performClick();
        qr = proceed(qr, "22-Dec-2026  11:59 PM");
        assertEquals(List.of("321000000001", "321000000002"), listed(qr));

        RecyclerView list = qr.findViewById(R.id.add_ewb_list);
        // Child 1 is the second listed number, and removing it asks for a confirmation that names
        // it.
        list.getChildAt(1).findViewById(R.id.remove_ewb_btn).performClick();
        press(dialog("Are you sure you want to remove EWB Number 321000000002"), DialogAction.POSITIVE);
        assertEquals(List.of("321000000001"), listed(qr));

        // Proceed asks once more before sending the whole list, then the LR details screen
        // follows.
        qr.findViewById(R.id.proceed).performClick();
        press(dialog("Are you sure you want to add these E-Way bills?"), DialogAction.POSITIVE);
        LrDetailsActivity v = next(qr);
        ViewGroup ewbs = v.findViewById(R.id.ewb_list);
        waitFor("the LR's e-way bills", () -> ewbs.getChildCount() == 1);
        assertEquals("321000000001", text(ewbs.getChildAt(0), R.id.ewb_no));
        // The server must also link exactly one bill to this LR after the removal.
        JsonObject listedOnServer = post("/api/v2/tls_get_ewb/get_ewb_list/", "token", token, "lr_pk", lrPk);
        assertEquals(1, listedOnServer.getAsJsonArray("data").size());
    }

    @Test
    public void wrongLengthAndDuplicateNumbers() throws Exception {
        QRScannerActivity qr = scanner();
        // This number has eleven digits; a code is read, but no details dialog may open for it.
        assertTrue(qr.decodeFrame(qrFrame("32100000001/27AABCS1234C1Z5")));
        // The condition is already true; the wait is there only to let the scanner's reaction run
        // before the check.
        waitFor("the UI", () -> true);
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());

        ((EditText) qr.findViewById(R.id.add_ewb_button)).setText("32100000001");
        qr.findViewById(R.id.proceed).performClick();
        expectToast("Please enter correct ewb number");

        ((EditText) qr.findViewById(R.id.add_ewb_button)).setText("321000000001");
        // A valid number is added first, so the scan below can repeat it.
        qr.findViewById(R.id.add_multiple).performClick();
        qr = proceed(qr, "25-Dec-2026  11:59 PM");
        assertTrue(qr.decodeFrame(qrFrame("321000000001/27AABCS1234C1Z5")));
        press(dialog("Scanned Result"), DialogAction.POSITIVE);
        // The repeat still passes the details step. The refusal comes as a toast after confirming,
        // and the list keeps one entry.
        qr = proceed(qr, "25-Dec-2026  11:59 PM");
        expectToast("EWB Already Added");
        assertEquals(List.of("321000000001"), listed(qr));
    }

    /** Numbers waiting for another LR stay stored when this LR's numbers are submitted. */
    @Test
    public void submitKeepsOtherLrsPendingNumbers() {
        // Seeds a pending number for another LR pk. After submitting, only that entry may remain
        // stored.
        Paper.book().write("ewbNoListArray", new ArrayList<>(List.of(new EWBLocalVariable("9999", "321000000003"))));
        QRScannerActivity qr = scanner();
        ((EditText) qr.findViewById(R.id.add_ewb_button)).setText("321000000001");
        qr.findViewById(R.id.add_multiple).performClick();
        qr = proceed(qr, "25-Dec-2026  11:59 PM");
        qr.findViewById(R.id.proceed).performClick();
        press(dialog("Are you sure you want to add these E-Way bills?"), DialogAction.POSITIVE);
        next(qr);
        List<EWBLocalVariable> left = Paper.book().read("ewbNoListArray");
        // Joins the size and the single entry into one string, so one assertion shows all three
        // values.
        assertEquals("1: 9999 321000000003", left.size() + ": " + left.get(0).getLr_pk() + " " + left.get(0).getEwb_no());
    }

    /** On a device outside India the details show IST times; a bill date in another form shows as sent. */
    @Test
    public void detailsInIstAndADateInAnotherForm() {
        // Overrides the zone set in the Before method for this test only; the After method still
        // restores the saved one.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
        // Rewrites the bill's date in the server state in another form; the dialog must show it
        // exactly as sent.
        SERVER.state.find("eway_bills", "ewayBillNo", "321000000002").addProperty("ewayBillDate", "16/12/2026 09:00:00 AM");
        QRScannerActivity qr = scanner();
        ((EditText) qr.findViewById(R.id.add_ewb_button)).setText("321000000002");
        qr.findViewById(R.id.add_multiple).performClick();
        MaterialDialog details = dialog("E-Way Bill Details");
        waitFor("the details", () -> text(details.getCustomView(), R.id.validupto_text).startsWith("Validity Upto"));
        assertEquals("Validity Upto: 22-Dec-2026  11:59 PM", text(details.getCustomView(), R.id.validupto_text));
        assertEquals("16/12/2026 09:00:00 AM", text(details.getCustomView(), R.id.ewb_date_text));
    }

    @Test
    public void ftlPicksFromTheTrucksEwbs() {
        QRScannerActivity qr = scanner();
        waitFor("the EWB button", () -> qr.findViewById(R.id.ewb).getVisibility() == View.VISIBLE);
        // Taps the button again on each check until the pick list is showing, so a tap that
        // brought no list is retried.
        waitFor("the pick list of the created e-way bills", () -> {
            if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog)) qr.findViewById(R.id.ewb).performClick();
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        waitFor("the created e-way bills", () -> find(pick.getWindow().getDecorView(), CheckBox.class) != null);
        CheckBox first = find(pick.getWindow().getDecorView(), CheckBox.class);
        // Each box's label starts with a bill number; the first box is checked and the pick is
        // accepted.
        assertTrue(first.getText().toString().startsWith("321000000001"));
        first.performClick();
        pick.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(List.of("321000000001"), listed(qr));
        // After a pick from the truck's bills, the entry field holds a disabled notice instead of
        // a number.
        assertEquals("Input Disabled", ((EditText) qr.findViewById(R.id.add_ewb_button)).getText().toString());
    }
}
