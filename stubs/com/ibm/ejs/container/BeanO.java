/*
 * Stand-in for the application server's EJB container, not the real one: one bean instance as
 * the container holds it while it is made.
 */
package com.ibm.ejs.container;

import javax.ejb.EnterpriseBean;

public class BeanO {

	private final EnterpriseBean bean;

	// The remote wrapper exported for this bean, once postCreate has made it
	EJSWrapper wrapper;

	BeanO(EnterpriseBean bean) {
		this.bean = bean;
	}

	public EnterpriseBean getEnterpriseBean() {
		return bean;
	}
}
