/*
 * Robolectric tests of the course screens. Home and class tiles must start VideoActivity with a
 * position, a series title and a serialized item list whose URLs point at the server's video
 * files. VideoActivity is then checked for title, play count, player URL and playback, and for the
 * member gate that sends guests to LoginActivity and non-members to MemberCenterActivity. The
 * episode list and the like button are checked too. History rows are read straight from the
 * application's DAO, and the records helper drives both the history and likes screens.
 */
package com.zq.civil_servant;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zq.civil_servant.bean.BaseBean;
import com.zq.civil_servant.bean.HistoryBean;
import com.zq.civil_servant.bean.JsonAllBean;
import com.zq.civil_servant.global.AppConstant;
import com.zq.civil_servant.global.MyApplication;
import com.zq.civil_servant.ui.main.activity.HistoryActivity;
import com.zq.civil_servant.ui.main.activity.LikeActivity;
import com.zq.civil_servant.ui.main.activity.LoginActivity;
import com.zq.civil_servant.ui.main.activity.MainActivity;
import com.zq.civil_servant.ui.main.activity.MemberCenterActivity;
import com.zq.civil_servant.ui.main.activity.VideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

public class CourseTest extends AppTest {
    /**
     * Home tile view ids in list order; tile i is expected to open the gwybk list at position i.
     */
    private static final int[] TILES = {R.id.gwybk1, R.id.gwybk2, R.id.gwybk3, R.id.gwybk4, R.id.gwybk5, R.id.gwybk6};

    private MainActivity main() {
        // Must be set before launch, because setup() runs MainActivity's whole start-up inside
        // launch.
        AppConstant.updateCancel = true;
        return launch(MainActivity.class);
    }

