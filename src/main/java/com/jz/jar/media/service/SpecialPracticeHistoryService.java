/*
 * Counts how many different videos a student has watched in each given playlist, which is the
 * numerator for progress percentages.
 */
package com.jz.jar.media.service;

import java.util.Collection;
import java.util.Map;

import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.impl.DSL;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

import static com.jz.jooq.media.Tables.SPECIAL_PRACTICE_HISTORY;

@Lazy
@Service
public class SpecialPracticeHistoryService {

    @Autowired
    private DSLContext mediaCtx;

    /** 专辑 -> 学生看过的视频数（只含看过的专辑） */
    public Map<String, Integer> getHistoryForPlaylist(String suid, Collection<String> pids) {
        // Distinct wid means a video watched twice counts once. Example: s1 with sp1/w1, sp2/w3
        // and sp2/w4 gives {sp1=1, sp2=2}. An unwatched playlist such as sp3 is left out of the
        // map rather than given 0.
        Field<Integer> videoCnt = DSL.countDistinct(SPECIAL_PRACTICE_HISTORY.WID);
        return mediaCtx.select(SPECIAL_PRACTICE_HISTORY.PID, videoCnt).from(SPECIAL_PRACTICE_HISTORY)
                .where(SPECIAL_PRACTICE_HISTORY.SUID.eq(suid), SPECIAL_PRACTICE_HISTORY.PID.in(pids))
                .groupBy(SPECIAL_PRACTICE_HISTORY.PID)
                .fetchMap(SPECIAL_PRACTICE_HISTORY.PID, videoCnt);
    }
}
