// Stand-in for MagicShow's FilterTypeHelper (com.zero.magicshow.common.utils), not served by any
// registry: a filter's thumbnail and name for FilterAdapter. The stand-in has no resources of its
// own, so the thumbnail is a platform drawable and the name is a String.
package com.zero.magicshow.common.utils;

import com.zero.magicshow.core.filter.utils.MagicFilterType;

public final class FilterTypeHelper {

    /**
     * Every type gets the same gallery icon and name in this stub, unlike MagicShow, which gives
     * each type its own.
     */
    public static int FilterType2Thumb(MagicFilterType type) {
        return android.R.drawable.ic_menu_gallery;
    }

    public static String FilterType2Name(MagicFilterType type) {
        return "原图";
    }
}
