/*
 * Keeps each student's playlist-to-percent map in memory for ten minutes after it is written. The
 * key is the student, the topic and a finished flag. Callers read the map back either as a page or
 * as a size.
 */
package com.jz.jar.media.cache;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class SpecialPracticeCache {

    /** suid_cid_isFinished -> [ pid2Percent ]，10分钟过期 */
    private final Cache<String, Map<String, Integer>> cache = CacheBuilder.newBuilder()
            .expireAfterWrite(10, TimeUnit.MINUTES).build();

    /**
     * Example: suid s1, cid C1 and finished false give the key s1_C1_false, so the finished and
     * unfinished lists of one student and topic are stored apart.
     */
    private static String key(String suid, String cid, boolean isFinished) {
        return suid + "_" + cid + "_" + isFinished;
    }

    public void setSpecialPlaylist(String suid, String cid, Map<String, Integer> playlist, boolean isFinished) {
        cache.put(key(suid, cid, isFinished), playlist);
    }

    public Map<String, Integer> getSpecialPlaylist(String suid, String cid, boolean isFinished, int start, int size) {
        Map<String, Integer> playlist = cache.getIfPresent(key(suid, cid, isFinished));
        if(null == playlist) {
            return null;
        }
        // skip and limit follow the stored map's order, and LinkedHashMap keeps it, so start 1 and
        // size 1 over {a, b, c} give {b}. A negative start or size throws.
        return playlist.entrySet().stream().skip(start).limit(size)
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (a, b) -> a, LinkedHashMap::new));
    }

    public int countSpecialPlaylist(String suid, String cid, boolean isFinished) {
        Map<String, Integer> playlist = cache.getIfPresent(key(suid, cid, isFinished));
        // An absent or expired entry counts as 0, the same as an empty list.
        return null == playlist ? 0 : playlist.size();
    }
}
