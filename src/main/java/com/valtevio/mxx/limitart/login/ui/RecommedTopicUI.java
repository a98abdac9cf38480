/*
 * Shows a grid of hot topics to follow, then moves on to RecommedUserActivity. init creates the
 * position-to-state map, builds the title bar, button and adapter, and then requests the first
 * page of topics. On success the topics are appended and the next-step button is made visible.
 * Each cell's selection lives in the tag of a detached View, written as flag|topicId; cell clicks
 * flip the flag, and the next-step button reads it to send one follow request per selected topic.
 * Both skipping and next-step start RecommedUserActivity and finish this activity.
 */
package com.valtevio.mxx.limitart.login.ui;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.info.TopicInfo;
import com.valtevio.mxx.limitart.article.msg.ResHotTopicMessage;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.activity.useraction.RecommedUserActivity;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.myview.CriImageView;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.util.SystemUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class RecommedTopicUI extends BaseUIManager {

    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.action_sure)
    MyTextView action_sure;
    @Bind(R.id.all_top_linearLayout)
    LinearLayout all_top_linearLayout;
    private MyBaseAdapter<TopicInfo> myBaseAdapter;

    @Override
    public void init() {
        // The map must exist before initView builds the adapter, because updateView reads it on
        // every bind.
        listView=new HashMap<>();
        initView();
        // Data is requested after initView so that myBaseAdapter and action_sure are already set
        // when the response arrives.
        initData();
    }

    private void initData() {
        // Only one page, starting at 0, is requested; nothing here asks for more.
        int startNum=0;
        MNGS.dataMng(ArticleManager.class).reqHotTopic(getActivity(), startNum, new IMsgResult() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                // Any other message type is ignored, so the grid stays empty and the button keeps
                // its previous visibility.
                if(msg instanceof ResHotTopicMessage){
                    ResHotTopicMessage hotMessage=(ResHotTopicMessage)msg;
                    String jsonData=hotMessage.getJsonData();
                    List<TopicInfo> array = FastJSONUtil.toArray(jsonData, TopicInfo.class);
                    myBaseAdapter.append(array);
                    myBaseAdapter.notifyDataSetChanged();
                    action_sure.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail() {

            }

            @Override
            public boolean isInterceptHandler() {
                return true;
            }
        });
    }

    /**
     * Calling finish removes this screen from the back stack, so Back from RecommedUserActivity
     * does not return here.
     */
    private void gotoRecommedUser() {
        Intent intent=new Intent(getActivity(), RecommedUserActivity.class);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    private void initView() {
        TopLinUtil topLinUtil=new TopLinUtil(getActivity(),all_top_linearLayout);
        final MyTextView center=topLinUtil.getCenterTextView();
        center.setText("关注喵舍");
        MyTextView esc=topLinUtil.getRightTextView();
        esc.setText("忽略");
        // The esc view is hidden, which leaves the right-hand text as the only way to skip.
        topLinUtil.getEsc().setVisibility(View.GONE);
        esc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoRecommedUser();
            }
        });
        action_sure.setText("下一步");
        action_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One follow request is sent per topic state view whose flag is "1". The
                // responses are ignored.
                Iterator<View> iterator=listView.values().iterator();
                while (iterator.hasNext()){
                    View wonView=iterator.next();
                    boolean isConnect=isConnecd(wonView);
                    // For a tag "1|42", tags[1] parses to 42, which becomes the topic id sent with
                    // the follow request.
                    String[] tags=((String) wonView.getTag()).split("[|]");
                    int nums=Integer.valueOf(tags[1]);
                    if(isConnect){
                        MNGS.dataMng(ArticleManager.class).reqConcernTopic(getActivity(), nums, new IMsgResult() {
                            @Override
                            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {

                            }

                            @Override
                            public void onFail() {

                            }

                            @Override
                            public boolean isInterceptHandler() {
                                return false;
                            }
                        });
                    }
                }
                // Navigation starts right after the requests are queued, without waiting for any
                // reply.
                gotoRecommedUser();
            }
        });
        // initItemView stores sisLin at key 0 of the array, and initView reads key 0 back and
        // hands it to updateView together with the item and its position.
        myBaseAdapter=new MyBaseAdapter<TopicInfo>(getActivity(), R.layout.adapter_recommed_action) {

            @Override
            public void initItemView(SparseArray array, View convertView) {
                LinearLayout sisLin=(LinearLayout) convertView.findViewById(R.id.sisLin);
                array.put(0,sisLin);
            }

            @Override
            public void initView(SparseArray array, int position, TopicInfo item) {
                LinearLayout sisLin=(LinearLayout) array.get(0);
                updateView(sisLin,item,position);
            }
        };
        gridView.setAdapter(myBaseAdapter);
    }

    /**
     * Maps adapter position to a view holding that topic's flag tag. Re-binding a position keeps
     * its entry.
     */
    private HashMap<Integer,View> listView;
    /**
     * Binds one grid cell. The icon's tag is copied from the position's state view rather than set
     * fresh, so a recycled cell shows the flag of the position it now holds, not of the topic it
     * showed before.
     */
    protected void updateView(LinearLayout sisLin, TopicInfo item, int position) {
        CriImageView article_pic=(CriImageView) sisLin.findViewById(R.id.article_pic);
        final ImageView user_name=(ImageView) sisLin.findViewById(R.id.user_name);
        MyTextView sismilar_value=(MyTextView) sisLin.findViewById(R.id.sismilar_value);
        final int topicId=item.getTopicId();
        // A topic starts out selected the first time it is bound and keeps its flag afterwards.
        if(!listView.containsKey(position)){
            View state=new View(getActivity());
            state.setTag("1|"+topicId);
            listView.put(position,state);
        }
        final View stateView=listView.get(position);
        // Tag holds "<flag>|<topicId>"; flag "1" means the topic will be followed
        user_name.setTag(stateView.getTag());
        // The icon image follows the state view's flag, keeping picture and tag in step.
        user_name.setImageResource(isConnecd(stateView)?R.drawable.icon_recommed_select:R.drawable.icon_recommed_onselect);
        String pic_url=item.getHeadIconUrl();
        // 50 sp is converted to pixels and used as both width and height of the requested head
        // icon.
        int sizeUrl=SystemUtil.sp2px(getActivity(), 50);
        PicManager.get(pic_url, sizeUrl,
                sizeUrl, R.drawable.icon_default, false,article_pic);
        String simName=item.getTopicName();
        sismilar_value.setText(simName);
        sisLin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag is read from the icon, whose tag equals stateView's after the copy
                // above. Both tags are rewritten because the next-step button reads only
                // stateView.
                boolean isConnect=isConnecd(user_name);
                if(isConnect){
                    user_name.setImageResource(R.drawable.icon_recommed_onselect);
                    user_name.setTag("0|"+topicId);
                    stateView.setTag("0|"+topicId);
                }else{
                    user_name.setTag("1|"+topicId);
                    stateView.setTag("1|"+topicId);
                    user_name.setImageResource(R.drawable.icon_recommed_select);
                }
            }

        });
    }


    /**
     * split takes a regular expression, so the bar is wrapped in [] to match it literally. This
     * returns true only when the text before the first bar is exactly "1": "1|7" gives true and
     * "0|7" gives false.
     */
    private boolean isConnecd(View user_name) {
        String textString=(String) user_name.getTag();
        String[] tags=textString.split("[|]");
        String isConnect=tags[0];
        if(isConnect.equals("1")){
            return true;
        }
        return false;
    }

    @Override
    protected void deInit() {

    }
}
