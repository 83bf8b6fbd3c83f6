package com.lannedex.yibang.domain.nest;

/**
 * 同意加入圈子的返回 (/app/nest/group/agreeJoinGroup.do); its fields are not read by the app
 */
public class NestCreateCoterie {
}
