/*
 * Holds a mutable VoiceEntity list that starts empty; its accessors only read and write the
 * backing field.
 */
package com.valmenix.three.biaoqing.entity

class DataVoice {
    var list: MutableList<VoiceEntity> = ArrayList<VoiceEntity>()
        get() {
            return field
        }
        set(value) {
            field = value
        }
}
