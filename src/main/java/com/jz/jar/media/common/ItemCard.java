/*
 * Wraps one home-page card as a type tag plus its payload object.
 */
package com.jz.jar.media.common;

import com.jz.jar.media.wrapper.TopicWrapper;

/**
 * 首页卡片
 */
public class ItemCard {

    private CardType type;
    private Object data;

    private ItemCard(CardType type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * A topic always gets the topic tag, so readers can cast the payload by type.
     */
    public static ItemCard of(TopicWrapper topic) {
        return new ItemCard(CardType.topic, topic);
    }

    public CardType getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
