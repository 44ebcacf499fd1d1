/*
 * Stand-in for the application server's EJB container, not the real one: it hosts deployed
 * stateful session beans on an ORB of its own on this machine's loopback, exports their
 * wrappers with glassfish's reflective tie, and hands each call on to the bean behind the
 * wrapper.
 */
package com.ibm.ejs.container;

import java.net.InetAddress;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.EJBHome;
import javax.rmi.PortableRemoteObject;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.ORB;

import com.sun.corba.ee.impl.presentation.rmi.PresentationManagerImpl;

public class EJSContainer {

	static {
		// Set before any ORB class loads: glassfish would use dynamic stubs, so the deployed
		// static stubs would never run, and its management layer fails on Java 17 without the
		// second one.
		System.setProperty("com.sun.corba.ee.ORBUseDynamicStub", "false");
		System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
		PresentationManagerImpl pm = (PresentationManagerImpl) com.sun.corba.ee.spi.orb.ORB.getPresentationManager();
		pm.setStaticStubFactoryFactory(new ClientStubFactoryFactory(pm.getStaticStubFactoryFactory()));
	}

	private final ORB orb;

	// Every wrapper exported and not yet unexported
	private final Set<EJSWrapper> exported = ConcurrentHashMap.newKeySet();

	// Starts the container's ORB on this machine's loopback, listening on port (0: any free one)
	public EJSContainer(int port) {
		Properties props = orbProperties();
		props.setProperty("com.sun.corba.ee.ORBServerPort", String.valueOf(port));
		// Lets stubs made on this ORB call their servant directly
		props.setProperty("com.sun.corba.ee.ORBAllowLocalOptimization", "true");
		orb = ORB.init(new String[0], props);
	}

	// What every ORB here is given: this machine's loopback as its host, for a client too
	public static Properties orbProperties() {
		Properties props = new Properties();
		props.setProperty("com.sun.corba.ee.ORBServerHost", InetAddress.getLoopbackAddress().getHostName());
		return props;
	}

	public ORB getORB() {
		return orb;
	}

	/*
	 * Deploys one stateful session bean: makes its home bean and home wrapper, tells the home
	 * its bean class, remote wrapper class and interfaces, and exports the home wrapper. Returns
	 * the home's stub on this container's ORB.
	 */
	public EJBHome deploy(Class homeBeanClass, Class homeWrapperClass, Class beanClass, Class remoteWrapperClass,
			Class homeInterface, Class remoteInterface) throws ReflectiveOperationException, NoSuchObjectException {
		EJSHome home = (EJSHome) homeBeanClass.getDeclaredConstructor().newInstance();
		home.container = this;
		home.beanClass = beanClass;
		home.remoteWrapperClass = remoteWrapperClass;
		home.homeInterface = homeInterface;
		home.remoteInterface = remoteInterface;
		home.wrapper = export((EJSWrapper) homeWrapperClass.getDeclaredConstructor().newInstance(), home, home);
		return (EJBHome) home.wrapper.stub;
	}

	// Joins a wrapper to its home and bean and exports it on this container's ORB
	EJSWrapper export(EJSWrapper wrapper, EJSHome home, Object bean) throws NoSuchObjectException {
		wrapper.container = this;
		wrapper.home = home;
		wrapper.bean = bean;
		Tie tie = com.sun.corba.ee.spi.orb.ORB.getPresentationManager().getTie();
		Util.registerTarget(tie, wrapper);
		tie.orb(orb);
		wrapper.stub = PortableRemoteObject.toStub(wrapper);
		exported.add(wrapper);
		return wrapper;
	}

	// After this, calls on the wrapper fail with NoSuchObjectException
	void unexport(EJSWrapper wrapper) {
		exported.remove(wrapper);
		try {
			Util.unexportObject(wrapper);
		} catch (NoSuchObjectException ex) {
			// already gone
		}
	}

	// Gives the bean, or the home bean, that a wrapper stands for
	public Object preInvoke(EJSWrapper wrapper, int methodIndex, EJSDeployedSupport support) throws RemoteException {
		return wrapper.bean;
	}

	public void postInvoke(EJSWrapper wrapper, int methodIndex, EJSDeployedSupport support) {
	}

	// Unexports every wrapper still exported and shuts the ORB down
	public void stop() {
		for (EJSWrapper wrapper : exported) {
			unexport(wrapper);
		}
		orb.shutdown(true);
		orb.destroy();
	}
}
