/*
 * Binds income-flow entries to data-bound list rows and can swap the list for one placeholder row.
 * View type 0 is a flow record, and the row shows the absolute amount, the formatted create time
 * and category names. View type 1 uses the empty-details layout and needs no binding. The category
 * names come from the demand or service category configs, chosen by the record's trade type.
 */
package com.lannedex.yibang.ui.user.activity.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingMultiIAdapter;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.DemandCategoryConfig;
import com.lannedex.yibang.base.config.ServiceCategoryConfig;
import com.lannedex.yibang.databinding.ItemRelationalIncomeBinding;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.domain.user.InviterMoneyFlow;
import com.lannedex.yibang.utils.DateUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RelationalIncomeAdapter extends JoyDataBindingMultiIAdapter {

    public RelationalIncomeAdapter(List<MultiItemEntity> data) {
        super(data);

        // The item type numbers must match getItemType on the entities: flow records are expected
        // to report 0, and the placeholder reports 1.
        addItemType(0, R.layout.item_relational_income);
        addItemType(1, R.layout.no_profit_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The holder is cast to the base adapter's data-binding ViewHolder so bindFlowEntity can
        // reach the row binding.
        bindFlowEntity((ViewHolder) helper, (MultiItemEntity) item);
    }

    protected void bindFlowEntity(ViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                InviterMoneyFlow data = (InviterMoneyFlow) item;
                ItemRelationalIncomeBinding binding = (ItemRelationalIncomeBinding) helper.getBinding();

                binding.setUser(getUserInfo(data.getUserId()));
                // The sign is dropped and the value is truncated; at a scale of 2, a flow of
                // -12.349 shows as 12.34.
                binding.setAmount((NumberUtils.defaultIfNull(data.getFlowAmount(),
                        BigDecimal.ZERO)).abs().setScale(AppConstants.twoStatus, RoundingMode.DOWN));

                Calendar cal = Calendar.getInstance();
                // A null create time becomes 0 ms, so the row shows the formatted date of the
                // epoch start.
                cal.setTimeInMillis(NumberUtils.defaultIfNull(data.getFlowCreateTime(), 0L));
                String createTime = DateUtils.formatDate(cal.getTime());
                binding.createTimeView.setText(createTime);

                String subCategory = "";
                String category = "";

                Integer type = data.getAppTradeType();
                Integer detailType = data.getItemCategory();

                // Trade type 120 takes the name from DemandCategoryConfig; type 110 takes the
                // sub-name from the cached service category and the main name from its parent; any
                // other type leaves both names empty.
                if (NumberUtils.isOneOf(type, new Integer[]{120})) { //需求
                    subCategory = DemandCategoryConfig.getCategory(detailType).getCategoryName();
                } else if (NumberUtils.isEqual(type, Integer.valueOf(110))) { //服务
                    ServiceCategoryDo sc = ServiceCategoryConfig.getCachedCategory(detailType);
                    if (sc != null) {
                        ServiceCategoryDo parent = ServiceCategoryConfig.getCachedCategory(sc.getParentId());
                        if (parent != null)
                            category = parent.getName();
                        subCategory = sc.getName();
                    }
                }

                // The sub-category name is passed to the binding's time property and the main name
                // to its category property.
                binding.setTime(subCategory);
                binding.setCategory(category);

                //马上绑定
                binding.executePendingBindings();
                break;
            default:
                //不需要处理
                break;
        }
    }

    public void setPlaceholderData() {//占位
        // Replaces the whole list with one item of type 1; nothing here notifies the RecyclerView,
        // so the change is not drawn until some notify call runs.
        mData = new ArrayList<>();
        mData.add(new MultiItemEntity() {//占位对象
            @Override
            public int getItemType() {
                return 1;
            }
        });
    }
}
