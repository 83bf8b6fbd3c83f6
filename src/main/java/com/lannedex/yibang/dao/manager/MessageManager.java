/*
 * Reads and updates stored message records through greenDAO, and every query filters by the user
 * id from JoyUtils.getUserId(). The paged readers skip (page - 1) * pageSize rows and order
 * newest-first by descending Id, so callers count pages from 1. countUnread and markRead build the
 * same filter: IsRead = 0 plus the user, narrowed by category and by type only when
 * StringUtils.isNotEmpty accepts them. Called with the same arguments, they therefore touch the
 * same rows. Each query method catches exceptions, prints the stack trace and falls back to its
 * default of an empty list, null, 0 or no change.
 */
package com.lannedex.yibang.dao.manager;

import android.content.Context;

import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.dao.base.BaseDao;
import com.lannedex.yibang.dao.dao.YiBangMessageDao;
import com.lannedex.yibang.domain.base.YiBangMessage;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class MessageManager extends BaseDao<YiBangMessage> {

    public MessageManager(Context context) {
        super(context);
    }

    public MessageManager(Context context, boolean forceDebug) {
        super(context, forceDebug);
    }


    public YiBangMessageDao getMessageDao() {
        return daoSession.getYiBangMessageDao();
    }

    /**
     * Uses AppConfig.maxCount as the page size, so page 2 starts right after the first maxCount
     * rows.
     */
    public List<YiBangMessage> loadNestNotifyPage(int page){
        return loadNestNotifyPage(page, AppConfig.maxCount);
    }

    /**
     * Gives the same result as loadNestNotifyPage(page), because it only forwards the call.
     */
    public List<YiBangMessage> queryMessages(int page){
        return loadNestNotifyPage(page);
    }


    /**
     * Returns an empty list, not null, when nothing matches or the query throws, because the list
     * is created before the try.
     */
    public List<YiBangMessage> loadNestNotifyPage(int page, int pageSize){
        List<YiBangMessage> list = new ArrayList<>();
        try {
            // With page 3 and pageSize 20 the offset is (3 - 1) * 20 = 40, so rows 41 to 60 of the
            // newest-first order come back.
            list = getMessageDao()
                    .queryBuilder()
                    .where(YiBangMessageDao.Properties.NotifyCategory.eq("nestNotify"),
                            YiBangMessageDao.Properties.UserId.eq(JoyUtils.getUserId()))
                    .offset((page - 1) * pageSize)
                    .limit(pageSize)
                    .orderDesc(YiBangMessageDao.Properties.Id)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns the current user's nestNotify message with the highest Id, or null when there is
     * none or the query fails; it loads the whole matching list and keeps only the first element.
     */
    public YiBangMessage findLatestNestNotify(String type, String typeDesc){
        YiBangMessage message = null;
        try {
            List<YiBangMessage> list = getMessageDao()
                    .queryBuilder()
                    .where(YiBangMessageDao.Properties.NotifyCategory.eq("nestNotify"),
                            YiBangMessageDao.Properties.UserId.eq(JoyUtils.getUserId()))
                    .orderDesc(YiBangMessageDao.Properties.Id)
                    .list();
            if(CollectionUtils.allNotEmpty(list)){
                message = list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * If StringUtils.isNotEmpty rejects category or type, that column is left unfiltered; with
     * both rejected, every unread message of the user is counted.
     */
    public int countUnread(String category, String type){
        int count = 0;
        try {
            QueryBuilder<YiBangMessage> queryBuilder = getMessageDao()
                    .queryBuilder()
                    .where(YiBangMessageDao.Properties.IsRead.eq(0),
                            YiBangMessageDao.Properties.UserId.eq(JoyUtils.getUserId()));
            if(StringUtils.isNotEmpty(category)){
                queryBuilder = queryBuilder
                        .where(YiBangMessageDao.Properties.NotifyCategory.eq(category));
            }
            if(StringUtils.isNotEmpty(type)){
                queryBuilder = queryBuilder
                        .where(YiBangMessageDao.Properties.NotifyType.eq(type));
            }
            // count() returns a long, and the cast keeps the int return type; 0 stays the result
            // if the query throws.
            count = (int)queryBuilder.count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Selects the rows that countUnread would count for these arguments, sets IsRead to 1 on each
     * and writes them back, so a later countUnread with the same arguments no longer counts them.
     */
    public void markRead(String category, String type){
        try {
            YiBangMessageDao dao = getMessageDao();
            QueryBuilder<YiBangMessage> queryBuilder = dao
                    .queryBuilder()
                    .where(YiBangMessageDao.Properties.IsRead.eq(0),
                            YiBangMessageDao.Properties.UserId.eq(JoyUtils.getUserId()));
            if(StringUtils.isNotEmpty(category)){
                queryBuilder = queryBuilder
                        .where(YiBangMessageDao.Properties.NotifyCategory.eq(category));
            }
            if(StringUtils.isNotEmpty(type)){
                queryBuilder = queryBuilder
                        .where(YiBangMessageDao.Properties.NotifyType.eq(type));
            }
            List<YiBangMessage> list = queryBuilder.list();
            if(CollectionUtils.allNotEmpty(list)){
                for (YiBangMessage message : list) {
                    message.setIsRead(1);
                }
            }
            // updateInTx writes the whole batch in one transaction, so all the rows are updated
            // together.
            dao.updateInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike countUnread, category and type are always applied as equality filters here; paging
     * and order work as in loadNestNotifyPage.
     */
    public  List<YiBangMessage> loadPageByCategoryAndType(int page, int pageSize, String category, String type){
        List<YiBangMessage> list = new ArrayList<>();
       try {
             list = getMessageDao()
                    .queryBuilder()
                    .where(YiBangMessageDao.Properties.NotifyCategory.eq(category),
                            YiBangMessageDao.Properties.NotifyType.eq(type),
                            YiBangMessageDao.Properties.UserId.eq(JoyUtils.getUserId()))
                    .offset((page - 1) * pageSize)
                    .limit(pageSize)
                    .orderDesc(YiBangMessageDao.Properties.Id)
                    .list();
        }catch (Exception e){
           e.printStackTrace();
       }
        return list;
    }




}
