package com.valmenix.three.biaoqing;

/**
 * Empty marker class for data binding.
 */
public class DataBindingTriggerClass {

}
