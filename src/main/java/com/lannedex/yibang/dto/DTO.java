package com.lannedex.yibang.dto;

import java.util.HashMap;

/**
 * 页面之间传递数据用的可序列化 Map
 */
public class DTO<K, V> extends HashMap<K, V> {
}
