/*
 * Lets the user pick one branch from the list cached in Paper under "branches", then saves it as
 * the transport office in preferences and opens the home screen. The adapter writes the current
 * pick into Paper as "branchPk" and "branchName", and the submit handler reads those keys back.
 * Back returns home only when an office is already stored; otherwise it just closes this screen.
 */
package auth.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import auth.VerifyOtpPojo.Branch;

import custom.CustomLayoutManager;

import helper.PreferenceHelper;

import home.view.HomeActivity;

import io.paperdb.Paper;

import java.util.List;

import tlsandroidapp.transport.tlsapp.R;

public class SelectBranchActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    SelectBranchAdapter selectBranchAdapter;
    private List<Branch> branchList;
    Button submit;
    PreferenceHelper helper;
    ImageButton back_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.branch_select_page);
        Paper.init(this);
        helper = PreferenceHelper.get(this);
        branchList = Paper.book().read("branches");
        // Clearing the leftover pick makes submit refuse until the adapter writes a new one. The
        // adapter also writes it when it pre-checks the office already stored in preferences.
        Paper.book().delete("branchPk");
        submit = findViewById(R.id.submit);
        back_btn = findViewById(R.id.back_btn);
        recyclerView = findViewById(R.id.branch_list);
        recyclerView.setHasFixedSize(true);

        CustomLayoutManager customLayoutManager = new CustomLayoutManager();
        recyclerView.setLayoutManager(customLayoutManager);

        // The adapter receives the submit button so it can restyle it as soon as a branch is
        // checked.
        selectBranchAdapter = new SelectBranchAdapter(SelectBranchActivity.this, branchList,submit);
        recyclerView.setAdapter(selectBranchAdapter);

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Nothing stored under "branchPk" means no row has been checked yet, so only a toast
             // is shown and the screen stays open.
             if (Paper.book().read("branchPk")==null){
                 Toast.makeText(SelectBranchActivity.this,"Select Branch",Toast.LENGTH_SHORT).show();
             }else {
                 // The Object cast makes the generic read resolve to String.valueOf(Object).
                 // Whatever type the adapter stored is then turned into text with its toString.
                 PreferenceHelper.get(SelectBranchActivity.this).putTransportOfficePk(String.valueOf((Object) Paper.book().read("branchPk")));
                 PreferenceHelper.get(SelectBranchActivity.this).putTransportOfficeName(String.valueOf((Object) Paper.book().read("branchName")));
                 Intent intent = new Intent(SelectBranchActivity.this, HomeActivity.class);
                 // CLEAR_TOP removes any activities above an existing HomeActivity in the task,
                 // instead of stacking another copy on top.
                 intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                 startActivity(intent);
                 finish();
             }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The back button in the layout also routes here. With no office stored yet, there is no
        // home context to return to, so the screen simply finishes.
        if (helper.getTransportOfficePK() == null) {
           finish();
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
}
