/*
 * Declares the view callbacks and presenter operations for loading a share task and reporting that
 * it was shared on a channel.
 */
package com.lannedex.yibang.ui.share.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.share.ShareTaskDetail;

public interface ShareLinkContract{

    interface View extends BaseView{

        void showShareTaskDetail(ShareTaskDetail shareTaskDetail);

        /**
         * Takes no data; the presenter calls it only after the share request succeeds.
         */
        void showShareSuccess();
    }

    abstract class Presenter extends BasePresenter<View>{

        public abstract void loadShareTaskDetail(Integer shareTaskId);

        public abstract void shareLink(Integer shareTaskId, Integer channel);
    }
}
