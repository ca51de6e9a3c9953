/*
 * Holds one item as public fields read and written directly, with no accessors or validation: text
 * for times, title, content and image path, ints for ids, counters and ordering, and an isOpened
 * flag starting false.
 */
package com.draleren.app.bean;

public class ItemBean {

    public String CreateTime;
    public String CreateTimeStr;
    public String Title;
    public String content;

    public String imagePath;
    public int Id;
    public int RoomId;
    public int articleTypeId;
    public int commentcount;
    public int creatorId;
    public int pageorder;
    public int pagetype;
    public int readCount;
    public boolean isOpened = false;//是否展开

    @Override
    public String toString() {
        // Builds the text by concatenating every field except isOpened, so the expanded state
        // never shows in this output; null Strings appear as "null".
        return "ItemBean [CreateTime=" + CreateTime + ", CreateTimeStr="
                + CreateTimeStr + ", Title=" + Title + ", content=" + content
                + ", imagePath=" + imagePath + ", Id=" + Id + ", RoomId="
                + RoomId + ", articleTypeId=" + articleTypeId
                + ", commentcount=" + commentcount + ", creatorId=" + creatorId
                + ", pageorder=" + pageorder + ", pagetype=" + pagetype
                + ", readCount=" + readCount + "]";
    }


}
