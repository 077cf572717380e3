/*
 * Holds three mutable strings, title, typeimg and hurl, each starting empty; the explicit getters
 * and setters only read and write the backing field.
 */
package com.valmenix.three.biaoqing.entity

class VoiceEntity {
    var title: String = ""
        get() {
            return field
        }
        set(value) {
            field = value
        }

    var typeimg: String = ""
        get() {
            return field
        }
        set(value) {
            field = value
        }

    var hurl: String = ""
        get() {
            return field
        }
        set(value) {
            field = value
        }

}
