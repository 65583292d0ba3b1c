/*
 * Drives an edit of a server-made LR from start to finish. The details screen's edit button opens
 * the LR form filled with that LR, the user changes the number and adds a package, and the test
 * checks the reloaded details text and the package rows the server stored.
 */
package lr;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import createLr.view.CreateLrActivity;
import tlsandroidapp.transport.tlsapp.R;
import lrDetails.LrDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J16 edit: LR details -> Edit LR -> the form filled with the LR -> saved change shown. */
public class EditLrTest extends LrTest {

    @Test
    public void editAnLr() {
        JsonObject lr = makeLr(loginToken(PTL), "LR-E1", null);
        // Runs the splash start with a logged-in session, so the preferences hold a token before
        // the details screen is built straight from an intent.
        next(startAsUser(PTL).get());
        LrDetailsActivity v = Robolectric.buildActivity(LrDetailsActivity.class, new Intent(context(), LrDetailsActivity.class)
                .putExtra("lr_no", "LR-E1").putExtra("lr_pk", lr.get("pk").getAsString())
                .putExtra("editable", "yes").putExtra("created", "")).setup().get();
        waitFor("LR details", () -> v.findViewById(R.id.btn_edit_lr).isShown());
        v.findViewById(R.id.btn_edit_lr).performClick();
        CreateLrActivity a = next(v);

        View p1 = page(a, 0);
        assertEquals("LR-E1", ((TextView) p1.findViewById(R.id.lr_lr_no)).getText().toString());
        type(p1, R.id.lr_lr_no, "LR-E2");
        next(a);
        assertEquals("Shree Ganesh Textiles", ((TextView) page(a, 1).findViewById(R.id.consigner_company_name)).getText().toString());
        // Both Next presses move on only if the filled-in consignee and the following page pass
        // the form's checks, which page(a, 3) then waits for.
        next(a);
        next(a);
        View p4 = page(a, 3);
        // makeLr stored 3 + 2 = 5 packages, and adding a row of 1 makes the total of 6 checked
        // below.
        addPackage(p4, "1", "5", "5");
        next(a);
        page(a, 4);
        // When the form was opened for an edit, the last page's Next button reads Edit LR.
        assertEquals("Edit LR", ((TextView) a.findViewById(R.id.next_btn)).getText().toString());
        next(a);

        // details takes the form as a plain Activity, so it waits for the details screen the save
        // starts, now showing the new number LR-E2.
        LrDetailsActivity edited = details(a, "LR-E2");
        String shown = ((TextView) edited.findViewById(R.id.lr_details)).getText().toString();
        assertTrue(shown, shown.contains("Packages: 6"));
        assertTrue(shown, shown.contains("INV-9 (900, HSN 1)"));
        // The server keeps the two original package rows plus the added one, three rows under the
        // unchanged pk.
        assertEquals(3, post("/api/v2/tls_lr_second/get_lr_details/", "token", loginToken(PTL), "lr_pk", lr.get("pk").getAsString())
                .getAsJsonObject("data").getAsJsonArray("lr_packages").size());
    }
}
