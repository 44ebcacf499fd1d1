package org.lantalin;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of the LowerCase session bean: lower-cases text and tells how many times
 * this session did so.
 */
public interface LowerCase extends EJBObject {

	/**
	 * Number of toLower calls made so far in this session.
	 */
	public int getCount() throws RemoteException;

	/**
	 * A null aString reaches the caller as a RemoteException.
	 */
	public String toLower(String aString) throws RemoteException;
}
