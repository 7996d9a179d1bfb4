/*
 * Display model for an age level, named by its age range and carrying its topic wrappers and a
 * selection flag; every setter returns this so calls chain.
 */
package com.jz.jar.media.wrapper;

import com.jz.jooq.media.tables.pojos.Level;

import java.util.List;

/**
 * 级别（按年龄段）
 */
public class LevelWrapper {

    private String name;
    private List<TopicWrapper> topics;
    private Boolean isSelected;

    private LevelWrapper() { }

    /**
     * Each age is cut to an int for the name, so ages 3 and 6 give "3-6". topics stays null until
     * setTopics is called, and the flag starts false.
     */
    public static LevelWrapper of(Level level){
        return new LevelWrapper()
                .setName(level.getMinAge().intValue() + "-" + level.getMaxAge().intValue())
                .setIsSelected(false);
    }

    public String getName() {
        return name;
    }

    public LevelWrapper setName(String name) {
        this.name = name;
        return this;
    }

    public List<TopicWrapper> getTopics() {
        return topics;
    }

    public LevelWrapper setTopics(List<TopicWrapper> topics) {
        this.topics = topics;
        return this;
    }

    public Boolean getIsSelected() {
        return isSelected;
    }

    public LevelWrapper setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
        return this;
    }
}
