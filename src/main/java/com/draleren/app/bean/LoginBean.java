package com.draleren.app.bean;

/**
 * 登录的实体类
 *
 */
public class LoginBean {

    /**
     * Results is a plain String here, whereas LiveUserInfoBean carries a structured results
     * object.
     */
    private boolean IsOK;
    private Object Message;
    private LoginBean$ResponseStatusBean ResponseStatus;
    private String Results;

    /**
     * isIsOK keeps the field's own "Is" inside the getter name.
     */
    public boolean isIsOK() {
        return IsOK;
    }

    public void setIsOK(boolean IsOK) {
        this.IsOK = IsOK;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public LoginBean$ResponseStatusBean getResponseStatus() {
        return ResponseStatus;
    }

    public void setResponseStatus(LoginBean$ResponseStatusBean ResponseStatus) {
        this.ResponseStatus = ResponseStatus;
    }

    public String getResults() {
        return Results;
    }

    public void setResults(String Results) {
        this.Results = Results;
    }
}
