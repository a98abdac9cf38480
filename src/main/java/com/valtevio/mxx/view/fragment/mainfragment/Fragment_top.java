/*
 * Main-tab fragment that inflates R.layout.topic_homepage with ArticleTopicUI as its UI manager.
 * It is the only main tab whose isload returns false.
 */
package com.valtevio.mxx.view.fragment.mainfragment;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ui.ArticleTopicUI;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.view.activity.define.BaseFragment;

public class Fragment_top extends BaseFragment {
    public Fragment_top() {
    }

    @Override
    public boolean isload() {
        return false;
    }

    @Override
    public int getContentView() {
        return R.layout.topic_homepage;
    }

    @Override
    public Class<? extends BaseUIManager> getUIManager() {
        return ArticleTopicUI.class;
    }
}
