/*
 * Helpers shared by the login-area tests, built on AppTest, that drive screens through their real
 * views by typing into fields and clicking, as a user would. byText searches a view tree for a
 * label, and tapRow climbs from that label to the list row that holds it. askOtp, enterOtp and
 * loginToHome form one login path: each step hands the same LoginActivity to the next, and the
 * path ends on whichever screen the login leads to.
 */
package auth;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import auth.view.LoginActivity;
import auth.view.SelectBranchActivity;
import home.view.HomeActivity;
import testsupport.AppTest;
import tlsandroidapp.transport.tlsapp.R;

/** Area a's test base: finds views by their text, as a user sees them. */
public abstract class AuthScreens extends AppTest {

    /**
     * Searches depth first, in child order, and tests the node itself before its children, so the
     * first match in layout order wins. It answers null when no TextView in the tree shows exactly
     * the given text.
     */
    protected static View byText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = byText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps the row of a list (e.g. the drawer) that shows text. */
    protected static void tapRow(Activity a, String text) {
        View v = byText(a.getWindow().getDecorView(), text);
        // Climbs until the parent is the RecyclerView, so the click lands on the row view the
        // adapter bound and not on the inner label. This expects the text to be on screen inside a
        // list.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    protected LoginActivity askOtp(String mobile) {
        LoginActivity login = next(startAsNewUser().get());
        ((EditText) login.findViewById(R.id.user_login)).setText(mobile);
        login.findViewById(R.id.submit).performClick();
        // Waits for either outcome, so one helper serves both a number that gets a PIN and one
        // that is refused; each caller checks which outcome happened.
        waitFor("the PIN view or an error", () -> login.findViewById(R.id.verify_otp_text).getVisibility() == View.VISIBLE
                || ((EditText) login.findViewById(R.id.user_login)).getError() != null);
        return login;
    }

    protected static void enterOtp(LoginActivity login, String otp) {
        ((EditText) login.findViewById(R.id.verify_otp_text)).setText(otp);
        login.findViewById(R.id.verify_otp).performClick();
    }

    /** Logs in through the login screen (picking branch when asked) and answers Home. */
    protected HomeActivity loginToHome(String mobile, String branch) {
        LoginActivity login = askOtp(mobile);
        enterOtp(login, otp(mobile));
        android.app.Activity next = next(login);
        // A login may land on branch selection or go straight to Home, so the branch step runs
        // only when that screen appears, before the final cast.
        if (next instanceof SelectBranchActivity) {
            byText(next.findViewById(R.id.branch_list), branch).performClick();
            next.findViewById(R.id.submit).performClick();
            next = next(next);
        }
        return (HomeActivity) next;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
