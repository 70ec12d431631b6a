/*
 * Declares an empty public class with no fields or methods.
 */
package com.zennelia.runtracker;

public class DataBindingTriggerClass {

}
