/*
 * Empty helper class with no fields or methods.
 */
package com.zalterel.base.utils;

public class TimerHelper {
}
