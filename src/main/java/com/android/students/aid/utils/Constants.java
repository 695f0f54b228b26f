/*
 * Holds the shared string value MAP_DZ in one public static field.
 */
package com.android.students.aid.utils;

public class Constants {

    public static String MAP_DZ = "1039";
}
