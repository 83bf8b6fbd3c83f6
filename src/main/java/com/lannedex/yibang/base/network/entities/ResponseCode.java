/*
 * Defines the numeric response codes of the server API as constants. A V2 interface holds
 * three-digit top-level codes and nested interfaces that group four-digit codes by area, and the
 * class itself holds negative error codes. Interface fields are implicitly public static final, so
 * all of these are compile-time constants usable in switch cases. Only the numbers are defined
 * here; nothing maps them to messages.
 */
package com.lannedex.yibang.base.network.entities;

/**
 * Only holds constants; it declares no constructor or methods, so there is no state to manage.
 */
public class ResponseCode {

    // 新版服务接口code
    public interface V2 {
        /**
         * Top-level codes are round hundreds from 100 to 500, plus 501.
         */
        int CODE_100 = 100;
        int CODE_200 = 200;
        int CODE_300 = 300;
        int CODE_400 = 400;
        int CODE_500 = 500;
        int CODE_501 = 501;

        /**
         * Declaration order is not numeric (5001 comes after 5301), so look codes up by value, not
         * by position.
         */
        interface Content {
            int CONTENT_5101 = 5101;
            int CONTENT_5102 = 5102;
            int CONTENT_5103 = 5103;
            int CONTENT_5201 = 5201;
            int CONTENT_5202 = 5202;
            int CONTENT_5204 = 5204;
            int CONTENT_5301 = 5301;
            int CONTENT_5001 = 5001;
            int CONTENT_5004 = 5004;
            int CONTENT_5011 = 5011;
            int CONTENT_5014 = 5014;
            int CONTENT_5021 = 5021;
            int CONTENT_5024 = 5024;
            int CONTENT_5031 = 5031;
            int CONTENT_5105 = 5105;
        }
        /**
         * All Currency codes fall between 1001 and 1602.
         */
        interface Currency {
            int CURRENCY_1001 = 1001;
            int CURRENCY_1030 = 1030;
            int CURRENCY_1031 = 1031;
            int CURRENCY_1032 = 1032;
            int CURRENCY_1101 = 1101;
            int CURRENCY_1506 = 1506;
            int CURRENCY_1551 = 1551;
            int CURRENCY_1552 = 1552;
            int CURRENCY_1556 = 1556;
            int CURRENCY_1601 = 1601;
            int CURRENCY_1602 = 1602;
            int CURRENCY_1034 = 1034;
            int CURRENCY_1037 = 1037;
            int CURRENCY_1070 = 1070;
            int CURRENCY_1071 = 1071;
            int CURRENCY_1100 = 1100;
            int CURRENCY_1501 = 1501;
            int CURRENCY_1505 = 1505;
            int CURRENCY_1509 = 1509;
            int CURRENCY_1530 = 1530;
            int CURRENCY_1540 = 1540;
            int CURRENCY_1553 = 1553;


        }
        /**
         * Demand also holds 3101, 3105 and 3120, inside the 3000 range that Service uses, so the
         * leading digit alone does not identify the group.
         */
        interface Demand {
            int DEMAND_2601 = 2601;
            int DEMAND_2604 = 2604;
            int DEMAND_2610 = 2610;
            int DEMAND_2620 = 2620;
            int DEMAND_3101 = 3101;
            int DEMAND_3105 = 3105;
            int DEMAND_3120 = 3120;
        }
        /**
         * Service values sit in 3001 to 3220 and share no value with Demand.
         */
        interface Service {
            int SERVICE_3001 = 3001;
            int SERVICE_3005 = 3005;
            int SERVICE_3006 = 3006;
            int SERVICE_3020 = 3020;
            int SERVICE_3201 = 3201;
            int SERVICE_3205 = 3205;
            int SERVICE_3220 = 3220;
        }
        /**
         * Activity codes run from 4001 to 4305 with gaps.
         */
        interface Activity {
            int ACTIVITY_4001 = 4001;
            int ACTIVITY_4004 = 4004;
            int ACTIVITY_4011 = 4011;
            int ACTIVITY_4014 = 4014;
            int ACTIVITY_4051 = 4051;
            int ACTIVITY_4053 = 4053;
            int ACTIVITY_4081 = 4081;
            int ACTIVITY_4085 = 4085;
            int ACTIVITY_4101 = 4101;
            int ACTIVITY_4102 = 4102;
            int ACTIVITY_4103 = 4103;
            int ACTIVITY_4104 = 4104;
            int ACTIVITY_4106 = 4106;
            int ACTIVITY_4107 = 4107;
            int ACTIVITY_4111 = 4111;
            int ACTIVITY_4112 = 4112;
            int ACTIVITY_4113 = 4113;
            int ACTIVITY_4114 = 4114;
            int ACTIVITY_4121 = 4121;
            int ACTIVITY_4125 = 4125;
            int ACTIVITY_4131 = 4131;
            int ACTIVITY_4201 = 4201;
            int ACTIVITY_4301 = 4301;
            int ACTIVITY_4302 = 4302;
            int ACTIVITY_4303 = 4303;
            int ACTIVITY_4304 = 4304;
            int ACTIVITY_4305 = 4305;

        }
        /**
         * Capital uses the 7000 range.
         */
        interface Capital {
            int CAPITAL_7001 = 7001;
            int CAPITAL_7002 = 7002;
            int CAPITAL_7005 = 7005;
            int CAPITAL_7010 = 7010;
            int CAPITAL_7011 = 7011;
        }
        /**
         * NestGroup uses 8001 to 8201.
         */
        interface NestGroup {
            int NEST_GROUP_8001 = 8001;
            int NEST_GROUP_8002 = 8002;
            int NEST_GROUP_8101 = 8101;
            int NEST_GROUP_8201 = 8201;
        }
        /**
         * User codes run from 6001 to 6301.
         */
        interface User {
            int USER_6001 = 6001;
            int USER_6002 = 6002;
            int USER_6004 = 6004;
            int USER_6011 = 6011;
            int USER_6012 = 6012;
            int USER_6013 = 6013;
            int USER_6021 = 6021;
            int USER_6024 = 6024;
            int USER_6031 = 6031;
            int USER_6041 = 6041;
            int USER_6044 = 6044;
            int USER_6101 = 6101;
            int USER_6102 = 6102;
            int USER_6104 = 6104;
            int USER_6105 = 6105;
            int USER_6201 = 6201;
            int USER_6205 = 6205;
            int USER_6301 = 6301;
        }

    }

    /**
     * Each ERROR_CODE_n equals -n, from -1 to -18, and sits outside V2, so it is referenced as
     * ResponseCode.ERROR_CODE_n; being negative, none can equal a V2 code.
     */
    public static final int ERROR_CODE_1 = -1;
    public static final int ERROR_CODE_2 = -2;
    public static final int ERROR_CODE_3 = -3;
    public static final int ERROR_CODE_4 = -4;
    public static final int ERROR_CODE_5 = -5;
    public static final int ERROR_CODE_6 = -6;
    public static final int ERROR_CODE_7 = -7;
    public static final int ERROR_CODE_8 = -8;
    public static final int ERROR_CODE_9 = -9;
    public static final int ERROR_CODE_10 = -10;
    public static final int ERROR_CODE_11 = -11;
    public static final int ERROR_CODE_12 = -12;
    public static final int ERROR_CODE_13 = -13;
    public static final int ERROR_CODE_14 = -14;
    public static final int ERROR_CODE_15 = -15;
    public static final int ERROR_CODE_16 = -16;
    public static final int ERROR_CODE_17 = -17;
    public static final int ERROR_CODE_18 = -18;
}
