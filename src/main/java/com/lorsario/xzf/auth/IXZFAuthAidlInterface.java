/*
 * Declares a cross-process service with two calls: one registers an IOnCallBackInterface, the
 * other starts an operation with four strings. Stub decodes incoming transactions and calls the
 * implementing service, while Proxy encodes the same calls for a remote binder. Both calls return
 * void. registerCallback carries a binder that the service side converts back into an
 * IOnCallBackInterface it can call. Unlike the callback proxy, this Proxy declares
 * RemoteException, so exceptions pass through without any rethrow helper.
 */
package com.lorsario.xzf.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IXZFAuthAidlInterface extends IInterface {

    public void registerCallback(IOnCallBackInterface callback) throws RemoteException;

    public void startAuth(String appId,String userId, String accessToken, String data) throws RemoteException;

    abstract class Stub extends Binder implements IXZFAuthAidlInterface {

        private static class Proxy implements IXZFAuthAidlInterface {

            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public void registerCallback(IOnCallBackInterface callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Sends the callback's binder rather than the object. A null callback is
                    // written as a null binder, which the receiving side turns back into null.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Falls back to the default implementation only when transact returns false
                    // and one is set.
                    if (!this.mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().registerCallback(callback);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startAuth(String appId,String userId, String accessToken, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The four strings are written in parameter order, and onTransact reads them
                    // back in that order, so reordering either side swaps the arguments.
                    _data.writeString(appId);
                    _data.writeString(userId);
                    _data.writeString(accessToken);
                    _data.writeString(data);
                    if (!this.mRemote.transact(Stub.TRANSACTION_startAuth, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().startAuth(appId,userId, accessToken, data);
                        return;
                    }
                    // Rethrows an exception the service wrote into the reply; otherwise the call
                    // returns normally.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

        }

        /**
         * Must equal the token the Proxy writes and that enforceInterface checks, or every call is
         * rejected.
         */
        private static final String DESCRIPTOR = "com.lorsario.xzf.auth.IXZFAuthAidlInterface" ;
        /**
         * Proxy and onTransact share these codes; changing one without the other sends calls to
         * the wrong method.
         */
        private static final int TRANSACTION_registerCallback = 1;
        private static final int TRANSACTION_startAuth = 2;
        private static IXZFAuthAidlInterface sDefaultImpl ;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_registerCallback:
                    data.enforceInterface(DESCRIPTOR);
                    // A binder from this process is used directly, a remote one is wrapped in an
                    // IOnCallBackInterface Proxy, and a null binder yields null.
                    IOnCallBackInterface _arg1 = IOnCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg1);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startAuth:
                    data.enforceInterface(DESCRIPTOR);
                    // The four reads follow the Proxy's write order: appId, userId, accessToken,
                    // data.
                    String _arg0 = data.readString();
                    String _arg01 = data.readString();
                    String _arg02 = data.readString();
                    String _arg03 = data.readString();
                    this.startAuth(_arg0,_arg01,_arg02,_arg03);
                    // Reached only if startAuth returned without throwing.
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes fall back to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IXZFAuthAidlInterface getDefaultImpl() {
            return sDefaultImpl;
        }

        public static IXZFAuthAidlInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IXZFAuthAidlInterface) {
                return (IXZFAuthAidlInterface) iin;
            }
            // No local implementation was found, so calls go through a Proxy over the given
            // binder.
            return new Stub.Proxy(obj);
        }
    }

    /**
     * A do-nothing implementation whose asBinder returns null, so it cannot be passed across
     * processes.
     */
    class Default implements IXZFAuthAidlInterface {

        @Override
        public void registerCallback(IOnCallBackInterface callback) throws RemoteException {

        }

        @Override
        public void startAuth(String appId,String userId, String accessToken, String data) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }

    }
}
