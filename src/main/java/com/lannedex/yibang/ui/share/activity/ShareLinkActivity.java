/*
 * Shows the detail of one share task and lets the user share its link through a grid of seven
 * channels. initParams reads the add mode flag and the task id from saved state or from the
 * intent. initViews builds the grid and asks the presenter for the detail, and showShareTaskDetail
 * stores the result and redraws the views for the plan type. Tapping a channel builds the share
 * URL, then copies it, shows it as a QR code, or hands it to the UMeng share API, whose callbacks
 * come back to this activity. A successful share is reported to the presenter together with the
 * chosen channel, and showShareSuccess then reloads the detail.
 */
package com.lannedex.yibang.ui.share.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.Config;
import com.lannedex.yibang.databinding.ActivityShareLinkBinding;
import com.lannedex.yibang.databinding.DialogQrcodeBinding;
import com.lannedex.yibang.databinding.DialogSharePromptBinding;
import com.lannedex.yibang.domain.share.ShareTaskDetail;
import com.lannedex.yibang.tools.ToolDensity;
import com.lannedex.yibang.tools.ToolToast;
import com.lannedex.yibang.ui.base.activity.H5PageActivity;
import com.lannedex.yibang.ui.share.activity.p.ShareLinkContract;
import com.lannedex.yibang.ui.share.activity.p.ShareLinkPresenter;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailActivity;
import com.lannedex.yibang.ui.user.activity.adapter.ShareLinkGridAdapter;
import com.lannedex.yibang.utils.FileUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.ShareUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.vendor.qr.QRCodeUtils;
import com.lannedex.yibang.widget.recyclerview.manager.FullyGridLayoutManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享链接详情
 */
