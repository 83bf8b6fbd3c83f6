/*
 * Defines service flag and audit-state constants, builds a per-user key for caching a service
 * being published, and turns a ServicePo into a ServiceDo for display. The conversion fills null
 * numbers with zero and strips image tags from the content. It gets the category name from the
 * per-thread category cache and the city and district names through AreaConfig. When the record is
 * marked as script data and a user is given, the content is replaced with a generated introduction
 * built from that user's nickname and mobile.
 */
package com.lannedex.yibang.base.config;

import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.trade.ServicePo;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

/**
 * 服务常量及方法
 */
public class ServiceConfig
{
	/*********************************************************数据类型定义************************************************************************/


	/** 服务的标记为: app推荐服务 */
	public static final int serviceFlagZero = 0;

	/** 服务的标识为: 严选优质服务 */
	public static final int serviceFlagOne = 1;

	/** 服务的标识为: 新人必看服务 */
	public static final int serviceFlagTwo = 2;

	/** 快速分享服务标识4：快速赚钱服务推荐（快速分享标识：0最新，1严选优质，2新人，3广告，4快速赚钱服务推荐） */
	public static final int serviceFlagFour = 4;

	/** 快速分享服务标识5：专区推荐（快速分享标识：0最新，1严选优质，2新人，3广告，4快速赚钱服务推荐，5专区推荐） */
	public static final int serviceFlagFive = 5;

	/** 服务的审核状态（1）：审核中 */
	public static final int serviceStateOne = 1;

	/** 服务的审核状态（2）：审核通过 */
	public static final int serviceStateTwo = 2;

	/*********************************************************参数变量定义************************************************************************/


	/** 服务发布TAG */
	public static final String publishCacheKeyPrefix = "cachePublishServiceContent";


	/**
	 * Appends the current user id to the prefix, so user 42 gets cachePublishServiceContent42 and
	 * each user has a separate key. Calling intValue on a null id throws NullPointerException.
	 */
	public static String getPublishCacheKey()
	{
		return publishCacheKeyPrefix + JoyUtils.getUserId().intValue();
	}
	/*********************************************************方法定义************************************************************************/


	/**
	 * @param servicePo
	 *            , 转换
	 * @return ServiceDo
	 */
	public static ServiceDo toServiceDo(ServicePo servicePo)
	{
		// Converts without user info, so services marked as script data keep their stored content.
		return toServiceDo(servicePo, null);
	}

