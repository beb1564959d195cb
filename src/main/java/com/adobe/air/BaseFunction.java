/*
 * Single FRE function that dispatches on a JSON request. call reads the first argument as a JSON
 * string and parses it with Hashon into a map. It routes the "action" value to one of the abstract
 * SDK hooks or to showToast, passing the "params" map along. A non-null string from a hook becomes
 * the synchronous FREObject result. disPatchEventWithParams later sends status events through the
 * context saved by the most recent call.
 */
package com.adobe.air;

import android.app.Activity;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.veldano.utils.LogUtil;

import java.util.HashMap;

/**
 * 扩展方法基类
 */

public abstract class BaseFunction implements FREFunction {

    private static final String TAG = "BaseFunction";
    protected Activity mActivity;
    protected FREContext mFREContext;

    public BaseFunction()
    {
        super();
    }

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        // Context and activity are stored on each call so the hooks and disPatchEventWithParams
        // can reach them afterwards; each call overwrites what the previous one stored.
        this.mFREContext = context;
        this.mActivity = context.getActivity();

        try {
            String jsonParas =null;
            // Only the first argument is read; a null first argument leaves jsonParas null, and an
            // empty args array throws inside the try, which the catch turns into a null result.
            if(args[0]!=null){
                jsonParas=args[0].getAsString();
            }
            LogUtil.e(TAG+" call: json params is:"+jsonParas);
            String action=null;

            HashMap<String, Object> params = null;
            Hashon json = new Hashon();
            HashMap<String,Object> map = json.fromJson(jsonParas);
            // Without a parsed map or an "action" key no hook runs and null is returned; for
            // example, input {"params":{}} ends here.
            if (map!= null && map.containsKey("action")) {
                action = (String) map.get("action");
                // The casts expect "action" to hold a string and "params" a HashMap; a value of
                // another type throws ClassCastException, caught below, giving null.
                params = (HashMap) map.get("params");
            }
            else{
                return null;
            }

            LogUtil.e(TAG+" call: after json parse, action is:"+action+" ,params is :"+params);
            String missionStr=null;
            if ("pay_function_init".equals(action))
            {

                missionStr =sdkInitializeWithParams(params);
            }
            else if ("pay_function_login".equals(action))
            {
                missionStr =sdkLogin(params);
            }
            else if ("pay_function_logout".equals(action))
            {
                missionStr =sdkLogout(params);
            }
            else if ("pay_function_set_role_data".equals(action))
            {
                missionStr =sdkSetRoleWithParams(params);
            }
            else if ("pay_function_create_role".equals(action))
            {
                missionStr =sdkCreateRole(params);

            }
            else if ("pay_function_pay".equals(action))
            {

                missionStr =sdkPayWithParams(params);
            }
            else if ("showToast".equals(action))
            {
                missionStr =showToast(params);
            }
            else if ("pay_function_exit".equals(action)){
                missionStr =sdkExitGame(params);
            }
            else
            {
                // An unknown action leaves missionStr null, so the caller gets the same null
                // result as from a hook that answers asynchronously.
                LogUtil.e(TAG+" unkonw action, please check!, action is "+action);

            }

            if(missionStr==null) // 若返回为空，则用异步接口返回
                return null;
            return FREObject.newObject(missionStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 初始化方法
     * @param params
     * @return
     */
    protected abstract String  sdkInitializeWithParams(HashMap<String, Object> params);

    /**
     * 登录方法
     * @param params
     * @return
     */
    protected abstract String  sdkLogin(HashMap<String, Object> params);

    /**
     * 登出方法
     * @param params
     * @return
     */
    protected abstract String  sdkLogout(HashMap<String, Object> params);

    /**
     * 设置玩家信息
     * @param params
     * @return
     */
    protected abstract String sdkSetRoleWithParams(HashMap<String, Object> params);

    /**
     * 创建角色
     * @param params
     * @return
     */
    protected abstract String sdkCreateRole(HashMap<String, Object> params);

    /**
     * 支付方法
     * @param params
     * @return
     */
    protected abstract String  sdkPayWithParams(HashMap<String, Object> params);

    /**
     * sdk退出方法
     * @param params
     * @return
     */
    protected abstract String sdkExitGame(HashMap<String, Object> params);

    /**
     * 显示toast提示
     * @param params
     * @return
     */
    protected String showToast(HashMap<String, Object> params){

        // Reads the "msg" entry of params and relies on mActivity having been set by the current
        // call.
        Toast.makeText(mActivity.getApplicationContext(), (String)params.get("msg"), Toast.LENGTH_LONG).show();
        return null;
    }

    /**
     * 显示toast提示
     * @param msg
     * @return
     */
    protected String showToast(String msg){
        Toast.makeText(mActivity.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
        return null;
    }

    /**
     * 通过上下文发送事件
     * @param actioncode
     * @param params
     */
    public void disPatchEventWithParams(String actioncode, HashMap params) {
        // Nothing is sent before any call has stored a context, or when the action code is null or
        // empty; otherwise params is serialized by Hashon into the event's level string.
        if(mFREContext!=null && actioncode!=null && !actioncode.isEmpty()){
            Hashon json = new Hashon();
            mFREContext.dispatchStatusEventAsync(actioncode, json.fromHashMap(params));
            LogUtil.e(TAG+" dispatch event , actioncode is :"+actioncode +" ,"+ params.toString());
        }

    }

}
