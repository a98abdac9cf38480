/*
 * Runs a search screen with three result pages in a ViewPager: 0 article, 1 user and 2 topic, each
 * backed by a SearchFragment built with that viewType. init reads an optional query and starting
 * page from the launching intent, then initView sets up the text field, the pages and the page
 * listener. A tab click, a keyboard search action and a swipe each set seleceIndex and reqType,
 * call changeView to move the tab highlight, and call reqSearch to pass the current query to the
 * fragment at that index. All three paths share seleceIndex, which must match the page shown.
 */
package com.valtevio.mxx.limitart.search.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.activity.define.BaseFragmentActivity;
import com.valtevio.mxx.view.adapter.Myfragestatementadapter;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.util.KeyBoardUtil;

import java.util.ArrayList;

public class SearchUI extends BaseUIManager{
    @Bind(R.id.search_user)
    MyTextView search_user;
    @Bind(R.id.search_content)
    MyEditText search_content;
    @Bind(R.id.search_topic_lin)
    LinearLayout search_topic_lin;
    @Bind(R.id.search_user_lin)
    LinearLayout search_user_lin;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.search_article)
    MyTextView search_article;
    @Bind(R.id.search_article_lin)
    LinearLayout search_article_lin;
    @Bind(R.id.search_topic)
    MyTextView search_topic;
    BaseFragmentActivity activity;
    private ArrayList<Fragment> arrayList;
    /**
     * Set to 0 when a search comes from a tab click or the keyboard search key, and to 1 when it
     * comes from a swipe; it is passed to the fragment along with the query.
     */
    private int reqType;
    private String searchValue;
    /**
     * Current page index, 0 to 2. It is also the index into arrayList, whose fragments are created
     * in page order.
     */
    private int seleceIndex;
    /**
     * The underline and label of the last highlighted tab, kept so changeView can undo them; both
     * are null until the first changeView.
     */
    LinearLayout selectLinear;
    MyTextView selectMytextView;
    /**
     * 控件点击事件
     *
     * @param view
     */
    @OnClick({R.id.cancel, R.id.search_user,R.id.search_article,R.id.search_topic})
    public void clickView(View view) {
        // The query is read on every click, cancel included, so a tab click always searches with
        // the text currently typed.
        searchValue=search_content.getText().toString().trim();
        switch (view.getId()) {
            case R.id.cancel:
                KeyBoardUtil.closeKeybord(search_content,getActivity());
                getActivity().onBackPressed();
                break;
            case R.id.search_user:
                seleceIndex=1;
                // setCurrentItem notifies the page listener at once when the page changes; the
                // listener skips the index already set here. 0 marks a search started by a click.
                viewPager.setCurrentItem(1,false);
                reqType=0;
                changeView();
                reqSearch();
                break;
            case R.id.search_article:
                seleceIndex=0;
                viewPager.setCurrentItem(0,false);
                reqType=0;
                changeView();
                reqSearch();
                break;
            case R.id.search_topic:
                seleceIndex=2;
                viewPager.setCurrentItem(2,false);
                reqType=0;
                changeView();
                reqSearch();
                break;
        }
    }
    /**
     * Moves the highlight by hiding the old underline and greying the old label, then showing and
     * recording the new pair. For example, going from page 0 to page 2 hides search_article_lin,
     * greys search_article, shows search_topic_lin and colours search_topic.
     */
    private void changeView(){
        if (selectLinear!=null)selectLinear.setVisibility(View.INVISIBLE);
        if (selectMytextView!=null)selectMytextView.setTextColor(getResources().getColor(R.color.gay_40));
        switch (seleceIndex){
            case 0:
                search_article_lin.setVisibility(View.VISIBLE);
                selectLinear=search_article_lin;
                selectMytextView=search_article;
                break;
            case 1:
                search_user_lin.setVisibility(View.VISIBLE);
                selectLinear=search_user_lin;
                selectMytextView=search_user;
                break;
            case 2:
                search_topic_lin.setVisibility(View.VISIBLE);
                selectLinear=search_topic_lin;
                selectMytextView=search_topic;
                break;
        }
        selectMytextView.setTextColor(getResources().getColor(R.color.appfs));
    }
    /**
     * An empty or null query sends nothing and leaves the page as it is. Otherwise the keyboard is
     * closed and the fragment at seleceIndex gets the query with reqType.
     */
    private void reqSearch(){
        if(!StringUtil.isEmptyOrNull(searchValue)) {
            KeyBoardUtil.closeKeybord(search_content, getActivity());
            SearchFragment searchfragment = (SearchFragment) arrayList.get(seleceIndex);
            searchfragment.setSearchValue(searchValue, reqType);
        }
    }
    @Override
    public void init() {
        reqType = 0;
        activity = (BaseFragmentActivity) getActivity();
        Intent intent = getActivity().getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras, seleceIndex stays 0 and the article page opens first; getInt also
        // returns 0 when the extras lack that key.
        if (bundle != null) {
            searchValue = bundle.getString("searthcontent");
            seleceIndex = bundle.getInt("seleceIndex");
        }
        initView();
    }

    private void initView() {
        if(!StringUtil.isEmptyOrNull(searchValue)){
            search_content.setText(searchValue);
            // When a query arrives with the intent, the field is made unfocusable until tapped so
            // the keyboard does not open over results.
            search_content.setFocusable(false);
            search_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    search_content.setFocusable(true);
                    search_content.setFocusableInTouchMode(true);
                    search_content.requestFocus();
                }
            });
            KeyBoardUtil.closeKeybord(search_content,getActivity());
        }
        search_content.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search_content.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
        search_content.setSingleLine(true);
        search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.closeKeybord(search_content,getActivity());
                    searchValue=search_content.getText().toString().trim();
                    // A typed search starts the tab over, as a click does.
                    reqType=0;
                    reqSearch();
                    flag = true;
                }
                return flag;
            }
        });
        // Fragment i gets viewType i, matching the page index that reqSearch uses to look it up.
        // The query goes into the arguments only when one arrived with the intent.
        arrayList = new ArrayList<Fragment>();
        for (int i = 0; i < 3; i++) {
            SearchFragment fragment = new SearchFragment();
            Bundle bundle = new Bundle();
            if(!StringUtil.isEmptyOrNull(searchValue))
                bundle.putString("searchValue", searchValue);
            bundle.putInt("viewType", i);
            fragment.setArguments(bundle);
            arrayList.add(fragment);
        }
        FragmentManager fragmentManager=activity.getSupportFragmentManager();
        Myfragestatementadapter mfx = new Myfragestatementadapter(fragmentManager, arrayList);
        viewPager.setAdapter(mfx);
        // With three pages, a limit of 3 keeps every page in range, so all three fragments stay
        // alive while swiping.
        viewPager.setOffscreenPageLimit(3);
        // The starting page is set before the listener is added, so opening the screen does not
        // run a search through onPageSelected.
        viewPager.setCurrentItem(seleceIndex,false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only a swipe to a new page gets past this check, so reqType 1 marks searches
                // that start from swiping.
                if (position==seleceIndex) return;
                reqType=1;
                seleceIndex=position;
                changeView();
                reqSearch();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Marks the starting tab, because the listener is not called for the initial page.
        changeView();
    }
    @Override
    protected void deInit() {

    }
}
