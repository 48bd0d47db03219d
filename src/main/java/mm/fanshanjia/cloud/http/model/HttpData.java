/*
 * Holds one decoded server reply. No constructor or setter writes the three private fields, so
 * their values come from whatever deserializes the reply into this class. The AdapterResponse
 * getters return the same fields as the plain ones.
 */
package mm.fanshanjia.cloud.http.model;

/**
 *    desc   : 后台统一的返回结构 {"code": 200, "message": "...", "data": ...}；code 为 200 时成功
 */
public class HttpData<T> implements AdapterResponse<T> {

    /** 成功时的返回码 */
    public static final int CODE_SUCCESS = 200;

    /** 返回码 */
    private int code;
    /** 提示信息 */
    private String message;
    /** 数据 */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public int getResponseCode() {
        return code;
    }

    @Override
    public boolean isSuccess() {
        // Only code decides success: code 200 with null data still counts as success, and any
        // other code, for example 201, does not.
        return code == CODE_SUCCESS;
    }

    @Override
    public T getResponseData() {
        return data;
    }

    @Override
    public String getResponseMessage() {
        return message;
    }
}
