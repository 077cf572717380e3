/*
 * Empty marker event, and AdActivity and AdFragment clear their dialog-shown flag when it arrives.
 */
package com.valmenix.three.biaoqing.ad;

public class ADDialogCloseEvent {
}
