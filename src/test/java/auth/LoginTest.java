/*
 * Covers start-up routing from Splash, login by one-time PIN, and the branch choice that some
 * accounts get after login. Splash routes according to the values stored in the agent preferences:
 * a revoked token, or a session with neither branch nor branch list, leads to login. The login
 * tests use askOtp and enterOtp from the base class. They then check both the next screen and what
 * was saved in preferences: name, token and user_office.
 */
package auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import home.view.HomeActivity;
import io.paperdb.Paper;
import tlsandroidapp.transport.tlsapp.R;
import auth.view.LoginActivity;
import auth.view.SelectBranchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J1 start, J2 login by OTP, J3 branch choice. */
public class LoginTest extends AuthScreens {

    /**
     * The tests seed and read the session values here: token, mobile, user_office and name.
     */
    private SharedPreferences prefs() {
        return context().getSharedPreferences("agent", Context.MODE_PRIVATE);
    }

    @Test
    public void sessionOpensHomeAndLoadsStatics() {
        HomeActivity home = next(startAsUser("9876543211").get());
        assertEquals("Nagpur Depot", text(home, R.id.branch_name));
        // The three statics keys appear after Home has opened, so the test waits until all of them
        // are written to Paper.
        waitFor("statics in Paper", () -> Paper.book().read("staticStates") != null
                && Paper.book().read("staticHsnUnit") != null && Paper.book().read("truck_body") != null);
    }

    @Test
    public void revokedTokenGoesToLogin() {
        String token = loginToken("9876543211");
        // Logs out on the server first and then stores the revoked token, so Splash meets a token
        // that looks present locally but is no longer accepted.
        post("/api/v2/tls_login/tls_logout/", "token", token, "app_version", "2.0.6");
        prefs().edit().putString("token", token).putString("user_office", "3").commit();
        LoginActivity login = next(Robolectric.buildActivity(auth.view.SplashActivity.class).setup().get());
        assertNotNull(login);
    }

    @Test
    public void sessionWithNoBranchNorBranchListGoesToLogin() {
        // Only a token and a mobile are stored, with no user_office, so Splash has no branch to
        // open Home with.
        prefs().edit().putString("token", loginToken("9876543210")).putString("mobile", "9876543210").commit();
        LoginActivity login = next(Robolectric.buildActivity(auth.view.SplashActivity.class).setup().get());
        assertNotNull(login);
    }

    @Test
    public void loginWithResentOtpOpensHome() {
        LoginActivity login = askOtp("9876543211");
        // Advances the main looper's clock by 61 seconds so the resend countdown can end and its
        // link show.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, login.findViewById(R.id.resend_otp).getVisibility());
        login.findViewById(R.id.resend_otp).performClick();
        waitFor("the resend toast", () -> ShadowToast.getTextOfLatestToast() != null);
        // Resending restarts the timer, so the timer view is visible again once the toast has
        // appeared.
        assertEquals(View.VISIBLE, login.findViewById(R.id.timer).getVisibility());
        enterOtp(login, otp("9876543211"));
        HomeActivity home = next(login);
        assertEquals("Nagpur Depot", text(home, R.id.branch_name));
        assertEquals("Sunita Rao", prefs().getString("name", null));
        assertNotNull(prefs().getString("token", null));
    }

    @Test
    public void unregisteredMobileIsRefused() {
        LoginActivity login = askOtp("9000000001");
        EditText mobile = login.findViewById(R.id.user_login);
        waitFor("the field's error", () -> mobile.getError() != null);
        assertEquals("Not Registered", mobile.getError().toString());
        assertEquals(View.GONE, login.findViewById(R.id.verify_otp_text).getVisibility());
    }

    @Test
    public void wrongOtpShowsTheServersError() {
        LoginActivity login = askOtp("9876543211");
        // Builds a PIN that cannot match: the real one plus one, kept to six digits. For example,
        // 123456 becomes 123457, and 999999 wraps to 000000.
        String wrong = String.format("%06d", (Integer.parseInt(otp("9876543211")) + 1) % 1000000);
        enterOtp(login, wrong);
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        // A wrong PIN must neither leave the screen nor store a token.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(prefs().getString("token", null));
    }

    @Test
    public void branchChoiceAfterLogin() {
        LoginActivity login = askOtp("9876543210");
        enterOtp(login, otp("9876543210"));
        SelectBranchActivity select = next(login);
        // Submitting before any branch is picked shows a toast and starts nothing.
        select.findViewById(R.id.submit).performClick();
        assertEquals("Select Branch", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(select).getNextStartedActivity());

        RecyclerView list = select.findViewById(R.id.branch_list);
        ((RadioButton) byText(list, "Mumbai Bhiwandi")).performClick();
        // Picking a branch recolours the submit button to the logo colour.
        assertEquals(context().getColor(R.color.colorLogo), ((Button) select.findViewById(R.id.submit)).getCurrentTextColor());
        select.findViewById(R.id.submit).performClick();
        HomeActivity home = next(select);
        assertEquals("Mumbai Bhiwandi", text(home, R.id.branch_name));
        // The picked branch's id is stored as user_office.
        assertEquals("2", prefs().getString("user_office", null));
    }
}
