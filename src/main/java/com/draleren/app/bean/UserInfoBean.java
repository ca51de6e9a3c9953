/*
 * Holds a response as two plain data classes: an outer object with a success flag, a message, a
 * response status and one nested ResultsBean, and that ResultsBean with many account, contact,
 * address, bank, statement and profile fields. Neither class has logic. Each getter returns its
 * field unchanged, and each setter assigns the passed value to its field without checking it.
 * Values arrive through the setters and leave through the getters, and there is no required order
 * of calls. A field that is never set keeps its Java default: null for String and Object, 0 for
 * int and false for boolean.
 */
package com.draleren.app.bean;

/**
 * Outer holder. Results stays null until setResults is called, so code that calls getResults()
 * must handle null before reading any nested field.
 */
public class UserInfoBean {

    /**
     * Message and ResponseStatus are typed as Object, so any value can be stored here. Readers
     * must check or cast the type themselves.
     */
    private Object Message;
    /**
     * Starts as false, so a freshly created instance reads as not OK until setIsOK(true) is
     * called.
     */
    private boolean IsOK;
    private Object ResponseStatus;
    private ResultsBean Results;

    public Object getMessage() {
        return Message;
    }

    /**
     * Boolean getters take the is prefix, which gives the name isIsOK for the field IsOK. Renaming
     * the field or this method changes the name that every caller uses.
     */
    public boolean isIsOK() {
        return IsOK;
    }

    public Object getResponseStatus() {
        return ResponseStatus;
    }

    /**
     * Returns the stored ResultsBean reference itself, not a copy. Any change made through the
     * returned object is seen by this UserInfoBean.
     */
    public ResultsBean getResults() {
        return Results;
    }

    /**
     * Accepts null as well as any other object, and replaces the earlier value.
     */
    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public void setIsOK(boolean IsOK) {
        this.IsOK = IsOK;
    }

    public void setResponseStatus(Object ResponseStatus) {
        this.ResponseStatus = ResponseStatus;
    }

    /**
     * Keeps the caller's reference, so the caller and this object share one ResultsBean from then
     * on.
     */
    public void setResults(ResultsBean Results) {
        this.Results = Results;
    }

    /**
     * Declared static, so it can be created without an outer UserInfoBean and holds no link back
     * to one. It is attached to an outer object only through setResults.
     */
    public static class ResultsBean {
        /**
         * Identifiers and most text values are Strings kept exactly as received, with no format,
         * length or emptiness checks.
         */
        private String MemberID;
        private String TempMemberID;
        private String Trade_ID;
        private String MemberAccount;
        private String TradePassword;
        private String MainPassword;
        private String NickName;
        private String UserName;
        private String AddressLv1;
        private String AddressLv2;
        private String AddressLv3;
        private String AddressLv4;
        private String AddressDetail;
        private String AddressFull;
        /**
         * Sex, HasBoundAttachment, Currency and the other int fields default to 0 when never set.
         * A stored 0 therefore looks the same as a field that was never filled.
         */
        private int Sex;
        private String CertNo;
        private String Tag;
        private int HasBoundAttachment;
        private String Email;
        private String PhoneArea;
        private String Phone;
        private String QQ;
        private String Wechat;
        private String OtherContact;
        private String BindSubBankArea;
        private String BindBank;
        private String BindSubBankName;
        private String BindBankNo;
        private String BindBankUsername;
        /**
         * These three fields, like the other Object-typed fields, accept a value of any type.
         * Their getters return Object, so callers need a cast to use a specific type.
         */
        private Object BindSubBankAreaCity;
        private Object BindSubBankAreaCounty;
        private Object BindSubBankOther;
        /**
         * Date and time values are held as plain Strings. No parsing, validation or time zone
         * handling happens in this class.
         */
        private String RegisteredDateTime;
        private String AccountDateTime;
        private Object MSN;
        private Object Skype;
        private int Currency;
        private String ExtendBinary;
        private Object VaildLots;
        private String DeliveryAddressProvince;
        private String DeliveryAddressCity;
        private String DeliveryAddressCounty;
        private String DeliveryAddressStreet;
        private String DeliveryAddressPostalCode;
        private String DeliveryAddressNational;
        /**
         * These two statement fields are ints, while IfReceviceMonth and IfReceviceDailys below
         * are separate booleans. Setting one kind does not update the other, so the two can
         * disagree.
         */
        private int IsReceiveDailyStatements;
        private int IsReceiveMonthStatements;
        private String PasswordStatements;
        private String PasswordStatementsUpdateTime;
        private int SafeQuestion;
        private int NationalArea;
        private String NationalAreaOther;
        private String PostalCode;
        private String SafeQuestionOther;
        private String SafeQuestionAnswer;
        private String ServiceLanguage;
        private Object ServiceNoticeList;
        /**
         * These booleans and the other booleans default to false until their setters run.
         */
        private boolean IfReceviceMonth;
        private boolean IfReceviceDailys;
        private String Server;
        private boolean NeedTransactionNotice;
        private boolean NeedWithrawlNotice;
        private Object MemberEvaluation;
        private Object MemberLevel;
        private Object ModifyRemark;
        private int ServiceNoticeType;
        private String Birthday;
        private String Name;
        /**
         * Age is an Object rather than a numeric type, so callers must not assume it holds an
         * Integer.
         */
        private Object Age;
        /**
         * CertType, SafeQuestion, NationalArea and ServiceNoticeType are int codes. This class
         * stores them without interpreting or range-checking them.
         */
        private int CertType;
        private Object MemberLevelLastUpdateTime;
        private String Position;
        private Object OtherPosition;
        private Object Profession;
        private Object OtherProfession;

