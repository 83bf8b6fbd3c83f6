package com.lannedex.yibang.base.exception;

/**
 * A failed check whose message is meant for the user.
 */
public class JoyException extends RuntimeException {
    private final String msg;

    public JoyException(String msg) {
        super(msg);
        this.msg = msg;
    }

    public JoyException(String msg, Throwable cause) {
        super(msg, cause);
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
