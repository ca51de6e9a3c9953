/*
 * Calls static methods of the Baidu action SDK class by name through reflection, so this code
 * never references that class directly. One lazily created instance serves all callers, and names
 * come from BaiduActionMethods.
 */
package com.draleren.app;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 调用baidu com.baidu.mobads.action.BaiduAction 类的方法
 * */
public class BaiduActionSingleton {

    /**
     * Volatile, so the double-checked locking in getSingleton never hands out a partly built
     * instance.
     */
    private static volatile BaiduActionSingleton singleton;

    private BaiduActionSingleton() {

    }

    public static BaiduActionSingleton getSingleton() {
        if (singleton == null) {
            synchronized (BaiduActionSingleton.class) {
                if (singleton == null) {
                    singleton = new BaiduActionSingleton();
                }
            }
        }
        return singleton;
    }

    /**
     * Invokes the first declared method whose name and argument count match, ignoring parameter
     * types, with a null receiver, so the target must be static. If the class is absent or the
     * call throws, the error is only printed. If no method matches, nothing happens.
     */
    public void invokeClassMethod(String methodName, Object... args) {
        try {
            Class<?> actionClz = Class.forName("com.baidu.mobads.action.BaiduAction");
            Method[] methods = actionClz.getDeclaredMethods();
            for (Method method : methods) {
                // getParameterCount exists only from API 26, so older devices count
                // getParameterTypes instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (method.getName().equals(methodName) && method.getParameterCount() == args.length) {
                        method.invoke(null, args);
                        return;
                    }
                } else {
                    if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length) {
                        method.invoke(null, args);
                        return;
                    }
                }
            }
        } catch (ClassNotFoundException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
