/*
 * Shows the details of one invitation, identified by the "demandId" intent extra. initViews asks
 * the presenter for the details and reads the category tree from the local database into
 * allClassifies. The presenter answers through showDetails, which fills the views from the first
 * bean and turns its class id into a name with getClassifyName. showDetails also stores the bean
 * in invitedBean, which the chat button needs. The other button closes the screen with result code
 * 111.
 */
package com.lannedex.yibang.ui.hall.activity;

import android.graphics.Rect;
import android.view.View;

import com.lannedex.baselib.utils.BitmapUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.TobeInvitedBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.library.network.db.manager.DaoManager;
import com.lannedex.yibang.library.network.entities.base.Classify;
import com.lannedex.yibang.library.network.entities.base.TobeInvitedBean;
import com.lannedex.yibang.library.network.entities.base.gen.ClassifyDao;
import com.lannedex.yibang.ui.hall.activity.mvp.TobeInvitedContract;
import com.lannedex.yibang.ui.hall.activity.mvp.TobeInvitedPresenter;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TobeInvitedDetailsActivity extends BaseActivity<TobeInvitedPresenter, TobeInvitedBinding> implements TobeInvitedContract.TobeInvitedView {

    /**
     * Top-level categories (item type 1) sorted by Sordid.
     */
    private List<Classify> classifyList = null;
    /**
     * Flattened tree: each top-level category followed directly by its children, which are sorted
     * by ServiceId.
     */
    private List<Classify> allClassifies = null;

    private TobeInvitedBean invitedBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tobe_invited_details;
    }

    @Override
    public void initViews() {
        setTitle("待应邀详情");
        String demandId = getIntent().getStringExtra("demandId");
        presenter.loadDetails(demandId);
        binding.btServicerSend.setOnClickListener(this);
        binding.btServicerGo.setOnClickListener(this);
        loadClassifies();
    }

    /**
     * 初始化分类数据
     */
    private void loadClassifies() {
        classifyList = new ArrayList<>();
        allClassifies = new ArrayList<>();
        ClassifyDao classifyDao = DaoManager.getInstance().getDaoSession().getClassifyDao();
        classifyDao.queryBuilder();
        // For example, if top-level A (id 3) has children 31 and 32 and B follows it,
        // allClassifies becomes [A, 31, 32, B, B's children].
        classifyList = classifyDao.queryBuilder()
                .where(ClassifyDao.Properties.ItemType.eq(1))
                .orderAsc(ClassifyDao.Properties.Sordid)
                .list();
        if (!classifyList.isEmpty()) {
            for (Classify classify : classifyList) {
                allClassifies.add(classify);
                List<Classify> children = classifyDao.queryBuilder()
                        .where(ClassifyDao.Properties.ParentId.eq(classify.getServiceId()))
                        .orderAsc(ClassifyDao.Properties.ServiceId)
                        .list();
                allClassifies.addAll(children);
            }
        }
    }

    /**
     * Scans every category and keeps the name of the last one whose service id equals the parsed
     * classId, so "31" gives child 31's name. A null classId, or no match, returns the empty
     * string. A non-numeric classId throws NumberFormatException while the list has any entries.
     */
    private String getClassifyName(String classId) {
        String classifyName = "";
        if (classId != null) {
            for (Classify classify : allClassifies) {
                classifyName = (classify.getServiceId() == Integer.parseInt(classId)) ? classify.getName() : classifyName;
            }
        }
        return classifyName;
    }


    @Override
    public int getBarType() {
        return 13;
    }

    @Override
    public void applyInsets(Rect rect) {
        applyInsets(rect, R.id.rl_toolbar_parent);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.bt_servicer_send:
                // invitedBean is set only by showDetails, so the chat button does nothing until
                // the details have arrived.
                if (invitedBean != null) {
                    RongIM.getInstance().startPrivateChat(TobeInvitedDetailsActivity.this, invitedBean.getDemand_userid(), invitedBean.getUser_nickname());
                }
                break;
            case R.id.bt_servicer_go:
                // The caller receives result code 111 when this screen closes through this button.
                setResult(111);
                finish();
                break;
        }
    }


    @Override
    public void showDetails(List<TobeInvitedBean> list) {
        // Only the first bean is shown; an empty list leaves every view untouched and invitedBean
        // unset.
        if (list.size() > 0) {
            invitedBean = list.get(0);
            binding.avatarView.setImageURI("http://image.server.example" + "/" + list.get(0).getUser_headpic());
            binding.nicknameText.setText(list.get(0).getUser_nickname());//发布人姓名
            binding.classifyText.setText(getClassifyName(list.get(0).getDemand_classid()));//应邀领域
            binding.titleText.setText(list.get(0).getDemand_title());//应邀标题
            binding.introText.setText(list.get(0).getDemand_intro());//应邀内容
            binding.addTimeText.setText(BitmapUtils.formatDate(list.get(0).getDemand_addtime()));//发布时间
            binding.expireTimeText.setText(BitmapUtils.formatDate(list.get(0).getDemand_expire_time()));//过期时间
            // A service mode of "1" shows the offline label, and any other value shows the online
            // label.
            binding.serviceModeText.setText(list.get(0).getDemand_servicemode().equals("1") ? "线下服务" : "线上服务");//服务方式
            binding.addressText.setText(list.get(0).getDemand_address());//区域

            //由当前到过期的时间差取天数显示出来
            long day = list.get(0).getDemand_expire_time() * 1000 - System.currentTimeMillis(); //时间差
            // The expire time is multiplied by 1000 to compare it with the current time in
            // milliseconds. toDays truncates, so 36 hours left shows 1 day and anything under a
            // full day shows 0.
            int year = (int) TimeUnit.MILLISECONDS.toDays(day);
            // A negative difference means the expire time has already passed, so the expired label
            // replaces the day count.
            if (day < 0) {
                binding.expireDaysText.setText("已过期");
            } else {
                binding.expireDaysText.setText(year + "天后过期");
            }
        }
    }

}
