package com.draleren.app;

import com.draleren.app.bean.InitDataResultBean;
import com.draleren.app.bean.LoginResultBean;

/**
 * The state the native screens share: the session the init request answered, the signed-in
 * user, the server addresses (config) and the screens' positions.
 */
public class AppConfig {
	/** The init answer: session id, RSA keys, latest app version; empty until it arrives. */
	public static InitDataResultBean session = new InitDataResultBean();
	public static LoginResultBean currentUser;
	public static Config config;

	public static int language;
	/** The key request payloads are encrypted with. */
	public static String key;
	public static boolean networkAvailable = true;
	public static boolean downloadEnabled = true;
	/** The quote refresh period in milliseconds. */
	public static int refreshFrequency;

	public static int accountType;
	public static int productType;
	public static int tabIndex;
	public static int subTabIndex;
	public static int currentPosition;
	public static int currentSubPosition;

	/** The server addresses and CMS node ids. */
	public static class Config {
		private ChatRoom chatRoom;
		private ChatRoom chatRoomVIP;
		private CommonUrl commonUrl;
		private NodeIdList nodeIdList;

		public ChatRoom getChatRoom() {
			return chatRoom;
		}

		public ChatRoom getChatRoomVIP() {
			return chatRoomVIP;
		}

		public CommonUrl getCommonUrl() {
			return commonUrl;
		}

		public NodeIdList getNodeIdList() {
			return nodeIdList;
		}
	}

	public static class ChatRoom {
		private String userInfo;

		public String getUserInfo() {
			return userInfo;
		}
	}

	public static class CommonUrl {
		private String cmsApi;
		private String customer;

		public String getCmsApi() {
			return cmsApi;
		}

		public String getCustomer() {
			return customer;
		}
	}

	public static class NodeIdList {
		private String teacherinfo;
		private String homeNews;

		public String getTeacherinfo() {
			return teacherinfo;
		}

		public String getHomeNews() {
			return homeNews;
		}
	}
}
