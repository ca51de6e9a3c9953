/*
 * Wraps a list of TeacherItem1Bean entries with a result code and tips text; toString prints all
 * three in one bracketed line.
 */
package com.draleren.app.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TeacherBean implements Serializable{
	public ArrayList<TeacherItem1Bean> data;
	public String resultCode;
	public String tips;
	@Override
	public String toString() {
		return "TeacherBean [data=" + data + ", resultCode=" + resultCode
				+ ", tips=" + tips + "]";
	}
	
	
}
