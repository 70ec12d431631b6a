/*
 * Defines binding-variable id constants; _all, with value 0, is the only one.
 */
package com.zennelia.runtracker;

public class BR {
    public static final int _all = 0;
}
