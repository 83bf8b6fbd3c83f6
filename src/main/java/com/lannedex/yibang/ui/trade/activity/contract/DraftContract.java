package com.lannedex.yibang.ui.trade.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.base.DraftDo;

import java.util.List;

/**
 * <pre>
 *     desc   : 我的帖子
 * </pre>
 */

public interface DraftContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadDrafts(int currentPage, int pageSize);
        public abstract void deleteDraft(int draftId);
    }

    interface View extends BaseView {
        /**
         * pageSize comes back boxed, so code that compares it with the list size must handle null.
         */
        void showDrafts(List<DraftDo> drafts, Integer pageSize);
        void showDraftDeleted(int draftId);
        void showDraftCount(int draftCount);
        void showDraftRemoved(int draftId);
    }
}
