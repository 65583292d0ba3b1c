package dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import alneVia.view.AlneViaActivity;
import brilaLia.view.DispatchedTripActivity;
import dorvatro.view.RecordArrivalTripListActivity;
import helper.PreferenceHelper;
import io.paperdb.Paper;
import mRList.view.MRListActivity;
import taldeRex.view.TaldeRexActivity;
import tlsandroidapp.transport.tlsapp.R;
import tripList.view.TripsListActivity;

/**
 * The home screen's tiles: one per screen that nothing else opens.
 */
public class DashboardFragmentActivity extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        view.findViewById(R.id.tile_create_trip).setOnClickListener(v -> {
            // No trip pk and no "trip_edit" puts the trip form in create mode.
            PreferenceHelper.get(getActivity()).putTripPk(null);
            Paper.book().delete("trip_edit");
            open(TaldeRexActivity.class);
        });
        view.findViewById(R.id.tile_trips).setOnClickListener(v -> open(TripsListActivity.class));
        view.findViewById(R.id.tile_create_lr).setOnClickListener(v -> {
            PreferenceHelper.get(getActivity()).putTripPk(null);
            open(AlneViaActivity.class);
        });
        view.findViewById(R.id.tile_record_arrival).setOnClickListener(v -> open(RecordArrivalTripListActivity.class));
        view.findViewById(R.id.tile_dispatched_trips).setOnClickListener(v -> open(DispatchedTripActivity.class));
        view.findViewById(R.id.tile_gate_pass).setOnClickListener(v -> open(MRListActivity.class));
        return view;
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(getActivity(), screen));
    }
}
