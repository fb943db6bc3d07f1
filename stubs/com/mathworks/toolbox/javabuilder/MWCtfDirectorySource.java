/* Stand-in for the MATLAB Runtime's Java API (javabuilder): runs M-functions in GNU Octave. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads the component archive from a folder. */
public class MWCtfDirectorySource extends MWCtfSource
{
  private final File fDirectory;

  /** @param path Folder that holds the archive. */
  public MWCtfDirectorySource(String path)
  {
    fDirectory = new File(path);
  }

  /** {@inheritDoc} */
  public InputStream open(String ctfName) throws IOException
  {
    File ctf = new File(fDirectory, ctfName);
    return ctf.isFile() ? new FileInputStream(ctf) : null;
  }
}
