package com.draleren.app.bean;

/**
 * A product category: an element of its data bean's list; nothing reads its fields yet.
 */
public class ProductTypeBean {
}
