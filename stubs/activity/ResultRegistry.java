// Stand-in for AndroidX ActivityResultRegistry: request codes per key, launching, and handing results to callbacks.
package activity;

import android.os.Handler;
import android.os.Looper;
import android.content.Intent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import callbacks.ResultCallback;
import contracts.ResultContract;
import kotlin.jvm.functions.Function1;
import result.LifecycleContainer;

public final class ResultRegistry {
    /** First request code handed out; codes stay in 16 bits as startActivityForResult expects. */
    private static final int FIRST_CODE = 0x1000;

    public final BaseActivity activity;
    /** key -> result.LifecycleContainer, filled by whoever registers with a lifecycle. */
    public final LinkedHashMap lifecycleContainers = new LinkedHashMap();

    private final Map<String, Integer> keyToCode = new HashMap<>();
    private final Map<Integer, String> codeToKey = new HashMap<>();
    private final Map<String, ResultContract> keyToContract = new HashMap<>();
    /** Active callbacks (ResultCallback or Function1) by key. */
    private final Map<String, Object> keyToCallback = new HashMap<>();
    /** Results that arrived while their key had no active callback. */
    private final Map<String, Object> pendingResults = new HashMap<>();
    private final Set<String> launchedKeys = new HashSet<>();
    private int nextCode = FIRST_CODE;

    public ResultRegistry(BaseActivity activity) {
        this.activity = activity;
    }

    /** Gives the key a request code (once). */
    public synchronized void registerKey(String key) {
        if (keyToCode.containsKey(key)) {
            return;
        }
        int code = nextCode++;
        keyToCode.put(key, code);
        codeToKey.put(code, key);
    }

    /** Registration without a lifecycle (as Compose does): the callback is active at once. */
    public void register(String key, ResultContract contract, Object callback) {
        registerKey(key);
        activate(key, callback, contract);
    }

    /** Makes the callback receive results for key, including one that arrived while inactive. */
    public void activate(String key, Object callback, ResultContract contract) {
        Object pending;
        synchronized (this) {
            keyToCallback.put(key, callback);
            keyToContract.put(key, contract);
            pending = pendingResults.remove(key);
        }
        if (pending != null) {
            deliver(callback, pending);
        }
    }

    /** Results for key are kept until it is activated again. */
    public synchronized void deactivate(String key) {
        keyToCallback.remove(key);
    }

    /** Forgets the key, its callback and code, and detaches its lifecycle observers. */
    public void unregister(String key) {
        LifecycleContainer container;
        synchronized (this) {
            if (!launchedKeys.contains(key)) {
                Integer code = keyToCode.remove(key);
                if (code != null) {
                    codeToKey.remove(code);
                }
            }
            keyToCallback.remove(key);
            keyToContract.remove(key);
            pendingResults.remove(key);
            container = (LifecycleContainer) lifecycleContainers.remove(key);
        }
        if (container != null) {
            container.clearObservers();
        }
    }

    /** Request code of key, or -1 when it is not registered. */
    public synchronized int requestCode(String key) {
        Integer code = keyToCode.get(key);
        return code == null ? -1 : code;
    }

    /** Starts the contract's request for key on the activity. */
    public void launch(String key, ResultContract contract, Object input) {
        int code = requestCode(key);
        if (code < 0) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract "
                    + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }
        synchronized (this) {
            keyToContract.putIfAbsent(key, contract);
        }
        Object immediate = contract.synchronousResult(activity, input);
        if (immediate != null) {
            new Handler(Looper.getMainLooper()).post(() -> dispatchResult(code, immediate));
            return;
        }
        synchronized (this) {
            launchedKeys.add(key);
        }
        contract.launch(activity, input, code);
    }

    /** From Activity.onRequestPermissionsResult; false when the code is not one of ours. */
    public boolean dispatchPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        ResultContract contract = contractFor(requestCode);
        if (contract == null) {
            return false;
        }
        return dispatchResult(requestCode, contract.parsePermissions(permissions, grantResults));
    }

    /** From Activity.onActivityResult; false when the code is not one of ours. */
    public boolean dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        ResultContract contract = contractFor(requestCode);
        if (contract == null) {
            return false;
        }
        return dispatchResult(requestCode, contract.parseActivityResult(resultCode, data));
    }

    /** Hands an already parsed result to the callback of requestCode's key (or keeps it until active). */
    public boolean dispatchResult(int requestCode, Object result) {
        Object callback;
        synchronized (this) {
            String key = codeToKey.get(requestCode);
            if (key == null) {
                return false;
            }
            launchedKeys.remove(key);
            callback = keyToCallback.get(key);
            if (callback == null) {
                pendingResults.put(key, result);
                return true;
            }
        }
        deliver(callback, result);
        return true;
    }

    private synchronized ResultContract contractFor(int requestCode) {
        String key = codeToKey.get(requestCode);
        return key == null ? null : keyToContract.get(key);
    }

    /** Runs the callback on the main thread. */
    private static void deliver(Object callback, Object result) {
        Runnable run = () -> {
            if (callback instanceof ResultCallback) {
                ((ResultCallback) callback).onResult(result);
            } else if (callback instanceof Function1) {
                ((Function1) callback).invoke(result);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            new Handler(Looper.getMainLooper()).post(run);
        }
    }
}
