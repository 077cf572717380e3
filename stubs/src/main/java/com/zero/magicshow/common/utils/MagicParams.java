// Stand-in for MagicShow's MagicParams (com.zero.magicshow.common.utils), not served by any
// registry: the context the app hands the filter library.
package com.zero.magicshow.common.utils;

import android.content.Context;

public final class MagicParams {
    public static Context context;
}
