/*
 * Stand-in for the application server's EJB container, not the real one: the base of the
 * deployed wrappers, the remote objects that clients call. A wrapper stands for one bean (a
 * session) or for one home bean; it answers a session's EJBObject methods itself.
 */
package com.ibm.ejs.container;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;

public class EJSWrapper implements Remote {

	protected EJSContainer container;

	// The home this wrapper's bean belongs to, and the bean (or home bean) it stands for
	EJSHome home;
	Object bean;

	// This wrapper's stub on the container's ORB, taken when it was exported
	Remote stub;

	public EJBHome getEJBHome() throws RemoteException {
		return (EJBHome) home.wrapper.stub;
	}

	public Handle getHandle() throws RemoteException {
		return new SessionHandle((EJBObject) stub);
	}

	public Object getPrimaryKey() throws RemoteException {
		throw new RemoteException("a session bean has no primary key");
	}

	public boolean isIdentical(EJBObject obj) throws RemoteException {
		// Stubs are equal when they hold the same object reference
		return stub.equals(obj);
	}

	public void remove() throws RemoteException, RemoveException {
		((SessionBean) bean).ejbRemove();
		container.unexport(this);
	}

	// A session's handle: a serializable way back to its EJBObject
	static class SessionHandle implements Handle {

		private final EJBObject object;

		SessionHandle(EJBObject object) {
			this.object = object;
		}

		public EJBObject getEJBObject() {
			return object;
		}
	}
}