        /**
         * Each getter below returns its field directly, with no copying, default substitution or
         * null handling.
         */
        public String getMemberID() {
            return MemberID;
        }

        public String getTempMemberID() {
            return TempMemberID;
        }

        /**
         * The underscore in Trade_ID carries into getTrade_ID and setTrade_ID, so callers must use
         * those exact names.
         */
        public String getTrade_ID() {
            return Trade_ID;
        }

        public String getMemberAccount() {
            return MemberAccount;
        }

        public String getTradePassword() {
            return TradePassword;
        }

        public String getMainPassword() {
            return MainPassword;
        }

        public String getNickName() {
            return NickName;
        }

        public String getUserName() {
            return UserName;
        }

        public String getAddressLv1() {
            return AddressLv1;
        }

        public String getAddressLv2() {
            return AddressLv2;
        }

        public String getAddressLv3() {
            return AddressLv3;
        }

        public String getAddressLv4() {
            return AddressLv4;
        }

        public String getAddressDetail() {
            return AddressDetail;
        }

        public String getAddressFull() {
            return AddressFull;
        }

        /**
         * Returns 0 if setSex was never called, and also if it was called with 0.
         */
        public int getSex() {
            return Sex;
        }

        public String getCertNo() {
            return CertNo;
        }

        public String getTag() {
            return Tag;
        }

        public int getHasBoundAttachment() {
            return HasBoundAttachment;
        }

        public String getEmail() {
            return Email;
        }

        public String getPhoneArea() {
            return PhoneArea;
        }

        public String getPhone() {
            return Phone;
        }

        public String getQQ() {
            return QQ;
        }

        public String getWechat() {
            return Wechat;
        }

        public String getOtherContact() {
            return OtherContact;
        }

        public String getBindSubBankArea() {
            return BindSubBankArea;
        }

        public String getBindBank() {
            return BindBank;
        }

        public String getBindSubBankName() {
            return BindSubBankName;
        }

        public String getBindBankNo() {
            return BindBankNo;
        }

        public String getBindBankUsername() {
            return BindBankUsername;
        }

        /**
         * Returns whatever object setBindSubBankAreaCity stored, or null. The caller casts it to
         * the type that was actually put there.
         */
        public Object getBindSubBankAreaCity() {
            return BindSubBankAreaCity;
        }

        public Object getBindSubBankAreaCounty() {
            return BindSubBankAreaCounty;
        }

        public Object getBindSubBankOther() {
            return BindSubBankOther;
        }

        public String getRegisteredDateTime() {
            return RegisteredDateTime;
        }

        public String getAccountDateTime() {
            return AccountDateTime;
        }

