/* Stand-in for the MATLAB Runtime's Java API (javabuilder): runs M-functions in GNU Octave. */
package com.mathworks.toolbox.javabuilder;

/** The folder a component archive is extracted to. */
public class MWCtfExtractLocation
{
  /** Extract to a new temporary folder. */
  public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

  private final String fPath;

  /** @param path Folder to extract to. */
  public MWCtfExtractLocation(String path)
  {
    fPath = path;
  }

  /** @return The folder to extract to, or null for a new temporary folder. */
  public String getPath()
  {
    return fPath;
  }
}
