/*
 * Builds one greenDAO session over a database, with DAOs for Classify, Address and Search. The
 * constructor clones each DAO's config from the shared map, sets its identity scope to the given
 * type, creates the DAO on that config and registers the DAO under its entity class. That
 * registration is how generic session calls find the DAO for an entity. clear empties all three
 * identity scopes.
 */
package com.lannedex.yibang.library.network.entities.base.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.lannedex.yibang.library.network.entities.base.Address;
import com.lannedex.yibang.library.network.entities.base.Classify;
import com.lannedex.yibang.library.network.entities.base.Search;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig classifyDaoConfig;
    private final DaoConfig addressDaoConfig;
    private final DaoConfig searchDaoConfig;

    private final ClassifyDao classifyDao;
    private final AddressDao addressDao;
    private final SearchDao searchDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map. If the map has no entry for a DAO class, get returns null and the clone call
        // throws.
        classifyDaoConfig = daoConfigMap.get(ClassifyDao.class).clone();
        classifyDaoConfig.initIdentityScope(type);

        addressDaoConfig = daoConfigMap.get(AddressDao.class).clone();
        addressDaoConfig.initIdentityScope(type);

        searchDaoConfig = daoConfigMap.get(SearchDao.class).clone();
        searchDaoConfig.initIdentityScope(type);

        classifyDao = new ClassifyDao(classifyDaoConfig, this);
        addressDao = new AddressDao(addressDaoConfig, this);
        searchDao = new SearchDao(searchDaoConfig, this);

        registerDao(Classify.class, classifyDao);
        registerDao(Address.class, addressDao);
        registerDao(Search.class, searchDao);
    }

    /**
     * Empties the identity scopes of all three configs at once.
     */
    public void clear() {
        classifyDaoConfig.clearIdentityScope();
        addressDaoConfig.clearIdentityScope();
        searchDaoConfig.clearIdentityScope();
    }

    public ClassifyDao getClassifyDao() {
        return classifyDao;
    }

    public AddressDao getAddressDao() {
        return addressDao;
    }

    public SearchDao getSearchDao() {
        return searchDao;
    }

}
