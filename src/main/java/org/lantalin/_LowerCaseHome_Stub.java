/*
 * Client-side RMI-IIOP stub for the LowerCaseHome remote home: each method either calls a servant
 * in the same JVM directly or sends a CORBA request and unmarshals the reply. The local path
 * resolves the home interface class and gets the servant through _servant_preinvoke. It copies
 * arguments, results and exceptions with Util.copyObject and releases the servant with
 * _servant_postinvoke in a finally block. The remote path builds a request with _request, writes
 * any arguments, sends it with _invoke, reads the typed reply and releases the reply stream in a
 * finally block. Application exceptions are matched by repository ID, RemarshalException retries
 * the whole call, and CORBA system exceptions are converted with Util.mapSystemException.
 */
package org.lantalin;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public class _LowerCaseHome_Stub extends Stub implements LowerCaseHome {

    /**
     * Repository IDs this stub reports, the home interface first and its EJBHome parent second;
     * _ids returns this shared array as it is.
     */
    private static final String[] _type_ids = {
            "RMI:org.lantalin.LowerCaseHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000" };

    // lazily resolved classes used for marshalling
    static Class ejbMetaDataClass;
    /**
     * Null until first needed; the local path of every method passes it to _servant_preinvoke as
     * the expected servant type.
     */
    static Class lowerCaseHomeClass;
    /**
     * Type used to read the getHomeHandle reply.
     */
    static Class homeHandleClass;
    /**
     * Type used to unmarshal a RemoveException for either remove overload.
     */
    static Class removeExceptionClass;
    /**
     * Remote interface class passed to read_Object when reading the reference returned by create.
     */
    static Class lowerCaseClass;
    /**
     * Type used to unmarshal a CreateException from create.
     */
    static Class createExceptionClass;

    /**
     * Required by ObjectImpl; the ORB uses these IDs, for example when answering _is_a checks on
     * this reference.
     */
    public String[] _ids() {
        return _type_ids;
    }

    public EJBMetaData getEJBMetaData() throws RemoteException {
        // Util.isLocal is true when the target is served inside this ORB's process; the call then
        // skips marshalling and goes to the servant.
        if (Util.isLocal(this)) {
            // The class is resolved once and stored in the static field, so later calls from any
            // method reuse it.
            Class cached = lowerCaseHomeClass;
            if (cached == null) {
                try {
                    cached = Class.forName("org.lantalin.LowerCaseHome");
                } catch (ClassNotFoundException e) {
                    // ClassNotFoundException is rethrown as an Error so the throws clause stays
                    // limited to RemoteException.
                    throw new NoClassDefFoundError(e.getMessage());
                }
                lowerCaseHomeClass = cached;
            }

            // The operation name follows the IDL attribute mapping of a getter, _get_ plus the
            // property name, and is the same name the remote request below uses.
            ServantObject so = _servant_preinvoke("_get_EJBMetaData", cached);
            if (so == null) {
                // A null servant means local dispatch was refused; calling the method again
                // repeats the isLocal check, which can then take the remote path.
                return getEJBMetaData();
            }
            try {
                LowerCaseHome servant = (LowerCaseHome) so.servant;

                EJBMetaData result = servant.getEJBMetaData();
                // The result is copied through the ORB so the caller receives its own instance, as
                // a remote call would give.
                return ((EJBMetaData) Util.copyObject(result, _orb()));
            } catch (Throwable exception) {
                // Exceptions are copied for the same reason, then converted by Util.wrapException,
                // because this method declares no application exception.
                Throwable exCopy = (Throwable) Util.copyObject(exception, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                // Runs on every outcome, so the servant obtained by _servant_preinvoke is always
                // released.
                _servant_postinvoke(so);
            }
        }
        try {
            InputStream in = null;
            OutputStream out = null;
            try {
                // The true flag asks for a reply, which this getter needs in order to return a
                // value.
                out = super._request("_get_EJBMetaData", true);

                in = (InputStream) super._invoke(out);

                Class cached = ejbMetaDataClass;
                if (cached == null) {
                    try {
                        cached = Class.forName("javax.ejb.EJBMetaData");
                    } catch (ClassNotFoundException e) {

                        throw new NoClassDefFoundError(e.getMessage());
                    }

                    ejbMetaDataClass = cached;
                }
                // EJBMetaData is read as a value type, so the reply carries a serialized object
                // rather than a reference.
                return (EJBMetaData) in.read_value(cached);
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                // An exception reply begins with the repository ID of the thrown exception; this
                // method declares none, so every ID ends up in an UnexpectedException carrying
                // that ID.
                String id = in.read_string();

                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                // retry the request
                // RemarshalException means the ORB wants the request sent again, for example after
                // a forward, so the whole call is retried from the top.
                return getEJBMetaData();
            } finally {
                // Runs after success and failure alike; in is still null if _invoke threw before
                // any reply stream was obtained.
                super._releaseReply(in);
            }
        } catch (SystemException ex) {
            // CORBA system exceptions are mapped to the matching RemoteException subtype before
            // leaving the stub.
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Same local and remote flow as getEJBMetaData, using the _get_homeHandle operation and
     * returning a HomeHandle.
     */
    public HomeHandle getHomeHandle() throws RemoteException {
        if (Util.isLocal(this)) {
            Class cached = lowerCaseHomeClass;
            if (cached == null) {
                try {
                    cached = Class.forName("org.lantalin.LowerCaseHome");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                lowerCaseHomeClass = cached;
            }

            ServantObject so = _servant_preinvoke("_get_homeHandle", cached);
            if (so == null) {
                return getHomeHandle();
            }
            try {
                LowerCaseHome servant = (LowerCaseHome) so.servant;

                HomeHandle result = servant.getHomeHandle();
                return ((HomeHandle) Util.copyObject(result, _orb()));
            } catch (Throwable exception) {
                Throwable exCopy = (Throwable) Util.copyObject(exception, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
        try {
            InputStream in = null;
            OutputStream out = null;
            try {
                out = super._request("_get_homeHandle", true);

                in = (InputStream) super._invoke(out);

                Class cached = homeHandleClass;
                if (cached == null) {
                    try {
                        cached = Class.forName("javax.ejb.HomeHandle");
                    } catch (ClassNotFoundException e) {

                        throw new NoClassDefFoundError(e.getMessage());
                    }

                    homeHandleClass = cached;
                }
                // HomeHandle is read as an abstract interface, so the reply may hold either an
                // object reference or a value and both are accepted.
                return (HomeHandle) in.read_abstract_interface(cached);
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();

                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                // retry the request
                return getHomeHandle();
            } finally {
                super._releaseReply(in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Removes the bean with the given primary key; RemoveException is its only declared
     * application exception.
     */
    public void remove(Object primaryKey) throws RemoteException, RemoveException {
        if (Util.isLocal(this)) {
            Class cached = lowerCaseHomeClass;
            if (cached == null) {
                try {
                    cached = Class.forName("org.lantalin.LowerCaseHome");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                lowerCaseHomeClass = cached;
            }

            // Overloaded methods get their parameter types appended to the IDL name, giving
            // remove__java_lang_Object here and remove__javax_ejb_Handle for the other overload.
            ServantObject so = _servant_preinvoke("remove__java_lang_Object", cached);
            if (so == null) {
                remove(primaryKey);
                return;
            }
            try {
                LowerCaseHome servant = (LowerCaseHome) so.servant;

                // The key is copied before the servant sees it, so the servant works on its own
                // instance, as with a remote call.
                primaryKey = Util.copyObject(primaryKey, _orb());
                servant.remove(primaryKey);
            } catch (Throwable exception) {
                Throwable exCopy = (Throwable) Util.copyObject(exception, _orb());
                // RemoveException is declared, so it is rethrown with its own type; anything else
                // goes through Util.wrapException.
                if (exCopy instanceof RemoveException)
                    throw (RemoveException) exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        } else {
            try {
                InputStream in = null;
                OutputStream out = null;
                try {
                    out = super._request("remove__java_lang_Object", true);

                    // A parameter declared as Object is written as a CORBA any, which carries its
                    // own type code alongside the value.
                    Util.writeAny(out, primaryKey);

                    // The reply is not kept because the method returns nothing; in stays null
                    // unless an exception reply arrives.
                    super._invoke(out);
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String id = in.read_string();
                    // Example: if the reply ID is IDL:javax/ejb/RemoveEx:1.0, the value after it
                    // is read and thrown as RemoveException; any other ID becomes an
                    // UnexpectedException.
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        Class cached = removeExceptionClass;
                        if (cached == null) {
                            try {
                                cached = Class.forName("javax.ejb.RemoveException");
                            } catch (ClassNotFoundException e) {

                                throw new NoClassDefFoundError(e.getMessage());
                            }

                            removeExceptionClass = cached;
                        }
                        throw (RemoveException) in.read_value(cached);
                    }

                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // retry the request
                    remove(primaryKey);
                } finally {
                    super._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
    }

    /**
     * Removes the bean named by an EJB handle, following the same local and remote steps as the
     * primary key overload.
     */
    public void remove(Handle handle) throws RemoteException, RemoveException {
        if (Util.isLocal(this)) {
            Class cached = lowerCaseHomeClass;
            if (cached == null) {
                try {
                    cached = Class.forName("org.lantalin.LowerCaseHome");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                lowerCaseHomeClass = cached;
            }

            ServantObject so = _servant_preinvoke("remove__javax_ejb_Handle", cached);
            if (so == null) {
                remove(handle);
                return;
            }
            try {
                LowerCaseHome servant = (LowerCaseHome) so.servant;

                // The handle is copied for the same reason as the key in the other overload.
                handle = (Handle) Util.copyObject(handle, _orb());
                servant.remove(handle);
            } catch (Throwable exception) {
                Throwable exCopy = (Throwable) Util.copyObject(exception, _orb());
                if (exCopy instanceof RemoveException)
                    throw (RemoveException) exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        } else {
            try {
                InputStream in = null;
                OutputStream out = null;
                try {
                    out = super._request("remove__javax_ejb_Handle", true);

                    // The handle is written as an abstract interface, so either a reference or a
                    // value can be sent.
                    Util.writeAbstractObject(out, handle);

                    super._invoke(out);
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        Class cached = removeExceptionClass;
                        if (cached == null) {
                            try {
                                cached = Class.forName("javax.ejb.RemoveException");
                            } catch (ClassNotFoundException e) {

                                throw new NoClassDefFoundError(e.getMessage());
                            }

                            removeExceptionClass = cached;
                        }
                        throw (RemoveException) in.read_value(cached);
                    }

                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // retry the request
                    remove(handle);
                } finally {
                    super._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
    }

    /**
     * Creates a bean and returns its remote interface; CreateException is the only declared
     * application exception.
     */
    public LowerCase create() throws RemoteException, CreateException {
        if (Util.isLocal(this)) {
            Class cached = lowerCaseHomeClass;
            if (cached == null) {
                try {
                    cached = Class.forName("org.lantalin.LowerCaseHome");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                lowerCaseHomeClass = cached;
            }

            ServantObject so = _servant_preinvoke("create", cached);
            if (so == null) {
                return create();
            }
            try {
                LowerCaseHome servant = (LowerCaseHome) so.servant;

                LowerCase result = servant.create();
                // The returned reference is copied through the ORB like any other local result.
                return ((LowerCase) Util.copyObject(result, _orb()));
            } catch (Throwable exception) {
                Throwable exCopy = (Throwable) Util.copyObject(exception, _orb());
                // A CreateException from the servant reaches the caller as a CreateException;
                // other throwables are wrapped.
                if (exCopy instanceof CreateException)
                    throw (CreateException) exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
        try {
            InputStream in = null;
            OutputStream out = null;
            try {
                out = super._request("create", true);

                in = (InputStream) super._invoke(out);

                Class cached = lowerCaseClass;
                if (cached == null) {
                    try {
                        cached = Class.forName("org.lantalin.LowerCase");
                    } catch (ClassNotFoundException e) {

                        throw new NoClassDefFoundError(e.getMessage());
                    }

                    lowerCaseClass = cached;
                }
                // read_Object with the interface class returns a stub of that type, which is what
                // allows the direct cast to LowerCase.
                return (LowerCase) in.read_Object(cached);
            } catch (ApplicationException ex) {
                in = (InputStream) ex.getInputStream();
                String id = in.read_string();
                // The CreateEx ID selects CreateException, which is read as a value and thrown;
                // other IDs become UnexpectedException.
                if (id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                    Class cached = createExceptionClass;
                    if (cached == null) {
                        try {
                            cached = Class.forName("javax.ejb.CreateException");
                        } catch (ClassNotFoundException e) {

                            throw new NoClassDefFoundError(e.getMessage());
                        }

                        createExceptionClass = cached;
                    }
                    throw (CreateException) in.read_value(cached);
                }

                throw new UnexpectedException(id);
            } catch (RemarshalException ex) {
                // retry the request
                return create();
            } finally {
                // Also runs after a retried create returns, so the first reply stream is released
                // even on the retry path.
                super._releaseReply(in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

}
