/*
 * Section record; posts are tied to a section by name, and an empty id marks the all-posts
 * section.
 */
package com.alsavo.commons.bean;

public class SeekhelpSectionBean {
	public String id;
	public String name;
}
