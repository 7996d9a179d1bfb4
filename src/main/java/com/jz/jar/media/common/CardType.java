/*
 * Enumerates the card kinds (video, playlist, level, topic and notice), each paired with a Chinese
 * label.
 */
package com.jz.jar.media.common;

public enum CardType {

    video("视频"),
    playlist("专辑"),
    level("级别"),
    topic("分类"),
    notice("消息"),
    ;

    CardType(String desc) { }
}
