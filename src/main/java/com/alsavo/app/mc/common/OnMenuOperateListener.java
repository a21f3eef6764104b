/*
 * Marker interface with no methods; implementers only declare that they take menu events.
 */
package com.alsavo.app.mc.common;

public interface OnMenuOperateListener {
}
