/*
 * Empty marker event, and AdActivity and AdFragment run their ad-close callback when it arrives.
 */
package com.valmenix.three.biaoqing.ad;

public class ADCloseEvent {

}
