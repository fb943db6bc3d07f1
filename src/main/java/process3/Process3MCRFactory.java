package process3;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * <code>Process3MCRFactory</code> provides a common interface for creating
 * <code> MWMCR</code> instances. It is used by <code>ClassProcess3</code> 
 * when creating <code> MWMCR</code> instances within a single component instance.
 */
public class Process3MCRFactory
{
  /** Component id */
  private static final String sComponentId = "process3_237446D998ED9036CCD63764D271021A";
  
  /** Component name */
  private static final String sComponentName = "process3";
  
  /** Default component options */
  private static final MWComponentOptions sDefaultComponentOptions =
    new MWComponentOptions(new Object[]{MWCtfExtractLocation.EXTRACT_TO_CACHE, 
                           new MWCtfClassLoaderSource(Process3MCRFactory.class)});
  
  /** Private constructor to prevent instantiation. */
  private Process3MCRFactory()
  {
      // Never called.
  }

  /** Calling this method will create new instance of <code>MWMCR</code>.
   *  All instances of this <code>MWMCR</code> will then get their CTF
   *  archive component via the <code>MWComponentOptions</code> instance passed in,
   *  or from the default source if it names none. 
   * @return An instance of the component <code>MWMCR</code> class. */
  public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
  {
    // A null componentOptions fails here with a NullPointerException. When the caller's options
    // name no archive source, the archive is read through this class's class loader as in the
    // defaults, while every other caller setting, such as the extract location, is kept.
    if (null == componentOptions.getCtfSource()) {
        // The source is set on a new options object, so the caller's instance is left unchanged
        // and can be reused.
        componentOptions = new MWComponentOptions(componentOptions);
        componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
    }
    // Every runtime made here carries the same component name and id, whichever options were used.
    return MWMCR.newInstance(
       componentOptions, Process3MCRFactory.class, sComponentName,
          sComponentId,
          new int[]{9,0,1});
  }

  /**
   * Calling this method will create new instance of <code>MWMCR</code>. All instances of this <code>MWMCR</code> will then share the same CTF
   * archive component. 
   * @return An instance of the component <code>MWMCR</code> class. */
  public static MWMCR newInstance() throws MWException
  {
    // The defaults extract the archive to the cache and read it through the class loader of this
    // class.
    return newInstance(sDefaultComponentOptions);
  }
}
