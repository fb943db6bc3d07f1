/* Stand-in for the MATLAB Runtime's Java API (javabuilder): runs M-functions in GNU Octave. */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** A runtime instance: the extracted component archive, whose M-functions run in <code>octave-cli</code>. */
public class MWMCR
{
  /** Folder the archive is extracted to; null once disposed. */
  private volatile File fDirectory;

  private MWMCR(File directory)
  {
    fDirectory = directory;
  }

  /**
   * Reads the archive <code>name.ctf</code> from the options' source and extracts it.
   * @throws MWException The source has no such archive, or it cannot be extracted.
   */
  public static MWMCR newInstance(MWComponentOptions options, Class<?> cls, String name,
                                  String id, int[] version) throws MWException
  {
    try (InputStream in = options.getCtfSource().open(name + ".ctf")) {
      if (in == null) {
        throw new MWException("Component archive " + name + ".ctf not found");
      }
      String path = options.getExtractLocation() == null ? null : options.getExtractLocation().getPath();
      File directory = path == null ? Files.createTempDirectory(name).toFile() : new File(path);
      ZipInputStream zip = new ZipInputStream(in);
      for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
        Files.copy(zip, new File(directory, entry.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
      }
      return new MWMCR(directory);
    } catch (IOException e) {
      throw new MWException(e.toString());
    }
  }

  /** @return The inputs as a list. */
  public static List getRhsCompat(Object[] rhs, MWFunctionSignature signature)
  {
    return Arrays.asList(rhs);
  }

  /**
   * Calls an M-function, writing each output into <code>lhs</code> as <code>double[rows][cols]</code>.
   * @throws MWException Too many inputs or outputs, the instance is disposed, or the M-function failed.
   */
  public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
  {
    checkCounts(signature, lhs.size(), rhs.size());
    StringJoiner outputs = new StringJoiner(",", "[", "] = ").setEmptyValue("");
    StringBuilder print = new StringBuilder();
    for (int i = 0; i < lhs.size(); i++) {
      outputs.add("o" + i);
      print.append(String.format("printf('@@ %%d %%d', size(o%d, 1), size(o%d, 2)); printf(' %%.17g', double(o%d)); printf('\\n');", i, i, i));
    }
    int k = 0;
    for (String line : run(outputs + call(signature, rhs) + ";" + print)) {
      if (line.startsWith("@@ ")) {
        String[] t = line.trim().split(" ");
        double[][] value = new double[Integer.parseInt(t[1])][Integer.parseInt(t[2])];
        for (int i = 0; i < value.length; i++) {
          for (int j = 0; j < value[i].length; j++) {
            value[i][j] = Double.parseDouble(t[3 + j * value.length + i]);
          }
        }
        lhs.set(k++, value);
      }
    }
  }

  /**
   * Calls an M-function on the strings given, printing its result as the MATLAB prompt would.
   * @throws MWException The instance is disposed, or the M-function failed.
   */
  public void runMain(MWFunctionSignature signature, String[] args) throws MWException
  {
    checkCounts(signature, 0, args.length);
    for (String line : run(call(signature, Arrays.asList(args)))) {
      System.out.println(line);
    }
  }

  /** Frees this instance: later calls throw <code>MWException</code>. */
  public void dispose()
  {
    fDirectory = null;
  }

  private static void checkCounts(MWFunctionSignature signature, int nargout, int nargin) throws MWException
  {
    if (nargin > signature.fMaxInputs && !signature.fHasVarargin) {
      throw new MWException(signature.fName + ": too many input arguments");
    }
    if (nargout > signature.fMaxOutputs && !signature.fHasVarargout) {
      throw new MWException(signature.fName + ": too many output arguments");
    }
  }

  private static String call(MWFunctionSignature signature, List rhs)
  {
    StringJoiner args = new StringJoiner(", ", signature.fName + "(", ")");
    for (Object arg : rhs) {
      args.add(literal(arg));
    }
    return args.toString();
  }

  /** An Octave literal for a Number, double[], double[][] or String. */
  private static String literal(Object value)
  {
    if (value instanceof String) {
      return "'" + ((String) value).replace("'", "''") + "'";
    }
    if (value instanceof double[]) {
      value = new double[][]{(double[]) value};
    }
    if (value instanceof double[][]) {
      StringJoiner rows = new StringJoiner("; ", "[", "]");
      for (double[] row : (double[][]) value) {
        rows.add(Arrays.stream(row).mapToObj(Double::toString).collect(Collectors.joining(" ")));
      }
      return rows.toString();
    }
    return String.valueOf(value);
  }

  /** Runs the script in octave-cli with the optim package and the extracted archive on the path. */
  private List<String> run(String script) throws MWException
  {
    File directory = fDirectory;
    if (directory == null) {
      throw new MWException("This component instance has been disposed");
    }
    ProcessBuilder builder = new ProcessBuilder("octave-cli", "--norc", "--quiet", "--eval",
        "s = warning('off', 'all'); pkg load optim; warning(s); addpath(" + literal(directory.getPath()) + "); " + script);
    builder.redirectErrorStream(true);
    try {
      Process octave = builder.start();
      // Octave 7 prints this line on exit once pkg has run; it is no error of the call
      List<String> lines = new BufferedReader(new InputStreamReader(octave.getInputStream())).lines()
          .filter(l -> !l.endsWith("while preparing to exit")).collect(Collectors.toList());
      if (octave.waitFor() != 0) {
        throw new MWException(lines.stream().filter(l -> l.startsWith("error: ")).map(l -> l.substring(7))
            .findFirst().orElse(String.join("\n", lines)));
      }
      return lines;
    } catch (IOException | InterruptedException e) {
      throw new MWException(e.toString());
    }
  }
}
