/*
 * Defines a cross-process Binder call, handleBridgeInvoke, that carries a bridge name, a parameter
 * string and an IBridgeInvokeWebProcess callback to whichever process holds the implementing Stub.
 * Callers get an instance through Stub.asInterface. In the same process this is the Stub itself.
 * Otherwise it is a Proxy that writes the arguments into a Parcel and transacts code 1. On the
 * receiving side, onTransact checks the interface token, reads the arguments back in the same
 * order and calls the implementation. A single static fallback, set once through setDefaultImpl,
 * is shared by every Proxy.
 */
package com.dalviro.zzcs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * JsBridge主进程交互接口
 */

public interface IBridgeInvokeMainProcess extends IInterface
{
    void handleBridgeInvoke(String bridge, String param, IBridgeInvokeWebProcess processInvoke) throws RemoteException;

    /**
     * No-op implementation: asBinder returns null and handleBridgeInvoke ignores its arguments.
     */
    static class Default implements IBridgeInvokeMainProcess
    {
        public IBinder asBinder()
        {
            return null;
        }

        public void handleBridgeInvoke(String bridge, String param, IBridgeInvokeWebProcess processInvoke) throws RemoteException
        {
        }
    }

    static abstract class Stub extends Binder implements IBridgeInvokeMainProcess
    {
        private static final String DESCRIPTOR = "com.dalviro.zzcs.IBridgeInvokeMainProcess";
        /**
         * Proxy and onTransact must use the same code, or the call falls through to Binder's
         * default handling.
         */
        static final int TRANSACTION_handleBridgeInvoke = 1;

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in asInterface find this
            // object, so same-process callers skip parceling entirely.
            attachInterface(this, DESCRIPTOR);
        }

        public static IBridgeInvokeMainProcess asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            // A non-null result means the binder lives in this process, so the object is returned
            // directly instead of being wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof IBridgeInvokeMainProcess)) {
                return (IBridgeInvokeMainProcess) iin;
            }

            return new IBridgeInvokeMainProcess.Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_handleBridgeInvoke: {
                    // Throws SecurityException if the token written by the Proxy's
                    // writeInterfaceToken does not match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);

                    // Reads must follow the Proxy's write order exactly: bridge, param, then the
                    // callback binder.
                    String _arg_bridge = data.readString();
                    String _arg_param = data.readString();
                    // A null binder from a caller that passed no callback becomes a null argument
                    // here, because asInterface returns null for null.
                    IBridgeInvokeWebProcess _arg_processInvoke = IBridgeInvokeWebProcess.Stub.asInterface(data.readStrongBinder());

                    handleBridgeInvoke(_arg_bridge,_arg_param,_arg_processInvoke);

                    reply.writeNoException();

                    return true;
                }
            }

            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBridgeInvokeMainProcess {
            /**
             * Static, so the fallback is shared by all Proxy instances of this interface.
             */
            public static IBridgeInvokeMainProcess sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void handleBridgeInvoke(String bridge, String param, IBridgeInvokeWebProcess processInvoke) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(bridge);
                    _data.writeString(param);
                    _data.writeStrongBinder((processInvoke != null ? processInvoke.asBinder() : null));

                    // Flags 0 make this a two-way call that blocks until the remote onTransact has
                    // written its reply.
                    boolean status = mRemote.transact(Stub.TRANSACTION_handleBridgeInvoke, _data, _reply, 0);
                    // False means the remote side did not handle the code; only then is the local
                    // fallback used, with the original arguments.
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().handleBridgeInvoke(bridge, param, processInvoke);
                        return;
                    }

                    // Rethrows any exception the remote side recorded in the reply; it returns
                    // normally after writeNoException.
                    _reply.readException();
                } finally {
                    // Runs even when transact throws, so both pooled parcels are always returned.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * A second call throws once a fallback is stored, and a null impl is refused with false.
         */
        public static boolean setDefaultImpl(IBridgeInvokeMainProcess impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IBridgeInvokeMainProcess getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }
}
