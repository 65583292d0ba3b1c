package createLr.CustomerDetail.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import broker.SuggestionClickListener;

import createLr.CustomerDetail.pojo.Datum;

import java.util.ArrayList;
import java.util.List;

import tlsandroidapp.transport.tlsapp.R;

/**
 * Backs the customer search dropdown, showing GST number and company name per row. Filtering
 * matches on a prefix of either value.
 */
public class CustomerListAdapter extends ArrayAdapter<Datum> {

    List<Datum> customerList;

    List<Datum> allCustomers;
    List<Datum> suggestions;

    private SuggestionClickListener listener;

    public void setListener(SuggestionClickListener listener) {
        this.listener = listener;
    }


    public CustomerListAdapter(android.content.Context context, List<Datum> customers) {
        super(context, android.R.layout.simple_list_item_1, customers);


        this.customerList = customers;

        // A separate copy, because the adapter's own list (customers) is cleared and refilled by
        // publishResults. Each search is matched against the full list from construction.
        this.allCustomers = new ArrayList<>(customers);

        this.suggestions = new ArrayList<>(customers);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Get the data item for this position
        Datum datum = getItem(position);

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // attachToRoot is false because the list view adds the row itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_broker, parent, false);
        }
        TextView gstNumber = convertView.findViewById(R.id.broker_name);
        TextView companyName = convertView.findViewById(R.id.broker_number);

        TextView customerPincode = convertView.findViewById(R.id.customer_pincode);


        // Populate the data into the template view using the data object
        if (gstNumber != null) {
            // The GST number goes into the broker_name view. When it is null, "N.A" is shown.
            if (datum.getGstNumber() != null){
                gstNumber.setText(datum.getGstNumber());
            }else {
                gstNumber.setText("N.A");

            }
        }

        if (datum.getCustomerCompanyName() != null){
            companyName.setText(datum.getCustomerCompanyName());

        }else {
            companyName.setText("N.A");

        }


        // Return the completed view to render on screen
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional. position refers to the current filtered contents, not
                // to the list passed at construction.
                if (CustomerListAdapter.this.listener != null)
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
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            Datum customer = (Datum) resultValue;
            // No separator between company name and state. The state object is appended by string
            // conversion.
            return customer.getGstNumber()+" "+customer.getCustomerCompanyName()+customer.getCustomerFacilityState();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint returns empty results, which publishResults ignores, so the shown
            // list stays as it was.
            if (constraint != null) {
                // A new list each pass, so a pass never clears the list an earlier
                // publishResults is still copying.
                suggestions = new ArrayList<>();
                for (Datum customer : allCustomers) {
                    // Entries without a GST number never match, even when their company name
                    // would.
                    if (customer.getGstNumber() != null){

                        // Match on GST number or company name prefix
                        if (customer.getGstNumber().toLowerCase().startsWith(constraint.toString().toLowerCase()) || (customer.getCustomerCompanyName() != null && customer.getCustomerCompanyName().toLowerCase().startsWith(constraint.toString().toLowerCase()))) {
                            // Matching ignores case, e.g. "ab" matches "ABC Traders".
                            suggestions.add(customer);
                        }

                    }

                }
                FilterResults filterResults = new FilterResults();
                // This pass's own list; the next pass starts a new one.
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<Datum> c = (ArrayList<Datum>) results.values;
            // Zero matches leave the previous rows on screen rather than emptying the list.
            if (results != null && results.count > 0) {
                clear();
                for (Datum customer : c) {
                    add(customer);
                    notifyDataSetChanged();
                }
            }
        }
    };

}
