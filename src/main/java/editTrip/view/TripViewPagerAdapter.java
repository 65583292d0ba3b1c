/*
 * Maps pager positions 0, 1 and 2 to TripFragment1, TripFragment2 and TripFragment3, with the page
 * count taken from totalPage.
 */
package editTrip.view;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public  class  TripViewPagerAdapter extends FragmentPagerAdapter {

    private Context _context;
    public static int totalPage=3;
    public TripViewPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this._context = context;
    }


    @Override
    public Fragment getItem(int position) {
        // Any position other than 0, 1 or 2 gets this empty Fragment, so raising totalPage above 3
        // would show blank pages.
        Fragment f= new Fragment();
        switch (position) {
            case 0:
                return TripFragment1.newInstance(_context);
            case 1:
                return TripFragment2.newInstance(_context);
            case 2:
                return TripFragment3.newInstance(_context);
        }
        return f;
    }

    @Override
    public int getCount() {
        return totalPage;
    }



}
