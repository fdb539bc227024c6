/*
 * Single entry point for native calls from page JavaScript, taking one string argument.
 */
package app.browser;

/**
 * JS端调用APP端(Native)原生方法事件接口
 */
public interface JsBridge2 {
    void nativeMethod(String vue);
}
