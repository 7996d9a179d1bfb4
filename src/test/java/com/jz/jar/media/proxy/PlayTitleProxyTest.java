/*
 * Checks that the sign-in title changes as a student's distinct sign-in days cross thresholds.
 */
package com.jz.jar.media.proxy;

import com.jz.jar.media.MediaExample;

import org.jooq.DSLContext;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import static org.junit.jupiter.api.Assertions.assertEquals;

class PlayTitleProxyTest {

    @Test
    void titleBySignDays() {
        try (AnnotationConfigApplicationContext ctx = MediaExample.context()) {
            DSLContext db = ctx.getBean(DSLContext.class);
            // Clearing the user's rows first lets the test rerun on the same database.
            db.execute("delete from user_sign where uid = 'u-title'");
            for (int days : new int[] { 29, 30, 130 }) {
                // Each student sN gets N rows on consecutive days from the MariaDB seq_1_to_N
                // sequence, so s29, s30 and s130 have 29, 30 and 130 distinct days.
                db.execute("insert into user_sign select 'u-title', ?, date '2026-01-01' + interval seq day from seq_1_to_" + days, "s" + days);
            }
            PlayTitleProxy proxy = ctx.getBean(PlayTitleProxy.class);
            // s0 has no rows, so 0 days gets the same first title as 29 days. 30 days moves to the
            // second title and 130 days to the third.
            assertEquals("小小体验官", proxy.getTitle("u-title", "s0"));
            assertEquals("小小体验官", proxy.getTitle("u-title", "s29"));
            assertEquals("英语小标兵", proxy.getTitle("u-title", "s30"));
            assertEquals("英语小专家", proxy.getTitle("u-title", "s130"));
        }
    }
}
