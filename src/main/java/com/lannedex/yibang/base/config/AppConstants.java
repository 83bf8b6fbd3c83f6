package com.lannedex.yibang.base.config;

/**
 * Shared status values, codes and limits. Status and code constants are Integer so callers can
 * compare them against nullable entity fields.
 */
public class AppConstants {
    public static final Integer zeroStatus = 0;
    public static final Integer oneStatus = 1;
    public static final Integer twoStatus = 2;
    public static final Integer threeStatus = 3;
    public static final Integer fourStatus = 4;
    public static final Integer fiveStatus = 5;
    public static final Integer sixStatus = 6;
    public static final Integer eightStatus = 8;
    public static final Integer tenStatus = 10;
    public static final Integer sixteenStatus = 16;
    public static final Integer zeroCode = 0;
    public static final Integer oneCode = 1;
    public static final Integer thirtyCode = 30;
    public static final Integer thirtyTwoCode = 32;
    public static final Integer fortyCode = 40;
    public static final Integer fiftyCode = 50;
    public static final Integer sixtyFourCode = 64;
    public static final Integer ninetyNineCode = 99;
    public static final Integer hundredCode = 100;
    public static final Integer hundredTenCode = 110;
    public static final Integer hundredTwentyCode = 120;
    public static final Integer oneSixtyCode = 160;
    public static final Integer twoHundredCode = 200;
    public static final Integer twoHundredTenCode = 210;
    public static final Integer fiveHundredCode = 500;
    public static final Integer thousandCode = 1000;
    public static final Integer ICON_MAX_SIZE = 400;
    public static final Integer ICON_RATIO = 1;
    public static final Integer defaultOrderTime = 0;
    public static final Integer DEFAULT_VALUE = 0;
    public static final Integer MINUS_ONE = -1;

    public static final int AUTH_STATUS_DEFAULT = 0;
    public static final int AUTH_STATUS_PASSED = 2;
    public static final int CROP_OUTPUT_SIZE = 800;
    public static final int CROP_QUALITY = 80;
    public static final int FIXED_RATION_ACTION = 80;
    public static final int DEFAULT_CODE = 0;
    public static final int REFUND_STATUS_APPLIED = 1;
    public static final int END_TYPE_CANCEL_HELP = 2;
    public static final int END_TYPE_ABANDON_HELP = 3;
    public static final int END_TYPE_REFUND_AGREED = 4;
    public static final int END_TYPE_PAY_TIMEOUT = 5;
    public static final int END_TYPE_ANSWER_TIMEOUT = 6;
    public static final int FIRST_PAGE = 1;
    public static final int FIRST_PAGE_INDEX = 1;
    public static final int PAGE_SIZE = 10;
    public static final int GIFT_STATUS_AUDITING = 1;
    public static final int GIFT_STATUS_EXPIRED = 4;
    public static final int IDENTITY_REQUEST_CODE = 1;
    public static final int ITEM_EMPTY = 3;
    public static final int ITEM_SECTION = 4;
    public static final int ITEM_TOP_BANNER_VIEW_PAGER = 2;
    public static final int MAX_CONTENT_LENGTH = 500;
    public static final int MAX_IMAGE_COUNT = 9;
    public static final int NICK_NAME_MAX_LENGTH = 12;
    public static final int MONEY_SCALE = 2;
    public static final int PRICE_SCALE = 2;
    public static final int NUMBER_0 = 0;
    public static final int NUMBER_1 = 1;
    public static final int NUMBER_2 = 2;
    public static final int NUMBER_4 = 4;
    public static final int NUMBER_5 = 5;
    public static final int NUMBER_6 = 6;
    public static final int NUMBER_8 = 8;
    public static final int NUMBER_16 = 16;
    public static final int NUMBER_ONE = 1;
    public static final int NUMBER_ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int ZERO = 0;
    public static final int PLAN_TYPE_LINK = 1;
    public static final int PLAN_TYPE_ARTICLE = 2;
    public static final int PLAN_TYPE_CONTENT = 2;
    public static final int PLAN_TYPE_BUY = 3;
    public static final int PLAN_TYPE_PURCHASE = 3;
    public static final int PLAN_TYPE_READ = 4;
    public static final int SERVICE_CODE = 1;
    public static final int SESAME_CREDIT_CHECK = 1;
    public static final int SEX_FEMALE = 2;
    public static final int STATUS_ACTIVE = 1;
    public static final int ORDER_END_TYPE_0 = 0;
    public static final int ORDER_END_TYPE_1 = 1;
    public static final int ORDER_END_TYPE_2 = 2;
    public static final int ORDER_END_TYPE_3 = 3;
    public static final int ORDER_END_TYPE_5 = 5;
    public static final int ORDER_END_TYPE_6 = 6;

    public interface Result {
        /** Result of a screen left with the back key. */
        int BACK = -999;
    }
}
