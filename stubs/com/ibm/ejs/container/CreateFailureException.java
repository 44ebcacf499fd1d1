/*
 * Stand-in for the application server's EJB container, not the real one: a create that failed
 * with an exception the home does not declare reaches the caller as a CreateException, with that
 * exception as its cause.
 */
package com.ibm.ejs.container;

import javax.ejb.CreateException;

public class CreateFailureException extends CreateException {

	public CreateFailureException(Throwable cause) {
		super(String.valueOf(cause));
		initCause(cause);
	}
}
