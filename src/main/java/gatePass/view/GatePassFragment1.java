/*
 * Runs the first gate-pass page, a delivery-branch picker plus text fields for party, contact
 * name, mobile and vehicle number. Each text field writes its value to Paper storage on every
 * change and deletes its key when the text is blank. When "GPStatus" is "edit", the fields are
 * refilled from those keys. Otherwise the stored branch pk is cleared. The branch list is read
 * from the "branches" key on a background thread, which restores the chosen branch name and builds
 * the picker dialog.
 */
package gatePass.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import auth.VerifyOtpPojo.Branch;

import deliveryBranch.model.DeliveryBranchInteractorImpl;
import deliveryBranch.viewModel.DeliveryBranchViewModel;

import helper.PreferenceHelper;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import tlsandroidapp.transport.tlsapp.R;

public class GatePassFragment1 extends Fragment {
    /**
     * Holds branch names in the same order as branchList, so an index from the picker selects both
     * the name and the matching Branch pk.
     */
    private ArrayList<String> branchNameList=new ArrayList<>();
    private List<Branch> branchList;
    private SpinnerDialog deliverySpinner;
    private  DatePickerDialog datePickerDialog;
    private String dateToSend;
    private DeliveryBranchViewModel deliveryBranchViewModel;
    TextView edtDeliveryBranch;
    private EditText edtDeliveryPartyEntity, edtContactName, edtContactMobileNumber, edtContactVehicleNumber;
    ScrollView scroll;
    private PreferenceHelper helper;

    public static Fragment newInstance(Context context) {
        return new GatePassFragment1();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gate_pass_fragment1, container, false);
        // Paper needs a context before any Paper.book() call below can be used.
        Paper.init(requireActivity());
        helper =  PreferenceHelper.get(getActivity());

        deliveryBranchViewModel = new DeliveryBranchViewModel(new DeliveryBranchInteractorImpl(), AndroidSchedulers.mainThread());
        bindViews(rootView);
        // Only an "edit" status keeps "GatePassBranchPk". A missing or different status deletes
        // it, so a new gate pass starts with no branch preselected.
        if (Paper.book().read("GPStatus")!=null) {
            if (Paper.book().read("GPStatus").equals("edit")) {
                // The text watchers are attached in bindViews before this call, so refilling the
                // fields writes the same values back to storage.
                setValues();
            }
            else{
                Paper.book().delete("GatePassBranchPk");
            }
        }
        else {
            Paper.book().delete("GatePassBranchPk");
        }
        // Branch loading runs off the main thread. The branch field's text is posted back to the
        // UI thread from inside getDeliveryBranchs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getDeliveryBranchs();
            }
        }).start();
        return rootView;
    }
    /**
     * Builds the name list from the cached branches and restores the stored branch if its pk still
     * matches one. It then creates the picker dialog and makes the branch field open it. It
     * requires a non-null list under "branches", because size() is called on the read result.
     */
    private void getDeliveryBranchs() {
        branchList = Paper.book().read("branches");
        // Cleared first so that a repeated call does not append duplicate names.
        branchNameList.clear();
        for (int i = 0; i < branchList.size(); i++) {

            branchNameList.add(branchList.get(i).getBranchName());
        }
        if (Paper.book().read("GatePassBranchPk") != null) {
            // Example: a stored pk of 12 with branch pks [5, 12] shows the second branch's name
            // and keeps the key. With [5, 9], no match sets the flag, and the key is deleted
            // below.
            int pk = Paper.book().read("GatePassBranchPk");
            boolean flag = false;
            for (int i = 0; i < branchList.size(); i++) {
                if (pk == branchList.get(i).getPk()) {
                    // This runs on a worker thread, so the field is set on the UI thread.
                    final String branchName = branchList.get(i).getBranchName();
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            edtDeliveryBranch.setText(branchName);
                        }
                    });
                    flag = true;
                }
            }
            // stored branch no longer exists
            if (flag == false) {
                Paper.book().delete("GatePassBranchPk");
            }
        }
        // The dialog shows branchNameList, so the index passed to onClick is a position in both
        // branchNameList and branchList.
        deliverySpinner = new SpinnerDialog(requireActivity(), branchNameList, "Select GatePass Branch", com.mikepenz.materialize.R.style.MaterialBaseTheme_Dialog, "OK");
        deliverySpinner.setCancellable(true);
        deliverySpinner.bindOnSpinerListener(new OnSpinerItemClick() {
            @Override
            public void onClick(String s, int i) {
                edtDeliveryBranch.setText(branchNameList.get(i));
                // Both the name and the pk are stored. The pk is what the restore step above looks
                // up the next time the page is built.
                Paper.book().write("GatePassBranch", branchNameList.get(i));
                Paper.book().write("GatePassBranchPk", branchList.get(i).getPk());
            }
        });
        edtDeliveryBranch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliverySpinner.showSpinerDialog();
            }
        });

    }

    /**
     * Each read defaults to "", so a key that was deleted as blank shows an empty field instead of
     * null.
     */
    private void setValues() {
        edtDeliveryPartyEntity.setText(Paper.book().read("deliveryPartyEntity", ""));
        edtContactName.setText(Paper.book().read("contactName", ""));
        edtContactMobileNumber.setText(Paper.book().read("contactMobile", ""));
        edtContactVehicleNumber.setText(Paper.book().read("contactVehicle", ""));
    }
    private void bindViews(View rootView) {
        edtDeliveryBranch = rootView.findViewById(R.id.edtDeliveryBranch);
        edtDeliveryPartyEntity = rootView.findViewById(R.id.edtDeliveryPartyEntity);
        edtContactName = rootView.findViewById(R.id.edtContactName);
        scroll = rootView.findViewById(R.id.scroll);
        edtContactMobileNumber = rootView.findViewById(R.id.edtContactMobileNumber);
        edtContactVehicleNumber = rootView.findViewById(R.id.edtContactVehicleNumber);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);

        // AllCaps upper-cases letters as they are typed, so the vehicle value saved by its watcher
        // is already in capitals.
        edtContactVehicleNumber.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        edtDeliveryPartyEntity.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Text that is empty or only whitespace deletes the key. Otherwise the untrimmed text
            // is saved, so "  " deletes the key while " Ab " is stored as " Ab ".
            if (edtDeliveryPartyEntity.getText().toString().trim().equals("")) {
                Paper.book().delete("deliveryPartyEntity");
            } else {
                Paper.book().write("deliveryPartyEntity", edtDeliveryPartyEntity.getText().toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    });
        edtContactName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The blank-deletes, otherwise-store rule here applies to the "contactName" key.
                if (edtContactName.getText().toString().trim().equals("")) {
                    Paper.book().delete("contactName");
                } else {
                    Paper.book().write("contactName", edtContactName.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtContactMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The "contactMobile" key follows the same rule. The raw text is stored with no
                // format check.
                if (edtContactMobileNumber.getText().toString().trim().equals("")) {
                    Paper.book().delete("contactMobile");
                } else {
                    Paper.book().write("contactMobile", edtContactMobileNumber.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtContactVehicleNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The "contactVehicle" key follows the same rule, holding the text after the
                // AllCaps filter.
                if (edtContactVehicleNumber.getText().toString().trim().equals("")) {
                    Paper.book().delete("contactVehicle");
                } else {
                    Paper.book().write("contactVehicle", edtContactVehicleNumber.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
}
