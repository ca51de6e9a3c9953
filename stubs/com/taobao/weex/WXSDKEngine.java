/* Weex SDK stand-in (not served): the registry of modules and components, and the bridge a run
 * uses in place of JS: callModuleMethod calls a module method as a page's JS would, and
 * createComponent builds a component as a page's tag would. */
package com.taobao.weex;

import android.app.Application;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXModuleAnno;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {
    private static final Map<String, Class<? extends WXModule>> sModules = new HashMap<>();
    private static final Map<String, Class<? extends WXComponent>> sComponents = new HashMap<>();
    private static Application sApplication;
    private static boolean sInitialized;
    private static int sRefCount;

    /**
     * Only stores the application and the config and sets the flag at once. Weex's initialize also
     * starts its JS framework and runtime, and isInitialized reports true only once that start has
     * finished.
     */
    public static void initialize(Application application, InitConfig config) {
        sApplication = application;
        WXSDKManager.getInstance().setInitConfig(config);
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) throws WXException {
        if (moduleName == null || moduleClass == null) {
            throw new WXException("Invalid module: " + moduleName);
        }
        sModules.put(moduleName, moduleClass);
        return true;
    }

    public static boolean registerComponent(String type, Class<? extends WXComponent> componentClass) throws WXException {
        if (type == null || componentClass == null) {
            throw new WXException("Invalid component: " + type);
        }
        sComponents.put(type, componentClass);
        return true;
    }

    public static Class<? extends WXModule> getModuleClass(String moduleName) {
        return sModules.get(moduleName);
    }

    public static Class<? extends WXComponent> getComponentClass(String type) {
        return sComponents.get(type);
    }

    /**
     * Calls a JS-visible method of the registered module, on the one module object the instance
     * keeps for that name, and returns what the method returns. Arguments come as JS sends them
     * (strings, numbers, booleans, maps, callbacks) and are fitted to the parameter types.
     */
    public static Object callModuleMethod(WXSDKInstance instance, String moduleName, String methodName, Object... args) throws Exception {
        WXModule module = instance.getModule(moduleName);
        if (module == null) {
            Class<? extends WXModule> moduleClass = sModules.get(moduleName);
            if (moduleClass == null) {
                throw new WXException("Module not registered: " + moduleName);
            }
            module = moduleClass.getConstructor().newInstance();
            module.mWXSDKInstance = instance;
            module.setModuleName(moduleName);
            instance.addModule(moduleName, module);
        }
        for (Method method : module.getClass().getMethods()) {
            boolean visible = method.isAnnotationPresent(JSMethod.class) || method.isAnnotationPresent(WXModuleAnno.class);
            if (visible && method.getName().equals(methodName) && method.getParameterCount() == args.length) {
                return invoke(module, method, args);
            }
        }
        throw new WXException("No JS method " + moduleName + "." + methodName + " with " + args.length + " arguments");
    }

    /**
     * Builds the registered component as a page's tag would: its host view, its props, its layout.
     */
    public static WXComponent createComponent(WXSDKInstance instance, String type, Map<String, Object> props) throws Exception {
        Class<? extends WXComponent> componentClass = sComponents.get(type);
        if (componentClass == null) {
            throw new WXException("Component not registered: " + type);
        }
        BasicComponentData data = new BasicComponentData(String.valueOf(++sRefCount), type, null);
        if (props != null) {
            data.getStyles().putAll(props);
        }
        Constructor<? extends WXComponent> constructor = componentClass.getConstructor(WXSDKInstance.class, WXVContainer.class, BasicComponentData.class);
        WXComponent component = constructor.newInstance(instance, null, data);
        component.createView();
        instance.addComponent(component);
        if (props != null) {
            component.updateProperties(props);
        }
        component.applyLayout();
        return component;
    }

    /** Calls the method with the arguments fitted to its parameter types. */
    public static Object invoke(Object target, Method method, Object... args) throws Exception {
        Class<?>[] types = method.getParameterTypes();
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = fit(args[i], types[i]);
        }
        try {
            return method.invoke(target, values);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof Exception ? (Exception) cause : new RuntimeException(cause);
        }
    }

    private static Object fit(Object value, Class<?> type) throws Exception {
        if (value == null || type.isInstance(value)) {
            return value;
        }
        String text = String.valueOf(value);
        if (type == String.class) {
            return text;
        }
        if (type == int.class || type == Integer.class) {
            return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(text);
        }
        if (type == long.class || type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(text);
        }
        if (type == float.class || type == Float.class) {
            return value instanceof Number ? ((Number) value).floatValue() : Float.valueOf(text);
        }
        if (type == double.class || type == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.valueOf(text);
        }
        if (type == boolean.class || type == Boolean.class) {
            return Boolean.valueOf(text);
        }
        if (value instanceof Map) {
            // a JS object handed to a parameter that is a JSON object type
            return type.getConstructor(Map.class).newInstance(value);
        }
        return value;
    }
}
