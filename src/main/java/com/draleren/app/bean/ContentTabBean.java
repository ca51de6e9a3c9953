package com.draleren.app.bean;

import java.io.Serializable;

/**
 * A content section tab: an element of ContentTabDataBean's list, serialized with it; nothing
 * reads its fields yet.
 */
public class ContentTabBean implements Serializable {
	private static final long serialVersionUID = 1L;
}
