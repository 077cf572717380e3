/*
 * Reuses the whole ShareFragment page and supplies only its own three avatar drawables through
 * getAvatars.
 */
package com.valmenix.three.biaoqing.fragment;

import com.valmenix.three.biaoqing.R;

import java.util.Arrays;
import java.util.List;

/**
 * 最热 page of the avatars.
 */
public class ShareFragment2 extends ShareFragment {
    @Override
    protected List<Integer> getAvatars() {
        return Arrays.asList(R.drawable.avatar4, R.drawable.avatar5, R.drawable.avatar6);
    }
}
