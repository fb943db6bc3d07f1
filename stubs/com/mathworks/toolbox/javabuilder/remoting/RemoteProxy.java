/* Stand-in for the MATLAB Runtime's Java API (javabuilder): serves a component over RMI. */
package com.mathworks.toolbox.javabuilder.remoting;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/** Serves a component instance through its remote interface. */
public class RemoteProxy
{
  private RemoteProxy()
  {
  }

  /**
   * Exports a proxy that implements <code>remoteInterface</code> by calling <code>impl</code>'s
   * public method of the same name and parameter types; <code>dispose</code> also unexports it.
   * @return The RMI stub to bind in a registry.
   * @throws RemoteException The proxy cannot be exported.
   */
  public static <T extends Remote> T newProxyFor(Object impl, Class<T> remoteInterface) throws RemoteException
  {
    Remote proxy = (Remote) Proxy.newProxyInstance(remoteInterface.getClassLoader(), new Class<?>[]{remoteInterface},
        (p, method, args) -> {
          try {
            return impl.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(impl, args);
          } catch (InvocationTargetException e) {
            throw new RemoteException(e.getCause().getMessage());
          } finally {
            if (method.getName().equals("dispose")) {
              UnicastRemoteObject.unexportObject((Remote) p, true);
            }
          }
        });
    return remoteInterface.cast(UnicastRemoteObject.exportObject(proxy, 0));
  }
}
