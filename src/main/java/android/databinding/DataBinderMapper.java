/*
 * Maps layout resource ids to the binding classes that wrap views inflated from those layouts, and
 * maps root view tags back to those ids. Code holding a root tag can ask getLayoutId for the id,
 * then pass that id with the view to getDataBinder. getDataBinder builds the binding through a
 * static bind or bindView method or a constructor. The array overload covers the one layout bound
 * from a group of root views. convertBrIdToString reads a property name out of a sorted static
 * table by index. There are no instance fields, so calls need no set-up and may come in any order.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private, so only code in the android.databinding package can name or create it. Every
 * method answers from switch labels or from the nested static table, never from per-instance data,
 * so two instances give identical results and one instance can serve every lookup. For layouts,
 * the class keeps no registry beyond the switches themselves. Adding a layout therefore means
 * adding a label to getDataBinder and a tag to getLayoutId by hand.
 */
class DataBinderMapper {
  /**
   * Static final with a literal initializer, so it is a compile-time constant. The compiler copies
   * the value 20 into any class that reads it, and such classes keep the old value until they are
   * recompiled after a change here.
   */
  final static int TARGET_MIN_SDK = 20;
  /**
   * Builds nothing and stores nothing. With no instance fields there is nothing to set up, so
   * creating the mapper cannot fail part way and its methods are usable at once.
   */
  public DataBinderMapper() {
  }

