package process3;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The ClassProcess3 class provides a Java interface to the M-functions
 * <code>costfun</code>, <code>myconstraint</code> and <code>process3</code>.
 * The {@link #dispose} method <b>must</b> be called on a <code>ClassProcess3</code> 
 * instance when it is no longer needed to ensure that native resources allocated by this class 
 * are properly freed.
 */
@SuppressWarnings("all")
public class ClassProcess3 extends MWComponentInstance<ClassProcess3>
{
  /**
   * Tracks all instances of this class to ensure their native resources 
   * are automatically cleaned up if necessary
   */
  private static final Set<Disposable> sInstances = new HashSet<>();

  /**
   * Maintains information used in calling the <code>costfun</code> M-function.
   */
  private static final MWFunctionSignature sCostfunSignature =
    new MWFunctionSignature(/* max outputs = */ 1,
                            /* has varargout = */ false,
                            /* function name = */ "costfun",
                            /* max inputs = */ 2,
                            /* has varargin = */ false);

  /**
   * Maintains information used in calling the <code>myconstraint</code> M-function.
   */
  private static final MWFunctionSignature sMyconstraintSignature =
    new MWFunctionSignature(/* max outputs = */ 2,
                            /* has varargout = */ false,
                            /* function name = */ "myconstraint",
                            /* max inputs = */ 3,
                            /* has varargin = */ false);

  /**
   * Maintains information used in calling the <code>process3</code> M-function.
   */
  private static final MWFunctionSignature sProcess3Signature =
    new MWFunctionSignature(/* max outputs = */ 1,
                            /* has varargout = */ false,
                            /* function name = */ "process3",
                            /* max inputs = */ 11,
                            /* has varargin = */ false);

  /**
   * Shared initialization implementation - private
   * @throws MWException An error has occurred during the function call.
   */
  private ClassProcess3(final MWMCR mcr) throws MWException
  {
    super(mcr);
    // add this to sInstances
    synchronized(ClassProcess3.class) {
      // The set is a plain HashSet shared by all instances, so every access holds the
      // ClassProcess3.class monitor, the same lock used by dispose and disposeAllInstances.
      sInstances.add(this);
    }
  }

  /**
   * Constructs a new instance of the <code>ClassProcess3</code> class.
   * @throws MWException An error has occurred during the function call.
   */
  public ClassProcess3() throws MWException
  {
    // Each instance gets its own runtime, built from the factory defaults.
    this(Process3MCRFactory.newInstance());
  }

  /** Options that read the component archive from, and extract it to, the given directory. */
  private static MWComponentOptions getPathToComponentOptions(String path)
  {
    // The same directory serves both as the place the archive is read from and the place it is
    // extracted to.
    return new MWComponentOptions(new Object[]{
                                    new MWCtfExtractLocation(path),
                                    new MWCtfDirectorySource(path)});
  }


  /**
   * Constructs a new instance of the <code>ClassProcess3</code> class. Use this 
   * constructor to specify the directory used by this component instance.
   * @param pathToComponent Directory from which the component archive is read
   *                        and to which it is extracted.
   * @throws MWException An error has occurred during the function call.
   */
  public ClassProcess3(String pathToComponent) throws MWException
  {
    // The path is used for both the archive source and the extract location. The source is given
    // explicitly, so the factory's class-loader default does not apply.
    this(Process3MCRFactory.newInstance(getPathToComponentOptions(pathToComponent)));
  }

  /**
   * Constructs a new instance of the <code>ClassProcess3</code> class. Use this 
   * constructor to specify the options required to instantiate this component.  The 
   * options will be specific to the instance of this component being created.
   * @param options Options specific to the component.             
   * @throws MWException An error has occurred during the function call.
   */
  public ClassProcess3(MWComponentOptions options) throws MWException
  {
    // Options that name no archive source get the default class-loader source from the factory.
    this(Process3MCRFactory.newInstance(options));
  }
  
  /** Frees native resources associated with this object */
  public void dispose()
  {
    try {
      super.dispose();
    } finally {
      // Removal sits in finally so the instance leaves the set even when super.dispose throws.
      // Without it, disposeAllInstances would call dispose on it again.
      synchronized(ClassProcess3.class) {
        sInstances.remove(this);
      }
    }
  }
  /**
   * Invokes the <code>costfun</code> M-function with the
   * arguments given on the <code>java</code> command-line.
   * @param args Optional list of strings to be passed to the MATLAB 
   *             function.
   */
  public static void main(String[] args)
  {
    try {
      // This runtime serves only this call and is not added to sInstances, so disposeAllInstances
      // never reaches it.
      MWMCR mcr = Process3MCRFactory.newInstance();
      // Command-line arguments are passed to costfun, the first signature, as strings.
      mcr.runMain( sCostfunSignature, args);
      mcr.dispose();
    } catch (Throwable t) {
      // Any failure, including failure to create the runtime, is printed rather than rethrown, so
      // main returns normally.
      t.printStackTrace();
    }
  }
    
  /**
  * Calls dispose method for every instance of this class.
  */
  public static void disposeAllInstances()
  {
    synchronized(ClassProcess3.class) {
      // dispose() removes the instance from sInstances, so iterate over a copy
      for(Disposable i : sInstances.toArray(new Disposable[0])) {
          // Each dispose takes the class monitor again while this loop already holds it, which
          // Java permits because monitors are reentrant.
          i.dispose();
      }
      // Leaves the set empty after a normal return, whatever the disposed elements did to it.
      sInstances.clear();
    }
  }

  /**
   * Provides the standard interface for calling the <code>costfun</code> M-function 
   * with 2 input arguments.  
   * Input arguments should be passed as Java types convertible to MATLAB arrays, 
   * as defined by the MATLABArrayToJava data conversion rules.
   *
   * @param lhs 1-by-1 array
   *            into which the single output argument is written.
   * @param rhs Array of input arguments as defined in the M-file declaration
   *            of the <code>costfun</code> M-function.
   * @throws MWException An error has occurred during the function call.
   */
  public void costfun(List lhs, List rhs) throws MWException
  {
    // The lists go straight to the runtime. lhs needs room for the one costfun output, and rhs
    // holds up to 2 inputs.
    fMCR.invoke(lhs, rhs, sCostfunSignature);
  }

  /**
   * Provides the standard interface for calling the <code>costfun</code> M-function 
   * with 2 input arguments.  
   * Input arguments should be passed as Java types convertible to MATLAB arrays, as 
   * defined by the MATLABArrayToJava data conversion rules.
   *
   * @param lhs array of 1 MWArray output argument(s)
   *            into which the single output argument is written.
   * @param rhs array of input arguments as defined in the M-file declaration
   *            of the <code>costfun</code> M-function.
   * @throws MWException An error has occurred during the function call.
   */
  public void costfun(Object[] lhs, Object[] rhs) throws MWException
  {
    // Arrays.asList gives a fixed-size view backed by the array, so outputs written into the list
    // land in the caller's lhs array. lhs needs one slot for the single costfun output.
    fMCR.invoke(Arrays.asList(lhs), 
                Arrays.asList(rhs), 
                sCostfunSignature);
  }

  /**
   * Provides the standard interface for calling the <code>costfun</code> M-function 
   * with 2 input arguments.  
   * Input arguments should be passed as Java types convertible to MATLAB arrays, 
   * as defined by the MATLABArrayToJava data conversion rules.
   *
   * @param nargout Number of outputs to return.
   * @param rhs The inputs to the M-function.
   * @return Array of length nargout containing the function outputs.
   * Outputs are returned as Java types assignment-compatible with MATLAB arrays,
   * as defined by the MATLABArrayToJava data conversion rules.
   * @throws MWException An error has occurred during the function call.
   */
  public Object[] costfun(int nargout, Object... rhs) throws MWException
  {
    // The array length decides how many outputs are asked for. For example, costfun(1, a, b)
    // returns an array of length 1, nargout 0 returns an empty array, and a negative nargout
    // throws NegativeArraySizeException.
    Object[] lhs = new Object[nargout];
    fMCR.invoke(Arrays.asList(lhs), 
                                MWMCR.getRhsCompat(rhs, sCostfunSignature), 
                                sCostfunSignature);
    // Returns the same array whose elements the call filled through the list view.
    return lhs;
  }

  /**
   * Provides the standard interface for calling the <code>myconstraint</code> M-function 
   * with 3 input arguments.  
   * Input arguments should be passed as Java types convertible to MATLAB arrays, 
   * as defined by the MATLABArrayToJava data conversion rules.
   *
   * @param lhs 2-by-1 array
   *            into which the 2 output arguments are written.
   * @param rhs Array of input arguments as defined in the M-file declaration
   *            of the <code>myconstraint</code> M-function.
   * @throws MWException An error has occurred during the function call.
   */
  public void myconstraint(List lhs, List rhs) throws MWException
  {
    // lhs needs room for both myconstraint outputs, and rhs holds up to 3 inputs.
    fMCR.invoke(lhs, rhs, sMyconstraintSignature);
  }

  /**
   * Provides the standard interface for calling the <code>myconstraint</code> M-function 
   * with 3 input arguments.  
   * Input arguments should be passed as Java types convertible to MATLAB arrays, as 
   * defined by the MATLABArrayToJava data conversion rules.
   *
   * @param lhs array of 2 MWArray output argument(s)
   *            into which the 2 output arguments are written.
   * @param rhs array of input arguments as defined in the M-file declaration
   *            of the <code>myconstraint</code> M-function.
   * @throws MWException An error has occurred during the function call.
   */
  public void myconstraint(Object[] lhs, Object[] rhs) throws MWException
  {
    // Backed by the caller's array. lhs needs two slots, one for each myconstraint output.
    fMCR.invoke(Arrays.asList(lhs), 
                Arrays.asList(rhs), 
                sMyconstraintSignature);
  }

  /**
   * Provides the standard interface for calling the <code>myconstraint</code> M-function 
   * with 3 input arguments.  
   * Input arguments should be passed as Java types convertible to MATLAB arrays, 
   * as defined by the MATLABArrayToJava data conversion rules.
   *
   * @param nargout Number of outputs to return.
   * @param rhs The inputs to the M-function.
   * @return Array of length nargout containing the function outputs.
   * Outputs are returned as Java types assignment-compatible with MATLAB arrays,
   * as defined by the MATLABArrayToJava data conversion rules.
   * @throws MWException An error has occurred during the function call.
   */
  public Object[] myconstraint(int nargout, Object... rhs) throws MWException
  {
    // myconstraint declares at most 2 outputs and 3 inputs. For example, myconstraint(2, x, y, z)
    // returns an array of length 2.
    Object[] lhs = new Object[nargout];
    fMCR.invoke(Arrays.asList(lhs), 
                                MWMCR.getRhsCompat(rhs, sMyconstraintSignature), 
                                sMyconstraintSignature);
    return lhs;
  }

  /**
   * Provides the standard interface for calling the <code>process3</code> M-function 
   * with 11 input arguments.  
   * Input arguments should be passed as Java types convertible to MATLAB arrays, 
   * as defined by the MATLABArrayToJava data conversion rules.
   *
   * @param lhs 1-by-1 array
   *            into which the single output argument is written.
   * @param rhs Array of input arguments as defined in the M-file declaration
   *            of the <code>process3</code> M-function.
   * @throws MWException An error has occurred during the function call.
   */
  public void process3(List lhs, List rhs) throws MWException
  {
    // lhs needs room for the one process3 output, and rhs holds up to 11 inputs.
    fMCR.invoke(lhs, rhs, sProcess3Signature);
  }

  /**
   * Provides the standard interface for calling the <code>process3</code> M-function 
   * with 11 input arguments.  
   * Input arguments should be passed as Java types convertible to MATLAB arrays, as 
   * defined by the MATLABArrayToJava data conversion rules.
   *
   * @param lhs array of 1 MWArray output argument(s)
   *            into which the single output argument is written.
   * @param rhs array of input arguments as defined in the M-file declaration
   *            of the <code>process3</code> M-function.
   * @throws MWException An error has occurred during the function call.
   */
  public void process3(Object[] lhs, Object[] rhs) throws MWException
  {
    // Backed by the caller's array. process3 takes up to 11 inputs and writes one output into lhs.
    fMCR.invoke(Arrays.asList(lhs), 
                Arrays.asList(rhs), 
                sProcess3Signature);
  }

  /**
   * Provides the standard interface for calling the <code>process3</code> M-function 
   * with 11 input arguments.  
   * Input arguments should be passed as Java types convertible to MATLAB arrays, 
   * as defined by the MATLABArrayToJava data conversion rules.
   *
   * @param nargout Number of outputs to return.
   * @param rhs The inputs to the M-function.
   * @return Array of length nargout containing the function outputs.
   * Outputs are returned as Java types assignment-compatible with MATLAB arrays,
   * as defined by the MATLABArrayToJava data conversion rules.
   * @throws MWException An error has occurred during the function call.
   */
  public Object[] process3(int nargout, Object... rhs) throws MWException
  {
    // For example, process3(1, followed by up to 11 inputs) returns an array of length 1.
    Object[] lhs = new Object[nargout];
    fMCR.invoke(Arrays.asList(lhs), 
                                MWMCR.getRhsCompat(rhs, sProcess3Signature), 
                                sProcess3Signature);
    return lhs;
  }
}
