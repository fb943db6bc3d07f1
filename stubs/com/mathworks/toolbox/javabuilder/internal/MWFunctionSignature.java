/* Stand-in for the MATLAB Runtime's Java API (javabuilder): runs M-functions in GNU Octave. */
package com.mathworks.toolbox.javabuilder.internal;

/** The name and argument counts of an M-function. */
public class MWFunctionSignature
{
  final int fMaxOutputs;
  final boolean fHasVarargout;
  final String fName;
  final int fMaxInputs;
  final boolean fHasVarargin;

  /** Describes the M-function <code>name</code>. */
  public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name,
                             int maxInputs, boolean hasVarargin)
  {
    fMaxOutputs = maxOutputs;
    fHasVarargout = hasVarargout;
    fName = name;
    fMaxInputs = maxInputs;
    fHasVarargin = hasVarargin;
  }
}
