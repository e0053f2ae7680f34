// Stand-in for AndroidX Browser's ICustomTabsCallback.Stub (minified name): the binder the browser calls back on; its events are only logged.
package r;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 extends Binder implements IInterface {
    public static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";

    public a_2() {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(DESCRIPTOR);
            // AndroidX dispatches each code to a named callback; here any call code is only
            // logged, with its arguments unread.
            V2.a_2.a("Custom tabs callback %d", code);
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
