// Stand-in for AndroidX Browser's ICustomTabsService.Stub.Proxy (minified name): calls the browser's service over its binder.
package b;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class a_2 implements c_2 {
    // The service's AIDL transaction codes.
    private static final int WARMUP = IBinder.FIRST_CALL_TRANSACTION + 1;
    private static final int NEW_SESSION = IBinder.FIRST_CALL_TRANSACTION + 2;

    private final IBinder remote;

    public a_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** warmup(flags): lets the browser start its process ahead of the launch. */
    public boolean warmup(long flags) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeLong(flags);
            remote.transact(WARMUP, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /** newSession(callback): whether the browser accepted a session for these callbacks. */
    public boolean a(r.a_2 callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongBinder(callback == null ? null : callback.asBinder());
            remote.transact(NEW_SESSION, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
