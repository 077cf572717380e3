/*
 * Same page as ShareFragment, differing only in the three drawables returned by getAvatars.
 */
package com.valmenix.three.biaoqing.fragment;

import com.valmenix.three.biaoqing.R;

import java.util.Arrays;
import java.util.List;

/**
 * 最新 page of the avatars.
 */
public class ShareFragment3 extends ShareFragment {
    @Override
    protected List<Integer> getAvatars() {
        return Arrays.asList(R.drawable.avatar7, R.drawable.avatar8, R.drawable.avatar9);
    }
}
