/*
 * Enumerates three entry kinds (normal, remedial and upload), each paired with a Chinese label.
 */
package com.jz.jar.media.common;

public enum DbEnums {

    normal("普通"),
    remedial("补课"),
    upload("上传"),
    ;

    DbEnums(String desc) { }
}