    private Intent open(Activity activity, int id) {
        click(activity, id);
        // getNextStartedActivity removes the intent from the queue, so each call sees only
        // activities started since the previous one.
        Intent next = nextStarted();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private Intent tile(int position) {
        // Each call launches a fresh MainActivity, so a tile's intent does not depend on earlier
        // clicks.
        return open(main(), TILES[position]);
    }

    private void user(boolean loggedIn, boolean member) {
        SPUtils.setSharedBooleanData(app, "SettingFlag", loggedIn);
        // Writes the login and membership preference flags. (false, false) is a guest, (true,
        // false) a logged-in non-member and (true, true) a member.
        SPUtils.setSharedBooleanData(app, "member", member);
    }

    private List<HistoryBean> rows() {
        // Reads every HistoryBean row straight from the app's database, without going through any
        // screen.
        return ((MyApplication) app).getDaoSession().getHistoryBeanDao().loadAll();
    }

    private static StandardGSYVideoPlayer player(Activity activity) {
        return activity.findViewById(R.id.detial_player);
    }

    private static String url(String name) {
        return backend.url() + "files/video/" + name;
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        // RecyclerView binds no children until it is measured and laid out. A fixed 1080×4000 px
        // size leaves room for all six episodes to be bound as children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    @Test
    public void homeTilesOpenTheGwybkListAtTheirPositions() {
        user(true, true);
        MainActivity main = main();
        for (int i = 0; i < 6; i++) {
            Intent video = open(main, TILES[i]);
            // The first two characters of the tile label must equal the first two of the opened
            // video's title, which ties each tile to the item at its position.
            String label = text(main, TILES[i]);
            assertEquals(label.substring(0, 2), text(launch(VideoActivity.class, video), R.id.video_title).substring(0, 2));
            assertEquals(i, video.getIntExtra("position", -1));
            assertEquals("公务员备考", video.getStringExtra("diversity"));
            BaseBean list = (BaseBean) video.getSerializableExtra("video");
            // Every tile carries the whole six-item list; the position extra picks the item within
            // it.
            assertEquals(6, list.getData().size());
            assertTrue(list.getData().get(0).getMaterialContent().startsWith(url("gwybk")));
        }
    }

    /**
     * ids, scenes and titles are parallel arrays: scenes[i] is the folder under files/video/ that
     * every item opened by ids[i] must use.
     */
    private void courses(MainActivity main, int[] ids, String[] scenes, String[] titles) {
        for (int i = 0; i < ids.length; i++) {
            Intent video = open(main, ids[i]);
            assertEquals(titles[i], video.getStringExtra("diversity"));
            for (JsonAllBean item : ((BaseBean) video.getSerializableExtra("video")).getData()) {
                assertTrue(item.getMaterialContent().startsWith(url(scenes[i])));
            }
        }
    }

    @Test
    public void homeCoursesOpenTheirLists() {
        // Items of the zjkc tile are expected under the jjkc folder, not under one named zjkc.
        courses(main(), new int[]{R.id.cjkc, R.id.zjkc, R.id.gjkc}, new String[]{"cjkc", "jjkc", "gjkc"},
                new String[]{"初级课程", "中级课程", "高级课程"});
    }

    @Test
    public void classCoursesOpenTheirLists() {
        MainActivity main = main();
        // Switches to the second menu tab before that tab's tiles are clicked.
        click(main, R.id.rl_main_menu_two);
        courses(main, new int[]{R.id.jrkc, R.id.ztkc, R.id.jpwk}, new String[]{"jrkc", "ztkc", "jpwk"},
                new String[]{"今日课程", "中级课程", "高级课程"});
    }

    @Test
    public void videoShowsTheSortedItemAndPlaysItForAMember() {
        user(true, true);
        // Position 3 selects the fourth item, whose file is gwybk4.mp4 and whose play count is
        // 8321.
        VideoActivity video = launch(VideoActivity.class, tile(3));
        assertEquals("资料分析速算技巧", text(video, R.id.video_title));
        assertEquals("8321", text(video, R.id.video_playcount));
        assertEquals("公务员备考", text(video, R.id.tv_video_diversity));
        assertEquals(url("gwybk4.mp4"), player(video).getPlayUrl());
        assertTrue(player(video).isPlaying());
        // A member's play saves exactly one row with this item's title and URL, and isLike false.
        List<HistoryBean> rows = rows();
        assertEquals(1, rows.size());
        assertEquals("资料分析速算技巧", rows.get(0).getTitle());
        assertEquals(url("gwybk4.mp4"), rows.get(0).getUrl());
        assertFalse(rows.get(0).getIsLike());
    }

    @Test
    public void memberGateForGuestNonMemberAndMember() {
        // Both intents are built once, before the loop, so all three user states open the same
        // first (tile 0) and third (tile 2) items.
        Intent first = tile(0), other = tile(2);
        // Each case holds: logged in, member, and the screen a gated user is sent to, or null for
        // a member, who is never gated.
        Object[][] cases = {{false, false, LoginActivity.class}, {true, false, MemberCenterActivity.class}, {true, true, null}};
        for (Object[] c : cases) {
            user((boolean) c[0], (boolean) c[1]);
            ((MyApplication) app).getDaoSession().getHistoryBeanDao().deleteAll();
            boolean gated = c[2] != null;
            // Only create() runs, so the state before the full-screen ad closes can be seen: a
            // gated user has the URL loaded but not playing and no row saved yet.
            VideoActivity video = Robolectric.buildActivity(VideoActivity.class, first).create().get();
            assertEquals(url("gwybk1.mp4"), player(video).getPlayUrl());
            assertEquals(!gated, player(video).isPlaying());
            assertEquals(gated ? 0 : 1, rows().size());
            idle(0); // the full-screen ad closes
            // Once the ad closes, the first item plays and one row exists in every user state.
            assertTrue(player(video).isPlaying());
            assertEquals(1, rows().size());

            // On the third item a gated user's screen finishes without playing and the gate screen
            // starts; a member plays it and a second row is added.
            video = launch(VideoActivity.class, other);
            Intent next = nextStarted();
            assertEquals(gated, video.isFinishing());
            assertEquals(!gated, player(video).isPlaying());
            assertEquals(gated ? 1 : 2, rows().size());
            // Compares class names, mapping "nothing started" to null, so the member case expects
            // no started activity.
            assertEquals(gated ? ((Class<?>) c[2]).getName() : null, next == null ? null : next.getComponent().getClassName());
        }
    }

    /** An ad service with no ad to give. */
    @Implements(TTAdManager.class)
    public static class NoAds {
        @Implementation
        protected TTAdNative createAdNative(Context context) {
            return new TTAdNative() {
                @Override
                public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
                    listener.onError(-1, "no ad");
                }

                @Override
                public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
                    listener.onError(-1, "no ad");
                }
            };
        }
    }

    @Test
    @Config(shadows = NoAds.class)
    public void gatedFirstItemPlaysWhenTheAdFails() {
        // A logged-in non-member on the first item: with the ad failing at once, playback must
        // still start and a row must be saved.
        user(true, false);
        VideoActivity video = launch(VideoActivity.class, tile(0));
        assertTrue(player(video).isPlaying());
        assertEquals(1, rows().size());
    }

