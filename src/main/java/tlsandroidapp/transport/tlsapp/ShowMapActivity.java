package tlsandroidapp.transport.tlsapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hands the route between the two given points (extras sourcelat, sourcelong, destlat, destlong)
 * to a maps app as a directions link, then finishes.
 */
public class ShowMapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri uri = Uri.parse("https://www.google.com/maps/dir/?api=1&origin="
                + intent.getStringExtra("sourcelat") + "," + intent.getStringExtra("sourcelong")
                + "&destination=" + intent.getStringExtra("destlat") + "," + intent.getStringExtra("destlong")
                + "&travelmode=driving");
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No maps app found", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
