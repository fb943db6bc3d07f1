/* Stand-in for the MATLAB Runtime's Java API (javabuilder): runs M-functions in GNU Octave. */
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/** Where a component archive (CTF) is read from. */
public abstract class MWCtfSource
{
  /**
   * Opens the archive of the given file name.
   * @param ctfName File name of the archive.
   * @return The archive's contents, or null where this source has no such archive.
   */
  public abstract InputStream open(String ctfName) throws IOException;
}
