package com.lannedex.yibang.ui.nest.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.nest.NestGroupDo;

import java.util.List;

public interface NestAttrContract {

    interface View extends BaseView {
        void showSaveResult(int result);

        /**
         * page is a boxed Integer, so it may be null.
         */
        void showAttrs(final List<NestGroupDo> data, int totalCount, Integer page);

    }

    abstract class Presenter extends  BasePresenter<View>{
        /**
         * Only the attribute count is passed, not the attributes themselves.
         */
        public abstract void saveAttrs(int groupId, int attrsLength);

    }
}
