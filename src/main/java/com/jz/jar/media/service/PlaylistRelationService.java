/*
 * Reads which playlists belong to a topic within a level.
 */
package com.jz.jar.media.service;

import java.util.List;

import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

import static com.jz.jooq.media.Tables.PLAYLIST_RELATION;

@Lazy
@Service
public class PlaylistRelationService {

    @Autowired
    private DSLContext mediaCtx;

    /** 级别下某专题的专辑，按seq排序 */
    public List<String> findSpecialPlaylist(String lid, String cid) {
        // Only pid is returned, ordered by seq; test rows with seq 1, 2 and 0 come back as sp3,
        // sp1, sp2.
        return mediaCtx.select(PLAYLIST_RELATION.PID).from(PLAYLIST_RELATION)
                .where(PLAYLIST_RELATION.LID.eq(lid), PLAYLIST_RELATION.CID.eq(cid))
                .orderBy(PLAYLIST_RELATION.SEQ).fetch(PLAYLIST_RELATION.PID);
    }
}
