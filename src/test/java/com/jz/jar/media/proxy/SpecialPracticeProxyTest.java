/*
 * Runs the progress split and the cached paging of special-practice playlists against fixed rows
 * for level L-sp and topic C-sp.
 */
package com.jz.jar.media.proxy;

import com.jz.jar.media.MediaExample;

import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
import org.jooq.DSLContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import static org.junit.jupiter.api.Assertions.assertEquals;

class SpecialPracticeProxyTest {

    private static DSLContext db;
    private static SpecialPracticeProxy proxy;

    @BeforeAll
    static void start() {
        AnnotationConfigApplicationContext ctx = MediaExample.context();
        db = ctx.getBean(DSLContext.class);
        proxy = ctx.getBean(SpecialPracticeProxy.class);
        db.execute("delete from playlist_relation where lid = 'L-sp'");
        db.execute("delete from playlist_video where pid like 'sp%'");
        db.execute("delete from special_practice_history where pid like 'sp%'");
        // seq puts the playlists in the order sp3, sp1, sp2.
        db.execute("insert into playlist_relation values ('L-sp', 'C-sp', 'sp1', 1), ('L-sp', 'C-sp', 'sp2', 2), ('L-sp', 'C-sp', 'sp3', 0)");
        // The video totals are sp1=2, sp2=2 and sp3=1.
        db.execute("insert into playlist_video values ('sp1', 'w1'), ('sp1', 'w2'), ('sp2', 'w3'), ('sp2', 'w4'), ('sp3', 'w5')");
        // s1 and s2 get the same history: sp1/w1, sp2/w3 and sp2/w4.
        db.execute("insert into special_practice_history select suid, pid, wid from (select 's1' suid union select 's2') s,"
                + " (select 'sp1' pid, 'w1' wid union select 'sp2', 'w3' union select 'sp2', 'w4') h");
    }

    @Test
    void splitByProgress() {
        Pair<Map<String, Integer>, Map<String, Integer>> pair = proxy.cutSpecialPracticePlaylist("s1", "L-sp", "C-sp");
        // The percent is watched over total: sp1 gives 1 of 2, so 50; sp3 has no history, so 0;
        // sp2 gives 2 of 2, so 100 and counts as finished.
        assertEquals(Map.of("sp1", 50, "sp3", 0), pair.getLeft());
        assertEquals(Map.of("sp2", 100), pair.getRight());

        pair = proxy.cutSpecialPracticePlaylist("s-none", "L-sp", "C-sp");
        // A student with no history has every playlist at 0 and unfinished. The toString
        // comparison also checks the seq order.
        assertEquals("{sp3=0, sp1=0, sp2=0}", pair.getLeft().toString());
        assertEquals(Map.of(), pair.getRight());
    }

    @Test
    void pageThenServedFromCache() {
        assertEquals("{sp3=0, sp1=50}", proxy.getSpecialPlaylist("s2", "L-sp", "C-sp", false, 0, 5).toString());
        // This row would take sp3 to 100 percent if the lists were rebuilt.
        db.execute("insert into special_practice_history values ('s2', 'sp3', 'w5')");
        // The second page still shows sp1 as the only entry after sp3. A rebuilt list would be
        // {sp1=50}, and its page at start 1 would be empty. This shows the list comes from the
        // cache.
        assertEquals(Map.of("sp1", 50), proxy.getSpecialPlaylist("s2", "L-sp", "C-sp", false, 1, 1));
        // The counts read the same cached lists: two unfinished and one finished.
        assertEquals(2, proxy.countSpecialPlaylist("s2", "C-sp", false));
        assertEquals(1, proxy.countSpecialPlaylist("s2", "C-sp", true));
    }
}
