package auth.model;

import com.google.android.libraries.places.api.model.Place;

import java.util.Arrays;
import java.util.List;

/**
 * The place fields the autocomplete widgets ask for: the callers read the id, name and location.
 */
public class FieldSelector {

    public static List<Place.Field> getPlaceFields() {
        return Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);
    }
}
