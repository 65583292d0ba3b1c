/*
 * Inflates the home tile layout and routes all six tiles through one shared click listener, which
 * switches on the view id and starts the matching activity. The create-trip and create-LR tiles
 * first clear the stored trip pk. Create-trip also deletes the saved "trip_edit" entry from Paper,
 * so that screen opens without an earlier trip.
 */
package dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import createLr.view.CreateLrActivity;
import dispatchedTrips.view.DispatchedTripActivity;
import recordArrival.view.RecordArrivalTripListActivity;
import helper.PreferenceHelper;
import io.paperdb.Paper;
import mRList.view.MRListActivity;
import editTrip.view.EditTripActivity;
import tlsandroidapp.transport.tlsapp.R;
import tripList.view.TripsListActivity;

/**
 * The home screen's tiles: one per screen that nothing else opens.
 */
public class DashboardFragmentActivity extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        View.OnClickListener tiles = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tile_create_trip) {
                    // No trip pk and no "trip_edit" puts the trip form in create mode.
                    PreferenceHelper.get(getActivity()).putTripPk(null);
                    Paper.book().delete("trip_edit");
                    open(EditTripActivity.class);
                } else if (id == R.id.tile_trips) {
                    open(TripsListActivity.class);
                } else if (id == R.id.tile_create_lr) {
                    // Clears any trip pk left from an earlier screen before the LR form opens.
                    PreferenceHelper.get(getActivity()).putTripPk(null);
                    open(CreateLrActivity.class);
                } else if (id == R.id.tile_record_arrival) {
                    open(RecordArrivalTripListActivity.class);
                } else if (id == R.id.tile_dispatched_trips) {
                    open(DispatchedTripActivity.class);
                } else {
                    // Every id not matched above lands here; of the ids wired in the loop below,
                    // only tile_gate_pass does, and it opens the MR list.
                    open(MRListActivity.class);
                }
            }
        };
        // Each id in this array must exist in fragment_dashboard, since a null from findViewById
        // would throw on setOnClickListener.
        for (int tile : new int[]{R.id.tile_create_trip, R.id.tile_trips, R.id.tile_create_lr, R.id.tile_record_arrival,
                R.id.tile_dispatched_trips, R.id.tile_gate_pass}) {
            view.findViewById(tile).setOnClickListener(tiles);
        }
        return view;
    }

    private void open(Class<?> screen) {
        // The Intent uses the fragment's host activity as its context.
        startActivity(new Intent(getActivity(), screen));
    }
}
