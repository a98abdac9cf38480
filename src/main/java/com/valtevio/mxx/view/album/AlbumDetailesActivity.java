/*
 * Shows one album's photos as a grid of square thumbnails loaded 15 at a time, and lets the user
 * tick photos into ImageLoder's shared selectList, up to ImageLoder's maxSize. More pages are
 * appended when the grid asks to load more. The "完成" button hands the selection to the registered
 * ImageLoaclListener, clears it, and finishes the activities registered with ImageLoder, including
 * the album list.
 */
package com.valtevio.mxx.view.album;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.refresh.MyGridView;
import com.valtevio.mxx.view.myview.refresh.OnRefreshListener;
import com.valtevio.mxx.view.util.SystemUtil;
import com.valtevio.mxx.view.util.ToastUtil;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 相册详情Activity
 */
public class AlbumDetailesActivity extends Activity{
	private MyGridView gridView;
	private String albumName;
	/**
	 * Page number, not item index: page n covers items n*15 to n*15+14 of the album.
	 */
	private int startindex = 0;
	private MyBaseAdapter<AlbumImageData> myBaseAdapter;
	private MyTextView rightTextView;
	/**
	 * Selection cap, read from ImageLoder once in initView.
	 */
	private int maxSize;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.top_gridview);
		
		ImageLoder.getInstance().addActivity(this);
		gridView = (MyGridView) findViewById(R.id.gridView);
		LinearLayout top = (LinearLayout) findViewById(R.id.all_top_linearLayout);
		TopLinUtil topLinUtil = new TopLinUtil(this, top);
		topLinUtil.getCenterTextView().setText("选择照片");
		rightTextView = topLinUtil.getRightTextView();
		rightTextView.setText("完成");
		topLinUtil.getRightLinearLayout().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only when a listener is set is the selection handed over and cleared; otherwise
				// it stays in the shared map for the next visit.
				if (ImageLoder.getInstance().imageLoaclListener!=null) {
					ImageLoder.getInstance().imageLoaclListener.onBack(ImageLoder.getInstance().selectList);
					ImageLoder.getInstance().selectList.clear();
				}
				ImageLoder.getInstance().finishActivity();
			}
		});
		Bundle extras = getIntent().getExtras();
		// Album name put by AlbumAllActivity; it must match a key in the cached album map.
		albumName = extras.getString("albumName");
		initView();
	}
	
	/**
	 * 初始化控件
	 */
	private void initView()
	{
		// Three square cells per row, e.g. a 1080-pixel-wide screen gives 360-pixel thumbnails.
		final int size = SystemUtil.getScreenWidth(this) / 3;
		
		// The page size lives on the shared ImageLoder, so it must be set before the first
		// cutListview call.
		ImageLoder.getInstance().setSize(15);
		List<AlbumImageData> cutListview = ImageLoder.getInstance().cutListview(startindex, albumName);
		maxSize = ImageLoder.getInstance().getMaxSize();
		//选择的数据
		final LinkedHashMap<Integer, String> selectList = ImageLoder.getInstance().selectList;
		// selectList is the singleton's map keyed by media id, so ticks survive switching albums,
		// and each cell reads its state back from it.
		myBaseAdapter = new MyBaseAdapter<AlbumImageData>(this,
				R.layout.post_adapter_ablum)
		{
			
			@Override
			public void initItemView(SparseArray<View> viewCache,View v)
			{
				ImageView blumimage = (ImageView) v.findViewById(R.id.blumimage);
				ImageView select = (ImageView) v.findViewById(R.id.select);
				// Slots 0 and 1 are the keys that initView uses to read the image view and the
				// tick view back.
				viewCache.put(0, blumimage);
				viewCache.put(1, select);
			}
			
			@Override
			public void initView(SparseArray<View> viewCache,int index,final AlbumImageData bean)
			{
				final ImageView select = (ImageView) viewCache.get(1);
				final ImageView blumimage = (ImageView) viewCache.get(0);
				final String url = bean.getUrl();
				final int id = bean.getId();
				// Cells are reused, so both branches reset the tick image and its "true"/"false"
				// tag. The image view's tag holds the id only while the photo is selected, and a
				// later untick uses that tag to remove it.
				if (selectList.containsKey(id)) {
					select.setImageResource(R.drawable.rbody);
					select.setTag("true");
					blumimage.setTag(id);
				}else {
					select.setImageResource(R.drawable.gbody);
					select.setTag("false");
				}
				select.setVisibility(View.VISIBLE);
				PicManager.getLocal(url, size, size, R.drawable.icon_default, blumimage, null);
				ViewGroup.LayoutParams layoutParams = blumimage.getLayoutParams();
				layoutParams.width = size;
				layoutParams.height=size;
				blumimage.setScaleType(ImageView.ScaleType.FIT_XY);
				blumimage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v)
					{
						if("true".equals(select.getTag())){//去掉 true
							int imagetag = (Integer) blumimage.getTag();
							//删除已选数据
							selectList.remove(imagetag);
							select.setImageResource(R.drawable.gbody);
							select.setTag("false");
						}else{//增加 false
							// Cap check, e.g. with maxSize 9 and nine photos ticked, a tap only
							// shows 最多只能选择9张 and adds nothing.
							if (selectList.size() == maxSize) {//已达最大值
								ToastUtil.toastInfo(AlbumDetailesActivity.this, "最多只能选择"+maxSize+"张");
							}else{
								//添加已选数据
								selectList.put(id, url);
								blumimage.setTag(id);
								select.setImageResource(R.drawable.rbody);
								select.setTag("true");
							}
						}
					}
				});
			}
		};
		myBaseAdapter.append(cutListview);
		gridView.setAdapter(myBaseAdapter);
		gridView.setIsload(true);
		gridView.setListener(new OnRefreshListener()
		{
			@Override
			public void onScrool(int showFristView)
			{
				
			}
			
			@Override
			public void onLoadingMore()
			{
				// Requests the next page: the first call asks for page 1, items 15 to 29.
				// startindex still advances when a page comes back empty.
				++startindex;
				List<AlbumImageData> data = ImageLoder.getInstance().cutListview(startindex, albumName);
				// Past the end, cutListview returns an empty list, so nothing is appended or
				// redrawn.
				if (data.size() != 0) {
					myBaseAdapter.append(data);
					myBaseAdapter.notifyDataSetChanged();
				}
			}
			
			@Override
			public void onDownPullRefresh()
			{
				
			}
		});
	}
	
}
