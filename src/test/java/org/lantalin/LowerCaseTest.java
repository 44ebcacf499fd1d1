/*
 * Runs every test twice through the Parameterized runner, once with path "remote" and once
 * "co-located". The class-level setup starts one container on a free port and deploys two homes:
 * the LowerCase home and a second one whose bean throws from ejbCreate. Both homes are kept as IOR
 * strings. Before each test, narrow turns the string into a stub on the ORB that the path picks,
 * and stop shuts the client ORB down before the container.
 */
package org.lantalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.RemoveException;
import javax.rmi.PortableRemoteObject;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameter;
import org.junit.runners.Parameterized.Parameters;
import org.omg.CORBA.ORB;

import com.ibm.ejs.container.EJSContainer;

/**
 * Each job of LowerCase through the deployed stubs, once as a remote client with an ORB of its
 * own and once co-located, on the container's own ORB.
 */
@RunWith(Parameterized.class)
public class LowerCaseTest {

	/**
	 * Shared by every test and both paths; made in deploy and released in stop.
	 */
	private static EJSContainer container;
	private static ORB client;
	/**
	 * Strings rather than stubs, so that each path can rebuild the reference on its own ORB.
	 */
	private static String homeIor;
	private static String failingHomeIor;

	@Parameters(name = "{0}")
	public static Object[] paths() {
		// Each value is one full run of every test, and the "{0}" name labels that run in the
		// report.
		return new Object[] { "remote", "co-located" };
	}

	@Parameter
	public String path;

	private LowerCaseHome home;

	// A bean whose ejbCreate fails with an exception the home does not declare
	public static class FailingLowerCaseEJB extends LowerCaseEJB {
		/**
		 * IllegalStateException is unchecked and the home does not declare it, so
		 * failedCreateIsACreateExceptionWithItsCause expects it as the cause of a CreateException.
		 */
		public void ejbCreate() {
			throw new IllegalStateException("no session today");
		}
	}

	@BeforeClass
	public static void deploy() throws Exception {
		container = new EJSContainer(0);
		client = ORB.init(new String[0], EJSContainer.orbProperties());
		// The stub from deploy belongs to the container's ORB, so it is stringified on that ORB.
		homeIor = container.getORB().object_to_string((org.omg.CORBA.Object) LowerCaseExample.deploy(container));
		failingHomeIor = container.getORB().object_to_string((org.omg.CORBA.Object) container.deploy(
				EJSStatefulLowerCaseHomeBean.class, EJSRemoteStatefulLowerCaseHome.class, FailingLowerCaseEJB.class,
				EJSRemoteStatefulLowerCase.class, LowerCaseHome.class, LowerCase.class));
	}

	@AfterClass
	public static void stop() {
		client.shutdown(true);
		client.destroy();
		container.stop();
	}

	@Before
	public void narrowHome() {
		home = narrow(homeIor);
	}

	private LowerCaseHome narrow(String ior) {
		// On the client ORB the call goes out over loopback. On the container's ORB, which allows
		// local optimization, the stub can call its servant directly.
		ORB orb = path.equals("remote") ? client : container.getORB();
		return (LowerCaseHome) PortableRemoteObject.narrow(orb.string_to_object(ior), LowerCaseHome.class);
	}

	@Test
	public void createGivesTheProjectsStubOnThePathAsked() throws Exception {
		assertEquals(_LowerCaseHome_Stub.class, home.getClass());
		LowerCase session = home.create();
		assertEquals(_LowerCase_Stub.class, session.getClass());
		// isLocal is true only on the co-located path, for the session stub and the home stub
		// alike.
		assertEquals(path.equals("co-located"), Util.isLocal((Stub) session));
		assertEquals(path.equals("co-located"), Util.isLocal((Stub) home));
	}

	@Test
	public void toLowerLowerCasesAndEachSessionCountsItsOwnCalls() throws Exception {
		LowerCase one = home.create();
		LowerCase two = home.create();
		assertEquals("hello", one.toLower("HeLLo"));
		one.toLower("A");
		two.toLower("B");
		// Each session has its own bean, so its count is its own: one saw "HeLLo" and "A" (2), and
		// two saw only "B" (1).
		assertEquals(2, one.getCount());
		assertEquals(1, two.getCount());
	}

	@Test
	public void toLowerOfNullIsARemoteException() throws Exception {
		try {
			home.create().toLower(null);
			fail();
		} catch (RemoteException expected) {
			// the wrapper turns the bean's NullPointerException into this
		}
	}

	@Test
	public void aRemovedSessionIsGone() throws Exception {
		LowerCase byHandle = home.create();
		LowerCase itself = home.create();
		// remove(Handle) removes the handle's EJBObject. Both routes call ejbRemove and unexport
		// the wrapper, so later calls fail with NoSuchObjectException.
		home.remove(byHandle.getHandle());
		itself.remove();
		for (LowerCase session : new LowerCase[] { byHandle, itself }) {
			try {
				session.toLower("A");
				fail();
			} catch (NoSuchObjectException expected) {
			}
		}
	}

	@Test(expected = RemoveException.class)
	public void homeRemoveByPrimaryKeyIsARemoveException() throws Exception {
		// The home's remove by key always throws, because a session has no primary key.
		home.remove("key");
	}

	@Test
	public void failedCreateIsACreateExceptionWithItsCause() throws Exception {
		try {
			narrow(failingHomeIor).create();
			fail();
		} catch (CreateException expected) {
			assertEquals(IllegalStateException.class, expected.getCause().getClass());
		}
	}

	@Test
	public void homeMetaDataAndHandleLeadBackToTheHome() throws Exception {
		EJBMetaData metaData = home.getEJBMetaData();
		assertEquals(LowerCaseHome.class, metaData.getHomeInterfaceClass());
		assertEquals(LowerCase.class, metaData.getRemoteInterfaceClass());
		assertTrue(metaData.isSession());
		assertFalse(metaData.isStatelessSession());
		// Both the metadata and the handle hold the home wrapper's stub, so narrowing either one
		// gives a stub equal to home.
		assertEquals(home, PortableRemoteObject.narrow(metaData.getEJBHome(), LowerCaseHome.class));
		assertEquals(home, PortableRemoteObject.narrow(home.getHomeHandle().getEJBHome(), LowerCaseHome.class));
	}

	@Test
	public void sessionEJBObjectMethods() throws Exception {
		LowerCase session = home.create();
		LowerCase other = home.create();
		assertEquals(home, PortableRemoteObject.narrow(session.getEJBHome(), LowerCaseHome.class));
		assertTrue(session.isIdentical(session));
		assertTrue(session.isIdentical(session.getHandle().getEJBObject()));
		// Two creates make two wrappers with different object references, so their stubs are not
		// equal.
		assertFalse(session.isIdentical(other));
		try {
			session.getPrimaryKey();
			fail();
		} catch (RemoteException expected) {
			// a session bean has no primary key
		}
	}
}
