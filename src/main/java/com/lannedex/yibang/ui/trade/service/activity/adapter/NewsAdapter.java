/*
 * Declares an empty class with no fields or methods.
 */
package com.lannedex.yibang.ui.trade.service.activity.adapter;

public class NewsAdapter {
}
