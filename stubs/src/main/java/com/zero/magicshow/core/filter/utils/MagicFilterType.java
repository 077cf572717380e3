// Stand-in for MagicShow's MagicFilterType (com.zero.magicshow.core.filter.utils), not served by
// any registry: the filter kinds; the app names none, so only the plain picture is listed.
package com.zero.magicshow.core.filter.utils;

public enum MagicFilterType {
    NONE
}
