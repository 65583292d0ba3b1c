// Stand-in for the MaterialDateRangePicker library (not served here): a dialog with a "From" and a
// "To" date picker; OK hands both dates (months 0-based, as Calendar) to the listener.
package com.borax12.materialdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class DatePickerDialog extends DialogFragment {
    private OnDateSetListener listener;
    private int year, month, day;
    private DatePicker from, to;

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth,
                       int yearEnd, int monthOfYearEnd, int dayOfMonthEnd);
    }

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The picker is two spinner-style platform DatePickers stacked in a scrolling AlertDialog,
        // unlike the library's single material calendar with From and To tabs; both pickers start
        // on the same given date.
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        from = picker(layout, "From");
        to = picker(layout, "To");
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(layout);
        return new AlertDialog.Builder(getActivity())
                .setView(scroll)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) {
                        listener.onDateSet(this, from.getYear(), from.getMonth(), from.getDayOfMonth(),
                                to.getYear(), to.getMonth(), to.getDayOfMonth());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private DatePicker picker(LinearLayout layout, String label) {
        TextView title = new TextView(getActivity());
        title.setText(label);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, 0);
        layout.addView(title);
        // The Holo theme gives the compact spinner form, so both pickers fit one screen.
        DatePicker picker = new DatePicker(new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog));
        picker.setCalendarViewShown(false);
        picker.updateDate(year, month, day);
        layout.addView(picker);
        return picker;
    }
}
