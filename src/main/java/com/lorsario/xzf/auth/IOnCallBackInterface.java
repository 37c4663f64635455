/*
 * Defines a Binder callback with two methods that sends one string per call across processes. The
 * string is either a success payload or an error text. Stub receives incoming transactions and
 * dispatches them to onSuccess or onError by transaction code. Its Proxy runs on the caller side:
 * it writes the interface token and the string into a parcel and sends it through the remote
 * binder. asInterface chooses between the local object and a new Proxy, and Default does nothing.
 * Each Proxy call uses flags 0, so it waits for the reply and rethrows any exception recorded in
 * it.
 */
package com.lorsario.xzf.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnCallBackInterface extends IInterface {

    void onSuccess(String data);

    void onError(String error);

    abstract class Stub extends Binder implements IOnCallBackInterface {

        private static class Proxy implements IOnCallBackInterface {

            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public void onSuccess(String data) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.lorsario.xzf.auth.IOnCallBackInterface");
                        _data.writeString(data);
                        // transact returns false when the remote side did not handle the code.
                        // Only then, and only if a default implementation is set, is the call
                        // replayed locally, and the reply is not read.
                        if (!this.mRemote.transact(Stub.TRANSACTION_onSuccess, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().onSuccess(data);
                            return;
                        }
                        // Rethrows an exception that the remote side wrote into the reply. After a
                        // normal onTransact the reply holds writeNoException, so this returns
                        // without throwing.
                        _reply.readException();
                    } finally {
                        // Parcels come from a shared pool, so both are returned in finally even
                        // when transact throws.
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared) {
                    // Any throwable, including RemoteException, escapes unwrapped because the
                    // callback methods declare no checked exceptions.
                    throw sneakyThrow(undeclared);
                }
            }

            @Override
            public void onError(String error) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.lorsario.xzf.auth.IOnCallBackInterface");
                        _data.writeString(error);
                        if (!this.mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().onError(error);
                            return;
                        }
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            // Rethrows any throwable unchanged, since the callback methods declare no checked exceptions.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        private static final String DESCRIPTOR = "com.lorsario.xzf.auth.IOnCallBackInterface";
        private static final int TRANSACTION_onSuccess = 1 ;
        private static final int TRANSACTION_onError = 2 ;
        private static IOnCallBackInterface sDefaultImpl ;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query, so a caller can check which interface
                // this binder implements.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onSuccess:
                    // Rejects a parcel whose leading token differs from DESCRIPTOR, so the token
                    // the Proxy writes first must match exactly.
                    data.enforceInterface(DESCRIPTOR);
                    // Reads in the same order the Proxy wrote: the token, then the single string,
                    // which is null if null was sent.
                    String _arg2 = data.readString();
                    this.onSuccess(_arg2);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg3 = data.readString();
                    this.onError(_arg3);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes other than the ones above go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IOnCallBackInterface getDefaultImpl() {
            return sDefaultImpl;
        }

        public static IOnCallBackInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // When caller and service share a process, queryLocalInterface returns this same Stub
            // and calls skip parceling; otherwise a Proxy wraps the remote binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IOnCallBackInterface) {
                return (IOnCallBackInterface) iin;
            }
            return new Stub.Proxy(obj);
        }
    }

    /**
     * Ignores both callbacks and returns no binder, so it cannot be sent to another process.
     */
    class Default implements IOnCallBackInterface {

        @Override
        public void onSuccess(String data) {

        }

        @Override
        public void onError(String error) {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
