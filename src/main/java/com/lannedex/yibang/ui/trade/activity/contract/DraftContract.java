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
        public abstract void loadDrafts(int pageIndex);
        public abstract void deleteDraft(int draftId, int position);
    }

    interface View extends BaseView {
        /**
         * pageNum comes back boxed, so code that compares it with the first page index must handle
         * null.
         */
        void showDrafts(List<DraftDo> drafts, Integer pageNum);
        void showDraftPageFailed(int pageIndex);
        void showDraftDeleted(int position);
        void showDeleteDraftFailed(int position);
    }
}
