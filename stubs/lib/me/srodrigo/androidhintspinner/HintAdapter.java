// Stand-in for the AndroidHintSpinner library (not served here): a spinner adapter whose rows are
// the items at their indexes in the data list, drawn by getCustomView(index, ...), and one more row
// after them that shows the hint (not offered in the drop-down).
package me.srodrigo.androidhintspinner;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class HintAdapter<T> extends BaseAdapter {
    private static final Object HINT = new Object();
    private final Context context;
    private final int layoutResource;
    private final String hint;
    private final List<T> data;

    public HintAdapter(Context context, int layoutResource, String hint, List<T> data) {
        this.context = context;
        this.layoutResource = layoutResource;
        this.hint = hint;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size() + 1;
    }

    @Override
    public T getItem(int position) {
        return isHint(position) ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The hint's row: the one after the items. */
    int hintPosition() {
        return data.size();
    }

    boolean isHint(int position) {
        return position == hintPosition();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isHint(position)) {
            TextView view = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false);
            view.setText(hint);
            view.setTextColor(Color.GRAY);
            view.setTag(HINT);
            return view;
        }
        return getCustomView(position, convertView == null || convertView.getTag() == HINT ? null : convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (isHint(position)) {
            View empty = new View(context);
            empty.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
            empty.setTag(HINT);
            return empty;
        }
        return getCustomView(position, convertView == null || convertView.getTag() == HINT ? null : convertView, parent);
    }

    /** Draws the item at index position of the data list; by default its text. */
    protected View getCustomView(int position, View convertView, ViewGroup parent) {
        View view = inflateLayout(parent, false);
        if (view instanceof TextView) {
            ((TextView) view).setText(String.valueOf(data.get(position)));
        }
        return view;
    }

    protected View inflateLayout(ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(context).inflate(layoutResource, parent, attachToRoot);
    }
}
