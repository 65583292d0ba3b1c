/*
 * A check-box list dialog whose settings come from chained setters; onCreateDialog reads those
 * fields, so they must be set before the dialog is shown. The rows and the button handlers share
 * selectedIds. It starts as a copy of the preselected ids and changes with every toggle. The
 * positive button reports the checked models in list order. The negative button only calls
 * onCancel. Both buttons do nothing when no callback is set.
 */
package multiSelectDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A dialog listing MultiSelectModel rows with a check box each. Done hands the checked ids and
 * names to the SubmitCallbackListener, Cancel calls its onCancel.
 */
public class MultiSelectDialog extends DialogFragment {

    public interface SubmitCallbackListener {
        /**
         * selectedIds and selectedNames line up index by index, and dataString is the names joined
         * with ", ".
         */
        void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString);

        void onCancel();
    }

    /**
     * These defaults apply when the matching setter is not called.
     */
    private String title = "";
    private int titleSize = 20;
    private String positiveText = "Done";
    private String negativeText = "Cancel";
    /**
     * This holds ids, not positions, so the checked state survives scrolling and view recycling.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<>();
    private ArrayList<MultiSelectModel> list = new ArrayList<>();
    private SubmitCallbackListener callback;

    public MultiSelectDialog title(String title) {
        this.title = title;
        return this;
    }

    public MultiSelectDialog titleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public MultiSelectDialog positiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public MultiSelectDialog negativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public MultiSelectDialog preSelectIDsList(ArrayList<Integer> ids) {
        // The list is copied, so toggling boxes never changes the caller's list.
        this.selectedIds = new ArrayList<>(ids);
        return this;
    }

    public MultiSelectDialog multiSelectList(ArrayList<MultiSelectModel> list) {
        // This list is kept by reference, not copied.
        this.list = list;
        return this;
    }

    public MultiSelectDialog onSubmit(SubmitCallbackListener callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TextView titleView = new TextView(getActivity());
        titleView.setText(title);
        // The int goes to the float overload and is read as sp; the paddings here and below are in
        // pixels.
        titleView.setTextSize(titleSize);
        titleView.setPadding(32, 32, 32, 16);

        FrameLayout frame = new FrameLayout(getActivity());
        TextView empty = new TextView(getActivity());
        empty.setText("Nothing to select");
        empty.setPadding(32, 32, 32, 32);
        RecyclerViewEmptySupport recycler = new RecyclerViewEmptySupport(getActivity());
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        frame.addView(recycler);
        // The empty text is added after the recycler, so it is drawn above it in the frame.
        frame.addView(empty);
        recycler.setEmptyView(empty);
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                CheckBox box = new CheckBox(parent.getContext());
                box.setPadding(16, 16, 16, 16);
                return new RecyclerView.ViewHolder(box) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final MultiSelectModel model = list.get(position);
                CheckBox box = (CheckBox) holder.itemView;
                // The old listener is removed before setChecked so that binding a recycled box
                // does not run the previous row's listener and change selectedIds for the wrong
                // id.
                box.setOnCheckedChangeListener(null);
                box.setText(model.getName() + "\n" + model.getDetails());
                // The checked state comes from selectedIds, not from whatever the recycled view
                // last showed.
                box.setChecked(selectedIds.contains(model.getId()));
                box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean checked) {
                        if (checked) {
                            selectedIds.add(model.getId());
                        } else {
                            // getId() returns an Integer, so this calls remove(Object). It drops
                            // the first matching id by value, not the element at that index.
                            selectedIds.remove(model.getId());
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });

        return new AlertDialog.Builder(getActivity())
                .setCustomTitle(titleView)
                .setView(frame)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Example: with list ids 1, 2 and 3, checking 3 and then 1 gives ids [1,
                        // 3]; the order follows the list, not the clicks.
                        ArrayList<Integer> ids = new ArrayList<>();
                        ArrayList<String> names = new ArrayList<>();
                        for (MultiSelectModel model : list) {
                            if (selectedIds.contains(model.getId())) {
                                ids.add(model.getId());
                                names.add(model.getName());
                            }
                        }
                        if (callback != null) {
                            // Names A and B give "A, B"; with nothing checked, both lists are
                            // empty and the string is "".
                            callback.onSelected(ids, names, TextUtils.join(", ", names));
                        }
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            // Only this button calls onCancel; closing the dialog any other way
                            // calls neither method.
                            callback.onCancel();
                        }
                    }
                })
                .create();
    }
}
