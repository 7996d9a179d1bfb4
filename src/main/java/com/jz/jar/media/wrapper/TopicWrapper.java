/*
 * Display copy of a topic holding only its cid, name and picture.
 */
package com.jz.jar.media.wrapper;

import com.jz.jooq.media.tables.pojos.Topic;

/**
 * 专题（展示用）
 */
public class TopicWrapper {

    private String cid;
    private String name;
    private String pic;

    private TopicWrapper() { }

    public static TopicWrapper of(Topic topic) {
        TopicWrapper wrapper = new TopicWrapper();
        wrapper.cid = topic.getCid();
        wrapper.name = topic.getName();
        // The raw stored pic is set here. setPic returns this, so a caller can chain a replacement
        // such as a domain-prefixed URL.
        return wrapper.setPic(topic.getPic());
    }

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public TopicWrapper setPic(String pic) {
        this.pic = pic;
        return this;
    }
}
