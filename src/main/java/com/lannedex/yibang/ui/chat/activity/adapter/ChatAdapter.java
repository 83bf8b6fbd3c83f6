/*
 * Renders the chat topic feed in two row layouts, one for ordinary topics and one for reprinted
 * topics, and drives each row's 'more' drop-down menu. bindItem fills the data binding with the
 * topic and the users looked up by id. It handles avatar, name and menu clicks itself and
 * registers the remaining action views as child clicks for whoever listens on the adapter.
 * showMoreMenu gets its entries from buildMenuItems and turns each choice into a login check
 * followed by an activity launch or a presenter call, carrying the topic id and the row position
 * captured at bind time.
 */
package com.lannedex.yibang.ui.chat.activity.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hmy.droppopmenu.DropPopMenu;
import com.hmy.droppopmenu.MenuItem;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingMultiIAdapter;
import com.lannedex.yibang.base.helper.ActivityHelper;
import com.lannedex.yibang.databinding.ItemChatBinding;
import com.lannedex.yibang.databinding.ItemReprintChatBinding;
import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.chat.activity.BaseChatActivity;
import com.lannedex.yibang.ui.chat.activity.ChatDetailActivity;
import com.lannedex.yibang.ui.chat.activity.ChatExposeActivity;
import com.lannedex.yibang.ui.chat.activity.ChatForwardActivity;
import com.lannedex.yibang.ui.chat.activity.ChatHomePageActivity;
import com.lannedex.yibang.ui.chat.activity.ChatPublishActivity;
import com.lannedex.yibang.ui.chat.activity.contract.BaseChatContract;
import com.lannedex.yibang.ui.chat.fragment.BaseChatFragment;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.gridview.NineGridLayout;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends JoyDataBindingMultiIAdapter<ChatTopicDo> {

    private BaseChatFragment fragment;              // 聊天
    private BaseChatActivity activity;
    /**
     * Receives the unfollow and delete requests from the menu; when it is null, those two entries
     * do nothing once the login check passes.
     */
    private final BaseChatContract.Presenter presenter;
    private ShareOption shareOption;                //分享

    public ChatAdapter(List<ChatTopicDo> data, BaseChatContract.Presenter presenter) {
        super(data);
        this.presenter = presenter;

        // View types 0 and 1 are also the two cases bindItem switches on, so a new row type needs
        // a layout registered here and a matching case there.
        addItemType(0, R.layout.item_chat);                     // 普通 item
        addItemType(1, R.layout.item_reprint_chat);             // 转发 item
    }

    @Override
    protected void convert(ViewHolder helper, ChatTopicDo item) {
        bindItem(helper, item);
    }

    @SuppressWarnings("unused")
    protected void bindItem(ViewHolder holder, ChatTopicDo chatTopic) {

        // The view type decides which generated binding class the holder carries, so the casts
        // below rely on it matching the layout registered in the constructor.
        int type = holder.getItemViewType();
        // Read once here and captured by the click listeners, so menu actions report the row's
        // position as of this bind.
        int position = holder.getLayoutPosition();
        // Both users come from the base adapter's lookup by id and may be null; the click handlers
        // skip the home-page jump and the menu falls back to an empty name in that case.
        UserInfo host = getUserInfo(chatTopic.getUserId());
        UserInfo reprintUserInfo = getUserInfo(chatTopic.getReprintUserId());
        switch (type) {
            case 0: {
                //
                // binding
                //
                ItemChatBinding binding = (ItemChatBinding) holder.getBinding();
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int viewId = view.getId();
                        // The whole 'more' container is the click target, but the menu is anchored
                        // to the icon inside it so the pop-up points at iv_more.
                        if (NumberUtils.isEqual(viewId, R.id.ll_more)) {
                            View menuView = holder.getView(R.id.iv_more);
                            showMoreMenu(menuView, chatTopic, position);
                        } else if (host != null && NumberUtils.isAnyOf(viewId, new Integer[]{R.id.sdv_user_icon, R.id.tv_user_name})) {
                            // Avatar and name open the author's home page only when the author was
                            // found; with a null host the click is ignored.
                            Integer userId = host.getUserId();
                            Intent intent = ChatHomePageActivity.createIntent(mContext, userId);
                            mContext.startActivity(intent);
                        }
                    }
                });
                binding.setUser(host);
                binding.setTopic(chatTopic);

                // 返回 executePendingBindings() 的时候，binding 必须将要进行的修改马上完成
                binding.executePendingBindings();

                //
                // child click listener
                //
                holder.addOnClickListener(R.id.ll_reprint);
                // None of these ids is handled in this listener; registering them sends their
                // clicks to the adapter's item-child click listener set by the owning screen.
                holder.addOnClickListener(R.id.ll_gift);
                holder.addOnClickListener(R.id.ll_upvote);
                holder.addOnClickListener(R.id.ll_comment);
                holder.addOnClickListener(R.id.rl_video);

                // The follow button only reports clicks while the viewer is not yet following the
                // author.
                if (!chatTopic.isFollow()) {
                    holder.addOnClickListener(R.id.tv_follow);
                }

                //
                // 照片
                //
                NineGridLayout nineGridLayout = binding.contentBinding.imageGrid;
                // The grid may be absent from the content binding; video topics skip the photo
                // list entirely.
                if (nineGridLayout != null) {
                    nineGridLayout.setIsShowAll(false); // 默认不展示所有图片
                    if (!chatTopic.isVideo()) {
                        nineGridLayout.setUrlList(chatTopic.getPhotoList());
                    }
                }

                break;
            }
            case 1: {
                //
                // 被转发信息
                //
                ItemReprintChatBinding binding = (ItemReprintChatBinding) holder.getBinding();
                // In the reprint row the topic author is bound as otherUserInfo and the reprint
                // user as userInfo.
                binding.setChatTopic(chatTopic);
                binding.setOtherUserInfo(host);
                binding.setUserInfo(reprintUserInfo);
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int viewId = view.getId();
                        if (NumberUtils.isEqual(viewId, R.id.ll_more)) {
                            View menuView = holder.getView(R.id.iv_more);
                            showMoreMenu(menuView, chatTopic, position);
                        } else if (host != null && NumberUtils.isAnyOf(viewId, new Integer[]{R.id.sdv_user_icon, R.id.tv_user_name})) {
                            Integer userId = host.getUserId();
                            Intent intent = ChatHomePageActivity.createIntent(mContext, userId);
                            mContext.startActivity(intent);
                        } else if (NumberUtils.isEqual(viewId, R.id.ll_reprint_content)) {
                            // Tapping the quoted block opens the detail page of the reprinted
                            // topic by its reprint topic id, not this row's id.
                            Intent intent = ChatDetailActivity.newIntent(mContext, chatTopic.getReprintTopicId(), false);
                            mContext.startActivity(intent);
                        }
                    }
                });

                // 返回 executePendingBindings() 的时候，binding 必须将要进行的修改马上完成
                binding.executePendingBindings();

                //
                // child click listener
                //
                holder.addOnClickListener(R.id.ll_reprint);
                holder.addOnClickListener(R.id.ll_gift);
                holder.addOnClickListener(R.id.ll_upvote);
                holder.addOnClickListener(R.id.ll_comment);
                holder.addOnClickListener(R.id.rl_video);

                if (!chatTopic.isFollow()) {
                    holder.addOnClickListener(R.id.tv_follow);
                }

                //
                // 照片
                //
                NineGridLayout nineGridLayout = binding.contentBinding.nineGridLayout;
                // The reprint content binding names its grid nineGridLayout rather than imageGrid,
                // but the photo rules are the same as in the ordinary row.
                if (nineGridLayout != null) {
                    nineGridLayout.setIsShowAll(false); // 默认不展示所有图片
                    if (!chatTopic.isVideo()) {
                        nineGridLayout.setUrlList(chatTopic.getPhotoList());
                    }
                }
            }
            default:
                break;
        }
    }

    //
    // 弹出'更多'菜单
    //
    public void showMoreMenu(View v, final ChatTopicDo ctd, final int position) {
        // A new menu is built on every tap, so its entries reflect the login state and topic at
        // that moment.
        DropPopMenu dropPopMenu = new DropPopMenu(mContext);
        dropPopMenu.setTriangleIndicatorViewColor(Color.WHITE);
        dropPopMenu.setBackgroundResource(R.drawable.bg_drop_pop_menu_white_shap);
        dropPopMenu.setItemTextColor(Color.BLACK);
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int menuPosition, long menuId, MenuItem item) {
                // Ids 1, 2, 4 and 5 are the ones buildMenuItems lists (forward, report, edit,
                // delete); id 3 unfollows through the presenter. Every branch except edit sends a
                // logged-out user to the login screen instead of acting.
                if (NumberUtils.isEqual(item.getItemId(), 1)) {
                    // 转发
                    if (!JoyUtils.isLoggedIn()) {
                        ActivityHelper.startLoginActivity(mContext, false);
                    } else {
                        String originalUserName;
                        int topicId;
                        // Forwarding a reprint forwards the topic it quotes. A reprint whose
                        // reprintTopicId is 42 targets 42 and credits the reprint user, while an
                        // ordinary topic with id 7 targets 7 and credits its author.
                        if (ctd.isReprint()) {
                            UserInfo originalUserInfo = getUserInfo(ctd.getReprintUserId());
                            originalUserName = (originalUserInfo != null ? originalUserInfo.getUserNickName() : "");
                            topicId = ctd.getReprintTopicId();
                        } else {
                            UserInfo userInfo = getUserInfo(ctd.getUserId());
                            originalUserName = (userInfo != null ? userInfo.getUserNickName() : "");
                            topicId = ctd.getId();
                        }
                        Intent intent;
                        // The first id slot is 0 for a new forward; the edit branch below puts the
                        // existing topic's id there and 0 in the second slot.
                        intent = ChatForwardActivity.newIntent(mContext, 0, topicId, ctd.getContent(), originalUserName);
                        mContext.startActivity(intent);
                    }
                } else if (NumberUtils.isEqual(item.getItemId(), 2)) {
                    if (!JoyUtils.isLoggedIn()) {
                        ActivityHelper.startLoginActivity(mContext, false);
                    } else {
                        // 举报
                        UserInfo userInfo = getUserInfo(ctd.getUserId());
                        String userNickName = userInfo != null ? userInfo.getUserNickName() : "";
                        // A report always carries this topic's id and its author's name; the
                        // quoted text is the reprint description for reprints and the content
                        // otherwise.
                        String content = ctd.isReprint() ? ctd.getReprintDesc() : ctd.getContent();
                        Intent intent = ChatExposeActivity.createIntent(mContext, "exposeChat", ctd.getId(), userNickName, content);
                        mContext.startActivity(intent);
                    }
                } else if (NumberUtils.isEqual(item.getItemId(), 3)) {
                    if (!JoyUtils.isLoggedIn()) {
                        ActivityHelper.startLoginActivity(mContext, false);
                    } else {
                        // 取消关注
                        if (presenter != null) {
                            // The row position captured in bindItem is passed along with the user
                            // id.
                            presenter.unfollowUser(ctd.getUserId(), position);
                        }
                    }
                } else if (NumberUtils.isEqual(item.getItemId(), 4)) {
                    // Edit runs without a login check; buildMenuItems only lists it for the
                    // viewer's own topics. A reprint is edited in the forward screen, an ordinary
                    // topic in the publish screen.
                    if (ctd.isReprint()) {
                        int userId = ctd.getReprintUserId();
                        UserInfo userInfo = getUserInfo(userId);
                        String userName = (userInfo != null ? userInfo.getUserNickName() : "");
                        // 编辑转发
                        Intent intent = ChatForwardActivity.newIntent(mContext, ctd.getId(), 0, ctd.getContent(), userName);
                        mContext.startActivity(intent);
                    } else {
                        // 编辑发表的动态
                        Intent intent = ChatPublishActivity.createIntent(mContext, ctd.getId());
                        mContext.startActivity(intent);
                    }
                } else if (NumberUtils.isEqual(item.getItemId(), 5)) {
                    if (!JoyUtils.isLoggedIn()) {
                        ActivityHelper.startLoginActivity(mContext, false);
                    } else {
                        // 删除动态
                        if (presenter != null) {
                            presenter.deleteChat(ctd.getId(), position);
                        }
                    }
                }
            }
        });

        // The listener is attached before the items are set, so every entry is wired when the menu
        // appears at v.
        List<MenuItem> items = buildMenuItems(ctd);
        dropPopMenu.setMenuList(items);
        dropPopMenu.show(v);
    }

    //
    // 构建菜单
    //
    private List<MenuItem> buildMenuItems(ChatTopicDo ctd) {

        List<MenuItem> data = new ArrayList<>();

        MenuItem report;            // 举报
        MenuItem transmit;          // 转发
        MenuItem forwardEdit;       // 编辑
        MenuItem delete;            // 删除

        // Forward is always the first entry, whatever the login state or topic.
        transmit = new MenuItem(1, "转发");
        data.add(transmit);

        report = new MenuItem(2, "举报");

        // 未登录，默认添加“举报”菜单
        if (!JoyUtils.isLoggedIn()) {
            data.add(report);
        }

        // 动态可以为空
        if (ctd != null) {

            // 已登录、不是自己的动态，添加“举报”菜单
            if (JoyUtils.isLoggedIn() && !ctd.isMe() && !data.contains(report)) {
                // Examples: logged in on another user's topic gives forward and report; logged in
                // on one's own topic gives forward, edit and delete; a null topic gives forward,
                // plus report when logged out.
                data.add(report);
            }

            // 自己的动态，出现“编辑”
            if (ctd.isMe()) {
                // Ids 4 and 5 must match the edit and delete branches in showMoreMenu.
                forwardEdit = new MenuItem(4, "编辑");
                data.add(forwardEdit);
            }

            // 查看自己的动态，出现“删除”
            if (ctd.isMe()) {
                delete = new MenuItem(5, "删除");
                data.add(delete);
            }
        }
        return data;
    }


    public void setFragment(BaseChatFragment fragment) {
        this.fragment = fragment;
    }

    public void setActivity(BaseChatActivity activity) {
        this.activity = activity;
    }

    public void setShareOption(ShareOption shareOption) {
        this.shareOption = shareOption;
    }
}
