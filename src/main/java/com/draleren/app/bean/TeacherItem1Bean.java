/*
 * Five public String fields with no accessors or checks, each null until assigned; toString labels
 * its output TeacherItemBean rather than its own class name.
 */
package com.draleren.app.bean;

import java.io.Serializable;

public class TeacherItem1Bean implements Serializable {
	public String Name;
	public String ID;
	public String Content;
	public String ImageUrl;
	public String Title;
	@Override
	public String toString() {
		return "TeacherItemBean [Name=" + Name + ", ID=" + ID + ", Content="
				+ Content + ", ImageUrl=" + ImageUrl + ", Title=" + Title + "]";
	}
	
	
	
	
}
