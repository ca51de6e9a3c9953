/*
 * Unlike TeacherBean, this holder of an ItemBean list, tips and result code does not implement
 * Serializable.
 */
package com.draleren.app.bean;

import java.util.ArrayList;

public class TeacherItemBean {
	public ArrayList<ItemBean> data;
	public String tips;
	public String resultCode;
	@Override
	public String toString() {
		return "TeacherItemBean [data=" + data + ", tips=" + tips
				+ ", resultCode=" + resultCode + "]";
	}
	
}
