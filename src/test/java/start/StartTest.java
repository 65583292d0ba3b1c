/*
 * Starts the app with no session and checks that the launcher path ends on the login screen. It
 * prints the activity name and every visible text, then draws the window into a PNG file.
 */
package start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import auth.view.LoginActivity;
import testsupport.AppTest;
import tlsandroidapp.transport.tlsapp.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The README's start command: the app from its launcher on a fresh install, against the API server.
 * Prints the screen shown (activity and visible texts) and saves it as target/screenshots/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTest {
    @Test
    public void freshInstallShowsLogin() throws Exception {
        // startAsNewUser clears app data first, so the splash has no session; next waits for the
        // activity it starts and builds it as LoginActivity.
        LoginActivity login = next(startAsNewUser().get());
        View root = login.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("screen: " + login.getClass().getName() + texts);
        assertEquals(View.VISIBLE, login.findViewById(R.id.user_login).getVisibility());

        // The window size comes from the Config qualifiers, and NATIVE graphics mode lets draw put
        // real pixels into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        // mkdirs creates the screenshots folder when it is missing, and the stream then overwrites
        // any earlier start.png.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // compress answers false when it cannot write. PNG is lossless, so the quality value
            // of 100 has no effect.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void collectTexts(View v, StringBuilder into) {
        // A view that is not VISIBLE skips its whole subtree, since its children cannot show
        // either.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Each non-empty text goes on its own line, indented two spaces, after the activity
            // name.
            into.append("\n  ").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), into);
        }
    }
}
