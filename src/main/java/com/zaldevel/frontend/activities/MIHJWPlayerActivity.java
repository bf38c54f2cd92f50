package com.zaldevel.frontend.activities;

/**
 * The video player the feed, highlight, parking and benefit rows open (extras "videoId", "feedId",
 * "uid", "title", "tags", "from"): the same screen as VideoDetailActivity.
 */
public class MIHJWPlayerActivity extends VideoDetailActivity {
}