	public static ServiceDo toServiceDo(ServicePo servicePo, UserInfo userInfo)
	{
		ServiceDo serviceDo = new ServiceDo();
		// 服务id
		serviceDo.setId(NumberUtils.defaultIfNull(servicePo.getServiceId(), NumberConfig.ZERO_ALT));
		// 用户id
		serviceDo.setUserId(NumberUtils.defaultIfNull(servicePo.getServiceUserId(), NumberConfig.ZERO_ALT));
		// 服务标题
		serviceDo.setTitle(servicePo.getServiceTitle());
		// 服务摘要描述
		String content = servicePo.getServiceContent();
		// Image tags are removed only from non-blank content; blank or null content is stored
		// unchanged.
		if (StringUtils.isNotBlankText(content))
		{
			content = StringUtils.removeImgTags(content);
		}
		serviceDo.setContent(content);
		// 发布时间
		serviceDo.setCreateTime(NumberUtils.defaultIfNull(servicePo.getServiceCreateTime(), Long.valueOf(0L)));
		// 服务的状态
		serviceDo.setStatus(NumberUtils.defaultIfNull(servicePo.getServiceStatus(), NumberConfig.ZERO_ALT));
		serviceDo.setMode(NumberUtils.defaultIfNull(servicePo.getServiceMode(), NumberConfig.ZERO_ALT));
		serviceDo.setIsFavorite(NumberUtils.defaultIfNull(servicePo.getIsFavorite(), NumberConfig.ZERO_ALT));
		// 第一张图片
		serviceDo.setFirstPhoto(JoyUtils.getImageUrl(servicePo.getServiceHeadPhoto()));
		// 服务分类id
		Integer categoryId = NumberUtils.defaultIfNull(servicePo.getServiceCategory(), NumberConfig.ZERO_ALT);
		serviceDo.setCategoryId(categoryId);
		// 服务分类名称
		if (NumberUtils.isValid(categoryId))
		{
			// The name is set only for a valid id that the cache or manager resolves; otherwise
			// categoryName stays unset.
			ServiceCategoryDo serviceCategoryDo = ServiceCategoryConfig.getCachedCategory(categoryId);
			if (serviceCategoryDo != null)
			{
				serviceDo.setCategoryName(serviceCategoryDo.getName());
			}
		}
		// 服务范围
		String scopeCity = servicePo.getServiceScopeCity();
		serviceDo.setScopeCity(scopeCity);
		// 所在城市中文描述
		Area cityArea = AreaConfig.getAreaByCode(scopeCity);
		if (cityArea != null)
		{
			serviceDo.setScopeCityName(cityArea.getAreaName());
		}
		// 服务范围区县
		String scopeDistrict = servicePo.getServiceScopeDistrict();
		serviceDo.setScopeDistrict(scopeDistrict);
		if (StringUtils.isNotBlankText(scopeDistrict))
		{
			// Any district string containing all, such as all or all,110101, is shown with the
			// nationwide label instead of resolving codes.
			if (StringUtils.containsText(scopeDistrict, "all"))
			{
				serviceDo.setScopeDistrictName("全国");
			}
			else
			{
				// 服务范围区县-组装
				List<Area> areas = AreaConfig.areaManagerHolder.get().getAreasByCodes(scopeDistrict.split(","));
				// Names are joined in the order the manager returns them, so areas A and B give
				// A,B. The district name stays unset unless CollectionUtils reports the list as
				// non-empty.
				if (CollectionUtils.allNotEmpty(new Collection[]{areas}))
				{
					StringBuilder districtName = new StringBuilder();
					for (Area area : areas)
					{
						districtName.append(area.getAreaName()).append(",");
					}
					if (districtName.length() > 0)
					{
						// Drops the trailing comma left by the loop.
						districtName.setLength(districtName.length() - 1);
					}
					serviceDo.setScopeDistrictName(districtName.toString());
				}
			}
		}
		// 服务轮播图片
		String photos = servicePo.getServicePhoto();
		serviceDo.setPhotos(photos);
		if (StringUtils.isNotBlankText(photos))
		{
			serviceDo.setPhotoList(JoyUtils.getImageUrls(photos));
		}
		// 服务浏览量
		serviceDo.setViewCount(NumberUtils.defaultIfNull(servicePo.getServiceViewCount(), NumberConfig.ZERO_ALT));
		// 服务订单数
		serviceDo.setOrderCount(NumberUtils.defaultIfNull(servicePo.getServiceOrderCount(), NumberConfig.ZERO_ALT));
		// 评价数量
		serviceDo.setEvaluateCount(NumberUtils.defaultIfNull(servicePo.getServiceEvaluateCount(), NumberConfig.ZERO_ALT));
		// 平均评价星级
		serviceDo.setEvaluateStarAvg(NumberUtils.defaultIfNull(servicePo.getServiceEvaluateStarAvg(), BigDecimal.ZERO));
		// 服务时间
		String serviceTime = TradeConfig.formatServiceTime(servicePo.getServiceStartTime(), servicePo.getServiceEndTime());
		serviceDo.setServiceTime(serviceTime);
		// 服务价格
		BigDecimal servicePrice = servicePo.getServicePrice();
		// Unlike the counts, the price is not defaulted to zero. The raw BigDecimal is kept
		// alongside its formatted string.
		serviceDo.setPriceStr(JoyUtils.formatPrice(servicePrice));
		serviceDo.setPrice(servicePrice);
		// 价格单位、服务须知
		serviceDo.setUnit(servicePo.getServiceUnit());
		serviceDo.setNotice(servicePo.getServiceNotice());
		// 服务地址
		serviceDo.setAddress(servicePo.getServiceAddress());
		serviceDo.setCity(servicePo.getServiceCity());
		serviceDo.setDistrict(servicePo.getServiceDistrict());
		serviceDo.setLat(servicePo.getServiceLat());
		serviceDo.setLng(servicePo.getServiceLng());
		// 审核状态
		serviceDo.setAudit(NumberUtils.defaultIfNull(servicePo.getServiceAudit(), NumberConfig.ZERO_ALT));
		// 审核意见
		serviceDo.setAuditOpinion(servicePo.getServiceAuditOpinion());
		// 脚本标识
		Integer auto = NumberUtils.defaultIfNull(servicePo.getServiceAuto(), Integer.valueOf(0));
		// An auto value of 0 or null marks real data and 1 marks script data; any other value
		// leaves autoData unset.
		if (NumberUtils.isEqual(auto, Integer.valueOf(0)))
		{
			serviceDo.setAutoData(false);
		}
		else if (NumberUtils.isEqual(auto, Integer.valueOf(1)))
		{
			serviceDo.setAutoData(true);
			// With user info, the content set above is overwritten by a template using nickname,
			// address, category name and mobile. The template reads the categoryName set earlier
			// in this method, so that step must come first.
			if (userInfo != null)
			{
				StringBuilder builder = new StringBuilder();
				builder.append("我是").append(userInfo.getUserNickName());
				builder.append(",我在").append(servicePo.getServiceAddress()).append("內为您提供").append(serviceDo.getCategoryName());
				builder.append("服务\n联系电话是：").append(userInfo.getUserMobile()).append(",欢迎来电咨询。");
				serviceDo.setContent(builder.toString());
			}
		}

		return serviceDo;
	}









}
