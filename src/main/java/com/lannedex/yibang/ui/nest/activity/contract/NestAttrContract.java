package com.lannedex.yibang.ui.nest.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.nest.NestGroupDo;

import java.util.List;

public interface NestAttrContract {

    interface View extends BaseView {
        void showLoadError(int pageIndex);

        /**
         * pageSize is a boxed Integer, so it may be null.
         */
        void showAttrs(final List<NestGroupDo> data, int pageIndex, Integer pageSize);

    }

    abstract class Presenter extends  BasePresenter<View>{
        /**
         * Loads one page of the groups that carry attrId.
         */
        public abstract void loadAttrGroups(int attrId, int pageIndex);

    }
}
