/*
 * Drives the post-content step of writing an article: it shows the picked images, takes the text,
 * lets the user choose a topic, and moves on to tagging. State lives in the shared ArticleManager,
 * whose group init joins before initView builds the screen. A topic is picked through
 * PublicSearchTopicActivity, which clickView opens and onActivityResult reads back. The right bar
 * button then saves the trimmed text and opens ArticleTagActivity.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.client.define.MsgResultAdapter;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.pic.define.IPicCallback;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.activity.article.ArticleTagActivity;
import com.valtevio.mxx.view.activity.topic.PublicSearchTopicActivity;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.util.SystemUtil;
import com.valtevio.mxx.view.util.ToastUtil;

import java.util.LinkedHashMap;

public class ArticleContentUI extends BaseUIManager {

    @Bind(R.id.articleimage)
    LinearLayout articleimage;
    @Bind(R.id.all_top_linearLayout)
    LinearLayout all_top_linearLayout;

    @Bind(R.id.articleContent)
    MyEditText articleContent;

    @Bind(R.id.selectPublic_type)
    MyTextView selectPublic_type;

    @Override
    public void init() {
        group(MNGS.<ArticleManager>dataMng(ArticleManager.class).GROUP_KEY);
        initView();
    }

    private void initView() {
        TopLinUtil topLinUtil = new TopLinUtil(this.getActivity(), all_top_linearLayout);
        topLinUtil.getCenterTextView().setText("帖子内容");
        topLinUtil.getRightTextView().setText("继续");
        String topicName = MNGS.<ArticleManager>dataMng(ArticleManager.class).articleConrtentData.getTopicName();
        // A topic name already held by the manager is shown at once; otherwise the selector keeps
        // its layout text.
        if (!StringUtil.isEmptyOrNull(topicName))
            selectPublic_type.setText(topicName);
        topLinUtil.getRightLinearLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A topic id of -1 means none is chosen yet, so a toast is shown and nothing is
                // saved or opened.
                if (MNGS.<ArticleManager>dataMng(ArticleManager.class).articleConrtentData.getTopicId() == -1) {
                    ToastUtil.toastInfo(getActivity(), "请选择喵舍");
                    return;
                }
                final String trim = articleContent.getText().toString().trim();
                // The tag match request gets the trimmed text, but its success callback is empty,
                // so the tag screen opens without waiting for the reply.
                MNGS.<ArticleManager>dataMng(ArticleManager.class).reqMatchTags(getActivity(), trim, new MsgResultAdapter() {
                    @Override
                    public void onSuccess(byte[] value, UrlMessage<Integer> msg) {

                    }
                });
                MNGS.<ArticleManager>dataMng(ArticleManager.class).articleConrtentData.setContent(trim);
                getActivity().startActivity(new Intent(getActivity(), ArticleTagActivity.class));
            }
        });
        // Each thumbnail is a third of the screen wide and 1.3 times that tall, with the int
        // division done first: a 1080 px screen gives 360 by 468, and a 1000 px screen gives 333
        // by 432.
        int width = SystemUtil.getScreenWidth(getActivity());
        LinkedHashMap<Integer, String> imagelist = MNGS.<ArticleManager>dataMng(ArticleManager.class).imagelist;
        // Images are added in the map's insertion order, each with 5 px of right padding as the
        // gap to the next.
        for (String value : imagelist.values()) {
            ImageView iv = new ImageView(getActivity());
            iv.setPadding(0, 0, 5, 0);
            PicManager.getLocal(value, width / 3, (int) (width / 3 * 1.3), R.drawable.icon_default, iv, new IPicCallback() {
                @Override
                public void onDone(Bitmap bitmap) {

                }
            });
            articleimage.addView(iv);
        }
    }


    @Override
    protected void deInit() {

    }


    @OnClick(R.id.selectPublic_type)
    public void clickView(View v){
        switch (v.getId()){
            case R.id.selectPublic_type:
                String topicName = MNGS.<ArticleManager>dataMng(ArticleManager.class).articleConrtentData.getTopicName();
                // The topic search opens only while the manager holds no topic name;
                // onActivityResult updates the id and the label but not the stored name, so the
                // selector stays clickable.
                if(StringUtil.isEmptyOrNull(topicName)){
                    int topicId = MNGS.<ArticleManager>dataMng(ArticleManager.class).articleConrtentData.getTopicId();
                    Intent intent = new Intent(getActivity(), PublicSearchTopicActivity.class);
                    intent.putExtra("topId",topicId);
                    intent.putExtra("topictype","publictopic");
                    getActivity().startActivityForResult(intent,100);
                }
                break;
        }

    }

    /**
     * Only the result code is checked, not the request code 100; a result of 101 must carry the
     * extras topicId and topicName, which set the manager's id and the label.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == 101){
            int topicId = data.getExtras().getInt("topicId");
            String topicName = data.getExtras().getString("topicName");
            MNGS.<ArticleManager>dataMng(ArticleManager.class).articleConrtentData.setTopicId(topicId);
            selectPublic_type.setText(topicName);
        }
    }
}
