/*
 * Searches the values of one attribute type (POPELEMENT, SINGLE, COLOR or BRAND) as the user
 * types, and lets them pick one for a marker on an article picture. Only one search request
 * through ArticleManager runs at a time. The list is rebuilt when ArticleLocAttrListData notifies
 * the watcher set in initBeWatched, and a row offering to create the keyword goes first when no
 * name matches it exactly. Picking a row writes its id and name into the marker's ArticleLocJSON
 * in shared content data, re-runs ArticleAttrUI.init and finishes.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.constant.ArticleLocAttrType;
import com.valtevio.mxx.limitart.article.data.ArticleLocAttrListData;
import com.valtevio.mxx.limitart.article.data.info.ArticleLocAttrInfo;
import com.valtevio.mxx.limitart.article.data.json.ArticleLocJSON;
import com.valtevio.mxx.limitart.article.data.json.ArticlePictureJSON;
import com.valtevio.mxx.limitart.client.define.MsgResultAdapter;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.IWatchCallback;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.refresh.RefreshListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ArticleAttrValueUI extends BaseUIManager {
    @Bind(R.id.listView)
    RefreshListView listView;
    @Bind(R.id.search_content)
    MyEditText search_content;
    /**
     * Sent with every search request; nothing in this class changes it from 0.
     */
    private int index = 0;
    private List<ArticleLocAttrInfo> lists;
    private MyBaseAdapter<ArticleLocAttrInfo> myBaseAdapter;
    /**
     * False while a search request is in flight; keystrokes in that time only change the text and
     * are caught up in onComplete.
     */
    private boolean iscomplete = true;
    private ArticleLocAttrType locAttrType;
    /**
     * True when the current results lack an exact match for the keyword, which means position 0
     * holds the synthetic create row.
     */
    private boolean isExsit;
    private int imageindex;
    private int indexOf;
    /**
     * Keyword of the most recent request, or empty after the field is cleared. onNotified fills
     * the list only when it is non-empty, and deInit resets it to null.
     */
    private String lastQueryKeyword;

    @Override
    public void init() {
        lists = new ArrayList<>();
        isExsit = false;
        // The index extra is the attribute type value. The picture and marker keys must point at
        // an existing entry, because the row click writes into it.
        locAttrType = ArticleLocAttrType.getTypeByValue(getActivity().getIntent().getExtras().getInt("index"));
        imageindex = getActivity().getIntent().getExtras().getInt("imageindex");
        indexOf = getActivity().getIntent().getExtras().getInt("indexOf");
        initView();
        initBeWatched();
    }

    private void initView() {

        switch (locAttrType) {
            case POPELEMENT:
                search_content.setHint("如豹纹,蕾丝,千鸟格,条纹");
                break;
            case SINGLE:
                search_content.setHint("请输入单品名称,如衬衫");
                break;
            case COLOR:
                search_content.setHint("颜色");
                break;
            case BRAND:
                search_content.setHint("请输入品牌名称");
                break;
        }
        // The flag is reset and the text cleared before the watcher is attached, so this setText
        // starts no search.
        iscomplete = true;
        search_content.setText("");
        search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                String keyword = search_content.getText().toString().trim();
                // An emptied field clears the visible list at once and records the empty keyword,
                // so a late notification adds nothing.
                if (StringUtil.isEmptyOrNull(keyword)) {
                    myBaseAdapter.clear();
                    myBaseAdapter.notifyDataSetChanged();
                    lastQueryKeyword = keyword;
                } else {
                    // The keyword is recorded before sending, so onComplete and onNotified can
                    // compare against the keyword actually requested.
                    if (iscomplete && !StringUtil.isEmptyOrNull(keyword)) {
                        lastQueryKeyword = keyword;
                        iscomplete = false;
                        MNGS.dataMng(ArticleManager.class).reqArticleLocAttrValues(getActivity(), locAttrType,
                                keyword, index, new MsgResultAdapter() {
                                    // Nothing is done on success; the list is filled only by the
                                    // ArticleLocAttrListData watch callback.
                                    @Override
                                    public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                                    }

                                    @Override
                                    public void onComplete(boolean isSuccess, byte[] value, UrlMessage<Integer> msg) {
                                        iscomplete = true;
                                        // re-query if the text changed while the request was running
                                        String newKeyword = search_content.getText().toString().trim();
                                        // This runs whether or not the request succeeded. If "sh"
                                        // is in flight and the user types "shirt", completion sees
                                        // "shirt" differ from "sh" and searches again; matching or
                                        // empty text sends nothing more.
                                        if (!StringUtil.isEmptyOrNull(newKeyword)) {
                                            if (!newKeyword.equals(lastQueryKeyword)) {
                                                afterTextChanged(s);
                                            }
                                        }
                                    }
                                });
                    }
                }
            }
        });

        // Empties the shared result list so items from an earlier search are not shown on this
        // screen.
        MNGS.dataMng(ArticleManager.class).borrow(ArticleLocAttrListData.class).getList().clear();
        // Rows keep their text view at cache slot 0 and their clickable layout at slot 1, and
        // initView reads them back by those keys.
        myBaseAdapter = new MyBaseAdapter<ArticleLocAttrInfo>(getActivity(), R.layout.adapter_attr_textview) {
            @Override
            public void initItemView(SparseArray<View> viewCache, View itemView) {
                MyTextView textView = (MyTextView) itemView.findViewById(R.id.textView);
                LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.attrClick);
                viewCache.put(0, textView);
                viewCache.put(1, layout);
            }

            @Override
            public void initView(SparseArray<View> array, final int position, final ArticleLocAttrInfo item) {
                MyTextView view = (MyTextView) array.get(0);
                LinearLayout layout = (LinearLayout) array.get(1);
                String locAttrName = item.getLocAttrName();
                // Row 0 is the create row only while isExsit is true, because onNotified inserts
                // that synthetic entry first.
                if (isExsit && position == 0) {
                    view.setText("点击创建： " + locAttrName);
                    view.setTextColor(getResources().getColor(R.color.appfs));
                } else {
                    view.setText("选择:  " + locAttrName);
                    view.setTextColor(getResources().getColor(R.color.gay_40));
                }

                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArticlePictureJSON articlePicture = MNGS.dataMng(ArticleManager.class).articleConrtentData
                                .getPicInfos().get(imageindex);
                        LinkedHashMap<Integer, ArticleLocJSON> locList = articlePicture.getLinkedHashMap();
                        ArticleLocJSON articleLocJSON = locList.get(indexOf);
                        // Only the id and name pair of the current attribute type is overwritten;
                        // a create row writes id 0 with the typed keyword.
                        switch (locAttrType) {
                            case POPELEMENT:
                                articleLocJSON.setPopId(item.getLocAttrId());
                                articleLocJSON.setPopName(item.getLocAttrName());
                                break;
                            case SINGLE:
                                articleLocJSON.setSingleId(item.getLocAttrId());
                                articleLocJSON.setSingleName(item.getLocAttrName());
                                break;
                            case COLOR:
                                articleLocJSON.setColorId(item.getLocAttrId());
                                articleLocJSON.setColorName(item.getLocAttrName());
                                break;
                            case BRAND:
                                articleLocJSON.setBrandId(item.getLocAttrId());
                                articleLocJSON.setBrandName(item.getLocAttrName());
                                break;
                        }
                        // Refreshes the attribute edit screen's fields from the updated shared
                        // data before this screen closes.
                        MNGS.UIMng(ArticleAttrUI.class).init();
                        getActivity().finish();
                    }
                });
            }
        };
        listView.setAdapter(myBaseAdapter);
    }

    private void initBeWatched() {
        beWatched(ArticleManager.class, ArticleLocAttrListData.class, new IWatchCallback<ArticleLocAttrListData>() {
            @Override
            public void onNotified(ArticleLocAttrListData cacheObj) {
                // The adapter and staging list are cleared on every notification, even when no
                // keyword is set and nothing is added back.
                myBaseAdapter.clear();
                lists.clear();
                LinkedHashMap<Integer, ArticleLocAttrInfo> list = cacheObj.getList();
                if (!StringUtil.isEmptyOrNull(lastQueryKeyword)) {
                    // An empty result always gets the create row.
                    if (list.size() == 0) {
                        isExsit = true;
                    } else {
                        // Only an exact, case-sensitive match clears the flag. For keyword "red"
                        // and names "dark red", "red", the first name sets isExsit true and the
                        // second sets it false and ends the loop, so no create row is added.
                        for (ArticleLocAttrInfo articleLocAttrInfos : list.values()) {
                            String locAttrName = articleLocAttrInfos.getLocAttrName();
                            if (locAttrName.equals(lastQueryKeyword)) {
                                isExsit = false;
                                break;
                            }
                            isExsit = true;
                        }
                    }
                    if (isExsit) {
                        //手动添加
                        ArticleLocAttrInfo articleLocAttrInfo = new ArticleLocAttrInfo();
                        // The synthetic entry has id 0 and the typed keyword as its name, and is
                        // tagged with the current attribute type.
                        articleLocAttrInfo.setLocAttrId(0);
                        articleLocAttrInfo.setLocAttrName(lastQueryKeyword);
                        articleLocAttrInfo.setLocAttrType(locAttrType.getValue());
                        lists.add(articleLocAttrInfo);
                    }
                    // Returned items follow the create row in the map's iteration order.
                    lists.addAll(list.values());
                    myBaseAdapter.append(lists);
                    myBaseAdapter.notifyDataSetChanged();
                }
            }
        });

    }


    @OnClick({R.id.cancel})
    public void clickView(View v) {
        int id = v.getId();
        switch (id) {
            // Cancel closes the picker without touching the marker data.
            case R.id.cancel:
                getActivity().finish();
                break;
        }
    }
    @Override
    protected void deInit() {
        // With the keyword cleared, any later notification leaves the list empty.
        lastQueryKeyword = null;
    }
    /**
     * Back finishes this screen directly, unlike ArticleAttrUI.onBack, which only sets a result.
     */
    @Override
    public boolean onBack() {
        getActivity().finish();
        return false;
    }
}
