package com.lannedex.yibang.ui.home.fragment.mvp.view;

/**
 * The name the category list uses for the home page's view.
 */
public interface HomePageView extends com.lannedex.yibang.ui.home.fragment.presenter.view.HomePageView {
}
