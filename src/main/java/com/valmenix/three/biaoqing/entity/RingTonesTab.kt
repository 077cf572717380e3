/*
 * Pairs a required title with a tag that defaults to an empty string.
 */
package com.valmenix.three.biaoqing.entity

/**
 * 铃声 tab 实体类
 */
class RingTonesTab (title:String,tag:String = ""){
    var title:String = title
    var tag:String = tag
}
