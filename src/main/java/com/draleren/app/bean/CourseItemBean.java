/*
 * Public fields describe one course, and toString prints all of them.
 */
package com.draleren.app.bean;

public class CourseItemBean {

    public String Avatar;
    public String CreateTime;
    /**
     * Duration is the only double field.
     */
    public double Duration;
    public int Id;
    public boolean IsDelete;
    public String Name;
    public int RoomId;
    public String StartTime;
    public int Status;
    public String TeacherAvatar;
    public int TeacherId;
    public String Title;
    public String Week;
	public String depict;
	public String color;
	public boolean isVIP;

	@Override
	public String toString() {
		// The printed order differs from declaration order, with Name and TeacherAvatar near the
		// end; Duration prints as a double, so 2 appears as 2.0.
		return "CourseItemBean [Avatar=" + Avatar + ", CreateTime=" + CreateTime + ", Duration=" + Duration + ", Id="
                + Id + ", IsDelete=" + IsDelete + ", RoomId=" + RoomId + ", StartTime=" + StartTime + ", Status=" + Status
                + ", TeacherId=" + TeacherId + ", Title=" + Title + ", Week=" + Week + ", depict=" + depict + ", Name=" + Name + ", TeacherAvatar=" + TeacherAvatar + ", color=" + color +", isVIP="+isVIP+"]";
	}
}
