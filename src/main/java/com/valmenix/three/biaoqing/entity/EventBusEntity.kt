/*
 * Carries a result code and a file path, which default to 0 and an empty string.
 */
package com.valmenix.three.biaoqing.entity

class EventBusEntity (resultCode:Int = 0, filePath:String=""){
    var resultCode:Int = resultCode
    var filePath:String = filePath
}
