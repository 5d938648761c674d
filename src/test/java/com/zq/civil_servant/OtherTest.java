/*
 * Robolectric tests of the remaining screens, plus models and presenters called directly against
 * the backend server. They cover feedback validation and storage, loading and saving the contact
 * QR image, the two agreement web pages, the book model's chapter and reading-record calls, and
 * the splash and office presenters. Presenters get a java.lang.reflect.Proxy view that stores the
 * first argument of each callback under its method name in the seen map. A test can then read what
 * each callback received without implementing the view interface.
 */
package com.zq.civil_servant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.zq.civil_servant.bean.BaseBean;
import com.zq.civil_servant.bean.BaseDataBean;
import com.zq.civil_servant.bean.BaseDataListBean;
import com.zq.civil_servant.bean.JsonAllBean;
import com.zq.civil_servant.bean.TreeAppMaterialListBean;
import com.zq.civil_servant.global.AppConstant;
import com.zq.civil_servant.ui.main.activity.ContactActivity;
import com.zq.civil_servant.ui.main.activity.HelpActivity;
import com.zq.civil_servant.ui.main.activity.PrivateFileWebActivity;
import com.zq.civil_servant.ui.main.activity.UserFileWebActivity;
import com.zq.civil_servant.ui.main.contract.OfficeContract;
import com.zq.civil_servant.ui.main.contract.SplashContract;
import com.zq.civil_servant.ui.main.model.BookModel;
import com.zq.civil_servant.ui.main.model.OfficeModel;
import com.zq.civil_servant.ui.main.model.SplashModel;
import com.zq.civil_servant.ui.main.presenter.OfficePresenter;
import com.zq.civil_servant.ui.main.presenter.SplashPresenter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherTest extends AppTest {
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        // Builds a map from alternating key and value arguments. An odd count throws
        // ArrayIndexOutOfBoundsException on the last key, and a non-String key throws
        // ClassCastException.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String send(HelpActivity a, String help, String contact) {
        ((EditText) a.findViewById(R.id.et_help)).setText(help);
        ((EditText) a.findViewById(R.id.et_contact)).setText(contact);
        click(a, R.id.help_confirm);
        // Returns the latest toast's text, which is how each validation outcome is reported.
        return toast();
    }

    @Test
    public void feedbackChecksInputAndIsStored() {
        HelpActivity a = launch(HelpActivity.class);
        // Empty content is refused first and a malformed address next; nothing reaches the server
        // until both checks pass.
        assertEquals("请输入反馈内容", send(a, "", "a@b.cn"));
        assertEquals("邮箱地址不规范", send(a, "视频打不开", "ab.cn"));
        assertTrue(backend.feedback().isEmpty());
        // Spaces around the address are accepted and stripped before sending, as contactEmail
        // shows below.
        assertEquals("您的反馈已提交，感谢！", send(a, "视频打不开", " a@b.cn "));
        Map<String, String> f = backend.feedback().get(0);
        assertEquals("视频打不开", f.get("problemDescription"));
        assertEquals("a@b.cn", f.get("contactEmail"));
        assertEquals(AppConstant.APP_CODE, f.get("appCode"));
    }

    @Test
    public void contactLoadsQrAndSavesIt() throws Exception {
        ContactActivity a = launch(ContactActivity.class);
        ImageView wx = a.findViewById(R.id.wx);
        // The QR image loads asynchronously, so the loop polls up to 500 times, sleeping 10 ms and
        // advancing the looper 10 ms each round.
        for (int i = 0; i < 500 && !(wx.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            idle(10);
        }
        assertTrue(wx.getDrawable() instanceof BitmapDrawable);

        click(a, R.id.copy);
        // Without the permission, the first tap only asks for write access.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device's shared storage path is a host path here; a directory in the file's place makes the write fail.
        File file = new File("/storage/emulated/0/" + AppConstant.APP_CODE + "wx.jpg");
        // mkdirs returns false if the directory is left over from an earlier run, hence the
        // isDirectory check.
        assertTrue(file.mkdirs() || file.isDirectory());
        click(a, R.id.copy);
        // The failure appears in a custom toast view, so the text is searched for among its views.
        assertNotNull(findText(ShadowToast.getLatestToast().getView(), "图片保存失败"));
        assertTrue(file.delete());
        click(a, R.id.copy);
        // With the path free, saving writes a non-empty file and broadcasts an intent whose data
        // is this file's URI.
        assertTrue(file.length() > 0);
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> Uri.fromFile(file).equals(i.getData())));
        assertTrue(file.delete());
    }

    @Test
    public void agreementPagesLoadAndGoBack() {
        // PrivateFileWebActivity extends UserFileWebActivity, and each must load its own page from
        // the server.
        for (Class<? extends UserFileWebActivity> cls : List.of(UserFileWebActivity.class, PrivateFileWebActivity.class)) {
            UserFileWebActivity a = launch(cls);
            String page = cls == UserFileWebActivity.class ? "page/user_agreement.html" : "page/privacy.html";
            WebView web = a.findViewById(R.id.webview_activity_mine_user_web);
            assertEquals(backend.url() + page, shadowOf(web).getLastLoadedUrl());
            click(a, R.id.iv_activity_login_back);
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void bookModelReturnsChaptersAndRecords() {
        BookModel m = new BookModel();
        // bookId 1 has two tree nodes and five chapters; bookId 2 has none.
        assertEquals(2, m.getChapterTree(map("bookId", 1)).toBlocking().first().getData().size());
        assertEquals(5, m.getChapterList(map("bookId", 1)).toBlocking().first().getData().size());
        assertTrue(m.getChapterList(map("bookId", 2)).toBlocking().first().getData().isEmpty());
        assertEquals("200", m.getChapterContent(map("chapterId", 101)).toBlocking().first().getCode());
        assertEquals("章节不存在", m.getChapterContent(map("chapterId", 999)).toBlocking().first().getMsg());
        assertEquals("200", m.getAdjacentChapterContent(map("chapterId", 101, "direction", "next")).toBlocking().first().getCode());
        // Asking for the chapter before 101 gets the first-chapter message, so 101 is the first
        // chapter.
        assertEquals("已经是第一章", m.getAdjacentChapterContent(map("chapterId", 101, "direction", "prev")).toBlocking().first().getMsg());
        String token = loggedIn("13900000001", "pw123456");
        // An empty token is refused, while the token from loggedIn is accepted for adding and
        // reading records.
        assertEquals("登录已失效", m.getReadingRecord(map("app_sso_token", "")).toBlocking().first().getMsg());
        assertEquals("200", m.addReadingRecord(map("app_sso_token", token, "chapterId", 102)).toBlocking().first().getCode());
        assertEquals("200", m.getReadingRecord(map("app_sso_token", token)).toBlocking().first().getCode());
    }

    /**
     * Filled by recorder proxies; a later call to the same method overwrites the earlier entry.
     * JUnit creates a new instance per test, so it starts empty.
     */
    private final Map<String, Object> seen = new HashMap<>();

    /** A view that records each answer by the method it reached. */
    private <V> V recorder(Class<V> type) {
        // Only the first argument is kept, and a callback with no arguments is stored as null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (p, method, args) -> seen.put(method.getName(), args == null ? null : args[0])));
    }

    private BaseDataBean seenData(String method) {
        BaseDataBean answer = (BaseDataBean) seen.get(method);
        // The method name is the assertion message. A callback that never ran fails here with a
        // NullPointerException, and a wrong code names the callback.
        assertEquals(method, "200", answer.getCode());
        return answer;
    }

    @Test
    public void splashAndOfficePresentersHandBackendDataToViews() {
        String token = loggedIn("13900000002", "pw123456");
        Map<String, Object> params = map("appCode", AppConstant.APP_CODE, "app_sso_token", token);
        SplashPresenter splash = new SplashPresenter();
        splash.setVM(recorder(SplashContract.View.class), new SplashModel());
        // Each call finishes before returning, because AppTest's immediate schedulers run the
        // request synchronously.
        splash.getSplashAdvertInfo(params);
        splash.getSettingCommonInfo(params);
        splash.getConfigData(params);
        splash.getUserInformationInfo(params);
        seenData("returnSplashAdvertData");
        seenData("returnCommonData");
        seenData("returnGetConfigData");
        assertEquals("13900000002", seenData("returnUserInformationInfo").getData().getPhonenumber());

        OfficePresenter office = new OfficePresenter();
        office.setVM(recorder(OfficeContract.View.class), new OfficeModel());
        office.getImageList(params);
        office.treeAppMaterialList(params);
        office.getAppArticleList(params);
        // The office callbacks receive different answer types, so each is cast to the type its
        // method takes.
        List<JsonAllBean> images = ((BaseBean) seen.get("returnImageList")).getData();
        assertEquals(2, images.size());
        assertEquals("国考备考指南", images.get(0).getMaterialName());
        // Banner URLs are the server's base URL followed by files/banner1.png.
        assertEquals(backend.url() + "files/banner1.png", images.get(0).getMaterialContent());
        List<JsonAllBean> tree = ((TreeAppMaterialListBean) seen.get("returnTreeAppMaterialList")).getData();
        assertEquals(2, tree.size());
        assertEquals("申论", tree.get(1).getMaterialName());
        assertEquals(2, ((BaseDataListBean) seen.get("returnGetAppArticleList")).getData().size());
    }
}
