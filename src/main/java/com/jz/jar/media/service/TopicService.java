/*
 * Loads every topic row whose status is 1 and maps each row to a Topic pojo.
 */
package com.jz.jar.media.service;

import com.jz.jooq.media.tables.pojos.Topic;

import java.util.List;

import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

import static com.jz.jooq.media.Tables.TOPIC;

@Lazy
@Service
public class TopicService {

    @Autowired
    private DSLContext mediaCtx;

    /** 上线的专题 */
    public List<Topic> findOnline() {
        // The rows come back in database order, because no ordering is applied.
        return mediaCtx.selectFrom(TOPIC).where(TOPIC.STATUS.eq(1)).fetchInto(Topic.class);
    }
}
