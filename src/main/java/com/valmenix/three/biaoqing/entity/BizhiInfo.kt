/*
 * Holds one mutable url string, which is empty unless the constructor receives one.
 */
package com.valmenix.three.biaoqing.entity

class BizhiInfo (url:String = ""){
    var url: String = url
}