        public Object getMSN() {
            return MSN;
        }

        public Object getSkype() {
            return Skype;
        }

        public int getCurrency() {
            return Currency;
        }

        public String getExtendBinary() {
            return ExtendBinary;
        }

        /**
         * Returns the object last passed to setVaildLots, or null if that setter never ran.
         */
        public Object getVaildLots() {
            return VaildLots;
        }

        public String getDeliveryAddressProvince() {
            return DeliveryAddressProvince;
        }

        public String getDeliveryAddressCity() {
            return DeliveryAddressCity;
        }

        public String getDeliveryAddressCounty() {
            return DeliveryAddressCounty;
        }

        public String getDeliveryAddressStreet() {
            return DeliveryAddressStreet;
        }

        public String getDeliveryAddressPostalCode() {
            return DeliveryAddressPostalCode;
        }

        public String getDeliveryAddressNational() {
            return DeliveryAddressNational;
        }

        /**
         * Returns the raw int; turning it into a yes or no answer is up to the caller.
         */
        public int getIsReceiveDailyStatements() {
            return IsReceiveDailyStatements;
        }

        public int getIsReceiveMonthStatements() {
            return IsReceiveMonthStatements;
        }

        public String getPasswordStatements() {
            return PasswordStatements;
        }

        public String getPasswordStatementsUpdateTime() {
            return PasswordStatementsUpdateTime;
        }

        public int getSafeQuestion() {
            return SafeQuestion;
        }

        public int getNationalArea() {
            return NationalArea;
        }

        public String getNationalAreaOther() {
            return NationalAreaOther;
        }

        public String getPostalCode() {
            return PostalCode;
        }

        public String getSafeQuestionOther() {
            return SafeQuestionOther;
        }

        public String getSafeQuestionAnswer() {
            return SafeQuestionAnswer;
        }

        public String getServiceLanguage() {
            return ServiceLanguage;
        }

        public Object getServiceNoticeList() {
            return ServiceNoticeList;
        }

        /**
         * Boolean getters use the is prefix instead of get, for example isIfReceviceMonth. Callers
         * have to use these exact names.
         */
        public boolean isIfReceviceMonth() {
            return IfReceviceMonth;
        }

        public boolean isIfReceviceDailys() {
            return IfReceviceDailys;
        }

        public String getServer() {
            return Server;
        }

        public boolean isNeedTransactionNotice() {
            return NeedTransactionNotice;
        }

        public boolean isNeedWithrawlNotice() {
            return NeedWithrawlNotice;
        }

        public Object getMemberEvaluation() {
            return MemberEvaluation;
        }

        /**
         * MemberLevel is an Object, so its shape depends entirely on what was stored.
         */
        public Object getMemberLevel() {
            return MemberLevel;
        }

        public Object getModifyRemark() {
            return ModifyRemark;
        }

        public int getServiceNoticeType() {
            return ServiceNoticeType;
        }

        public String getBirthday() {
            return Birthday;
        }

        public String getName() {
            return Name;
        }

        public Object getAge() {
            return Age;
        }

        public int getCertType() {
            return CertType;
        }

        public Object getMemberLevelLastUpdateTime() {
            return MemberLevelLastUpdateTime;
        }

        public String getPosition() {
            return Position;
        }

        public Object getOtherPosition() {
            return OtherPosition;
        }

        public Object getProfession() {
            return Profession;
        }

        public Object getOtherProfession() {
            return OtherProfession;
        }

        /**
         * Each setter below overwrites its field with the argument and returns nothing. If a
         * setter is called twice, only the second value is kept.
         */
        public void setMemberID(String MemberID) {
            this.MemberID = MemberID;
        }

        public void setTempMemberID(String TempMemberID) {
            this.TempMemberID = TempMemberID;
        }

        public void setTrade_ID(String Trade_ID) {
            this.Trade_ID = Trade_ID;
        }

        public void setMemberAccount(String MemberAccount) {
            this.MemberAccount = MemberAccount;
        }

        public void setTradePassword(String TradePassword) {
            this.TradePassword = TradePassword;
        }

