/*
 * Stand-in for the UC SDK's order, handed to the receiver with the order's events.
 */
package cn.gundam.sdk.shell.open;

import cn.gundam.sdk.shell.param.SDKParams;

public class OrderInfo {
    private final SDKParams params;

    public OrderInfo(SDKParams params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return "OrderInfo" + params;
    }
}
