package com.lannedex.yibang.ui.trade.demand.activity.p;

/**
 * @Description : 为你推荐的求助
 */
public class DemandRecommendPresenter extends DemandRecommendContract.Presenter {
}
