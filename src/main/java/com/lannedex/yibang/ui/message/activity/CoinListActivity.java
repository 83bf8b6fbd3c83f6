/*
 * Shows reward-chat-gift notifications read from the local MessageManager store, not from the
 * network. Refresh and load-more both call loadMessages through the shared pageIndex field:
 * refresh resets it to AppConfig.defaultIndex and load-more increments it. Each stored message's
 * custom content is parsed as JSON, and its "appPushMessageDo" entry becomes a PushMessageDo that
 * carries the row id. Tapping an item's content marks that row read and opens a screen chosen by
 * the message type. Tapping the user area opens the user's home page. Every load also marks all
 * messages of this category and type read.
 */
package com.lannedex.yibang.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.MessageConfig;
import com.lannedex.yibang.dao.manager.MessageManager;
import com.lannedex.yibang.databinding.LayoutTitleRefreshListBaseBinding;
import com.lannedex.yibang.domain.base.YiBangMessage;
import com.lannedex.yibang.domain.vendor.PushMessageDo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.po.vendor.PushMessagePo;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.chat.activity.ChatDetailActivity;
import com.lannedex.yibang.ui.chat.activity.ChatHomePageActivity;
import com.lannedex.yibang.ui.chat.activity.ChatReplyActivity;
import com.lannedex.yibang.ui.message.activity.adapter.MessageAdapter;
import com.lannedex.yibang.ui.nest.activity.NestTopicDetailActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinListActivity extends BaseActivity<BasePresenter, LayoutTitleRefreshListBaseBinding>
        implements BaseQuickAdapter.OnItemChildClickListener ,BaseQuickAdapter.RequestLoadMoreListener,OnRefreshListener {
    /**
     * The adapter is created in initViews and holds the converted messages that the click handler
     * indexes into.
     */
    private MessageAdapter adapter;
    /**
     * pageIndex is the page last requested. Refresh and load-more both set it before calling
     * loadMessages.
     */
    private int pageIndex;
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CoinListActivity.class);
        return intent;
    }
    public class ViewController {
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_title_refresh_list_base;
    }
    @Override
    public void initViews() {
        setToolbarTitle("硬币");
        JoyUtils.setReloadListener(binding.loadingView, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data and is filled by the first load at the end of initViews.
        adapter = new MessageAdapter(R.layout.item_message_content,null);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.refreshLayout.setOnRefreshListener(this);
        // The first page is loaded directly. The null RefreshLayout is harmless because onRefresh
        // does not use its argument.
        onRefresh((RefreshLayout) null);
    }
    @Override
    public int getPageCode() {
        return 13;
    }
    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect,new int[]{R.id.rl_toolbar_parent});
    }
    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()){
            case R.id.btn_reload:
                binding.loadingView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh((RefreshLayout) null);
                break;
        }
    }
    @Override
    public void onLoadMoreRequested() {
        // The index is incremented before loading and is not rolled back, even when the page turns
        // out empty.
        pageIndex++;
        loadMessages(pageIndex);
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = AppConfig.defaultIndex;
        loadMessages(pageIndex);
    }
    /**
     * Reads one page from the store on the calling thread and converts it. It then updates the
     * adapter, the view state and the load-more state, and marks the category and type read.
     */
    private void loadMessages(int pageIndex) {
        List<PushMessageDo> pushMessageDos = new ArrayList<>();
        MessageManager messageManager = MessageConfig.messageManager.get();
        // A page holds AppConfig.maxCount rows of category "notifyMessage" and type
        // "rewardChatGift".
        List<YiBangMessage> yiBangMessages = messageManager.loadPageByCategoryAndType(pageIndex,AppConfig.maxCount.intValue(),
                "notifyMessage", "rewardChatGift");
        if(CollectionUtils.allNotEmpty(yiBangMessages)){
            for(YiBangMessage yb : yiBangMessages){
                String msgBody = yb.getCustomContent();
                // Rows with an empty body, no "appPushMessageDo" key, or invalid JSON are skipped.
                // The JSONException is caught per row, so one bad row does not stop the others.
                if(StringUtils.isNotEmpty(msgBody)){
                    try {
                        JSONObject jsonObject = new JSONObject(msgBody);
                        if(jsonObject.has("appPushMessageDo")){
                            String pushObj = jsonObject.getString("appPushMessageDo");
                            PushMessagePo pushMessagePo = ToolGson.getInstance().fromJson(pushObj,PushMessagePo.class);
                            if(pushMessagePo != null){
                                PushMessageDo pushMessageDo = MessageConfig.toCoinMessageDo(pushMessagePo);
                                // The store row id is kept so that a later tap can load that row
                                // and mark it read.
                                pushMessageDo.setNotifyId(yb.getId());
                                pushMessageDos.add(pushMessageDo);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The content state is set first. An empty first page then overrides it with the empty
        // state.
        binding.loadingView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // Only the first page replaces the adapter's data and can show the empty state. Later
        // pages are appended, even when they are empty.
        if(NumberUtils.isEqual(Integer.valueOf(pageIndex), AppConfig.defaultIndex)){
            adapter.setNewData(pushMessageDos);
            if(CollectionUtils.isEmpty(pushMessageDos)){
                binding.loadingView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }else{
            adapter.addData(pushMessageDos);
        }
        // finishRefresh is called on every load, including load-more, where it has no refresh to
        // end.
        binding.refreshLayout.finishRefresh();
        // The end-of-list test counts loaded rows, not converted messages. For example, if
        // maxCount were 20 and one of 20 rows were skipped, paging would go on.
        if(NumberUtils.compare(Integer.valueOf(CollectionUtils.sizeOf(yiBangMessages)), CompareOperator.LT,AppConfig.maxCount)){
            adapter.loadMoreEnd();
        }else{
            adapter.loadMoreComplete();
        }
        // Marking read runs after display and covers the whole category and type, not only the
        // rows just loaded.
        messageManager.markRead("notifyMessage", "rewardChatGift");
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<PushMessageDo> pushMessageDos = this.adapter.getData();
        // The size check skips clicks whose position is past the adapter's current data.
        if(CollectionUtils.sizeOf(pushMessageDos) > position){
            PushMessageDo pushMessageDo = pushMessageDos.get(position);
            switch (view.getId()){
                case R.id.ll_target_content:
                    String type = pushMessageDo.getType();
                    long messageId = pushMessageDo.getNotifyId();
                    // The row is updated only when NumberUtils.isValid accepts the stored notify
                    // id.
                    if(NumberUtils.isValid(Long.valueOf(messageId))){
                        MessageManager messageManager = MessageConfig.messageManager.get();
                        YiBangMessage yiBangMessage = messageManager.loadByRowId(messageId,YiBangMessage.class);
                        yiBangMessage.setIsRead(1);
                        messageManager.update(yiBangMessage);
                    }
                    // The row is marked read before this switch runs, so a type with no case is
                    // still marked read but opens nothing. A null type would throw
                    // NullPointerException in this String switch.
                    switch (type){
                        case "chatNotifyType":
                            Intent chatIntent = ChatDetailActivity.newIntent(getContext(),pushMessageDo.getTargetId(),false);
                            startActivity(chatIntent);
                            break;
                        case "chatCommentNotifyType":
                        case "replyNotifyType":
                            // Comment and reply notifications both open the reply screen for the
                            // target id.
                            Intent replyIntent = ChatReplyActivity.createIntent(getContext(), pushMessageDo.getTargetId());
                            startActivity(replyIntent);
                            break;
                        case "nestNotifyType":
                        case "nestCommentNotifyType":
                            Intent nestDetailIntent = NestTopicDetailActivity.newIntent(getContext(), pushMessageDo.getTargetId());
                            startActivity(nestDetailIntent);
                            break;
                    }
                    break;
                case R.id.rl_user_info:
                    // The user id is passed to ChatHomePageActivity.createIntent as is, without a
                    // validity check.
                    Integer userId = pushMessageDo.getUserId();
                    startActivity(ChatHomePageActivity.createIntent(getContext(),userId));
                    break;
            }
        }
    }
}
