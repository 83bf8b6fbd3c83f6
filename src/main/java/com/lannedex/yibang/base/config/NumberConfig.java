package com.lannedex.yibang.base.config;

/**
 * 数字配置
 */
public interface NumberConfig {

    /**
     * Interface fields are implicitly public static final. They are boxed Integers, so == compares
     * identity and is only dependable within the Integer cache range of -128 to 127.
     */
    Integer ZERO = 0;

    Integer ONE = 1;

    Integer MINUS_ONE = -1;

    Integer NO = 0;

    /**
     * Same value as ZERO. DemandConfig uses it as the default for null ids and counts.
     */
    Integer ZERO_ALT = 0;

    Integer ONE_ALT = 1;

    Integer TWO = 2;

    Integer THREE = 3;

    Integer FOUR = 4;

    Integer FIVE = 5;

    Integer SIX = 6;

    Integer SEVEN = 7;

    Integer EIGHT = 8;

    Integer NINE = 9;

    Integer TEN = 10;

    Integer ELEVEN = 11;

    Integer TWELVE = 12;

    Integer THIRTEEN = 13;

    Integer FOURTEEN = 14;

    Integer SIXTEEN = 16;

    Integer SEVENTEEN = 17;

    Integer TWENTY = 20;

    Integer TWENTY_ONE = 21;

    Integer THIRTY = 30;

    Integer THIRTY_TWO = 32;

    Integer FORTY = 40;

    Integer FIFTY = 50;

    /**
     * Written in hex: 0x40 is 64.
     */
    Integer SIXTY_FOUR = 0x40;

    Integer ONE_HUNDRED_SIXTY = 160;

    Integer ONE_HUNDRED = 100;

    Integer ONE_HUNDRED_TEN = 110;

    Integer ONE_HUNDRED_TWENTY = 120;

    Integer TWO_HUNDRED = 200;

    Integer TWO_HUNDRED_TEN = 210;

    Integer FIVE_HUNDRED = 500;

    Integer ONE_THOUSAND = 1000;

    /** serviceMode of a service offered in its districts (not online). */
    Integer SERVICE_MODE_DISTRICT = 1;


    /** First page of a paged list. */
    Integer START_PAGE = 1;
    Integer PAGE_FIRST = 1;
    /** A yes flag, e.g. isCityLocation of an area located by city. */
    Integer STATUS_YES = 1;

    /** followStatus of a followed user. */
    Integer FOLLOWED = 1;

    Integer FOLLOW_STATUS_FOLLOWED = 1;

    /** Columns of the album picker grid. */
    int ALBUM_COLUMN_COUNT = 3;

    /** Images picked for an avatar. */
    int ALBUM_SELECT_COUNT = 1;

    /** Most images one publish screen takes. */
    int MAX_SELECT_COUNT = 9;

    /** Fewest characters of a red-envelope text. */
    int MIN_CONTENT_LENGTH = 5;
}
