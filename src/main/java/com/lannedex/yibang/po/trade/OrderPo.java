/*
 * Holds one trade order as a mutable bean: its identifiers, the item bought, money amounts, status
 * codes, the buyer and seller, evaluation links, timestamps and the buyer's mobile. Every field is
 * a wrapper or reference type with a plain getter and setter, so each starts null and changes only
 * when its setter is called. Nothing is computed, checked or kept consistent between fields.
 */
package com.lannedex.yibang.po.trade;

import java.math.BigDecimal;

/**
 * No constructor is declared, so the implicit no-argument one is used and fields are filled only
 * through setters; equals and hashCode come from Object, so two orders with identical values are
 * still unequal.
 */
public class OrderPo {

	/**
	 * Numeric key held apart from appOrderNo; setting either leaves the other unchanged, so
	 * callers that need both must fill both.
	 */
	private Integer appOrderId;

	private String appOrderNo;

	private Integer itemId;

	private Integer itemCategory;

	private String itemTitle;

	/**
	 * Unit price kept apart from orderTradeAmount; neither is derived from the other here, so a
	 * caller changing one must set the other itself.
	 */
	private BigDecimal itemPrice;

	private BigDecimal orderTradeAmount;

	/**
	 * These Integer codes are stored exactly as given, and so are the codes in the fields after
	 * it; no setter checks them against allowed values, and a null stays null.
	 */
	private Integer orderStatus;

	private Integer orderEndType;

	private Integer orderPayment;
	
	private Integer orderRefundStatus;

	/**
	 * Nothing checks that buyer and seller ids are non-null or that they differ.
	 */
	private Integer buyerUserId;

	private Integer sellerUserId;

	private Integer sellerEvaluateId;

	private Integer buyerEvaluateId;

	private Integer appTradeType;

	/**
	 * The three Long times are independent: nothing orders creation, expiry and end. Unboxing an
	 * unset one to long throws NullPointerException.
	 */
	private Long orderEndTime;

	private Long orderCreateTime;

	private Long orderExpireTime;
	
	/**
	 * Kept as the raw string passed to the setter, with no trimming or format check.
	 */
	private String buyerMobile;

	public Integer getAppOrderId() {
		return appOrderId;
	}

	public void setAppOrderId(Integer appOrderId) {
		this.appOrderId = appOrderId;
	}

	public String getAppOrderNo() {
		return appOrderNo;
	}

	public void setAppOrderNo(String appOrderNo) {
		this.appOrderNo = appOrderNo;
	}

	public Integer getItemId() {
		return itemId;
	}

	public void setItemId(Integer itemId) {
		this.itemId = itemId;
	}

	public Integer getItemCategory() {
		return itemCategory;
	}

	public void setItemCategory(Integer itemCategory) {
		this.itemCategory = itemCategory;
	}

	public String getItemTitle() {
		return itemTitle;
	}

	public void setItemTitle(String itemTitle) {
		this.itemTitle = itemTitle;
	}

	public BigDecimal getItemPrice() {
		return itemPrice;
	}

	public void setItemPrice(BigDecimal itemPrice) {
		this.itemPrice = itemPrice;
	}

	/**
	 * Returns the stored BigDecimal itself; because BigDecimal is immutable, callers cannot change
	 * the order's amount through it, and null comes back until it is set.
	 */
	public BigDecimal getOrderTradeAmount() {
		return orderTradeAmount;
	}

	public void setOrderTradeAmount(BigDecimal orderTradeAmount) {
		this.orderTradeAmount = orderTradeAmount;
	}

	public Integer getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	public Integer getOrderEndType() {
		return orderEndType;
	}

	public void setOrderEndType(Integer orderEndType) {
		this.orderEndType = orderEndType;
	}

	public Integer getOrderPayment() {
		return orderPayment;
	}

	public void setOrderPayment(Integer orderPayment) {
		this.orderPayment = orderPayment;
	}

	public Integer getBuyerUserId() {
		return buyerUserId;
	}

	public void setBuyerUserId(Integer buyerUserId) {
		this.buyerUserId = buyerUserId;
	}

	public Integer getSellerUserId() {
		return sellerUserId;
	}

	public void setSellerUserId(Integer sellerUserId) {
		this.sellerUserId = sellerUserId;
	}

	public Integer getSellerEvaluateId() {
		return sellerEvaluateId;
	}

	public void setSellerEvaluateId(Integer sellerEvaluateId) {
		this.sellerEvaluateId = sellerEvaluateId;
	}

	public Integer getBuyerEvaluateId() {
		return buyerEvaluateId;
	}

	public void setBuyerEvaluateId(Integer buyerEvaluateId) {
		this.buyerEvaluateId = buyerEvaluateId;
	}

	public Integer getAppTradeType() {
		return appTradeType;
	}

	public void setAppTradeType(Integer appTradeType) {
		this.appTradeType = appTradeType;
	}

	public Long getOrderEndTime() {
		return orderEndTime;
	}

	public void setOrderEndTime(Long orderEndTime) {
		this.orderEndTime = orderEndTime;
	}

	public Long getOrderCreateTime() {
		return orderCreateTime;
	}

	public void setOrderCreateTime(Long orderCreateTime) {
		this.orderCreateTime = orderCreateTime;
	}

	public Long getOrderExpireTime() {
		return orderExpireTime;
	}

	public void setOrderExpireTime(Long orderExpireTime) {
		this.orderExpireTime = orderExpireTime;
	}

	public String getBuyerMobile() {
		return buyerMobile;
	}

	public void setBuyerMobile(String buyerMobile) {
		this.buyerMobile = buyerMobile;
	}

	public Integer getOrderRefundStatus() {
		return orderRefundStatus;
	}

	public void setOrderRefundStatus(Integer orderRefundStatus) {
		this.orderRefundStatus = orderRefundStatus;
	}
	
}