public class ShareLinkActivity extends BaseActivity<ShareLinkPresenter,ActivityShareLinkBinding> implements
        BaseQuickAdapter.OnItemClickListener,
        ShareLinkContract.View,
        UMShareListener
{

    /**
     * Grid of share channels; its platform mask and share type are updated every time the detail
     * is redrawn.
     */
    private ShareLinkGridAdapter shareGridAdapter;
    /**
     * When set, finish also opens the share record list.
     */
    private boolean                 addMode;
    /**
     * Id used for every detail load; kept across recreation by onSaveInstanceState.
     */
    private Integer                 shareTaskId;
    /**
     * Null until the presenter delivers a detail; click and share handlers do nothing before then.
     */
    private ShareTaskDetail         shareTaskDetail;
    private ClipboardManager clipboardManager;
    /**
     * Built on the first QR request and reused on later ones.
     */
    private Dialog           qrDialog;
    /**
     * QR image shown in qrDialog; recycled in onDestroy.
     */
    private Bitmap           qrBitmap;
    /**
     * Channel code set by the last platform share (1, 2, 4, 8 or 16 for grid positions 0 to 4) and
     * sent to the presenter when a share succeeds.
     */
    private Integer shareChannel;

    @Override
    public int getLayoutId( )
    {
        return R.layout.activity_share_link;
    }

    @Override
    public void initViews( )
    {
        setToolbarTitle( "分享链接" );
        // 获取粘贴板服务
        clipboardManager = (ClipboardManager) getSystemService( Context.CLIPBOARD_SERVICE );

        // Channel names in a fixed order; onItemClick switches on the position of each name.
        shareGridAdapter = new ShareLinkGridAdapter( R.layout.item_share_link,getShareChannelNames( ),0 );
        shareGridAdapter.setOnItemClickListener( this );
        // Four columns, so the seven channels fill two rows.
        binding.contentList.setLayoutManager( new FullyGridLayoutManager( getContext( ),4 ) );
        binding.contentList.setAdapter( shareGridAdapter );
        binding.setClickListener( this );
        // Loads the detail for the id that initParams read; the answer arrives in
        // showShareTaskDetail.
        presenter.loadShareTaskDetail( shareTaskId );
    }

    private void refreshTaskViews( )
    {
        // May be called before the views are bound, and then nothing is drawn.
        if ( binding == null )
            return;
        binding.totalPriceText.setText( "" );
        binding.payText.setText( "到账佣金" );
        if ( null != shareTaskDetail )
        {
            binding.setTaskDetail( shareTaskDetail );

            // A missing task place becomes 0 before it is used as the grid's platform mask.
            Integer planPlaceMask = NumberUtils.defaultIfNull(
                    shareTaskDetail.getTaskPlace( ),AppConstants.NUMBER_0 );
            if ( null != shareGridAdapter )
            {
                shareGridAdapter.setPlatformMask( planPlaceMask );
                shareGridAdapter.setShareType( shareTaskDetail.getPlanType( ) );
            }
            String imgUrl = JoyUtils.getImageUrl( shareTaskDetail.getPlanGoodsPhoto( ) );
            binding.serviceIcon.setImageURI( imgUrl );

            BigDecimal taskRebate = NumberUtils.defaultIfNull(
                    shareTaskDetail.getTaskRebate( ),BigDecimal.ZERO );
            BigDecimal taskReward = NumberUtils.defaultIfNull(
                    shareTaskDetail.getTaskReward( ),BigDecimal.ZERO );
            // The amount shown is rebate plus reward, each counted as zero when missing, then
            // truncated to two decimals: 1.234 and 0.5 give 1.734, shown as ￥1.73.
            BigDecimal addUpAmount = taskRebate.add( taskReward );
            BigDecimal scaleAmount = addUpAmount.setScale( AppConstants.NUMBER_2,
                                                           RoundingMode.DOWN );
            binding.payAmountText.setText( "￥" + scaleAmount.toString( ) );

            BigDecimal tradeRatio = NumberUtils.defaultIfNull( shareTaskDetail.getPlanTradeRatio( ),BigDecimal.ZERO );
            // The ratio is shown as stored, without rounding; a zero or negative ratio clears the
            // text.
            if ( NumberUtils.isPositive( tradeRatio ) ) // 有提成
            {
                binding.tradeRatioText.setText( "提" + tradeRatio + "%" );
            }
            else
            {
                binding.tradeRatioText.setText( "" );
            }

            // Per-share reward quoted in the prompt texts, each time truncated to two decimals
            // with RoundingMode.DOWN.
            BigDecimal reward = NumberUtils
                    .defaultIfNull( shareTaskDetail.getPlanPerReward( ),BigDecimal.ZERO );
            // 根据类型判断价格
            if ( NumberUtils.isEqual( shareTaskDetail.getPlanType( ),AppConstants.PLAN_TYPE_BUY ) )
            {
                // 类型为购买类型
                binding.remindText.setVisibility( View.GONE );
                if ( NumberUtils.isPositive( tradeRatio ) ) // 有提成
                {
                    String dialogStr = "在分享并购买成交后，您最多将获得" + reward.setScale( AppConstants.NUMBER_2,RoundingMode.DOWN ).toString( )
                            + "的佣金，他人购买并完成交易后，您将获得" + tradeRatio.setScale( AppConstants.NUMBER_2,RoundingMode.DOWN )
                            .toString( ) + "%的提成哦~";
                    binding.promptText.setText( dialogStr );
                }
                else
                {
                    String dialogStr = "在分享并购买成交后，您最多将获得" + reward.setScale( AppConstants.NUMBER_2,RoundingMode.DOWN )
                            .toString( ) + "元的佣金哦~";
                    binding.promptText.setText( dialogStr );
                }

                binding.categoryText.setText( "购买分享" );

                // The price is truncated the same way and followed by the goods unit; read and buy
                // plans format it identically.
                BigDecimal servicePrice = NumberUtils.defaultIfNull( shareTaskDetail.getPlanGoodsPrice( ),BigDecimal.ZERO );
                String strPrice = servicePrice.setScale( AppConstants.NUMBER_2,RoundingMode.DOWN ).toString( );
                binding.servicePriceText.setText( strPrice + "元/" + shareTaskDetail.getPlanGoodsUnit( ) );
            }
            else if ( NumberUtils.isEqual( shareTaskDetail.getPlanType( ),AppConstants.PLAN_TYPE_READ ) )
            {
                // 阅读类型
                binding.remindText.setVisibility( View.VISIBLE );
                if ( NumberUtils.isPositive( tradeRatio ) ) // 有提成
                {
                    String dialogStr = "在分享并他人阅读后，您最多将获得" + reward.setScale( AppConstants.NUMBER_2,RoundingMode.DOWN ).toString( )
                            + "的佣金，他人购买并完成交易后，您将获得" + tradeRatio.setScale( AppConstants.NUMBER_2,RoundingMode.DOWN ).toString( ) + "%的提成哦~";
                    binding.promptText.setText( dialogStr );
                }
                else
                {
                    String dialogStr = "在分享并他人阅读后，您最多将获得" + reward.setScale( AppConstants.NUMBER_2,RoundingMode.DOWN ).toString( ) + "元的佣金哦~";
                    binding.promptText.setText( dialogStr );
                }
                binding.categoryText.setText( "阅读分享" );

                BigDecimal servicePrice = NumberUtils.defaultIfNull( shareTaskDetail.getPlanGoodsPrice( ),BigDecimal.ZERO );
                String strPrice = servicePrice.setScale( AppConstants.NUMBER_2,RoundingMode.DOWN ).toString( );
                binding.servicePriceText.setText( strPrice + "元/" + shareTaskDetail.getPlanGoodsUnit( ) );
            }
            // 文章类型
            else if ( NumberUtils.isEqual( shareTaskDetail.getPlanType( ),AppConstants.PLAN_TYPE_ARTICLE ) )
            {
                // Article plans show their content text where the price would go and always get
                // the prompt without a ratio; plan types other than buy, read and article leave
                // price, category and prompt unchanged.
                binding.servicePriceText.setText( shareTaskDetail.getPlanGoodsContent( ) );
                binding.categoryText.setText( "阅读分享" );
                binding.remindText.setVisibility( View.VISIBLE );
                binding.promptText.setText( "在分享并他人阅读后，您最多将获得" + reward.setScale( AppConstants.NUMBER_2,RoundingMode.DOWN ).toString( ) + "元的佣金哦~" );
            }
        }
        else
        {
            // With no detail, only the amount is reset; the other views keep their content.
            binding.payAmountText.setText( "￥0.00" );
        }
    }

    /**
     * 分享渠道名称
     *
     * @return 分享渠道名称列表
     */
    private List<String> getShareChannelNames( )
    {
        // Seven entries: indices 0 to 4 are share platforms, 5 copies the link and 6 shows the QR
        // code, matching the checks in onItemClick.
        List<String> datas = new ArrayList<>( );
        datas.add( "微信" );
        datas.add( "朋友圈" );
        datas.add( "QQ" );
        datas.add( "新浪微博" );
        datas.add( "QQ空间" );
        datas.add( "复制链接" );
        datas.add( "二维码" );
        return datas;
    }

    @Override
    public int getPageCode( )
    {
        return 13;
    }

    @Override
    public void onConsumeInsets( Rect contentInsets )
    {
        // The top inset is applied to the toolbar container only.
        applyTopInset( contentInsets,new int[]{ R.id.rl_toolbar_parent } );
    }

    @Override
    public boolean initParams( @Nullable Bundle bundle )
    {
        // Saved state takes priority over the intent, so a recreated activity keeps its add mode
        // and task id; a missing id reads as 0.
        if ( bundle != null )
        {
            this.addMode = bundle.getBoolean( "isAdd",false );
            this.shareTaskId = bundle.getInt( "shareTaskId",0 );
        }
        else
        {
            Intent intent = getIntent( );
            if ( intent != null )
            {
                this.addMode = intent.getBooleanExtra( "isAdd",false );
                this.shareTaskId = intent.getIntExtra( "shareTaskId",0 );
            }
        }
        return super.initParams( bundle );
    }

    @Override
    public void onNoDoubleClick( View v )
    {
        switch ( v.getId( ) )
        {
            case R.id.ll_goods_info:
                // 跳转到详情界面
                if ( shareTaskDetail != null )
                {
                    Integer planGoodsId = shareTaskDetail.getPlanGoodsId( );
                    if ( NumberUtils.isEqual( shareTaskDetail.getPlanType( ),AppConstants.PLAN_TYPE_ARTICLE ) )
                    {
                        // 文章页面
                        String articleUrl = shareTaskDetail.getPlanPageUrl( );
                        // Only URLs starting with http, which includes https, open in the H5 page;
                        // anything else shows an error toast.
                        if ( articleUrl != null && articleUrl.startsWith( "http" ) )
                        {
                            startActivity( H5PageActivity.createActionIntent(
                                    getContext( ),shareTaskDetail.getPlanGoodsTitle( ),articleUrl ) );
                        }
                        else
                        {
                            showToast( "数据异常" );
                        }
                    }
                    else
                    {
                        // 服务
                        Intent intent = new Intent( getContext( ),ServiceDetailActivity.class );
                        // Non-article plans open the service detail for the plan's goods id.
                        intent.putExtra( "serviceId",planGoodsId );
                        startActivity( intent );
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy( )
    {
        if ( qrBitmap != null )
        {
            // Recycled here because the bitmap stays in use for as long as the cached QR dialog
            // exists.
            qrBitmap.recycle( );
            qrBitmap = null;
        }
        // Releases the share API bound to this activity before the base teardown.
        UMShareAPI.get( this ).release( );
        super.onDestroy( );
    }

    @Override
    protected void onSaveInstanceState( Bundle outState )
    {
        super.onSaveInstanceState( outState );
        // Stored as a boxed Boolean, which Bundle.getBoolean in initParams reads back.
        outState.putSerializable( "isAdd",addMode );
        outState.putInt( "shareTaskId",shareTaskId );
    }

    @Override
    public void onItemClick( BaseQuickAdapter adapter,View view,int position )
    {
        if ( null != shareTaskDetail )
        {
            String sfUrl;
            // Extra content passed to the share call; only article plans fill it.
            String webUrl = "";
            if ( NumberUtils.isEqual( shareTaskDetail.getPlanType( ),AppConstants.PLAN_TYPE_ARTICLE ) )
            {
                String urlStr = "";
                String title = "";
                // Page URL and title are URL-encoded because they become query values inside the
                // transmit link; empty ones stay empty strings.
                try
                {
                    String shareLinkUrl = shareTaskDetail.getPlanPageUrl( );
                    if ( StringUtils.isNotEmpty( shareLinkUrl ) )
                    {
                        urlStr = URLEncoder.encode( shareLinkUrl,"UTF-8" );
                    }
                    String shareTitle = shareTaskDetail.getPlanGoodsTitle( );
                    if ( StringUtils.isNotEmpty( shareTitle ) )
                    {
                        title = URLEncoder.encode( shareTitle,"UTF-8" );
                    }
                }
                catch ( UnsupportedEncodingException e )
                {
                    // An encoding failure leaves the affected values empty, and the link is still
                    // built.
                    e.printStackTrace( );
                }
                // Article links go through the transmit page and carry the task id, the plan id
                // and the encoded page URL and title.
                sfUrl = Config.viewServerUrl + "/transmit/app?shareTaskId=" + shareTaskDetail.getShareTaskId( )
                        + "&sharePlanId=" + shareTaskDetail.getPlanId( ) + "&shareUrl=" + urlStr + "&shareTitle=" +
                        title;
                webUrl = shareTaskDetail.getPlanGoodsContent( );
            }
            else
            {

                // Other plans link to the service share page, keyed by goods id, task id and plan
                // id.
                sfUrl = Config.viewServerUrl + "/mShareTaskDetail/service?serviceId=" + shareTaskDetail.getPlanGoodsId( )
                        + "&shareTaskId=" + shareTaskDetail.getShareTaskId( ) + "&sharePlaneId=" + shareTaskDetail
                        .getPlanId( );
            }

            SHARE_MEDIA platform = null;
            // Positions 5 and 6 never reach the share API, so shareChannel keeps its previous
            // value for them.
            if ( NumberUtils.isEqual( position,AppConstants.NUMBER_5 ) )
            {
                // 复制链接
                ClipData clip = ClipData.newPlainText( null,sfUrl );
                clipboardManager.setPrimaryClip( clip );
                showToast( "复制链接成功" );
            }
            else if ( NumberUtils.isEqual( position,AppConstants.NUMBER_6 ) )
            {
                // The QR code is drawn from this URL only the first time; later taps reuse the
                // existing dialog.
                showQrCodeDialog( sfUrl );
            }
            else
            {
                // A position outside 0 to 4 here leaves platform null and shareChannel at its
                // previous value.
                switch ( position )
                {
                    case 0:
                        platform = SHARE_MEDIA.WEIXIN;
                        shareChannel = AppConstants.NUMBER_1;
                        break;
                    case 1:
                        platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                        shareChannel = AppConstants.NUMBER_2;
                        break;
                    case 2:
                        platform = SHARE_MEDIA.QQ;
                        shareChannel = AppConstants.NUMBER_4;
                        break;
                    case 3:
                        platform = SHARE_MEDIA.SINA;
                        shareChannel = AppConstants.NUMBER_8;
                        break;
                    case 4:
                        platform = SHARE_MEDIA.QZONE;
                        shareChannel = AppConstants.NUMBER_16;
                        break;
                    default:
                        break;
                }
                // Asks the user to come back to the app after sharing; shown before handing off to
                // the platform.
                ToolToast.showLong( "为避免佣金计算错误，请您分享之后务必要返回蚁帮APP哦~" );
                String thumbUrl = JoyUtils.getImageUrl( shareTaskDetail.getPlanGoodsPhoto( ) );
                // Results come back through this activity's UMShareListener methods.
                ShareUtils
                        .shareToPlatform( this,platform,shareTaskDetail.getPlanGoodsTitle( ),thumbUrl,sfUrl,webUrl,this );
            }
        }
    }

    private void showSharePromptDialog( )
    {
        // Prompt with a do-not-show-again toggle; onResult reads its choice through the
        // neverPrompt preference.
        final DialogSharePromptBinding binding = DataBindingUtil.inflate( LayoutInflater
                                                                                  .from( ShareLinkActivity.this ),
                                                                          R.layout.dialog_share_prompt,null,false );
        View view = binding.getRoot( );
        final Dialog dialog = new Dialog( ShareLinkActivity.this );
        dialog.setContentView( view );

        binding.noPromptTextView.setOnClickListener( new View.OnClickListener( )
        {
            @Override
            public void onClick( View v )
            {
                // The view's selected state is the toggle's only storage; it is read when the
                // confirm view is tapped.
                if ( v.isSelected( ) )
                {
                    v.setSelected( false );
                }
                else
                {
                    v.setSelected( true );
                }
            }
        } );

        binding.knowTextView.setOnClickListener( new View.OnClickListener( )
        {
            @Override
            public void onClick( View v )
            {
                // In this activity the preference is only ever set to true, so once saved the
                // prompt stays off.
                if ( binding.noPromptTextView.isSelected( ) )
                {
                    Utils.getPreference( ).put( "neverPrompt",true );
                }
                dialog.dismiss( );
            }
        } );
        DisplayMetrics dm = getResources( ).getDisplayMetrics( );
        int displayWidth = dm.widthPixels;
        // Layout params are read after setContentView attaches the root to the dialog, so they
        // exist; the width becomes the screen width minus the px200dp dimension.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams( );
        int marginBorderWidth = getResources( ).getDimensionPixelOffset( R.dimen.px200dp );
        layoutParams.width = (displayWidth - marginBorderWidth);
        view.setLayoutParams( layoutParams );
        dialog.show( );
    }

    private void showQrCodeDialog( String sfUrl )
    {
        // The dialog, and with it the QR image, is created once; later calls only show it again,
        // even when the URL differs.
        if ( qrDialog == null )
        {
            DialogQrcodeBinding binding = DataBindingUtil.inflate( LayoutInflater.from( this ),R.layout.dialog_qrcode,
                                                                   null,false );
            View view = binding.getRoot( );
            qrDialog = new Dialog( getContext( ),R.style.AppTheme_NoActionBar_Dialog );
            qrDialog.setContentView( view );

            // The image is cached on disk under a name built from the user id and the share task
            // id, so the same user and task reuse one file.
            String qrFileName = JoyUtils.getUserId( ) + shareTaskDetail.getShareTaskId( ) + ".jpg";
            String localPath = FileUtils.getStoragePath( getContext( ) ) + File.separator + "img" +
                    File.separator + "mShareTaskDetail" + File.separator + "service" + File.separator;

            // An existing file is decoded instead of drawing the code again; a new code is 250dp
            // square, converted to pixels, and saved at quality 100.
            if ( !new File( localPath,qrFileName ).exists( ) )
            {
                qrBitmap = QRCodeUtils.createQRCode( sfUrl,ToolDensity.dip2px( this,250.0F ) );
                if ( qrBitmap != null )
                    FileUtils.saveBitmap( qrBitmap,localPath,qrFileName,100 );
            }
            else
            {
                qrBitmap = decodeBitmapFile( localPath + qrFileName );
            }
            // If generation or decoding fails, the dialog opens without an image.
            if ( qrBitmap != null )
            {
                binding.qrCodeImage.setImageBitmap( qrBitmap );
            }

            android.view.ViewGroup.MarginLayoutParams lp = (android.view.ViewGroup.MarginLayoutParams) view
                    .getLayoutParams( );
            DisplayMetrics dm = getResources( ).getDisplayMetrics( );
            int displayWidth = dm.widthPixels;
            // The dialog is square: its width is the screen width minus the px180dp dimension, its
            // height matches, and it sits px90dp above the bottom edge where the window is
            // anchored.
            lp.width = displayWidth - getResources( ).getDimensionPixelOffset( R.dimen.px180dp );
            lp.height = lp.width;
            lp.bottomMargin = getResources( ).getDimensionPixelOffset( R.dimen.px90dp );
            view.setLayoutParams( lp );
            qrDialog.getWindow( ).setGravity( Gravity.BOTTOM );
            qrDialog.getWindow( ).setWindowAnimations( R.style.BottomDialog_Animation );
        }
        if ( qrDialog != null && !qrDialog.isShowing( ) )
        {
            qrDialog.show( );
        }
    }

    public static Bitmap decodeBitmapFile( String path )
    {
        // Returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile( path );
    }

    @Override
    public void onStart( SHARE_MEDIA share_media )
    {
    }

    @Override
    public void onResult( SHARE_MEDIA share_media )
    {
        hideLoading( );
        showMessage( "分享成功" );

        // Buy plans never show the prompt; other plans show it unless the user chose not to see it
        // again.
        if ( null != shareTaskDetail && !NumberUtils
                .isEqual( shareTaskDetail.getPlanType( ),AppConstants.PLAN_TYPE_BUY ) )
        {
            if ( !Utils.getPreference( ).getBoolean( "neverPrompt" ) )
            {
                showSharePromptDialog( );
            }
        }

        if ( presenter != null && shareTaskDetail != null )
        {
            // Reports the share with the channel of the last platform share; the presenter answers
            // through showShareSuccess.
            presenter.shareLink( shareTaskDetail.getShareTaskId( ),shareChannel );
        }
    }

    @Override
    public void onError( SHARE_MEDIA share_media,Throwable throwable )
    {
        showToast( "分享失败" );
    }

    @Override
    public void onCancel( SHARE_MEDIA share_media )
    {
        showToast( "取消分享" );
    }

    @Override
    public void showShareSuccess( )
    {
        // 重新请求数据
        if ( presenter != null )
        {
            // Reloads the detail so the views reflect the reported share.
            presenter.loadShareTaskDetail( shareTaskId );
        }
    }

    @Override
    public void showShareTaskDetail( ShareTaskDetail taskDetail )
    {
        hideLoading( );
        // A null detail keeps the previous detail and views untouched.
        if ( taskDetail != null )
        {
            this.shareTaskDetail = taskDetail;
            refreshTaskViews( );
        }
    }

    @Override
    public void finish( )
    {
        // Applies to every call to finish on this activity, not only to explicit close actions.
        if ( addMode )
        {
            // 添加模式下的分享，跳转到我的分享列表
            Intent intent = new Intent( this,UserShareRecordActivity.class );
            // The type extra is passed as the string "1", not as a number.
            intent.putExtra( "type","1" );
            startActivity( intent );
        }
        super.finish( );
    }
}
