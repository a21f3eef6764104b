/*
 * Callback through which loaded data reaches its receiver, together with its kind and a success
 * flag.
 */
package com.alsavo.app.mc.common;

public interface OnDataLoaded {
	enum SeekhelpDataType {
		DATA_SECTION
	}

	void onDataLoaded(SeekhelpDataType type, Object data, SeekhelpDataStatus status);
}
