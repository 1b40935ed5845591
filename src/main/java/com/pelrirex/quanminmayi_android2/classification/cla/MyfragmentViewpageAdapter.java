package com.pelrirex.quanminmayi_android2.classification.cla;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The pages of a ViewPager, one fragment each, in the order of the list.
 */
public class MyfragmentViewpageAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> list;

    public MyfragmentViewpageAdapter(FragmentManager fm, ArrayList<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
