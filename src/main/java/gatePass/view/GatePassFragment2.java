/*
 * Shows the stored LR rows in a vertical RecyclerView through GatePassTableAdapter, which receives
 * the total TextView along with the rows. In edit mode the total text is then set from the stored
 * "sum" value.
 */
package gatePass.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lorvoTra.MRDetails.GatePassDetailPojo.LrInvoicedPackagesList;
import gatePass.model.GatePassTableAdapter;

import io.paperdb.Paper;

import java.util.List;

import tlsandroidapp.transport.tlsapp.R;

/**
 * Second page: lists the LRs stored under "gatePassDalneNix" together with their total.
 */
public class GatePassFragment2 extends Fragment {

    private RecyclerView gatePassRecyclerView;
    private TextView txtTotal;
    private List<LrInvoicedPackagesList> lrRows;

    public static Fragment newInstance(Context context) {
        return new GatePassFragment2();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gate_pass_fragment2, container, false);
        Paper.init(requireActivity());
        bindView(rootView);
        return rootView;
    }

    private void bindView(View rootView) {
        Paper.init(requireActivity());
        gatePassRecyclerView = rootView.findViewById(R.id.gatePassRecyclerView);
        txtTotal = rootView.findViewById(R.id.txtTotal);
        gatePassRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The adapter is attached only when the key holds data. Without it the list stays empty
        // and the total keeps its layout text.
        if (Paper.book().read("gatePassDalneNix") != null) {
            lrRows = Paper.book().read("gatePassDalneNix");
            // txtTotal is handed to the adapter together with the rows it displays.
            gatePassRecyclerView.setAdapter(new GatePassTableAdapter(requireActivity(), lrRows, txtTotal));
        }
        // Putting the constant first means an absent GPStatus (null) simply skips this step. A
        // missing "sum" falls back to "".
        if ("edit".equals(Paper.book().read("GPStatus"))) {
            txtTotal.setText(Paper.book().read("sum", ""));
        }

    }
}
