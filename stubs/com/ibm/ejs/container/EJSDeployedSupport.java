/*
 * Stand-in for the application server's EJB container, not the real one: the record a deployed
 * wrapper keeps of one call, of the exception its bean raised.
 */
package com.ibm.ejs.container;

public class EJSDeployedSupport {

	// The exception the bean raised in this call, if any
	Throwable exception;

	// Whether that exception is one the method declares
	boolean checked;

	public void setUncheckedException(Throwable ex) {
		exception = ex;
		checked = false;
	}

	public void setCheckedException(Throwable ex) {
		exception = ex;
		checked = true;
	}
}
