/*
 * Holds a login reply as a success flag, an untyped message, a structured status object and a
 * single String result, each behind a plain getter and setter. ResponseStatusBean groups five
 * Object-typed slots for error code, message, stack trace, errors and meta, and all of them are
 * null until set.
 */
package com.draleren.app.bean;

/**
 * 登录的实体类
 *
 */
public class LoginBean {

    private boolean IsOK;
    private Object Message;
    private ResponseStatusBean ResponseStatus;
    /**
     * Results is a single String here, unlike the nested record object that LiveUserInfoBean
     * carries, so any structure inside it is left to the caller to parse.
     */
    private String Results;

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

    public ResponseStatusBean getResponseStatus() {
        return ResponseStatus;
    }

    public void setResponseStatus(ResponseStatusBean ResponseStatus) {
        this.ResponseStatus = ResponseStatus;
    }

    public String getResults() {
        return Results;
    }

    public void setResults(String Results) {
        this.Results = Results;
    }

    public static class ResponseStatusBean {

        /**
         * Each field is an Object and starts as null, so a reader must null-check and test the
         * runtime type before casting.
         */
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
}
