/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package com.lannedex.yibang.library.network.entities.base;

public class BeanAds {
}
