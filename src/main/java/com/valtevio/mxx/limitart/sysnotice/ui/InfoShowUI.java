/*
 * Screen that shows one system notice. init reads the title and content strings from the launching
 * Intent's extras. It puts the content in the body text view and the title in the centre of the
 * top bar built by TopLinUtil.
 */
package com.valtevio.mxx.limitart.sysnotice.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.myview.define.MyTextView;

/**
 * 系统信息显示界面
 *
 *
 */
public class InfoShowUI extends BaseUIManager {
	@Bind(R.id.all_top_linearLayout)
	LinearLayout all_top_linearLayout;
	@Bind(R.id.all_TextView)
	MyTextView all_TextView;
	private String title;
	private String content;

	public InfoShowUI() {
	}

	@Override
	public void init() {
		initView();
	}

	private void initView() {
		TopLinUtil topLinUtil = new TopLinUtil(getActivity(),
				all_top_linearLayout);
		MyTextView m_centerTextView = topLinUtil.getCenterTextView();
		Intent k = getActivity().getIntent();
		Bundle bundle = k.getExtras();
		title = bundle.getString("title");
		// Bundle.getString returns null for a missing key, so an absent title or content gives
		// that view null text.
		content = bundle.getString("content");
		all_TextView.setText(content);
		m_centerTextView.setText(title);
	}

	@Override
	protected void deInit() {

	}

}
