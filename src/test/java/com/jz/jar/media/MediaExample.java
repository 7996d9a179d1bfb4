/*
 * Builds a Spring context over the media package, backed by a jOOQ DSLContext on the database
 * named by the jdbc.url system property. main then prints each feature for the arguments uid,
 * suid, lid, cid and birthday: sign-in title, home topic cards, unfinished and finished playlists,
 * their counts, and age. Tests reuse context() to get the same wiring.
 */
package com.jz.jar.media;

import com.jz.common.utils.json.GsonTools;
import com.jz.jar.media.proxy.PlayTitleProxy;
import com.jz.jar.media.proxy.SpecialPracticeProxy;
import com.jz.jar.media.proxy.TopicProxy;
import com.jz.jar.media.tool.Global;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/** 宿主应用的部分，参数：uid suid lid cid birthday */
public class MediaExample {

    public static AnnotationConfigApplicationContext context() {
        String url = System.getProperty("jdbc.url", "jdbc:mariadb://localhost:3306/test?user=root");
        AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext();
        // The DSLContext is registered before scanning so that the services' @Autowired mediaCtx
        // fields can resolve.
        ctx.registerBean(DSLContext.class, () -> DSL.using(url));
        ctx.scan("com.jz.jar.media");
        // refresh must run before any getBean call.
        ctx.refresh();
        return ctx;
    }

    public static void main(String[] args) {
        try (AnnotationConfigApplicationContext ctx = context()) {
            TopicProxy topicProxy = ctx.getBean(TopicProxy.class);
            // The topic cache is loaded before the home cards are asked for.
            topicProxy.loadTopicCache();
            SpecialPracticeProxy practice = ctx.getBean(SpecialPracticeProxy.class);
            System.out.println("title: " + ctx.getBean(PlayTitleProxy.class).getTitle(args[0], args[1]));
            System.out.println("topic cards: " + GsonTools.gson.toJson(topicProxy.getPHomeTopicCard()));
            System.out.println("unfinished: " + practice.getSpecialPlaylist(args[1], args[2], args[3], false, 0, 20));
            System.out.println("finished: " + practice.getSpecialPlaylist(args[1], args[2], args[3], true, 0, 20));
            // The counts take only suid and cid, with no lid. The proxy test expects them to match
            // the lists the page calls above produced.
            System.out.println("counts: " + practice.countSpecialPlaylist(args[1], args[3], false)
                    + ", " + practice.countSpecialPlaylist(args[1], args[3], true));
            System.out.println("age: " + Global.getAge(args[4]));
        }
    }
}
