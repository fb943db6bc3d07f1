/* Stand-in for the MATLAB Runtime's Java API (javabuilder): runs M-functions in GNU Octave. */
package com.mathworks.toolbox.javabuilder;

/** An error raised by the runtime or by an M-function. */
public class MWException extends Exception
{
  /** @param message What went wrong. */
  public MWException(String message)
  {
    super(message);
  }
}
