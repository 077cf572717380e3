/*
 * Plain holder of five mutable string fields and one mutable flag; any constructor argument left
 * out becomes an empty string or false.
 */
package com.valmenix.three.biaoqing.entity

/**
 * 铃声实体类
 */
class RingEntity (title:String = "",audiourl:String = "",singer:String = "",imgurl:String = "",duration:String = "",isSetVisiable:Boolean = false){
    var title:String = title
    var audiourl:String = audiourl
    var singer:String = singer
    var imgurl:String = imgurl
    var duration:String = duration
    var isSetVisiable:Boolean = isSetVisiable
}
