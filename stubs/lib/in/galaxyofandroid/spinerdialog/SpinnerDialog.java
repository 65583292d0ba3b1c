// Stand-in for the SpinerDialog library (not served here): a pick-list dialog with a filter field.
package in.galaxyofandroid.spinerdialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Locale;

public class SpinnerDialog {
    private final Activity activity;
    private final ArrayList<String> items;
    private final String title;
    private final int style;
    private final String closeTitle;
    private boolean cancellable = true;
    private boolean showKeyboard;
    private OnSpinerItemClick listener;

    public SpinnerDialog(Activity activity, ArrayList<String> items, String title, int style, String closeTitle) {
        this.activity = activity;
        this.items = items;
        this.title = title;
        this.style = style;
        this.closeTitle = closeTitle;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public void setShowKeyboard(boolean showKeyboard) {
        this.showKeyboard = showKeyboard;
    }

    public void bindOnSpinerListener(OnSpinerItemClick listener) {
        this.listener = listener;
    }

    public void showSpinerDialog() {
        final ArrayList<Integer> shown = new ArrayList<>();
        final ArrayList<String> shownText = new ArrayList<>();
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, shownText);
        final EditText search = new EditText(activity);
        search.setHint("Search");
        search.setSingleLine(true);
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, 0, pad, 0);
        layout.addView(search);
        layout.addView(list);
        filter("", shown, shownText);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setView(layout)
                .setCancelable(cancellable);
        if (closeTitle != null && !closeTitle.isEmpty()) {
            builder.setNegativeButton(closeTitle, null);
        }
        final AlertDialog dialog = builder.create();
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                filter(s.toString(), shown, shownText);
                adapter.notifyDataSetChanged();
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            int index = shown.get(position);
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(items.get(index), index);
            }
        });
        dialog.getWindow().getAttributes().windowAnimations = style;
        dialog.getWindow().setSoftInputMode(showKeyboard
                ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
    }

    private void filter(String query, ArrayList<Integer> shown, ArrayList<String> shownText) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        shownText.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).toLowerCase(Locale.ROOT).contains(q)) {
                shown.add(i);
                shownText.add(items.get(i));
            }
        }
    }
}
