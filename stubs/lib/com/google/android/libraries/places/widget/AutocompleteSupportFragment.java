// Stand-in for the Google Places SDK (not served here; Google's server can't be had): a search
// field (id places_autocomplete_search_input) that, as the user types, lists below it (id
// places_autocomplete_list, one TextView row per place) the places of stubs/places.json whose name
// or address holds the text; tapping a row puts the place's name in the field and hands the place,
// with the fields asked for, to the PlaceSelectionListener.
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.Arrays;
import java.util.List;

import tlsandroidapp.transport.tlsapp.R;

/**
 * Suggestions are listed inline under the field, whereas the SDK's fragment opens its own
 * full-screen search when tapped.
 */
public class AutocompleteSupportFragment extends Fragment {
    private static final int MAX_ROWS = 6;
    private List<Place.Field> placeFields = Arrays.asList(Place.Field.values());
    private PlaceSelectionListener listener;
    private CharSequence text = "";
    private EditText input;
    private LinearLayout suggestions;
    private boolean quiet;

    public void setPlaceFields(List<Place.Field> placeFields) {
        this.placeFields = placeFields;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    public void setText(CharSequence text) {
        this.text = text == null ? "" : text;
        if (input != null) {
            quiet = true;
            input.setText(this.text);
            quiet = false;
            suggestions.removeAllViews();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(requireContext());
        input.setId(R.id.places_autocomplete_search_input);
        input.setHint("Search a place");
        input.setSingleLine(true);
        input.setText(text);
        suggestions = new LinearLayout(requireContext());
        suggestions.setId(R.id.places_autocomplete_list);
        suggestions.setOrientation(LinearLayout.VERTICAL);
        root.addView(input);
        root.addView(suggestions);
        input.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                text = s.toString();
                if (!quiet) {
                    suggest(text.toString());
                }
            }
        });
        return root;
    }

    /**
     * The search runs synchronously on the main thread on each keystroke, unlike the SDK, which
     * asks its server asynchronously.
     */
    private void suggest(String query) {
        suggestions.removeAllViews();
        List<Place> found;
        try {
            found = Places.createClient(requireContext()).findPlaces(query);
        } catch (IllegalStateException e) {
            if (listener != null) {
                listener.onError(new Status(CommonStatusCodes.ERROR, e.getMessage()));
            }
            return;
        }
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < found.size() && i < MAX_ROWS; i++) {
            final Place p = found.get(i);
            TextView row = new TextView(requireContext());
            row.setText(p.getName() + "\n" + p.getAddress());
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                setText(p.getName());
                if (listener != null) {
                    listener.onPlaceSelected(new Place(
                            placeFields.contains(Place.Field.ID) ? p.getId() : null,
                            placeFields.contains(Place.Field.NAME) ? p.getName() : null,
                            placeFields.contains(Place.Field.ADDRESS) ? p.getAddress() : null,
                            placeFields.contains(Place.Field.LAT_LNG) ? p.getLatLng() : null));
                }
            });
            suggestions.addView(row);
        }
    }

    @Override
    public void onDestroyView() {
        input = null;
        suggestions = null;
        super.onDestroyView();
    }
}
