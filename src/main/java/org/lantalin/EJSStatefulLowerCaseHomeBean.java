/*
 * Creates stateful LowerCaseEJB instances: create gets a BeanO from the inherited EJSHome, runs
 * the bean's ejbCreate, then returns the remote reference from postCreate. Any exception sets
 * createFailed so the finally block passes the BeanO to createFailure.
 */
package org.lantalin;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/*
	Implementation of EJSHome class for beans: LowerCaseEJB.
	It contains implementations of "create" methods from home
	interface.
	*/
	
	public class EJSStatefulLowerCaseHomeBean extends EJSHome {
	
		public EJSStatefulLowerCaseHomeBean () throws RemoteException {

		}


		/****************************************************************************
		Method: create - 0
	 	****************************************************************************/
	    public org.lantalin.LowerCase create () throws RemoteException, CreateException 
	             {

	        BeanO beanO = null;
	        org.lantalin.LowerCase remoteRef = null;
	        boolean createFailed = false;

	        try {
	            beanO = super.createBeanO();
	
	            // A bean of another class makes this cast fail, and the resulting
	            // ClassCastException is wrapped below.
	            LowerCaseEJB bean = (LowerCaseEJB) beanO.getEnterpriseBean();
	            
	            bean.ejbCreate();
	            remoteRef = (org.lantalin.LowerCase) super.postCreate(beanO);

	        } catch (RemoteException ex) {
	            createFailed  = true; 
	            throw ex;
	
	        } catch (CreateException ex) {
	            createFailed  = true; 
	            throw ex;

	        } catch (Throwable ex) {
	            createFailed  = true; 
	            // Remote and create exceptions are rethrown unchanged; anything else is wrapped in
	            // CreateFailureException.
	            throw new CreateFailureException(ex);

	        } finally {
	            // beanO is still null here if createBeanO itself threw.
	            if (createFailed)
	              super.createFailure(beanO);
	        }

	        return remoteRef;
	    }
	
	}
