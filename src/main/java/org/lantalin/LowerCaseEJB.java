package org.lantalin;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateful session bean LowerCase: lower-cases text and counts the toLower calls of its own
 * session.
 */
public class LowerCaseEJB implements SessionBean {

	// toLower calls made in this session
	private int count;

	public void ejbCreate() throws CreateException {
		count = 0;
	}

	public int getCount() {
		return count;
	}

	public String toLower(String aString) {
		// Counted before converting, so a null aString still adds one before toLowerCase throws.
		count++;
		// Converts with the server's default locale.
		return aString.toLowerCase();
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void ejbRemove() {
	}

	public void setSessionContext(SessionContext ctx) {
	}
}
