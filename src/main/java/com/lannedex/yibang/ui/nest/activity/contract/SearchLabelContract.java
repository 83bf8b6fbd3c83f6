/*
 * Pairs a view and a presenter for searching labels. searchLabels takes no query, and the view
 * receives either the labels as NestAttrDo items or a load failure.
 */
package com.lannedex.yibang.ui.nest.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.nest.NestAttrDo;

import java.util.List;

public interface SearchLabelContract {

	interface View extends BaseView {
		void showLabels(List<NestAttrDo> labelNames);

		void showLoadFailed();
	}

	abstract class Presenter extends BasePresenter<SearchLabelContract.View> {
        public abstract void searchLabels();

    }
}
