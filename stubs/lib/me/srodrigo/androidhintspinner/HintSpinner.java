// Stand-in for the AndroidHintSpinner library (not served here): puts a HintAdapter on a Spinner,
// shows the hint (the row after the items) until an item is picked, and reports a picked item by its index in the data list.
package me.srodrigo.androidhintspinner;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

public class HintSpinner<T> {
    private final Spinner spinner;
    private final HintAdapter<T> adapter;
    private final Callback<T> callback;

    public interface Callback<T> {
        void onItemSelected(int position, T itemAtPosition);
    }

    public HintSpinner(Spinner spinner, HintAdapter<T> adapter, Callback<T> callback) {
        this.spinner = spinner;
        this.adapter = adapter;
        this.callback = callback;
    }

    public void init() {
        spinner.setAdapter(adapter);
        spinner.setSelection(adapter.hintPosition());
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!adapter.isHint(position) && callback != null) {
                    callback.onItemSelected(position, adapter.getItem(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