    @Test
    public void episodeListMarksThePlayingItemAndATapOpensAnother() {
        user(true, true);
        Intent intent = tile(3);
        VideoActivity video = launch(VideoActivity.class, intent);
        RecyclerView rv = list(video, R.id.rv_video_diversity);
        String[] names = {"言语理解与表达", "数量关系入门", "判断推理图形", "资料分析速算技巧", "常识判断精讲", "申论归纳概括"};
        assertEquals(6, rv.getChildCount());
        for (int i = 0; i < 6; i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_diversity_name);
            assertEquals(names[i], name.getText().toString());
            // Only the playing position (3) is selected and drawn in #EA3A3B; the other five use
            // #333333.
            assertEquals(i == 3, name.isSelected());
            assertEquals(Color.parseColor(i == 3 ? "#EA3A3B" : "#333333"), name.getCurrentTextColor());
        }
        // Tapping episode 1 finishes this screen and starts a new VideoActivity with position 1
        // and the same series, instead of switching in place.
        rv.getChildAt(1).performClick();
        Intent next = nextStarted();
        assertTrue(video.isFinishing());
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals("公务员备考", next.getStringExtra("diversity"));
        VideoActivity second = launch(VideoActivity.class, next);
        assertEquals("数量关系入门", text(second, R.id.video_title));
        assertEquals(url("gwybk2.mp4"), player(second).getPlayUrl());
        assertTrue(player(second).isPlaying());
    }

    private static void assertLiked(Activity video, boolean liked) {
        // Once liked, the label changes and the button stops taking clicks, so the item cannot be
        // liked a second time.
        assertEquals(liked ? "已收藏" : "收藏", text(video, R.id.tv_like));
        assertEquals(!liked, video.findViewById(R.id.addLike).isClickable());
    }

    @Test
    public void likeStoresARowAndLocksTheButton() {
        user(true, true);
        Intent intent = tile(0);
        VideoActivity video = launch(VideoActivity.class, intent);
        assertLiked(video, false);
        click(video, R.id.addLike);
        assertLiked(video, true);
        // Liking sets isLike on a row with this item's URL; the test only requires that such a row
        // exists.
        assertTrue(rows().stream().anyMatch(r -> r.getIsLike() && r.getUrl().equals(url("gwybk1.mp4"))));
        // Relaunching the same intent reads the liked state back from storage, while another item
        // (tile 1) stays unliked.
        assertLiked(launch(VideoActivity.class, intent), true);
        assertLiked(launch(VideoActivity.class, tile(1)), false);
    }

    /** Empty list first; then a played and liked item shows once, and a tap replays its saved URL. */
    private void records(Class<? extends Activity> screen) {
        // Checked before anything is played, so the database has no rows and the empty marker must
        // be visible.
        assertEquals(View.VISIBLE, launch(screen).findViewById(R.id.noRecord).getVisibility());
        user(true, true);
        // Opening item 1 saves a row and the click likes it, so one row qualifies for both the
        // history and the likes screen.
        click(launch(VideoActivity.class, tile(1)), R.id.addLike);
        Activity records = launch(screen);
        assertEquals(View.GONE, records.findViewById(R.id.noRecord).getVisibility());
        RecyclerView rv = list(records, R.id.rv_history);
        assertEquals(1, rv.getChildCount());
        View row = rv.getChildAt(0);
        assertEquals("数量关系入门", ((TextView) row.findViewById(R.id.history_title)).getText().toString());
        // The date must be a four-digit year, then two-digit month, day, hour and minute.
        assertTrue(((TextView) row.findViewById(R.id.history_date)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        row.performClick();
        Intent next = nextStarted();
        // The reopen intent carries a history extra. From it the video screen plays the saved URL
        // and hides the like button.
        assertTrue(next.hasExtra("history"));
        VideoActivity video = launch(VideoActivity.class, next);
        assertEquals("数量关系入门", text(video, R.id.video_title));
        assertEquals(url("gwybk2.mp4"), player(video).getPlayUrl());
        assertTrue(player(video).isPlaying());
        assertEquals(View.GONE, video.findViewById(R.id.addLike).getVisibility());
    }

    @Test
    public void historyListsPlayedRows() {
        records(HistoryActivity.class);
    }

    @Test
    public void likesListLikedRows() {
        records(LikeActivity.class);
    }
}
