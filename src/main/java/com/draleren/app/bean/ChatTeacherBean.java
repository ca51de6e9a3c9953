/*
 * Holds a reply with an IsOK flag, a Total count and a list of ResultsBean messages, the same
 * outer shape as the chat history reply but with its own record type. Each record holds a channel,
 * times, an address, an id, a name, text, font, an int Type and two m_ Strings, all stored
 * unchecked.
 */
package com.draleren.app.bean;

import java.util.List;

public class ChatTeacherBean {


    private boolean IsOK;
    private int Total;
    private List<ResultsBean> Results;

    public boolean isIsOK() {
        return IsOK;
    }

    public void setIsOK(boolean IsOK) {
        // this. is required here because the parameter IsOK shadows the field; without it the
        // field would never change.
        this.IsOK = IsOK;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public List<ResultsBean> getResults() {
        return Results;
    }

    public void setResults(List<ResultsBean> Results) {
        // The list is kept by reference, so changes to the caller's list also show through
        // getResults.
        this.Results = Results;
    }

    /**
     * Unlike the history record, this type has no from field, so code moving values between the
     * two types must drop or map that field.
     */
    public static class ResultsBean {
        private String channel;
        private String CreatedOn;
        private String sendOn;
        private String IpAddress;
        private String MessageId;
        private String Name;
        private String text;
        /**
         * font is a String and is not parsed here.
         */
        private String font;
        /**
         * Type defaults to 0 and cannot be null, unlike the String fields around it.
         */
        private int Type;
        private String UpdatedOn;
        private String m_type;
        private String m_from;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getCreatedOn() {
            return CreatedOn;
        }

        public void setCreatedOn(String CreatedOn) {
            this.CreatedOn = CreatedOn;
        }

        public String getSendOn() {
            return sendOn;
        }

        public void setSendOn(String sendOn) {
            this.sendOn = sendOn;
        }

        public String getIpAddress() {
            return IpAddress;
        }

        public void setIpAddress(String IpAddress) {
            this.IpAddress = IpAddress;
        }

        public String getMessageId() {
            return MessageId;
        }

        public void setMessageId(String MessageId) {
            this.MessageId = MessageId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getFont() {
            return font;
        }

        public void setFont(String font) {
            this.font = font;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getUpdatedOn() {
            return UpdatedOn;
        }

        public void setUpdatedOn(String UpdatedOn) {
            this.UpdatedOn = UpdatedOn;
        }

        public String getM_type() {
            return m_type;
        }

        public void setM_type(String m_type) {
            this.m_type = m_type;
        }

        public String getM_from() {
            return m_from;
        }

        public void setM_from(String m_from) {
            this.m_from = m_from;
        }
    }
}
