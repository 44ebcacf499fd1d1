/*
 * Stand-in for a part of the application server's client runtime, not the real one: that
 * runtime ships stubs for the EJB interfaces, such as javax.ejb.EJBHome, that the deployed stubs
 * read references as. Where no static stub class is found for an RMI interface, this hands the
 * interface on to glassfish's own proxy stubs; the deployed static stubs stay first.
 */
package com.ibm.ejs.container;

import org.omg.CORBA.BAD_OPERATION;

import com.sun.corba.ee.impl.presentation.rmi.proxy.StubFactoryFactoryProxyImpl;
import com.sun.corba.ee.spi.presentation.rmi.PresentationManager;

class ClientStubFactoryFactory extends StubFactoryFactoryProxyImpl {

	private final PresentationManager.StubFactoryFactory staticFactory;

	ClientStubFactoryFactory(PresentationManager.StubFactoryFactory staticFactory) {
		this.staticFactory = staticFactory;
	}

	public PresentationManager.StubFactory createStubFactory(String className, boolean isIDLStub,
			String remoteCodeBase, Class expectedClass, ClassLoader classLoader) {
		try {
			return staticFactory.createStubFactory(className, isIDLStub, remoteCodeBase, expectedClass, classLoader);
		} catch (BAD_OPERATION ex) {
			// The proxy factory hands IDL interfaces back to the static one
			if (isIDLStub) {
				throw ex;
			}
			return super.createStubFactory(className, isIDLStub, remoteCodeBase, expectedClass, classLoader);
		}
	}
}
