/*
 * Gives each session its own HistoryBeanDao, built from a copy of the master's config with that
 * session's identity scope. The DAO is registered so the session's entity-based calls can find it
 * by the HistoryBean class.
 */
package com.zq.civil_servant.database.greenDao.db;

import com.zq.civil_servant.bean.HistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final HistoryBeanDao historyBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so this session's identity scope never touches the shared config. get returns
        // null, and this line throws, if DaoMaster did not register HistoryBeanDao.
        DaoConfig historyBeanDaoConfig = daoConfigMap.get(HistoryBeanDao.class).clone();
        historyBeanDaoConfig.initIdentityScope(type);

        historyBeanDao = new HistoryBeanDao(historyBeanDaoConfig, this);

        registerDao(HistoryBean.class, historyBeanDao);
    }

    public HistoryBeanDao getHistoryBeanDao() {
        return historyBeanDao;
    }
}
