package org.lantalin;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the LowerCase session bean: each create() starts a new session.
 */
public interface LowerCaseHome extends EJBHome {

	/**
	 * Each call gives a separate session whose count starts at zero.
	 */
	public LowerCase create() throws RemoteException, CreateException;
}
