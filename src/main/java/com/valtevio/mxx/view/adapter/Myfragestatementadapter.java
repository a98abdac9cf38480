/*
 * Serves a ViewPager fragments taken from a list; FragmentStatePagerAdapter saves and removes
 * off-screen fragments and calls getItem again when their page returns.
 */
package com.valtevio.mxx.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Fragment-state pager adapter over a list of fragments.
 */
public class Myfragestatementadapter extends FragmentStatePagerAdapter {

    private List<Fragment> list;

    public Myfragestatementadapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the list's own instance each time; position must be below list.size().
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
