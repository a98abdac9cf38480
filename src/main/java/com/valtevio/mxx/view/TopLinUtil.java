/*
 * Wraps an activity's inflated top-bar LinearLayout. The constructor stores the layout and the
 * activity, caches the escape ImageView, and makes the bar's left area finish the activity when
 * tapped. The other getters run a fresh findViewById on every call and cast the result to the
 * expected widget type.
 */
package com.valtevio.mxx.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.define.MyTextView;

public class TopLinUtil {

	private LinearLayout layout;
	private ImageView esc_activity;
	private Activity activity;

	public TopLinUtil(Activity activity, LinearLayout layout) {
		this.layout = layout;
		this.activity = activity;
		initView();
	}

	private void initView() {
		esc_activity = (ImageView) layout.findViewById(R.id.esc_activity);
		// The layout must contain R.id.left, otherwise the setOnClickListener call below throws
		// during construction.
		LinearLayout left = (LinearLayout) layout.findViewById(R.id.left);
		left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
	}

	public ImageView getEsc() {
		return esc_activity;
	}

	/**
	 * Each of these lookups returns null when the bar has no view with that id, and a cast of null
	 * passes without error.
	 */
	public MyTextView getCenterTextView() {
		MyTextView top_center = (MyTextView) layout.findViewById(R.id.top_center);
		return top_center;
	}

	public LinearLayout getRightLinearLayout() {
		LinearLayout top_center = (LinearLayout) layout.findViewById(R.id.top_right_lin);
		return top_center;
	}

	public MyTextView getRightTextView() {
		MyTextView top_center = (MyTextView) layout.findViewById(R.id.right);
		return top_center;
	}

	public LinearLayout getCenterLinearLayout() {
		LinearLayout top_center_linear = (LinearLayout) layout.findViewById(R.id.top_center_linear);
		return top_center_linear;
	}
}
