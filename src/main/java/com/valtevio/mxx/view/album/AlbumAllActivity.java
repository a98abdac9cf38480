/*
 * Lists every album held by the ImageLoder singleton as a row with a cover thumbnail and a label
 * giving the name and photo count, in the order the album names were collected. Tapping a row
 * opens AlbumDetailesActivity for that album name. The activity registers itself with ImageLoder,
 * so the detail screen's confirm button can close it together with the detail screen.
 */
package com.valtevio.mxx.view.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.util.SystemUtil;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

/*
 * 所有相册Activity  
 * ScrollView + LinearLayout 本地加载
 */
public class AlbumAllActivity extends Activity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scrollview_top_adapter);
        initView();
    }
    
    /**
     * 初始化控件
     */
    private void initView()
    {
    	// Cover size: 70 passed through SystemUtil.dip2px, used as both width and height when
    	// loading each cover.
    	int imgsize = SystemUtil.dip2px(this, 70);
        LinearLayout topLinearLayout = (LinearLayout)findViewById(R.id.all_top_linearLayout);
        LinearLayout linearLayout =  (LinearLayout) findViewById(R.id.scrollView_linearLayout);
        TopLinUtil toputil = new TopLinUtil(this,topLinearLayout);
        toputil.getCenterTextView().setText("选择相册");
        //取出缓存数据
        AlbumImageListData data = ImageLoder.getInstance().albumImageListData;
        ImageLoder.getInstance().addActivity(this);
        // Relies on ImageLoder having already scanned the images. The order of this set, with 最新相册
        // added first, sets the order of the rows.
        LinkedHashSet<String>fileurlList = data.getFileurlList();
        HashMap<String,List<AlbumImageData>>liHashMap = data.getLiHashMap();
        //遍历相册
        for(final String index:fileurlList){
        	View inflate = LayoutInflater.from(this).inflate(R.layout.album_dapter, null);
        	ImageView img = (ImageView) inflate.findViewById(R.id.imageView);
        	MyTextView textright = (MyTextView) inflate.findViewById(R.id.album_name);
        	List<AlbumImageData> list = liHashMap.get(index);
        	//相册为空时不加载封面
        	if (!list.isEmpty()) {
        		// The first entry is the cover; each list is newest-first because the scan sorts
        		// by _id descending.
        		String url = list.get(0).getUrl();
        		PicManager.getLocal(url, imgsize, imgsize, R.drawable.icon_default, img, null);
        	}
        	// Label is the album name, four spaces, then the photo count, e.g. an album abc with
        	// 12 photos shows "abc    (12)".
        	textright.setText(index+"    ("+list.size()+")");
        	linearLayout.addView(inflate);
        	inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                	Intent intent = new Intent(AlbumAllActivity.this,AlbumDetailesActivity.class);
                	// The album name is the key that AlbumDetailesActivity reads back from the
                	// "albumName" extra.
                	intent.putExtra("albumName", index);
                	AlbumAllActivity.this.startActivity(intent);
                }
            });
        }
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
