/*
 * Gives a fragment pager its gate-pass pages, with index 0 the details form and index 1 the LR
 * list. The page count comes from the static totalPage.
 */
package gatePass.view;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class GatePassViewPagerAdapter extends FragmentPagerAdapter {

    private Context _context;
    /**
     * This field is public and mutable, but getItem only knows indexes 0 and 1, so any value above
     * 2 produces blank pages.
     */
    public static int totalPage = 2;

    public GatePassViewPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        _context = context;
    }

    @Override
    public Fragment getItem(int i) {

        // This plain Fragment is what an index other than 0 or 1 returns.
        Fragment fragment = new Fragment();
        switch (i) {
            case 0:
                fragment = GatePassFragment1.newInstance(_context);
                break;
            case 1:
                fragment = GatePassFragment2.newInstance(_context);
                break;


        }

        return fragment;
    }

    @Override
    public int getCount() {
        return totalPage;
    }
}
