/*
 * Main-tab fragment that inflates R.layout.fragment_find and uses ArticleFindUI as its UI manager.
 * isload returns true, as it does for Fragment_three and Fragment_four; Fragment_top returns
 * false.
 */
package com.valtevio.mxx.view.fragment.mainfragment;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ui.ArticleFindUI;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.view.activity.define.BaseFragment;

public class Fragment_find extends BaseFragment {
    public Fragment_find() {
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_find;
    }

    @Override
    public Class<? extends BaseUIManager> getUIManager() {
        return ArticleFindUI.class;
    }

    @Override
    public boolean isload() {
        return true;
    }
}
