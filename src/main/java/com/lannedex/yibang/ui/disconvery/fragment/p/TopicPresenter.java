/*
 * Fetches one page of topics from the API and passes it to the view. A successful first page is
 * stored as JSON under the preference key "topic". When the first page fails to load, that stored
 * copy is shown in its place. Any other failure, or a missing stored copy, goes to showLoadFailed.
 */
package com.lannedex.yibang.ui.disconvery.fragment.p;

import com.google.gson.reflect.TypeToken;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.content.Topic;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.List;
import java.util.Map;

public class TopicPresenter extends TopicContract.Presenter {
    @Override
    public void loadPage(final Integer page) {
        // Builds the paging parameters and then removes the "token" entry, so the topic list
        // request is sent without it.
        RequestData requestData = RequestData.create().putPage(page.intValue());
        Map<String, Object> data = requestData.buildMap();
        data.remove("token");
        addDisposable(NetWorkManager.getInstance().getApiService()
                .getTopicList(data)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {

                    @Override
                    public void onNext(Object o) {
                        //请求成功，处理请求返回的类对象
                        ResponseData<PageData<Topic>> responseData = (ResponseData<PageData<Topic>>) o;
                        handleResponse(responseData);
                    }

                    public void handleResponse(ResponseData<PageData<Topic>> responseData) {
                        // The view may have been detached before the response arrived. In that
                        // case the result is dropped.
                        if (null != view) {
                            Integer pageNum = null;
                            List<Topic> topics = null;
                            PageData<Topic> pageData = responseData.getData();
                            if (null != pageData) {
                                pageNum = pageData.getPageNum();
                                topics = pageData.getPageRows();

                                // Only the first page is stored, which replaces whatever page one
                                // was stored before. Later pages are never written, so the
                                // fallback always shows page one.
                                if (NumberUtils.isEqual(page, AppConstants.oneStatus)) {
                                    String pageJson = ToolGson.getInstance().toJson(pageData);
                                    Utils.getPreference().put("topic", (Object) pageJson);
                                }
                            }
                            // When the response has no data, topics and pageNum are both passed as
                            // null, and the view must handle that.
                            view.showTopics(topics, pageNum, false);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null == view) return;
                        if (NumberUtils.isEqual(page, AppConstants.oneStatus)) {
                            // The fallback applies only to the first page, and only when the
                            // "topic" preference holds a non-empty string.
                            String cachedJson = Utils.getPreference().getString("topic");
                            if (StringUtils.isNotEmpty(cachedJson)) {
                                // Parsing with the raw PageData class leaves Gson with no element
                                // type, so the rows come back as generic maps. They are written
                                // back to JSON and read again with a TypeToken to get real Topic
                                // objects.
                                PageData<Topic> cacheData = ToolGson.getInstance().fromJson(cachedJson, PageData.class);
                                Integer pageNum = null;
                                List<Topic> topics = null;
                                if (null != cacheData) {
                                    pageNum = cacheData.getPageNum();
                                    String listjson = ToolGson.getInstance().toJson(cacheData.getPageRows());
                                    topics = ToolGson.getInstance().fromJsonList(listjson, new TypeToken<List<Topic>>() {
                                    }.getType());
                                }
                                view.showTopics(topics, pageNum, true);
                                return;
                            }
                        }
                        // The view is told about the failure first, and then the base observer's
                        // own error handling runs.
                        view.showLoadFailed();
                        super.onError(e);
                    }
                })
        );

    }
}
