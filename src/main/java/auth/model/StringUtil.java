package auth.model;

import com.google.android.libraries.places.api.model.Place;

/**
 * Text shown under an autocomplete widget for the chosen place.
 */
public class StringUtil {

    public static String stringifyAutocompleteWidget(Place place, boolean isError) {
        if (isError || place == null) {
            return "";
        }
        return place.getName() + " (" + place.getLatLng().latitude + ", " + place.getLatLng().longitude + ")";
    }
}
