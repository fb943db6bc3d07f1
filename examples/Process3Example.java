/*
 * Runs costfun, myconstraint and process3 on one local ClassProcess3 and prints each result, then
 * disposes it. It then binds a second instance behind an RMI proxy in a registry created in this
 * JVM, and calls process3 again through the looked-up stub.
 */
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;
import process3.ClassProcess3;
import process3.ClassProcess3Remote;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;

/** Calls the three M-functions of process3 locally, then process3 through RMI. */
public class Process3Example
{
  public static void main(String[] args) throws Exception
  {
    // Each empty array reaches the M-function as the empty matrix [].
    double[] none = {};
    ClassProcess3 local = new ClassProcess3();
    // The leading 1 is the number of outputs asked for, and each output comes back as a
    // double[rows][cols].
    Object[] f = local.costfun(1, new double[]{0, 0}, new double[]{3, 4});
    System.out.println("costfun([0 0], [3 4]) = " + Arrays.deepToString(f));
    Object[] c = local.myconstraint(2, new double[]{1, 1}, new double[]{0, 0}, 2);
    System.out.println("myconstraint([1 1], [0 0], 2): c = " + Arrays.deepToString((double[][]) c[0])
                       + ", ceq = " + Arrays.deepToString((double[][]) c[1]));
    Object[] x = local.process3(1, new double[]{0, 0}, none, none, none, none, none, none,
                                new double[]{0, 5}, new double[]{0, 0}, 2, none);
    System.out.println("process3 toward [0 5] within 2 of [0 0]: x = " + Arrays.deepToString(x));
    local.dispose();

    Registry registry = LocateRegistry.createRegistry(Registry.REGISTRY_PORT);
    registry.bind("ClassProcess3", RemoteProxy.newProxyFor(new ClassProcess3(), ClassProcess3Remote.class));
    ClassProcess3Remote remote =
      (ClassProcess3Remote) LocateRegistry.getRegistry("localhost").lookup("ClassProcess3");
    x = remote.process3(1, new double[]{0.5, 0}, none, none, none, none, none, none,
                        new double[]{4, 0}, new double[]{0, 0}, 1, none);
    System.out.println("remote process3 toward [4 0] within 1 of [0 0]: x = " + Arrays.deepToString(x));
    remote.dispose();
    // The registry is an exported remote object too, and forcing its unexport lets the JVM exit
    // once main returns.
    UnicastRemoteObject.unexportObject(registry, true);
  }
}
