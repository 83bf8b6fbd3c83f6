/*
 * Declares the MVP contract for the publish-result screen: the presenter submits a DraftRequest,
 * and the view's only callback, showResult, takes no data.
 */
package com.lannedex.yibang.ui.trade.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.ui.trade.service.api.request.DraftRequest;

/**
 * <pre>
 *     desc   : 帖子发布 - 发布结果
 * </pre>
 */

public interface PublishResultContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void submitDraft(DraftRequest draftRequest);
    }

    interface View extends BaseView {
        void showResult();
    }
}
