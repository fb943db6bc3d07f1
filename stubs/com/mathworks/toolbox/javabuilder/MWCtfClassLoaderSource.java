/* Stand-in for the MATLAB Runtime's Java API (javabuilder): runs M-functions in GNU Octave. */
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

/** Reads the component archive as a resource beside a class. */
public class MWCtfClassLoaderSource extends MWCtfSource
{
  private final Class<?> fClass;

  /** @param cls Class whose package holds the archive. */
  public MWCtfClassLoaderSource(Class<?> cls)
  {
    fClass = cls;
  }

  /** {@inheritDoc} */
  public InputStream open(String ctfName)
  {
    return fClass.getResourceAsStream(ctfName);
  }
}
