/*
 * Single-method callback that hands a clicked Int position to its implementer.
 */
package com.valmenix.three.biaoqing.entity

interface DownRingListener {
    fun click(position: Int)
}
