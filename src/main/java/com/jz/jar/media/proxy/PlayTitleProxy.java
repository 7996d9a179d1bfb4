/*
 * Turns a student's sign-in day count into a display title. getTitle asks UserSignService for the
 * count of the uid and suid pair. It then scans a static table of inclusive day ranges in
 * insertion order and returns the title of the first range that matches.
 */
package com.jz.jar.media.proxy;

import com.google.common.collect.Lists;
import com.jz.jar.media.service.UserSignService;

import java.util.List;

import org.apache.commons.lang3.tuple.Triple;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class PlayTitleProxy {

    /** 签到天数区间对应的称号 */
    private static final List<Triple<Integer, Integer, String>> titleConfig = Lists.newArrayList();
    static {
        // Both ends of each range are inclusive and the first match wins, so exactly 130 days gets
        // the fourth title even though 130 also sits in the fifth range.
        titleConfig.add(Triple.of(0, 29, "小小体验官"));
        titleConfig.add(Triple.of(30, 49, "英语小标兵"));
        titleConfig.add(Triple.of(50, 99, "天才小博士"));
        titleConfig.add(Triple.of(100, 130, "英语小专家"));
        titleConfig.add(Triple.of(130, Integer.MAX_VALUE, "天才发明家"));
    }

    @Autowired
    private UserSignService userSignService;

    public String getTitle(String uid, String suid) {
        int signDays = userSignService.countDays(uid, suid);
        for (Triple<Integer, Integer, String> triple : titleConfig) {
            if (triple.getLeft() <= signDays && signDays <= triple.getMiddle()) {
                return triple.getRight();
            }
        }
        // The ranges run unbroken from 0 to Integer.MAX_VALUE, so only a negative count reaches
        // here, and it gets the first title.
        return titleConfig.get(0).getRight();
    }
}
