/*
 * Keeps an in-memory map from topic id to the online Topic records and answers topic lookups from
 * it. loadTopicCache fills the map from TopicService, and it must run before any getter finds
 * anything; every other method only reads that shared static map. The wrapper and card methods
 * build on the plain lookups, and some of them replace each picture with its screenshot URL from
 * AliyunBean.
 */
package com.jz.jar.media.proxy;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.jar.media.common.ItemCard;
import com.jz.jar.media.service.TopicService;
import com.jz.jar.media.tool.AliyunBean;
import com.jz.jar.media.wrapper.TopicWrapper;
import com.jz.jooq.media.tables.pojos.Topic;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class TopicProxy {

    /**
     * Static, so every instance shares one map; it stays empty until loadTopicCache runs.
     */
    private static final Map<String, Topic> id2Topic = Maps.newHashMap();

    @Autowired
    private TopicService topicService;

    public void loadTopicCache() {
        List<Topic> topics = topicService.findOnline();
        // When no online topics come back, the previous entries are kept rather than cleared.
        if(ArrayMapTools.isEmpty(topics)) {
            return;
        }
        // 重新加载缓存
        id2Topic.clear();
        for (Topic it : topics) {
            id2Topic.put(it.getCid(), it);
        }
    }

    public List<Topic> getTopics() {
        // Returns a fresh list in HashMap order, not seq order; the Topic objects inside are the
        // cached ones.
        return Lists.newArrayList(id2Topic.values());
    }

    public List<Topic> getTopics(Collection<String> topicIds) {
        if(ArrayMapTools.isEmpty(topicIds)) {
            return Lists.newArrayList();
        }
        // Ids are deduplicated through a HashSet and unknown ids are dropped, so the result has no
        // repeats and does not follow the input order.
        return Sets.newHashSet(topicIds).stream().map(it -> id2Topic.get(it)).filter(it -> it != null).collect(Collectors.toList());
    }

    public Map<String, Topic> getTopicsHas(Collection<String> topicIds) {
        List<Topic> topics = getTopics(topicIds);
        if(ArrayMapTools.isEmpty(topics)) {
            return Maps.newHashMap();
        }
        // Cids are unique here because getTopics already removed duplicate ids.
        return topics.stream().collect(Collectors.toMap(it -> it.getCid(), it -> it));
    }

    public Topic getTopic(String cid) {
        return id2Topic.get(cid);
    }

    public TopicWrapper getTopicWrapper(String cid) {
        Topic topic = id2Topic.get(cid);
        if(null == topic) {
            return null;
        }
        // Unlike getTopicWrappers, no screenshot URL is applied to the picture here.
        return TopicWrapper.of(topic);
    }

    public List<TopicWrapper> getTopicWrappers(Collection<String> cids) {
        // Keeps input order and repeats, skips unknown cids, and sets each wrapper's pic to its
        // screenshot URL.
        return cids.stream().map(id2Topic::get)
                .filter(it -> it != null)
                .map(it -> TopicWrapper.of(it).setPic(AliyunBean.getScreenshotUrl(it.getPic())))
                .collect(Collectors.toList());
    }

    public Map<String, TopicWrapper> getTopicWrapperHas(Collection<String> cids) {
        // A repeated cid makes toMap throw IllegalStateException, since no merge function is
        // given.
        return getTopicWrappers(cids).stream().collect(Collectors.toMap(it -> it.getCid(), it -> it));
    }

    /**
     * Keeps topics whose phomeShow is 1 and sorts them by seq ascending. Each Topic is copied
     * before setPic, so the cached record keeps its stored picture.
     */
    public List<Topic> getPHomeTopics() {
        return getTopics().stream()
                .filter(it -> it.getPhomeShow() == 1)
                .sorted(new Comparator<Topic>() {
                    @Override
                    public int compare(Topic o1, Topic o2) {
                        return Integer.compare(o1.getSeq(), o2.getSeq());
                    }
                })
                .map(Topic::new)
                .map(it -> {
                    it.setPic(AliyunBean.getScreenshotUrl(it.getPic()));
                    return it;
                })
                .collect(Collectors.toList());
    }

    public List<TopicWrapper> getPHomeTopicWrapper() {
        return getPHomeTopics().stream().map(TopicWrapper::of).collect(Collectors.toList());
    }

    /**
     * Passes the home-page list through TopicWrapper into ItemCard, keeping the seq order.
     */
    public List<ItemCard> getPHomeTopicCard() {
        return getPHomeTopicWrapper().stream().map(ItemCard::of).collect(Collectors.toList());
    }
}
