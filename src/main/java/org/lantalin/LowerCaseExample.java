package org.lantalin;

import javax.ejb.EJBHome;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.ORB;

import com.ibm.ejs.container.EJSContainer;

/**
 * Runs LowerCase as a user would: starts the container on this machine and deploys the home in
 * it, then, as a remote client with an ORB of its own, lower-cases each command-line word in one
 * session, prints the session's count and removes the session.
 */
public class LowerCaseExample {

	// Deploys the LowerCase home in the container and returns its stub on the container's ORB
	public static EJBHome deploy(EJSContainer container) throws Exception {
		return container.deploy(EJSStatefulLowerCaseHomeBean.class, EJSRemoteStatefulLowerCaseHome.class,
				LowerCaseEJB.class, EJSRemoteStatefulLowerCase.class, LowerCaseHome.class, LowerCase.class);
	}

	public static void main(String[] args) throws Exception {
		// Port comes from the lowercase.port system property; unset or unparseable gives 0, any
		// free port.
		EJSContainer container = new EJSContainer(Integer.getInteger("lowercase.port", 0));
		// The client has an ORB of its own, so its calls go through the remote stub path.
		ORB client = ORB.init(new String[0], EJSContainer.orbProperties());
		try {
			// The IOR string carries the home reference from the container's ORB to the client's.
			String ior = container.getORB().object_to_string((org.omg.CORBA.Object) deploy(container));
			LowerCaseHome home = (LowerCaseHome) PortableRemoteObject.narrow(client.string_to_object(ior),
					LowerCaseHome.class);
			LowerCase session = home.create();
			// With no words the session is still created, and the count printed is 0.
			for (String word : args) {
				System.out.println(session.toLower(word));
			}
			System.out.println("count: " + session.getCount());
			session.remove();
		} finally {
			client.shutdown(true);
			client.destroy();
			container.stop();
		}
	}
}
