/*
 * Backs a list of driver suggestions, each row showing name and mobile in the item_broker layout.
 * The adapter shows the caller's list, while a copy, tempDriverList, is what every filter run
 * searches. performFiltering picks drivers whose name or mobile starts with the typed text,
 * publishResults puts those matches in place of the shown rows, and a tap reports the row's
 * position to the listener.
 */
package driver.model;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import broker.SuggestionClickListener;

import java.util.ArrayList;
import java.util.List;

import tlsandroidapp.transport.tlsapp.R;

public class DriverListAdapter extends ArrayAdapter<DriverDetail> {

    private SuggestionClickListener listener;
    List<DriverDetail> suggestions;
    List<DriverDetail> tempDriverList;
    List<DriverDetail> drivers;
    /**
     * Optional: with no listener set, row taps do nothing.
     */
    public void setListener(SuggestionClickListener listener) {
        this.listener = listener;
    }

    public DriverListAdapter(Context context, List<DriverDetail> driverList) {
        super(context, android.R.layout.simple_list_item_1, driverList);
        drivers = driverList;
        // The copy keeps the full driver set: publishResults calls clear() and add(), which change
        // the list passed in, so filtering from that list would lose drivers an earlier query
        // removed.
        tempDriverList = new ArrayList<DriverDetail>(driverList);
        suggestions = new ArrayList<DriverDetail>(driverList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final DriverDetail driver = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_broker, parent, false);
        }
        TextView driverName = convertView.findViewById(R.id.broker_name);
        TextView driverNumber = convertView.findViewById(R.id.broker_number);

        // A missing name or mobile is shown as "N.A".
        if(driverName != null) {
            if(driver.getName() != null)
                driverName.setText(driver.getName());
            else
                driverName.setText("N.A");
        }

        if(driver.getMobile() != null)
            driverNumber.setText(driver.getMobile());
        else
            driverNumber.setText("N.A");
        // A new listener is set on each bind because a recycled view still holds the one for the
        // row it last showed; position indexes the current, possibly filtered, rows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onSuggestionClick(position);
            }
        });

        return convertView;
    }


    @Override
    public Filter getFilter() {
        return myFilter;
    }

    Filter myFilter = new Filter() {

        // Gives the text used for a chosen suggestion: name and mobile joined by one space, so
        // name "X" and mobile "123" give "X 123".
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            DriverDetail driver = (DriverDetail) resultValue;
            return (driver.getName() + " " + driver.getMobile());
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            Log.d("" + constraint, "performFiltering: ");

            // Runs off the main thread. Drivers with a null name or mobile never match; otherwise
            // the test is a case-insensitive prefix on either field, so "ab" matches the name
            // "Abc" or a mobile starting with "ab".
            if (constraint != null) {
                // A new list each run: the results of the last run may still be published on the main thread.
                suggestions = new ArrayList<DriverDetail>();
                for (DriverDetail driver : tempDriverList) {
                    if (driver.getName() != null && driver.getMobile() != null && (driver.getName().toLowerCase().startsWith(constraint.toString().toLowerCase()) || driver.getMobile().toLowerCase().startsWith(constraint.toString().toLowerCase())))
                        suggestions.add(driver);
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
            // Count 0, from no match or a null constraint, leaves the shown rows unchanged;
            // otherwise the matches replace them and the view is told to redraw.
            if (results != null && results.count > 0) {
                ArrayList<DriverDetail> value = (ArrayList<DriverDetail>) results.values;

                clear();
                for (DriverDetail driver : value) {
                    add(driver);
                }
                notifyDataSetChanged();
            }
        }
    };

}
