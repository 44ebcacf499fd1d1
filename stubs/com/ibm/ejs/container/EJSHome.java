/*
 * Stand-in for the application server's EJB container, not the real one: the base of a
 * deployed home bean. It makes the session beans of one stateful session bean class, exports a
 * remote wrapper for each, and answers the EJBHome methods.
 */
package com.ibm.ejs.container;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.EnterpriseBean;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class EJSHome {

	// What the container told this home when it deployed it
	EJSContainer container;
	EJSWrapper wrapper;
	Class beanClass;
	Class remoteWrapperClass;
	Class homeInterface;
	Class remoteInterface;

	// Makes a new instance of the bean class
	protected BeanO createBeanO() throws ReflectiveOperationException {
		return new BeanO((EnterpriseBean) beanClass.getDeclaredConstructor().newInstance());
	}

	// Makes and exports the remote wrapper of a created bean and returns it
	protected EJBObject postCreate(BeanO beanO) throws ReflectiveOperationException, RemoteException {
		beanO.wrapper = container.export((EJSWrapper) remoteWrapperClass.getDeclaredConstructor().newInstance(), this,
				beanO.getEnterpriseBean());
		return (EJBObject) beanO.wrapper;
	}

	// Drops a bean whose create failed; beanO is null when even the instance was not made
	protected void createFailure(BeanO beanO) {
		if (beanO != null && beanO.wrapper != null) {
			container.unexport(beanO.wrapper);
		}
	}

	public EJBMetaData getEJBMetaData() {
		return new MetaData((EJBHome) wrapper.stub, homeInterface, remoteInterface);
	}

	public HomeHandle getHomeHandle() {
		return new HomeHandleImpl((EJBHome) wrapper.stub);
	}

	public void remove(Object primaryKey) throws RemoteException, RemoveException {
		throw new RemoveException("a session bean has no primary key");
	}

	public void remove(Handle handle) throws RemoteException, RemoveException {
		handle.getEJBObject().remove();
	}

	// Describes a deployed stateful session bean
	static class MetaData implements EJBMetaData, Serializable {

		private final EJBHome home;
		private final Class homeInterface;
		private final Class remoteInterface;

		MetaData(EJBHome home, Class homeInterface, Class remoteInterface) {
			this.home = home;
			this.homeInterface = homeInterface;
			this.remoteInterface = remoteInterface;
		}

		public EJBHome getEJBHome() {
			return home;
		}

		public Class getHomeInterfaceClass() {
			return homeInterface;
		}

		public Class getRemoteInterfaceClass() {
			return remoteInterface;
		}

		public Class getPrimaryKeyClass() {
			throw new EJBException("a session bean has no primary key");
		}

		public boolean isSession() {
			return true;
		}

		public boolean isStatelessSession() {
			return false;
		}
	}

	// A home's handle: a serializable way back to the home
	static class HomeHandleImpl implements HomeHandle {

		private final EJBHome home;

		HomeHandleImpl(EJBHome home) {
			this.home = home;
		}

		public EJBHome getEJBHome() {
			return home;
		}
	}
}