  /**
   * Returns the binding for a view inflated from the layout with the given resource id, or null
   * when the id is not one of the 380 layouts listed below. The bindingComponent is handed to the
   * chosen binding unchanged; this method never reads it itself. The view is expected to be the
   * root of that layout. This method only dispatches on layoutId and does not check that the view
   * came from that layout, so a view and an id that disagree are passed on as they are.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Starts as null and no case ever assigns it. Every matched case returns directly from inside
    // the switch, so this variable only supplies the result when no label equals layoutId.
    ViewDataBinding binding = null;
    // Switching on an int needs every label to be a compile-time constant, so each R.layout field
    // named here must be one. Each case ends in return, so no case falls into the next and no
    // break is needed. Label order has no effect on which branch runs. The labels are listed in
    // layout-name order (activity_, then cp_, dialog_, fragment_, item_, jmui_, layout_, and a few
    // others), which only helps a reader find a layout.
    switch(layoutId) {
      case com.lannedex.yibang.R.layout.activity_about_ant_help:
        // Typical case: an id equal to R.layout.activity_about_ant_help selects this label, and
        // the static bind of the matching class gets the view first and the component second. Most
        // other cases have this same shape and differ only in label and class. The class name is
        // formed from the layout name by dropping the underscores, capitalising the first letter
        // of each part and adding Binding, so activity_about_ant_help gives
        // ActivityAboutAntHelpBinding.
        return com.lannedex.yibang.databinding.ActivityAboutAntHelpBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_account_login:
        return com.lannedex.yibang.databinding.ActivityAccountLoginBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_add_address:
        return com.lannedex.yibang.databinding.ActivityAddAddressBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_area_select:
        return com.lannedex.yibang.databinding.ActivityAreaSelectBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_attestation:
        return com.lannedex.yibang.databinding.ActivityAttestationBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_balance_detail:
        return com.lannedex.yibang.databinding.ActivityBalanceDetailBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_balance_withdrawal:
        // Here the class name does not follow the usual rule: activity_balance_withdrawal maps to
        // BalanceWithdrawalBinding, with no Activity prefix. A search for
        // ActivityBalanceWithdrawalBinding finds nothing. Renaming either the layout or the class
        // means editing this line by hand, and the tag case in getLayoutId as well if the layout
        // name changes.
        return com.lannedex.yibang.databinding.BalanceWithdrawalBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_base_comment:
        return com.lannedex.yibang.databinding.ActivityBaseCommentBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_base_list:
        return com.lannedex.yibang.databinding.ActivityBaseListBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_base_pull_list:
        return com.lannedex.yibang.databinding.ActivityBasePullListBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_bind_ali_pay:
        return com.lannedex.yibang.databinding.ActivityBindAliPayBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_bind_mobile:
        return com.lannedex.yibang.databinding.ActivityBindMobileBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_bind_zfb:
        // Another class without the Activity prefix: activity_bind_zfb gives BindZfbBinding, while
        // the neighbouring activity_bind_mobile keeps the usual ActivityBindMobileBinding. The
        // pattern cannot be used to find this class from the layout name, so this line is the link
        // between them.
        return com.lannedex.yibang.databinding.BindZfbBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_capital_flow_detail:
        return com.lannedex.yibang.databinding.ActivityCapitalFlowDetailBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_change_psw:
        return com.lannedex.yibang.databinding.ActivityChangePswBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_change_tel:
        // activity_change_tel maps to ChangeTelBinding, dropping the Activity prefix. The similar
        // activity_change_psw just above keeps it as ActivityChangePswBinding. The two layouts
        // therefore cannot be assumed to produce matching class names.
        return com.lannedex.yibang.databinding.ChangeTelBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_chat:
        return com.lannedex.yibang.databinding.ActivityChatBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_chat_detail:
        return com.lannedex.yibang.databinding.ActivityChatDetailBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_chat_expose:
        return com.lannedex.yibang.databinding.ActivityChatExposeBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_chat_fans:
        return com.lannedex.yibang.databinding.ActivityChatFansBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_chat_forward:
        return com.lannedex.yibang.databinding.ActivityChatForwardBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_chat_gift:
        return com.lannedex.yibang.databinding.ActivityChatGiftBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_chat_gift_buy:
        return com.lannedex.yibang.databinding.ActivityChatGiftBuyBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_chat_gift_forward:
        return com.lannedex.yibang.databinding.ActivityChatGiftForwardBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_chat_gift_recharge:
        return com.lannedex.yibang.databinding.ActivityChatGiftRechargeBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_chat_home:
        return com.lannedex.yibang.databinding.ActivityChatHomeBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_chat_publish_rule:
        return com.lannedex.yibang.databinding.ActivityChatPublishRuleBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_chat_reply:
        return com.lannedex.yibang.databinding.ActivityChatReplyBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_chat_search:
        return com.lannedex.yibang.databinding.ActivityChatSearchBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_chat_search_result:
        return com.lannedex.yibang.databinding.ActivityChatSearchResultBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_choose_city:
        return com.lannedex.yibang.databinding.ActivityChooseCityBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_choose_class_id:
        return com.lannedex.yibang.databinding.ActivityChooseClassIdBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_choose_interest:
        return com.lannedex.yibang.databinding.ActivityChooseInterestBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_choose_share_content:
        return com.lannedex.yibang.databinding.ActivityChooseShareContentBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_classification:
        return com.lannedex.yibang.databinding.ActivityClassificationBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_cluster:
        return com.lannedex.yibang.databinding.ActivityClusterBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_collect_service:
        return com.lannedex.yibang.databinding.ActivityCollectServiceBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_conversation:
        return com.lannedex.yibang.databinding.ActivityConversationBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_coterie_active:
        return com.lannedex.yibang.databinding.ActivityCoterieActiveBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_ddxq:
        return com.lannedex.yibang.databinding.OrderDetailsBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_demand_cluster:
        return com.lannedex.yibang.databinding.ActivityDemandClusterBinding.bind(view, bindingComponent);
      // activity_demand_detail and activity_demand_details, the next label, are separate layouts
      // with separate ids. They map to separate classes, ActivityDemandDetailBinding and
      // ActivityDemandDetailsBinding. Int labels match only on exact equality, so a trailing s in
      // the layout name is enough to pick a different branch.
      case com.lannedex.yibang.R.layout.activity_demand_detail:
        return com.lannedex.yibang.databinding.ActivityDemandDetailBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_demand_details:
        return com.lannedex.yibang.databinding.ActivityDemandDetailsBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_demand_list:
        return com.lannedex.yibang.databinding.ActivityDemandListBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_demand_order_detail:
        return com.lannedex.yibang.databinding.ActivityDemandOrderDetailBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_edit_user_data:
        return com.lannedex.yibang.databinding.ActivityEditUserDataBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_emergent_demand_detail:
        return com.lannedex.yibang.databinding.ActivityEmergentDemandDetailBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_emergent_map:
        return com.lannedex.yibang.databinding.ActivityEmergentMapBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_energent_service_detail:
        return com.lannedex.yibang.databinding.ActivityEnergentServiceDetailBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_envelope_receive:
        return com.lannedex.yibang.databinding.ActivityEnvelopeReceiveBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_envelope_record:
        return com.lannedex.yibang.databinding.ActivityEnvelopeRecordBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_evaluate_det:
        return com.lannedex.yibang.databinding.ActivityEvaluateDetBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_find_psw:
        return com.lannedex.yibang.databinding.ActivityFindPswBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_firm_order:
        return com.lannedex.yibang.databinding.ActivityFirmOrderBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_gift_balance:
        return com.lannedex.yibang.databinding.ActivityGiftBalanceBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_gift_home:
        return com.lannedex.yibang.databinding.ActivityGiftHomeBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_guide:
        return com.lannedex.yibang.databinding.ActivityGuideBinding.bind(view, bindingComponent);
      // The digit in the layout name survives the name conversion. activity_h5_page becomes
      // ActivityH5PageBinding: the part h5 is capitalised to H5, and the digit is kept in place.
      case com.lannedex.yibang.R.layout.activity_h5_page:
        return com.lannedex.yibang.databinding.ActivityH5PageBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_hall_service_list:
        // activity_hall_service_list maps to HallServiceListBinding, which has no Activity prefix.
        // The fragment_hall layouts further down keep their Fragment prefix, so the hall-related
        // classes do not share one naming scheme.
        return com.lannedex.yibang.databinding.HallServiceListBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_help_center:
        return com.lannedex.yibang.databinding.ActivityHelpCenterBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_help_details:
        return com.lannedex.yibang.databinding.ActivityHelpDetailsBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_image:
        return com.lannedex.yibang.databinding.ActivityImageBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_information_category:
        return com.lannedex.yibang.databinding.ActivityInformationCategoryBinding.bind(view, bindingComponent);
      // The layout is named activity_intrduce_self, but the class is ActivityIntroduceSelfBinding,
      // so the two are spelled differently. The tag case in getLayoutId follows the layout
      // spelling, "layout/activity_intrduce_self_0". A text search for one spelling will not find
      // the other.
      case com.lannedex.yibang.R.layout.activity_intrduce_self:
        return com.lannedex.yibang.databinding.ActivityIntroduceSelfBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_jchat:
        return com.lannedex.yibang.databinding.ActivityJchatBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_kinds_details:
        return com.lannedex.yibang.databinding.ActivityKindsDetailsBinding.bind(view, bindingComponent);
      // activity_login, activity_login_out, activity_account_login and
      // activity_verification_code_login are four separate layouts, each with its own label and
      // class. An int label matches only on equality, so none of them acts as a prefix match for
      // another. Each login variant must be listed on its own.
      case com.lannedex.yibang.R.layout.activity_login:
        return com.lannedex.yibang.databinding.ActivityLoginBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_login_out:
        return com.lannedex.yibang.databinding.ActivityLoginOutBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_main:
        return com.lannedex.yibang.databinding.ActivityMainBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_make_money:
        return com.lannedex.yibang.databinding.ActivityMakeMoneyBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_mine:
        return com.lannedex.yibang.databinding.ActivityMineBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_modify_password:
        return com.lannedex.yibang.databinding.ActivityModifyPasswordBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_my_address:
        return com.lannedex.yibang.databinding.ActivityMyAddressBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_my_balance:
        return com.lannedex.yibang.databinding.ActivityMyBalanceBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_my_desire:
        return com.lannedex.yibang.databinding.ActivityMyDesireBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_nest_group_agreement:
        return com.lannedex.yibang.databinding.ActivityNestGroupAgreementBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_nest_group_create:
        return com.lannedex.yibang.databinding.ActivityNestGroupCreateBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_nest_group_create_success:
        return com.lannedex.yibang.databinding.ActivityNestGroupCreateSuccessBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_nest_group_info:
        return com.lannedex.yibang.databinding.ActivityNestGroupInfoBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_nest_group_notify:
        return com.lannedex.yibang.databinding.ActivityNestGroupNotifyBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_nest_invite:
        return com.lannedex.yibang.databinding.ActivityNestInviteBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_nest_mine:
        return com.lannedex.yibang.databinding.ActivityNestMineBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_nest_publish_topic:
        return com.lannedex.yibang.databinding.ActivityNestPublishTopicBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_nest_settings:
        return com.lannedex.yibang.databinding.ActivityNestSettingsBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_nest_topic_detail:
        return com.lannedex.yibang.databinding.ActivityNestTopicDetailBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_new_password:
        return com.lannedex.yibang.databinding.ActivityNewPasswordBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_new_service_category:
        return com.lannedex.yibang.databinding.ActivityNewServiceCategoryBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_news_detail:
        return com.lannedex.yibang.databinding.ActivityNewsDetailBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_notify_and_message:
        return com.lannedex.yibang.databinding.ActivityNotifyAndMessageBinding.bind(view, bindingComponent);
      // activity_order_det maps to OrderDetBinding, without the Activity prefix. The next layout,
      // activity_order_evaluate, keeps the prefix as ActivityOrderEvaluateBinding.
      case com.lannedex.yibang.R.layout.activity_order_det:
        return com.lannedex.yibang.databinding.OrderDetBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_order_evaluate:
        return com.lannedex.yibang.databinding.ActivityOrderEvaluateBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_pay:
        return com.lannedex.yibang.databinding.ActivityPayBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_pay_demand:
        return com.lannedex.yibang.databinding.ActivityPayDemandBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_pay_service:
        return com.lannedex.yibang.databinding.ActivityPayServiceBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_pay_success:
        return com.lannedex.yibang.databinding.ActivityPaySuccessBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_person_info:
        return com.lannedex.yibang.databinding.ActivityPersonInfoBinding.bind(view, bindingComponent);
      // activity_personal_homepage maps to PersonalHomepageBinding, without the Activity prefix.
      // Compare activity_person_info just above, which gives ActivityPersonInfoBinding in the
      // usual way.
      case com.lannedex.yibang.R.layout.activity_personal_homepage:
        return com.lannedex.yibang.databinding.PersonalHomepageBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_pick_city:
        return com.lannedex.yibang.databinding.ActivityPickCityBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_publish:
        return com.lannedex.yibang.databinding.ActivityPublishBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_publish_chat:
        return com.lannedex.yibang.databinding.ActivityPublishChatBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_publish_classification:
        return com.lannedex.yibang.databinding.ActivityPublishClassificationBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_publish_demand:
        return com.lannedex.yibang.databinding.ActivityPublishDemandBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_publish_demand_result:
        return com.lannedex.yibang.databinding.ActivityPublishDemandResultBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_publish_envelope:
        return com.lannedex.yibang.databinding.ActivityPublishEnvelopeBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_publish_map_select:
        return com.lannedex.yibang.databinding.ActivityPublishMapSelectBinding.bind(view, bindingComponent);
      // activity_publish_new_service and activity_publish_service_new are two distinct layouts
      // whose words come in a different order. The id passed in decides which of
      // ActivityPublishNewServiceBinding or ActivityPublishServiceNewBinding is built. The two
      // cannot be told apart by their words alone, only by their order.
      case com.lannedex.yibang.R.layout.activity_publish_new_service:
        return com.lannedex.yibang.databinding.ActivityPublishNewServiceBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_publish_service:
        return com.lannedex.yibang.databinding.ActivityPublishServiceBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_publish_service_new:
        return com.lannedex.yibang.databinding.ActivityPublishServiceNewBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_publish_service_result:
        return com.lannedex.yibang.databinding.ActivityPublishServiceResultBinding.bind(view, bindingComponent);
      // activity_qr and activity_qrdd are different ids mapping to ActivityQrBinding and
      // ActivityQrddBinding. As in every case, only the whole constant matches, so one name
      // starting the other has no effect.
      case com.lannedex.yibang.R.layout.activity_qr:
        return com.lannedex.yibang.databinding.ActivityQrBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_qrdd:
        return com.lannedex.yibang.databinding.ActivityQrddBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_real_auth:
        return com.lannedex.yibang.databinding.ActivityRealAuthBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_recharge:
        return com.lannedex.yibang.databinding.ActivityRechargeBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_recharge_success:
        return com.lannedex.yibang.databinding.ActivityRechargeSuccessBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_register:
        return com.lannedex.yibang.databinding.ActivityRegisterBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_reset_pwd:
        return com.lannedex.yibang.databinding.ActivityResetPwdBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_search:
        return com.lannedex.yibang.databinding.ActivitySearchBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_search_label:
        return com.lannedex.yibang.databinding.ActivitySearchLabelBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_security_verification:
        return com.lannedex.yibang.databinding.ActivitySecurityVerificationBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_select_pay_type:
        return com.lannedex.yibang.databinding.ActivitySelectPayTypeBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_service_category:
        return com.lannedex.yibang.databinding.ActivityServiceCategoryBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_service_cluster:
        return com.lannedex.yibang.databinding.ActivityServiceClusterBinding.bind(view, bindingComponent);
      // activity_service_detail and activity_service_details, below, are two ids with two classes,
      // ActivityServiceDetailBinding and ActivityServiceDetailsBinding. The same single-letter
      // difference appears in the demand_detail pair above.
      case com.lannedex.yibang.R.layout.activity_service_detail:
        return com.lannedex.yibang.databinding.ActivityServiceDetailBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_service_details:
        return com.lannedex.yibang.databinding.ActivityServiceDetailsBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_service_generalize:
        return com.lannedex.yibang.databinding.ActivityServiceGeneralizeBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_service_image:
        return com.lannedex.yibang.databinding.ActivityServiceImageBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_service_intro:
        return com.lannedex.yibang.databinding.ActivityServiceIntroBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_service_list:
        return com.lannedex.yibang.databinding.ActivityServiceListBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_service_local:
        return com.lannedex.yibang.databinding.ActivityServiceLocalBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_service_manager:
        return com.lannedex.yibang.databinding.ActivityServiceManagerBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_service_order_detail:
        return com.lannedex.yibang.databinding.ActivityServiceOrderDetailBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_service_search_result:
        return com.lannedex.yibang.databinding.ActivityServiceSearchResultBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_sesame_credit:
        return com.lannedex.yibang.databinding.ActivitySesameCreditBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_sesame_credit_success:
        return com.lannedex.yibang.databinding.ActivitySesameCreditSuccessBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_set_pay_password:
        return com.lannedex.yibang.databinding.ActivitySetPayPasswordBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_setting:
        return com.lannedex.yibang.databinding.ActivitySettingBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_share_link:
        return com.lannedex.yibang.databinding.ActivityShareLinkBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_share_ranking_list:
        return com.lannedex.yibang.databinding.ActivityShareRankingListBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_skill_certification_list:
        return com.lannedex.yibang.databinding.ActivitySkillCertificationListBinding.bind(view, bindingComponent);
      // This layout is spelled ertification in the layout name, in its class
      // ActivitySkillErtificationBinding and in its tag. The list layout just above spells it
      // certification. If one of these names is changed, the layout name, this label, the class
      // and the tag string must be changed together.
      case com.lannedex.yibang.R.layout.activity_skill_ertification:
        return com.lannedex.yibang.databinding.ActivitySkillErtificationBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_smrz:
        return com.lannedex.yibang.databinding.ActivitySmrzBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_social_account_bind:
        return com.lannedex.yibang.databinding.ActivitySocialAccountBindBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_splash:
        return com.lannedex.yibang.databinding.ActivitySplashBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_tab_viewpager:
        return com.lannedex.yibang.databinding.ActivityTabViewpagerBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_tip:
        return com.lannedex.yibang.databinding.ActivityTipBinding.bind(view, bindingComponent);
      // activity_tobe_invited_details maps to TobeInvitedBinding, dropping both the Activity
      // prefix and the word details. Tracing from the tag:
      // "layout/activity_tobe_invited_details_0" gives R.layout.activity_tobe_invited_details,
      // which selects this label. By contrast, fragment_to_be_invited further down follows the
      // usual rule and gives FragmentToBeInvitedBinding.
      case com.lannedex.yibang.R.layout.activity_tobe_invited_details:
        return com.lannedex.yibang.databinding.TobeInvitedBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_two_code:
        return com.lannedex.yibang.databinding.ActivityTwoCodeBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_update_password:
        return com.lannedex.yibang.databinding.ActivityUpdatePasswordBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_update_user_sign:
        return com.lannedex.yibang.databinding.ActivityUpdateUserSignBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_user_good_at:
        return com.lannedex.yibang.databinding.ActivityUserGoodAtBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_user_management:
        return com.lannedex.yibang.databinding.ActivityUserManagementBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_user_name:
        return com.lannedex.yibang.databinding.ActivityUserNameBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_user_pay_input:
        return com.lannedex.yibang.databinding.ActivityUserPayInputBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_user_share_history:
        return com.lannedex.yibang.databinding.ActivityUserShareHistoryBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_verification_code:
        return com.lannedex.yibang.databinding.ActivityVerificationCodeBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_verification_code_login:
        return com.lannedex.yibang.databinding.ActivityVerificationCodeLoginBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_verification_image:
        return com.lannedex.yibang.databinding.ActivityVerificationImageBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_video:
        return com.lannedex.yibang.databinding.ActivityVideoBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_wish:
        return com.lannedex.yibang.databinding.ActivityWishBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_wish_history:
        return com.lannedex.yibang.databinding.ActivityWishHistoryBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_withdraw_cash:
        return com.lannedex.yibang.databinding.ActivityWithdrawCashBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_withdraw_cash_progress:
        return com.lannedex.yibang.databinding.ActivityWithdrawCashProgressBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.activity_withdrawals_to_wallet:
        return com.lannedex.yibang.databinding.ActivityWithdrawalsToWalletBinding.bind(view, bindingComponent);
      // Only the first letter of each underscore-separated part is raised, so wxpay becomes Wxpay
      // and the class is ActivityWxpayResultBinding. Other letters inside a part keep their case.
      case com.lannedex.yibang.R.layout.activity_wxpay_result:
        return com.lannedex.yibang.databinding.ActivityWxpayResultBinding.bind(view, bindingComponent);
      // activity_zfxq maps to PayDetailsBinding, a class name sharing no word with the layout
      // name. The tag "layout/activity_zfxq_0" reaches this branch through getLayoutId. This line
      // is the only place in the class that links the layout name to PayDetailsBinding.
      case com.lannedex.yibang.R.layout.activity_zfxq:
        return com.lannedex.yibang.databinding.PayDetailsBinding.bind(view, bindingComponent);
      // The cp_ layouts follow the usual rule: the prefix becomes Cp in the class name, so
      // cp_view_search gives CpViewSearchBinding. They are bound through the same bind call shape
      // as the activity layouts.
      case com.lannedex.yibang.R.layout.cp_activity_city_list:
        return com.lannedex.yibang.databinding.CpActivityCityListBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.cp_view_no_search_result:
        return com.lannedex.yibang.databinding.CpViewNoSearchResultBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.cp_view_search:
        return com.lannedex.yibang.databinding.CpViewSearchBinding.bind(view, bindingComponent);
      // Dialog layouts are bound exactly like activity layouts. The dialog_ prefix only shapes the
      // class name, so dialog_pay_mode gives DialogPayModeBinding.
      case com.lannedex.yibang.R.layout.dialog_chat_gift:
        return com.lannedex.yibang.databinding.DialogChatGiftBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.dialog_chat_gift_buy:
        return com.lannedex.yibang.databinding.DialogChatGiftBuyBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.dialog_draw_share_money:
        return com.lannedex.yibang.databinding.DialogDrawShareMoneyBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.dialog_give_share_name:
        return com.lannedex.yibang.databinding.DialogGiveShareNameBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.dialog_nest_group_sign:
        return com.lannedex.yibang.databinding.DialogNestGroupSignBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.dialog_pay_mode:
        return com.lannedex.yibang.databinding.DialogPayModeBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.dialog_publish_demand_money:
        return com.lannedex.yibang.databinding.DialogPublishDemandMoneyBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.dialog_publish_money:
        return com.lannedex.yibang.databinding.DialogPublishMoneyBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.dialog_publish_money_normal:
        return com.lannedex.yibang.databinding.DialogPublishMoneyNormalBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.dialog_qrcode:
        return com.lannedex.yibang.databinding.DialogQrcodeBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.dialog_share_prompt:
        return com.lannedex.yibang.databinding.DialogSharePromptBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.dialog_verification_code:
        return com.lannedex.yibang.databinding.DialogVerificationCodeBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.dialog_withdraw_cash:
        return com.lannedex.yibang.databinding.DialogWithdrawCashBinding.bind(view, bindingComponent);
      // Fragment layouts start here. Apart from the two cases noted further down, their classes
      // keep the Fragment prefix, so fragment_chat_home_search gives
      // FragmentChatHomeSearchBinding.
      case com.lannedex.yibang.R.layout.fragment_chat_home_search:
        return com.lannedex.yibang.databinding.FragmentChatHomeSearchBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_chat_mine:
        return com.lannedex.yibang.databinding.FragmentChatMineBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_demand_map:
        return com.lannedex.yibang.databinding.FragmentDemandMapBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_disconvery:
        return com.lannedex.yibang.databinding.FragmentDisconveryBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_find:
        return com.lannedex.yibang.databinding.FragmentFindBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_fxq_left:
        return com.lannedex.yibang.databinding.FragmentFxqLeftBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_fxq_right:
        return com.lannedex.yibang.databinding.FragmentFxqRightBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_hall:
        return com.lannedex.yibang.databinding.FragmentHallBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_hall_demand:
        return com.lannedex.yibang.databinding.FragmentHallDemandBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_hall_service:
        return com.lannedex.yibang.databinding.FragmentHallServiceBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_help:
        return com.lannedex.yibang.databinding.FragmentHelpBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_help_center_list:
        return com.lannedex.yibang.databinding.FragmentHelpCenterListBinding.bind(view, bindingComponent);
      // fragment_home, fragment_home_info, fragment_homepage and fragment_homepage_version are
      // four different ids. Their class names keep the difference: FragmentHomeBinding,
      // FragmentHomeInfoBinding, FragmentHomepageBinding and FragmentHomepageVersionBinding.
      // homepage, written as one part, gives Homepage with a lowercase p.
      case com.lannedex.yibang.R.layout.fragment_home:
        return com.lannedex.yibang.databinding.FragmentHomeBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_home_info:
        return com.lannedex.yibang.databinding.FragmentHomeInfoBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_homepage:
        return com.lannedex.yibang.databinding.FragmentHomepageBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_homepage_version:
        return com.lannedex.yibang.databinding.FragmentHomepageVersionBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_information:
        return com.lannedex.yibang.databinding.FragmentInformationBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_local_service:
        return com.lannedex.yibang.databinding.FragmentLocalServiceBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_message:
        return com.lannedex.yibang.databinding.FragmentMessageBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_mine:
        return com.lannedex.yibang.databinding.FragmentMineBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_my_message:
        return com.lannedex.yibang.databinding.FragmentMyMessageBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_notify:
        return com.lannedex.yibang.databinding.FragmentNotifyBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_pay_info:
        return com.lannedex.yibang.databinding.FragmentPayInfoBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_pick_city_search:
        return com.lannedex.yibang.databinding.FragmentPickCitySearchBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_service_home:
        return com.lannedex.yibang.databinding.FragmentServiceHomeBinding.bind(view, bindingComponent);
      // fragment_service_manager maps to ServiceManagerBinding, with no Fragment prefix.
      // activity_service_manager maps to ActivityServiceManagerBinding, so the two service-manager
      // classes are told apart only by the Activity prefix on one of them.
      case com.lannedex.yibang.R.layout.fragment_service_manager:
        return com.lannedex.yibang.databinding.ServiceManagerBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_service_map:
        return com.lannedex.yibang.databinding.FragmentServiceMapBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.fragment_to_be_invited:
        return com.lannedex.yibang.databinding.FragmentToBeInvitedBinding.bind(view, bindingComponent);
      // fragment_user_manage maps to UserManageBinding, without the Fragment prefix.
      // activity_user_management gives ActivityUserManagementBinding in the usual way, so manage
      // and management lead to differently named classes.
      case com.lannedex.yibang.R.layout.fragment_user_manage:
        return com.lannedex.yibang.databinding.UserManageBinding.bind(view, bindingComponent);
      // item_ layouts start here. They go through the same single-view entry point as whole
      // screens, so each item view is bound by one call with its own root and its own layout id.
      case com.lannedex.yibang.R.layout.item_action_sheet:
        return com.lannedex.yibang.databinding.ItemActionSheetBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_apply_to_me:
        return com.lannedex.yibang.databinding.ItemApplyToMeBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_chat:
        return com.lannedex.yibang.databinding.ItemChatBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_chat_detail:
        return com.lannedex.yibang.databinding.ItemChatDetailBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_chat_detail_upvote:
        return com.lannedex.yibang.databinding.ItemChatDetailUpvoteBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_chat_follow:
        return com.lannedex.yibang.databinding.ItemChatFollowBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_chat_gift_record:
        return com.lannedex.yibang.databinding.ItemChatGiftRecordBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_chat_image_add:
        return com.lannedex.yibang.databinding.ItemChatImageAddBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_chat_image_none:
        return com.lannedex.yibang.databinding.ItemChatImageNoneBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_chat_like:
        return com.lannedex.yibang.databinding.ItemChatLikeBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_chat_reply:
        return com.lannedex.yibang.databinding.ItemChatReplyBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_chat_userinfo:
        return com.lannedex.yibang.databinding.ItemChatUserinfoBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_choose_share_content_list:
        return com.lannedex.yibang.databinding.ItemChooseShareContentListBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_conversation_list:
        return com.lannedex.yibang.databinding.ItemConversationListBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_coterie_active:
        return com.lannedex.yibang.databinding.ItemCoterieActiveBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_coterie_add_label:
        return com.lannedex.yibang.databinding.ItemCoterieAddLabelBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_coterie_infomation:
        return com.lannedex.yibang.databinding.ItemCoterieInfomationBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_coterie_invite:
        return com.lannedex.yibang.databinding.ItemCoterieInviteBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_demand_lists:
        return com.lannedex.yibang.databinding.ItemDemandListsBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_draft_demand:
        return com.lannedex.yibang.databinding.ItemDraftDemandBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_draft_service:
        return com.lannedex.yibang.databinding.ItemDraftServiceBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_emergent_category:
        return com.lannedex.yibang.databinding.ItemEmergentCategoryBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_emergent_publish:
        return com.lannedex.yibang.databinding.ItemEmergentPublishBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_envelope_balance_record:
        return com.lannedex.yibang.databinding.ItemEnvelopeBalanceRecordBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_frequent:
        return com.lannedex.yibang.databinding.ItemFrequentBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_home_applet:
        return com.lannedex.yibang.databinding.ItemHomeAppletBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_home_demand:
        return com.lannedex.yibang.databinding.ItemHomeDemandBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_home_demand_content:
        return com.lannedex.yibang.databinding.ItemHomeDemandContentBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_home_demand_move:
        return com.lannedex.yibang.databinding.ItemHomeDemandMoveBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_home_info:
        return com.lannedex.yibang.databinding.ItemHomeInfoBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_home_nest:
        return com.lannedex.yibang.databinding.ItemHomeNestBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_home_service:
        return com.lannedex.yibang.databinding.ItemHomeServiceBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_home_service_category:
        return com.lannedex.yibang.databinding.ItemHomeServiceCategoryBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_home_tab:
        return com.lannedex.yibang.databinding.ItemHomeTabBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_image:
        return com.lannedex.yibang.databinding.ItemImageBinding.bind(view, bindingComponent);
      // item_image, item_image_add, item_image_add_normal and item_image_publish_service are four
      // separate ids. item_chat_image_add, higher up, is a fifth with its own class,
      // ItemChatImageAddBinding. Each id must be passed with a view from the same layout for the
      // matching class to be used.
      case com.lannedex.yibang.R.layout.item_image_add:
        return com.lannedex.yibang.databinding.ItemImageAddBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_image_add_normal:
        return com.lannedex.yibang.databinding.ItemImageAddNormalBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_image_publish_service:
        return com.lannedex.yibang.databinding.ItemImagePublishServiceBinding.bind(view, bindingComponent);
      // item_info, item_info_category, item_info_no_image and item_information_category are four
      // labels with four classes. item_info_category and item_information_category differ only in
      // info against information, yet they select ItemInfoCategoryBinding and
      // ItemInformationCategoryBinding respectively.
      case com.lannedex.yibang.R.layout.item_info:
        return com.lannedex.yibang.databinding.ItemInfoBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_info_category:
        return com.lannedex.yibang.databinding.ItemInfoCategoryBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_info_no_image:
        return com.lannedex.yibang.databinding.ItemInfoNoImageBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_information_category:
        return com.lannedex.yibang.databinding.ItemInformationCategoryBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_list_photo:
        return com.lannedex.yibang.databinding.ItemListPhotoBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_local_news_one:
        return com.lannedex.yibang.databinding.ItemLocalNewsOneBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_local_news_three:
        return com.lannedex.yibang.databinding.ItemLocalNewsThreeBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_message:
        return com.lannedex.yibang.databinding.ItemMessageBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_message_center:
        return com.lannedex.yibang.databinding.ItemMessageCenterBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_message_content:
        return com.lannedex.yibang.databinding.ItemMessageContentBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_mine_nest:
        return com.lannedex.yibang.databinding.ItemMineNestBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_mine_publish_demand:
        return com.lannedex.yibang.databinding.ItemMinePublishDemandBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_mine_publish_emergent_demand:
        return com.lannedex.yibang.databinding.ItemMinePublishEmergentDemandBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_mine_publish_emergent_service:
        return com.lannedex.yibang.databinding.ItemMinePublishEmergentServiceBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_mine_publish_service:
        return com.lannedex.yibang.databinding.ItemMinePublishServiceBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_mine_service:
        return com.lannedex.yibang.databinding.ItemMineServiceBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_my_apply:
        return com.lannedex.yibang.databinding.ItemMyApplyBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_nest_attr_group:
        return com.lannedex.yibang.databinding.ItemNestAttrGroupBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_nest_group:
        return com.lannedex.yibang.databinding.ItemNestGroupBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_nest_group_attr_add:
        return com.lannedex.yibang.databinding.ItemNestGroupAttrAddBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_nest_group_attr_edit:
        return com.lannedex.yibang.databinding.ItemNestGroupAttrEditBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_nest_group_info_item:
        return com.lannedex.yibang.databinding.ItemNestGroupInfoItemBinding.bind(view, bindingComponent);
      // item_nest_home here and layout_nest_home in the layout_ block are different ids. They give
      // ItemNestHomeBinding and LayoutNestHomeBinding, so the prefix decides the class even when
      // the rest of the name matches.
      case com.lannedex.yibang.R.layout.item_nest_home:
        return com.lannedex.yibang.databinding.ItemNestHomeBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_nest_home_attr:
        return com.lannedex.yibang.databinding.ItemNestHomeAttrBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_nest_home_topic:
        return com.lannedex.yibang.databinding.ItemNestHomeTopicBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_nest_topic:
        return com.lannedex.yibang.databinding.ItemNestTopicBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_nest_topic_reply:
        return com.lannedex.yibang.databinding.ItemNestTopicReplyBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_order:
        return com.lannedex.yibang.databinding.ItemOrderBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_original_info:
        return com.lannedex.yibang.databinding.ItemOriginalInfoBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_pick_city_area:
        return com.lannedex.yibang.databinding.ItemPickCityAreaBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_pick_city_content:
        return com.lannedex.yibang.databinding.ItemPickCityContentBinding.bind(view, bindingComponent);
      // item_relational_income and item_relational_income_header map to
      // ItemRelationalIncomeBinding and ItemRelationalIncomeHeaderBinding. A third layout,
      // layout_relational_income, further down, gives LayoutRelationalIncomeBinding.
      case com.lannedex.yibang.R.layout.item_relational_income:
        return com.lannedex.yibang.databinding.ItemRelationalIncomeBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_relational_income_header:
        return com.lannedex.yibang.databinding.ItemRelationalIncomeHeaderBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_reprint_chat:
        return com.lannedex.yibang.databinding.ItemReprintChatBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_search_history:
        return com.lannedex.yibang.databinding.ItemSearchHistoryBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_select_pay_type:
        return com.lannedex.yibang.databinding.ItemSelectPayTypeBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_server_comment:
        return com.lannedex.yibang.databinding.ItemServerCommentBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_service:
        return com.lannedex.yibang.databinding.ItemServiceBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_service_category:
        return com.lannedex.yibang.databinding.ItemServiceCategoryBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_service_category_title_header:
        return com.lannedex.yibang.databinding.ItemServiceCategoryTitleHeaderBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_service_evaluation:
        return com.lannedex.yibang.databinding.ItemServiceEvaluationBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_service_lists:
        return com.lannedex.yibang.databinding.ItemServiceListsBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_service_tab:
        return com.lannedex.yibang.databinding.ItemServiceTabBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_share_history_list:
        return com.lannedex.yibang.databinding.ItemShareHistoryListBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_share_history_title:
        return com.lannedex.yibang.databinding.ItemShareHistoryTitleBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_share_ranking_list:
        return com.lannedex.yibang.databinding.ItemShareRankingListBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_sort_content:
        return com.lannedex.yibang.databinding.ItemSortContentBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_sort_title:
        return com.lannedex.yibang.databinding.ItemSortTitleBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_topic_detail:
        return com.lannedex.yibang.databinding.ItemTopicDetailBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_trade_image:
        return com.lannedex.yibang.databinding.ItemTradeImageBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_user_pay_share:
        return com.lannedex.yibang.databinding.ItemUserPayShareBinding.bind(view, bindingComponent);
      // item_video, item_video_add and item_video_chat are three ids with three classes. The
      // similar layout_topic_detail_video in the layout_ block is a fourth, unrelated by label.
      case com.lannedex.yibang.R.layout.item_video:
        return com.lannedex.yibang.databinding.ItemVideoBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_video_add:
        return com.lannedex.yibang.databinding.ItemVideoAddBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.item_video_chat:
        return com.lannedex.yibang.databinding.ItemVideoChatBinding.bind(view, bindingComponent);
      // The jmui_chat_item_ group has thirteen labels. They are receive and send pairs for file,
      // image, location, text, video and voice, plus group_change. Each maps to its own class, so
      // a receive view passed with the matching send id reaches the send class's bind.
      case com.lannedex.yibang.R.layout.jmui_chat_item_group_change:
        return com.lannedex.yibang.databinding.JmuiChatItemGroupChangeBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.jmui_chat_item_receive_file:
        return com.lannedex.yibang.databinding.JmuiChatItemReceiveFileBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.jmui_chat_item_receive_image:
        return com.lannedex.yibang.databinding.JmuiChatItemReceiveImageBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.jmui_chat_item_receive_location:
        return com.lannedex.yibang.databinding.JmuiChatItemReceiveLocationBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.jmui_chat_item_receive_text:
        return com.lannedex.yibang.databinding.JmuiChatItemReceiveTextBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.jmui_chat_item_receive_video:
        return com.lannedex.yibang.databinding.JmuiChatItemReceiveVideoBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.jmui_chat_item_receive_voice:
        return com.lannedex.yibang.databinding.JmuiChatItemReceiveVoiceBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.jmui_chat_item_send_file:
        return com.lannedex.yibang.databinding.JmuiChatItemSendFileBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.jmui_chat_item_send_image:
        return com.lannedex.yibang.databinding.JmuiChatItemSendImageBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.jmui_chat_item_send_location:
        return com.lannedex.yibang.databinding.JmuiChatItemSendLocationBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.jmui_chat_item_send_text:
        return com.lannedex.yibang.databinding.JmuiChatItemSendTextBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.jmui_chat_item_send_video:
        return com.lannedex.yibang.databinding.JmuiChatItemSendVideoBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.jmui_chat_item_send_voice:
        return com.lannedex.yibang.databinding.JmuiChatItemSendVoiceBinding.bind(view, bindingComponent);
      // layout_ names are resolved through com.lannedex.yibang.R like the rest. The one exception is
      // layout_ios_dialog below, the only case in this method naming a different R class.
      case com.lannedex.yibang.R.layout.layout_balance_detail_no_data:
        return com.lannedex.yibang.databinding.LayoutBalanceDetailNoDataBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_chat_and_msg:
        // This layout, like layout_chat_content just below, is built through a static bindView
        // instead of bind. The arguments are the same view and component in the same order. If the
        // binding class offers a different method name, this call will not compile, so the two
        // must agree.
        return com.lannedex.yibang.databinding.LayoutChatAndMsgBinding.bindView(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_chat_content:
        return com.lannedex.yibang.databinding.LayoutChatContentBinding.bindView(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_chat_demand_buyer_head:
        return com.lannedex.yibang.databinding.LayoutChatDemandBuyerHeadBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_chat_demand_seller_head:
        return com.lannedex.yibang.databinding.LayoutChatDemandSellerHeadBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_chat_detail_header:
        return com.lannedex.yibang.databinding.LayoutChatDetailHeaderBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_chat_footer:
        // layout_chat_footer is the only case that builds its binding with new rather than a
        // static factory. It wraps the single view in a one-element array. The array overload
        // below calls the same constructor with the caller's own array, so both entry points reach
        // one constructor. Here the component comes first and the array second.
        return new com.lannedex.yibang.databinding.LayoutChatFooterBinding(bindingComponent, new View[]{view});
      case com.lannedex.yibang.R.layout.layout_chat_head:
        return com.lannedex.yibang.databinding.LayoutChatHeadBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_chat_mine:
        return com.lannedex.yibang.databinding.LayoutChatMineBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_chat_pull_list:
        return com.lannedex.yibang.databinding.LayoutChatPullListBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_chat_reply_head:
        return com.lannedex.yibang.databinding.LayoutChatReplyHeadBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_chat_service_buyer_head:
        return com.lannedex.yibang.databinding.LayoutChatServiceBuyerHeadBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_coterie_active:
        return com.lannedex.yibang.databinding.LayoutCoterieActiveBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_demand_detail_no_found:
        return com.lannedex.yibang.databinding.LayoutDemandDetailNoFoundBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_envelope_received:
        return com.lannedex.yibang.databinding.LayoutEnvelopeReceivedBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_envelope_task:
        return com.lannedex.yibang.databinding.LayoutEnvelopeTaskBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_envelope_user_info:
        return com.lannedex.yibang.databinding.LayoutEnvelopeUserInfoBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_gift_detail:
        return com.lannedex.yibang.databinding.LayoutGiftDetailBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_home_advertisement:
        return com.lannedex.yibang.databinding.LayoutHomeAdvertisementBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_home_banner:
        return com.lannedex.yibang.databinding.LayoutHomeBannerBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_home_classify:
        return com.lannedex.yibang.databinding.LayoutHomeClassifyBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_home_detail:
        return com.lannedex.yibang.databinding.LayoutHomeDetailBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_hot_top:
        return com.lannedex.yibang.databinding.LayoutHotTopBinding.bind(view, bindingComponent);
      // This is the only label taken from jiguang.chat.R instead of com.lannedex.yibang.R, and the
      // only binding from the com.lannedex.yibang.tools.databinding package. Its value must still
      // differ from every other label in this switch, or the class will not compile. getLayoutId
      // returns the same jiguang.chat.R constant for "layout/layout_ios_dialog_0", so the two
      // places must be changed together.
      case jiguang.chat.R.layout.layout_ios_dialog:
        return com.lannedex.yibang.tools.databinding.LayoutIosDialogBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_list_base:
        return com.lannedex.yibang.databinding.LayoutListBaseBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_load_error:
        return com.lannedex.yibang.databinding.LayoutLoadErrorBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_local_service_detail:
        return com.lannedex.yibang.databinding.LayoutLocalServiceDetailBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_message_top_view:
        return com.lannedex.yibang.databinding.LayoutMessageTopViewBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_msg_header:
        return com.lannedex.yibang.databinding.LayoutMsgHeaderBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_my_demand_no_data:
        return com.lannedex.yibang.databinding.LayoutMyDemandNoDataBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_my_service_no_data:
        return com.lannedex.yibang.databinding.LayoutMyServiceNoDataBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_nest_home:
        return com.lannedex.yibang.databinding.LayoutNestHomeBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_nest_mine_header:
        return com.lannedex.yibang.databinding.LayoutNestMineHeaderBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_nest_topic_detail_header:
        return com.lannedex.yibang.databinding.LayoutNestTopicDetailHeaderBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_pay_share_base_content:
        return com.lannedex.yibang.databinding.LayoutPayShareBaseContentBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_pay_success:
        return com.lannedex.yibang.databinding.LayoutPaySuccessBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_profit_details:
        return com.lannedex.yibang.databinding.LayoutProfitDetailsBinding.bind(view, bindingComponent);
      // Several list layouts sit in this stretch: layout_list_base, layout_pull_list_base,
      // layout_pull_list_base_hot, layout_refresh_list_base, layout_title_list_base and
      // layout_title_refresh_list_base. Each has its own id and class, so
      // layout_pull_list_base_hot gives LayoutPullListBaseHotBinding. The switch picks one class
      // per id and never chooses between related classes at run time.
      case com.lannedex.yibang.R.layout.layout_pull_list_base:
        return com.lannedex.yibang.databinding.LayoutPullListBaseBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_pull_list_base_hot:
        return com.lannedex.yibang.databinding.LayoutPullListBaseHotBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_real_auth:
        return com.lannedex.yibang.databinding.LayoutRealAuthBinding.bind(view, bindingComponent);
      // recyclerview has no underscore inside it, so only its first letter is raised and the class
      // is LayoutRecyclerviewBinding, with a lowercase v.
      case com.lannedex.yibang.R.layout.layout_recyclerview:
        return com.lannedex.yibang.databinding.LayoutRecyclerviewBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_refresh_list_base:
        return com.lannedex.yibang.databinding.LayoutRefreshListBaseBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_relational_income:
        return com.lannedex.yibang.databinding.LayoutRelationalIncomeBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_reprint_chat_content:
        return com.lannedex.yibang.databinding.LayoutReprintChatContentBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_service_detail:
        return com.lannedex.yibang.databinding.LayoutServiceDetailBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_service_detail_no_found:
        return com.lannedex.yibang.databinding.LayoutServiceDetailNoFoundBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_share_base_bottom:
        return com.lannedex.yibang.databinding.LayoutShareBaseBottomBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_share_list_no_data:
        return com.lannedex.yibang.databinding.LayoutShareListNoDataBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_sun_toolbar:
        return com.lannedex.yibang.databinding.LayoutSunToolbarBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_tab_title:
        return com.lannedex.yibang.databinding.LayoutTabTitleBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_title_list_base:
        return com.lannedex.yibang.databinding.LayoutTitleListBaseBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_title_refresh_list_base:
        return com.lannedex.yibang.databinding.LayoutTitleRefreshListBaseBinding.bind(view, bindingComponent);
      // layout_toolbar and layout_toolbar_noback are separate ids giving LayoutToolbarBinding and
      // LayoutToolbarNobackBinding. layout_sun_toolbar, above, is a third toolbar layout with its
      // own class.
      case com.lannedex.yibang.R.layout.layout_toolbar:
        return com.lannedex.yibang.databinding.LayoutToolbarBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_toolbar_noback:
        return com.lannedex.yibang.databinding.LayoutToolbarNobackBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_topic_detail_image:
        return com.lannedex.yibang.databinding.LayoutTopicDetailImageBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_topic_detail_video:
        return com.lannedex.yibang.databinding.LayoutTopicDetailVideoBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_trade_quick_content:
        return com.lannedex.yibang.databinding.LayoutTradeQuickContentBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_user_homepage_head:
        return com.lannedex.yibang.databinding.LayoutUserHomepageHeadBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.layout_wish_history_header:
        return com.lannedex.yibang.databinding.LayoutWishHistoryHeaderBinding.bind(view, bindingComponent);
      // navigation and no_profit_details carry none of the usual prefixes but still follow the
      // naming rule, giving NavigationBinding and NoProfitDetailsBinding. no_profit_details is
      // separate from layout_profit_details, which maps to LayoutProfitDetailsBinding.
      case com.lannedex.yibang.R.layout.navigation:
        return com.lannedex.yibang.databinding.NavigationBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.no_profit_details:
        return com.lannedex.yibang.databinding.NoProfitDetailsBinding.bind(view, bindingComponent);
      // The last four labels are filter layouts with the view_ prefix. view_demand_filter_layout,
      // view_demand_more_filter_layout, view_filter_layout and view_service_more_filter_layout
      // each keep the repeated word Layout in their class, as in ViewFilterLayoutBinding.
      case com.lannedex.yibang.R.layout.view_demand_filter_layout:
        return com.lannedex.yibang.databinding.ViewDemandFilterLayoutBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.view_demand_more_filter_layout:
        return com.lannedex.yibang.databinding.ViewDemandMoreFilterLayoutBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.view_filter_layout:
        return com.lannedex.yibang.databinding.ViewFilterLayoutBinding.bind(view, bindingComponent);
      case com.lannedex.yibang.R.layout.view_service_more_filter_layout:
        // Last label. Where a new label goes in the switch makes no difference to the result.
        // Placing it by layout name keeps the list searchable, and it still needs a tag case in
        // getLayoutId before it can be reached from a root tag.
        return com.lannedex.yibang.databinding.ViewServiceMoreFilterLayoutBinding.bind(view, bindingComponent);
    }
    // Reached only when no label matched, so the result is null. Code calling this must test for
    // null before using the binding.
    return binding;
  }

  /**
   * Handles a layout whose binding takes an array of root views. Only layout_chat_footer is
   * listed, so any other id returns null here, including every id the single-view method accepts.
   * The method is package-private, while the single-view method is public.
   */
  ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Starts as null and is never assigned, so it is the result for every id other than
    // layout_chat_footer.
    ViewDataBinding binding = null;
    // A switch with one case works like a single equality test on layoutId. It is kept as a switch
    // so that more multi-root layouts could be added as further labels.
    switch(layoutId) {
      case com.lannedex.yibang.R.layout.layout_chat_footer:
        // The caller's array goes to the constructor unchanged; no length or null check happens
        // here. The single-view path always hands the same constructor an array of length one,
        // while this path passes whatever length the caller gives.
        return new com.lannedex.yibang.databinding.LayoutChatFooterBinding(component, view);
    }
    // Null for any id without a multi-root binding in this switch.
    return binding;
  }

  /**
   * Turns a root view tag of the form "layout/<layout name>_0" into that layout's resource id.
   * Returns 0 when the tag is null or not listed. For example, "layout/activity_main_0" gives
   * R.layout.activity_main, which the single-view getDataBinder then maps to ActivityMainBinding.
   * Both methods list 380 layouts. A layout listed in only one of them cannot be bound starting
   * from its tag.
   */
  int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so a null tag is turned away here
    // first. It returns the same 0 as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Java matches a String switch by hashCode and then equals, so matching is exact and
    // case-sensitive. "layout/activity_main_0" is found, while "Layout/activity_main_0",
    // "layout/activity_main_1" or a bare "activity_main" fall through and give 0. The order of the
    // cases has no effect on the result.
    switch(tag) {
      // Worked trace: "layout/activity_balance_withdrawal_0" returns
      // R.layout.activity_balance_withdrawal. getDataBinder then maps that id to
      // BalanceWithdrawalBinding, a class whose name could not be predicted from the tag alone.
      case "layout/activity_balance_withdrawal_0":
        return com.lannedex.yibang.R.layout.activity_balance_withdrawal;
      case "layout/activity_bind_zfb_0":
        return com.lannedex.yibang.R.layout.activity_bind_zfb;
      case "layout/activity_change_tel_0":
        return com.lannedex.yibang.R.layout.activity_change_tel;
      case "layout/activity_find_psw_0":
        return com.lannedex.yibang.R.layout.activity_find_psw;
      case "layout/activity_help_center_0":
        return com.lannedex.yibang.R.layout.activity_help_center;
      case "layout/activity_help_details_0":
        return com.lannedex.yibang.R.layout.activity_help_details;
      // The tag uses the layout spelling intrduce, so "layout/activity_intrduce_self_0" matches
      // here. A tag built from the class name ActivityIntroduceSelfBinding would not match and
      // would give 0.
      case "layout/activity_intrduce_self_0":
        return com.lannedex.yibang.R.layout.activity_intrduce_self;
      case "layout/activity_personal_homepage_0":
        return com.lannedex.yibang.R.layout.activity_personal_homepage;
      case "layout/activity_publish_classification_0":
        return com.lannedex.yibang.R.layout.activity_publish_classification;
      case "layout/activity_service_manager_0":
        return com.lannedex.yibang.R.layout.activity_service_manager;
      case "layout/activity_smrz_0":
        return com.lannedex.yibang.R.layout.activity_smrz;
      case "layout/activity_user_management_0":
        return com.lannedex.yibang.R.layout.activity_user_management;
      case "layout/fragment_help_center_list_0":
        return com.lannedex.yibang.R.layout.fragment_help_center_list;
      case "layout/fragment_service_manager_0":
        return com.lannedex.yibang.R.layout.fragment_service_manager;
      case "layout/fragment_user_manage_0":
        return com.lannedex.yibang.R.layout.fragment_user_manage;
      // "layout/activity_ddxq_0" returns R.layout.activity_ddxq, and getDataBinder turns that into
      // OrderDetailsBinding. The tag, the id and the class form one chain, and all three names
      // have to stay consistent for a view with this tag to be bound.
      case "layout/activity_ddxq_0":
        return com.lannedex.yibang.R.layout.activity_ddxq;
      case "layout/activity_hall_service_list_0":
        return com.lannedex.yibang.R.layout.activity_hall_service_list;
      case "layout/activity_order_det_0":
        return com.lannedex.yibang.R.layout.activity_order_det;
      // "layout/activity_tobe_invited_details_0" returns R.layout.activity_tobe_invited_details,
      // which getDataBinder maps to TobeInvitedBinding. The separate
      // "layout/fragment_to_be_invited_0" elsewhere returns a different id and leads to
      // FragmentToBeInvitedBinding.
      case "layout/activity_tobe_invited_details_0":
        return com.lannedex.yibang.R.layout.activity_tobe_invited_details;
      // "layout/activity_zfxq_0" returns R.layout.activity_zfxq, which getDataBinder maps to
      // PayDetailsBinding.
      case "layout/activity_zfxq_0":
        return com.lannedex.yibang.R.layout.activity_zfxq;
      case "layout/fragment_find_0":
        return com.lannedex.yibang.R.layout.fragment_find;
      case "layout/fragment_hall_0":
        return com.lannedex.yibang.R.layout.fragment_hall;
      case "layout/fragment_hall_demand_0":
        return com.lannedex.yibang.R.layout.fragment_hall_demand;
      case "layout/fragment_hall_service_0":
        return com.lannedex.yibang.R.layout.fragment_hall_service;
      case "layout/fragment_homepage_0":
        return com.lannedex.yibang.R.layout.fragment_homepage;
      case "layout/fragment_to_be_invited_0":
        return com.lannedex.yibang.R.layout.fragment_to_be_invited;
      case "layout/layout_home_advertisement_0":
        return com.lannedex.yibang.R.layout.layout_home_advertisement;
      case "layout/layout_home_banner_0":
        return com.lannedex.yibang.R.layout.layout_home_banner;
      case "layout/layout_home_classify_0":
        return com.lannedex.yibang.R.layout.layout_home_classify;
      case "layout/item_image_0":
        return com.lannedex.yibang.R.layout.item_image;
      case "layout/activity_publish_demand_0":
        return com.lannedex.yibang.R.layout.activity_publish_demand;
      case "layout/item_service_evaluation_0":
        return com.lannedex.yibang.R.layout.item_service_evaluation;
      case "layout/jmui_chat_item_send_file_0":
        return com.lannedex.yibang.R.layout.jmui_chat_item_send_file;
      case "layout/item_information_category_0":
        return com.lannedex.yibang.R.layout.item_information_category;
      case "layout/item_message_content_0":
        return com.lannedex.yibang.R.layout.item_message_content;
      case "layout/activity_base_pull_list_0":
        return com.lannedex.yibang.R.layout.activity_base_pull_list;
      case "layout/activity_recharge_0":
        return com.lannedex.yibang.R.layout.activity_recharge;
      case "layout/cp_view_search_0":
        return com.lannedex.yibang.R.layout.cp_view_search;
      case "layout/dialog_give_share_name_0":
        return com.lannedex.yibang.R.layout.dialog_give_share_name;
      case "layout/activity_demand_cluster_0":
        return com.lannedex.yibang.R.layout.activity_demand_cluster;
      case "layout/jmui_chat_item_send_image_0":
        return com.lannedex.yibang.R.layout.jmui_chat_item_send_image;
      case "layout/item_share_ranking_list_0":
        return com.lannedex.yibang.R.layout.item_share_ranking_list;
      case "layout/jmui_chat_item_group_change_0":
        return com.lannedex.yibang.R.layout.jmui_chat_item_group_change;
      case "layout/activity_tab_viewpager_0":
        return com.lannedex.yibang.R.layout.activity_tab_viewpager;
      case "layout/item_nest_group_attr_add_0":
        return com.lannedex.yibang.R.layout.item_nest_group_attr_add;
      case "layout/item_action_sheet_0":
        return com.lannedex.yibang.R.layout.item_action_sheet;
      case "layout/dialog_chat_gift_0":
        return com.lannedex.yibang.R.layout.dialog_chat_gift;
      case "layout/activity_add_address_0":
        return com.lannedex.yibang.R.layout.activity_add_address;
      case "layout/activity_area_select_0":
        return com.lannedex.yibang.R.layout.activity_area_select;
      case "layout/fragment_chat_mine_0":
        return com.lannedex.yibang.R.layout.fragment_chat_mine;
      case "layout/activity_base_list_0":
        return com.lannedex.yibang.R.layout.activity_base_list;
      case "layout/activity_service_local_0":
        return com.lannedex.yibang.R.layout.activity_service_local;
      // "layout/layout_chat_footer_0" returns R.layout.layout_chat_footer. From there, the
      // single-view getDataBinder wraps the view in a one-element array for the footer
      // constructor. A tag lookup never reaches the array overload by itself, since only an id
      // comes back from here.
      case "layout/layout_chat_footer_0":
        return com.lannedex.yibang.R.layout.layout_chat_footer;
      case "layout/item_mine_publish_demand_0":
        return com.lannedex.yibang.R.layout.item_mine_publish_demand;
      case "layout/item_relational_income_header_0":
        return com.lannedex.yibang.R.layout.item_relational_income_header;
      case "layout/item_message_0":
        return com.lannedex.yibang.R.layout.item_message;
      case "layout/layout_envelope_task_0":
        return com.lannedex.yibang.R.layout.layout_envelope_task;
      case "layout/activity_publish_service_0":
        return com.lannedex.yibang.R.layout.activity_publish_service;
      case "layout/activity_qr_0":
        return com.lannedex.yibang.R.layout.activity_qr;
      case "layout/layout_chat_reply_head_0":
        return com.lannedex.yibang.R.layout.layout_chat_reply_head;
      case "layout/item_coterie_invite_0":
        return com.lannedex.yibang.R.layout.item_coterie_invite;
      case "layout/item_emergent_publish_0":
        return com.lannedex.yibang.R.layout.item_emergent_publish;
      case "layout/item_mine_publish_emergent_service_0":
        return com.lannedex.yibang.R.layout.item_mine_publish_emergent_service;
      case "layout/layout_message_top_view_0":
        return com.lannedex.yibang.R.layout.layout_message_top_view;
      case "layout/item_chat_0":
        return com.lannedex.yibang.R.layout.item_chat;
      case "layout/activity_user_pay_input_0":
        return com.lannedex.yibang.R.layout.activity_user_pay_input;
      case "layout/dialog_publish_demand_money_0":
        return com.lannedex.yibang.R.layout.dialog_publish_demand_money;
      case "layout/item_home_demand_0":
        return com.lannedex.yibang.R.layout.item_home_demand;
      case "layout/activity_publish_envelope_0":
        return com.lannedex.yibang.R.layout.activity_publish_envelope;
      case "layout/dialog_share_prompt_0":
        return com.lannedex.yibang.R.layout.dialog_share_prompt;
      case "layout/item_emergent_category_0":
        return com.lannedex.yibang.R.layout.item_emergent_category;
      case "layout/jmui_chat_item_send_text_0":
        return com.lannedex.yibang.R.layout.jmui_chat_item_send_text;
      case "layout/item_video_add_0":
        return com.lannedex.yibang.R.layout.item_video_add;
      case "layout/activity_evaluate_det_0":
        return com.lannedex.yibang.R.layout.activity_evaluate_det;
      case "layout/item_nest_group_attr_edit_0":
        return com.lannedex.yibang.R.layout.item_nest_group_attr_edit;
      case "layout/activity_pay_0":
        return com.lannedex.yibang.R.layout.activity_pay;
      case "layout/activity_tip_0":
        return com.lannedex.yibang.R.layout.activity_tip;
      case "layout/layout_chat_demand_seller_head_0":
        return com.lannedex.yibang.R.layout.layout_chat_demand_seller_head;
      case "layout/activity_publish_map_select_0":
        return com.lannedex.yibang.R.layout.activity_publish_map_select;
      case "layout/activity_gift_home_0":
        return com.lannedex.yibang.R.layout.activity_gift_home;
      case "layout/item_info_0":
        return com.lannedex.yibang.R.layout.item_info;
      case "layout/activity_new_service_category_0":
        return com.lannedex.yibang.R.layout.activity_new_service_category;
      case "layout/activity_verification_code_login_0":
        return com.lannedex.yibang.R.layout.activity_verification_code_login;
      case "layout/item_nest_group_0":
        return com.lannedex.yibang.R.layout.item_nest_group;
      case "layout/layout_pull_list_base_hot_0":
        return com.lannedex.yibang.R.layout.layout_pull_list_base_hot;
      case "layout/activity_nest_publish_topic_0":
        return com.lannedex.yibang.R.layout.activity_nest_publish_topic;
      case "layout/layout_nest_mine_header_0":
        return com.lannedex.yibang.R.layout.layout_nest_mine_header;
      case "layout/activity_pay_success_0":
        return com.lannedex.yibang.R.layout.activity_pay_success;
      case "layout/activity_publish_0":
        return com.lannedex.yibang.R.layout.activity_publish;
      case "layout/fragment_chat_home_search_0":
        return com.lannedex.yibang.R.layout.fragment_chat_home_search;
      case "layout/item_apply_to_me_0":
        return com.lannedex.yibang.R.layout.item_apply_to_me;
      case "layout/item_nest_home_0":
        return com.lannedex.yibang.R.layout.item_nest_home;
      case "layout/item_home_applet_0":
        return com.lannedex.yibang.R.layout.item_home_applet;
      case "layout/activity_setting_0":
        return com.lannedex.yibang.R.layout.activity_setting;
      case "layout/layout_pay_share_base_content_0":
        return com.lannedex.yibang.R.layout.layout_pay_share_base_content;
      case "layout/layout_wish_history_header_0":
        return com.lannedex.yibang.R.layout.layout_wish_history_header;
      case "layout/item_pick_city_area_0":
        return com.lannedex.yibang.R.layout.item_pick_city_area;
      case "layout/item_chat_gift_record_0":
        return com.lannedex.yibang.R.layout.item_chat_gift_record;
      case "layout/activity_new_password_0":
        return com.lannedex.yibang.R.layout.activity_new_password;
      case "layout/item_list_photo_0":
        return com.lannedex.yibang.R.layout.item_list_photo;
      case "layout/activity_edit_user_data_0":
        return com.lannedex.yibang.R.layout.activity_edit_user_data;
      case "layout/item_envelope_balance_record_0":
        return com.lannedex.yibang.R.layout.item_envelope_balance_record;
      case "layout/view_demand_filter_layout_0":
        return com.lannedex.yibang.R.layout.view_demand_filter_layout;
      case "layout/activity_envelope_record_0":
        return com.lannedex.yibang.R.layout.activity_envelope_record;
      case "layout/item_pick_city_content_0":
        return com.lannedex.yibang.R.layout.item_pick_city_content;
      case "layout/fragment_local_service_0":
        return com.lannedex.yibang.R.layout.fragment_local_service;
      case "layout/fragment_disconvery_0":
        return com.lannedex.yibang.R.layout.fragment_disconvery;
      case "layout/activity_classification_0":
        return com.lannedex.yibang.R.layout.activity_classification;
      case "layout/layout_my_service_no_data_0":
        return com.lannedex.yibang.R.layout.layout_my_service_no_data;
      case "layout/activity_publish_service_result_0":
        return com.lannedex.yibang.R.layout.activity_publish_service_result;
      case "layout/item_chat_image_add_0":
        return com.lannedex.yibang.R.layout.item_chat_image_add;
      case "layout/item_choose_share_content_list_0":
        return com.lannedex.yibang.R.layout.item_choose_share_content_list;
      case "layout/item_home_demand_content_0":
        return com.lannedex.yibang.R.layout.item_home_demand_content;
      case "layout/activity_skill_certification_list_0":
        return com.lannedex.yibang.R.layout.activity_skill_certification_list;
      case "layout/activity_share_link_0":
        return com.lannedex.yibang.R.layout.activity_share_link;
      case "layout/layout_nest_home_0":
        return com.lannedex.yibang.R.layout.layout_nest_home;
      case "layout/item_chat_like_0":
        return com.lannedex.yibang.R.layout.item_chat_like;
      case "layout/activity_publish_new_service_0":
        return com.lannedex.yibang.R.layout.activity_publish_new_service;
      case "layout/fragment_help_0":
        return com.lannedex.yibang.R.layout.fragment_help;
      case "layout/activity_verification_code_0":
        return com.lannedex.yibang.R.layout.activity_verification_code;
      // Tags for related layouts are not next to each other in this switch.
      // "layout/fragment_home_0" is here, but fragment_home_info and fragment_homepage appear
      // elsewhere. When adding a tag, search the whole switch for the string. A tag entered twice
      // is rejected by the compiler as a duplicate label.
      case "layout/fragment_home_0":
        return com.lannedex.yibang.R.layout.fragment_home;
      case "layout/layout_topic_detail_video_0":
        return com.lannedex.yibang.R.layout.layout_topic_detail_video;
      case "layout/item_chat_userinfo_0":
        return com.lannedex.yibang.R.layout.item_chat_userinfo;
      case "layout/layout_balance_detail_no_data_0":
        return com.lannedex.yibang.R.layout.layout_balance_detail_no_data;
      case "layout/jmui_chat_item_receive_location_0":
        return com.lannedex.yibang.R.layout.jmui_chat_item_receive_location;
      case "layout/activity_base_comment_0":
        return com.lannedex.yibang.R.layout.activity_base_comment;
      case "layout/activity_balance_detail_0":
        return com.lannedex.yibang.R.layout.activity_balance_detail;
      case "layout/dialog_verification_code_0":
        return com.lannedex.yibang.R.layout.dialog_verification_code;
      case "layout/layout_profit_details_0":
        return com.lannedex.yibang.R.layout.layout_profit_details;
      case "layout/fragment_pay_info_0":
        return com.lannedex.yibang.R.layout.fragment_pay_info;
      case "layout/dialog_withdraw_cash_0":
        return com.lannedex.yibang.R.layout.dialog_withdraw_cash;
      case "layout/layout_chat_head_0":
        return com.lannedex.yibang.R.layout.layout_chat_head;
      case "layout/fragment_mine_0":
        return com.lannedex.yibang.R.layout.fragment_mine;
      case "layout/fragment_notify_0":
        return com.lannedex.yibang.R.layout.fragment_notify;
      case "layout/item_order_0":
        return com.lannedex.yibang.R.layout.item_order;
      case "layout/activity_set_pay_password_0":
        return com.lannedex.yibang.R.layout.activity_set_pay_password;
      case "layout/layout_pull_list_base_0":
        return com.lannedex.yibang.R.layout.layout_pull_list_base;
      case "layout/item_home_service_category_0":
        return com.lannedex.yibang.R.layout.item_home_service_category;
      case "layout/activity_service_cluster_0":
        return com.lannedex.yibang.R.layout.activity_service_cluster;
      case "layout/item_draft_service_0":
        return com.lannedex.yibang.R.layout.item_draft_service;
      case "layout/layout_chat_mine_0":
        return com.lannedex.yibang.R.layout.layout_chat_mine;
      case "layout/layout_title_list_base_0":
        return com.lannedex.yibang.R.layout.layout_title_list_base;
      case "layout/item_server_comment_0":
        return com.lannedex.yibang.R.layout.item_server_comment;
      case "layout/item_sort_content_0":
        return com.lannedex.yibang.R.layout.item_sort_content;
      case "layout/layout_reprint_chat_content_0":
        return com.lannedex.yibang.R.layout.layout_reprint_chat_content;
      case "layout/activity_chat_search_0":
        return com.lannedex.yibang.R.layout.activity_chat_search;
      // "layout/activity_service_detail_0" returns R.layout.activity_service_detail, and
      // getDataBinder maps that to ActivityServiceDetailBinding.
      // "layout/activity_service_details_0", far below, returns a different id that leads to
      // ActivityServiceDetailsBinding.
      case "layout/activity_service_detail_0":
        return com.lannedex.yibang.R.layout.activity_service_detail;
      case "layout/activity_person_info_0":
        return com.lannedex.yibang.R.layout.activity_person_info;
      case "layout/activity_service_order_detail_0":
        return com.lannedex.yibang.R.layout.activity_service_order_detail;
      case "layout/item_service_0":
        return com.lannedex.yibang.R.layout.item_service;
      case "layout/activity_chat_reply_0":
        return com.lannedex.yibang.R.layout.activity_chat_reply;
      case "layout/activity_bind_mobile_0":
        return com.lannedex.yibang.R.layout.activity_bind_mobile;
      case "layout/item_image_add_0":
        return com.lannedex.yibang.R.layout.item_image_add;
      case "layout/activity_two_code_0":
        return com.lannedex.yibang.R.layout.activity_two_code;
      case "layout/activity_news_detail_0":
        return com.lannedex.yibang.R.layout.activity_news_detail;
      case "layout/activity_chat_detail_0":
        return com.lannedex.yibang.R.layout.activity_chat_detail;
      case "layout/fragment_demand_map_0":
        return com.lannedex.yibang.R.layout.fragment_demand_map;
      case "layout/activity_nest_group_info_0":
        return com.lannedex.yibang.R.layout.activity_nest_group_info;
      case "layout/fragment_service_home_0":
        return com.lannedex.yibang.R.layout.fragment_service_home;
      case "layout/fragment_pick_city_search_0":
        return com.lannedex.yibang.R.layout.fragment_pick_city_search;
      case "layout/no_profit_details_0":
        return com.lannedex.yibang.R.layout.no_profit_details;
      case "layout/activity_choose_city_0":
        return com.lannedex.yibang.R.layout.activity_choose_city;
      case "layout/item_share_history_list_0":
        return com.lannedex.yibang.R.layout.item_share_history_list;
      case "layout/activity_chat_search_result_0":
        return com.lannedex.yibang.R.layout.activity_chat_search_result;
      case "layout/item_home_demand_move_0":
        return com.lannedex.yibang.R.layout.item_home_demand_move;
      case "layout/activity_change_psw_0":
        return com.lannedex.yibang.R.layout.activity_change_psw;
      case "layout/activity_share_ranking_list_0":
        return com.lannedex.yibang.R.layout.activity_share_ranking_list;
      case "layout/jmui_chat_item_receive_video_0":
        return com.lannedex.yibang.R.layout.jmui_chat_item_receive_video;
      case "layout/activity_nest_group_notify_0":
        return com.lannedex.yibang.R.layout.activity_nest_group_notify;
      case "layout/activity_choose_interest_0":
        return com.lannedex.yibang.R.layout.activity_choose_interest;
      case "layout/item_coterie_add_label_0":
        return com.lannedex.yibang.R.layout.item_coterie_add_label;
      case "layout/activity_service_image_0":
        return com.lannedex.yibang.R.layout.activity_service_image;
      case "layout/activity_service_list_0":
        return com.lannedex.yibang.R.layout.activity_service_list;
      case "layout/layout_relational_income_0":
        return com.lannedex.yibang.R.layout.layout_relational_income;
      case "layout/activity_reset_pwd_0":
        return com.lannedex.yibang.R.layout.activity_reset_pwd;
      case "layout/activity_service_intro_0":
        return com.lannedex.yibang.R.layout.activity_service_intro;
      case "layout/activity_select_pay_type_0":
        return com.lannedex.yibang.R.layout.activity_select_pay_type;
      case "layout/item_nest_home_topic_0":
        return com.lannedex.yibang.R.layout.item_nest_home_topic;
      case "layout/item_relational_income_0":
        return com.lannedex.yibang.R.layout.item_relational_income;
      case "layout/item_chat_follow_0":
        return com.lannedex.yibang.R.layout.item_chat_follow;
      case "layout/activity_demand_details_0":
        return com.lannedex.yibang.R.layout.activity_demand_details;
      case "layout/item_video_chat_0":
        return com.lannedex.yibang.R.layout.item_video_chat;
      case "layout/jmui_chat_item_receive_voice_0":
        return com.lannedex.yibang.R.layout.jmui_chat_item_receive_voice;
      // Because matching compares whole strings, "layout/activity_login_0" and
      // "layout/activity_login_out_0" never collide, even though one name starts the other. Each
      // returns its own layout id.
      case "layout/activity_login_0":
        return com.lannedex.yibang.R.layout.activity_login;
      case "layout/activity_guide_0":
        return com.lannedex.yibang.R.layout.activity_guide;
      case "layout/fragment_my_message_0":
        return com.lannedex.yibang.R.layout.fragment_my_message;
      case "layout/activity_user_name_0":
        return com.lannedex.yibang.R.layout.activity_user_name;
      case "layout/layout_service_detail_no_found_0":
        return com.lannedex.yibang.R.layout.layout_service_detail_no_found;
      case "layout/layout_nest_topic_detail_header_0":
        return com.lannedex.yibang.R.layout.layout_nest_topic_detail_header;
      case "layout/layout_chat_demand_buyer_head_0":
        return com.lannedex.yibang.R.layout.layout_chat_demand_buyer_head;
      case "layout/activity_nest_group_create_0":
        return com.lannedex.yibang.R.layout.activity_nest_group_create;
      case "layout/item_mine_nest_0":
        return com.lannedex.yibang.R.layout.item_mine_nest;
      case "layout/layout_service_detail_0":
        return com.lannedex.yibang.R.layout.layout_service_detail;
      case "layout/activity_chat_publish_rule_0":
        return com.lannedex.yibang.R.layout.activity_chat_publish_rule;
      case "layout/activity_demand_list_0":
        return com.lannedex.yibang.R.layout.activity_demand_list;
      case "layout/item_nest_topic_reply_0":
        return com.lannedex.yibang.R.layout.item_nest_topic_reply;
      case "layout/item_service_tab_0":
        return com.lannedex.yibang.R.layout.item_service_tab;
      case "layout/activity_video_0":
        return com.lannedex.yibang.R.layout.activity_video;
      case "layout/fragment_information_0":
        return com.lannedex.yibang.R.layout.fragment_information;
      case "layout/activity_make_money_0":
        return com.lannedex.yibang.R.layout.activity_make_money;
      case "layout/fragment_home_info_0":
        return com.lannedex.yibang.R.layout.fragment_home_info;
      case "layout/cp_view_no_search_result_0":
        return com.lannedex.yibang.R.layout.cp_view_no_search_result;
      case "layout/item_search_history_0":
        return com.lannedex.yibang.R.layout.item_search_history;
      case "layout/item_mine_publish_service_0":
        return com.lannedex.yibang.R.layout.item_mine_publish_service;
      case "layout/activity_withdraw_cash_0":
        return com.lannedex.yibang.R.layout.activity_withdraw_cash;
      case "layout/activity_envelope_receive_0":
        return com.lannedex.yibang.R.layout.activity_envelope_receive;
      case "layout/activity_publish_service_new_0":
        return com.lannedex.yibang.R.layout.activity_publish_service_new;
      case "layout/activity_nest_group_agreement_0":
        return com.lannedex.yibang.R.layout.activity_nest_group_agreement;
      case "layout/layout_envelope_received_0":
        return com.lannedex.yibang.R.layout.layout_envelope_received;
      case "layout/activity_demand_detail_0":
        return com.lannedex.yibang.R.layout.activity_demand_detail;
      case "layout/item_demand_lists_0":
        return com.lannedex.yibang.R.layout.item_demand_lists;
      case "layout/item_coterie_infomation_0":
        return com.lannedex.yibang.R.layout.item_coterie_infomation;
      case "layout/item_image_publish_service_0":
        return com.lannedex.yibang.R.layout.item_image_publish_service;
      case "layout/item_message_center_0":
        return com.lannedex.yibang.R.layout.item_message_center;
      case "layout/activity_real_auth_0":
        return com.lannedex.yibang.R.layout.activity_real_auth;
      case "layout/view_demand_more_filter_layout_0":
        return com.lannedex.yibang.R.layout.view_demand_more_filter_layout;
      case "layout/activity_conversation_0":
        return com.lannedex.yibang.R.layout.activity_conversation;
      case "layout/item_image_add_normal_0":
        return com.lannedex.yibang.R.layout.item_image_add_normal;
      case "layout/activity_update_password_0":
        return com.lannedex.yibang.R.layout.activity_update_password;
      case "layout/activity_search_0":
        return com.lannedex.yibang.R.layout.activity_search;
      case "layout/activity_chat_0":
        return com.lannedex.yibang.R.layout.activity_chat;
      case "layout/activity_chat_gift_recharge_0":
        return com.lannedex.yibang.R.layout.activity_chat_gift_recharge;
      case "layout/item_service_category_title_header_0":
        return com.lannedex.yibang.R.layout.item_service_category_title_header;
      case "layout/activity_social_account_bind_0":
        return com.lannedex.yibang.R.layout.activity_social_account_bind;
      case "layout/item_coterie_active_0":
        return com.lannedex.yibang.R.layout.item_coterie_active;
      case "layout/activity_withdrawals_to_wallet_0":
        return com.lannedex.yibang.R.layout.activity_withdrawals_to_wallet;
      case "layout/activity_demand_order_detail_0":
        return com.lannedex.yibang.R.layout.activity_demand_order_detail;
      case "layout/item_chat_reply_0":
        return com.lannedex.yibang.R.layout.item_chat_reply;
      case "layout/layout_chat_pull_list_0":
        return com.lannedex.yibang.R.layout.layout_chat_pull_list;
      case "layout/layout_refresh_list_base_0":
        return com.lannedex.yibang.R.layout.layout_refresh_list_base;
      case "layout/layout_topic_detail_image_0":
        return com.lannedex.yibang.R.layout.layout_topic_detail_image;
      case "layout/jmui_chat_item_receive_file_0":
        return com.lannedex.yibang.R.layout.jmui_chat_item_receive_file;
      case "layout/activity_user_good_at_0":
        return com.lannedex.yibang.R.layout.activity_user_good_at;
      case "layout/fragment_service_map_0":
        return com.lannedex.yibang.R.layout.fragment_service_map;
      case "layout/item_draft_demand_0":
        return com.lannedex.yibang.R.layout.item_draft_demand;
      case "layout/activity_main_0":
        return com.lannedex.yibang.R.layout.activity_main;
      case "layout/activity_mine_0":
        return com.lannedex.yibang.R.layout.activity_mine;
      case "layout/layout_chat_service_buyer_head_0":
        return com.lannedex.yibang.R.layout.layout_chat_service_buyer_head;
      case "layout/activity_nest_topic_detail_0":
        return com.lannedex.yibang.R.layout.activity_nest_topic_detail;
      case "layout/activity_publish_demand_result_0":
        return com.lannedex.yibang.R.layout.activity_publish_demand_result;
      case "layout/item_home_tab_0":
        return com.lannedex.yibang.R.layout.item_home_tab;
      case "layout/item_chat_detail_0":
        return com.lannedex.yibang.R.layout.item_chat_detail;
      case "layout/layout_chat_content_0":
        return com.lannedex.yibang.R.layout.layout_chat_content;
      case "layout/activity_qrdd_0":
        return com.lannedex.yibang.R.layout.activity_qrdd;
      case "layout/activity_service_generalize_0":
        return com.lannedex.yibang.R.layout.activity_service_generalize;
      case "layout/activity_user_share_history_0":
        return com.lannedex.yibang.R.layout.activity_user_share_history;
      case "layout/item_reprint_chat_0":
        return com.lannedex.yibang.R.layout.item_reprint_chat;
      case "layout/activity_my_desire_0":
        return com.lannedex.yibang.R.layout.activity_my_desire;
      case "layout/activity_verification_image_0":
        return com.lannedex.yibang.R.layout.activity_verification_image;
      case "layout/item_conversation_list_0":
        return com.lannedex.yibang.R.layout.item_conversation_list;
      // The "_0" suffix follows the full layout name even when the name has no prefix.
      // "layout/navigation_0" gives R.layout.navigation, which getDataBinder maps to
      // NavigationBinding.
      case "layout/navigation_0":
        return com.lannedex.yibang.R.layout.navigation;
      case "layout/item_mine_service_0":
        return com.lannedex.yibang.R.layout.item_mine_service;
      case "layout/activity_firm_order_0":
        return com.lannedex.yibang.R.layout.activity_firm_order;
      case "layout/layout_sun_toolbar_0":
        return com.lannedex.yibang.R.layout.layout_sun_toolbar;
      case "layout/view_service_more_filter_layout_0":
        return com.lannedex.yibang.R.layout.view_service_more_filter_layout;
      case "layout/item_video_0":
        return com.lannedex.yibang.R.layout.item_video;
      case "layout/activity_wish_0":
        return com.lannedex.yibang.R.layout.activity_wish;
      case "layout/item_home_info_0":
        return com.lannedex.yibang.R.layout.item_home_info;
      case "layout/dialog_chat_gift_buy_0":
        return com.lannedex.yibang.R.layout.dialog_chat_gift_buy;
      case "layout/activity_notify_and_message_0":
        return com.lannedex.yibang.R.layout.activity_notify_and_message;
      case "layout/item_nest_attr_group_0":
        return com.lannedex.yibang.R.layout.item_nest_attr_group;
      case "layout/activity_chat_forward_0":
        return com.lannedex.yibang.R.layout.activity_chat_forward;
      case "layout/jmui_chat_item_receive_text_0":
        return com.lannedex.yibang.R.layout.jmui_chat_item_receive_text;
      case "layout/layout_msg_header_0":
        return com.lannedex.yibang.R.layout.layout_msg_header;
      case "layout/activity_bind_ali_pay_0":
        return com.lannedex.yibang.R.layout.activity_bind_ali_pay;
      case "layout/item_share_history_title_0":
        return com.lannedex.yibang.R.layout.item_share_history_title;
      case "layout/activity_security_verification_0":
        return com.lannedex.yibang.R.layout.activity_security_verification;
      case "layout/activity_service_search_result_0":
        return com.lannedex.yibang.R.layout.activity_service_search_result;
      case "layout/jmui_chat_item_send_video_0":
        return com.lannedex.yibang.R.layout.jmui_chat_item_send_video;
      case "layout/activity_chat_expose_0":
        return com.lannedex.yibang.R.layout.activity_chat_expose;
      case "layout/activity_service_category_0":
        return com.lannedex.yibang.R.layout.activity_service_category;
      case "layout/activity_order_evaluate_0":
        return com.lannedex.yibang.R.layout.activity_order_evaluate;
      case "layout/item_home_nest_0":
        return com.lannedex.yibang.R.layout.item_home_nest;
      case "layout/activity_skill_ertification_0":
        return com.lannedex.yibang.R.layout.activity_skill_ertification;
      case "layout/item_trade_image_0":
        return com.lannedex.yibang.R.layout.item_trade_image;
      case "layout/fragment_fxq_right_0":
        return com.lannedex.yibang.R.layout.fragment_fxq_right;
      case "layout/activity_choose_share_content_0":
        return com.lannedex.yibang.R.layout.activity_choose_share_content;
      case "layout/activity_choose_class_id_0":
        return com.lannedex.yibang.R.layout.activity_choose_class_id;
      case "layout/activity_service_details_0":
        return com.lannedex.yibang.R.layout.activity_service_details;
      case "layout/layout_share_base_bottom_0":
        return com.lannedex.yibang.R.layout.layout_share_base_bottom;
      case "layout/jmui_chat_item_send_voice_0":
        return com.lannedex.yibang.R.layout.jmui_chat_item_send_voice;
      case "layout/activity_wish_history_0":
        return com.lannedex.yibang.R.layout.activity_wish_history;
      case "layout/activity_modify_password_0":
        return com.lannedex.yibang.R.layout.activity_modify_password;
      case "layout/layout_home_detail_0":
        return com.lannedex.yibang.R.layout.layout_home_detail;
      case "layout/jmui_chat_item_receive_image_0":
        return com.lannedex.yibang.R.layout.jmui_chat_item_receive_image;
      case "layout/item_nest_group_info_item_0":
        return com.lannedex.yibang.R.layout.item_nest_group_info_item;
      case "layout/activity_my_balance_0":
        return com.lannedex.yibang.R.layout.activity_my_balance;
      case "layout/activity_nest_settings_0":
        return com.lannedex.yibang.R.layout.activity_nest_settings;
      case "layout/item_chat_detail_upvote_0":
        return com.lannedex.yibang.R.layout.item_chat_detail_upvote;
      case "layout/jmui_chat_item_send_location_0":
        return com.lannedex.yibang.R.layout.jmui_chat_item_send_location;
      case "layout/activity_capital_flow_detail_0":
        return com.lannedex.yibang.R.layout.activity_capital_flow_detail;
      case "layout/item_sort_title_0":
        return com.lannedex.yibang.R.layout.item_sort_title;
      case "layout/item_my_apply_0":
        return com.lannedex.yibang.R.layout.item_my_apply;
      case "layout/layout_local_service_detail_0":
        return com.lannedex.yibang.R.layout.layout_local_service_detail;
      case "layout/layout_chat_detail_header_0":
        return com.lannedex.yibang.R.layout.layout_chat_detail_header;
      case "layout/activity_update_user_sign_0":
        return com.lannedex.yibang.R.layout.activity_update_user_sign;
      case "layout/dialog_pay_mode_0":
        return com.lannedex.yibang.R.layout.dialog_pay_mode;
      case "layout/layout_envelope_user_info_0":
        return com.lannedex.yibang.R.layout.layout_envelope_user_info;
      case "layout/item_nest_topic_0":
        return com.lannedex.yibang.R.layout.item_nest_topic;
      case "layout/item_home_service_0":
        return com.lannedex.yibang.R.layout.item_home_service;
      case "layout/activity_publish_chat_0":
        return com.lannedex.yibang.R.layout.activity_publish_chat;
      case "layout/dialog_qrcode_0":
        return com.lannedex.yibang.R.layout.dialog_qrcode;
      case "layout/activity_pay_demand_0":
        return com.lannedex.yibang.R.layout.activity_pay_demand;
      case "layout/activity_emergent_demand_detail_0":
        return com.lannedex.yibang.R.layout.activity_emergent_demand_detail;
      case "layout/activity_image_0":
        return com.lannedex.yibang.R.layout.activity_image;
      case "layout/item_frequent_0":
        return com.lannedex.yibang.R.layout.item_frequent;
      case "layout/activity_coterie_active_0":
        return com.lannedex.yibang.R.layout.activity_coterie_active;
      case "layout/fragment_fxq_left_0":
        return com.lannedex.yibang.R.layout.fragment_fxq_left;
      case "layout/fragment_homepage_version_0":
        return com.lannedex.yibang.R.layout.fragment_homepage_version;
      case "layout/dialog_publish_money_normal_0":
        return com.lannedex.yibang.R.layout.dialog_publish_money_normal;
      case "layout/activity_recharge_success_0":
        return com.lannedex.yibang.R.layout.activity_recharge_success;
      case "layout/layout_trade_quick_content_0":
        return com.lannedex.yibang.R.layout.layout_trade_quick_content;
      case "layout/item_user_pay_share_0":
        return com.lannedex.yibang.R.layout.item_user_pay_share;
      case "layout/activity_chat_gift_forward_0":
        return com.lannedex.yibang.R.layout.activity_chat_gift_forward;
      case "layout/layout_recyclerview_0":
        return com.lannedex.yibang.R.layout.layout_recyclerview;
      case "layout/layout_real_auth_0":
        return com.lannedex.yibang.R.layout.layout_real_auth;
      case "layout/layout_list_base_0":
        return com.lannedex.yibang.R.layout.layout_list_base;
      case "layout/fragment_message_0":
        return com.lannedex.yibang.R.layout.fragment_message;
      case "layout/activity_my_address_0":
        return com.lannedex.yibang.R.layout.activity_my_address;
      case "layout/item_local_news_three_0":
        return com.lannedex.yibang.R.layout.item_local_news_three;
      // "layout/layout_chat_and_msg_0" returns R.layout.layout_chat_and_msg, and getDataBinder
      // builds LayoutChatAndMsgBinding through bindView rather than bind.
      // "layout/layout_chat_content_0" takes the same bindView path. The tag itself gives no sign
      // of which factory will be used.
      case "layout/layout_chat_and_msg_0":
        return com.lannedex.yibang.R.layout.layout_chat_and_msg;
      case "layout/activity_attestation_0":
        return com.lannedex.yibang.R.layout.activity_attestation;
      case "layout/activity_sesame_credit_success_0":
        return com.lannedex.yibang.R.layout.activity_sesame_credit_success;
      case "layout/activity_splash_0":
        return com.lannedex.yibang.R.layout.activity_splash;
      case "layout/layout_gift_detail_0":
        return com.lannedex.yibang.R.layout.layout_gift_detail;
      case "layout/layout_tab_title_0":
        return com.lannedex.yibang.R.layout.layout_tab_title;
      case "layout/activity_chat_gift_buy_0":
        return com.lannedex.yibang.R.layout.activity_chat_gift_buy;
      // The tag has the same form as every other, yet the id comes from jiguang.chat.R. Passing
      // this id to the single-view getDataBinder reaches its one jiguang.chat.R label, which binds
      // LayoutIosDialogBinding from com.lannedex.yibang.tools.databinding.
      case "layout/layout_ios_dialog_0":
        return jiguang.chat.R.layout.layout_ios_dialog;
      case "layout/item_info_no_image_0":
        return com.lannedex.yibang.R.layout.item_info_no_image;
      case "layout/dialog_draw_share_money_0":
        return com.lannedex.yibang.R.layout.dialog_draw_share_money;
      case "layout/item_service_category_0":
        return com.lannedex.yibang.R.layout.item_service_category;
      case "layout/item_select_pay_type_0":
        return com.lannedex.yibang.R.layout.item_select_pay_type;
      case "layout/activity_pay_service_0":
        return com.lannedex.yibang.R.layout.activity_pay_service;
      case "layout/activity_wxpay_result_0":
        return com.lannedex.yibang.R.layout.activity_wxpay_result;
      case "layout/layout_my_demand_no_data_0":
        return com.lannedex.yibang.R.layout.layout_my_demand_no_data;
      case "layout/activity_about_ant_help_0":
        return com.lannedex.yibang.R.layout.activity_about_ant_help;
      case "layout/activity_gift_balance_0":
        return com.lannedex.yibang.R.layout.activity_gift_balance;
      case "layout/dialog_publish_money_0":
        return com.lannedex.yibang.R.layout.dialog_publish_money;
      case "layout/item_local_news_one_0":
        return com.lannedex.yibang.R.layout.item_local_news_one;
      case "layout/activity_nest_group_create_success_0":
        return com.lannedex.yibang.R.layout.activity_nest_group_create_success;
      case "layout/activity_sesame_credit_0":
        return com.lannedex.yibang.R.layout.activity_sesame_credit;
      case "layout/activity_nest_invite_0":
        return com.lannedex.yibang.R.layout.activity_nest_invite;
      case "layout/item_mine_publish_emergent_demand_0":
        return com.lannedex.yibang.R.layout.item_mine_publish_emergent_demand;
      case "layout/activity_login_out_0":
        return com.lannedex.yibang.R.layout.activity_login_out;
      case "layout/activity_kinds_details_0":
        return com.lannedex.yibang.R.layout.activity_kinds_details;
      case "layout/layout_share_list_no_data_0":
        return com.lannedex.yibang.R.layout.layout_share_list_no_data;
      case "layout/layout_toolbar_noback_0":
        return com.lannedex.yibang.R.layout.layout_toolbar_noback;
      case "layout/activity_search_label_0":
        return com.lannedex.yibang.R.layout.activity_search_label;
      case "layout/activity_chat_fans_0":
        return com.lannedex.yibang.R.layout.activity_chat_fans;
      case "layout/layout_coterie_active_0":
        return com.lannedex.yibang.R.layout.layout_coterie_active;
      case "layout/activity_pick_city_0":
        return com.lannedex.yibang.R.layout.activity_pick_city;
      case "layout/dialog_nest_group_sign_0":
        return com.lannedex.yibang.R.layout.dialog_nest_group_sign;
      case "layout/item_topic_detail_0":
        return com.lannedex.yibang.R.layout.item_topic_detail;
      case "layout/activity_chat_gift_0":
        return com.lannedex.yibang.R.layout.activity_chat_gift;
      case "layout/activity_nest_mine_0":
        return com.lannedex.yibang.R.layout.activity_nest_mine;
      case "layout/item_info_category_0":
        return com.lannedex.yibang.R.layout.item_info_category;
      case "layout/activity_information_category_0":
        return com.lannedex.yibang.R.layout.activity_information_category;
      case "layout/layout_title_refresh_list_base_0":
        return com.lannedex.yibang.R.layout.layout_title_refresh_list_base;
      case "layout/activity_account_login_0":
        return com.lannedex.yibang.R.layout.activity_account_login;
      case "layout/activity_chat_home_0":
        return com.lannedex.yibang.R.layout.activity_chat_home;
      case "layout/activity_cluster_0":
        return com.lannedex.yibang.R.layout.activity_cluster;
      case "layout/activity_jchat_0":
        return com.lannedex.yibang.R.layout.activity_jchat;
      case "layout/item_chat_image_none_0":
        return com.lannedex.yibang.R.layout.item_chat_image_none;
      case "layout/layout_load_error_0":
        return com.lannedex.yibang.R.layout.layout_load_error;
      case "layout/activity_h5_page_0":
        return com.lannedex.yibang.R.layout.activity_h5_page;
      case "layout/activity_emergent_map_0":
        return com.lannedex.yibang.R.layout.activity_emergent_map;
      case "layout/layout_toolbar_0":
        return com.lannedex.yibang.R.layout.layout_toolbar;
      case "layout/layout_hot_top_0":
        return com.lannedex.yibang.R.layout.layout_hot_top;
      case "layout/layout_user_homepage_head_0":
        return com.lannedex.yibang.R.layout.layout_user_homepage_head;
      case "layout/layout_demand_detail_no_found_0":
        return com.lannedex.yibang.R.layout.layout_demand_detail_no_found;
      case "layout/activity_collect_service_0":
        return com.lannedex.yibang.R.layout.activity_collect_service;
      case "layout/activity_withdraw_cash_progress_0":
        return com.lannedex.yibang.R.layout.activity_withdraw_cash_progress;
      case "layout/activity_energent_service_detail_0":
        return com.lannedex.yibang.R.layout.activity_energent_service_detail;
      case "layout/activity_register_0":
        return com.lannedex.yibang.R.layout.activity_register;
      case "layout/item_original_info_0":
        return com.lannedex.yibang.R.layout.item_original_info;
      case "layout/item_service_lists_0":
        return com.lannedex.yibang.R.layout.item_service_lists;
      case "layout/layout_pay_success_0":
        return com.lannedex.yibang.R.layout.layout_pay_success;
      case "layout/view_filter_layout_0":
        return com.lannedex.yibang.R.layout.view_filter_layout;
      case "layout/item_nest_home_attr_0":
        return com.lannedex.yibang.R.layout.item_nest_home_attr;
      // Last case. A new layout needs its tag here in the form "layout/<name>_0" and its id label
      // in getDataBinder. Without the tag, its views can be bound only by passing the id directly.
      case "layout/cp_activity_city_list_0":
        return com.lannedex.yibang.R.layout.cp_activity_city_list;
    }
    // 0 is the result for any tag not listed. Test for it before calling getDataBinder, which
    // returns null for an id that matches no label.
    return 0;
  }

  /**
   * Turns a numeric property id into its name by using the id as an index into the nested table.
   * For example, 0 gives "_all" and 1 gives "allEvalCount". -1, or any id at or above the table
   * length, gives null.
   */
  String convertBrIdToString(int id) {
    // The check keeps the array access below from throwing ArrayIndexOutOfBoundsException. Using
    // sKeys.length instead of a fixed count means the upper bound moves with the table when names
    // are added or removed. Reading sKeys here is also what first initialises the nested class.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        // Out of range gives null rather than an exception, so code calling this must handle null
        // as "no such name".
        return null;
    }
    // In range, the id is the index itself. The last valid id is the table length minus one, which
    // gives "zaker".
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Keeping the table in a nested class delays building the array until InnerBrLookup is first
   * initialised. The JVM does that on the first read of sKeys, which here is the first call to
   * convertBrIdToString. Loading DataBinderMapper alone does not build the array.
   */
  private static class InnerBrLookup {
    /**
     * Names are in ascending order by character code, so uppercase sorts before lowercase:
     * "onClick" comes before "onSesameCreditClick", which comes before "onclick". Each name's
     * index is its numeric id. Inserting a name shifts every later index by one, so any id held
     * for a later name would then read a different string.
     */
    static String[] sKeys = new String[] {
      "_all",
      "allEvalCount",
      "applet",
      "applets",
      "applyDo",
      "applyStatus",
      "applyTradeId",
      "area",
      "areaName",
      "available",
      "category",
      "categoryName",
      "chatContent",
      "chatFollowPo",
      "chatGiftRecord",
      "chatMinePagePo",
      "chatTopic",
      "chatTopicComment",
      "chatTopicReplyDo",
      "chatUserGift",
      "childCategory",
      "choice",
      "city",
      "cityArea",
      "click",
      "coinNum",
      "comment",
      "commentNum",
      "completeTotal",
      "content",
      "count",
      "cur",
      "currentPosition",
      "data",
      "dataCount",
      "dayIncomeLimit",
      "demand",
      "demandOrder",
      "demandSaveDo",
      "district",
      "districtArea",
      "draft",
      "emergent",
      "endTime",
      "enter",
      "enterListener",
      "evaluate",
      "evaluateCount",
      "expectServiceTime",
      "firstTime",
      "flowAmount",
      "followUserNum",
      "frequentTopic",
      "gift",
      "giftMoneyFlow",
      "giftNum",
      "imagePath",
      "inviteCode",
      "inviteTotalProfit",
      "inviteUserCount",
      "isBannerVisible",
      "isBind",
      "isCall",
      "isDemandShow",
      "isEdit",
      "isEnable",
      "isFirst",
      "isLoadError",
      "isMe",
      "isMessageRed",
      "isMidBannerEmpty",
      "isMine",
      "isNetConnected",
      "isNotFound",
      "isNotifyRed",
      "isOnline",
      "isOwnerUser",
      "isSelected",
      "isServiceShow",
      "isSetPayPassword",
      "isShow",
      "isSuccess",
      "location",
      "message",
      "messageCount",
      "mode",
      "money",
      "name",
      "negative",
      "negativeListener",
      "nestAttr",
      "nestAttrDo",
      "nestGroup",
      "nestGroupDo",
      "nestItemDo",
      "nestNearbyPeople",
      "nestNum",
      "nestTopic",
      "nestTopicDo",
      "nestTopicReplyDo",
      "nestUser",
      "nestUserDo",
      "news",
      "onClick",
      "onSesameCreditClick",
      "onclick",
      "order",
      "orderCreateTime",
      "orderInfo",
      "orderNo",
      "orderPrice",
      "ownerUserInfo",
      "parentAreaName",
      "parentCategory",
      "parentServiceCategory",
      "payType",
      "photo",
      "photoSize",
      "planType",
      "position",
      "positive",
      "positiveListener",
      "price",
      "pushMessage",
      "receiveNum",
      "reprintUserInfo",
      "rongCount",
      "searchContent",
      "service",
      "serviceCategory",
      "serviceCount",
      "serviceDistrict",
      "serviceOrder",
      "serviceSaveDo",
      "serviceStarCount",
      "serviceTime",
      "shareBalance",
      "shareLevel",
      "shareOption",
      "shareTaskDetail",
      "status",
      "text",
      "time",
      "title",
      "topic",
      "totalDemanderCount",
      "totalIncome",
      "totalNum",
      "totalProviderCount",
      "tradeInfo",
      "twoLevel",
      "upvoteTopicNum",
      "userBalance",
      "userFollowNum",
      "userInfo",
      "userMoneyFlow",
      "userName",
      "userNickName",
      "value",
      "viewController",
      "wishAmount",
      "wishBalance",
      "wishVisibility",
      "zaker"
    };
  }
}
