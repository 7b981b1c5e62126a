/*
 * Generic server envelope. isOk compares only code with CODE_OK, so any other value, including an
 * unset 0, counts as failure.
 */
package com.common.client.response;

/**
 * 服务器返回：code 为 200 表示成功，msg 为提示，data 为数据
 */
public class ModelResponse<T> {
    public static final int CODE_OK = 200;
    private int code;
    private String msg;
    private T data;

    public boolean isOk() {
        return code == CODE_OK;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
