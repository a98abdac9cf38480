/*
 * Fragment that inflates the top bar layout and gives out its left, center and right containers
 * through getters so a host can fill them. ButterKnife fills the fields in onCreateView and clears
 * them in onDestroyView. The getters therefore return null before the view exists and after it is
 * destroyed.
 */
package com.valtevio.mxx.view.fragment.sharefrafment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtevio.mxx.R;

public class TitleBarFragment extends Fragment {
    @Bind(R.id.topbar_center)
    LinearLayout topbar_center;
    @Bind(R.id.topbar_rgiht)
    LinearLayout topbar_rgiht;
    @Bind(R.id.topbar_left)
    LinearLayout topbar_left;

    public LinearLayout getTopbar_center() {
        return topbar_center;
    }

    public LinearLayout getTopbar_left() {
        return topbar_left;
    }

    public LinearLayout getTopbar_rgiht() {
        return topbar_rgiht;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layout_top_bar, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
