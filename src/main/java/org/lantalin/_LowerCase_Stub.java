/*
 * Acts as the client-side proxy for the LowerCase remote bean over RMI-IIOP, forwarding the
 * EJBObject methods plus getCount and toLower. Each method picks one of two paths from
 * Util.isLocal. On the remote path it builds a request, marshals any argument, invokes, and
 * unmarshals the reply. On the collocated path it obtains the servant with _servant_preinvoke,
 * calls it directly, and routes results and exceptions through Util.copyObject before
 * _servant_postinvoke. Class objects used for marshalling are loaded once by classForName and kept
 * in static fields shared by every method.
 */
package org.lantalin;

import javax.ejb.EJBHome;
import javax.ejb.Handle;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.ServantObject;

/**
 * Inherits request, invoke and servant hooks from javax.rmi.CORBA.Stub; the ORB delegate they rely
 * on must be connected before any method here is called.
 */
public class _LowerCase_Stub extends Stub implements LowerCase {

	/**
	 * Repository IDs for the remote interface and for EJBObject, which it extends; _ids() hands
	 * this array to the ORB, most-derived type first.
	 */
	private static final String[] _type_ids = { "RMI:org.lantalin.LowerCase:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000" };

	/* (non-Javadoc)
	 * @see javax.rmi.CORBA.Stub#_ids()
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/* (non-Javadoc)
	 * @see javax.ejb.EJBObject#getEJBHome()
	 */
	public EJBHome getEJBHome()

