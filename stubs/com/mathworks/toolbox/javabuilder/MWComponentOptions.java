/* Stand-in for the MATLAB Runtime's Java API (javabuilder): runs M-functions in GNU Octave. */
package com.mathworks.toolbox.javabuilder;

/** Where a component instance reads its archive from and extracts it to. */
public class MWComponentOptions
{
  private MWCtfSource fCtfSource;
  private MWCtfExtractLocation fExtractLocation;

  /** @param options Any of an {@link MWCtfSource} and an {@link MWCtfExtractLocation}. */
  public MWComponentOptions(Object... options)
  {
    for (Object option : options) {
      if (option instanceof MWCtfSource) {
        fCtfSource = (MWCtfSource) option;
      } else if (option instanceof MWCtfExtractLocation) {
        fExtractLocation = (MWCtfExtractLocation) option;
      }
    }
  }

  /** @param options Options to copy. */
  public MWComponentOptions(MWComponentOptions options)
  {
    this(options.fCtfSource, options.fExtractLocation);
  }

  /** @return Where the archive is read from, or null if not set. */
  public MWCtfSource getCtfSource()
  {
    return fCtfSource;
  }

  /** @param source Where the archive is read from. */
  public void setCtfSource(MWCtfSource source)
  {
    fCtfSource = source;
  }

  /** @return Where the archive is extracted to, or null if not set. */
  public MWCtfExtractLocation getExtractLocation()
  {
    return fExtractLocation;
  }
}
