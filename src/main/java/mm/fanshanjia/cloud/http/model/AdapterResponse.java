package mm.fanshanjia.cloud.http.model;

/**
 *    desc   : 接口响应的统一读法
 */
public interface AdapterResponse<T> {

    /** 响应的返回码 */
    int getResponseCode();

    /** 请求是否成功 */
    boolean isSuccess();

    /** 响应的数据 */
    T getResponseData();

    /** 响应的提示信息 */
    String getResponseMessage();
}
