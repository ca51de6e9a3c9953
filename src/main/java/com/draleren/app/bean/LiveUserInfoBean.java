/*
 * Holds a reply that pairs an isOK flag, untyped message and responseStatus values, and one nested
 * user record with account, contact, card and profile fields. Every member is a private field with
 * a plain getter and setter, so the object is filled by calling setters or by reflection, and it
 * has no validation or derived state. The two toString methods chain: the outer one embeds
 * results, which prints the nested record's own field list.
 */
package com.draleren.app.bean;

public class LiveUserInfoBean {

	/**
	 * Defaults to false, so a reply whose isOK was never set reads as not OK through isIsOK.
	 */
	private boolean isOK;
	/**
	 * Typed as Object, so the stored value comes back uncast, like responseStatus below. Callers
	 * must check its runtime type before using it as text or as a number.
	 */
	private Object message;
	private Object responseStatus;

	/**
	 * Stays null until setResults is called, so callers must null-check before reading any user
	 * field through getResults.
	 */
	private ResultsBean results;

	@Override
	public String toString() {
		// String concatenation calls results.toString(), so the nested record's whole field list
		// appears inside these brackets. A null results prints as null without throwing.
		return "LiveUserInfoBean [isOK=" + isOK + ", message=" + message + ", responseStatus=" + responseStatus
				+ ", results=" + results + "]";
	}

	public boolean isIsOK() {
		return isOK;
	}

	public void setIsOK(boolean isOK) {
		this.isOK = isOK;
	}

	public Object getMessage() {
		return message;
	}

	public void setMessage(Object message) {
		this.message = message;
	}

	public Object getResponseStatus() {
		return responseStatus;
	}

	public void setResponseStatus(Object responseStatus) {
		this.responseStatus = responseStatus;
	}

	/**
	 * Returns the stored reference, not a copy, so changes made through it show up in this object
	 * and in its toString.
	 */
	public ResultsBean getResults() {
		return results;
	}

	public void setResults(ResultsBean results) {
		this.results = results;
	}

	/**
	 * One user record. The "$" is part of this top-level class name, so code refers to it as
	 * ResultsBean, not as a nested class.
	 */
	public static class ResultsBean {
		/**
		 * ResultsBean is static, so it holds no link to an enclosing LiveUserInfoBean and can be
		 * built on its own. The level, sexy, state and type ints default to 0 when never set, and
		 * that cannot be told apart from a real 0.
		 */
		private int level;
		/**
		 * id, name, password and salt are Strings stored exactly as given; no method here trims,
		 * encodes or checks them.
		 */
		private String id;
		private String name;
		private String password;
		private String salt;
		/**
		 * The Object-typed fields from here through modifyFields keep whatever value they are
		 * given. Readers must test with instanceof before casting.
		 */
		private Object realName;
		private Object areaCode;
		private Object mobile;
		private Object email;
		/**
		 * lastLoginDate and the createdOn and updatedOn stamps are Strings, so nothing here parses
		 * them; ordering or comparing them needs parsing by the caller.
		 */
		private String lastLoginDate;
		private Object ip;
		private Object ipRegion;
		private Object birthday;
		/**
		 * Plain ints with no range check; this class does not fix what each number means.
		 */
		private int sexy;
		private int state;
		private int type;
		private Object isMobileValid;
		private Object isEmailValid;
		private String createdOn;
		private String createdBy;
		private String updatedBy;
		private String updatedOn;
		private Object otherContact;
		private Object cardType;
		private Object cardTypeValue;
		private Object cardNO;
		private Object cardFileState;
		private Object bankFileState;
		private Object qq;
		private Object weiXin;
		private Object knownUs;
		private Object knownUsValue;
		private Object proxyNumber;
		private Object cardExpiryDate;
		private Object isCardEffective;
		private Object area;
		private Object areaValue;
		private Object title;
		private Object firstName;
		private Object lastName;
		private String headUrl;
		private String nickName;
		private Object modifyFields;
		/**
		 * 是否被屏蔽(默认是false)
		 */
		private boolean isShield;

