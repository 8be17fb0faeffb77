/*
 * Plays one media file whose URI arrives in the "fileName" extra, using an ExoPlayer bound to the
 * layout's StyledPlayerView. onCreate finds the view before initializePlayer builds the player,
 * attaches it, loads the source and prepares it, and onDestroy releases it.
 */
package com.quadarix.pricetag;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class VieoPlayer extends AppCompatActivity {
    private Context  context    = this;
    protected       ExoPlayer player;
    protected       StyledPlayerView playerView;
    private         String           fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        Intent intent = getIntent(); // 获取传来的intent对象
        // The string is parsed as a URI, so it can name a local file or a network address that the
        // default data source reads.
        fileName = intent.getStringExtra("fileName");
        playerView = findViewById(R.id.player_view);
        initializePlayer();
    }

    //初始化播放器
    private void initializePlayer() {
        player = new ExoPlayer.Builder(context).build();
        // Playback starts by itself as soon as prepare has buffered enough.
        player.setPlayWhenReady(true);
        playerView.setPlayer(player);
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context, Util
                .getUserAgent(context, "myExoPlayer"));
        // A progressive source plays a single file such as an MP4 rather than an adaptive stream;
        // the user agent matters only for network reads.
        MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(fileName)));
        player.setMediaSource(videoSource);
        player.prepare();
    }

    // The player is released however the screen goes: back, rotation or the system closing it.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
