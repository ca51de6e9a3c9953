/*
 * Wraps a list of course items with a result code and tips text.
 */
package com.draleren.app.bean;

import java.util.ArrayList;

public class CourseBean {
	public ArrayList<CourseItemBean> data;
	public String resultCode;
	public String tips;

	@Override
	public String toString() {
		return "CourseBean [data=" + data + ", resultCode=" + resultCode + ", tips=" + tips + "]";
	}
}
