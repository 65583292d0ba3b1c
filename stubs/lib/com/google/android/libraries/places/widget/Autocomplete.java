// Stand-in for the Google Places SDK (not served here): reads a place or an error status out of an
// autocomplete result Intent (extras "place_id", "place_name", "place_address", "place_lat",
// "place_lng"; "status" as a Status).
package com.google.android.libraries.places.widget;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

public final class Autocomplete {
    public static Place getPlaceFromIntent(Intent intent) {
        return new Place(intent.getStringExtra("place_id"), intent.getStringExtra("place_name"),
                intent.getStringExtra("place_address"), intent.hasExtra("place_lat")
                ? new LatLng(intent.getDoubleExtra("place_lat", 0), intent.getDoubleExtra("place_lng", 0)) : null);
    }

    public static Status getStatusFromIntent(Intent intent) {
        Status status = intent == null ? null : intent.getParcelableExtra("status");
        return status != null ? status : new Status(CommonStatusCodes.ERROR, "No place was chosen");
    }
}
