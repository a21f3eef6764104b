/*
 * Result of a data load, either success or failure.
 */
package com.alsavo.app.mc.common;

public enum SeekhelpDataStatus {
	SUCCESS, FAIL
}