		throws java.rmi.RemoteException {

		// Util.isLocal is true when the target object lives in this same ORB process, letting the
		// call skip marshalling.
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA.portable.InputStream _in_stream = null;
				try {
					org.omg.CORBA.portable.OutputStream out = _request("_get_EJBHome", true);
					// A normal reply comes back as the stream; a user exception arrives as
					// ApplicationException and a retry request as RemarshalException.
					_in_stream = _invoke(out);
					// The home is read as an object reference; the class argument lets the ORB
					// pick a matching stub type, and the ternary caches it in homeClass on first
					// use.
					return ((javax.ejb.EJBHome) _in_stream.read_Object(homeClass != null ? homeClass : (homeClass = classForName("javax.ejb.EJBHome"))));
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					_in_stream = _ax.getInputStream();
					String _id = _in_stream.read_string();
					// No application exceptions are declared for this operation, so any exception
					// ID the server sends is reported as unexpected.
					throw new java.rmi.UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					// The ORB asked for the request to be sent again, so the method calls itself;
					// this retries for as long as the ORB keeps raising RemarshalException.
					return getEJBHome();
				} finally {
					// Runs on every exit, including when _in_stream is still null because _request
					// or _invoke threw before a reply existed.
					_releaseReply(_in_stream);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				// CORBA system exceptions from marshalling or transport are turned into
				// RemoteException subclasses, the only checked type this method may throw.
				throw javax.rmi.CORBA.Util.mapSystemException(ex);
			}
		} else {
			ServantObject _so = _servant_preinvoke("_get_EJBHome", (lowerCaseClass != null ? lowerCaseClass : (lowerCaseClass = classForName("org.lantalin.LowerCase"))));
			// A null servant means the ORB will not allow a direct call this time, so the method
			// recurses and takes whichever path Util.isLocal then picks.
			if (_so == null) {
				return getEJBHome();
			}
			try {
				javax.ejb.EJBHome __result = ((org.lantalin.LowerCase) _so.servant).getEJBHome();
				// Copying through the ORB keeps the caller from sharing the servant's object,
				// matching what a remote call would return.
				return (javax.ejb.EJBHome) Util.copyObject(__result, _orb());

			} catch (Throwable ex) {
				// Exceptions are copied too, and then wrapped so that checked ones surface as
				// RemoteException.
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
			} finally {
				// Pairs with the successful _servant_preinvoke above; it runs on return and on
				// throw alike.
				_servant_postinvoke(_so);
			}
		}
	} // getEJBHome

	/* (non-Javadoc)
	 * @see javax.ejb.EJBObject#getHandle()
	 */
	public Handle getHandle()

		throws java.rmi.RemoteException {

		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in_stream = null;
				try {
					org.omg.CORBA.portable.OutputStream out = _request("_get_handle", true);
					_in_stream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
					// Handle is read as an abstract interface, because on the wire it may be
					// either an object reference or a value.
					return ((javax.ejb.Handle) _in_stream.read_abstract_interface(handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle"))));
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					_in_stream = (org.omg.CORBA_2_3.portable.InputStream) _ax.getInputStream();
					String _id = _in_stream.read_string();
					throw new java.rmi.UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					return getHandle();
				} finally {
					_releaseReply(_in_stream);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				throw javax.rmi.CORBA.Util.mapSystemException(ex);
			}
		} else {
			ServantObject _so = _servant_preinvoke("_get_handle", (lowerCaseClass != null ? lowerCaseClass : (lowerCaseClass = classForName("org.lantalin.LowerCase"))));
			if (_so == null) {
				return getHandle();
			}
			try {
				javax.ejb.Handle __result = ((org.lantalin.LowerCase) _so.servant).getHandle();
				return (javax.ejb.Handle) Util.copyObject(__result, _orb());

			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	} // getHandle

	/* (non-Javadoc)
	 * @see javax.ejb.EJBObject#getPrimaryKey()
	 */
	public Object getPrimaryKey()

		throws java.rmi.RemoteException {

		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA.portable.InputStream _in_stream = null;
				try {
					org.omg.CORBA.portable.OutputStream out = _request("_get_primaryKey", true);
					_in_stream = _invoke(out);
					// The primary key is declared Object, so it travels as a CORBA any and
					// Util.readAny rebuilds whatever Java type was sent.
					return Util.readAny(_in_stream);

				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					_in_stream = _ax.getInputStream();
					String _id = _in_stream.read_string();
					throw new java.rmi.UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					return getPrimaryKey();
				} finally {
					_releaseReply(_in_stream);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				throw javax.rmi.CORBA.Util.mapSystemException(ex);
			}
		} else {
			ServantObject _so = _servant_preinvoke("_get_primaryKey", (lowerCaseClass != null ? lowerCaseClass : (lowerCaseClass = classForName("org.lantalin.LowerCase"))));
			if (_so == null) {
				return getPrimaryKey();
			}
			try {
				java.lang.Object __result = ((org.lantalin.LowerCase) _so.servant).getPrimaryKey();
				return Util.copyObject(__result, _orb());

			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	} // getPrimaryKey

	/* (non-Javadoc)
	 * @see javax.ejb.EJBObject#isIdentical(javax.ejb.EJBObject)
	 */
	public boolean isIdentical(javax.ejb.EJBObject obj)

		throws java.rmi.RemoteException {

		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA.portable.InputStream _in_stream = null;
				try {
					org.omg.CORBA.portable.OutputStream out = _request("isIdentical", true);
					// The argument is written as an object reference, so the server compares
					// identities rather than copies.
					Util.writeRemoteObject(out, obj);
					_in_stream = _invoke(out);
					return _in_stream.read_boolean();

				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					_in_stream = _ax.getInputStream();
					String _id = _in_stream.read_string();
					throw new java.rmi.UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					return isIdentical(obj);
				} finally {
					_releaseReply(_in_stream);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				throw javax.rmi.CORBA.Util.mapSystemException(ex);
			}
		} else {
			ServantObject _so = _servant_preinvoke("isIdentical", (lowerCaseClass != null ? lowerCaseClass : (lowerCaseClass = classForName("org.lantalin.LowerCase"))));
			if (_so == null) {
				return isIdentical(obj);
			}
			try {
				// The argument is copied before the servant sees it, giving it the same isolation
				// a remote caller's argument would have.
				obj = (javax.ejb.EJBObject) Util.copyObject(obj, _orb());
				return ((org.lantalin.LowerCase) _so.servant).isIdentical(obj);

			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	} // isIdentical

	/* (non-Javadoc)
	 * @see javax.ejb.EJBObject#remove()
	 */
	public void remove()

		throws java.rmi.RemoteException, javax.ejb.RemoveException {

		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in_stream = null;
				try {
					org.omg.CORBA.portable.OutputStream out = _request("remove", true);
					// The reply carries no body, so the returned stream is discarded and
					// _in_stream stays null for the finally block.
					_invoke(out);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					_in_stream = (org.omg.CORBA_2_3.portable.InputStream) _ax.getInputStream();
					String _id = _in_stream.read_string();
					// Only this ID maps to the declared RemoveException; its body is then read as
					// a value of that class and thrown as is.
					if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw (javax.ejb.RemoveException) _in_stream.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));

					} else {
						throw new java.rmi.UnexpectedException(_id);
					}
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					// After the retry completes, control falls through the finally block and the
					// method returns normally.
					remove();
				} finally {
					_releaseReply(_in_stream);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				throw javax.rmi.CORBA.Util.mapSystemException(ex);
			}
		} else {
			ServantObject _so = _servant_preinvoke("remove", (lowerCaseClass != null ? lowerCaseClass : (lowerCaseClass = classForName("org.lantalin.LowerCase"))));
			if (_so == null) {
				remove();
				// The return is required here; without it the null _so would be dereferenced
				// below.
				return;
			}
			try {
				((org.lantalin.LowerCase) _so.servant).remove();

			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				// RemoveException is declared by this method, so it is rethrown unwrapped;
				// anything else goes through Util.wrapException.
				if (exCopy instanceof javax.ejb.RemoveException) {
					throw (javax.ejb.RemoveException) exCopy;
				}
				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	} // remove

	/* (non-Javadoc)
	 * @see org.lantalin.LowerCase#getCount()
	 */
	public int getCount()

		throws java.rmi.RemoteException {

		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA.portable.InputStream _in_stream = null;
				try {
					org.omg.CORBA.portable.OutputStream out = _request("_get_count", true);
					_in_stream = _invoke(out);
					// A CORBA long is 32 bits, the same width as Java int, so the count is read
					// without conversion.
					return _in_stream.read_long();

				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					_in_stream = _ax.getInputStream();
					String _id = _in_stream.read_string();
					throw new java.rmi.UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					return getCount();
				} finally {
					_releaseReply(_in_stream);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				throw javax.rmi.CORBA.Util.mapSystemException(ex);
			}
		} else {
			ServantObject _so = _servant_preinvoke("_get_count", (lowerCaseClass != null ? lowerCaseClass : (lowerCaseClass = classForName("org.lantalin.LowerCase"))));
			if (_so == null) {
				return getCount();
			}
			try {
				return ((org.lantalin.LowerCase) _so.servant).getCount();

			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	} // getCount

	/* (non-Javadoc)
	 * @see org.lantalin.LowerCase#toLower(java.lang.String)
	 */
	public String toLower(java.lang.String text)

		throws java.rmi.RemoteException {

		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in_stream = null;
				try {
					org.omg.CORBA_2_3.portable.OutputStream _out_stream = (org.omg.CORBA_2_3.portable.OutputStream) _request("toLower", true);
					// String is marshalled as a value type, so the String class is passed both for
					// writing the argument and for reading the result.
					_out_stream.write_value(text, (stringClass != null ? stringClass : (stringClass = classForName(
							"java.lang.String"))));
					_in_stream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out_stream);
					return ((java.lang.String) _in_stream.read_value((stringClass != null ? stringClass : (stringClass = classForName(
							"java.lang.String")))));

				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					_in_stream = (org.omg.CORBA_2_3.portable.InputStream) _ax.getInputStream();
					String _id = _in_stream.read_string();
					throw new java.rmi.UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					return toLower(text);
				} finally {
					_releaseReply(_in_stream);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				throw javax.rmi.CORBA.Util.mapSystemException(ex);
			}
		} else {
			ServantObject _so = _servant_preinvoke("toLower", (lowerCaseClass != null ? lowerCaseClass : (lowerCaseClass = classForName("org.lantalin.LowerCase"))));
			if (_so == null) {
				return toLower(text);
			}
			try {
				// The text argument is passed to the servant as the same reference, with no
				// Util.copyObject step.
				return ((org.lantalin.LowerCase) _so.servant).toLower(text);

			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	} // toLower

	// Loads a class by name, turning a missing class into an error
	private static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// NoClassDefFoundError is unchecked, so the inline ternaries that call this need no
			// try block; only the message of the original exception is kept.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	// Class objects, cached on first use
	static Class homeClass = null;
	/**
	 * Assigned lazily by the ternaries in each method; while a field is still null, the next use
	 * simply calls classForName again.
	 */
	static Class lowerCaseClass = null;
	static Class handleClass = null;
	static Class removeExceptionClass = null;
	static Class stringClass = null;
}
