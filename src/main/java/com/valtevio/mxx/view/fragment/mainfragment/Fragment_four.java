/*
 * Main-tab fragment built from R.layout.main_fragment with PersonalUI as its UI manager; isload
 * returns true.
 */
package com.valtevio.mxx.view.fragment.mainfragment;

import android.content.Intent;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.user.ui.PersonalUI;
import com.valtevio.mxx.view.activity.define.BaseFragment;

public class Fragment_four extends BaseFragment {

    @Override
    public int getContentView() {
        return R.layout.main_fragment;
    }

    @Override
    public Class<? extends BaseUIManager> getUIManager() {
        return PersonalUI.class;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Passes every result that reaches this fragment on to the PersonalUI instance obtained
        // from MNGS.UIMng, so that manager handles the outcome of whatever was started for result
        // from this tab.
        MNGS.UIMng(PersonalUI.class).onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public boolean isload() {
        return true;
    }
}
