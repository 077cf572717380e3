/*
 * Shows a three-column grid of avatar drawables and opens PciDownActivity for the tapped one.
 * Subclasses change only getAvatars, so the layout, grid and click handling are shared by all
 * three pages.
 */
package com.valmenix.three.biaoqing.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmenix.three.biaoqing.R;
import com.valmenix.three.biaoqing.activity.PciDownActivity;
import com.valmenix.three.biaoqing.adapter.UiAdapter;
import com.valmenix.three.biaoqing.base.BaseFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 推荐 page of the avatars; ShareFragment2 and ShareFragment3 show other pictures the same way.
 */
public class ShareFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    /**
     * Hook for subclasses. The list is fixed-size, as Arrays.asList returns, and is read once per
     * view creation.
     */
    protected List<Integer> getAvatars() {
        return Arrays.asList(R.drawable.avatar1, R.drawable.avatar2, R.drawable.avatar3);
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        UiAdapter adapter = new UiAdapter(getAvatars());
        // PciDownActivity takes the drawable id as "path".
        adapter.setOnItemClickListener((a, v, position) -> {
            Intent intent = new Intent(mContext, PciDownActivity.class);
            // getItem returns the boxed Integer; the cast unboxes it so the extra is stored as an
            // int.
            intent.putExtra("path", (int) adapter.getItem(position));
            startActivity(intent);
        });
        RecyclerView recyclerView = view.findViewById(R.id.rv_share_avatar);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
    }
}
