/*
 * Plays one video, picked either from a list passed in the launching Intent or from a saved
 * history row. initView chooses the path from the Intent. A "history" extra plays that row's URL
 * at once and hides the list, like and play-count views. Otherwise it sorts the passed list,
 * restores the liked state from the DAO, prepares the player and episode list, and gates playback
 * on MyApplication.checkMember(). Playback and the history insert always start together: directly,
 * or from the ad listener in loadAD once the ad closes or fails to load. setupPlayer must run
 * before setUp in both branches, and the player is released in both onBackPressed and onDestroy.
 */
package com.zq.civil_servant.ui.main.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.StatusBarUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zq.civil_servant.R;
import com.zq.civil_servant.adapter.HVideoDiversityRecyclerAdapter;
import com.zq.civil_servant.bean.BaseBean;
import com.zq.civil_servant.bean.HistoryBean;
import com.zq.civil_servant.bean.JsonAllBean;
import com.zq.civil_servant.database.greenDao.db.HistoryBeanDao;
import com.zq.civil_servant.global.MyApplication;
import com.zq.civil_servant.utils.MyUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoActivity extends BaseActivity {
    @BindView(R.id.detial_player)
    StandardGSYVideoPlayer detailPlayer;
    @BindView(R.id.rv_video_diversity)
    RecyclerView video_diversity;
    @BindView(R.id.video_title)
    TextView video_title;
    @BindView(R.id.video_playcount)
    TextView video_playcount;
    @BindView(R.id.tv_video_diversity)
    TextView tv_video_diversity;
    @BindView(R.id.clickVolume)
    LinearLayout clickVolume;
    @BindView(R.id.tv_like)
    TextView tv_like;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.addLike)
    LinearLayout addLike;
    /**
     * List container from the "video" extra. On API 24 and up its data list is sorted in place
     * before position is applied, so position indexes the sorted order.
     */
    private BaseBean videoData;
    /**
     * Index of the current item, 0 when the extra is absent; index 0 is the only item that members
     * below level 0 can reach, and only after an ad.
     */
    private int position;
    /**
     * Fetched first in initView, because both the like check and insertIntoDataBase read and write
     * through it.
     */
    private HistoryBeanDao historyBeanDao;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightStatusBar(this, false);
        historyBeanDao = ((MyApplication) getApplication()).getDaoSession().getHistoryBeanDao();

        Intent intent = getIntent();
        // The branch depends only on whether the "history" key is present, not on its value.
        if (!intent.hasExtra("history")){
            videoData = (BaseBean) intent.getSerializableExtra("video");
            position = intent.getIntExtra("position", 0);
            if (intent.hasExtra("diversity")) {
                tv_video_diversity.setText(intent.getStringExtra("diversity"));
            }
            // Comparator.comparing needs the Java 8 library that Android provides from API 24 (N);
            // below that the list keeps the order it arrived in.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //使用Comparator(自定义)对集合进行排序
                Collections.sort(videoData.getData(), Comparator.comparing(JsonAllBean::getSortNum));
            }

            // Scans every stored row; a liked row whose URL equals the current item's content puts
            // the button into the liked state and disables it, e.g. a row with isLike true and the
            // same URL stops a second liked insert from this screen.
            List<HistoryBean> list = historyBeanDao.loadAll();
            for (HistoryBean bean : list) {
                if (bean.getIsLike() && (bean.getUrl().equals(videoData.getData().get(position).getMaterialContent()))) {
                    tv_like.setText("已收藏");
                    iv_like.setImageResource(R.mipmap.civil_servant07);
                    addLike.setClickable(false);
                    break;
                }
            }
            // Must come before setUp/startPlayLogic so the back and fullscreen buttons are already
            // wired when playback begins.
            setupPlayer();

            // The second argument is false here and true in the history branch; in GSYVideoPlayer
            // it selects caching while playing.
            detailPlayer.setUp(videoData.getData().get(position).getMaterialContent(), false, null);

            video_diversity.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // The adapter receives the whole sorted list plus the current index, and
            // scrollToPosition keeps that row visible.
            HVideoDiversityRecyclerAdapter adapter = new HVideoDiversityRecyclerAdapter(this, videoData.getData(), position);
            video_diversity.setAdapter(adapter);
            video_diversity.scrollToPosition(position);
            video_title.setText(videoData.getData().get(position).getMaterialName());
            video_playcount.setText(videoData.getData().get(position).getMaterialClickVolume());

            //0：直接播放；1：需登录；2：需开通会员（第一集看广告后可播放）
            int memberLevel = MyApplication.checkMember();
            // Level 0 plays and records history at once. Levels 2 and 1 allow only position 0,
            // after an ad, and otherwise open the member or login screen. With no default branch,
            // any other value leaves the player prepared but not started and writes no row.
            // Example: level 1 at position 3 starts LoginActivity and finishes this screen.
            switch (memberLevel) {
                case 2:
                    if (position == 0) {
                        loadAD();
                    } else {
                        startActivity(new Intent(this, MemberCenterActivity.class));
                        // finish() removes this screen, so returning from the member screen does
                        // not land on an unplayed video; onDestroy then releases the player.
                        finish();
                    }
                    break;
                case 1:
                    if (position == 0) {
                        loadAD();
                    } else {
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                    break;
                case 0:
                    detailPlayer.startPlayLogic();
                    insertIntoDataBase(false);
                    break;
            }
        }else {
            // This path never checks membership and never writes a history row; it only replays
            // the saved URL.
            HistoryBean historyBean = (HistoryBean) intent.getSerializableExtra("history");
            clickVolume.setVisibility(View.GONE);
            tv_video_diversity.setVisibility(View.GONE);
            addLike.setVisibility(View.GONE);
            video_diversity.setVisibility(View.GONE);

            video_title.setText(historyBean.getTitle());
            setupPlayer();

            detailPlayer.setUp(historyBean.getUrl(), true, null);
            detailPlayer.startPlayLogic();
        }
    }

    /**
     * The back arrow routes through onBackPressed so that leaving fullscreen and releasing the
     * player both happen. The cast assumes the arrow sits in a LinearLayout, and the 25-pixel top
     * margin pushes it down under the light status bar.
     */
    private void setupPlayer() {
        ImageView ivBack = detailPlayer.getBackButton();
        ivBack.setOnClickListener(view -> onBackPressed());
        LinearLayout.LayoutParams ivBackLayoutParams = (LinearLayout.LayoutParams) ivBack.getLayoutParams();
        ivBackLayoutParams.setMargins(0, 25, 0, 0);
        ivBack.setLayoutParams(ivBackLayoutParams);

        // Auto fullscreen by video size is off, so fullscreen happens only through the button,
        // which calls startWindowFullscreen with the flags false and true.
        detailPlayer.setAutoFullWithSize(false);
        ImageView fullscreen = detailPlayer.getFullscreenButton();
        fullscreen.setOnClickListener(v -> detailPlayer.startWindowFullscreen(VideoActivity.this, false, true));
    }

    /**
     * Writes one row built from the current item's name and content URL, the string from
     * MyUtils.getDisplayData, and the like flag; the null first argument leaves the id for
     * greenDAO to assign.
     */
    private void insertIntoDataBase(boolean isLike) {
        historyBeanDao.insertOrReplace(
                new HistoryBean(
                        null,
                        videoData.getData().get(position).getMaterialName(),
                        videoData.getData().get(position).getMaterialContent(),
                        MyUtils.getDisplayData(),
                        isLike
                ));
    }

    /**
     * Only reachable from the list path, since the history path hides this view. Clicking writes a
     * liked row, then shows the liked label and icon and disables further clicks.
     */
    @OnClick(R.id.addLike)
    public void addLike() {
        insertIntoDataBase(true);
        tv_like.setText("已收藏");
        iv_like.setImageResource(R.mipmap.civil_servant07);
        addLike.setClickable(false);
    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it has just left fullscreen; that press then only
        // exits fullscreen and keeps the player alive.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        detailPlayer.release();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Also covers the paths that call finish() directly and never pass through onBackPressed.
        detailPlayer.release();
        super.onDestroy();
    }

    /**
     * Holds a loaded ad only between its load callback and its show call; it is cleared right
     * after showing.
     */
    TTFullScreenVideoAd ad;

    /**
     * Builds a new ad loader on each call. Only onAdClose does work: it starts playback and
     * records a history row, which makes closing the ad the condition for a gated first item to
     * play.
     */
    private void loadAD() {
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {
                detailPlayer.startPlayLogic();
                insertIntoDataBase(false);
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onSkippedVideo() {

            }
        };
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        // A load error counts as a closed ad, so the gated first item still starts playing.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Calling the interaction listener directly reuses the single start-and-record
                // path.
                fullScreenVideoAdInteractionListener.onAdClose();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // The ad is shown as soon as it loads, and the field is nulled so that a later
                // cached callback finds it null and does not show the ad again.
                ad = ttFullScreenVideoAd;
                if (ad != null) {
                    ad.setFullScreenVideoAdInteractionListener(fullScreenVideoAdInteractionListener);
                    ad.showFullScreenVideoAd(VideoActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    ad = null;
                }
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Shows only if the field is still set; after the load callback has shown and
                // cleared it, this callback does nothing.
                if (ad != null) {
                    ad.setFullScreenVideoAdInteractionListener(fullScreenVideoAdInteractionListener);
                    ad.showFullScreenVideoAd(VideoActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    ad = null;
                }
            }
        });
    }
}
