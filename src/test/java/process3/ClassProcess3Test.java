/*
 * Exercises ClassProcess3 as a caller would: its three calling forms, the outputs of its
 * M-functions, main's printing, refused calls and passed-on errors, the archive source and extract
 * folder, and disposal both directly and through an RMI proxy. The @After hook disposes every
 * instance, so no test leans on another's state.
 */
package process3;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

/** The jobs of the component, through <code>ClassProcess3</code> as a caller uses it. */
public class ClassProcess3Test
{
  private static final double[] sX = {1, 2};
  private static final double[] sP = {4, 6};
  private static final double[] sEmpty = {};

  @Rule
  public TemporaryFolder fFolder = new TemporaryFolder();

  /**
   * Runs after each test, so instances a test did not dispose are released before the next test
   * starts.
   */
  @After
  public void disposeAll()
  {
    ClassProcess3.disposeAllInstances();
  }

  private static double scalar(Object output)
  {
    // Every output is a double[rows][cols], and this takes its first element, so a 1x1 result of
    // 25 comes back as 25.0.
    return ((double[][]) output)[0][0];
  }

  private static void assertRefused(ClassProcess3 component)
  {
    assertThrows(MWException.class, () -> component.costfun(1, sX, sP));
  }

  @Test
  public void costfunInAllThreeForms() throws Exception
  {
    ClassProcess3 component = new ClassProcess3();
    // The list's size is the number of outputs asked for, and each output is set into its slot, so
    // the list needs one empty slot here.
    List<Object> lhs = Arrays.asList(new Object[1]);
    component.costfun(lhs, Arrays.asList(sX, sP));
    assertEquals(25, scalar(lhs.get(0)), 0);
    Object[] out = new Object[1];
    component.costfun(out, new Object[]{sX, sP});
    assertEquals(25, scalar(out[0]), 0);
    assertEquals(25, scalar(component.costfun(1, sX, sP)[0]), 0);
  }

  @Test
  public void myconstraintGivesCAndEmptyCeq() throws Exception
  {
    Object[] out = new ClassProcess3().myconstraint(2, new double[]{2, 0}, new double[]{0, 0}, 1);
    assertEquals(3, scalar(out[0]), 0);
    // An empty ceq comes back with no rows, so its length is 0.
    assertEquals(0, ((double[][]) out[1]).length);
  }

  @Test
  public void process3MinimisesWithinTheConstraint() throws Exception
  {
    // Starting at [0.5 0.5], the point toward target [3 0] that stays within radius 1 of centre [0
    // 0] is expected at [1 0], to within 1e-4.
    Object[] out = new ClassProcess3().process3(1, new double[]{0.5, 0.5}, sEmpty, sEmpty, sEmpty,
        sEmpty, sEmpty, sEmpty, new double[]{3, 0}, new double[]{0, 0}, 1, sEmpty);
    double[][] x = (double[][]) out[0];
    assertEquals(1, x[0][0], 1e-4);
    assertEquals(0, x[0][1], 1e-4);
  }

  @Test
  public void mainPrintsTheResultOrTheError()
  {
    PrintStream out = System.out, err = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    try {
      System.setOut(new PrintStream(printed, true));
      System.setErr(new PrintStream(printed, true));
      ClassProcess3.main(new String[]{"[1 2]", "[4 6]"});
      assertEquals("ans = 25", printed.toString().trim());
      printed.reset();
      // With no arguments, main does not throw. The test expects it to print the MWException
      // naming 'x' as undefined.
      ClassProcess3.main(new String[0]);
      assertTrue(printed.toString(), printed.toString().contains("MWException: 'x' undefined"));
    } finally {
      System.setOut(out);
      System.setErr(err);
    }
  }

  @Test
  public void runtimeRefusesExtraArgumentsAndReportsFunctionErrors() throws Exception
  {
    ClassProcess3 component = new ClassProcess3();
    // A third input to costfun and a third output from myconstraint are refused. Inputs of lengths
    // 2 and 3 instead fail inside the function, and its error text is passed on.
    assertThrows(MWException.class, () -> component.costfun(1, sX, sP, sP));
    assertThrows(MWException.class, () -> component.myconstraint(3, sX, sP, 1));
    MWException e = assertThrows(MWException.class, () -> component.costfun(1, sX, new double[]{1, 2, 3}));
    assertTrue(e.getMessage(), e.getMessage().contains("nonconformant"));
  }

  @Test
  public void archiveReadFromAndExtractedToAFolder() throws Exception
  {
    File folder = fFolder.newFolder();
    try (InputStream ctf = ClassProcess3.class.getResourceAsStream("process3.ctf")) {
      Files.copy(ctf, new File(folder, "process3.ctf").toPath());
    }
    // Constructed on the folder, the instance reads process3.ctf from it and extracts it there, so
    // costfun.m appears. A folder with no archive makes the constructor throw.
    assertEquals(25, scalar(new ClassProcess3(folder.getPath()).costfun(1, sX, sP)[0]), 0);
    assertTrue(new File(folder, "costfun.m").isFile());
    assertThrows(MWException.class, () -> new ClassProcess3(fFolder.newFolder().getPath()));
  }

  @Test
  public void optionsWithOnlyAnExtractLocationUseTheJarsArchive() throws Exception
  {
    File folder = fFolder.newFolder();
    // These options give no archive source, yet the instance reads the archive packaged beside the
    // class and extracts it into the given folder.
    ClassProcess3 component = new ClassProcess3(
        new MWComponentOptions(new Object[]{new MWCtfExtractLocation(folder.getPath())}));
    assertEquals(25, scalar(component.costfun(1, sX, sP)[0]), 0);
    assertTrue(new File(folder, "process3.m").isFile());
  }

  @Test
  public void disposeAllInstancesLeavesEachRefusingCalls() throws Exception
  {
    ClassProcess3 first = new ClassProcess3(), second = new ClassProcess3();
    ClassProcess3.disposeAllInstances();
    assertRefused(first);
    assertRefused(second);
  }

  @Test
  public void remoteProxyServesTheComponentUntilDisposed() throws Exception
  {
    ClassProcess3 component = new ClassProcess3();
    ClassProcess3Remote remote = RemoteProxy.newProxyFor(component, ClassProcess3Remote.class);
    // The call reaches component through the proxy. Disposing through the proxy disposes component
    // as well.
    assertEquals(25, scalar(remote.costfun(1, sX, sP)[0]), 0);
    remote.dispose();
    assertRefused(component);
  }
}
