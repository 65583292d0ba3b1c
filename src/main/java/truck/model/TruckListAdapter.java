/*
 * Feeds truck search results to an autocomplete list. getView draws each truck number into the
 * item_broker row and reports taps by position, and the Filter narrows the shown entries to trucks
 * whose number starts with the typed text. The filter always searches tempTruckList, the copy
 * taken at construction, and publishResults replaces the adapter's contents with the matches.
 * Because the shown data changes with each filter run, a position passed to the listener refers to
 * the current filtered entries.
 */
package truck.model;

import android.content.Context;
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

public class TruckListAdapter extends ArrayAdapter<Truck> {
    /**
     * This is the same list object passed to the ArrayAdapter constructor, which keeps it as its
     * data, so clear() and add() in publishResults change this list too.
     */
    List<Truck> trucks;
    private SuggestionClickListener listener;
    List<Truck> tempTruckList;
    List<Truck> suggestions;

    public TruckListAdapter(Context context, List<Truck> truckList) {
        super(context, android.R.layout.simple_list_item_1, truckList);

        trucks = truckList;
        // keep an unfiltered copy so the filter can search the full list
        tempTruckList = new ArrayList<>(truckList);
        // Result list; performFiltering starts a new one on every run, so results still being
        // published on the main thread are never changed by the next run.
        suggestions = new ArrayList<>(truckList);
    }

    public void setListener(SuggestionClickListener listener) {
        this.listener = listener;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final Truck truck;
        truck = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_broker, parent, false);

        }
        TextView truckNumber = convertView.findViewById(R.id.broker_name);
        TextView name = convertView.findViewById(R.id.broker_number);
        if (truckNumber != null) {
            if (truck.getTruckNumber() != null) {
                truckNumber.setText(truck.getTruckNumber());


            } else {
                truckNumber.setText("N.A");
            }

        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onSuggestionClick(position);
                }

            }
        });

        return convertView;
    }


    @Override
    public Filter getFilter() {
        return myFilter;
    }

    Filter myFilter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {

            // This is the text the dropdown writes into the input when a truck is picked; it is
            // null for a truck without a number.
            return ((Truck) (resultValue)).getTruckNumber();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {


            if (constraint != null) {
                suggestions = new ArrayList<>();
                for (Truck truck : tempTruckList) {
                    // Case-insensitive prefix match: typing mh12 matches MH12AB1234 but not AMH12,
                    // and trucks with a null number are skipped.
                    if (truck.getTruckNumber() != null
                            && truck.getTruckNumber().toLowerCase().startsWith(constraint.toString().toLowerCase()))
                         {
                        suggestions.add(truck);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();

                return filterResults;
            } else {
                // A null constraint gives empty results with count 0, which publishResults
                // ignores, so the shown list stays as it was.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // When nothing matches, the previous entries stay in place rather than the list going
            // empty.
            if (results != null && results.count > 0) {
                ArrayList<Truck> tempValues = (ArrayList<Truck>) results.values;
                clear();
                for (Truck truck : tempValues) {

                    add(truck);
                    notifyDataSetChanged();
                }
            }
        }
    };


}
