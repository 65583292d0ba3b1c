/*
 * Shows the branches as a single-choice list of radio buttons. The current choice is recorded in
 * Paper as "branchPk" and "branchName" for the activity's submit handler. Selection lives on each
 * Branch object, and prevSelection remembers the last checked row so that checking another row can
 * clear it and rebind it. While binding, the row whose pk matches the office saved in preferences
 * is pre-checked, until the user's first pick turns that off. Every pick restyles the shared
 * submit button.
 */
package auth.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import auth.VerifyOtpPojo.Branch;

import helper.PreferenceHelper;

import io.paperdb.Paper;

import java.util.List;

import tlsandroidapp.transport.tlsapp.R;

public class SelectBranchAdapter extends RecyclerView.Adapter<SelectBranchAdapter.ViewHolder> {
    Context context;
    private List<Branch> listData;
    private Button submit;
    // -1 means no branch has been selected yet
    private int prevSelection = -1;
    PreferenceHelper helper;
    /**
     * Stays true until the user checks a row. While true, binding the stored office's row checks
     * it and writes it to Paper as the current pick.
     */
    private boolean preselectStoredOffice = true;


    public SelectBranchAdapter(Context context, List<Branch> listData,Button submit) {
        this.listData = listData;
        this.context = context;
        this.submit = submit;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItemView = layoutInflater.inflate(R.layout.item_select_branch, parent, false);
        return new ViewHolder(listItemView);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.bindData(listData.get(position));
        final Branch branch = listData.get(position);
        helper = PreferenceHelper.get(context);
        if (branch.isSelected()) {
            holder.radioButton.setChecked(true);
            // Remembers the row restored from the model, so a later check on another row knows
            // which one to clear.
            prevSelection = position;
        } else {
            holder.radioButton.setChecked(false);
                // The stored office pk is text, so it is compared with the branch pk as a string.
                // For example, stored "12" matches a branch whose getPk gives 12.
                if (helper.getTransportOfficePK()!=null && helper.getTransportOfficePK().equals(String.valueOf(branch.getPk())) && preselectStoredOffice) {
                prevSelection=position;
                holder.radioButton.setChecked(true);
                branch.setSelected(true);
                // Here the pk is stored as a String, while the listener below stores getPk as it
                // is. The activity converts both forms with String.valueOf.
                Paper.book().write("branchPk",String.valueOf(branch.getPk()));
                Paper.book().write("branchName",branch.getBranchName());
                submit.setBackgroundResource(R.drawable.btn_shape_white);
                submit.setPadding(100, 0, 60, 0);
                submit.setTextColor(submit.getResources().getColor(R.color.colorLogo));
            }
        }

        // The listener is detached first so that the setChecked below cannot fire a listener left
        // on a recycled view from an earlier binding.
        holder.radioButton.setOnCheckedChangeListener(null);

        // Re-applies the model's flag, which may just have been set by the pre-check above.
        holder.radioButton.setChecked(listData.get(position).isSelected());

        holder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // getAdapterPosition gives the row's current position. By contrast, position and
                // branch were captured when the row was bound.
                listData.get(holder.getAdapterPosition()).setSelected(isChecked);
                if (isChecked){
                    branch.setSelected(true);
                    Paper.book().write("branchPk",listData.get(position).getPk());
                    Paper.book().write("branchName",listData.get(position).getBranchName());
                    // When a different row was checked before, its Branch is cleared and
                    // notifyItemChanged rebinds it so its radio button shows unchecked. For
                    // example, with prevSelection 2, tapping row 5 clears branch 2, stores branch
                    // 5 and then sets prevSelection to 5.
                    if (prevSelection >= 0) {
                        if (prevSelection!=position) {
                            listData.get(prevSelection).setSelected(false);
                            notifyItemChanged(prevSelection);
                            Paper.book().write("branchPk",listData.get(position).getPk());
                            Paper.book().write("branchName",listData.get(position).getBranchName());
                            submit.setBackgroundResource(R.drawable.btn_shape_white);
                            submit.setPadding(100, 0, 60, 0);
                            submit.setTextColor(submit.getResources().getColor(R.color.colorLogo));
                            preselectStoredOffice=false;

                        }
                        // Rechecking the same row rewrites the same pick and style, and still ends
                        // the stored-office pre-selection.
                        if (prevSelection==position){

                            Paper.book().write("branchPk",listData.get(position).getPk());
                            Paper.book().write("branchName",listData.get(position).getBranchName());
                            submit.setBackgroundResource(R.drawable.btn_shape_white);
                            submit.setPadding(100, 0, 60, 0);
                            submit.setTextColor(submit.getResources().getColor(R.color.colorLogo));
                            preselectStoredOffice=false;
                        }
                    } else {
                        // The first pick with no row pre-selected styles submit the same way.
                        submit.setBackgroundResource(R.drawable.btn_shape_white);
                        submit.setPadding(100, 0, 60, 0);
                        submit.setTextColor(submit.getResources().getColor(R.color.colorLogo));
                        preselectStoredOffice=false;
                    }
                    // Recorded after the branches above so they can compare against the row
                    // checked before this one.
                    prevSelection = position;
                }else {
                    // Unchecking only clears this Branch's flag; the Paper keys keep holding the
                    // last checked branch.
                    branch.setSelected(false);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Both the item id and the view type below equal the position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView pools holders by view type, so a distinct type per position means a holder
        // is only ever reused for its own row.
        return position;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Holds the row's radio button. bindData sets only the label, and the checked state is set in
     * onBindViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
      private RadioButton radioButton;
        public ViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radioButton);

        }
        public void bindData(Branch data) {
            radioButton.setText(data.getBranchName());
        }
    }
}
