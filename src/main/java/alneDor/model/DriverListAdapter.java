package alneDor.model;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import broker.PatientOnClickListener;

import java.util.ArrayList;
import java.util.List;

import tlsandroidapp.transport.tlsapp.R;

/**
 * Autocomplete adapter for drivers. Filtering always runs against the snapshot taken at
 * construction, not against the list currently shown.
 */
public class DriverListAdapter extends ArrayAdapter<DriverDetail> {

    private PatientOnClickListener listener;
    List<DriverDetail> suggestions;
    List<DriverDetail> tempPatientList;
    List<DriverDetail> PatientLists;
    public void setListener(PatientOnClickListener listener) {
        this.listener = listener;
    }

    public DriverListAdapter(Context context, List<DriverDetail> patientLists) {
        super(context, android.R.layout.simple_list_item_1, patientLists);
        PatientLists = patientLists;
        // This is the snapshot used for filtering. clear() and add() rewrite the caller's list,
        // which ArrayAdapter uses as its storage, so this copy is the only full set.
        tempPatientList = new ArrayList<DriverDetail>(patientLists);
        suggestions = new ArrayList<DriverDetail>(patientLists);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final DriverDetail PatientList = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_broker, parent, false);
        }
        TextView patientName = convertView.findViewById(R.id.broker_name);
        TextView patientNumber = convertView.findViewById(R.id.broker_number);

        if(patientName != null) {
            if(PatientList.getName() != null)
                patientName.setText(PatientList.getName());
            else
                patientName.setText("N.A");
        }

        if(PatientList.getMobile() != null)
            patientNumber.setText(PatientList.getMobile());
        else
            patientNumber.setText("N.A");
        // position indexes the currently filtered rows, not the original list.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onPatientClick(position);
            }
        });

        return convertView;
    }


    @Override
    public Filter getFilter() {
        return myFilter;
    }

    Filter myFilter = new Filter() {

        // Text written into the field on selection: the name, a space, then the mobile.
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            DriverDetail patientList = (DriverDetail) resultValue;
            return (patientList.getName() + " " + patientList.getMobile());
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            Log.d("" + constraint, "performFiltering: ");

            // Case-insensitive prefix match on name or mobile, so "98" matches mobile 9876543210.
            // Rows with a null name or mobile never match. A null constraint yields zero results.
            if (constraint != null) {
                // A new list each run: the results of the last run may still be published on the main thread.
                suggestions = new ArrayList<DriverDetail>();
                for (DriverDetail patientName : tempPatientList) {
                    if (patientName.getName() != null && patientName.getMobile() != null && (patientName.getName().toLowerCase().startsWith(constraint.toString().toLowerCase()) || patientName.getMobile().toLowerCase().startsWith(constraint.toString().toLowerCase())))
                        suggestions.add(patientName);
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // With zero matches the shown rows are left unchanged rather than emptied.
            if (results != null && results.count > 0) {
                ArrayList<DriverDetail> value = (ArrayList<DriverDetail>) results.values;

                clear();
                for (DriverDetail patientList : value) {
                    add(patientList);
                }
                notifyDataSetChanged();
            }
        }
    };

}
