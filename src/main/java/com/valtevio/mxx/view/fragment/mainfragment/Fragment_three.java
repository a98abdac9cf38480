/*
 * Main-tab fragment that inflates R.layout.main_dynamics_fragment and uses DynamicsUI as its UI
 * manager. isload returns true, the same as the find and four tabs.
 */
package com.valtevio.mxx.view.fragment.mainfragment;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.dynamics.ui.DynamicsUI;
import com.valtevio.mxx.view.activity.define.BaseFragment;

public class Fragment_three extends BaseFragment {
    @Override
    public int getContentView() {
        return R.layout.main_dynamics_fragment;
    }

    @Override
    public Class<? extends BaseUIManager> getUIManager() {
        return DynamicsUI.class;
    }

    @Override
    public boolean isload() {
        return true;
    }
}
