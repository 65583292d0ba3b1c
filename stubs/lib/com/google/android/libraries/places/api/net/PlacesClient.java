// Stand-in for the Google Places SDK (not served here; Google's server can't be had): looks places
// up in the table stubs/places.json instead of asking Google.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public interface PlacesClient {
    /** Places whose name or address contains the query (any case), with all their fields. */
    List<Place> findPlaces(String query);
}
