/*
 * Declares a class with no members, so its instances carry no data.
 */
package com.valmenix.three.biaoqing.entity

class StopAudioEvent
