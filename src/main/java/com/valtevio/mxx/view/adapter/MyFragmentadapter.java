/*
 * Feeds the main screen's pager from a FragmentManagers holder. getItem returns the holder's
 * fragment at a position and getCount returns its size, so the number and order of tabs come
 * entirely from FragmentManagers.
 */
package com.valtevio.mxx.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valtevio.mxx.view.fragment.mainfragment.FragmentManagers;

/**
 * Pager adapter of the main screen's tabs, the fragments that FragmentManagers holds.
 */
public class MyFragmentadapter extends FragmentPagerAdapter {

    private FragmentManagers fragmentManagers;

    public MyFragmentadapter(FragmentManager fm, FragmentManagers fragmentManagers) {
        super(fm);
        this.fragmentManagers = fragmentManagers;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentManagers.getFragment(position);
    }

    @Override
    public int getCount() {
        // Must stay consistent with getFragment, because the pager may pass every position from 0
        // to getsize() - 1 to getItem.
        return fragmentManagers.getsize();
    }
}
