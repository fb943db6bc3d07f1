package process3;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * <code>ClassProcess3Remote</code> provides a remote interface to the M-functions
 * <code>costfun</code>, <code>myconstraint</code> and <code>process3</code>.
 */
public interface ClassProcess3Remote extends Poolable
{
  /**
   * Provides the interface for calling the <code>costfun</code> M-function 
   * with 2 input arguments.    
   * Input arguments should be passed as MATLABArrays or as a Java type
   * convertible to MATLABArray objects.  
   *
   * @param nargout Number of outputs to return.
   * @param rhs The inputs to the M-function.
   * @return Array of length nargout containing the function outputs.
   *
   * @throws RemoteException An error has occurred during the function call or
   * in communication with the server.
   */
  public Object[] costfun(int nargout, Object... rhs)
    throws RemoteException;

  /**
   * Provides the interface for calling the <code>myconstraint</code> M-function 
   * with 3 input arguments.    
   * Input arguments should be passed as MATLABArrays or as a Java type
   * convertible to MATLABArray objects.  
   *
   * @param nargout Number of outputs to return.
   * @param rhs The inputs to the M-function.
   * @return Array of length nargout containing the function outputs.
   *
   * @throws RemoteException An error has occurred during the function call or
   * in communication with the server.
   */
  public Object[] myconstraint(int nargout, Object... rhs)
    throws RemoteException;

  /**
   * Provides the interface for calling the <code>process3</code> M-function 
   * with 11 input arguments.    
   * Input arguments should be passed as MATLABArrays or as a Java type
   * convertible to MATLABArray objects.  
   *
   * @param nargout Number of outputs to return.
   * @param rhs The inputs to the M-function.
   * @return Array of length nargout containing the function outputs.
   *
   * @throws RemoteException An error has occurred during the function call or
   * in communication with the server.
   */
  public Object[] process3(int nargout, Object... rhs)
    throws RemoteException;

  /** Frees native resources associated with the remote server object */
  void dispose() throws RemoteException;

}
