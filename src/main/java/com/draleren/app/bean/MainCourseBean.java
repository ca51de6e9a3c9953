package com.draleren.app.bean;

import java.util.List;

public class MainCourseBean {
    /**
     * Lessons for one week entry. lessons stays null until set, so check it before iterating.
     */
    private List<MainCourseBean$LessonsBean> lessons;
    private String week;

    public List<MainCourseBean$LessonsBean> getLessons() {
        return lessons;
    }

    public void setLessons(List<MainCourseBean$LessonsBean> lessons) {
        this.lessons = lessons;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

}
