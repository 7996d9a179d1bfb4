/*
 * Splits the playlists under a topic into unfinished and finished lists for one student, with a
 * watch percentage for each, and serves them page by page. getSpecialPlaylist reads a page from
 * SpecialPracticeCache first. On a miss it calls cutSpecialPracticePlaylist, which rebuilds both
 * lists from the relation, history and video-count services and writes both back to the cache
 * before the page is sliced out. countSpecialPlaylist reads only from the cache and never triggers
 * that rebuild.
 */
package com.jz.jar.media.proxy;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.common.utils.json.GsonTools;
import com.jz.jar.media.cache.SpecialPracticeCache;
import com.jz.jar.media.service.PlaylistRelationService;
import com.jz.jar.media.service.PlaylistService;
import com.jz.jar.media.service.SpecialPracticeHistoryService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class SpecialPracticeProxy {

    @Autowired
    private PlaylistRelationService playlistRelationService;
    @Autowired
    private PlaylistService playlistService;
    @Autowired
    private SpecialPracticeHistoryService specialPracticeHistoryService;
    @Autowired
    private SpecialPracticeCache specialPracticeCache;

    public int countSpecialPlaylist(String suid, String cid, boolean isFinished) {
        return specialPracticeCache.countSpecialPlaylist(suid, cid, isFinished);
    }

    /**
     * Returns a map of playlist id to percent for one page, in list order, or null when the page
     * is empty or no list exists.
     */
    public Map<String, Integer> getSpecialPlaylist(String suid, String lid, String cid, boolean isFinished, int start, int size) {
        // [ pid2Percent ]
        Map<String, Integer> playlist = specialPracticeCache.getSpecialPlaylist(suid, cid, isFinished, start, size);
        System.out.println("playlist : " + playlist);
        // Null from the cache counts as a miss; any non-null map, even an empty one, is returned
        // as the page.
        if(null != playlist) {
            return playlist;
        }
        // [ pid2Percent, pid2Percent ]
        Pair<Map<String, Integer>, Map<String, Integer>> pair = cutSpecialPracticePlaylist(suid, lid, cid);
        System.out.println("pair : " + GsonTools.gson.toJson(pair));
        // The rebuild produces both lists at once, and only the requested one is paged here.
        playlist = isFinished ? pair.getRight() : pair.getLeft();
        if(null == playlist) {
            return null;
        }
        // 切割分页
        int fromIndex = start < 0 ? 0 : start;
        int toIndex = playlist.size() >= (start + size) ? (start + size) : playlist.size();
        if(fromIndex < toIndex) {
            // Keys are copied in the LinkedHashMap's insertion order so subList can slice them.
            // The LinkedHashMap supplier keeps that order in the page, and the merge function is
            // never hit because the keys are distinct.
            List<String> keys = Lists.newArrayList(playlist.keySet());

            return keys.subList(fromIndex, toIndex).stream()
                    .collect(Collectors.toMap(it -> it, playlist::get, (a, b) -> a, Maps::newLinkedHashMap));
        }
        // An empty range returns null rather than an empty map, so callers must check for null.
        return null;
    }

    /**
     * Returns the pair as (unfinished, finished), each keyed by playlist id in the order
     * findSpecialPlaylist gave, and stores both maps in the cache as a side effect.
     */
    public Pair<Map<String, Integer>, Map<String, Integer>> cutSpecialPracticePlaylist(String suid, String lid, String cid) {
        // 获取专题下的所有专辑
        List<String> pidArray = playlistRelationService.findSpecialPlaylist(lid, cid);
        // 获取用户看过的专辑
        Map<String, Integer> specialPid2VideoCnt = specialPracticeHistoryService.getHistoryForPlaylist(suid, pidArray);
        // [ pid2Percent, pid2Percent ]
        Map<String, Integer> unfinished = Maps.newLinkedHashMap();
        Map<String, Integer> finished = Maps.newLinkedHashMap();
        // With no watch history, every playlist goes to unfinished at 0 percent and finished stays
        // empty, so the video-count lookup is skipped.
        if(ArrayMapTools.isEmpty(specialPid2VideoCnt)) {
            // 用户没有看过任何专辑时
            pidArray.forEach(it -> unfinished.put(it, 0));
        } else {
            // 获取专辑的视频总数
            Map<String, Integer> playlist2VideoCnt = playlistService.getPlaylistToVideoCount(pidArray);
            pidArray.forEach(p -> {
                int vCnt = specialPid2VideoCnt.getOrDefault(p, 0);
                // A playlist with no known video total, or whose watched count has reached its
                // total, goes to finished at 100.
                if(playlist2VideoCnt.containsKey(p) &&
                        vCnt < playlist2VideoCnt.get(p)) {
                    // Integer division truncates: 3 of 8 videos watched gives 300 / 8 = 37.
                    int percent = vCnt * 100 / playlist2VideoCnt.get(p);
                    unfinished.put(p, percent);
                } else {
                    finished.put(p, 100);
                }
            });
        }
        // 缓存数据
        specialPracticeCache.setSpecialPlaylist(suid, cid, unfinished, false);
        specialPracticeCache.setSpecialPlaylist(suid, cid, finished, true);
        return Pair.of(unfinished, finished);
    }
}
