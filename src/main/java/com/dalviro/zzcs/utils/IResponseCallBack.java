/*
 * Receives makeRequest results: the body on HTTP 200, otherwise an error message.
 */
package com.dalviro.zzcs.utils;

public interface IResponseCallBack {

    public void onCheckSuccess(String json);
    public void onCheckFailed(String errorInfo);

}
