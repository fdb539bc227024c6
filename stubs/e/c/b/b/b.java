/* STAND-IN for the Baidu face-liveness SDK (not served by a registry; camera, native detector and licence): the filter of CPU core folders (cpu0, cpu1, ...). */
package e.c.b.b;

import java.io.File;
import java.io.FileFilter;

public class b implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.getName().matches("cpu[0-9]+");
    }
}
