/*
 * Holds an optional DataVoice that stays null until set, so callers must null-check it before
 * reading its list.
 */
package com.valmenix.three.biaoqing.entity

class SingleVoice {
    var data: DataVoice? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }
}
