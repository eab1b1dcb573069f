/*
 * Holds one process-wide static counter, starting at zero, shared through the class.
 */
package com.welveza.canadalottery.Utils;

public class GlobalVariable {
    public static int count = 0;
}
