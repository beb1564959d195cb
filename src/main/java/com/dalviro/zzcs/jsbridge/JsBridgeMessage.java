package com.dalviro.zzcs.jsbridge;

/**
 * One call from the page: the command name and its params as JSON text.
 */
public class JsBridgeMessage {
    private String command;
    private String params;

    public JsBridgeMessage(String command, String params) {
        this.command = command;
        this.params = params;
    }

    public String getCommand() {
        return command;
    }

    public String getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "JsBridgeMessage[command:" + command + " ,params:" + params + "]";
    }
}
