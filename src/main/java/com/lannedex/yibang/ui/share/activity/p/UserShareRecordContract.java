/*
 * Pairs a view that shows pages of ShareTask rows with a presenter that loads those pages and
 * deletes one record by id.
 */
package com.lannedex.yibang.ui.share.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.share.ShareTask;

import java.util.List;

/**
 * 个人分享记录列表
 */
public interface UserShareRecordContract{

    interface View extends BaseView{

        /**
         * Any argument may be null when the server reply carries no page data.
         */
        void showShareRecords(List<ShareTask> list, Integer pageNum, Integer pageSize);

        void showLoadError();

        /**
         * pos is handed back unchanged once the delete succeeds.
         */
        void showRecordDeleted(Integer pos);
    }

    abstract class Presenter extends BasePresenter<View>{

        public abstract void loadShareRecords(Integer pageNum);

        public abstract void deleteShareRecord(Integer shareRecordId, Integer pos);
    }
}
