package com.draleren.app.bean;

/**
 * A notice: an element of its data bean's list; nothing reads its fields yet.
 */
public class NoticeBean {
}