		/**
		 * Under JavaBeans naming, isShield() and setShield describe a property called shield, not
		 * isShield. A tool that goes by accessors and one that goes by fields would see different
		 * names for the same flag.
		 */
		public boolean isShield() {
			return isShield;
		}

		public void setShield(boolean isShield) {
			this.isShield = isShield;
		}

		/**
		 * The accessors sit above the userType field, which Java allows because member order does
		 * not affect access. userType defaults to 0 like the other ints.
		 */
		public int getUserType() {
			return userType;
		}

		public void setUserType(int userType) {
			this.userType = userType;
		}

		private int userType;

		public int getLevel() {
			return level;
		}

		public void setLevel(int level) {
			this.level = level;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getPassword() {
			return password;
		}

		public void setPassword(String password) {
			this.password = password;
		}

		public String getSalt() {
			return salt;
		}

		public void setSalt(String salt) {
			this.salt = salt;
		}

		public Object getRealName() {
			return realName;
		}

		public void setRealName(Object realName) {
			this.realName = realName;
		}

		public Object getAreaCode() {
			return areaCode;
		}

		public void setAreaCode(Object areaCode) {
			this.areaCode = areaCode;
		}

		public Object getMobile() {
			return mobile;
		}

		public void setMobile(Object mobile) {
			this.mobile = mobile;
		}

		public Object getEmail() {
			return email;
		}

		public void setEmail(Object email) {
			this.email = email;
		}

		public String getLastLoginDate() {
			return lastLoginDate;
		}

		public void setLastLoginDate(String lastLoginDate) {
			this.lastLoginDate = lastLoginDate;
		}

		public Object getIp() {
			return ip;
		}

		public void setIp(Object ip) {
			this.ip = ip;
		}

		public Object getIpRegion() {
			return ipRegion;
		}

		public void setIpRegion(Object ipRegion) {
			this.ipRegion = ipRegion;
		}

		public Object getBirthday() {
			return birthday;
		}

		public void setBirthday(Object birthday) {
			this.birthday = birthday;
		}

		public int getSexy() {
			return sexy;
		}

		public void setSexy(int sexy) {
			this.sexy = sexy;
		}

		public int getState() {
			return state;
		}

		public void setState(int state) {
			this.state = state;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public Object getIsMobileValid() {
			return isMobileValid;
		}

		public void setIsMobileValid(Object isMobileValid) {
			this.isMobileValid = isMobileValid;
		}

		public Object getIsEmailValid() {
			return isEmailValid;
		}

		public void setIsEmailValid(Object isEmailValid) {
			this.isEmailValid = isEmailValid;
		}

		public String getCreatedOn() {
			return createdOn;
		}

		public void setCreatedOn(String createdOn) {
			this.createdOn = createdOn;
		}

		public String getCreatedBy() {
			return createdBy;
		}

		public void setCreatedBy(String createdBy) {
			this.createdBy = createdBy;
		}

		public String getUpdatedBy() {
			return updatedBy;
		}

		public void setUpdatedBy(String updatedBy) {
			this.updatedBy = updatedBy;
		}

		public String getUpdatedOn() {
			return updatedOn;
		}

		public void setUpdatedOn(String updatedOn) {
			this.updatedOn = updatedOn;
		}

		public Object getOtherContact() {
			return otherContact;
		}

		public void setOtherContact(Object otherContact) {
			this.otherContact = otherContact;
		}

		public Object getCardType() {
			return cardType;
		}

		public void setCardType(Object cardType) {
			this.cardType = cardType;
		}

		public Object getCardTypeValue() {
			return cardTypeValue;
		}

		public void setCardTypeValue(Object cardTypeValue) {
			this.cardTypeValue = cardTypeValue;
		}

		public Object getCardNO() {
			return cardNO;
		}

		public void setCardNO(Object cardNO) {
			this.cardNO = cardNO;
		}

		public Object getCardFileState() {
			return cardFileState;
		}

		public void setCardFileState(Object cardFileState) {
			this.cardFileState = cardFileState;
		}

		public Object getBankFileState() {
			return bankFileState;
		}

		public void setBankFileState(Object bankFileState) {
			this.bankFileState = bankFileState;
		}

		public Object getQq() {
			return qq;
		}

		public void setQq(Object qq) {
			this.qq = qq;
		}

		public Object getWeiXin() {
			return weiXin;
		}

		public void setWeiXin(Object weiXin) {
			this.weiXin = weiXin;
		}

		public Object getKnownUs() {
			return knownUs;
		}

		public void setKnownUs(Object knownUs) {
			this.knownUs = knownUs;
		}

		public Object getKnownUsValue() {
			return knownUsValue;
		}

		public void setKnownUsValue(Object knownUsValue) {
			this.knownUsValue = knownUsValue;
		}

		public Object getProxyNumber() {
			return proxyNumber;
		}

		public void setProxyNumber(Object proxyNumber) {
			this.proxyNumber = proxyNumber;
		}

		public Object getCardExpiryDate() {
			return cardExpiryDate;
		}

		public void setCardExpiryDate(Object cardExpiryDate) {
			this.cardExpiryDate = cardExpiryDate;
		}

		public Object getIsCardEffective() {
			return isCardEffective;
		}

		public void setIsCardEffective(Object isCardEffective) {
			this.isCardEffective = isCardEffective;
		}

		public Object getArea() {
			return area;
		}

		public void setArea(Object area) {
			this.area = area;
		}

		public Object getAreaValue() {
			return areaValue;
		}

		public void setAreaValue(Object areaValue) {
			this.areaValue = areaValue;
		}

		public Object getTitle() {
			return title;
		}

		public void setTitle(Object title) {
			this.title = title;
		}

		public Object getFirstName() {
			return firstName;
		}

		public void setFirstName(Object firstName) {
			this.firstName = firstName;
		}

		public Object getLastName() {
			return lastName;
		}

		public void setLastName(Object lastName) {
			this.lastName = lastName;
		}

		public String getHeadUrl() {
			return headUrl;
		}

		public void setHeadUrl(String headUrl) {
			this.headUrl = headUrl;
		}

		public String getNickName() {
			return nickName;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}

		public Object getModifyFields() {
			return modifyFields;
		}

		public void setModifyFields(Object modifyFields) {
			this.modifyFields = modifyFields;
		}

		@Override
		public String toString() {
			// Lists the fields from level through modifyFields in declaration order. isShield and
			// userType are not part of the output, so two records that differ only in those fields
			// print the same.
			return "ResultsBean [level=" + level + ", id=" + id + ", name=" + name + ", password=" + password
					+ ", salt=" + salt + ", realName=" + realName + ", areaCode=" + areaCode + ", mobile=" + mobile
					+ ", email=" + email + ", lastLoginDate=" + lastLoginDate + ", ip=" + ip + ", ipRegion="
					+ ipRegion + ", birthday=" + birthday + ", sexy=" + sexy + ", state=" + state + ", type=" + type
					+ ", isMobileValid=" + isMobileValid + ", isEmailValid=" + isEmailValid + ", createdOn="
					+ createdOn + ", createdBy=" + createdBy + ", updatedBy=" + updatedBy + ", updatedOn=" + updatedOn
					+ ", otherContact=" + otherContact + ", cardType=" + cardType + ", cardTypeValue=" + cardTypeValue
					+ ", cardNO=" + cardNO + ", cardFileState=" + cardFileState + ", bankFileState=" + bankFileState
					+ ", qq=" + qq + ", weiXin=" + weiXin + ", knownUs=" + knownUs + ", knownUsValue=" + knownUsValue
					+ ", proxyNumber=" + proxyNumber + ", cardExpiryDate=" + cardExpiryDate + ", isCardEffective="
					+ isCardEffective + ", area=" + area + ", areaValue=" + areaValue + ", title=" + title
					+ ", firstName=" + firstName + ", lastName=" + lastName + ", headUrl=" + headUrl + ", nickName="
					+ nickName + ", modifyFields=" + modifyFields + "]";
		}

	}
}
