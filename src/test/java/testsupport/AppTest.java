package testsupport;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apiserver.ApiServer;
import auth.view.SplashActivity;
import helper.PreferenceHelper;
import io.paperdb.Paper;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one replacement API server per JVM (per Robolectric sandbox), started before
 * any app class loads, its output captured; helpers to wait on the main looper, read the SMS stand-in
 * and start the app from SplashActivity as a new or a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Everything the server printed (SMS lines, unknown paths). */
    protected static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    protected static final ApiServer SERVER;

    static {
        PrintStream tee = new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                OUT.write(b);
                System.out.write(b);
            }

            @Override
            public synchronized void write(byte[] b, int off, int len) {
                OUT.write(b, off, len);
                System.out.write(b, off, len);
            }
        }, true);
        try {
            SERVER = ApiServer.start(0, tee);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("api.url", SERVER.baseUrl());
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Each test starts from the seed on the server and with no app data. As a device does when the
     * app's process starts (Robolectric doesn't), the manifest's content providers are created
     * (FirebaseInitProvider sets up Firebase from the app's resources).
     */
    @Before
    @SuppressWarnings("unchecked")
    public void resetServerAndApp() throws Exception {
        SERVER.state.reset();
        // Each test is a new process on a device: the app's static singletons start empty.
        Field helper = PreferenceHelper.class.getDeclaredField("sPreferenceHelper");
        helper.setAccessible(true);
        helper.set(null, null);
        Field books = Paper.class.getDeclaredField("mBookMap");
        books.setAccessible(true);
        ((Map<?, ?>) books.get(null)).clear();
        PackageInfo app = context().getPackageManager().getPackageInfo(context().getPackageName(), PackageManager.GET_PROVIDERS);
        if (app.providers != null) {
            for (ProviderInfo p : app.providers) {
                Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(p.name), p.authority);
            }
        }
        clearAppData();
    }

    protected void clearAppData() {
        Paper.init(context());
        Paper.book().destroy();
        context().getSharedPreferences("agent", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** The first view of type at or below root, depth first; null when none. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Runs the main looper, its clock keeping pace with real time, until c holds; fails after 15 s. */
    protected static void waitFor(String what, BooleanSupplier c) {
        long end = System.currentTimeMillis() + 15000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!c.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The last OTP the server sent to mobile by SMS. */
    protected static String otp(String mobile) {
        String text;
        synchronized (OUT) {
            text = new String(OUT.toByteArray(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("SMS to " + Pattern.quote(mobile) + ": (\\d{6})").matcher(text);
        String last = null;
        while (m.find()) last = m.group(1);
        if (last == null) fail("no SMS to " + mobile);
        return last;
    }

    /** POSTs form fields (name, value, ...) to the server over plain HTTP and answers the JSON. */
    protected static JsonObject post(String path, String... fields) {
        try {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i + 1 < fields.length; i += 2) {
                if (b.length() > 0) b.append('&');
                b.append(URLEncoder.encode(fields[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(SERVER.baseUrl() + path.replaceFirst("^/", "")).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(b.toString().getBytes(StandardCharsets.UTF_8));
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Fails unless the server's answer has result 1; answers it. */
    protected static JsonObject ok(JsonObject answer) {
        if (answer.get("result").getAsInt() != 1) fail(answer.toString());
        return answer;
    }

    protected static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Logs mobile in over plain HTTP (send_otp, then login with the SMS's OTP) and answers the login data. */
    protected static JsonObject login(String mobile) {
        post("/api/v2/tls_login/send_otp/", "mobile", mobile, "login_source", "Loader");
        return ok(post("/api/v2/tls_login/login/", "mobile", mobile, "otp", otp(mobile))).getAsJsonObject("data");
    }

    protected static String loginToken(String mobile) {
        return login(mobile).get("token").getAsString();
    }

    /** Starts the app from SplashActivity with a live session of mobile in its prefs (first branch chosen). */
    protected ActivityController<SplashActivity> startAsUser(String mobile) {
        JsonObject d = login(mobile);
        JsonObject branch = d.getAsJsonArray("branches").get(0).getAsJsonObject();
        context().getSharedPreferences("agent", Context.MODE_PRIVATE).edit()
                .putString("token", d.get("token").getAsString())
                .putString("mobile", mobile)
                .putString("name", str(d.getAsJsonObject("tls"), "name"))
                .putString("company_name", str(d, "company_name"))
                .putString("freight_type", str(d, "freight_type"))
                .putString("user_office", branch.get("pk").getAsString())
                .putString("user_office_name", str(branch, "branch_name"))
                .commit();
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /** Starts the app from SplashActivity with no session. */
    protected ActivityController<SplashActivity> startAsNewUser() {
        clearAppData();
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /** Waits until from starts an activity, then creates, starts and resumes it with that intent. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from) {
        Intent[] i = new Intent[1];
        waitFor("an activity started from " + from.getClass().getSimpleName(),
                () -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            Class<T> c = (Class<T>) Class.forName(i[0].getComponent().getClassName());
            return Robolectric.buildActivity(c, i[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }
}
