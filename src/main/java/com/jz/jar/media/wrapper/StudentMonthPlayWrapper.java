/*
 * Display model holding a student's name with task and play minutes; every setter returns this so
 * calls chain.
 */
package com.jz.jar.media.wrapper;

/**
 * 学生某些月份的统计（展示用）
 */
public class StudentMonthPlayWrapper {

    private String name;

    private Integer taskMinutes;
    private Integer playMinutes;

    private StudentMonthPlayWrapper() { }

    /**
     * Only the name is set here, and both minute counts stay null until their setters run. The
     * private constructor makes this the only way to create an instance.
     */
    public static StudentMonthPlayWrapper of(String name) {
        return new StudentMonthPlayWrapper().setName(name);
    }

    public String getName() {
        return name;
    }

    public StudentMonthPlayWrapper setName(String name) {
        this.name = name;
        return this;
    }

    public Integer getTaskMinutes() {
        return taskMinutes;
    }

    public StudentMonthPlayWrapper setTaskMinutes(Integer taskMinutes) {
        this.taskMinutes = taskMinutes;
        return this;
    }

    public Integer getPlayMinutes() {
        return playMinutes;
    }

    public StudentMonthPlayWrapper setPlayMinutes(Integer playMinutes) {
        this.playMinutes = playMinutes;
        return this;
    }
}
