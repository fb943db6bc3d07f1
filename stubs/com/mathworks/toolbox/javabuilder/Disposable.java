/* Stand-in for the MATLAB Runtime's Java API (javabuilder): runs M-functions in GNU Octave. */
package com.mathworks.toolbox.javabuilder;

/** An object whose native resources are freed by {@link #dispose}. */
public interface Disposable
{
  /** Frees the resources held by this object. */
  void dispose();
}
