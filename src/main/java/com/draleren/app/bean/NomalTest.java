/*
 * Plain holder of an image address, an address to open and an option string, with public fields
 * and a toString that prints all three.
 */
package com.draleren.app.bean;

public class NomalTest {
	/**图片地址*/
	public String imgUrl;
	/**打开的Url*/
	public String  openUrl;
	/**选项*/
	public String option;
	@Override
	public String toString() {
		return "Nomal [imgUrl=" + imgUrl + ", openUrl=" + openUrl
				+ ", option=" + option + "]";
	}
	
}
