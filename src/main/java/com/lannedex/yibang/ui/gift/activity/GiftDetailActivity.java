/*
 * Shows one gift envelope's details above a paged comment list, and lets the user post, reply to,
 * delete and share from the same screen. initParams reads the envelope id, user id and optional
 * flags first. initViews then builds the list with its header and either renders the detail from
 * the passed JSON or asks the presenter to fetch it. showGiftDetail fills the header and triggers
 * the comment and recipient loads, and the presenter answers through the show and on callbacks.
 * pageIndex, loadType and the header binding are shared by those callbacks, and the share listener
 * methods toggle a loading state.
 */
package com.lannedex.yibang.ui.gift.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckParams;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.PlatformConfig;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.base.helper.ActivityHelper;
import com.lannedex.yibang.base.network.entities.response.evaluate.EnvelopeDetailResponse;
import com.lannedex.yibang.databinding.ActivityBaseCommentBinding;
import com.lannedex.yibang.databinding.LayoutGiftDetailBinding;
import com.lannedex.yibang.domain.content.Comment;
import com.lannedex.yibang.domain.gift.Gift;
import com.lannedex.yibang.domain.gift.GiftRecord;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.base.activity.ImageSeeActivity;
import com.lannedex.yibang.ui.disconvery.activity.CommentReplyActivity;
import com.lannedex.yibang.ui.disconvery.activity.adapter.CommentAdapter;
import com.lannedex.yibang.ui.gift.activity.p.GiftDetailContract;
import com.lannedex.yibang.ui.gift.activity.p.GiftDetailPresenter;
import com.lannedex.yibang.ui.trade.service.fragment.adapter.ImageRadiusAdapter;
import com.lannedex.yibang.ui.user.activity.UserHomepageActivity;
import com.lannedex.yibang.utils.AnimUtils;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.IOSDialogUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class GiftDetailActivity extends BaseActivity<GiftDetailPresenter,ActivityBaseCommentBinding>
                                implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemLongClickListener,BaseQuickAdapter.RequestLoadMoreListener,
        GiftDetailContract.View, UMShareListener{
    /**
     * Bundle keys for the two ids; newIntent writes them and initParams reads them back from the
     * intent or the saved state.
     */
    private static final String userIdKey = "userId";
    private static final String envelopeIdKey = "envelopeId";
    private Integer envelopeId;
    private Integer userId;
    private CommentAdapter commentAdapter;
    private LayoutGiftDetailBinding headerBinding;
    private ImageRadiusAdapter photoAdapter;
    private ImageRadiusAdapter receiverAdapter;
    /**
     * Page counter used only by onLoadMoreRequested, which increments it before each request;
     * showComments resets it to AppConfig.defaultIndex whenever a first page arrives.
     */
    private Integer pageIndex = AppConfig.defaultIndex;
    /**
     * Page number passed for full reloads; set to AppConstants.oneStatus each time, which
     * showComments treats as the first page to replace the list.
     */
    private Integer loadType;
    private LinearLayoutManager layoutManager;
    /**
     * Request code for CommentReplyActivity; onActivityResult reloads comments only for this code
     * with RESULT_OK.
     */
    private static final int replyRequestCode = 10000;
    private UserInfo userInfo;
    private Gift gift;
    private BigDecimal amount;
    /**
     * Time of the last accepted send, in milliseconds; a new send within 1000 ms of it is rejected
     * before any check runs.
     */
    private long lastSendTime;
    /**
     * True between the share onStart callback and its result, error or cancel callback, so
     * onResume can hide a loading state left showing when the user returns without a callback.
     */
    private boolean sharing;
    /**
     * Optional serialized EnvelopeDetailResponse from the intent or saved state; when present the
     * detail is shown without a network load.
     */
    private String detailJson;
    /**
     * Marks that the receive limit was reached; it switches the header to the amount view and
     * turns the subtitle into an underlined link.
     */
    private boolean isMax;
    /**
     * While true, back presses are blocked and a five second countdown runs on the back label; the
     * timer's onFinish clears it.
     */
    private boolean isBack;
    private CountDownTimer countDownTimer;
    @Override
    public int getLayoutId() {
        return R.layout.activity_base_comment;
    }



    /**
     * Order matters here: the adapter and header must exist before detail is shown, because
     * showGiftDetail writes into headerBinding and photoAdapter.
     */
    @Override
    public void initViews() {
        setToolbarTitle("红包详情");
        setTransparentToolbar();
        findView(R.id.rl_toolbar_parent).setBackgroundColor(Color.parseColor("#F54B37"));
        binding.setClickListener(this);
        commentAdapter = new CommentAdapter(R.layout.item_topic_detail);
        commentAdapter.setOnItemChildClickListener(this);
        commentAdapter.setOnItemLongClickListener(this);
        commentAdapter.setOnItemClickListener(this);
        commentAdapter.setOnLoadMoreListener(this,binding.contentList);
        binding.contentList.setAdapter(commentAdapter);
        layoutManager = new LinearLayoutManager(this);
        binding.contentList.setLayoutManager(layoutManager);
        initHeaderView();
        // A logged-out user who focuses the input is sent to login, so the field cannot be used to
        // type a comment anonymously.
        binding.contentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!isLogin()){
                    if(hasFocus){
                        ActivityHelper.startLoginActivity(getContext(),false);
                    }
                }
            }
        });
        binding.contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Blank text (null, empty or whitespace) greys out and disables the send button, and
            // any other text enables it, so sending empty content is blocked at the UI as well.
            @Override
            public void afterTextChanged(Editable s) {
                int color;
                if(StringUtils.isNullOrBlank(s)){
                    color = ContextCompat.getColor(getContext(),R.color.colorText999999);
                    binding.actionButton.setEnabled(false);
                }else {
                    color = ContextCompat.getColor(getContext(),R.color.colorTextEF8200);
                    binding.actionButton.setEnabled(true);
                }
                binding.actionButton.setTextColor(color);
            }
        });
        // With no detailJson the presenter fetches the detail; otherwise the JSON is parsed and
        // passed straight to showGiftDetail, using the response's head user as the sender info.
        if(StringUtils.isNullOrBlank(detailJson)){
            presenter.loadGiftDetail(envelopeId);
        }else {
            EnvelopeDetailResponse response = ToolGson.getInstance().fromJson(detailJson,EnvelopeDetailResponse.class);
            Gift giftDetail = response.getGiftDetail();
            BigDecimal amount = response.getGiftAmount();
            showGiftDetail(response.getGiftUserHead(),giftDetail,amount,response.getShareOption());
        }
        if (isBack) {
            // Ticks every second over 5000 ms, showing whole seconds left by integer division, so
            // 3999 ms remaining shows 3.
            countDownTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long num = millisUntilFinished/1000;
                    setBackText("返回 "+num);
                }

                @Override
                public void onFinish() {
                    setBackText("返回");
                    isBack = false;
                }
            };

            // Starts the countdown 400 ms after setup; the null check covers onDestroy clearing
            // the timer before this runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                }
            },400);
        }

    }

    /**
     * The header is inflated with no parent and added to the adapter, so it scrolls with the
     * comments; clicking a photo opens ImageSeeActivity at that photo's index, read from the view
     * tag.
     */
    private void initHeaderView() {
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.layout_gift_detail, null, false);
        commentAdapter.addHeaderView(headerBinding.getRoot());
        headerBinding.setClickListener(this);
        photoAdapter = new ImageRadiusAdapter(1f,null,getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                Intent intent = ImageSeeActivity.newIntent(getContext(),photoAdapter.getDatas(),index);
                startActivity(intent);
            }
        });
        headerBinding.rvGiftPhoto.setAdapter(photoAdapter);
    }

    @Override
    public void onBackPressed() {
        // Back stays blocked until the countdown's onFinish clears isBack; after that the keyboard
        // is hidden before the normal back handling.
        if (isBack) {
            showToast("看看下面的内容在走吧~");
        }else {
            ToolKeyBoard.hideSoftInput(getWindow().getDecorView(),getContext());
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling and nulling the timer stops onTick and onFinish from updating the label after
        // the screen is gone, and makes the delayed start skip it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The header and the activity layout share this click listener, so ids from both layouts
        // are handled here.
        switch (v.getId()) {
            case R.id.btn_send:
                if (!isLogin()) {
                    ActivityHelper.startLoginActivity(getContext(),false);
                    return;
                }
                // Throttle: a tap within 1000 ms of the last accepted send is dropped before
                // validation, and lastSendTime is not changed.
                if ((System.currentTimeMillis() - lastSendTime) <= 1000) {
                    showToast("发布留言过于频繁，请过10秒在发布");
                    return;
                }
                // The button is disabled before validation so repeated taps cannot send twice; it
                // is enabled again on a failed check or by onCommentAdded or onCommentAddError.
                binding.actionButton.setEnabled(false);
                if (!checkComment()) {
                    binding.actionButton.setEnabled(true);
                    return;
                }
                lastSendTime = System.currentTimeMillis();
                String content = binding.contentInput.getText().toString();
                presenter.addComment(envelopeId,content);
                break;
            case R.id.ll_reply:
                if (!isLogin()) {
                    ActivityHelper.startLoginActivity(getContext(),false);
                    return;
                }
                binding.contentInput.requestFocus();
                ToolKeyBoard.showSoftInput(binding.contentInput,getContext());
                break;
            case R.id.ll_share:
                showShareDialog(this);
                break;
            case R.id.ll_user_info:
                startActivity(UserHomepageActivity.newIntent(getContext(),userId));
                break;
            case R.id.ll_receive:
                // Passes the last values stored by showGiftDetail, which are still null if the
                // detail has not arrived yet.
                startActivity(GiftReceivedListActivity.newIntent(getContext(),userInfo,gift,amount,envelopeId,isMax));
                break;
            case R.id.tv_envelope_show:
                if (!isLogin()) {
                    toLogin(false);
                    return;
                }
                startActivity(new Intent(this, GiftTaskActivity.class));
                break;
            // The URL comes from the view tag set in showGiftDetail; the browser opens only when
            // the tag is non-blank and contains "http", and other taps do nothing.
            case R.id.tv_gift_link://红包链接
                String giftUrl = (String) v.getTag();
                ToolLog.logDebug(StringUtils.containsAnyOf(giftUrl,"http")?"true":"false");
                if (StringUtils.allNotBlankObjects(giftUrl) && StringUtils.containsAnyOf(giftUrl,"http")) {//判断链接是否是网址
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(giftUrl));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    startActivity(intent);
                }

                break;
            // The subtitle has no case id here, so it is matched by view identity; it gets this
            // listener only when isMax is true, and a logged-out user is sent to login first.
            default:
                if (headerBinding != null && v == headerBinding.giftHeader.tvSubtitle) {
                    if (!isLogin()) {
                        toLogin(false);
                        return;
                    }
                    startActivity(new Intent(this, GiftTaskActivity.class));
                }
                break;
        }
    }

    // A failed check is caught by CheckParamsAspect, which shows its message and returns false
    @CheckParams
    private boolean checkComment() {
        // The line below is reached only when the content is non-empty, so the method returns true
        // only on a passing check.
        JoyParamsCheck.checkNotEmpty(binding.contentInput.getText().toString(), "评论内容不能为空");
        return true;
    }


    /**
     * A saved Bundle takes precedence over the intent. newIntent sets only the two ids, so without
     * the other extras detailJson is null and both flags are false.
     */
    @Override
    public boolean initParams(@Nullable Bundle saved) {
        if (saved == null) {
            Intent intent = getIntent();
            if (intent != null) {
                envelopeId = intent.getIntExtra(envelopeIdKey, 0);
                userId = intent.getIntExtra(userIdKey, 0);
                detailJson = intent.getStringExtra("extra");
                isMax = intent.getBooleanExtra("isMax",false);
                isBack = intent.getBooleanExtra("isBack",false);
            }
        }else {
            envelopeId = saved.getInt(envelopeIdKey, 0);
            userId = saved.getInt(userIdKey, 0);
            detailJson = saved.getString("extra");
            isMax =saved.getBoolean("isMax",false);
            isBack = saved.getBoolean("isBack",false);
        }
        return super.initParams(saved);
    }

    @Override
    public int getPageCode() {
        return 29;
    }

    /**
     * Shifts the toolbar container down by the top inset, which the transparent toolbar set in
     * initViews needs.
     */
    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets,new int[]{R.id.rl_toolbar_parent});
    }

    /**
     * The counter is incremented before the request, so the first load-more asks for
     * AppConfig.defaultIndex plus one.
     */
    @Override
    public void onLoadMoreRequested() {
        if (presenter != null) {
            pageIndex++;
            presenter.loadComments(envelopeId,pageIndex);
        }
    }

    /**
     * Stores the sender, gift and amount for the receive-list link, rebuilds the header, then
     * starts both the first comment page load and the recipient load.
     */
    @Override
    public void showGiftDetail(UserInfo userInfo, Gift gift, BigDecimal amount,ShareOption shareOption) {
        this.userInfo = userInfo;
        this.gift = gift;
        this.amount = amount;
        if(userInfo != null){
            String userIcon = JoyUtils.buildImageUrl(userInfo.getUserHeadIcon(), R.mipmap.nomal_user_icon);
            headerBinding.giftHeader.ivAvatar.setImageURI(userIcon);
            headerBinding.giftHeader.tvNickname.setText(userInfo.getUserNickName() + "的红包");
        }
        // The amount block starts hidden and is shown again only in the amount branch below.
        headerBinding.giftHeader.layoutAmount.setVisibility(View.GONE);
        // With no amount opened and no limit reached, the title shows the gift status. A status
        // outside the five handled values leaves the title unchanged. Otherwise the title shows the
        // amount, and the tip shows either the limit link or a stored-balance note.
        if(!NumberUtils.isPositive(amount) && !isMax) {
            if(gift != null){
                if(NumberUtils.equalsComparable(gift.getGiftStatus(),AppConstants.twoStatus)){//已领完
                    headerBinding.giftHeader.tvStatus.setText("红包派送完了");
                    headerBinding.giftHeader.tvSubtitle.setText("精彩内容都在下面哦");
                }else  if(NumberUtils.equalsComparable(gift.getGiftStatus(),AppConstants.oneStatus)){//领取中
                    headerBinding.giftHeader.tvStatus.setText("红包正在派送中");
                    headerBinding.giftHeader.tvSubtitle.setText("");
                }else  if(NumberUtils.equalsComparable(gift.getGiftStatus(),AppConstants.zeroStatus)){//待付款
                    headerBinding.giftHeader.tvStatus.setText("红包待付款");
                    headerBinding.giftHeader.tvSubtitle.setText("");
                }else  if(NumberUtils.equalsComparable(gift.getGiftStatus(),AppConstants.fourStatus)){//待审核
                    headerBinding.giftHeader.tvStatus.setText("红包待审核");
                    headerBinding.giftHeader.tvSubtitle.setText("");
                }else  if(NumberUtils.equalsComparable(gift.getGiftStatus(),AppConstants.sixStatus)){//已失效
                    headerBinding.giftHeader.tvStatus.setText("红包已失效");
                    headerBinding.giftHeader.tvSubtitle.setText("");
                }
            }
        }else {
            headerBinding.giftHeader.layoutAmount.setVisibility(View.VISIBLE);
            // Truncates the amount using RoundingMode.DOWN, with the scale taken from
            // AppConstants.twoStatus; a non-positive amount reaches this line only when isMax is
            // true.
            headerBinding.giftHeader.tvStatus.setText(amount.setScale(AppConstants.twoStatus,RoundingMode.DOWN).toString());
            if(isMax)
            {
                headerBinding.giftHeader.tvSubtitle.setText("已达到领取上限，去增加");
                headerBinding.giftHeader.tvSubtitle.setTextColor(ContextCompat.getColor(getContext(),R.color.colorTextYellow));
                headerBinding.giftHeader.tvSubtitle.getPaint().setFlags(
                        headerBinding.giftHeader.tvSubtitle.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                headerBinding.giftHeader.tvSubtitle.setOnClickListener(this);
            }else {
                headerBinding.giftHeader.tvSubtitle.setText("已存入红包余额");
            }
        }
        // The photo strip is hidden unless the gift has a non-blank photo string, which
        // JoyUtils.getImageUrls splits into URLs for the adapter.
        headerBinding.rvGiftPhoto.setVisibility(View.GONE);
        if(gift != null){//红包内容
            String giftPhoto = gift.getGiftPhoto();
            if(StringUtils.allNotBlankObjects(giftPhoto)){
                headerBinding.rvGiftPhoto.setVisibility(View.VISIBLE);
                List<String> urlList = JoyUtils.getImageUrls(giftPhoto);
                photoAdapter.addDatas(urlList);
            }
            String linkTitle = gift.getGiftLinkTitle();
            // The link row's visibility changes only when a title exists, and the URL is kept in
            // the tag for the click handler.
            if(StringUtils.allNotBlankObjects(linkTitle)){
                headerBinding.tvGiftLink.getPaint().setFlags(headerBinding.tvGiftLink.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                headerBinding.tvGiftLink.setText(linkTitle);
                headerBinding.tvGiftLink.setTag(gift.getGiftLinkUrl());
                headerBinding.tvGiftLink.setVisibility(View.VISIBLE);
            }

        }

        headerBinding.setGift(gift);
        setShareOption(shareOption,this,false);
        loadType = AppConstants.oneStatus;
        presenter.loadComments(envelopeId,loadType);
        presenter.loadGiftRecords(envelopeId);
    }

    /**
     * Builds up to six recipient avatars in record order. The current user's own records use the
     * default icon, and other records take the head icon of the first matching UserInfo.
     */
    @Override
    public void showGiftRecords(List<GiftRecord> recordList, List<UserInfo> userInfoList) {
        // A null or empty list becomes an empty list so the inner loop can run safely.
        if(CollectionUtils.isEmpty(userInfoList)){
            userInfoList = new ArrayList<>();
        }
        if(CollectionUtils.allNotEmpty(recordList)){
            Integer userId = JoyUtils.getUserId();
            List<String> headIconList = new ArrayList<>();
            for (GiftRecord giftRecord:recordList) {
                Integer openUserId = giftRecord.getOpenUserId();
                if(NumberUtils.equalsComparable(openUserId,userId)){
                    headIconList.add(JoyUtils.getDefaultUserIcon());
                }else {
                    for (UserInfo userInfo:userInfoList) {
                        if(NumberUtils.equalsComparable(openUserId,userInfo.getUserId())){
                            String headIcon = JoyUtils.buildImageUrl(userInfo.getUserHeadIcon(),R.mipmap.nomal_user_icon);
                            headIconList.add(headIcon);
                            // Removing the matched UserInfo means each one supplies at most one
                            // avatar; a second record for the same user finds no match and adds
                            // nothing, as does any record with no matching UserInfo.
                            userInfoList.remove(userInfo);
                            break;
                        }
                    }
                }

            }
            headerBinding.llReceive.setVisibility(View.VISIBLE);
            // Trims from the end down to six, so nine avatars lose the last three.
            boolean isLimit = CollectionUtils.allNotEmpty(headIconList) && headIconList.size() > 6;
            while (isLimit){
                headIconList.remove(headIconList.size() - 1);
                isLimit = headIconList.size() > 6;
            }
            receiverAdapter = new ImageRadiusAdapter(1f,headIconList,getContext(),"circle",null);
            // Touch is turned off on the avatar row, so taps are not handled by the small list.
            headerBinding.rvReceiveUser.setEnabled(false);
            headerBinding.rvReceiveUser.dispathTouch(false);
            headerBinding.rvReceiveUser.setAdapter(receiverAdapter);
        }else {
            headerBinding.llReceive.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the share image with a fade in and out, but only when the flag is set and the binding
     * still exists.
     */
    @Override
    public void onShareComplete(boolean isShowDialog) {
        if(binding != null && isShowDialog){
            binding.showImage.setImageResource(R.drawable.img_envelope_share);
            binding.showImage.setVisibility(View.VISIBLE);
            AnimUtils.fadeInThenOut(binding.showImage);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the reply screen reloads, and it reloads from the first
        // page so the reply count and order are current.
        if(NumberUtils.equalsComparable(requestCode,replyRequestCode) && NumberUtils.equalsComparable(resultCode,Activity.RESULT_OK)){
            loadType = AppConstants.oneStatus;
            if(presenter != null){
                presenter.loadComments(envelopeId,loadType);
            }
        }
    }

    /**
     * Replaces the list and scrolls to the top when pageNum equals AppConstants.oneStatus, and
     * otherwise appends. A page shorter than AppConfig.maxCount ends load-more and a full page
     * allows another request, so an empty or null page also ends it.
     */
    @Override
    public void showComments(List<Comment> commentList, List<UserInfo> userInfoList, Integer pageNum) {
        commentAdapter.addUserInfoList(userInfoList);
        if(CollectionUtils.isEmpty(commentList)){
            commentList = new ArrayList<>();
        }
        if(NumberUtils.equalsComparable(AppConstants.oneStatus,pageNum)){
            pageIndex = AppConfig.defaultIndex;
            commentAdapter.setNewData(commentList);
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }else {
            commentAdapter.addData(commentList);
        }
        if(NumberUtils.compare(CollectionUtils.sizeOf(commentList),CompareOperator.LT,AppConfig.maxCount)){
            commentAdapter.loadMoreEnd();
        }else {
            commentAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onCommentsLoadError() {
        commentAdapter.loadMoreComplete();
    }

    @Override
    public void onCommentAdded( boolean isShowDialog) {
        // Clearing the input runs the TextWatcher, which disables the button again because the
        // text is now blank, so the button stays off until new text is typed.
        binding.actionButton.setEnabled(true);
        binding.contentInput.setText("");
        ToolKeyBoard.hideSoftInput(binding.contentInput,getContext());
        showToast("回复评论成功");
        if(isShowDialog && binding != null){
            binding.showImage.setVisibility(View.VISIBLE);
            binding.showImage.setImageResource(R.drawable.img_envelope_omment);
            AnimUtils.fadeInThenOut(binding.showImage);
        }
        // Adds one to the cached comment count and sets the gift again to refresh the bound
        // header, then reloads the first page.
        if(headerBinding != null){//更新红包评论数量
            Gift gift = headerBinding.getGift();
            if (gift != null) {
                gift.setGiftCommentCount(gift.getGiftCommentCount() + 1);
                headerBinding.setGift(gift);
            }
        }
        loadType = AppConstants.oneStatus;
        presenter.loadComments(envelopeId,loadType);
    }

    @Override
    public void onCommentAddError() {
        binding.actionButton.setEnabled(true);
        showToast("回复评论失败");
    }



    /**
     * Removes the row at the adapter position given to deleteComment, without reloading, and takes
     * one off the header's comment count.
     */
    @Override
    public void onCommentDeleted(int position) {
        showToast("删除成功");
        commentAdapter.remove(position);
        if(headerBinding != null){//更新红包评论数量
            Gift gift = headerBinding.getGift();
            if (gift != null) {
                gift.setGiftCommentCount(gift.getGiftCommentCount() - 1);
                headerBinding.setGift(gift);
            }
        }
    }

    @Override
    public void onCommentDeleteError() {
        showToast("删除失败");
    }

    /**
     * Any child view click in a row opens that commenter's homepage.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<Comment> commentList = commentAdapter.getData();
        if(CollectionUtils.allNotEmpty(commentList)){
            Comment comment = commentList.get(position);
            if(comment != null){
                int userId = comment.getUserId();
                Intent intent = UserHomepageActivity.newIntent(getContext(),userId);
                startActivity(intent);
            }
        }
    }

    /**
     * Opens the reply screen for the tapped comment with the author info cached in the adapter;
     * its result is handled in onActivityResult.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<Comment> commentList = commentAdapter.getData();
        if(CollectionUtils.allNotEmpty(commentList)){
            Comment comment = commentList.get(position);
            if(comment != null){
                UserInfo userInfo = commentAdapter.getUserInfo(comment.getUserId());
                Intent intent = CommentReplyActivity.newIntent(getContext(),comment,userInfo,1);
                startActivityForResult(intent,replyRequestCode);
            }
        }
    }

    /**
     * The delete dialog appears only for the signed-in user's own comments, and the position is
     * captured for onCommentDeleted. The method returns true in every case, so the long press is
     * always consumed.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
        List<Comment> commentList = commentAdapter.getData();
        if (CollectionUtils.allNotEmpty(commentList)) {
            final Comment comment = commentList.get(position);
            if (comment != null) {
                Integer userId = JoyUtils.getUserId();
                if (NumberUtils.equalsComparable(userId,comment.getUserId())) {
                    new IOSDialogUtils.Builder(getContext())
                            .setTitle("删除我发布的评论？")
                            .setNegativeButton("删除", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    presenter.deleteComment(comment.getCommentId(),position);
                                }
                            })
                            .setPositiveText("取消")
                            .useDefaultPositiveTextColor()
                            .create().show();
                }
            }
        }
        return true;
    }

    /**
     * Runs before super.onResume, so a loading state left from a share that never called back is
     * cleared on return.
     */
    @Override
    protected void onResume() {
        if (sharing) {
            sharing = false;
            hideLoading();
        }
        super.onResume();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        sharing = true;
        showLoading();
    }

    /**
     * Maps the platform to a share flag and reports it to the presenter with the envelope id, then
     * clears loading and shows a success toast.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        sharing =false;
        hideLoading();
        if(presenter != null){
            int shareFlag = PlatformConfig.getShareType(share_media);
            presenter.shareGift(shareFlag,envelopeId);
        }
        showToast("分享成功");

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        sharing =false;
        hideLoading();
        showToast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        sharing =false;
        hideLoading();
        showToast("取消分享");
    }

    /**
     * Sets only the envelope and user ids; the JSON, isMax and isBack extras read in initParams
     * are not set here.
     */
    public static Intent newIntent(Context context,Integer envelopeId,Integer userId){
        Intent intent = new Intent();
        intent.setClass(context,GiftDetailActivity.class);
        intent.putExtra(envelopeIdKey,envelopeId);
        intent.putExtra(userIdKey,userId);
        return intent;
    }
}
