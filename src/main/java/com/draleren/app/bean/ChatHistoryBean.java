/*
 * Holds a chat history reply: an IsOK flag, a Total count and a list of ResultsBean messages. Each
 * message record is a set of plain fields with getters and setters and no checks, so unset Strings
 * read as null and the int Type as 0. Total and the list's size are stored separately and are not
 * kept in step.
 */
package com.draleren.app.bean;

import java.util.List;

public class ChatHistoryBean {

    private boolean IsOK;
    private int Total;
    private List<ResultsBean> Results;

    /**
     * The boolean getter uses the is-prefix pattern on a field already named IsOK, which gives the
     * method name isIsOK.
     */
    public boolean isIsOK() {
        return IsOK;
    }

    public void setIsOK(boolean isOK) {
        // The parameter isOK differs from the field IsOK only in case, so the plain assignment
        // targets the field.
        IsOK = isOK;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public List<ResultsBean> getResults() {
        return Results;
    }

    public void setResults(List<ResultsBean> results) {
        Results = results;
    }

    public static class ResultsBean {
        /**
         * Two groups of fields share this record: capitalised ones and lowercase ones such as
         * channel, text and from; nothing links a value in one group to a value in the other.
         */
        private String CreatedOn;
        private String IpAddress;
        private String MessageId;
        private String Name;
        /**
         * Type is an int while m_type is a String; the two are stored independently.
         */
        private int Type;
        private String UpdatedOn;

        private String channel;
        private String sendOn;
        private String text;
        private String from;
        private String font;
        private String m_type;
        private String m_from;

        public String getCreatedOn() {
            return CreatedOn;
        }

        public void setCreatedOn(String CreatedOn) {
            // this. is needed because the parameter has the field's exact name.
            this.CreatedOn = CreatedOn;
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

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getSendOn() {
            return sendOn;
        }

        public void setSendOn(String sendOn) {
            this.sendOn = sendOn;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getFont() {
            return font;
        }

        public void setFont(String font) {
            this.font = font;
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
