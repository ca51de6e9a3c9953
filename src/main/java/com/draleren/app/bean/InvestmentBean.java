package com.draleren.app.bean;

/**
 * An advisory item: an element of its data bean's list; nothing reads its fields yet.
 */
public class InvestmentBean {
}
