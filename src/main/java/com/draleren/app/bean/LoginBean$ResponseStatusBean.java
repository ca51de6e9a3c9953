package com.draleren.app.bean;

/**
 * Error details of a response. Every field is an untyped Object and null until set, so check the
 * type of ErrorCode and Message before use.
 */
public class LoginBean$ResponseStatusBean {

    private Object ErrorCode;
    private Object Message;
    private Object StackTrace;
    private Object Errors;
    private Object Meta;

    public Object getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(Object ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public Object getStackTrace() {
        return StackTrace;
    }

    public void setStackTrace(Object StackTrace) {
        this.StackTrace = StackTrace;
    }

    public Object getErrors() {
        return Errors;
    }

    public void setErrors(Object Errors) {
        this.Errors = Errors;
    }

    public Object getMeta() {
        return Meta;
    }

    public void setMeta(Object Meta) {
        this.Meta = Meta;
    }
}
