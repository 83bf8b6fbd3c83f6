/*
 * Builds and owns the greenDAO data access objects for twelve local tables over one database. The
 * constructor clones each table's shared config, gives the clone an identity scope of the
 * requested type and builds the DAO on it. It then registers each DAO under its entity class so
 * the base session's generic insert, update and load calls can find it. The getters return those
 * same instances, and clear empties every entity cache without touching stored rows.
 */
package com.lannedex.yibang.dao.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.base.network.bean.Notification;
import com.lannedex.yibang.domain.base.DemandCategory;
import com.lannedex.yibang.domain.base.EmergentCategoryDo;
import com.lannedex.yibang.domain.base.Search;
import com.lannedex.yibang.domain.base.ServiceCategory;
import com.lannedex.yibang.domain.base.YiBangMessage;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.domain.vendor.DemandCategoryRecordDo;
import com.lannedex.yibang.domain.vendor.DemandRecordDo;
import com.lannedex.yibang.domain.vendor.QrCodeParamsDo;
import com.lannedex.yibang.domain.vendor.QrCodeUrlDo;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the table configs. Each holds the identity scope that caches entities
     * loaded through the matching DAO.
     */
    private final DaoConfig areaDaoConfig;
    private final DaoConfig notificationDaoConfig;
    private final DaoConfig demandCategoryDaoConfig;
    private final DaoConfig emergentCategoryDoDaoConfig;
    private final DaoConfig searchDaoConfig;
    private final DaoConfig serviceCategoryDaoConfig;
    private final DaoConfig yiBangMessageDaoConfig;
    private final DaoConfig serviceCategoryDoDaoConfig;
    private final DaoConfig demandCategoryRecordDoDaoConfig;
    private final DaoConfig demandRecordDoDaoConfig;
    private final DaoConfig qrCodeParamsDoDaoConfig;
    private final DaoConfig qrCodeUrlDoDaoConfig;

    /**
     * Created once in the constructor and never replaced, so every getter call returns the same
     * object.
     */
    private final AreaDao areaDao;
    private final NotificationDao notificationDao;
    private final DemandCategoryDao demandCategoryDao;
    private final EmergentCategoryDoDao emergentCategoryDoDao;
    private final SearchDao searchDao;
    private final ServiceCategoryDao serviceCategoryDao;
    private final YiBangMessageDao yiBangMessageDao;
    private final ServiceCategoryDoDao serviceCategoryDoDao;
    private final DemandCategoryRecordDoDao demandCategoryRecordDoDao;
    private final DemandRecordDoDao demandRecordDoDao;
    private final QrCodeParamsDoDao qrCodeParamsDoDao;
    private final QrCodeUrlDoDao qrCodeUrlDoDao;

    /**
     * The map must hold a config for all twelve DAO classes. If one is missing, get returns null
     * and the clone call below throws NullPointerException before the session is usable.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Every DAO built below works on this one database handle.
        super(db);

        // Cloned so this session's scope and caches stay separate from the master config in the
        // map, which later sessions clone again.
        areaDaoConfig = daoConfigMap.get(AreaDao.class).clone();
        // With IdentityScopeType.Session, loaded entities are cached per key. With None, no cache
        // is kept and each load builds a fresh object.
        areaDaoConfig.initIdentityScope(type);

        notificationDaoConfig = daoConfigMap.get(NotificationDao.class).clone();
        notificationDaoConfig.initIdentityScope(type);

        demandCategoryDaoConfig = daoConfigMap.get(DemandCategoryDao.class).clone();
        demandCategoryDaoConfig.initIdentityScope(type);

        emergentCategoryDoDaoConfig = daoConfigMap.get(EmergentCategoryDoDao.class).clone();
        emergentCategoryDoDaoConfig.initIdentityScope(type);

        searchDaoConfig = daoConfigMap.get(SearchDao.class).clone();
        searchDaoConfig.initIdentityScope(type);

        serviceCategoryDaoConfig = daoConfigMap.get(ServiceCategoryDao.class).clone();
        serviceCategoryDaoConfig.initIdentityScope(type);

        yiBangMessageDaoConfig = daoConfigMap.get(YiBangMessageDao.class).clone();
        yiBangMessageDaoConfig.initIdentityScope(type);

        serviceCategoryDoDaoConfig = daoConfigMap.get(ServiceCategoryDoDao.class).clone();
        serviceCategoryDoDaoConfig.initIdentityScope(type);

        demandCategoryRecordDoDaoConfig = daoConfigMap.get(DemandCategoryRecordDoDao.class).clone();
        demandCategoryRecordDoDaoConfig.initIdentityScope(type);

        demandRecordDoDaoConfig = daoConfigMap.get(DemandRecordDoDao.class).clone();
        demandRecordDoDaoConfig.initIdentityScope(type);

        qrCodeParamsDoDaoConfig = daoConfigMap.get(QrCodeParamsDoDao.class).clone();
        qrCodeParamsDoDaoConfig.initIdentityScope(type);

        // The clone-and-scope pairs do not depend on one another, so their order does not matter.
        // Every config is ready before any DAO is built below.
        qrCodeUrlDoDaoConfig = daoConfigMap.get(QrCodeUrlDoDao.class).clone();
        qrCodeUrlDoDaoConfig.initIdentityScope(type);

        // Each DAO gets its own cloned config and this session as its owner.
        areaDao = new AreaDao(areaDaoConfig, this);
        notificationDao = new NotificationDao(notificationDaoConfig, this);
        demandCategoryDao = new DemandCategoryDao(demandCategoryDaoConfig, this);
        emergentCategoryDoDao = new EmergentCategoryDoDao(emergentCategoryDoDaoConfig, this);
        searchDao = new SearchDao(searchDaoConfig, this);
        serviceCategoryDao = new ServiceCategoryDao(serviceCategoryDaoConfig, this);
        yiBangMessageDao = new YiBangMessageDao(yiBangMessageDaoConfig, this);
        serviceCategoryDoDao = new ServiceCategoryDoDao(serviceCategoryDoDaoConfig, this);
        demandCategoryRecordDoDao = new DemandCategoryRecordDoDao(demandCategoryRecordDoDaoConfig, this);
        demandRecordDoDao = new DemandRecordDoDao(demandRecordDoDaoConfig, this);
        qrCodeParamsDoDao = new QrCodeParamsDoDao(qrCodeParamsDoDaoConfig, this);
        qrCodeUrlDoDao = new QrCodeUrlDoDao(qrCodeUrlDoDaoConfig, this);

        // Maps each entity class to its DAO. The base session's generic calls throw a DaoException
        // for an entity class not registered here.
        registerDao(Area.class, areaDao);
        registerDao(Notification.class, notificationDao);
        registerDao(DemandCategory.class, demandCategoryDao);
        registerDao(EmergentCategoryDo.class, emergentCategoryDoDao);
        registerDao(Search.class, searchDao);
        registerDao(ServiceCategory.class, serviceCategoryDao);
        registerDao(YiBangMessage.class, yiBangMessageDao);
        registerDao(ServiceCategoryDo.class, serviceCategoryDoDao);
        registerDao(DemandCategoryRecordDo.class, demandCategoryRecordDoDao);
        registerDao(DemandRecordDo.class, demandRecordDoDao);
        registerDao(QrCodeParamsDo.class, qrCodeParamsDoDao);
        registerDao(QrCodeUrlDo.class, qrCodeUrlDoDao);
    }

    /**
     * Drops the cached entities of all twelve scopes. Rows in the database stay, and the next load
     * reads them again. Objects that callers already hold are not changed.
     */
    public void clear() {
        areaDaoConfig.clearIdentityScope();
        notificationDaoConfig.clearIdentityScope();
        demandCategoryDaoConfig.clearIdentityScope();
        emergentCategoryDoDaoConfig.clearIdentityScope();
        searchDaoConfig.clearIdentityScope();
        serviceCategoryDaoConfig.clearIdentityScope();
        yiBangMessageDaoConfig.clearIdentityScope();
        serviceCategoryDoDaoConfig.clearIdentityScope();
        demandCategoryRecordDoDaoConfig.clearIdentityScope();
        demandRecordDoDaoConfig.clearIdentityScope();
        qrCodeParamsDoDaoConfig.clearIdentityScope();
        qrCodeUrlDoDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance built in the constructor; the same holds for every getter below.
     */
    public AreaDao getAreaDao() {
        return areaDao;
    }

    public NotificationDao getNotificationDao() {
        return notificationDao;
    }

    public DemandCategoryDao getDemandCategoryDao() {
        return demandCategoryDao;
    }

    public EmergentCategoryDoDao getEmergentCategoryDoDao() {
        return emergentCategoryDoDao;
    }

    public SearchDao getSearchDao() {
        return searchDao;
    }

    public ServiceCategoryDao getServiceCategoryDao() {
        return serviceCategoryDao;
    }

    public YiBangMessageDao getYiBangMessageDao() {
        return yiBangMessageDao;
    }

    public ServiceCategoryDoDao getServiceCategoryDoDao() {
        return serviceCategoryDoDao;
    }

    public DemandCategoryRecordDoDao getDemandCategoryRecordDoDao() {
        return demandCategoryRecordDoDao;
    }

    public DemandRecordDoDao getDemandRecordDoDao() {
        return demandRecordDoDao;
    }

    public QrCodeParamsDoDao getQrCodeParamsDoDao() {
        return qrCodeParamsDoDao;
    }

    /**
     * Adding a table means adding, in this class, its config field, DAO field, clone and scope
     * step, DAO construction, registerDao call, clear line and getter.
     */
    public QrCodeUrlDoDao getQrCodeUrlDoDao() {
        return qrCodeUrlDoDao;
    }

}
