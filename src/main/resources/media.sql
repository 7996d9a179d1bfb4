CREATE TABLE IF NOT EXISTS topic (
    cid VARCHAR(32) NOT NULL PRIMARY KEY,
    name VARCHAR(64),
    pic VARCHAR(255),
    seq INT NOT NULL DEFAULT 0,
    phome_show INT NOT NULL DEFAULT 0,
    status INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS level (
    lid VARCHAR(32) NOT NULL PRIMARY KEY,
    min_age DOUBLE,
    max_age DOUBLE
);

CREATE TABLE IF NOT EXISTS user_sign (
    uid VARCHAR(32),
    suid VARCHAR(32),
    sign_date DATE
);

CREATE TABLE IF NOT EXISTS playlist_relation (
    lid VARCHAR(32),
    cid VARCHAR(32),
    pid VARCHAR(32),
    seq INT
);

CREATE TABLE IF NOT EXISTS playlist_video (
    pid VARCHAR(32),
    wid VARCHAR(32)
);

CREATE TABLE IF NOT EXISTS special_practice_history (
    suid VARCHAR(32),
    pid VARCHAR(32),
    wid VARCHAR(32)
);
