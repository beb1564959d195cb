/*
 * Process-wide holder for the SDK result callbacks, with one slot each for init, login, logout,
 * exit, pay and account switch. Setters store the notifier and return the shared instance so calls
 * can be chained, as in getInstance().setInitNotifier(a).setPayNotifier(b). Getters return
 * whatever was last set, or null if nothing was.
 */
package com.veldano;

import com.veldano.notify.ExitNotifier;
import com.veldano.notify.InitNotifier;
import com.veldano.notify.LoginNotifier;
import com.veldano.notify.LogoutNotifier;
import com.veldano.notify.PayNotifier;
import com.veldano.notify.SwitchAccountNotifier;

/**
 * sdk 回调函数监听
 */
public class P2Notifier {

    /**
     * 初始化notifier
     */
    private InitNotifier initNotifier = null;
    /**
     * Returns null until setInitNotifier is called, so callers must check before use; the other
     * getters behave the same way.
     */
    public InitNotifier getInitNotifier() {
        return initNotifier;
    }
    public P2Notifier setInitNotifier(InitNotifier initNotifier) {
        this.initNotifier = initNotifier;
        // Returns the shared instance rather than this; since only the holder creates an instance,
        // both refer to the same object.
        return P2NotifierHolder.instance;
    }

    /**
     * 登陆notifier
     */
    private LoginNotifier loginNotifier = null;
    public LoginNotifier getLoginNotifier() {
        return loginNotifier;
    }
    public P2Notifier setLoginNotifier(LoginNotifier loginNotifier) {
        this.loginNotifier = loginNotifier;
        return P2NotifierHolder.instance;
    }

    /**
     * 登出notifier
     */
    private LogoutNotifier logoutNotifier = null;
    public LogoutNotifier getLogoutNotifier() {
        return logoutNotifier;
    }
    public P2Notifier setLogoutNotifier(LogoutNotifier logoutNotifier) {
        this.logoutNotifier = logoutNotifier;
        return P2NotifierHolder.instance;
    }

    /**
     * 退出notifier
     */
    private ExitNotifier exitNotifier = null;
    public ExitNotifier getExitNotifier() {
        return exitNotifier;
    }
    public P2Notifier setExitNotifier(ExitNotifier exitNotifier) {
        this.exitNotifier = exitNotifier;
        return P2NotifierHolder.instance;
    }

    /**
     * 充值notifier
     */
    private PayNotifier payNotifier = null;
    public PayNotifier getPayNotifier() {
        return payNotifier;
    }
    public P2Notifier setPayNotifier(PayNotifier payNotifier) {
        this.payNotifier = payNotifier;
        return P2NotifierHolder.instance;
    }

    /**
     * 切换账号notifier
     */
    private SwitchAccountNotifier switchAccountNotifier = null;
    public SwitchAccountNotifier getSwitchAccountNotifier() {
        return switchAccountNotifier;
    }
    public P2Notifier setSwitchAccountNotifier(SwitchAccountNotifier switchAccountNotifier) {
        this.switchAccountNotifier = switchAccountNotifier;
        return P2NotifierHolder.instance;
    }

    /**
     * The private constructor limits creation to the holder, so getInstance always returns one
     * shared object.
     */
    private P2Notifier() {
    }
    /**
     * Created on the first getInstance call, with class initialization guaranteeing a single
     * instance across threads.
     */
    private static class P2NotifierHolder {
        private final static P2Notifier instance = new P2Notifier();
    }
    public static P2Notifier getInstance(){
        return P2NotifierHolder.instance;
    }

}
