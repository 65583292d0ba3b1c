/*
 * Supplies the five pages of the LR creation pager, building the matching fragment for a position
 * whenever the FragmentPagerAdapter asks for one.
 */
package createLr.view;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class LrViewPagerAdapter extends FragmentPagerAdapter {

    private Context _context;
    /**
     * Returned by getCount; because it is public and static, a change affects every instance of
     * this adapter.
     */
    public static int totalPage = 5;

    public LrViewPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        _context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Fallback for positions outside 0–4: a plain empty Fragment is returned instead of null.
        Fragment fragment = new Fragment();
            switch (position) {
                case 0:
                    fragment = CreateLrFragment1.newInstance();
                    break;
                case 1:
                    fragment = CreateLrFragment2.newInstance();
                    break;
                case 2:
                    fragment = CreateLrFragment3.newInstance();
                    break;
                // Page 3 is CreateLrFragment5 and page 4 is CreateLrFragment4, so the page
                // order differs from the class numbering.
                case 3:
                    fragment = CreateLrFragment5.newInstance();
                    break;
                case 4:
                    fragment = CreateLrFragment4.newInstance();
                    break;
            }

        return fragment;
    }

    @Override
    public int getCount() {
            return totalPage;
    }
}
