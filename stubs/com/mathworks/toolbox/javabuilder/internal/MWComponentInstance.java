/* Stand-in for the MATLAB Runtime's Java API (javabuilder): runs M-functions in GNU Octave. */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/** Base of a component class: holds the runtime instance its calls go to. */
public class MWComponentInstance<T> implements Disposable
{
  /** The runtime instance of this component. */
  protected final MWMCR fMCR;

  /** @param mcr The runtime instance of this component. */
  protected MWComponentInstance(MWMCR mcr)
  {
    fMCR = mcr;
  }

  /** Releases the runtime instance. */
  public void dispose()
  {
    fMCR.dispose();
  }
}
