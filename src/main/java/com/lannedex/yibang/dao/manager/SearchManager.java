/*
 * Keeps search-keyword records in greenDAO, grouped by an integer type and soft-deleted through a
 * Del flag. queryTopSearches lists a type's records whose Del is not 1, ranked by a property the
 * caller chooses. markDeletedByType sets Del to 1 on every record of a type, which hides them from
 * that listing but not from findSearch, because findSearch does not check Del. Each method prints
 * and swallows its exceptions.
 */
package com.lannedex.yibang.dao.manager;

import android.content.Context;

import com.lannedex.yibang.dao.base.BaseDao;
import com.lannedex.yibang.dao.dao.SearchDao;
import com.lannedex.yibang.domain.base.Search;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.List;

import org.greenrobot.greendao.Property;

public class SearchManager extends BaseDao<Search> {

    public SearchManager(Context context) {
        super(context);
    }

    public SearchManager(Context context, boolean forceDebug) {
        super(context, forceDebug);
    }






    /**
     * rows caps the result size and property picks the column for the descending sort; the result
     * is null, not empty, when the query throws.
     */
    public List<Search> queryTopSearches(Integer rows, Property property, int type) {
        List<Search> list = null;
        try {
            list =  daoSession.getSearchDao()
                    .queryBuilder()
                    .where(SearchDao.Properties.Type.eq(type),
                            SearchDao.Properties.Del.notEq(1))
                    .orderDesc(property)
                    .limit(rows)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public Search findSearch(String searchKeyword, int type) {
        Search search = null;
        try {
            List<Search> list =  daoSession.getSearchDao()
                    .queryBuilder()
                    .where(SearchDao.Properties.SearchKeyword.eq(searchKeyword),
                            SearchDao.Properties.Type.eq(type))
                    .list();
            // When several records share the keyword and type, the first one returned is kept;
            // there is no order clause, so the database decides which one that is.
            search = CollectionUtils.allNotEmpty(list) ? list.get(0) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return search;
    }

    public void markDeletedByType(Integer type) {
        try {
            List<Search> list =  daoSession.getSearchDao()
                    .queryBuilder()
                    .where(SearchDao.Properties.Type.eq(type))
                    .list();
            // Each entity is updated separately rather than in one transaction, so a failure
            // partway leaves the earlier records already marked.
            if(CollectionUtils.allNotEmpty(list)){
                SearchDao dao = daoSession.getSearchDao();
                for (Search entity : list) {
                    entity.setDel(1);
                    dao.update(entity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
