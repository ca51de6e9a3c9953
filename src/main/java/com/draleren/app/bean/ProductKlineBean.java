/*
 * Wraps a result code, tips text and a list of ProductKlinedata points, and prints the list first
 * in toString.
 */
package com.draleren.app.bean;

import java.util.List;

public class ProductKlineBean {
	public String resultCode;
	public String tips;
	public List<ProductKlinedata> data;

	@Override
	public String toString() {
		return "ProductKlineBean [data=" + data + ", resultCode=" + resultCode
				+ ", tips=" + tips + "]";
	}

}
