/*
 * Builds one session's SubjectBeanDao from the master's shared config map and registers it, so the
 * session's generic entity calls on SubjectBean reach that DAO.
 */
package are.goodthey.flashafraid.greendao.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

import ecan.devastated.beesquestdark.beans.SubjectBean;

/**
 * Holds the DAOs of one session.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig subjectBeanDaoConfig;

    private final SubjectBeanDao subjectBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that this session's identity scope stays apart from other
        // sessions made from the same map.
        subjectBeanDaoConfig = daoConfigMap.get(SubjectBeanDao.class).clone();
        subjectBeanDaoConfig.initIdentityScope(type);

        subjectBeanDao = new SubjectBeanDao(subjectBeanDaoConfig, this);

        // Links the entity class to its DAO for the session's generic insert, load and delete
        // calls.
        registerDao(SubjectBean.class, subjectBeanDao);
    }

    public SubjectBeanDao getSubjectBeanDao() {
        return subjectBeanDao;
    }
}
