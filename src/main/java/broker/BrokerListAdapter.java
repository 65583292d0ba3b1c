/*
 * Shows brokers as rows of company name and mobile number, and filters them by prefix as the user
 * types. The filter searches a fixed copy of the starting list, then replaces the adapter's rows
 * with the matches. A row click reports its position in the current, filtered rows to the
 * registered listener.
 */
package broker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import broker.model.Broker;

import java.util.ArrayList;
import java.util.List;

import tlsandroidapp.transport.tlsapp.R;

public class BrokerListAdapter extends ArrayAdapter<Broker>{
    /**
     * Same list object handed to ArrayAdapter, so clear() and add() during filtering change it
     * too.
     */
    List<Broker> brokers;
    /**
     * Unchanging copy of the starting brokers. Every filter run searches this, not the shown rows,
     * so a shorter query can bring back rows an earlier query removed.
     */
    List<Broker> tempBrokerList;
    List<Broker> suggestions;
    private SuggestionClickListener listener;

    public void setListener(SuggestionClickListener listener) {
        this.listener = listener;
    }
    public BrokerListAdapter(Context context, List<Broker> brokerList  ) {
        super(context, android.R.layout.simple_list_item_1, brokerList);
        this.brokers = brokerList;
        this.tempBrokerList = new ArrayList<>(brokerList);
        this.suggestions = new ArrayList<>(brokerList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Broker broker = getItem(position);
        if(convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_broker,parent,false);
        }

         TextView firstName= convertView.findViewById(R.id.broker_name);
         TextView mobile_number=convertView.findViewById(R.id.broker_number);

         if (firstName != null){
             if (broker.getContactMobile() != null){
                 firstName.setText(broker.getCompanyName());
                 mobile_number.setText(broker.getContactMobile());
             }else {
                 firstName.setText(broker.getCompanyName());
                 // Clears any number left in a recycled view when this broker has no mobile.
                 mobile_number.setText("");
             }
         }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    // The position indexes the filtered rows shown now, not the starting list.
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
        public CharSequence convertResultToString(Object resultValue) {
            Broker broker = (Broker) resultValue;
            // A null mobile shows up as the text "null" through string concatenation.
            return broker.getCompanyName() +" " + broker.getContactMobile();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if(constraint != null){
                // A new list each run: the results of the last run may still be published on the main thread.
                suggestions = new ArrayList<>();
                for(Broker broker : tempBrokerList){
                    // Case-insensitive prefix match on the company name or, when present, the
                    // mobile. The query "ab" keeps "Abcd Carriers" but not "Cab Co", and the query
                    // "98" keeps a broker whose mobile starts with 98.
                    if(broker.getCompanyName().toLowerCase().startsWith(constraint.toString().toLowerCase()) || (broker.getContactMobile() != null && broker.getContactMobile().toLowerCase().startsWith(constraint.toString().toLowerCase()))){
                        suggestions.add(broker);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            }else {
                // With no query the count is 0, which publishResults ignores, so the rows stay
                // unchanged.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // When nothing matches, the previous rows stay on screen instead of being cleared.
            if(results != null && results.count > 0){
                List<Broker> filteredList = (ArrayList<Broker>) results.values;
                clear();
                for(Broker broker : filteredList){
                    add(broker);
                    notifyDataSetChanged();
                }
            }
        }
    };
}
