/*
 * Turns a stored picture path into a full screenshot URL by prefixing a configured domain.
 */
package com.jz.jar.media.tool;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class AliyunBean {

    /** 阿里云OSS截图域名 */
    private static String screenshotDomain;

    /**
     * Spring calls this when it creates the component, and that fills the static field; static
     * callers need the context built first.
     */
    @Value("${aliyun.screenshot.domain}")
    public void setScreenshotDomain(String screenshotDomain) {
        AliyunBean.screenshotDomain = screenshotDomain;
    }

    public static String getScreenshotUrl(String pic) {
        if(null == pic) {
            // A null path stays null instead of getting the domain prefix.
            return pic;
        }
        return screenshotDomain + pic;
    }
}
