/*
 * Handles payment for a promotion share plan on top of the base pay screen, with balance as the
 * default method. setPayType sends balance payments to UserPayActivity and waits for the result in
 * onActivityResult under request 504. Alipay payments go to the presenter's share order call. Two
 * RxBus subscriptions open a pay type selection fragment and store the chosen type, then leave
 * that fragment through onBackPressed. onBackPressed pops one fragment and restores
 * currentFragment and the title from the entry that is then on top.
 */
package com.lannedex.yibang.ui.share.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.enums.PayType;
import com.lannedex.yibang.base.network.entities.request.share.ShareOrderRequest;
import com.lannedex.yibang.databinding.ActivityPayBinding;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.base.activity.BasePayActivity;
import com.lannedex.yibang.ui.base.activity.p.PayPresenter;
import com.lannedex.yibang.ui.base.fragment.PaySelectTypeFragment;
import com.lannedex.yibang.ui.user.activity.UserPayActivity;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推广支付界面
 */
public class ServiceGeneralizePayActivity extends BasePayActivity<PayPresenter>
{
    /**
     * Created on the first selection request and reused afterwards, so its pay type list is set
     * only once.
     */
    private PaySelectTypeFragment selectTypeFragment; // 支付方式选择界面

    @Override
    public void initViews( )
    {
        super.initViews( );
        // Same title that onBackPressed restores when the pay info entry is back on top; the
        // selection fragment sets its own title.
        binding.titleView.setText( "在线支付" );
    }

    @Override
    protected PayType resolvePayType( )
    {
        // Balance is the starting pay method here; the selection fragment offers only balance and
        // Alipay.
        return PayType.BALANCE;
    }

    @Override
    public int getPageCode( )
    {
        return 29;
    }

    @Override
    public void onNoDoubleClick( View v )
    {
        // The inherited handler runs first; only the success button is handled here.
        super.onNoDoubleClick( v );
        switch ( v.getId( ) )
        {
            // @formatter:off
            case R.id.btn_pay_success:
                // Posts an event with tag 1 and an empty payload to other subscribers before
                // leaving this screen.
                RxBus.getDefault( ).post( 1,"" );

                // 跳转到我的推广界面
                Intent intent = new Intent( );
                intent.setClass( ServiceGeneralizePayActivity.this,UserSharePlanListActivity.class );
                startActivity( intent );
                // Result code -999 goes back to the caller before this screen closes.
                setResult( -999 );
                finish( );
                // @formatter:on
                break;
            default:
                break;
        }
    }

    /*
     * 设置支付方式
     */
    @Override
    public void setPayType( PayType payType )
    {
        // Nothing happens until both a pay type and a presenter exist.
        if ( payType == null || presenter == null )
            return;
        if ( payType == PayType.BALANCE )
        {
            // Balance payment runs in UserPayActivity: the pay method and plan id travel as one
            // JSON string, and the outcome comes back to onActivityResult under request code 504.
            Map<String,Object> queryMap = new HashMap<>( );
            queryMap.put( "payment",payType.getPayment( ) );
            queryMap.put( "sharePlanId",payOrderId );
            String params = ToolGson.getInstance( ).toJson( queryMap );
            startActivityForResult( UserPayActivity.newDemandPayIntent( getContext( ),params ),
                                    504 );
        }
        else if ( payType == PayType.ALIPAY )
        {
            // Alipay payment is left to the presenter, with a request carrying the same two
            // values.
            ShareOrderRequest payRequest = new ShareOrderRequest( );
            payRequest.setPayment( payType.getPayment( ) );
            payRequest.setSharePlanId( payOrderId );
            presenter.payShareOrder( payRequest );
        }
        else
        {
            // Any pay type other than balance and Alipay only shows this notice.
            showMessage( "暂不支持微信支付" );
        }
    }

    /**
     * 显示支付方式选择界面
     */
    @Subscribe( tag = 196864 )
    public void showSelectPayTypeFragment( String str )
    {
        if ( selectTypeFragment == null )
        {
            List<PayType> payTypes = new ArrayList<>( );
            payTypes.add( PayType.BALANCE );
            payTypes.add( PayType.ALIPAY );
            selectTypeFragment = PaySelectTypeFragment.newInstance( );
            selectTypeFragment.setPayTypes( payTypes );
        }
        // Every call syncs the highlighted choice with the current payType, even when the fragment
        // already exists.
        selectTypeFragment.setSelectedPayType( payType );
        switchFragment(
                currentFragment,selectTypeFragment,getSupportFragmentManager( ).beginTransaction( ),"paySelectType" );
        binding.titleView.setText( "选择付款方式" );
    }

    /*
     * 支付方式修改更新
     */
    @Subscribe( tag = 196865 )
    public void updateSelectPayType( PayType payType )
    {
        // Stores the choice, then leaves the selection fragment through the same back logic as the
        // back key.
        this.payType = payType;
        onBackPressed( );
    }

    @Override
    protected void onActivityResult( int requestCode,int resultCode,Intent data )
    {
        super.onActivityResult( requestCode,resultCode,data );
        // Only an OK result for request 504, which setPayType starts for balance payment, counts
        // as paid.
        if ( resultCode == RESULT_OK && NumberUtils
                .isEqual( requestCode,504 ) )
        {
            // 支付成功
            onPaySuccess( );
        }
    }

    /*
     * 返回时先退出支付的子界面
     */
    @Override
    public void onBackPressed( )
    {
        FragmentManager manager = getSupportFragmentManager( );
        int count = manager.getBackStackEntryCount( );
        if ( count > 0 )
        {
            // Cleared first and set again only when the new top entry has a known name.
            currentFragment = null;
            manager.popBackStackImmediate( );
            // After the pop, count - 2 is the index of the new top entry: with two entries, one is
            // popped and the one left is at index 0; with one entry the index is -1, so the
            // inherited back handling runs.
            count = count - 2;
            if ( NumberUtils.compare( count,CompareOperator.EGT,0 ) )
            {
                FragmentManager.BackStackEntry entry = manager.getBackStackEntryAt( count );
                String currentName = entry.getName( );
                if ( StringUtils.equals( currentName,"payInfo" ) )
                {
                    currentFragment = payInfoFragment;
                    binding.titleView.setText( "在线支付" );
                }
                else if ( StringUtils.equals( currentName,"paySelectType" ) )
                {
                    currentFragment = selectTypeFragment;
                }
                return;
            }
        }
        super.onBackPressed( );
    }
}
