package com.lannedex.yibang.ui.profile.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lannedex.baselib.helper.PhoneUtils;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.baselib.utils.BitmapUtils;
import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.baselib.utils.StringUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.FragmentMineBinding;
import com.lannedex.yibang.base.BaseFragment;
import com.lannedex.yibang.library.network.entities.base.MyInfo;
import com.lannedex.yibang.ui.hall.activity.HallDemandPageActivity;
import com.lannedex.yibang.ui.hall.activity.HallServicePageActivity;
import com.lannedex.yibang.ui.message.activity.MessagePageActivity;
import com.lannedex.yibang.ui.order.activity.OrderActivity;
import com.lannedex.yibang.ui.profile.activity.CollectServiceActivity;
import com.lannedex.yibang.ui.profile.activity.HelpCenterActivity;
import com.lannedex.yibang.ui.profile.activity.LoginActivity;
import com.lannedex.yibang.ui.profile.activity.MyAddressActivity;
import com.lannedex.yibang.ui.profile.activity.MyBalanceActivity;
import com.lannedex.yibang.ui.profile.activity.PersonalHomepageActivity;
import com.lannedex.yibang.ui.profile.activity.SettingActivity;
import com.lannedex.yibang.ui.profile.fragment.mvp.MinePageContract;
import com.lannedex.yibang.ui.profile.fragment.mvp.MinePagePresenter;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

/**
 * 我的页面fragment
 */
public class MinePageFragment extends BaseFragment<MinePagePresenter, FragmentMineBinding> implements MinePageContract.View2, IUnReadMessageObserver {

    /**
     * Reassigned each time the sign-out dialog is built.
     */
    private Button dialogCancelButton;
    private Button dialogGoButton;

    /**
     * Conversation types counted for the unread badge. The observer is added in bindClickListeners
     * and removed in onDestroy.
     */
    final Conversation.ConversationType[] unreadConversationTypes = new Conversation.ConversationType[]{
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.GROUP,
            Conversation.ConversationType.SYSTEM,
            Conversation.ConversationType.PUBLIC_SERVICE,
            Conversation.ConversationType.APP_PUBLIC_SERVICE
    };

