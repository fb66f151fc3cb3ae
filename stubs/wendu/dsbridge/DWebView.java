// Stand-in for DSBridge-Android's wendu.dsbridge.DWebView (served only by JitPack, not reachable here).
// A WebView through which page scripts call Java objects by "namespace.method": objects are added with
// addJavascriptObject, their methods marked @JavascriptInterface and taking one argument answer the call.
// Pages reach them through the script interface "_dsbridge" (call(name, argJson) answers
// {"code":0,"data":...}); Java code can dispatch the same way with call(name, arg).
// callHandler runs a handler function of the page (window.name(args...)) on the main thread.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    /**
     * Dispatches a call "namespace.method" to the added object's @JavascriptInterface method and returns its answer.
     */
    public Object call(String name, Object arg) throws Exception {
        int dot = name.lastIndexOf('.');
        String namespace = dot < 0 ? "" : name.substring(0, dot);
        String methodName = name.substring(dot + 1);
        Object target = javaScriptNamespaceInterfaces.get(namespace);
        if (target == null) {
            throw new NoSuchMethodException("no object for namespace \"" + namespace + "\"");
        }
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterTypes().length == 1
                    && method.isAnnotationPresent(JavascriptInterface.class)) {
                try {
                    return method.invoke(target, arg);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    throw cause instanceof Exception ? (Exception) cause : e;
                }
            }
        }
        throw new NoSuchMethodException("no @JavascriptInterface method \"" + name + "\"");
    }

    /**
     * Calls the page's handler function with the given arguments.
     */
    public void callHandler(String method, Object[] args) {
        StringBuilder js = new StringBuilder("window.").append(method).append("(");
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                if (i > 0) {
                    js.append(",");
                }
                js.append(toJs(args[i]));
            }
        }
        js.append(");");
        mainHandler.post(() -> evaluateJavascript(js.toString(), null));
    }

    private static String toJs(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof JSONObject || value instanceof JSONArray || value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        return JSONObject.quote(value.toString());
    }

    private class Bridge {
        @JavascriptInterface
        public String call(String name, String argJson) {
            JSONObject answer = new JSONObject();
            try {
                try {
                    Object data = DWebView.this.call(name, argJson);
                    answer.put("code", 0);
                    answer.put("data", data == null ? JSONObject.NULL : data);
                } catch (Exception e) {
                    answer.put("code", -1);
                    answer.put("data", String.valueOf(e.getMessage()));
                }
            } catch (Exception ignored) {
                // JSONObject.put only fails for non-finite numbers
            }
            return answer.toString();
        }
    }
}
