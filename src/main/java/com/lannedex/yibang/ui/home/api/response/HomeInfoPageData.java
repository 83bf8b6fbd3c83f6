/*
 * Holds a page of home news that extends the raw PageData with two extra NewsPo lists,
 * choiceTopNews and zakerTopNews. Both stay null until set, and each setter stores the list
 * reference it is given.
 */
package com.lannedex.yibang.ui.home.api.response;

import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.po.vendor.NewsPo;

import java.util.List;

public class HomeInfoPageData extends PageData {

    private List<NewsPo> choiceTopNews;
    private List<NewsPo> zakerTopNews;

    public List<NewsPo> getChoiceTopNews() {
        return choiceTopNews;
    }

    public void setChoiceTopNews(List<NewsPo> choiceTopNews) {
        this.choiceTopNews = choiceTopNews;
    }

    public List<NewsPo> getZakerTopNews() {
        return zakerTopNews;
    }

    public void setZakerTopNews(List<NewsPo> zakerTopNews) {
        this.zakerTopNews = zakerTopNews;
    }
}
