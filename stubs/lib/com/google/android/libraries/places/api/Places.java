// Stand-in for the Google Places SDK (not served here; Google's server can't be had): the places
// come from the table stubs/places.json, shipped as the classpath resource "places.json".
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Places {
    private static boolean initialized;
    private static JSONArray table;

    public static void initialize(Context context, String apiKey) {
        // The key is ignored here, unlike the SDK, which sends it with each request.
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static PlacesClient createClient(Context context) {
        // There is no initialize check here, unlike the SDK, which throws IllegalStateException; a
        // blank query finds nothing.
        return query -> {
            List<Place> found = new ArrayList<>();
            String q = query.trim().toLowerCase(Locale.ROOT);
            JSONArray rows = table();
            for (int i = 0; i < rows.length() && !q.isEmpty(); i++) {
                JSONObject row = rows.optJSONObject(i);
                String name = row.optString("name"), address = row.optString("address");
                if (name.toLowerCase(Locale.ROOT).contains(q) || address.toLowerCase(Locale.ROOT).contains(q)) {
                    found.add(new Place(row.optString("id"), name, address,
                            new LatLng(row.optDouble("lat"), row.optDouble("lng"))));
                }
            }
            return found;
        };
    }

    private static synchronized JSONArray table() {
        if (table == null) {
            try (InputStream in = Places.class.getClassLoader().getResourceAsStream("places.json")) {
                if (in == null) {
                    throw new IOException("places.json is not on the classpath");
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                table = new JSONObject(bytes.toString("UTF-8")).getJSONArray("places");
            } catch (Exception e) {
                throw new IllegalStateException("Places table unreadable", e);
            }
        }
        return table;
    }
}