        public void setMainPassword(String MainPassword) {
            this.MainPassword = MainPassword;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public void setAddressLv1(String AddressLv1) {
            this.AddressLv1 = AddressLv1;
        }

        public void setAddressLv2(String AddressLv2) {
            this.AddressLv2 = AddressLv2;
        }

        public void setAddressLv3(String AddressLv3) {
            this.AddressLv3 = AddressLv3;
        }

        public void setAddressLv4(String AddressLv4) {
            this.AddressLv4 = AddressLv4;
        }

        public void setAddressDetail(String AddressDetail) {
            this.AddressDetail = AddressDetail;
        }

        public void setAddressFull(String AddressFull) {
            this.AddressFull = AddressFull;
        }

        /**
         * Any int is accepted, including negative numbers; no range is enforced.
         */
        public void setSex(int Sex) {
            this.Sex = Sex;
        }

        public void setCertNo(String CertNo) {
            this.CertNo = CertNo;
        }

        public void setTag(String Tag) {
            this.Tag = Tag;
        }

        public void setHasBoundAttachment(int HasBoundAttachment) {
            this.HasBoundAttachment = HasBoundAttachment;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public void setPhoneArea(String PhoneArea) {
            this.PhoneArea = PhoneArea;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public void setWechat(String Wechat) {
            this.Wechat = Wechat;
        }

        public void setOtherContact(String OtherContact) {
            this.OtherContact = OtherContact;
        }

        public void setBindSubBankArea(String BindSubBankArea) {
            this.BindSubBankArea = BindSubBankArea;
        }

        public void setBindBank(String BindBank) {
            this.BindBank = BindBank;
        }

        public void setBindSubBankName(String BindSubBankName) {
            this.BindSubBankName = BindSubBankName;
        }

        public void setBindBankNo(String BindBankNo) {
            this.BindBankNo = BindBankNo;
        }

        public void setBindBankUsername(String BindBankUsername) {
            this.BindBankUsername = BindBankUsername;
        }

        /**
         * Accepts any object type, so a later caller of getBindSubBankAreaCity may receive a type
         * it does not expect.
         */
        public void setBindSubBankAreaCity(Object BindSubBankAreaCity) {
            this.BindSubBankAreaCity = BindSubBankAreaCity;
        }

        public void setBindSubBankAreaCounty(Object BindSubBankAreaCounty) {
            this.BindSubBankAreaCounty = BindSubBankAreaCounty;
        }

        public void setBindSubBankOther(Object BindSubBankOther) {
            this.BindSubBankOther = BindSubBankOther;
        }

        public void setRegisteredDateTime(String RegisteredDateTime) {
            this.RegisteredDateTime = RegisteredDateTime;
        }

        public void setAccountDateTime(String AccountDateTime) {
            this.AccountDateTime = AccountDateTime;
        }

        /**
         * Like the other Object setters, this stores the given reference without copying it. Later
         * changes to that object are visible through getMSN.
         */
        public void setMSN(Object MSN) {
            this.MSN = MSN;
        }

        public void setSkype(Object Skype) {
            this.Skype = Skype;
        }

        public void setCurrency(int Currency) {
            this.Currency = Currency;
        }

        public void setExtendBinary(String ExtendBinary) {
            this.ExtendBinary = ExtendBinary;
        }

        public void setVaildLots(Object VaildLots) {
            this.VaildLots = VaildLots;
        }

        public void setDeliveryAddressProvince(String DeliveryAddressProvince) {
            this.DeliveryAddressProvince = DeliveryAddressProvince;
        }

        public void setDeliveryAddressCity(String DeliveryAddressCity) {
            this.DeliveryAddressCity = DeliveryAddressCity;
        }

        public void setDeliveryAddressCounty(String DeliveryAddressCounty) {
            this.DeliveryAddressCounty = DeliveryAddressCounty;
        }

        public void setDeliveryAddressStreet(String DeliveryAddressStreet) {
            this.DeliveryAddressStreet = DeliveryAddressStreet;
        }

        public void setDeliveryAddressPostalCode(String DeliveryAddressPostalCode) {
            this.DeliveryAddressPostalCode = DeliveryAddressPostalCode;
        }

        public void setDeliveryAddressNational(String DeliveryAddressNational) {
            this.DeliveryAddressNational = DeliveryAddressNational;
        }

        /**
         * Sets only this int field. IfReceviceDailys is stored separately and stays unchanged.
         */
        public void setIsReceiveDailyStatements(int IsReceiveDailyStatements) {
            this.IsReceiveDailyStatements = IsReceiveDailyStatements;
        }

        public void setIsReceiveMonthStatements(int IsReceiveMonthStatements) {
            this.IsReceiveMonthStatements = IsReceiveMonthStatements;
        }

        public void setPasswordStatements(String PasswordStatements) {
            this.PasswordStatements = PasswordStatements;
        }

        public void setPasswordStatementsUpdateTime(String PasswordStatementsUpdateTime) {
            this.PasswordStatementsUpdateTime = PasswordStatementsUpdateTime;
        }

        public void setSafeQuestion(int SafeQuestion) {
            this.SafeQuestion = SafeQuestion;
        }

        public void setNationalArea(int NationalArea) {
            this.NationalArea = NationalArea;
        }

        public void setNationalAreaOther(String NationalAreaOther) {
            this.NationalAreaOther = NationalAreaOther;
        }

        public void setPostalCode(String PostalCode) {
            this.PostalCode = PostalCode;
        }

        public void setSafeQuestionOther(String SafeQuestionOther) {
            this.SafeQuestionOther = SafeQuestionOther;
        }

        public void setSafeQuestionAnswer(String SafeQuestionAnswer) {
            this.SafeQuestionAnswer = SafeQuestionAnswer;
        }

        public void setServiceLanguage(String ServiceLanguage) {
            this.ServiceLanguage = ServiceLanguage;
        }

        public void setServiceNoticeList(Object ServiceNoticeList) {
            this.ServiceNoticeList = ServiceNoticeList;
        }

        /**
         * Sets only this boolean. IsReceiveMonthStatements keeps its own value.
         */
        public void setIfReceviceMonth(boolean IfReceviceMonth) {
            this.IfReceviceMonth = IfReceviceMonth;
        }

        public void setIfReceviceDailys(boolean IfReceviceDailys) {
            this.IfReceviceDailys = IfReceviceDailys;
        }

        public void setServer(String Server) {
            this.Server = Server;
        }

        public void setNeedTransactionNotice(boolean NeedTransactionNotice) {
            this.NeedTransactionNotice = NeedTransactionNotice;
        }

        public void setNeedWithrawlNotice(boolean NeedWithrawlNotice) {
            this.NeedWithrawlNotice = NeedWithrawlNotice;
        }

        public void setMemberEvaluation(Object MemberEvaluation) {
            this.MemberEvaluation = MemberEvaluation;
        }

        public void setMemberLevel(Object MemberLevel) {
            this.MemberLevel = MemberLevel;
        }

        public void setModifyRemark(Object ModifyRemark) {
            this.ModifyRemark = ModifyRemark;
        }

        public void setServiceNoticeType(int ServiceNoticeType) {
            this.ServiceNoticeType = ServiceNoticeType;
        }

        public void setBirthday(String Birthday) {
            this.Birthday = Birthday;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setAge(Object Age) {
            this.Age = Age;
        }

        /**
         * Stores the code as given. For example, setCertType(5) followed by getCertType() returns
         * 5, with no lookup or validation.
         */
        public void setCertType(int CertType) {
            this.CertType = CertType;
        }

        public void setMemberLevelLastUpdateTime(Object MemberLevelLastUpdateTime) {
            this.MemberLevelLastUpdateTime = MemberLevelLastUpdateTime;
        }

        public void setPosition(String Position) {
            this.Position = Position;
        }

        public void setOtherPosition(Object OtherPosition) {
            this.OtherPosition = OtherPosition;
        }

        public void setProfession(Object Profession) {
            this.Profession = Profession;
        }

        /**
         * No method checks that every field has been set. An object with only some setters called
         * is still usable, and the rest of its fields keep their defaults.
         */
        public void setOtherProfession(Object OtherProfession) {
            this.OtherProfession = OtherProfession;
        }
    }
}
