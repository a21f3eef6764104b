/*
 * Post record filled from JSON; the two timestamps serve as the keys for newest-first sorting.
 */
package com.alsavo.commons.bean;

public class SeekhelpDetailBean {
	public String id;
	public String title;
	public String sectionName;
	public long replyTime;
	public long createTime;
}
