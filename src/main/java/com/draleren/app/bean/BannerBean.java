/*
 * Holds a public list of NomalTest entries, and toString prints that list.
 */
package com.draleren.app.bean;

import java.util.ArrayList;

public class  BannerBean {

	public ArrayList<NomalTest> nomal;


	@Override
	public String toString() {
		return "BannerBean [nomal=" + nomal + "]";
	}
}
