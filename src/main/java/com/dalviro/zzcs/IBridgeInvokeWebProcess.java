/*
 * Defines the reverse Binder call, handleBridgeCallback, which delivers a callback name and a
 * result string back to the process that implements this Stub. That implementation is typically
 * reached as the callback object passed in IBridgeInvokeMainProcess.handleBridgeInvoke.
 * asInterface returns the local Stub when the binder is in-process, and otherwise a Proxy that
 * parcels the two strings and transacts code 1. onTransact validates the token, reads both strings
 * in write order and invokes the implementation. Unlike the main-process call, no binder travels
 * in this direction.
 */
package com.dalviro.zzcs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * JsBridge子进程交互接口
 */

public interface IBridgeInvokeWebProcess extends IInterface
{
    void handleBridgeCallback(String callbackName, String result) throws RemoteException;

    /**
     * Does nothing and has no binder, so it cannot be sent across processes.
     */
    static class Default implements IBridgeInvokeWebProcess
    {
        public IBinder asBinder()
        {
            return null;
        }

        public void handleBridgeCallback(String callbackName, String result) throws RemoteException
        {
        }
    }

    static abstract class Stub extends Binder implements IBridgeInvokeWebProcess
    {
        private static final String DESCRIPTOR = "com.dalviro.zzcs.IBridgeInvokeWebProcess";

        /**
         * Matches code 1 of the other interface by value, but each Stub checks its own DESCRIPTOR,
         * so the two codes cannot be confused.
         */
        static final int TRANSACTION_handleBridgeCallback = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBridgeInvokeWebProcess asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof IBridgeInvokeWebProcess)) {
                return (IBridgeInvokeWebProcess) iin;
            }

            return new IBridgeInvokeWebProcess.Stub.Proxy(obj);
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
                case TRANSACTION_handleBridgeCallback: {
                    // Rejects parcels whose leading token is not this interface's DESCRIPTOR by
                    // throwing SecurityException.
                    data.enforceInterface(DESCRIPTOR);

                    // Read order mirrors the Proxy: callbackName first, then result.
                    String _arg_callbackName = data.readString();
                    String _arg_result = data.readString();

                    handleBridgeCallback(_arg_callbackName, _arg_result);

                    // Signals success so the Proxy's readException returns without throwing.
                    reply.writeNoException();

                    return true;
                }
            }

            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBridgeInvokeWebProcess {
            /**
             * One fallback slot per interface, held statically on Proxy and filled only through
             * setDefaultImpl.
             */
            public static IBridgeInvokeWebProcess sDefaultImpl;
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

            public void handleBridgeCallback(String callbackName, String result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(callbackName);
                    _data.writeString(result);

                    // Blocks the calling thread until the remote side replies, since flags are 0.
                    boolean status = mRemote.transact(Stub.TRANSACTION_handleBridgeCallback, _data, _reply, 0);
                    // Only an unhandled transaction code with a registered fallback routes the
                    // call locally; a failed transport instead surfaces as RemoteException.
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().handleBridgeCallback(callbackName, result);
                        return;
                    }

                    _reply.readException();
                } finally {
                    // Parcels come from a shared pool and are recycled in finally on every path,
                    // including the early fallback return.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Accepts exactly one non-null fallback; a later call throws IllegalStateException and a
         * null argument returns false.
         */
        public static boolean setDefaultImpl(IBridgeInvokeWebProcess impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IBridgeInvokeWebProcess getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }
}
