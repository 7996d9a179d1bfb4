/*
 * Counts the distinct days on which a user and student pair signed in.
 */
package com.jz.jar.media.service;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

import static com.jz.jooq.media.Tables.USER_SIGN;

@Lazy
@Service
public class UserSignService {

    @Autowired
    private DSLContext mediaCtx;

    /** 学生签到的天数 */
    public int countDays(String uid, String suid) {
        // Counting distinct sign_date values means several sign-ins on one day count once; a pair
        // with no rows gives 0.
        return mediaCtx.fetchCount(DSL.selectDistinct(USER_SIGN.SIGN_DATE).from(USER_SIGN)
                .where(USER_SIGN.UID.eq(uid), USER_SIGN.SUID.eq(suid)));
    }
}
