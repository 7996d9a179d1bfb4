/*
 * Seeds four topics, then checks the loaded cache's lookups, its wrappers with full picture URLs,
 * and the home card list.
 */
package com.jz.jar.media.proxy;

import com.jz.jar.media.MediaExample;
import com.jz.jar.media.common.ItemCard;
import com.jz.jar.media.wrapper.TopicWrapper;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.jooq.DSLContext;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class TopicProxyTest {

    @Test
    void topicsWrappersAndHomeCards() {
        // This must be set before the context is built so that ${aliyun.screenshot.domain}
        // resolves when the property bean is injected.
        System.setProperty("aliyun.screenshot.domain", "https://oss.test/");
        try (AnnotationConfigApplicationContext ctx = MediaExample.context()) {
            DSLContext db = ctx.getBean(DSLContext.class);
            // The whole topic table is replaced, so only these four rows exist.
            db.execute("delete from topic");
            db.execute("insert into topic values ('t1', 'Animals', 'a.png', 2, 1, 1), ('t2', 'Songs', 'b.png', 1, 1, 1),"
                    + " ('t3', 'Stories', 'c.png', 0, 0, 1), ('t4', 'Old', 'd.png', 0, 1, 0)");
            TopicProxy proxy = ctx.getBean(TopicProxy.class);
            proxy.loadTopicCache();

            // t4 is expected to be absent from the loaded topics.
            assertNull(proxy.getTopic("t4"));
            assertEquals("Animals", proxy.getTopic("t1").getName());
            // Unknown cids are dropped; t3 is returned even though it is not among the home cards.
            assertEquals(Set.of("t1", "t3"), proxy.getTopicsHas(List.of("t1", "t3", "none")).keySet());
            List<TopicWrapper> wrappers = proxy.getTopicWrappers(List.of("t1", "none"));
            assertEquals(1, wrappers.size());
            // The wrapper's pic is expected as the domain joined with the raw path.
            assertEquals("https://oss.test/a.png", wrappers.get(0).getPic());

            // Two calls check that repeated requests give the same cards.
            for (int i = 0; i < 2; i++) {
                List<ItemCard> cards = proxy.getPHomeTopicCard();
                // The home cards are expected in the order t2, t1, without t3, each carrying a
                // full picture URL.
                assertEquals(List.of("t2:https://oss.test/b.png", "t1:https://oss.test/a.png"), cards.stream()
                        .map(it -> (TopicWrapper) it.getData()).map(it -> it.getCid() + ":" + it.getPic())
                        .collect(Collectors.toList()));
            }
        }
    }
}
