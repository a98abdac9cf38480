/*
 * Singleton that holds the four main-screen fragments in a fixed order. The instance lives in an
 * enum holder, so it is built once, when getInstance first touches the holder, and the JVM's class
 * initialization makes that thread-safe. Callers get a fragment by its tab position.
 */
package com.valtevio.mxx.view.fragment.mainfragment;

import com.valtevio.mxx.view.activity.define.BaseFragment;

import java.util.ArrayList;

public class FragmentManagers {

    public static FragmentManagers getInstance() {
        return InstanceHolder.INSTANCE.value;
    }

    private FragmentManagers() {
        list = new ArrayList<>();
        initfragment();
    }


    private ArrayList<BaseFragment> list;

    public BaseFragment getFragment(int i) {
        return list.get(i);
    }

    /**
     * Returns the live list, so changes made by callers also change what getFragment and getsize
     * return.
     */
    public ArrayList<BaseFragment> getList() {
        return list;
    }

    public int getsize() {
        return list.size();
    }

    public void HideFragment(int number) {

    }

    /**
     * The insertion order fixes the indices: 0 find, 1 top, 2 three, 3 four.
     */
    private void initfragment() {
        Fragment_find fragment_find = new Fragment_find();
        Fragment_top fragment_two = new Fragment_top();
        Fragment_three fragment_three = new Fragment_three();
        Fragment_four fragment_four = new Fragment_four();
        list.add(fragment_find);
        list.add(fragment_two);
        list.add(fragment_three);
        list.add(fragment_four);
    }

    private enum InstanceHolder {
        INSTANCE;
        private FragmentManagers value = new FragmentManagers();

    }
}
