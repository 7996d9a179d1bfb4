/*
 * Counts the videos in each of a set of playlists with one grouped query.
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

import static com.jz.jooq.media.Tables.PLAYLIST_VIDEO;

@Lazy
@Service
public class PlaylistService {

    @Autowired
    private DSLContext mediaCtx;

    /** 专辑 -> 视频总数 */
    public Map<String, Integer> getPlaylistToVideoCount(Collection<String> pids) {
        // A playlist with no playlist_video rows gets no entry, not 0. Example: sp1 with w1 and w2
        // maps to 2, and sp3 with only w5 maps to 1.
        Field<Integer> videoCnt = DSL.count();
        return mediaCtx.select(PLAYLIST_VIDEO.PID, videoCnt).from(PLAYLIST_VIDEO)
                .where(PLAYLIST_VIDEO.PID.in(pids)).groupBy(PLAYLIST_VIDEO.PID)
                .fetchMap(PLAYLIST_VIDEO.PID, videoCnt);
    }
}
