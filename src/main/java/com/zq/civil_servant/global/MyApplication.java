/*
 * Sets the static instance used by checkMember, starts the libraries every launch needs and opens
 * the history database on first use.
 */
package com.zq.civil_servant.global;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.kongzue.dialogx.DialogX;
import com.zq.civil_servant.database.greenDao.db.DaoMaster;
import com.zq.civil_servant.database.greenDao.db.DaoSession;

import org.greenrobot.greendao.database.Database;

public class MyApplication extends Application {
    private static MyApplication instance;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 每次启动都要用到的工具和弹窗（其余插件在首次同意隐私协议后由 SplashActivity 启动）
        Utils.init(this);
        DialogX.init(this);
    }

    public DaoSession getDaoSession() {
        if (daoSession == null) {
            // The first call creates or opens civil_servant.db on the calling thread, and the
            // session is then cached for the process. DevOpenHelper drops the table on a schema
            // bump.
            Database db = new DaoMaster.DevOpenHelper(this, "civil_servant.db").getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        return daoSession;
    }

    /**
     * 0：直接播放；1：需登录；2：需开通会员
     */
    public static int checkMember() {
        // For example, SettingFlag false returns 1 whatever member holds, while SettingFlag true
        // with member false returns 2. Relies on onCreate having set instance first.
        if (!SPUtils.getSharedBooleanData(instance, "SettingFlag")) {
            return 1;
        }
        if (!SPUtils.getSharedBooleanData(instance, "member")) {
            return 2;
        }
        return 0;
    }
}
