package alneVia.view;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class lrViewPagerAdapter extends FragmentPagerAdapter {

    private Context _context;
    /**
     * Must equal the number of cases in getItem. A position without a case gets a blank Fragment.
     */
    public static int totalPage = 5;

    public lrViewPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        _context = context;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new Fragment();
            switch (position) {
                case 0:
                    fragment = AlneViaFragment1.newInstance();
                    break;
                case 1:
                    fragment = AlneViaFragment2.newInstance();
                    break;
                case 2:
                    fragment = AlneViaFragment3.newInstance();
                    break;
                // Page 3 is AlneViaFragment5 and page 4 is AlneViaFragment4, so the page
                // order differs from the class numbering.
                case 3:
                    fragment = AlneViaFragment5.newInstance();
                    break;
                case 4:
                    fragment = AlneViaFragment4.newInstance();
                    break;
            }

        return fragment;
    }

    @Override
    public int getCount() {
            return totalPage;
    }
}