    /**
     * The arguments bundle is empty; this fragment reads nothing from it.
     */
    public static MinePageFragment newInstance() {
        Bundle args = new Bundle();
        MinePageFragment fragment = new MinePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Also called from onSignOutSuccess. Every call binds the listeners again, registers on RxBus
     * again and adds the unread observer again.
     */
    @Override
    public void initView() {
        bindClickListeners();
        RxBus.getDefault().register(this);
        refreshUserInfo();
        refreshReadState();
    }

    /**
     * refresh user information
     */
    private void refreshUserInfo() {

        // rlSignIn2 and the sign-out button form the logged-in layout, and rlSignIn is the guest
        // layout.
        if (isLoggedIn()) {
            binding.rlSignIn2.setVisibility(View.VISIBLE);
            binding.rlSignIn.setVisibility(View.GONE);
            binding.btnSignout.setVisibility(View.VISIBLE);
        } else {
            binding.rlSignIn2.setVisibility(View.GONE);
            binding.rlSignIn.setVisibility(View.VISIBLE);
            binding.btnSignout.setVisibility(View.GONE);
        }
        // A missing or empty nickname sets the label to empty text rather than leaving the old
        // one.
        if (!StringUtils.isEmpty(SharedPrefs.getInstance().getString("user_nickname"))) {
            binding.tvNickname.setText(SharedPrefs.getInstance().getString("user_nickname"));
        } else {
            binding.tvNickname.setText("");
        }

        if (!StringUtils.isEmpty(SharedPrefs.getInstance().getString("user_headpic"))) {
            // The stored head picture is a path relative to the image host.
            binding.ivUserHead.setImageURI("http://images.example/" + SharedPrefs.getInstance().getString("user_headpic"));
        } else {
            // With no stored head picture, the bundled default icon is decoded and cut round.
            Resources res = getResources();
            Bitmap bmp = BitmapFactory.decodeResource(res, R.mipmap.nomal_user_icon);
            Bitmap roundHead = BitmapUtils.toRoundBitmap(bmp);
            binding.ivUserHead.setImageBitmap(roundHead);
        }
        // Balance and auth state are fetched only when a token is stored; the result arrives in
        // showMyInfo.
        if (!StringUtils.isEmpty(SharedPrefs.getInstance().getString("token"))) {
            presenter.getMyInfo();
        }

    }

    @Override
    public void onDestroy() {
        // Undoes the RxBus registration and the unread observer before super.onDestroy.
        RxBus.getDefault().unregister(this);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(this);
        super.onDestroy();
    }

    /**
     * 根据user_id和token判断用户是否已登录
     */
    private boolean isLoggedIn() {
        // Checks only for non-null values, so an empty stored string still counts as logged in.
        // Sign-out writes null to both keys.
        return SharedPrefs.getInstance().getString("user_id") != null &&
                SharedPrefs.getInstance().getString("token") != null;
    }

    private void bindClickListeners() {
        setToolbarTitle("我的");
        binding.titleBar.ivTitleRight.setVisibility(View.VISIBLE);
        binding.titleBar.ivTitleRight.setOnClickListener(this);
        binding.rlSignIn.setOnClickListener(this);
        binding.rlSignIn2.setOnClickListener(this);
        binding.llMeMyWallet.setOnClickListener(this);
        binding.llMeFwdd.setOnClickListener(this);
        binding.llMeMessage.setOnClickListener(this);
        binding.llMeXqdd.setOnClickListener(this);
        binding.llMeMyXq.setOnClickListener(this);
        binding.llMeMyFw.setOnClickListener(this);
        binding.llMeCollect.setOnClickListener(this);
        binding.llMeQuestion.setOnClickListener(this);
        binding.llMePhone.setOnClickListener(this);
        binding.llMeOnline.setOnClickListener(this);
        binding.btnSignout.setOnClickListener(this);
        binding.llMyAddress.setOnClickListener(this);
        BitmapUtils.loadImage(binding.titleBar.ivTitleRight, R.mipmap.me_zl_sz);
        // Unread count changes arrive in onCountChanged.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(this, unreadConversationTypes);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_right:
                Intent intent = new Intent(getContext(), SettingActivity.class);
                // Request code 100 is matched in onActivityResult to reload the nickname and head
                // picture.
                startActivityForResult(intent, 100);
                break;
            case R.id.btn_signout:
                showSignOutDialog();
                break;
            case R.id.rl_sign_in_2://个人中心
                // Entries guarded like this check only that a token is stored. Without one they
                // open LoginActivity instead.
                if (SharedPrefs.getInstance().getString("token") != null) {
                    Intent homepageIntent = new Intent(getContext(), PersonalHomepageActivity.class);
                    homepageIntent.putExtra("id", SharedPrefs.getInstance().getString("user_id"));
                    startActivity(homepageIntent);
                } else {
                    Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                    startActivity(loginIntent);
                }
                break;
            case R.id.rl_sign_in:
                Intent signInIntent = new Intent(getContext(), LoginActivity.class);
                startActivity(signInIntent);
                break;
            case R.id.ll_me_my_wallet://我的钱包
                if (SharedPrefs.getInstance().getString("token") != null) {
                    startActivity(new Intent(getContext(), MyBalanceActivity.class));
                } else {
                    Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                    startActivity(loginIntent);
                }
                break;
            case R.id.ll_me_fwdd://服务订单
                if (SharedPrefs.getInstance().getString("token") != null) {
                    Intent serviceOrderIntent = new Intent();
                    serviceOrderIntent.setClass(getContext(), OrderActivity.class);
                    // "status" tells OrderActivity which list to show: 0 for service orders here,
                    // 1 for demand orders below.
                    serviceOrderIntent.putExtra("status", 0);
                    startActivity(serviceOrderIntent);
                } else {
                    Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                    startActivity(loginIntent);
                }
                break;
            case R.id.ll_me_xqdd://需求订单
                if (SharedPrefs.getInstance().getString("token") != null) {
                    Intent demandOrderIntent = new Intent();
                    demandOrderIntent.setClass(getContext(), OrderActivity.class);
                    demandOrderIntent.putExtra("status", 1);
                    startActivity(demandOrderIntent);
                } else {
                    Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                    startActivity(loginIntent);
                }
                break;
            case R.id.ll_me_message://我的消息
                if (SharedPrefs.getInstance().getString("token") != null) {
                    startActivity(new Intent(getContext(), MessagePageActivity.class));
                } else {
                    Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                    startActivity(loginIntent);
                }
                break;
            case R.id.ll_me_my_fw:
                if (SharedPrefs.getInstance().getString("token") != null) {
                    startActivity(new Intent(getContext(), HallServicePageActivity.class));
                } else {
                    Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                    startActivity(loginIntent);
                }
                break;
            case R.id.ll_me_my_xq:
                if (SharedPrefs.getInstance().getString("token") != null) {
                    startActivity(new Intent(getContext(), HallDemandPageActivity.class));
                } else {
                    Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                    startActivity(loginIntent);
                }
                break;
            case R.id.ll_me_collect:
                if (SharedPrefs.getInstance().getString("token") != null) {
                    startActivity(new Intent(getContext(), CollectServiceActivity.class));
                } else {
                    Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                    startActivity(loginIntent);
                }
                break;
            case R.id.ll_my_address:
                if (SharedPrefs.getInstance().getString("token") != null) {
                    startActivity(new Intent(getContext(), MyAddressActivity.class));
                } else {
                    Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                    startActivity(loginIntent);
                }
                break;
            case R.id.ll_me_online:
                if (SharedPrefs.getInstance().getString("token") != null) {
                    // Opens a private chat with a fixed target id and title, only when a token is
                    // stored.
                    RongIM.getInstance().startPrivateChat(getContext(), "KEFU150262536332512", "在线客服");
                } else {
                    Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                    startActivity(loginIntent);
                }

                break;
            case R.id.ll_me_phone:
                // Asks before dialing; the negative button only closes the dialog. This entry
                // needs no login.
                android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getContext())
                        .setTitle("拨打电话")
                        .setMessage("客服电话:4000-123-456")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PhoneUtils.callPhone(getContext(), "4000-123-456");
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create();
                alertDialog.show();
                break;
            case R.id.ll_me_question:
                // The help center needs no login.
                startActivity(new Intent(getContext(), HelpCenterActivity.class));
                break;
        }
    }


    /**
     * 从设置页返回后刷新昵称和头像
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are ignored, so any return from settings reloads. The nickname is
        // set even if null, but the head picture is replaced only when non-empty, so an empty one
        // keeps the old image.
        if (requestCode == 100) {
            binding.tvNickname.setText(SharedPrefs.getInstance().getString("user_nickname"));
            if (SharedPrefs.getInstance().getString("user_headpic") != null && !SharedPrefs.getInstance().getString("user_headpic").equals("")) {
                binding.ivUserHead.setImageURI("http://images.example/" + SharedPrefs.getInstance().getString("user_headpic"));
            }
        }
    }

    private void showSignOutDialog() {
        // Builds a new dialog each time. The buttons come from the custom dialog_signout layout,
        // not from the builder.
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        View view = View.inflate(getContext(), R.layout.dialog_signout, null);
        dialog.setView(view);
        dialog.setCancelable(true);
        dialogCancelButton = (Button) view.findViewById(R.id.dialog_cancel);
        dialogGoButton = (Button) view.findViewById(R.id.dialog_go);
        final AlertDialog alertDialog = dialog.create();
        dialogCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        dialogGoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only requests sign-out; local state is cleared in onSignOutSuccess.
                presenter.signOut();
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onSignOutSuccess(String msg) {
        showToast(msg);
        // Nulling token and user_id makes isLoggedIn false for the initView call below.
        SharedPrefs.getInstance().putString("token", null);
        SharedPrefs.getInstance().putString("user_id", null);
        SharedPrefs.getInstance().putString("user_name", null);
        SharedPrefs.getInstance().putString("user_nickname", null);
        SharedPrefs.getInstance().putString("user_headpic", null);
        SharedPrefs.getInstance().putString("user_regmobile", null);
        SharedPrefs.getInstance().putString("user_workmobile", null);
        SharedPrefs.getInstance().putString("user_birthday", null);
        SharedPrefs.getInstance().putString("user_intro", null);
        SharedPrefs.getInstance().putString("user_fans", null);
        SharedPrefs.getInstance().putString("user_subscribe", null);
        SharedPrefs.getInstance().putString("last_time", null);
        SharedPrefs.getInstance().putString("user_sex", null);
        // Rebuilds the page in the guest layout; with no token, no info is fetched. The balance is
        // cleared separately because refreshUserInfo does not touch it.
        initView();
        binding.scrollView.smoothScrollTo(0, 0);
        binding.tvBalance.setText("");
    }


    @Override
    public void showMyInfo(MyInfo myInfo) {
        binding.tvBalance.setText(String.valueOf(myInfo.getUserMoney()));
        showAuthState(myInfo);
    }

    public void showAuthState(MyInfo myInfo) {
        // Expects at least two auth entries, with index 0 for real-name auth (type 1) and index 1
        // for account auth (type 2).
        if (myInfo.getMyAuthList().get(0).getAuth_type() == 1) {
            // Type 1 with any other status leaves the button as it was. Only a different type sets
            // the unverified look.
            if (myInfo.getMyAuthList().get(0).getAuth_status() == 1) {
                binding.btnRealNameAuth.setBackgroundResource(R.drawable.round_button_red_white);
                binding.btnRealNameAuth.setText("实名已认证");
                binding.btnRealNameAuth.setTextColor(getResources().getColor(R.color.colorTextRed));
                // 1 已实名
                SharedPrefs.getInstance().putString("user_authen", "1");
                // Stores the verified true name under user_name, a key cleared on sign-out.
                SharedPrefs.getInstance().putString("user_name", myInfo.getMyAuthList().get(0).getAuth_truename());
            }
        } else {
            binding.btnRealNameAuth.setBackgroundResource(R.drawable.round_button_border_gray);
            binding.btnRealNameAuth.setText("未实名认证");
            binding.btnRealNameAuth.setTextColor(getResources().getColor(R.color.white));

        }
        // Shows the account followed by 已认证 only for type 2 with status 1. Any other type hides
        // the button.
        if (myInfo.getMyAuthList().get(1).getAuth_type() == 2) {
            if (myInfo.getMyAuthList().get(1).getAuth_status() == 1) {
                binding.btnAccountAuth.setVisibility(View.VISIBLE);
                binding.btnAccountAuth.setBackgroundResource(R.drawable.round_button_red_white);
                binding.btnAccountAuth.setText(myInfo.getMyAuthList().get(1).getAuth_account() + "已认证");
                binding.btnAccountAuth.setTextColor(getResources().getColor(R.color.colorTextRed));
            }
        } else {
            binding.btnAccountAuth.setVisibility(View.GONE);

        }
    }


    @Override
    public void onCountChanged(int count) {
        // The badge is capped: 5 shows "5", and 150 shows "99". A negative count changes nothing.
        if (count == 0) {
            binding.setUnreadCount(String.valueOf(0));
            binding.unreadBadge.setVisibility(View.GONE);
        } else if (count > 0 && count < 100) {
            binding.setUnreadCount(String.valueOf(count));
            binding.unreadBadge.setVisibility(View.VISIBLE);
        } else if (count >= 100) {
            binding.setUnreadCount(String.valueOf(99));
            binding.unreadBadge.setVisibility(View.VISIBLE);
        }
    }

    private void refreshReadState() {
        // Both read flags default to false when never stored.
        binding.setServiceReadState(SharedPrefs.getInstance().getBoolean("serviceReadState", false));
        binding.setDemandReadState(SharedPrefs.getInstance().getBoolean("demandReadState", false));
    }


    /**
     * 收到刷新事件时刷新页面
     */
    @Subscribe(tag = 65554)
    public void show(String str) {
        // Re-reads stored user info and read flags without binding listeners again.
        refreshUserInfo();
        refreshReadState();
    }


}
