/*
 * Case-insensitive equality that treats two nulls as equal and null against a non-null as unequal.
 */
package com.alsavo.utils;

public class DDStringUtils {

	public static boolean compareIgnore(String a, String b) {
		return a == null ? b == null : a.equalsIgnoreCase(b);
	}
}
